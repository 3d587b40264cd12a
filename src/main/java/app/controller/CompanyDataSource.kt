/*
 * Reads ratings, delivery fees and nearby companies, using Firestore queries and callable Cloud
 * Functions. The constructor picks which collection the inherited `collection` query targets:
 * "companies" with no arguments, "avaliacoes" when given a rating model, or any name passed in. So
 * getCompanyByOrder only finds ratings on an instance built for "avaliacoes", and
 * getCompaniesByLocation only finds companies on one built for "companies". Callable results come
 * back as generic data, so they are written to JSON with Gson and parsed back into model types.
 * Every method except getDeliveryFee records failures through ErrorUtils and rethrows them to the
 * caller.
 */
package app.controller

import android.location.Location
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.CompanyStatus
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.FirestoreModel
import br.com.ralsano.pedemenuapp.models.Order
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

class CompanyDataSource : BaseFirestoreController {
    constructor() : super("companies", null)

    constructor(model: Avaliacao?) : super("avaliacoes", model)

    constructor(collectionName: String, model: FirestoreModel?) : super(collectionName, model)

    /**
     * Returns the first rating whose "pedidoId" equals the order id, or null when none match; any
     * extra matches are ignored.
     */
    suspend fun getCompanyByOrder(order: Order): Avaliacao? {
        return try {
            val document = collection.whereEqualTo("pedidoId", order.id).get().await()
            document?.let {
                it.toObjects(Avaliacao::class.java).firstOrNull()
            }

        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun getRatingsByCompany(company: Company): ArrayList<Avaliacao> {
        return try {
            // The callable receives the whole company as a map. Serialising its untyped result to
            // JSON and parsing it with a TypeToken gives a typed list of Avaliacao.
            val result = FirebaseFunctions.getInstance().getHttpsCallable("call-avaliacoes-getAvaliacoesByCompany").call(company.toMap()).await()
            val gson = Gson()
            val json = gson.toJson(result.data)
            gson.fromJson(json, object : TypeToken<ArrayList<Avaliacao>>() {}.type)
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    /**
     * Sends the store id, the signed-in user's uid (null when nobody is signed in) and the order
     * subtotal to the "getValorEntrega" function. Errors are not caught here.
     */
    suspend fun getDeliveryFee(order: Order) : Any {
        var params: HashMap<String?, Any?> = HashMap()
        params.put("empresa_id", order.getEmpresa().id)
        val currentUser = FirebaseAuth.getInstance().currentUser
        params.put("user_id", if (currentUser != null) currentUser.uid else null)
        params.put("valor_pedido", order.subtotal)
        val result = FirebaseFunctions.getInstance().getHttpsCallable("getValorEntrega").call(params).await()
        val gson = Gson()
        val json = gson.toJson(result.data)
        // Parsing into Any leaves the result in Gson's generic forms: JSON numbers become Double
        // and JSON objects become maps, so callers must cast.
        return gson.fromJson(json, object : TypeToken<Any>() {}.type)
    }

    /**
     * Keeps companies in the address's city and state whose status is PRONTO or LIBERADO. whereIn
     * matches the enums' string form.
     */
    suspend fun getCompaniesByLocation(address: Endereco): ArrayList<Company> {
        return try {
            val document=
                collection
                    .whereEqualTo("localizacao.endereco.cidade", address.cidade?.nome)
                    .whereEqualTo("localizacao.endereco.estado", address.cidade?.uf)
                    .whereIn(
                            "status",
                            listOf(CompanyStatus.PRONTO.toString(), CompanyStatus.LIBERADO.toString())
                    ).get().await()
            document.let{q->
                val mCompanies = ArrayList<Company>()

                // An empty result that came from the cache means there is no connection
                if (q.isEmpty && q.metadata.isFromCache){
                    throw FirebaseFirestoreException(
                        "Sem conexão com a internet!",
                        FirebaseFirestoreException.Code.UNAVAILABLE
                    )
                }

                // A document that fails to convert or measure is recorded with its path and
                // skipped, so one bad record does not fail the whole list.
                q.forEach{queryDocumentSnapshot->
                    try {
                        var mCompany = queryDocumentSnapshot.toObject(Company::class.java)
                        mCompany.let{company->
                            company.getLocalizacao()?.let{companyLocation->
                                company.distance = address.location?.let{addrLocation->

                                    var mLocation = Location("")
                                    // The provider-less Location only holds the company's
                                    // coordinates for distanceTo. The distance is the
                                    // straight-line distance in metres and is set only when both
                                    // the company and the address have a location.
                                    mLocation.latitude = companyLocation.latitude.toDouble()
                                    mLocation.longitude = companyLocation.longitude.toDouble()

                                    addrLocation.distanceTo(mLocation)
                                }
                            }
                        }
                        mCompanies.add(mCompany)
                    } catch (e: Exception) {
                        ErrorUtils.recordException(queryDocumentSnapshot.reference.path, e)
                    }
                }

                // When the address has a location, companies sort nearest first: distances of 1200
                // and 300 put the 300 m company first. Otherwise they sort by id, so the order is
                // repeatable.
                address.location?.let{
                    if(mCompanies.size > 1) {
                        mCompanies.sortWith { company1, company2 ->
                            company1.distance!!.compareTo(
                                company2.distance!!
                            )
                        }
                    }
                } ?: kotlin.run {
                    if(mCompanies.size > 1) {
                        mCompanies.sortWith { company1, company2 ->
                            company1.id!!.compareTo(
                                company2.id!!
                            )
                        }
                    }
                }

                // The list is the value of the let block, and so of the try.
                mCompanies
            }
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
