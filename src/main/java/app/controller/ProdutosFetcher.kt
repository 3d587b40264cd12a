/*
 * Asks a Firebase callable function for the products of the company set in `company`, sending its
 * id map as the argument. The untyped `result.data` is encoded to JSON with Gson and decoded back
 * through `ProdutosTypeToken` into a list. Any failure is recorded with `ErrorUtils` and then
 * rethrown to the caller.
 */
package app.controller

import app.ui.ErrorUtils
import app.utils.toIdMap
import br.com.ralsano.pedemenuapp.controller.ProdutosTypeToken
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.FirestoreModel
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

class ProdutosFetcher(
    collection: String,
    modelClass: FirestoreModel?
) : BaseFirestoreController(collection, modelClass) {

    var company: Company? = null

    suspend fun fetchProdutos(): List<*>? {
        return try {
            val result = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-produtos-getProdutosByCompany")
                .call(company?.toIdMap())
                .await()

            val gson = Gson()
            val produtos = gson.toJson(result.data)
                ?: throw IllegalStateException("Empresa sem produtos!")

            val tp = ProdutosTypeToken().type
            // Encoding to JSON and decoding again turns the plain maps and lists from the callable
            // result into the objects described by the type token.
            gson.fromJson<Any?>(produtos, tp) as List<*>?
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
