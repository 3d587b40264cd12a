package base

import android.content.Intent
import android.view.View
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity
import br.com.ralsano.pedemenuapp.views.LoginActivity
import br.com.ralsano.pedemenuapp.views.MainActivity
import br.com.ralsano.pedemenuapp.views.PedidoActivity
import br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity
import com.google.firebase.auth.FirebaseAuth
import state.AppState

/**
 * Kind 0: the cart button opens the checkout with the cart in progress. Kind 2: the header's
 * balance opens the points history. Any other kind: the header avatar opens the profile, or the
 * login when nobody is signed in.
 */
class MainActivityClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> AppState.cart?.let { pedido ->
                activity.startActivity(Intent(activity, PedidoActivity::class.java).putExtra("pedido", pedido))
            }
            2 -> activity.startActivity(Intent(activity, HistoricoPontosActivity::class.java))
            else -> if (FirebaseAuth.getInstance().currentUser != null) {
                activity.startActivity(Intent(activity, PerfilUsuarioActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }
}
