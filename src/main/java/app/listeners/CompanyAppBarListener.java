/*
 * Switches the company screen between two header presentations as the AppBarLayout offset changes.
 * When the offset equals the full negative scroll range, it shows the tabs, sets the toolbar title
 * to the company's trade name from the view model, raises the elevation and turns the info on. Any
 * other offset hides the tabs, blanks the title, flattens the bar and turns the info off. Both
 * paths refresh the options menu. The expanded flag lets the second path run only once per
 * departure from full offset, while the first path reruns on every such callback.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import databinding.EmpresaActivityBinding;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.views.EmpresaActivity;

import com.google.android.material.appbar.AppBarLayout;

public final class CompanyAppBarListener implements AppBarLayout.OnOffsetChangedListener {
  public final EmpresaActivity activity;
  public boolean expanded;
  /**
   * A value of -1 means the range has not been read yet.
   */
  public int scrollRange;

  public CompanyAppBarListener(EmpresaActivity activity) {
    this.activity = activity;
    this.expanded = true;
    this.scrollRange = -1;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
    // The range is read on the first callback and then cached, so later changes to the layout's
    // scroll range are not seen.
    if (this.scrollRange == -1) {
      this.scrollRange = appBarLayout.getTotalScrollRange();
    }

    // Example: with a range of 300, an offset of -300 sums to 0 and takes this branch, while -120
    // sums to 180 and takes the else branch.
    if (this.scrollRange + verticalOffset == 0) {
      EmpresaActivityBinding bind = activity.binding;
      // binding is initialized by the activity, and reading it before then throws instead of
      // returning null.
      if (bind == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      View view = bind.tabLayout;
      Intrinsics.checkNotNullExpressionValue(view, "bind.tabLayout");
      view.setVisibility(View.VISIBLE);

      EmpresaActivityBinding bind2 = activity.binding;
      if (bind2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Company empresa =
          (Company) activity.getEmpresaViewModel().getCatalog().getValue();

      // If the catalog holds no company yet, the title is set to null.
      String title = empresa != null ? empresa.getNomeFantasia() : null;
      bind2.toolbarLayout.setTitle(title);

      EmpresaActivityBinding bind3 = activity.binding;
      if (bind3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      bind3.appBar.setElevation(10.0f);

      this.expanded = true;
      activity.setInfoVisible(true);
      activity.invalidateOptionsMenu();
    } else {
      // The flag starts true, so the first callback away from full offset runs this block. After
      // that, it runs again only after the branch above has reset the flag.
      if (this.expanded) {
        EmpresaActivityBinding bind = activity.binding;
        if (bind == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View view = bind.tabLayout;
        Intrinsics.checkNotNullExpressionValue(view, "bind.tabLayout");
        view.setVisibility(View.GONE);

        EmpresaActivityBinding bind2 = activity.binding;
        if (bind2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        bind2.toolbarLayout.setTitle(" ");

        EmpresaActivityBinding bind3 = activity.binding;
        if (bind3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        bind3.appBar.setElevation(0.0f);

        this.expanded = false;
        activity.setInfoVisible(false);
        activity.invalidateOptionsMenu();
      }
    }
  }
}
