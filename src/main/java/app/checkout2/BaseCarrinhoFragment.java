/*
 * Base for the cart fragments: onAttach keeps the attaching context as host, and getItemCarrinho
 * reads the cart item from it, so the host must be an AddProdutoNoCarrinhoActivity.
 */
package app.checkout2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

public abstract class BaseCarrinhoFragment extends Fragment {
    public CarrinhoHost host;

    public abstract boolean validate();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement CarrinhoHost makes this cast throw ClassCastException.
        this.host = (CarrinhoHost) context;
    }

    public final OrderItem getItemCarrinho() {
        return ((AddProdutoNoCarrinhoActivity) this.host).cartItem;
    }
}
