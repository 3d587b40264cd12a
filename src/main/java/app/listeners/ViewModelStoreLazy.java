package app.listeners;

/**
 * Function with no arguments whose result comes from its d.n_2 owner. Kind chooses which owner
 * value a() returns.
 */
public final class ViewModelStoreLazy extends w6.m_2 implements v6.a_2 {

    public final int kind;
    public final d.n_2 function;

    public ViewModelStoreLazy(d.n_2 storeOwner, int i) {
        super(0);
        this.kind = i;
        this.function = storeOwner;
    }

    // Even kinds read the owner's e() value, odd kinds its i() value
    @Override
    public Object a() {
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
            // Kinds 0 to 8 are listed. Every other value, including 10 and negatives, lands here
            // and returns i().
            default:
                return oddValue();
        }
    }

    /**
     * Every case calls e(), so within this method kind makes no difference.
     */
    public final androidx.lifecycle.n0_2 evenValue() {
        d.n_2 storeOwner = this.function;
        switch (this.kind) {
            case 0:
                return storeOwner.e();
            case 2:
                return storeOwner.e();
            case 4:
                return storeOwner.e();
            case 6:
                return storeOwner.e();
            default:
                return storeOwner.e();
        }
    }

    /**
     * Every case calls i(). Only a() decides between the two methods.
     */
    public final androidx.lifecycle.p0_2 oddValue() {
        d.n_2 storeOwner = this.function;
        switch (this.kind) {
            case 1:
                return storeOwner.i();
            case 3:
                return storeOwner.i();
            case 5:
                return storeOwner.i();
            case 7:
                return storeOwner.i();
            default:
                return storeOwner.i();
        }
    }
}
