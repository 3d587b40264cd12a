package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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

    private InfoEmpresaBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(R.id.toolbar);
        this.tabLayout = find(R.id.tabLayout);
        this.viewPager = find(R.id.viewPager);
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static InfoEmpresaBinding inflate(@NonNull LayoutInflater inflater) {
        return new InfoEmpresaBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_info_empresa, null, false));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
