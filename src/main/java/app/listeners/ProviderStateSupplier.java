package app.listeners;

/**
 * Zero-argument function whose result always comes from provider.g(). The index is stored, but
 * every branch, including out-of-range values, does the same thing.
 */
public final class ProviderStateSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final d.n_2 provider;

    public ProviderStateSupplier(final d.n_2 provider, final int index) {
        super(0);
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // All twenty branches return resolveState(), so callers may pass any int without changing
        // the result.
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
     * Typed counterpart of invoke. Every index from 0 to 18 and the default call provider.g() once
     * per call, with no caching, so each invocation asks the provider again.
     */
    public final s0.b_2 resolveState() {
        switch (this.index) {
            case 0:
                return this.provider.g();

            case 1:
                return this.provider.g();

            case 2:
                return this.provider.g();

            case 3:
                return this.provider.g();

            case 4:
                return this.provider.g();

            case 5:
                return this.provider.g();

            case 6:
                return this.provider.g();

            case 7:
                return this.provider.g();

            case 8:
                return this.provider.g();

            case 9:
                return this.provider.g();

            case 10:
                return this.provider.g();

            case 11:
                return this.provider.g();

            case 12:
                return this.provider.g();

            case 13:
                return this.provider.g();

            case 14:
                return this.provider.g();

            case 15:
                return this.provider.g();

            case 16:
                return this.provider.g();

            case 17:
                return this.provider.g();

            case 18:
                return this.provider.g();

            default:
                return this.provider.g();
        }
    }
}
