/*
 * Lets a Kotlin Function1 be passed to Java APIs that take a Consumer, such as forEach. The two
 * kinds differ only in which fragment class constant they read, and otherwise do the same thing.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

/**
 * Adapts a Function1 to java.util.function.Consumer. Every kind runs the function and discards
 * what it returns.
 */
public final class FunctionConsumer implements Consumer {
    public final int kind;
    /**
     * Called once per accept with the incoming element; any exception it throws reaches the caller
     * of accept.
     */
    public final Function1 function;

    public FunctionConsumer(int i, Function1 unaryFunction) {
        this.kind = i;
        this.function = unaryFunction;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                int i = AddressSelectionFragment.initialState;
                // Throws if the function is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");

                this.function.invoke(obj);
                return;
            default:
                int defaultState = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
