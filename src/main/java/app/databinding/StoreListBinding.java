/*
 * Plain holder for the store-list screen's eighteen views: the collapsing app bar with its banner
 * and title, the search card and view, the chips with their group and scroll, the active-orders
 * list, a second list, a shimmer layout and the pull-to-refresh. It neither inflates nor looks up
 * views; whatever builds it passes every view already found.
 */
package app.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_banner_container (StoreListFragment). The chips are, in order,
 * chip2 free delivery, chip4 PoM promotion, chip3 online payment and chip Buriti; grpHide holds the
 * active-orders strip.
 */
public final class StoreListBinding {
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final ShapeableImageView bannerImageView;
    @NonNull public final Chip chip;
    @NonNull public final Chip chip2;
    @NonNull public final Chip chip3;
    @NonNull public final Chip chip4;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final MaterialCardView searchCard;
    /**
     * A ConstraintLayout Group only applies properties such as visibility to the views it
     * references. Hiding it therefore hides the strip's views together without removing them from
     * the layout.
     */
    @NonNull public final Group grpHide;
    @NonNull public final RecyclerView recyclerView1;
    @NonNull public final RecyclerView rvOrders;
    @NonNull public final HorizontalScrollView scroll;
    @NonNull public final SearchView searchView;
    @NonNull public final ShimmerFrameLayout shimmer;
    @NonNull public final SwipeRefreshLayout swipe;
    @NonNull public final MaterialTextView toolbarTitle;

    /**
     * Parameters follow the field order. The four chips share a type, and so do the two
     * RecyclerViews, so swapping any of them compiles but leaves each field pointing at another
     * view, which breaks the chip order set out above.
     */
    public StoreListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ShapeableImageView bannerImageView, @NonNull Chip chip, @NonNull Chip chip2,
            @NonNull Chip chip3, @NonNull Chip chip4, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ChipGroup chipGroup, @NonNull MaterialCardView searchCard, @NonNull Group grpHide,
            @NonNull RecyclerView recyclerView1, @NonNull RecyclerView rvOrders,
            @NonNull HorizontalScrollView scroll, @NonNull SearchView searchView,
            @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipe,
            @NonNull MaterialTextView toolbarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bannerImageView = bannerImageView;
        this.chip = chip;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.collapsingToolbar = collapsingToolbar;
        this.chipGroup = chipGroup;
        this.searchCard = searchCard;
        this.grpHide = grpHide;
        this.recyclerView1 = recyclerView1;
        this.rvOrders = rvOrders;
        this.scroll = scroll;
        this.searchView = searchView;
        this.shimmer = shimmer;
        this.swipe = swipe;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Has the same shape as ViewBinding.getRoot, but the class does not implement that interface,
     * so it cannot be passed where a ViewBinding is expected.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
