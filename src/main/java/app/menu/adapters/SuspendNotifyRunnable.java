package app.menu.adapters;

import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineState;
import java.util.List;
import lambdas.SuspendLambda;
import recycler.DataSource;
import results.ResultUtils;
import app.coroutines.context.Continuation2;
import kotlin.Unit;

/**
 * Coroutine body that hands the list and completion callback to the owner's dataSource.
 */
public final class SuspendNotifyRunnable extends SuspendLambda implements Function2 {
    public final Runnable callback;
    public final List list;
    public final ListItemAdapter owner;

    public SuspendNotifyRunnable(ListItemAdapter listItemAdapter, List list, Runnable runnable, Continuation2 completion) {
        super(2, completion);
        this.owner = listItemAdapter;
        this.list = list;
        this.callback = runnable;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each launch gets a fresh copy carrying the same owner, list and callback.
        return new SuspendNotifyRunnable(this.owner, this.list, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy at once; the body never suspends, so the result is always Unit.
        SuspendNotifyRunnable lambda = (SuspendNotifyRunnable) create((CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is submitted.
        ResultUtils.throwOnFailure(result);
        ((DataSource) this.owner.dataSource).submit(this.list, this.callback);
        return Unit.INSTANCE;
    }
}
