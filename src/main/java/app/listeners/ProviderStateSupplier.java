/*
 * Wraps a ComponentActivity's default view-model creation extras as a Kotlin zero-argument
 * function. Code that accepts a Function0 can then obtain the extras at call time instead of at
 * construction. resolveState does the work, and invoke only forwards to it.
 */
package app.listeners;

/**
 * Zero-argument function whose result always comes from provider.getDefaultViewModelCreationExtras(). The index is stored, but
 * every branch, including out-of-range values, does the same thing.
 */
public final class ProviderStateSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Any int is accepted. It only decides which of the identical switch branches runs and never
     * changes the result.
     */
    public final int index;
    /**
     * This is the activity whose extras are returned. It is queried on every call, not when the
     * supplier is built.
     */
    public final androidx.activity.ComponentActivity provider;

    public ProviderStateSupplier(final androidx.activity.ComponentActivity provider, final int index) {
        // super(0) gives the Kotlin Lambda base class an arity of zero, matching Function0.
        super(0);
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.resolveState();

            case 1:
                return this.resolveState();

            case 2:
                return this.resolveState();

            case 3:
                return this.resolveState();

            case 4:
                return this.resolveState();

            case 5:
                return this.resolveState();

            case 6:
                return this.resolveState();

            case 7:
                return this.resolveState();

            case 8:
                return this.resolveState();

            case 9:
                return this.resolveState();

            case 10:
                return this.resolveState();

            case 11:
                return this.resolveState();

            case 12:
                return this.resolveState();

            case 13:
                return this.resolveState();

            case 14:
                return this.resolveState();

            case 15:
                return this.resolveState();

            case 16:
                return this.resolveState();

            case 17:
                return this.resolveState();

            case 18:
                return this.resolveState();

            default:
                return this.resolveState();
        }
    }

    /**
     * Typed counterpart of invoke. Every index from 0 to 18 and the default call provider.getDefaultViewModelCreationExtras() once
     * per call, with no caching, so each invocation asks the provider again.
     */
    public final androidx.lifecycle.viewmodel.CreationExtras resolveState() {
        switch (this.index) {
            case 0:
                return this.provider.getDefaultViewModelCreationExtras();

            case 1:
                return this.provider.getDefaultViewModelCreationExtras();

            case 2:
                return this.provider.getDefaultViewModelCreationExtras();

            case 3:
                return this.provider.getDefaultViewModelCreationExtras();

            case 4:
                return this.provider.getDefaultViewModelCreationExtras();

            case 5:
                return this.provider.getDefaultViewModelCreationExtras();

            case 6:
                return this.provider.getDefaultViewModelCreationExtras();

            case 7:
                return this.provider.getDefaultViewModelCreationExtras();

            case 8:
                return this.provider.getDefaultViewModelCreationExtras();

            case 9:
                return this.provider.getDefaultViewModelCreationExtras();

            case 10:
                return this.provider.getDefaultViewModelCreationExtras();

            case 11:
                return this.provider.getDefaultViewModelCreationExtras();

            case 12:
                return this.provider.getDefaultViewModelCreationExtras();

            case 13:
                return this.provider.getDefaultViewModelCreationExtras();

            case 14:
                return this.provider.getDefaultViewModelCreationExtras();

            case 15:
                return this.provider.getDefaultViewModelCreationExtras();

            case 16:
                return this.provider.getDefaultViewModelCreationExtras();

            case 17:
                return this.provider.getDefaultViewModelCreationExtras();

            case 18:
                return this.provider.getDefaultViewModelCreationExtras();

            default:
                return this.provider.getDefaultViewModelCreationExtras();
        }
    }
}
