/*
 * Inflates the saved-addresses screen and resolves all its views in the constructor, so a caller
 * always gets a binding with every field set. The login prompt comes wrapped in its own nested
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import br.com.ralsano.pedemenuapp.R;
import e1.LoginRequiredBinding;

/**
 * View binding of layout activity_enderecos (EnderecosActivity): the address list with its
 * pull-to-refresh, the add button, the no-address text and the login prompt.
 */
public final class EnderecosBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FloatingActionButton fabAddEndereco;
    @NonNull public final View contentNoAddress;
    @NonNull public final LoginRequiredBinding contentLoginRequired;

    /**
     * Reachable only through inflate. The first view the layout does not hold throws a
     * NullPointerException naming its resource id, and the remaining lookups do not run.
     */
    private EnderecosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = RequiredViews.find(rootView, R.id.swipeRefresh);
        this.recyclerView = RequiredViews.find(rootView, R.id.recyclerView);
        this.fabAddEndereco = RequiredViews.find(rootView, R.id.fabAddEndereco);
        this.contentNoAddress = RequiredViews.find(rootView, R.id.contentNoAddress);
        this.contentLoginRequired = LoginRequiredBinding.bind(RequiredViews.find(rootView, R.id.contentLoginRequired));
    }

    @NonNull
    public static EnderecosBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws a ClassCastException unless the layout's root is a FrameLayout. It is
        // inflated with no parent, so the caller attaches the root.
        return new EnderecosBinding((FrameLayout) inflater.inflate(R.layout.activity_enderecos, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
