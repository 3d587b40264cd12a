/*
 * Hides the soft keyboard when the dialog this listener is attached to is dismissed, using the
 * view and activity of CheckoutPaymentFragment. If the fragment has no view or no activity, the
 * dismissal does nothing.
 */
package app.checkout2;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.util.CardUtils;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final CheckoutPaymentFragment fragment;

    public FragmentDismissListener(CheckoutPaymentFragment checkoutPaymentFragment) {
        this.fragment = checkoutPaymentFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = CheckoutPaymentFragment.DEFAULT_STATE;

        Fragment checkoutPaymentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(checkoutPaymentFragment, "this$0");
        // Both view and activity are checked, because a dialog can close after the fragment's view
        // is destroyed or after the fragment is detached from its activity.
        final View view = checkoutPaymentFragment.getView();

        if (view != null) {
            final FragmentActivity activity = checkoutPaymentFragment.getActivity();
            if (activity != null) {
                CardUtils.hideKeyboard(activity, view);
            }
        }
    }
}
