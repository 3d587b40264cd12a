package br.com.ralsano.pedemenuapp

import android.content.Context
import android.content.Intent
import br.com.ralsano.pedemenuapp.models.Order
import com.google.gson.Gson
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * A tapped push: an order update (its order in the additional data "pedido") opens the order status
 * screen with the push's title and body ("title" / "body"); any other push opens the app.
 */
class NotificationOpenedHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val notification = result.notification
        val pedido = notification.additionalData?.optString("pedido")?.takeIf { it.isNotEmpty() }
        val intent = if (pedido == null) {
            Intent().setClassName(context, "br.com.ralsano.pedemenuapp.views.MainActivity")
        } else {
            Intent().setClassName(context, "br.com.ralsano.pedemenuapp.views.StatusPedidoActivity")
                .putExtra("pedido", Gson().fromJson(pedido, Order::class.java))
                .putExtra("title", notification.title)
                .putExtra("body", notification.body)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
