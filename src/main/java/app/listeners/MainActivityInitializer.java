package app.listeners;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.LayoutVisitor;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.views.MainActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.home.companies.ActionButtonFragment;
import app.home.companies.CityDetailFragment;
import app.home.companies.StoreListFragment;

import layout.MaskBuilder;

import app.checkout.ShippingViewModel;

/**
 * Kinds 0–2 also decide which branch navigate() takes. For other kinds a() builds an object from
 * the activity, drawer and toolbar, and navigate() is never reached.
 */
public final class MainActivityInitializer extends w6.m_2 implements v6.a_2 {
    // Kinds 0-2 swap the main fragment; any other kind builds the drawer toggle.
    public final int kind;
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Every branch first runs the same manager call (-1, 0) and only then builds its own
     * transaction on the support fragment manager.
     */
    public final void navigate() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                o0.V_2 manager = mainActivity.E.t();
                manager.getClass();
                manager.x(new o0.U_2(manager, -1, 0), false);
                int defaultValue = MainActivity.DEFAULT_VALUE;
                StoreListFragment storeListFragment = mainActivity.findEmpresasFragment();
                i.Z_2 fragmentController = mainActivity.E;
                // When the store list already exists, it is reused rather than added a second
                // time. Otherwise a new one is added under "empresas_fragment_tag".
                if (storeListFragment != null) {
                    o0.V_2 supportFragmentManager = fragmentController.t();
                    n6.i_2.j(supportFragmentManager, "supportFragmentManager");
                    o0.a_2 transaction = new o0.a_2(supportFragmentManager);
                    // The fragment is looked up again here. If that lookup returns null, the
                    // transaction commits with no operations.
                    o0.A_2 findEmpresasFragment = mainActivity.findEmpresasFragment();
                    if (findEmpresasFragment != null) {
                        o0.V_2 attachedManager = findEmpresasFragment.D;
                        // A fragment already owned by a different manager cannot go into this
                        // transaction, as the exception message states.
                        if (attachedManager != null && attachedManager != transaction.s) {
                            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                                    + findEmpresasFragment.toString() + " is already attached to a FragmentManager.");
                        }
                        transaction.c(new o0.e0_2(5, findEmpresasFragment));
                    }
                    transaction.f(false);
                } else {
                    o0.V_2 supportFragmentManager2 = fragmentController.t();
                    n6.i_2.j(supportFragmentManager2, "supportFragmentManager");
                    o0.a_2 transaction2 = new o0.a_2(supportFragmentManager2);
                    LayoutVisitor layoutVisitor = mainActivity.binding;
                    if (layoutVisitor == null) {
                        n6.i_2.J("bind");
                        throw null;
                    }
                    transaction2.b(((FragmentContainerView) ((MaskBuilder) layoutVisitor.content).container).getId(), StoreListFragment.class, null, "empresas_fragment_tag");
                    transaction2.r = true;
                    transaction2.f(false);
                }
                return;
            }
            case 1: {
                o0.V_2 manager = mainActivity.E.t();
                manager.getClass();
                manager.x(new o0.U_2(manager, -1, 0), false);
                o0.V_2 supportFragmentManager3 = mainActivity.E.t();
                n6.i_2.j(supportFragmentManager3, "supportFragmentManager");
                o0.a_2 transaction3 = new o0.a_2(supportFragmentManager3);
                int defaultValue = MainActivity.DEFAULT_VALUE;
                // Unlike kind 0, kinds 1 and 2 add a fresh, untagged fragment on every call. An
                // existing store list is passed to the transaction first.
                StoreListFragment findEmpresasFragment2 = mainActivity.findEmpresasFragment();
                if (findEmpresasFragment2 != null) {
                    transaction3.i(findEmpresasFragment2);
                }
                LayoutVisitor layoutVisitor2 = mainActivity.binding;
                if (layoutVisitor2 == null) {
                    n6.i_2.J("bind");
                    throw null;
                }
                transaction3.b(((FragmentContainerView) ((MaskBuilder) layoutVisitor2.content).container).getId(), ActionButtonFragment.class, null, null);
                transaction3.r = true;
                transaction3.d();
                transaction3.f(false);
                return;
            }
            default: {
                o0.V_2 manager = mainActivity.E.t();
                manager.getClass();
                manager.x(new o0.U_2(manager, -1, 0), false);
                o0.V_2 supportFragmentManager4 = mainActivity.E.t();
                n6.i_2.j(supportFragmentManager4, "supportFragmentManager");
                o0.a_2 transaction4 = new o0.a_2(supportFragmentManager4);
                int defaultValue = MainActivity.DEFAULT_VALUE;
                StoreListFragment findEmpresasFragment3 = mainActivity.findEmpresasFragment();
                if (findEmpresasFragment3 != null) {
                    transaction4.i(findEmpresasFragment3);
                }
                LayoutVisitor layoutVisitor3 = mainActivity.binding;
                if (layoutVisitor3 == null) {
                    n6.i_2.J("bind");
                    throw null;
                }
                int id = ((FragmentContainerView) ((MaskBuilder) layoutVisitor3.content).container).getId();
                Bundle bundle = new Bundle();
                // When no address value is set yet, "cidade" is stored as null and
                // CityDetailFragment receives it that way.
                Endereco endereco = (Endereco) ((androidx.lifecycle.L_2) ((ShippingViewModel) mainActivity.addressViewModel.getValue()).shippingState.getValue()).d();
                bundle.putParcelable("cidade", endereco != null ? endereco.getCidade() : null);
                transaction4.b(id, CityDetailFragment.class, bundle, null);
                transaction4.r = true;
                transaction4.d();
                transaction4.f(false);
                return;
            }
        }
    }

    @Override
    public final Object a() {
        // Kinds 0–2 all call navigate(), which switches on kind again. Each of them returns unit.
        j6.o_2 unit = j6.o_2.a;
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
                LayoutVisitor layoutVisitor = mainActivity.binding;
                // For kinds 3 and above, the binding must exist before a() runs, otherwise this
                // throws.
                if (layoutVisitor == null) {
                    n6.i_2.J("bind");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) layoutVisitor.drawer;
                MaterialToolbar toolbar = (MaterialToolbar) ((MaskBuilder) layoutVisitor.content).toolbar;
                return new i.f_2(mainActivity, drawerLayout, toolbar);
        }
    }
}
