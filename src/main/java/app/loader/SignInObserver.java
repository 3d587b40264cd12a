/*
 * Observer that, on a change, marks itself dispatched and closes the SignInHubActivity held by its
 * CartBinding, passing that activity's N and O fields to setResult.
 */
package app.loader;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import binding.CartBinding;
import content.LoaderState;

public final class SignInObserver implements Observer {
    public boolean dispatched = false;
    public final CartBinding mLoaderCallbacks;

    public SignInObserver(LoaderState loaderState, CartBinding cartBinding) {
        this.mLoaderCallbacks = cartBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        // Set before the activity finishes. LoaderViewModel reads this flag during clearing.
        this.dispatched = true;
        CartBinding cartBinding = this.mLoaderCallbacks;
        cartBinding.getClass();
        // The cast to Void accepts only null; any other value throws ClassCastException here.
        Void result = (Void) obj;
        SignInHubActivity signInHubActivity = (SignInHubActivity) cartBinding.activity;
        signInHubActivity.setResult(signInHubActivity.N, signInHubActivity.O);
        ((SignInHubActivity) cartBinding.activity).finish();
    }

    @Override
    public final String toString() {
        return this.mLoaderCallbacks.toString();
    }
}
