/*
 * Fetches a store's payment configuration, its coupons and its active payment methods. The
 * no-argument constructor makes the inherited `collection` point at "formas-pagamento", which
 * getActiveCompanies queries. Passing a coupon targets "cupoms" instead. Configuration and coupons
 * come from callable Cloud Functions, and a Gson JSON round-trip turns their results into models.
 * getCoupons and getActiveCompanies record failures through ErrorUtils and rethrow them.
 */
package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.ModelColumns
import br.com.ralsano.pedemenuapp.models.Pagamento
import br.com.ralsano.pedemenuapp.models.PaymentSettings
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

class StoreDataSource : BaseFirestoreController {
    constructor() : super("formas-pagamento", null)

    constructor(model: Coupon?) : super("cupoms", model)

    /**
     * The function expects the store id nested as {"empresa": {"id": ...}}. When the result has no
     * data, this returns null instead of settings.
     */
    suspend fun getPaymentConfig(store: Company): PaymentSettings? {
        var mParams: HashMap<String?, Any?> = HashMap()
        mParams["empresa"] = (HashMap<String?, Any?>().apply{
            this["id"] = store.id
        })
        val result = FirebaseFunctions.getInstance()
            .getHttpsCallable("call-formasPagamento-getConfigByEmpresa")
            .call(mParams).await()
        return result?.data?.let{
            val json = Gson().toJson(result.data)
            Gson().fromJson(json, PaymentSettings::class.java)
        }
    }

    suspend fun getCoupons(): List<Coupon> {
        return try {
            val result = FirebaseFunctions.getInstance().getHttpsCallable("call-cupoms-getCupoms").call().await()
            // Missing data is treated as having no coupons, not as an error.
            if (result?.data != null) {
                val resultJson = Gson().toJson(result.data)
                Gson().fromJson(resultJson, object : TypeToken<List<Coupon>>() {}.type)
            } else {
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
            // A store without an id throws before any query runs. The catch below records that
            // exception and rethrows it.
            val document =
                store.id ?: throw RuntimeException("O Model ou ID do Model não pode ser null ou vazio")
            // Matches payment methods whose company field is a document reference to
            // companies/<id>, not the bare id string. It drops inactive ones and orders the rest
            // by description, ascending.
            collection
                .whereEqualTo(ModelColumns.INSTANCE.getEMPRESA(), companiesRef.document(document))
                .whereEqualTo(ModelColumns.INSTANCE.getINACTIVE(), false)
                .orderBy(ModelColumns.INSTANCE.getDESCRICAO(), Query.Direction.ASCENDING).get().await().toObjects(Pagamento::class.java)
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
