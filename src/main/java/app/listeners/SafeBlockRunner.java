package app.listeners;

import app.ui.ErrorUtils;

// Runs the block and records any thrown error instead of propagating it.
public final class SafeBlockRunner extends p6.i_2 implements v6.c_2 {

        public final v6.a_2 block;

        public SafeBlockRunner(v6.a_2 block, n6.f_2 continuation) {
            super(2, continuation);
            this.block = block;
        }

        @Override
        public final n6.f_2 create(Object obj, n6.f_2 continuation) {
            // A new runner that shares only the block, bound to the given continuation.
            return new SafeBlockRunner(this.block, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            SafeBlockRunner runner = (SafeBlockRunner) create((M7.C_2) scope, (n6.f_2) completion);
            j6.o_2 unit = j6.o_2.a;
            // invokeSuspend never suspends, so its result is not checked for the suspended marker
            // and unit is always returned.
            runner.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            j6.o_2 unit = j6.o_2.a;
            o6.a_2 suspended = o6.a_2.COROUTINE_SUSPENDED;
            m3.B_2.y(obj);
            v6.a_2 safeBlock = this.block;
            Object result;
            // Catching Throwable also takes in Errors, so nothing from the block reaches the
            // caller. The caught throwable is wrapped as a failure result, unwrapped again below
            // and recorded.
            try {
                safeBlock.a();
                result = unit;
            } catch (Throwable throwable) {
                result = m3.B_2.e(throwable);
            }
            Throwable error = j6.j_2.a(result);
            if (error != null) {
                ErrorUtils.recordException(null, error);
            }
            return unit;
        }
    }
