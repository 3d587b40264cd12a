package app.checkout2;

import kotlin.jvm.internal.Intrinsics;
import app.functions.UnaryFunction;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Adapts a UnaryFunction to java.util.function.Predicate. Every kind runs the same test.
 */
public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final UnaryFunction function;

    public FunctionPredicate(int i, UnaryFunction unaryFunction) {
        this.kind = i;
        this.function = unaryFunction;
    }

    /**
     * The combinators keep the library default behaviour, so composed predicates still call test
     * on this object.
     */
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                int i = AddressSelectionFragment.initialState;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Object invoke = this.function.invoke(obj);
                // The function must return a Boolean. Any other type throws ClassCastException,
                // and a null result throws NullPointerException when unboxed.
                return((Boolean) invoke).booleanValue();
            default:
                int defaultState = CheckoutPaymentFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Object invoke2 = this.function.invoke(obj);
                return((Boolean) invoke2).booleanValue();
        }
    }
}
