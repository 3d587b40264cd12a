/*
 * Lets a Kotlin Function1 that returns a Boolean serve as a Java Predicate, so it can be passed to
 * APIs such as Collection.removeIf or Stream.filter.
 */
package app.checkout2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

/**
 * Adapts a Function1 to java.util.function.Predicate. Every kind runs the same test.
 */
public final class FunctionPredicate implements Predicate {
    public final int kind;
    /**
     * Must return a Boolean: any other result type makes the cast in test throw
     * ClassCastException, and a null result throws NullPointerException when unboxed.
     */
    public final Function1 function;

    public FunctionPredicate(int i, Function1 unaryFunction) {
        this.kind = i;
        this.function = unaryFunction;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                int i = AddressSelectionFragment.initialState;
                // Throws if the function is null, before the element is tested.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Object invoke = this.function.invoke(obj);
                return((Boolean) invoke).booleanValue();
            default:
                int defaultState = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Object invoke2 = this.function.invoke(obj);
                return((Boolean) invoke2).booleanValue();
        }
    }
}
