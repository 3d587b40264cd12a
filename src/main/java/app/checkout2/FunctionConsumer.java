package app.checkout2;

import kotlin.jvm.internal.Intrinsics;
import app.functions.UnaryFunction;
import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Adapts a UnaryFunction to java.util.function.Consumer. Every kind runs the function and discards
 * what it returns.
 */
public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final UnaryFunction function;

    public FunctionConsumer(int i, UnaryFunction unaryFunction) {
        this.kind = i;
        this.function = unaryFunction;
    }

    /**
     * Library default behaviour: this consumer runs first, then the one passed in.
     */
    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                int i = AddressSelectionFragment.initialState;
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
