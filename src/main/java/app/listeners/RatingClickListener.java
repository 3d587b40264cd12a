/*
 * Click handler for the rating screen. Action 0 submits the rating. Any other action shows the
 * loading state and, when CategoryViewModel's current Resource holds an Order, launches
 * fetchOrderCoroutine for that order in the ReviewViewModel's scope.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.checkout.CategoryViewModel;
import app.checkout.FetchOrderCoroutineKt;
import app.checkout.ReviewViewModel;
import kotlin.jvm.internal.Intrinsics;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingClickListener implements View.OnClickListener {
  public final int action;
  public final SubmitRatingActivity activity;

  public RatingClickListener(SubmitRatingActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    SubmitRatingActivity activity = this.activity;

    switch (action) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.submitRating();
        return;

      default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showLoading();

        // With the activity as owner, the provider returns the activity-scoped instance, creating
        // one if none exists yet. Its current LiveData value is read directly, not observed.
        CategoryViewModel categoryViewModel =
            (CategoryViewModel) new ViewModelProvider((ViewModelStoreOwner) activity)
                .get(CategoryViewModel.class);
        Resource resource = (Resource) categoryViewModel.getCategories().getValue();
        // When either the resource or its order is null, nothing is launched and the loading state
        // shown above stays on screen.
        if (resource != null) {
          Order order = (Order) resource.getData();
          if (order != null) {
            ReviewViewModel orderViewModel = activity.getViewModel();
            // The coroutine belongs to the view model's scope, so it is cancelled when that view
            // model is cleared, not when this click returns.
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(orderViewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchOrderCoroutineKt.fetchOrderCoroutine(orderViewModel, order, continuation));
          }
        }
        return;
    }
  }
}
