/*
 * Switches the fragment shown in MainActivity's container, or builds the drawer toggle, as a
 * Function0 that MainActivityObserver runs through SafeBlockRunner. Kind 0 shows the store list,
 * adding it once if absent; kind 1 hides that list and stacks an ActionButtonFragment; any other
 * kind reaching navigate hides it and stacks a CityDetailFragment for the current shipping city.
 * The list itself never goes on the back stack while both overlays do, so the pop that starts each
 * navigation removes the last overlay and undoes the hide it applied.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.views.MainActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.home.companies.ActionButtonFragment;
import app.home.companies.CityDetailFragment;
import app.home.companies.StoreListFragment;

import mainbinding.FlattenedActivityLayoutBinding;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0–2 also decide which branch navigate() takes. For other kinds invoke() builds an object from
 * the activity, drawer and toolbar, and navigate() is never reached.
 */
public final class MainActivityInitializer extends Lambda implements Function0 {
    // Kinds 0-2 swap the main fragment; any other kind builds the drawer toggle.
    public final int kind;
    /**
     * Activity whose fragment manager, binding and address view model the branches read.
     */
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Every branch first pops the back stack and only then builds its own
     * transaction on the support fragment manager.
     */
    public final void navigate() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                FragmentManager manager = mainActivity.getSupportFragmentManager();
                manager.getClass();
                // popBackStack is queued rather than run at once, so it takes effect in order with
                // the transaction committed below; on an empty back stack it does nothing.
                manager.popBackStack();
                StoreListFragment storeListFragment = mainActivity.findEmpresasFragment();
                FragmentManager fragmentController = mainActivity.getSupportFragmentManager();
                // An existing list is only shown, which also undoes a hide; a missing one is added
                // once, with a tag and no back stack entry, so later pops never remove it.
                if (storeListFragment != null) {
                    FragmentManager supportFragmentManager = fragmentController;
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    Fragment findEmpresasFragment = mainActivity.findEmpresasFragment();
                    if (findEmpresasFragment != null) {
                        // Shown only if the second lookup still finds it; the transaction is
                        // committed either way.
                        transaction.show(findEmpresasFragment);
                    }
                    transaction.commit();
                } else {
                    FragmentManager supportFragmentManager2 = fragmentController;
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                    FlattenedActivityLayoutBinding maskBuilder = mainActivity.bind;
                    if (maskBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // Added by class, so the fragment manager creates the instance; no arguments
                    // are passed.
                    transaction2.add(((FragmentContainerView) maskBuilder.getContent().getContainer()).getId(), StoreListFragment.class, null, "empresas_fragment_tag");
                    transaction2.setReorderingAllowed(true);
                    // Added at once, so that a kind 1 or 2 that follows finds the list to hide.
                    transaction2.commitNow();
                }
                return;
            }
            case 1: {
                FragmentManager manager = mainActivity.getSupportFragmentManager();
                manager.getClass();
                manager.popBackStack();
                FragmentManager supportFragmentManager3 = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                StoreListFragment findEmpresasFragment2 = mainActivity.findEmpresasFragment();
                if (findEmpresasFragment2 != null) {
                    // Hidden rather than removed, so the list's instance stays in place and
                    // popping this entry shows it again.
                    transaction3.hide(findEmpresasFragment2);
                }
                FlattenedActivityLayoutBinding maskBuilder2 = mainActivity.bind;
                if (maskBuilder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                transaction3.add(((FragmentContainerView) maskBuilder2.getContent().getContainer()).getId(), ActionButtonFragment.class, null, null);
                transaction3.setReorderingAllowed(true);
                // The overlay goes on the back stack, so Back or the pop at the start of the next
                // navigate() removes it.
                transaction3.addToBackStack(null);
                transaction3.commit();
                return;
            }
            default: {
                FragmentManager manager = mainActivity.getSupportFragmentManager();
                manager.getClass();
                manager.popBackStack();
                FragmentManager supportFragmentManager4 = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager4, "supportFragmentManager");
                FragmentTransaction transaction4 = supportFragmentManager4.beginTransaction();
                StoreListFragment findEmpresasFragment3 = mainActivity.findEmpresasFragment();
                if (findEmpresasFragment3 != null) {
                    transaction4.hide(findEmpresasFragment3);
                }
                FlattenedActivityLayoutBinding maskBuilder3 = mainActivity.bind;
                if (maskBuilder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                int id = ((FragmentContainerView) maskBuilder3.getContent().getContainer()).getId();
                Bundle bundle = new Bundle();
                // With no shipping address yet, the cidade argument is put as null.
                Endereco endereco = (Endereco) mainActivity.getAddressViewModel().shippingState.getValue();
                bundle.putParcelable("cidade", endereco != null ? endereco.getCidade() : null);
                // Same hide, add and back stack steps as kind 1, with the city bundle as the
                // fragment's arguments.
                transaction4.add(id, CityDetailFragment.class, bundle, null);
                transaction4.setReorderingAllowed(true);
                transaction4.addToBackStack(null);
                transaction4.commit();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 2 return Unit after navigating; any other kind returns the new
        // ActionBarDrawerToggle, so callers using that kind must cast the result.
        switch (this.kind) {
            case 0:
                navigate();
                return unit;
            case 1:
                navigate();
                return unit;
            case 2:
                navigate();
                return unit;
            default:
                MainActivity mainActivity = this.activity;
                FlattenedActivityLayoutBinding maskBuilder = mainActivity.bind;
                // For kinds 3 and above, the binding must exist before invoke() runs, otherwise this
                // throws.
                if (maskBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // The drawer comes from the binding's root layout and the toolbar from its content
                // layout.
                DrawerLayout drawerLayout = (DrawerLayout) maskBuilder.getDrawerLayout();
                MaterialToolbar toolbar = (MaterialToolbar) maskBuilder.getContent().getToolbar();
                // The two string resources are the accessibility descriptions for opening and
                // closing the drawer, as ActionBarDrawerToggle takes them.
                return new ActionBarDrawerToggle(mainActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        }
    }
}
