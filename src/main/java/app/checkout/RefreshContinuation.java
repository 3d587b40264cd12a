/*
 * Continuation state for CupomViewModel.attachCupomId. On resume it stores the result, sets the
 * top bit of resultFlags, and calls attachCupomId again through owner2 with itself. The mutable
 * owner field is separate from owner2.
 */
package app.checkout;

import app.coroutines.context.Continuation2;
import app.coroutines.jvm.ContinuationBase;

public final class RefreshContinuation extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public CupomViewModel owner;
    public final CupomViewModel owner2;

    public RefreshContinuation(CupomViewModel cupomViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner2 = cupomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner2.attachCupomId(null, this);
    }
}
