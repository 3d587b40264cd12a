/*
 * Wraps an inflated address card. bind looks up its four child views by id once and keeps them in
 * final fields, with the card itself as root.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the saved-address card (item_endereco).
 */
public final class AddressCardBinding {
    public final MaterialCardView root;
    public final TextView headerText;
    public final TextView bodyText;
    public final TextView detailText;
    public final ImageView statusIcon;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private AddressCardBinding(MaterialCardView root, TextView headerText, TextView bodyText, TextView detailText, ImageView statusIcon) {
        this.root = root;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.detailText = detailText;
        this.statusIcon = statusIcon;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The view itself must be the MaterialCardView, or the cast throws ClassCastException.
     * findChildViewById returns null for an id it does not find, so a missing child leaves that
     * field null instead of failing here.
     */
    public static AddressCardBinding bind(View view) {
        return new AddressCardBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.endereco_cep),
                ViewBindings.findChildViewById(view, R.id.endereco_logradouro),
                ViewBindings.findChildViewById(view, R.id.endereco_detalhes),
                ViewBindings.findChildViewById(view, R.id.endereco_incompleto));
    }
}
