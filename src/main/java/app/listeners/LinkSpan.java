/*
 * Clickable text span whose tap depends on its action code. Code 0 treats target as a
 * StatusPedidoActivity and calls openMap. Any other code treats target as a RewardsFragment and
 * follows its view model's Resource, then the Order, Company and Localizacao. When a location
 * exists, it opens a geo: URI with those coordinates. The cast happens at click time, so pairing a
 * code with the wrong target type throws ClassCastException then.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ralsano.ui.RewardsFragment;
import app.ui.ErrorUtils;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Localizacao;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.views.StatusPedidoActivity;

public final class LinkSpan extends ClickableSpan {
  public final int action;
  public final Object target;

  public LinkSpan(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    Object target = this.target;

    switch (action) {
      case 0:
        Intrinsics.checkNotNullParameter(view, "view");
        StatusPedidoActivity statusActivity = (StatusPedidoActivity) target;
        statusActivity.openMap();
        return;

      default:
        Intrinsics.checkNotNullParameter(view, "view");
        RewardsFragment rewardsFragment = (RewardsFragment) target;

        Resource data = (Resource) rewardsFragment.getViewModel().getCategories().getValue();
        Order order = data != null ? (Order) data.getData() : null;
        Company company = order != null ? order.getEmpresa() : null;
        Localizacao endereco = company != null ? company.getLocalizacao() : null;

        // A null anywhere along the chain makes the tap do nothing.
        if (endereco != null) {
          // Example: latitude -23.5 and longitude -46.6 give "geo:-23.5,-46.6?q=-23.5,-46.6", with
          // the coordinates repeated as the query.
          Uri mapUri =
              Uri.parse(
                  "geo:"
                      + endereco.getLatitude()
                      + ","
                      + endereco.getLongitude()
                      + "?q="
                      + endereco.getLatitude()
                      + ","
                      + endereco.getLongitude());
          Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
          // startActivity throws when no installed app handles geo URIs. The exception is recorded
          // instead of crashing the app.
          try {
            rewardsFragment.startActivity(mapIntent);
          } catch (Exception e) {
            ErrorUtils.recordException(null, e);
          }
        }
        return;
    }
  }
}
