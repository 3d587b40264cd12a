/*
 * Runs the button actions of MainActivity's dialogs: kind 0 logs the user out and confirms it with
 * a snackbar, and any other kind drops the cart held in AppState and closes the activity. Neither
 * the dialog nor the clicked button index is read.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.MainActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import mainbinding.FlattenedActivityLayoutBinding;

import app.controller.UserRepository;

import state.AppState;


public final class MainActivityDialogListener implements DialogInterface.OnClickListener {
    // Selects which dialog button action this instance runs.
    public final int kind;
    public final MainActivity activity;

    public MainActivityDialogListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Signs out of the user repository, then out of Firebase, then sets the cart view
                // model's state to null.
                new UserRepository(null).signOut(true);
                FirebaseAuth.getInstance().signOut();
                mainActivity.getCartViewModel().getState().setValue(null);
                FlattenedActivityLayoutBinding maskBuilder = mainActivity.bind;
                if (maskBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // Needs the activity binding set; the message is shown on the content's
                // coordinator layout.
                Snackbar.make((CoordinatorLayout) maskBuilder.getContent().getCoordinatorLayout(),
                        mainActivity.getString(R.string.voce_est_oficialmente_desconectado), Snackbar.LENGTH_LONG).show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // AppState.cart is a static field, so it is cleared here explicitly; finishing the
                // activity alone would leave it set.
                AppState.cart = null;
                mainActivity.finish();
                return;
            }
        }
    }
}
