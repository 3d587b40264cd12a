/*
 * Wraps a Kotlin block as a coroutine body that runs it once, synchronously, and never suspends.
 * create copies the runner with a new continuation, invoke builds such a copy and calls its
 * invokeSuspend directly, and a Throwable from the block is wrapped as a Result failure and handed
 * to ErrorUtils.recordException instead of reaching the coroutine.
 */
package app.listeners;

import app.ui.ErrorUtils;

// Runs the block and records any thrown error instead of propagating it.
public final class SafeBlockRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        /**
         * Shared by every copy that create makes, and invoked once per invokeSuspend.
         */
        public final kotlin.jvm.functions.Function0 block;

        public SafeBlockRunner(kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.block = block;
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
            // The new continuation replaces the old one, while the same block reference is reused.
            return new SafeBlockRunner(this.block, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            SafeBlockRunner runner = (SafeBlockRunner) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            runner.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before the block runs.
            kotlin.ResultKt.throwOnFailure(obj);
            kotlin.jvm.functions.Function0 safeBlock = this.block;
            Object result;
            try {
                safeBlock.invoke();
                result = unit;
            } catch (Throwable throwable) {
                result = kotlin.ResultKt.createFailure(throwable);
            }
            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (error != null) {
                ErrorUtils.recordException(null, error);
            }
            return unit;
        }
    }
