/*
 * Defers two ViewModel lookups on an activity until invoke runs. Kinds 0 to 8 split by parity:
 * even ones return the activity's default ViewModelProvider.Factory, and odd ones its
 * ViewModelStore. Kinds above 8 and negatives take default and return the store, so kind 10 yields
 * a ViewModelStore although it is even.
 */
package app.listeners;

/**
 * Function with no arguments whose result comes from its androidx.activity.ComponentActivity owner. Kind chooses which owner
 * value a() returns.
 */
public final class ViewModelStoreLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final androidx.activity.ComponentActivity function;

    /**
     * Only the reference is kept, since ComponentActivity.getViewModelStore throws
     * IllegalStateException before the activity is attached to its Application; the lookup waits
     * for invoke.
     */
    public ViewModelStoreLazy(androidx.activity.ComponentActivity storeOwner, int i) {
        super(0);
        this.kind = i;
        this.function = storeOwner;
    }

    // Even kinds read the owner's e() value, odd kinds its i() value
    @Override
    public Object invoke() {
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
            default:
                return oddValue();
        }
    }

    public final androidx.lifecycle.ViewModelProvider.Factory evenValue() {
        androidx.activity.ComponentActivity storeOwner = this.function;
        // Each branch returns the same factory, so kind changes nothing once this method is
        // reached.
        switch (this.kind) {
            case 0:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 2:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 4:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 6:
                return storeOwner.getDefaultViewModelProviderFactory();
            default:
                return storeOwner.getDefaultViewModelProviderFactory();
        }
    }

    public final androidx.lifecycle.ViewModelStore oddValue() {
        androidx.activity.ComponentActivity storeOwner = this.function;
        // Each branch returns the same store, whatever the kind.
        switch (this.kind) {
            case 1:
                return storeOwner.getViewModelStore();
            case 3:
                return storeOwner.getViewModelStore();
            case 5:
                return storeOwner.getViewModelStore();
            case 7:
                return storeOwner.getViewModelStore();
            default:
                return storeOwner.getViewModelStore();
        }
    }
}
