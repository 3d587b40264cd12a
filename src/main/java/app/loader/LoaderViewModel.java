/*
 * Keeps LoaderInfo entries in a SparseList and tears them all down when the model is cleared. Each
 * loader is cancelled and marked abandoned, its observer is detached, its listener is
 * unregistered, and its flags are left in the reset state. The list slots are then nulled and its
 * size set to zero.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import collections.SparseList;
import content.LoaderListener;
import content.LoaderState;

public final class LoaderViewModel extends ViewModel {
    public static final c0_2 factory = new c0_2(1);
    public final SparseList loaders = new SparseList();
    public boolean started = false;

    @Override
    public final void onCleared() {
        SparseList loaderList = this.loaders;
        int count = loaderList.size;
        // The count is read once, and every value is cast to LoaderInfo, so the list must hold
        // only LoaderInfo entries.
        for (int index = 0; index < count; index++) {
            LoaderInfo loaderInfo = (LoaderInfo) loaderList.values[index];
            LoaderState loaderState = loaderInfo.loader;
            loaderState.cancelLoad();
            loaderState.abandoned = true;
            SignInObserver signInObserver = loaderInfo.observer;
            if (signInObserver != null) {
                loaderInfo.removeObserver(signInObserver);
                if (signInObserver.dispatched) {
                    signInObserver.mLoaderCallbacks.getClass();
                }
            }
            LoaderListener loaderListener = loaderState.listener;
            // The loader's listener must still be this LoaderInfo. If it is not, the exception
            // leaves the loop, so later entries are not torn down and the list is not emptied.
            if (loaderListener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (loaderListener != loaderInfo) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loaderState.listener = null;
            if (signInObserver != null) {
                boolean wasDispatched = signInObserver.dispatched;
            }
            loaderInfo.loader.reset = true;
            loaderState.started = false;
            loaderState.abandoned = false;
            loaderState.contentChanged = false;
        }
        SparseList clearedList = this.loaders;
        int size = clearedList.size;
        Object[] values = clearedList.values;
        // Only slots below size are nulled, so the list drops its references before size becomes
        // zero.
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        clearedList.size = 0;
    }
}
