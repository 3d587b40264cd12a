/*
 * Supplies the ViewModelProvider.Factory used to create a view model. It first asks a
 * ViewModelStoreOwner, read from a LazyValue, for its default factory. When the owner has none, it
 * falls back to the fragment's own default factory. It reads its LazyValue the same way
 * CreationExtrasProvider and ViewModelStoreProvider do, once per call. The kind picks a branch,
 * but each branch runs the same steps, so every instance behaves alike.
 */
package app.checkout2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.LazyValue;
import kotlin.jvm.internal.Intrinsics;
import app.fragment.BaseFragment;
import app.functions.NullaryFunction;
import app.lambda.FunctionLambda;

public final class DefaultFactoryProvider extends FunctionLambda implements NullaryFunction {
    /**
     * Source of the fallback factory; used only when the lazy owner offers none.
     */
    public final BaseFragment fragment;
    /**
     * Read on every call, and its value must be a ViewModelStoreOwner, otherwise the cast throws
     * ClassCastException.
     */
    public final LazyValue viewModelLazy;
    public final int kind;

    public DefaultFactoryProvider(BaseFragment baseFragment, LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.fragment = baseFragment;
        this.viewModelLazy = lazyValue;
    }

    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return defaultViewModelFactory();
            case 1:
                return defaultViewModelFactory();
            default:
                return defaultViewModelFactory();
        }
    }

    /**
     * Example: if the owner does not implement HasDefaultViewModelProviderFactory, or it returns
     * null, the result is the fragment's factory; otherwise the owner's factory is returned and
     * the fragment is never asked.
     */
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        switch (this.kind) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if(hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    // A null factory from the owner counts as missing and falls through to the
                    // fragment.
                    if(defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
                // Fails with an exception naming defaultViewModelProviderFactory if the fragment
                // returns null, so a caller never receives null.
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            case 1:
                ViewModelProvider.Factory defaultViewModelProviderFactory2;
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                if(hasDefaultViewModelProviderFactory2 != null) {
                    defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory();
                    if(defaultViewModelProviderFactory2 != null) {
                        return defaultViewModelProviderFactory2;
                    }
                }
                ViewModelProvider.Factory factory2 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory2, "defaultViewModelProviderFactory");
                return factory2;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory3;
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                if(hasDefaultViewModelProviderFactory3 != null) {
                    defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory();
                    if(defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                ViewModelProvider.Factory factory3 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory3, "defaultViewModelProviderFactory");
                return factory3;
        }
    }
}
