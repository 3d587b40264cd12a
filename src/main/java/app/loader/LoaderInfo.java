/*
 * Wraps a single LoaderBase, with id 0 and no arguments, as a listener that is also an observable
 * value holder. Construction registers it as the loader's only listener. Becoming active starts
 * the loader and forces a load, and becoming inactive only clears the started flag. The observer
 * and lifecycleOwner fields are public and are set elsewhere. removeObserver clears them, and
 * markForRedelivery uses them to attach the observer again. setValue publishes through the
 * superclass and then resets any pending loader once.
 */
package app.loader;

import signin.LoaderBase;

import android.os.Bundle;

import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import content.LoaderListener;
import content.LoaderState;

public final class LoaderInfo extends L_2 implements LoaderListener {
    public final Bundle args;
    public SignInObserver observer;
    public LifecycleOwner lifecycleOwner;
    public final LoaderState loader;
    public final int loaderId;
    public LoaderState pendingLoader;

    public LoaderInfo(LoaderBase loaderBase) {
        this.loaderId = 0;
        this.args = null;
        this.loader = loaderBase;
        this.pendingLoader = null;
        // The check runs before the assignment, so a loader that already has a listener is left
        // unchanged and the constructor throws.
        if (loaderBase.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        loaderBase.listener = this;
        loaderBase.id = 0;
    }

    @Override
    public final void onActive() {
        LoaderState loaderState = this.loader;
        loaderState.started = true;
        loaderState.reset = false;
        loaderState.abandoned = false;
        LoaderBase loaderBase = (LoaderBase) loaderState;
        // Sets the semaphore's available permits to zero before the forced load begins.
        loaderBase.semaphore.drainPermits();
        loaderBase.forceLoad();
    }

    @Override
    public final void onInactive() {
        this.loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        // Clearing both references makes markForRedelivery do nothing until they are set again.
        super.removeObserver(observer);
        this.lifecycleOwner = null;
        this.observer = null;
    }

    @Override
    public final void setValue(Object obj) {
        super.setValue(obj);
        // The pending loader is reset only after the superclass has taken the new value, and the
        // field is then nulled so the reset happens once.
        LoaderState loaderState = this.pendingLoader;
        if (loaderState != null) {
            loaderState.reset = true;
            loaderState.started = false;
            loaderState.abandoned = false;
            loaderState.contentChanged = false;
            this.pendingLoader = null;
        }
    }

    // Re-registers the observer so the current value is delivered again
    public final void markForRedelivery() {
        LifecycleOwner owner = this.lifecycleOwner;
        SignInObserver signInObserver = this.observer;
        if (owner == null || signInObserver == null) {
            return;
        }
        // Calls super.removeObserver directly because the override would null the owner and
        // observer that the following observe call still needs.
        super.removeObserver(signInObserver);
        observe(owner, signInObserver);
    }

    @Override
    public final String toString() {
        // Example output: "LoaderInfo{1a2b3c #0 : LoaderBase{4d5e6f}}", using identity hashes in
        // hex and the loader's runtime simple class name.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.loaderId);
        sb.append(" : ");
        Class<?> cls = this.loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this.loader)));
        sb.append("}}");
        return sb.toString();
    }
}
