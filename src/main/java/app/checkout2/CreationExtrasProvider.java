/*
 * Supplies the CreationExtras for a view model lookup. It reads a ViewModelStoreOwner from a
 * LazyValue and returns that owner's default creation extras, or CreationExtras.Empty when the
 * owner has no default factory. The owner is read from the LazyValue on each call, not at
 * construction. The kind selects a branch, but all three branches run the same code, so every
 * instance gives the same result.
 */
package app.checkout2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.core.LazyValue;
import app.functions.NullaryFunction;
import app.lambda.FunctionLambda;

public final class CreationExtrasProvider extends FunctionLambda implements NullaryFunction {
    /**
     * Its value must be a ViewModelStoreOwner, or the cast in creationExtras throws
     * ClassCastException.
     */
    public final LazyValue lazyOwner;
    public final int kind;

    public CreationExtrasProvider(LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.lazyOwner = lazyValue;
    }

    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

    /**
     * Example: an owner that implements only ViewModelStoreOwner fails the instanceof check and
     * gets CreationExtras.Empty; an owner that also implements HasDefaultViewModelProviderFactory
     * gets its own extras.
     */
    public final CreationExtras creationExtras() {
        switch (this.kind) {
            case 0:
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Empty is returned rather than null, so callers always receive a CreationExtras
                // object.
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 1:
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2;
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                hasDefaultViewModelProviderFactory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            default:
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3;
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                hasDefaultViewModelProviderFactory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return hasDefaultViewModelProviderFactory3 != null ? hasDefaultViewModelProviderFactory3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
