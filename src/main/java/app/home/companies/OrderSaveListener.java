/*
 * Handles both outcomes of a Play services task for the interest dialog. Each outcome first
 * dismisses the progress dialog and then shows an alert built on the fragment's activity. Failure
 * shows a warning that has only an OK button. Success shows a confirmation whose OK button is
 * handled by DialogClickListener2, created with the fragment and 6.
 */
package app.home.companies;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import br.com.ralsano.pedemenuapp.R;

import app.listeners.DialogClickListener2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class OrderSaveListener implements OnSuccessListener, OnFailureListener {
    public final InteressadoDialogFragment fragment;
    /**
     * Dismissed before either alert is shown, so the progress dialog and the result alert never
     * appear together.
     */
    public final ProgressDialog progressDialog;

    public OrderSaveListener(InteressadoDialogFragment interessadoDialogFragment, ProgressDialog progressDialog) {
        this.fragment = interessadoDialogFragment;
        this.progressDialog = progressDialog;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        InteressadoDialogFragment interessadoDialogFragment = this.fragment;
        int i = InteressadoDialogFragment.DEFAULT_VALUE;
        interessadoDialogFragment.getClass();
        this.progressDialog.dismiss();
        // Requires the fragment to still be attached when the task completes, since the alert is
        // built on getActivity().
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(interessadoDialogFragment.getActivity());
        alertDialogBuilder.setTitle(R.string.txt_warning);
        alertDialogBuilder.setMessage(R.string.dialog_message_saved_error);
        alertDialogBuilder.setPositiveButton(R.string.button_ok, null);
        alertDialogBuilder.create().show();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The cast requires the task's result to be a Firestore DocumentReference; any other type
        // throws ClassCastException.
        com.google.firebase.firestore.DocumentReference result = (com.google.firebase.firestore.DocumentReference) obj;
        InteressadoDialogFragment interessadoDialogFragment = this.fragment;
        int i = InteressadoDialogFragment.DEFAULT_VALUE;
        interessadoDialogFragment.getClass();
        this.progressDialog.dismiss();
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(interessadoDialogFragment.getActivity());
        alertDialogBuilder.setTitle(R.string.txt_success);
        alertDialogBuilder.setMessage(R.string.dialog_message_interessado_saved_success);
        // Only the success alert gives its OK button a listener; the failure alert's OK button has
        // none.
        alertDialogBuilder.setPositiveButton(R.string.button_ok, new DialogClickListener2(interessadoDialogFragment, 6));
        alertDialogBuilder.create().show();
    }
}
