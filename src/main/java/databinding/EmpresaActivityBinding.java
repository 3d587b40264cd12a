/*
 * Inflates activity_empresa and resolves its twenty-two child views by id in the private
 * constructor, one RequiredViews.find call per field, with each field named after its id. A caller
 * inflates, passes getRoot to setContentView, and then works on the fields: the app bar parts, the
 * header's text and rating views, the two lists, the search and tab controls, the error panel and
 * the cart button.
 */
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_empresa (EmpresaActivity): the company header, its category
 * tabs and tags, the product search and list, and the cart button.
 */
public final class EmpresaActivityBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;
    /**
     * AppBarLayout, CollapsingToolbarLayout and MaterialToolbar are three separate fields, so a
     * change meant for the header has to target the right one.
     */
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CollapsingToolbarLayout toolbarLayout;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ImageView bannerImage;
    @NonNull public final TextView textNomeFantasia;
    @NonNull public final TextView textDescricao;
    @NonNull public final Chip chipStatus;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView textRating;
    /**
     * The score appears in both textRating and ratingBar, which are independent, so a value shown
     * in both must be set on each; RatingBar takes it as a float.
     */
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView textNumRatings;
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout linearLayout;
    /**
     * The animation of the Lottie view runs only through its own calls, such as playAnimation.
     */
    @NonNull public final LottieAnimationView lottieAnimation;
    /**
     * One of two independent RecyclerViews, next to the product list in recyclerView; each needs
     * its own adapter.
     */
    @NonNull public final RecyclerView categoriesRecycler;
    /**
     * This is the androidx.appcompat SearchView, not the framework one, so its query listener must
     * be the appcompat interface.
     */
    @NonNull public final SearchView searchProduto;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView recyclerView;
    /**
     * A ConstraintLayout, so the whole error panel is shown or hidden through this one view.
     */
    @NonNull public final ConstraintLayout clError;
    @NonNull public final MaterialButton addButton;
    @NonNull public final CircularProgressIndicator cpLoading;
    /**
     * An ExtendedFloatingActionButton, whose extend and shrink switch it between icon with label
     * and icon alone.
     */
    @NonNull public final ExtendedFloatingActionButton fab;

    private EmpresaActivityBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = RequiredViews.find(rootView, R.id.appBar);
        this.toolbarLayout = RequiredViews.find(rootView, R.id.toolbarLayout);
        this.toolbar = RequiredViews.find(rootView, R.id.toolbar);
        this.bannerImage = RequiredViews.find(rootView, R.id.bannerImage);
        this.textNomeFantasia = RequiredViews.find(rootView, R.id.textNomeFantasia);
        this.textDescricao = RequiredViews.find(rootView, R.id.textDescricao);
        this.chipStatus = RequiredViews.find(rootView, R.id.chipStatus);
        this.infoLayout = RequiredViews.find(rootView, R.id.infoLayout);
        this.textRating = RequiredViews.find(rootView, R.id.textRating);
        this.ratingBar = RequiredViews.find(rootView, R.id.ratingBar);
        this.textNumRatings = RequiredViews.find(rootView, R.id.textNumRatings);
        this.iconImage = RequiredViews.find(rootView, R.id.iconImage);
        this.linearLayout = RequiredViews.find(rootView, R.id.linearLayout);
        this.lottieAnimation = RequiredViews.find(rootView, R.id.lottieAnimation);
        this.categoriesRecycler = RequiredViews.find(rootView, R.id.categoriesRecycler);
        this.searchProduto = RequiredViews.find(rootView, R.id.searchProduto);
        this.tabLayout = RequiredViews.find(rootView, R.id.tabLayout);
        this.recyclerView = RequiredViews.find(rootView, R.id.recyclerView);
        this.clError = RequiredViews.find(rootView, R.id.clError);
        this.addButton = RequiredViews.find(rootView, R.id.addButton);
        this.cpLoading = RequiredViews.find(rootView, R.id.cpLoading);
        this.fab = RequiredViews.find(rootView, R.id.fab);
    }

    @NonNull
    public static EmpresaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are dropped; the cast holds
        // only if the layout's root is a CoordinatorLayout.
        return new EmpresaActivityBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_empresa, null, false));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
