/*
 * Click handler that forwards each click, with the clicked view, to the owning
 * ItemProdutoFragment's static onQuantityClick, keeping the row position alongside.
 */
package app.checkout2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final ItemProdutoFragment owner;

    public ItemClickListener(ItemProdutoFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ItemProdutoFragment.onQuantityClick(owner, view);
    }
}
