/*
 * Receives the outcome of loading a product's complements for the add-to-cart screen. On success,
 * it replaces activity.selectedItems with the list, appends one ComplementoFragment per complement
 * and then one ItemProdutoFragment to itemsList, sets up the pager, and shows the page indicator
 * only for multiple pages. On failure, an UNAVAILABLE Firestore error triggers an automatic reload
 * counted in activity.selectedIndex. Other failures, or a spent retry budget, raise a
 * non-cancelable dialog whose buttons map to CartDialogListener actions 3 (reset and reload) and 4
 * (finish).
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.checkout2.ComplementoFragment;
import app.checkout2.ItemProdutoFragment;
import databinding.AddProdutoNoCarrinhoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import br.com.ralsano.pedemenuapp.models.ProductComplement;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

public final class ComplementsLoadListener implements OnSuccessListener, OnFailureListener {
  public final AddProdutoNoCarrinhoActivity activity;

  public ComplementsLoadListener(AddProdutoNoCarrinhoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Exception exception) {
    AddProdutoNoCarrinhoActivity activity = this.activity;
    // A finishing activity gets neither a retry nor a dialog.
    if (!activity.isFinishing()) {
      boolean isFirestore = exception instanceof FirebaseFirestoreException;
      // Retry up to three times while Firestore is unavailable
      if (isFirestore
          && ((FirebaseFirestoreException) exception).getCode()
              == FirebaseFirestoreException.Code.UNAVAILABLE) {
        // Trace: the counter goes 0→1, 1→2 and 2→3 on three successive failures, each followed by
        // a reload. On the fourth failure it is 3, so the dialog appears.
        int retries = activity.selectedIndex;
        if (retries < 3) {
          activity.selectedIndex = retries + 1;
          activity.loadComplements();
          return;
        }
      }

      activity.binding.loadingView.setVisibility(View.INVISIBLE);
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
      builder.setTitle(2131952286);
      builder.setCancelable(false);
      // Firestore errors show their own message, and any other exception shows a fixed string
      // resource.
      builder.setMessage(isFirestore ? exception.getMessage() : activity.getString(2131952014));
      builder.setPositiveButton(2131952219, new CartDialogListener(activity, 3));
      builder.setNegativeButton(2131951723, new CartDialogListener(activity, 4));
      builder.create().show();
    }
  }

  @Override
  public final void onSuccess(Object object) {
    List resultList = (List) object;
    AddProdutoNoCarrinhoActivity activity = this.activity;
    // Clearing before adding replaces any earlier complements instead of appending to them.
    activity.selectedItems.clear();
    activity.selectedItems.addAll(resultList);
    // itemsList is not cleared here, so the new fragments go after whatever it already holds.
    ArrayList itemsList = activity.itemsList;
    Iterator it = activity.selectedItems.iterator();

    while (it.hasNext()) {
      ProductComplement complement = (ProductComplement) it.next();
      ComplementoFragment fragment = new ComplementoFragment();
      Bundle args = new Bundle();
      args.putParcelable("complemento", complement);
      fragment.setArguments(args);
      itemsList.add(fragment);
    }

    // The product fragment is always added last, so the list is never empty after this step.
    itemsList.add(new ItemProdutoFragment());
    activity.setupPager();

    // Example: two complements give three pages, so the indicator is attached. No complements give
    // a single page, so the indicator is hidden.
    if (itemsList.size() > 1) {
      AddProdutoNoCarrinhoBinding binding = activity.binding;
      ScrollingPagerIndicator indicator = binding.pagerIndicator;
      indicator.getClass();
      ViewPagerAttacher attacher = new ViewPagerAttacher();
      indicator.attachToPager(binding.viewPager, attacher);
    } else {
      activity.binding.pagerIndicator.setVisibility(View.GONE);
    }

    activity.binding.loadingView.setVisibility(View.INVISIBLE);
  }
}
