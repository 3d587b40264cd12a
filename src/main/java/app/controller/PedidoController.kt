/*
 * Sends orders and fetches them through callable Cloud Functions, and reads and writes the
 * signed-in user's addresses in Firestore under users-mobile/{uid}/addresses. Each suspend method
 * awaits a Task, passes any exception to ErrorUtils.recordException and rethrows it. There are two
 * exceptions to this: sendPedido returns the details of an ALREADY_EXISTS error, and countPedidos
 * swallows failures. Function responses become Order objects by serializing the returned data to
 * JSON with Gson and parsing it back. The constructors hand the base class either "pedidos" with
 * null or "addresses" with the given address.
 */
package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.Order
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

class PedidoController : BaseFirestoreController {

    constructor() : super("pedidos", null)
    constructor(endereco: Endereco?) : super("addresses", endereco)

    /**
     * Calls call-pedidos-send with the order's map and returns the "numero" string from the
     * response map. A missing or non-string value raises IllegalStateException, which the catch
     * below records and rethrows like any other error.
     */
    suspend fun sendPedido(pedido: Order): String {
        return try {
            val args = pedido.toMap()

            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-pedidos-send")
                .call(args)

            val httpResponse = task.await()
            (httpResponse.data as? Map<String, Any>)?.get("numero") as? String
                ?: throw IllegalStateException("Erro no retorno do pedido. Contate o suporte.")
        } catch (e: Exception) {
            ErrorUtils.recordException("Pedido=${pedido.toMap()}", e)

            // An ALREADY_EXISTS error is not rethrown; its details, cast to String, are returned
            // in place of the number.
            if (e is FirebaseFunctionsException && e.code == FirebaseFunctionsException.Code.ALREADY_EXISTS) {
                return e.details as String
            }

            throw e
        }
    }

    /**
     * Builds the address collection path from the current user's uid and throws
     * IllegalArgumentException when nobody is signed in; saveEndereco calls it once or twice per
     * save.
     */
    fun usuariosCollection(): CollectionReference {
        return FirebaseAuth.getInstance().currentUser?.let {
            FirebaseFirestore.getInstance()
                .collection("users-mobile")
                .document(it.uid).collection("addresses")
        } ?: throw IllegalArgumentException("Usuário não autenticado!")
    }

    suspend fun getEndereco(): List<Endereco> {
        return try {
            val user = FirebaseAuth.getInstance().currentUser ?: throw IllegalArgumentException("Usuário não autenticado!")
            val doc = FirebaseFirestore.getInstance()
                .collection("users-mobile")
                .document(user.uid).collection("addresses")

            // Every document in the user's address collection is mapped to Endereco, so an empty
            // collection gives an empty list.
            doc.get().await().toObjects(Endereco::class.java)
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun getPedido(idPedido: String): Order {
        return try {
            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-pedidos-getPedidoById")
                .call(mapOf("id" to idPedido))

            val taskResult = task.await()
            // The round trip through JSON turns the untyped map returned by the function into an
            // Order.
            val jsonData = Gson().toJson(taskResult.data)
            Gson().fromJson<Order>(jsonData, object : TypeToken<Order>() {}.type)

        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    /**
     * The limit is sent as the whole call payload. The response map holds a "pedidos" list and
     * "pedidoPendente", which is either false or one order. For example, a pending order plus
     * three listed orders gives a list of four, with the pending one first.
     */
    suspend fun getPedidosByCliente(limit: Int): List<Order> {
        return try {
            val getPedidosByUsuario = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-pedidos-getPedidosByCliente")
                .call(limit)

            val taskResult = getPedidosByUsuario.await()

            val data = taskResult.data as? Map<*, *>
            val jsonObj = data?.get("pedidos")
            // A missing map or key defaults to false, which is handled the same as having no
            // pending order.
            val pedidoPendente = data?.get("pedidoPendente") ?: false

            val list = mutableListOf<Order>()

            // A pending order comes first; false means there is none
            if (pedidoPendente != false) {
                val jsonPedidoPendente = Gson().toJson(pedidoPendente)

                list.add(
                    Gson().fromJson<Order>(
                        jsonPedidoPendente,
                        object : TypeToken<Order>() {}.type
                    )
                )
            }

            list.addAll(
                Gson().fromJson<List<Order>>(
                    Gson().toJson(jsonObj),
                    object : TypeToken<List<Order>>() {}.type
                )
            )
            list
        } catch(e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    /**
     * Counts what getPedidosByCliente(0) returns, including any pending order. On failure, the
     * error is recorded here and also inside that call, and 0 is returned instead of throwing.
     */
    suspend fun countPedidos(): Int {
        var size = 0
        try {
            size = getPedidosByCliente(0).size
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
        }

        return size
    }

    suspend fun saveEndereco(endereco: Endereco) {
        try {
            // An address without an id gets a new one from the collection before the write, so the
            // same id is used for the document. Errors are recorded and rethrown.
            endereco.id = endereco.id ?: usuariosCollection().document().id
            endereco.id?.let {
                usuariosCollection().document(it)
                    .set(endereco)
                    .await()
            }
        } catch(e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
