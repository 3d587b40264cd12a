/*
 * Supplies the hosting activity's default view-model creation extras on demand, so view models can
 * be created with the activity's extras. invoke delegates to getComponent, which looks up the
 * activity when called rather than at construction. The provider can therefore be built before the
 * fragment is attached, but it must only be called while the fragment is attached.
 */
package app.home.companies;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier. Every kind, including unlisted ones, returns the owner's activity's
 * default view-model creation extras, so `kind` never changes the result.
 */
public final class ComponentProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * Stored and switched on in both methods, but no branch treats it differently.
     */
    public final int kind;
    /**
     * Fragment whose activity is queried on each call; held by reference.
     */
    public final Fragment owner;

    public ComponentProvider(Fragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Every branch calls getComponent, which switches on kind a second time.
        switch (kind) {
            case 0: return getComponent();
            case 1: return getComponent();
            case 2: return getComponent();
            case 3: return getComponent();
            case 4: return getComponent();
            case 5: return getComponent();
            case 6: return getComponent();
            case 7: return getComponent();
            case 8: return getComponent();
            case 9: return getComponent();
            case 10: return getComponent();
            case 11: return getComponent();
            case 12: return getComponent();
            default: return getComponent();
        }
    }

    public final CreationExtras getComponent() {
        int kind = this.kind;
        Fragment owner = this.owner;
        switch (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so a
            // call before attachment or after detachment fails here.
            case 0: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 1: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 3: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 6: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 7: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 8: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 9: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 10: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11: return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 12: return owner.requireActivity().getDefaultViewModelCreationExtras();
            default: return owner.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
