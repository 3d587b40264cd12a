/*
 * Supplies the ViewModelStore of an owner read from a LazyValue each time it is invoked, not at
 * construction. All three kinds run the same lookup.
 */
package app.checkout2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.LazyValue;
import app.functions.NullaryFunction;
import app.lambda.FunctionLambda;

public final class ViewModelStoreProvider extends FunctionLambda implements NullaryFunction {
    public final LazyValue lazyOwner;
    public final int kind;

    public ViewModelStoreProvider(LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.lazyOwner = lazyValue;
    }

    @Override // app.functions.NullaryFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }

    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                // The LazyValue must hold a ViewModelStoreOwner; any other value throws
                // ClassCastException here.
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }
}
