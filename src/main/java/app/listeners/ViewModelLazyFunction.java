/*
 * Holds a d.n_2 owner and, through a no-argument a(), returns one of two values read from it,
 * chosen by kind. a() splits kinds by parity: evenValue calls e(), and oddValue calls i(). Both
 * helpers switch on kind again, yet every branch, default included, makes the same call, so the
 * choice rests on a() alone.
 */
package app.listeners;

public final class ViewModelLazyFunction extends w6.m_2 implements v6.a_2 {

    /**
     * Read by all three switches; only the switch in a() uses it to pick a path.
     */
    public final int kind;
    public final d.n_2 function;

    public ViewModelLazyFunction(d.n_2 storeOwner, int i) {
        super(0);
        this.kind = i;
        // Only the reference is kept here; e() and i() run on each a() call.
        this.function = storeOwner;
    }

    // Even kinds read the owner's e() value, odd kinds its i() value
    @Override
    public Object a() {
        // Kinds 0 to 28 follow parity, but values above 28 and negatives reach default: kind 29,
        // kind 30 and kind -2 all call oddValue and so i(), even though 30 and -2 are even.
        switch (this.kind) {
            case 0:
                return evenValue();
            case 1:
                return oddValue();
            case 2:
                return evenValue();
            case 3:
                return oddValue();
            case 4:
                return evenValue();
            case 5:
                return oddValue();
            case 6:
                return evenValue();
            case 7:
                return oddValue();
            case 8:
                return evenValue();
            case 9:
                return oddValue();
            case 10:
                return evenValue();
            case 11:
                return oddValue();
            case 12:
                return evenValue();
            case 13:
                return oddValue();
            case 14:
                return evenValue();
            case 15:
                return oddValue();
            case 16:
                return evenValue();
            case 17:
                return oddValue();
            case 18:
                return evenValue();
            case 19:
                return oddValue();
            case 20:
                return evenValue();
            case 21:
                return oddValue();
            case 22:
                return evenValue();
            case 23:
                return oddValue();
            case 24:
                return evenValue();
            case 25:
                return oddValue();
            case 26:
                return evenValue();
            case 27:
                return oddValue();
            case 28:
                return evenValue();
            default:
                return oddValue();
        }
    }

    public final androidx.lifecycle.n0_2 evenValue() {
        d.n_2 storeOwner = this.function;
        int i = this.kind;
        // All branches call e(), so an odd kind that reaches this method directly still reads e().
        switch (i) {
            case 0:
                return storeOwner.e();
            case 2:
                return storeOwner.e();
            case 4:
                return storeOwner.e();
            case 6:
                return storeOwner.e();
            case 8:
                return storeOwner.e();
            case 10:
                return storeOwner.e();
            case 12:
                return storeOwner.e();
            case 14:
                return storeOwner.e();
            case 16:
                return storeOwner.e();
            case 18:
                return storeOwner.e();
            case 20:
                return storeOwner.e();
            case 22:
                return storeOwner.e();
            case 24:
                return storeOwner.e();
            case 26:
                return storeOwner.e();
            default:
                return storeOwner.e();
        }
    }

    public final androidx.lifecycle.p0_2 oddValue() {
        d.n_2 storeOwner = this.function;
        int i = this.kind;
        // All branches call i(), so an even kind that reaches this method directly still reads
        // i().
        switch (i) {
            case 1:
                return storeOwner.i();
            case 3:
                return storeOwner.i();
            case 5:
                return storeOwner.i();
            case 7:
                return storeOwner.i();
            case 9:
                return storeOwner.i();
            case 11:
                return storeOwner.i();
            case 13:
                return storeOwner.i();
            case 15:
                return storeOwner.i();
            case 17:
                return storeOwner.i();
            case 19:
                return storeOwner.i();
            case 21:
                return storeOwner.i();
            case 23:
                return storeOwner.i();
            case 25:
                return storeOwner.i();
            case 27:
                return storeOwner.i();
            default:
                return storeOwner.i();
        }
    }
}
