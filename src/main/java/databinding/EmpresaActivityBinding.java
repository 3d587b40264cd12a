package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_empresa (EmpresaActivity): the company header, its category
 * tabs and tags, the product search and list, and the cart button.
 */
public final class EmpresaActivityBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CollapsingToolbarLayout toolbarLayout;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ImageView bannerImage;
    @NonNull public final TextView textNomeFantasia;
    @NonNull public final TextView textDescricao;
    @NonNull public final Chip chipStatus;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView textRating;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView textNumRatings;
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final LottieAnimationView lottieAnimation;
    @NonNull public final RecyclerView categoriesRecycler;
    @NonNull public final SearchView searchProduto;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ConstraintLayout clError;
    @NonNull public final MaterialButton addButton;
    @NonNull public final CircularProgressIndicator cpLoading;
    @NonNull public final ExtendedFloatingActionButton fab;

    private EmpresaActivityBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = find(R.id.appBar);
        this.toolbarLayout = find(R.id.toolbarLayout);
        this.toolbar = find(R.id.toolbar);
        this.bannerImage = find(R.id.bannerImage);
        this.textNomeFantasia = find(R.id.textNomeFantasia);
        this.textDescricao = find(R.id.textDescricao);
        this.chipStatus = find(R.id.chipStatus);
        this.infoLayout = find(R.id.infoLayout);
        this.textRating = find(R.id.textRating);
        this.ratingBar = find(R.id.ratingBar);
        this.textNumRatings = find(R.id.textNumRatings);
        this.iconImage = find(R.id.iconImage);
        this.linearLayout = find(R.id.linearLayout);
        this.lottieAnimation = find(R.id.lottieAnimation);
        this.categoriesRecycler = find(R.id.categoriesRecycler);
        this.searchProduto = find(R.id.searchProduto);
        this.tabLayout = find(R.id.tabLayout);
        this.recyclerView = find(R.id.recyclerView);
        this.clError = find(R.id.clError);
        this.addButton = find(R.id.addButton);
        this.cpLoading = find(R.id.cpLoading);
        this.fab = find(R.id.fab);
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static EmpresaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new EmpresaActivityBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_empresa, null, false));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
