/*
 * Inflates the company-info screen and resolves its toolbar, tabs and pager in the constructor.
 * getRoot returns the CoordinatorLayout root for the caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_info_empresa (InfoEmpresaActivity): toolbar, tabs and their pager.
 */
public final class InfoEmpresaBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Private, so inflate is the only entry. Each lookup throws a NullPointerException naming the
     * resource id when the layout lacks that view.
     */
    private InfoEmpresaBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.toolbar = RequiredViews.find(rootView, R.id.toolbar);
        this.tabLayout = RequiredViews.find(rootView, R.id.tabLayout);
        this.viewPager = RequiredViews.find(rootView, R.id.viewPager);
    }

    @NonNull
    public static InfoEmpresaBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a CoordinatorLayout. Inflating with no parent
        // leaves attaching the root to the caller.
        return new InfoEmpresaBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_info_empresa, null, false));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
