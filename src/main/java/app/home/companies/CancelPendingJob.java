/*
 * Coroutine body that, when run, starts the fragment's held banner job and then drops the
 * fragment's reference to it, so a later run finds null and does nothing. invoke builds a fresh
 * copy bound to the same fragment and runs its body at once, with no suspension point, then
 * returns Unit.
 */
package app.home.companies;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Starts the pending (lazy) bannerJob if one exists, then clears the reference.
 */
public final class CancelPendingJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fragment whose bannerJob field is read and then cleared; nothing checks whether its view
     * still exists.
     */
    public final StoreListFragment fragment;

    public CancelPendingJob(StoreListFragment fragment, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The receiver argument is ignored; only the fragment is carried into the new instance.
        return new CancelPendingJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CancelPendingJob job = (CancelPendingJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any fragment state is
        // touched.
        ResultKt.throwOnFailure(result);
        StoreListFragment fragment = this.fragment;
        Job job = fragment.bannerJob;
        if (job != null) {
            job.start();
        }
        // Cleared even when the job was null, so bannerJob is null after every run of this body.
        fragment.bannerJob = null;
        return Unit.INSTANCE;
    }
}
