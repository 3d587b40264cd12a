package app.listeners;

/**
 * Same scheme as ViewModelStoreLazy, with kinds 0 to 28 listed instead of 0 to 8.
 */
public final class ViewModelLazyFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final androidx.activity.ComponentActivity function;

    /**
     * Takes the owner first and the kind second, unlike ObserverFunctionAdapter, which takes the
     * kind first.
     */
    public ViewModelLazyFunction(androidx.activity.ComponentActivity storeOwner, int i) {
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
            // Kinds above 28 or below 0 land here, whatever their parity. Kind 30 and kind -2 both
            // return i().
            default:
                return oddValue();
        }
    }

    /**
     * All fifteen branches call e(). Even an odd kind sent here by mistake would still get e(), so
     * only a() separates the two values.
     */
    public final androidx.lifecycle.ViewModelProvider.Factory evenValue() {
        androidx.activity.ComponentActivity storeOwner = this.function;
        int i = this.kind;
        switch (i) {
            case 0:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 2:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 4:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 6:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 8:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 10:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 12:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 14:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 16:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 18:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 20:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 22:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 24:
                return storeOwner.getDefaultViewModelProviderFactory();
            case 26:
                return storeOwner.getDefaultViewModelProviderFactory();
            default:
                return storeOwner.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * All branches call i(). A change made to one kind here must also be made in a() to take
     * effect.
     */
    public final androidx.lifecycle.ViewModelStore oddValue() {
        androidx.activity.ComponentActivity storeOwner = this.function;
        int i = this.kind;
        switch (i) {
            case 1:
                return storeOwner.getViewModelStore();
            case 3:
                return storeOwner.getViewModelStore();
            case 5:
                return storeOwner.getViewModelStore();
            case 7:
                return storeOwner.getViewModelStore();
            case 9:
                return storeOwner.getViewModelStore();
            case 11:
                return storeOwner.getViewModelStore();
            case 13:
                return storeOwner.getViewModelStore();
            case 15:
                return storeOwner.getViewModelStore();
            case 17:
                return storeOwner.getViewModelStore();
            case 19:
                return storeOwner.getViewModelStore();
            case 21:
                return storeOwner.getViewModelStore();
            case 23:
                return storeOwner.getViewModelStore();
            case 25:
                return storeOwner.getViewModelStore();
            case 27:
                return storeOwner.getViewModelStore();
            default:
                return storeOwner.getViewModelStore();
        }
    }
}
