package app.checkout;

import app.core.SynchronizedLazy;
import app.lifecycle.ViewFinder;
import app.util.CardUtils;

public final class PaymentViewModel extends androidx.lifecycle.j0_2 {
    public final SynchronizedLazy stateHolder = new SynchronizedLazy(LiveDataKind.PAYMENT_STATE);

    /**
     * The cast relies on LiveDataKind.PAYMENT_STATE producing an L_2.
     */
    public final androidx.lifecycle.L_2 getState() {
        return (androidx.lifecycle.L_2) this.stateHolder.getValue();
    }

    /**
     * Each call launches a new UpdateCurrentOrderCoroutine; earlier ones are neither kept nor
     * cancelled.
     */
    public final void refresh() {
        CardUtils.launch(ViewFinder.getViewModelScope(this), null, new UpdateCurrentOrderCoroutine(this, null), 3);
    }
}
