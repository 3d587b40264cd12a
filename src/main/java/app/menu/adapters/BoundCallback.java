package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.DeliveryInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selection callback of one CartAddressAdapter row: target is the adapter and value the row's
 * position.
 */
public final class BoundCallback {
    public final Object target;
    public final int value;

    public BoundCallback(Object obj, int i) {
        this.target = obj;
        this.value = i;
    }

    public final void onSelected(DeliveryInfo deliveryInfo) {
        CartAddressAdapter cartAddressAdapter = (CartAddressAdapter) this.target;
        Intrinsics.checkNotNullParameter(cartAddressAdapter, "this$0");
        // selectedPosition is static, so every CartAddressAdapter shares one selection.
        int previousPosition = CartAddressAdapter.selectedPosition;
        // Refresh the previously selected row before moving the selection
        cartAddressAdapter.notifyItemChanged(previousPosition);
        // value is the position of the row that was just chosen.
        CartAddressAdapter.selectedPosition = this.value;
        cartAddressAdapter.listener.onEnderecoSelected(deliveryInfo);
    }
}
