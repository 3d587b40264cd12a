/*
 * Shows the cart's order items in a RecyclerView and lets the user edit or delete one by opening
 * an editor activity for the tapped row. The tapped row index is kept in selectedPosition across
 * that round trip, and is also saved in the instance state. onActivityResult applies the returned
 * change to the Order held by the activity-scoped view model, then tells the adapter and the
 * host's CartListener. When the last item is deleted, the global cart is cleared and the host
 * activity finishes.
 */
package app.checkout2;

import app.checkout.ProductDetailViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.adapters.SelectableCartAdapter;

import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import bindings.CartBinding;

import state.AppState;


public class CartFragment extends Fragment {
    public CartListener listener;
    public SelectableCartAdapter adapter;
    public CartBinding binding;
    /**
     * Index of the row sent to the editor, or -1 when no edit is in flight; an edit result is
     * applied only when this is not -1.
     */
    public int selectedPosition = -1;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CartListener because cart changes are reported to it;
        // any other host fails fast here.
        if (context instanceof CartListener) {
            listener = (CartListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("positionSaved", selectedPosition);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK and 123 is the request code used when a row is tapped, so only
        // successful results from that editor are handled.
        if (resultCode == -1 && data != null && requestCode == 123) {
            if (data.getBooleanExtra("deleteItem", false)) {

                // The bounds check guards against a stale index, such as a position restored after
                // the list changed size.
                if (selectedPosition >= 0 && selectedPosition < getCartModel().getItens().size()) {
                    getCartModel().getItens().remove(selectedPosition);
                }
                // Emptying the cart ends the flow: the global cart is dropped and the host
                // activity closes instead of refreshing the list.
                if (getCartModel().getItens().isEmpty()) {
                    AppState.cart = null;
                    if (getActivity() != null) getActivity().finish();
                } else if (selectedPosition >= 0) {
                    adapter.notifyItemRemoved(selectedPosition);
                    listener.onCartUpdated();
                }
                // Reset so that a later result without a new tap cannot touch the same row.
                selectedPosition = -1;
            } else {
                OrderItem item = data.getParcelableExtra("itemDoCarrinho");

                if (selectedPosition != -1) {
                    // The item returned by the editor replaces the one at the tapped index; the
                    // adapter notification assumes the adapter shows the same list that getItens()
                    // returns.
                    getCartModel().getItens().set(selectedPosition, item);
                    adapter.notifyItemChanged(selectedPosition);
                    listener.onCartUpdated();
                    selectedPosition = -1;
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no views after they are destroyed; the binding is rebuilt
        // in onCreateView.
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Runs on every resume, including the return from the editor activity, so the order's address
     * is cleared each time the cart becomes visible.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // limpa o endereco
        getCartModel().setEndereco(null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558514, container, false);
        if (v == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView root = (RecyclerView) v;
        binding = new CartBinding(root, 23);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) binding.resumoList).setHasFixedSize(true);
        // The adapter is built over the Order's item list, the same list that onActivityResult
        // edits and removes from.
        adapter = new SelectableCartAdapter(getContext(), getCartModel().getItens());
        // A tap opens the item for editing; the result comes back in onActivityResult.
        adapter.onItemClickListener = (itemView, position, item) -> {
            selectedPosition = position;
            Intent intent = new Intent(getContext(), AddProdutoNoCarrinhoActivity.class);
            intent.putExtra("itemDoCarrinho", item);
            intent.putExtra("empresa", getCartModel().getEmpresa());
            startActivityForResult(intent, 123);
        };
        ((RecyclerView) binding.resumoList).setAdapter(adapter);
        // Restoring the index keeps a tap valid when the fragment is recreated while the editor is
        // open, so its result still lands on the right row.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("positionSaved");
        }
    }

    public final Order getCartModel() {
        // Looks up the activity-scoped view model on each call, so this fragment shares the Order
        // with others in the same activity. requireActivity throws if the fragment is detached,
        // and callers assume the state currently holds an Order.
        return new ViewModelProvider(requireActivity()).get(ProductDetailViewModel.class).getState().getValue();
    }
}
