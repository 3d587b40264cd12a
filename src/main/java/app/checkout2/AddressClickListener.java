/*
 * Routes clicks from the address-selection screen to AddressSelectionFragment. One listener class
 * serves several views, and the kind fixed at construction picks the action. Kind 0 calls
 * reloadAddresses. Kind 1 tells the fragment's CartListener that the cart was emptied. Kind 2
 * hides the delivery info, picks counter pickup and shows the address list, and kind 3 only shows
 * the list. Any other kind opens CadEnderecoActivity through the fragment's permissionLauncher.
 * All state lives on the fragment; this class keeps only the kind and the fragment reference.
 */
package app.checkout2;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import databinding.AddressSelectionBinding;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;

public final class AddressClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 takes the default branch, so kind
     * 4 and, for example, kind 7 behave the same.
     */
    public final int kind;
    public final AddressSelectionFragment owner;

    public AddressClickListener(AddressSelectionFragment addressSelectionFragment, int i) {
        this.kind = i;
        this.owner = addressSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        final AddressSelectionFragment addressSelectionFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");
                addressSelectionFragment.reloadAddresses();

                return;
            case 1:
                int i3 = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");

                // The fragment's listener may be unset, and then this click does nothing.
                final CartListener cartListener = addressSelectionFragment.listener;
                if (cartListener != null) {
                    cartListener.onCartEmptied();
                }

                return;
            case 2:
                int i4 = AddressSelectionFragment.initialState;

                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");
                // The binding may be null when the fragment has no view, so the delivery info is
                // hidden only if it can be reached; the pickup choice and the list display run
                // either way.
                View linearLayout = null;
                AddressSelectionBinding binding = addressSelectionFragment.binding;
                if(binding != null) {
                    linearLayout = binding.infoDeliveryText;
                }
                if(linearLayout != null) {
                    // 8 is View.GONE, so the delivery info also stops taking layout space.
                    linearLayout.setVisibility(8);
                }
                addressSelectionFragment.chooseCounterPickup();
                addressSelectionFragment.showAddressList();

                return;
            case 3:
                int i5 = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");
                addressSelectionFragment.showAddressList();
                return;
            case 4:
                int i6 = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");

                // Launched through the fragment's permissionLauncher, so the activity's result is
                // delivered to the callback that launcher was registered with.
                final Intent intent = new Intent(addressSelectionFragment.requireContext(), CadEnderecoActivity.class);
                addressSelectionFragment.permissionLauncher.launch(intent);

                return;
            default:
                int i7 = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(addressSelectionFragment, "this$0");
                // Same steps as kind 4.
                final Intent intent2 = new Intent(addressSelectionFragment.requireContext(), CadEnderecoActivity.class);
                addressSelectionFragment.permissionLauncher.launch(intent2);

                return;
        }
    }
}
