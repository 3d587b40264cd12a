package app.home.companies;

import M7.C_2;

import app.coroutines.context.f_2;

import m3.B_2;

import o6.a_2;

import p6.i_2;

import v6.c_2;

import j6.o_2;

/**
 * Runs the action once, in whatever context the job is started. A null action makes the job a
 * no-op.
 */
public final class RunnableJob extends i_2 implements c_2 {

    public final Runnable action;

    public RunnableJob(Runnable action, f_2 completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new RunnableJob(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunnableJob job = (RunnableJob) create((C_2) scope, (f_2) completion);
        o_2 unit = o_2.a;
        // The result of invokeSuspend is discarded, so invoke always returns unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 state = a_2.COROUTINE_SUSPENDED;
        B_2.y(result);
        Runnable runnable = action;
        if (runnable != null) {
            runnable.run();
        }
        return o_2.a;
    }
}
