/*
 * Runs one submitList call as a Kotlin suspend lambda, so it can be started as a coroutine in a
 * scope. invoke builds a fresh copy bound to the given continuation and runs its body at once. The
 * body has no suspension points, so it finishes in one step. It passes the stored list and
 * callback to ListAdapter.submitList, which runs the callback once the new list is committed.
 */
package app.menu.adapters;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Coroutine body that hands the list and completion callback to the owner's submitList.
 */
public final class SuspendNotifyRunnable extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable callback;
    public final List list;
    public final ListItemAdapter owner;

    public SuspendNotifyRunnable(ListItemAdapter listItemAdapter, List list, Runnable runnable, Continuation completion) {
        super(2, completion);
        this.owner = listItemAdapter;
        this.list = list;
        this.callback = runnable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendNotifyRunnable(this.owner, this.list, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuspendNotifyRunnable lambda = (SuspendNotifyRunnable) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the list is submitted.
        ResultKt.throwOnFailure(result);
        this.owner.submitList(this.list, this.callback);
        return Unit.INSTANCE;
    }
}
