/*
 * Coroutine body that listens to the pedidos-temp document named by str and passes each snapshot
 * to a FirestoreResultListener built with the CategoryViewModel and code 1. It registers the
 * listener and returns without suspending. The coroutine then completes at once while the listener
 * keeps receiving snapshots.
 */
package app.checkout;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;

public final class TempOrderLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String str;
    public final CategoryViewModel owner;

    public TempOrderLookupCoroutine(CategoryViewModel categoryViewModel, String str, Continuation continuation2) {
        super(2, continuation2);
        this.str = str;
        this.owner = categoryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // A fresh instance per start carries the same owner and document id.
        return new TempOrderLookupCoroutine(owner, str, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TempOrderLookupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // MetadataChanges.INCLUDE also delivers snapshots when only metadata changes, such as a
        // local write being confirmed by the server. The ListenerRegistration is returned as the
        // coroutine result.
        return FirebaseFirestore.getInstance().collection("pedidos-temp").document(str).addSnapshotListener(MetadataChanges.INCLUDE, new FirestoreResultListener(owner, 1));
    }
}
