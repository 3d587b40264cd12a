package app.checkout;

import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.coroutines.context.Continuation2;
import app.coroutines.intrinsics.CoroutineState;
import app.coroutines.jvm.SuspendBlock;
import app.functions.ItemClickListener;
import app.results.ResultUtils;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Looks up the document named by str in "pedidos-cupom" and hands outcomes to
 * FirestoreResultListener built with owner and 0.
 */
public final class CouponLookupCoroutine extends SuspendBlock implements ItemClickListener {
    public final String str;
    public final CupomViewModel owner;

    public CouponLookupCoroutine(CupomViewModel cupomViewModel, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.str = str;
        this.owner = cupomViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start gets a new instance carrying the same owner and str, so launching twice never
        // shares state.
        String val = this.str;
        return new CouponLookupCoroutine(owner, val, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponLookupCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before any lookup starts.
        ResultUtils.throwOnFailure(obj);
        // The value of this chain becomes the coroutine's result; lookup outcomes reach owner
        // through the listener.
        return FirebaseFirestore.b().a("pedidos-cupom").h(str).a(com.google.firebase.firestore.x_2.INCLUDE, new FirestoreResultListener(owner, 0));
    }
}
