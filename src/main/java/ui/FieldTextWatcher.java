package ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.checkout2.ItemProdutoFragment;

/**
 * Writes a text field into its model as the user types; kind 1 is the item's note (observacao).
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public FieldTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            default:
                ((ItemProdutoFragment) owner).getItemCarrinho().setObservacao(editable != null ? editable.toString() : null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
