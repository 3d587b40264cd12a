/*
 * Dialog button listener for the order screen that starts the order submission coroutine in the
 * activity's lifecycle scope.
 */
package app.listeners;

import android.content.DialogInterface;

import br.com.ralsano.pedemenuapp.views.PedidoActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PedidoDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final PedidoActivity activity;

  public PedidoDialogClickListener(final PedidoActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // Both kinds launch the same submission, so kind does not change the outcome, and neither the
    // dialog nor the pressed button is read.
    switch (kind) {

      case 0:
        // Launching in the lifecycle scope returns at once, and the submission is cancelled if the
        // activity is destroyed before it ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitOrderCoroutineKt.submitOrderCoroutine(activity, continuation));
        return;

      default:
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitOrderCoroutineKt.submitOrderCoroutine(activity, continuation));
        return;
    }
  }
}
