package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.ModelColumns
import br.com.ralsano.pedemenuapp.models.Pagamento
import br.com.ralsano.pedemenuapp.models.PaymentSettings
import com.google.firebase.firestore.A_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.l_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

class StoreDataSource : BaseFirestoreController {
    constructor() : super("formas-pagamento", null)

    constructor(model: Coupon) : super("cupoms", model)

    suspend fun getPaymentConfig(store: Company): PaymentSettings? {
        var mParams: HashMap<String?, Any?> = HashMap()
        // The callable expects empresa as a nested map that holds only the id.
        mParams["empresa"] = (HashMap<String?, Any?>().apply{
            this["id"] = store.id
        })
        val result = Z4.d_2.c()
            .b("call-formasPagamento-getConfigByEmpresa")
            .i(mParams).await()
        // A null result or payload gives null rather than an exception.
        return result?.a?.let{
            val json = Gson().toJson(result.a)
            Gson().b(PaymentSettings::class.java, json)
        }
    }

    suspend fun getCoupons(): List<Coupon> {
        return try {
            val result = Z4.d_2.c().b("call-cupoms-getCupoms").h().await()
            if (result?.a != null) {
                val resultJson = Gson().toJson(result.a)
                Gson().fromJson(resultJson, object : TypeToken<List<Coupon>>() {}.type)
            } else {
                // A missing payload means no coupons, not an error.
                emptyList()
            }
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun getActiveCompanies(store: Company): List<Pagamento> {
        return try {
            val companiesRef = FirebaseFirestore.getInstance()
                .collection("companies")
            val document =
                store.id ?: throw RuntimeException("O Model ou ID do Model não pode ser null ou vazio")
            // The company is matched by document reference. Only entries with INACTIVE false are
            // kept, sorted by DESCRICAO ascending.
            collection
                .f(companiesRef.document(document), ModelColumns.EMPRESA)
                .f(false, ModelColumns.INACTIVE)
                .b(l_2.a(ModelColumns.DESCRICAO), A_2.ASCENDING).get().await().toObjects(Pagamento::class.java)
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
