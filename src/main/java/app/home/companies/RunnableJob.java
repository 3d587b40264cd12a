/*
 * Coroutine body that runs a stored Runnable once, on whatever dispatcher the coroutine was
 * launched with. invoke makes a new instance carrying the same action, runs it immediately and
 * returns Unit.
 */
package app.home.companies;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RunnableJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * May be null, in which case the body does nothing.
     */
    public final Runnable action;

    public RunnableJob(Runnable action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RunnableJob(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunnableJob job = (RunnableJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the action runs.
        ResultKt.throwOnFailure(result);
        Runnable runnable = action;
        if (runnable != null) {
            // Any exception thrown by run propagates out of the coroutine.
            runnable.run();
        }
        return Unit.INSTANCE;
    }
}
