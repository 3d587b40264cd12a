/*
 * Bundles three callbacks for AddressSelectionFragment into one object: the result of the address
 * screen, the pull-to-refresh gesture and the choice of an address from the list, each handed on
 * to the fragment.
 */
package app.checkout2;

import android.content.Intent;

import br.com.ralsano.pedemenuapp.models.DeliveryInfo;
import br.com.ralsano.pedemenuapp.models.Endereco;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import delivery.OnEnderecoSelectedListener;

public final class EnderecoCallbacks implements ActivityResultCallback<ActivityResult>, OnEnderecoSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    public final AddressSelectionFragment fragment;

    public EnderecoCallbacks(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        Intent data = result.getData();
        // -1 is Activity.RESULT_OK; the returned endereco is stored as pendingSelection before
        // reloadAddresses is called, and a cancelled result or missing data changes nothing.
        if (data != null && result.getResultCode() == -1) {
            this.fragment.pendingSelection = (Endereco) data.getParcelableExtra("endereco");
            this.fragment.reloadAddresses();
        }
    }

    @Override
    public final void onRefresh() {
        this.fragment.reloadAddresses();
    }

    @Override
    public final void onEnderecoSelected(DeliveryInfo deliveryInfo) {
        this.fragment.selectAddress(deliveryInfo);
    }
}
