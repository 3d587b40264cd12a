package app.home.companies;

import M7.C_2;
import M7.f0_2;
import M7.o0_2;

import m3.B_2;

import o6.a_2;

import p6.i_2;

import v6.c_2;

import app.coroutines.context.f_2;

import j6.o_2;

/**
 * Cancels bannerJob if one exists, then clears the reference.
 */
public final class CancelPendingJob extends i_2 implements c_2 {

    public final StoreListFragment fragment;

    public CancelPendingJob(StoreListFragment fragment, f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new CancelPendingJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CancelPendingJob job = (CancelPendingJob) create((C_2) scope, (f_2) completion);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 state = a_2.COROUTINE_SUSPENDED;
        B_2.y(result);
        StoreListFragment fragment = this.fragment;
        f0_2 job = fragment.bannerJob;
        if (job != null) {
            o0_2 cancellable = (o0_2) job;
            int status;
            // Repeats the Z call until it returns 0 or 1. Any other value triggers another
            // attempt.
            do {
                status = cancellable.Z(cancellable.L());
            } while (status != 0 && status != 1);
        }
        // The field is cleared even when no job was set.
        fragment.bannerJob = null;
        return o_2.a;
    }
}
