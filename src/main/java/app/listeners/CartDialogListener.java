/*
 * Handles button taps from dialogs on the add-to-cart screen, picking its behavior from the action
 * code fixed at construction. Code 0 hands the current cart item back to the caller, flagged for
 * deletion, and logs a removal event. Code 1 empties the shared cart and finishes with the cart
 * result. Code 2 opens the order screen for the shared cart with request code 321. Code 3 resets
 * the activity's selectedIndex and reloads complements. Any other code just finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import state.AppState;
import app.ui.AnalyticsHelper;
import br.com.ralsano.pedemenuapp.models.IdentifiedItem;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;
import br.com.ralsano.pedemenuapp.views.PedidoActivity;

public final class CartDialogListener implements DialogInterface.OnClickListener {
  public final int action;
  public final AddProdutoNoCarrinhoActivity activity;

  public CartDialogListener(AddProdutoNoCarrinhoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int action = this.action;
    // Stays null, so item_category is sent as null when the product has no category.
    String noName = null;

    AddProdutoNoCarrinhoActivity activity = this.activity;

    switch (action) {
      case 0:
        activity.getClass();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("deleteItem", true);
        OrderItem itemDoCarrinho = activity.getIntent().getParcelableExtra("itemDoCarrinho");
        // When the launching intent has no "itemDoCarrinho", nothing happens: no result is set, no
        // event is logged and the screen stays open.
        if (itemDoCarrinho != null) {
          resultIntent.putExtra("itemDoCarrinho", itemDoCarrinho);
          // The result is set before finish() so that the caller receives it.
          activity.setResult(Activity.RESULT_OK, resultIntent);

          Bundle params = new Bundle();
          params.putString("item_id", itemDoCarrinho.getProduto().getId());
          params.putString("item_name", itemDoCarrinho.getProduto().getNome());
          IdentifiedItem categoria = itemDoCarrinho.getProduto().getCategoria();
          params.putString("item_category", categoria != null ? categoria.getNome() : noName);
          params.putLong("quantity", itemDoCarrinho.getQuantidade());
          params.putDouble("value", itemDoCarrinho.getTotal());
          params.putString("currency", "BRL");
          AnalyticsHelper.getAnalytics().logEvent("remove_from_cart", params);

          activity.finish();
        }
        return;

      case 1:
        activity.getClass();
        // AppState.cart is a static field, so clearing it empties the cart for every screen that
        // reads it.
        AppState.cart = null;
        activity.finishWithCartResult();
        return;

      case 2:
        activity.getClass();
        Order pedidoDoCarrinho = AppState.cart;
        activity.startActivityForResult(new Intent(activity, PedidoActivity.class).putExtra("pedido", pedidoDoCarrinho), 321);
        return;

      case 3:
        // ComplementsLoadListener uses selectedIndex as its automatic-retry counter. Setting it to
        // 0 before the manual reload restores the full budget of three retries.
        activity.selectedIndex = 0;
        activity.loadComplements();
        return;

      default:
        activity.finish();
        return;
    }
  }
}
