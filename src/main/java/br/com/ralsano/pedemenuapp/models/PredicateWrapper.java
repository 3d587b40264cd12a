/*
 * Packs two predicate behaviors into one class, chosen by kind at construction. Kind 0 tests
 * whether an OrderItem argument matches the Produto operand via Order.isSamePromotion; any other
 * kind passes the Long operand and the Long argument to ApplicationsDateTimesInfo.a. The
 * composition methods defer to the default Predicate logic for every kind.
 */
package br.com.ralsano.pedemenuapp.models;

import j$.util.function.Predicate$_CC;

import sale.clear.behavior.android.collectors.apps.packagemanager.ApplicationsDateTimesInfo;

public final class PredicateWrapper implements java.util.function.Predicate {
    // Selects which comparison test() performs against operand.
    public final int kind;
    public final Object operand;

    public PredicateWrapper(Object obj, int i10) {
        this.kind = i10;
        this.operand = obj;
    }

    public final java.util.function.Predicate and(java.util.function.Predicate predicate) {
        int i10 = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final java.util.function.Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final java.util.function.Predicate or(java.util.function.Predicate predicate) {
        int i10 = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i10 = this.kind;
        Object obj2 = this.operand;
        // The casts follow kind, so an operand or argument of the wrong type throws
        // ClassCastException.
        switch (i10) {
            case 0:
                return Order.isSamePromotion((Produto) obj2, (OrderItem) obj);
            default:
                return ApplicationsDateTimesInfo.a((Long) obj2, (Long) obj);
        }
    }
}
