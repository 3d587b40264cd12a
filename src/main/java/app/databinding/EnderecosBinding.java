package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    private EnderecosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = find(R.id.swipeRefresh);
        this.recyclerView = find(R.id.recyclerView);
        this.fabAddEndereco = find(R.id.fabAddEndereco);
        this.contentNoAddress = find(R.id.contentNoAddress);
        this.contentLoginRequired = LoginRequiredBinding.bind(find(R.id.contentLoginRequired));
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static EnderecosBinding inflate(@NonNull LayoutInflater inflater) {
        return new EnderecosBinding((FrameLayout) inflater.inflate(R.layout.activity_enderecos, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
