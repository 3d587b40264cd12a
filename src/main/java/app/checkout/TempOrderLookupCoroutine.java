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
 * Looks up the document named by str in "pedidos-temp" and hands outcomes to
 * FirestoreResultListener built with owner and 1.
 */
public final class TempOrderLookupCoroutine extends SuspendBlock implements ItemClickListener {
    public final String str;
    public final CategoryViewModel owner;

    public TempOrderLookupCoroutine(CategoryViewModel categoryViewModel, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.str = str;
        this.owner = categoryViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start gets a new instance with the same owner and str, so repeated launches never
        // share state.
        return new TempOrderLookupCoroutine(owner, str, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TempOrderLookupCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before any lookup starts.
        ResultUtils.throwOnFailure(obj);
        // The value of this chain becomes the coroutine's result; lookup outcomes reach owner
        // through the listener.
        return FirebaseFirestore.b().a("pedidos-temp").h(str).a(com.google.firebase.firestore.x_2.INCLUDE, new FirestoreResultListener(owner, 1));
    }
}
