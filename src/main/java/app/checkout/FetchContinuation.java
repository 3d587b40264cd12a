/*
 * Continuation state for CupomViewModel.chargeCupom. On resume it stores the incoming result, sets
 * the top bit of resultFlags, and calls chargeCupom again with itself as the continuation.
 */
package app.checkout;

import app.coroutines.context.Continuation2;
import app.coroutines.jvm.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public final CupomViewModel owner;

    public FetchContinuation(CupomViewModel cupomViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = cupomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.chargeCupom(null, this);
    }
}
