/*
 * Holds the card root and its five child views, each found by id in one pass when bind runs on an
 * already inflated row.
 */
package cards;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a store card of the home list (view_card_merchant).
 */
public final class CardBinding {
    /**
     * The same object passed to bind, only cast.
     */
    public final MaterialCardView root;
    public final ShapeableImageView logo;
    public final TextView name;
    public final TextView description;
    public final TextView rating;
    public final TextView details;

    private CardBinding(MaterialCardView root, ShapeableImageView logo, TextView name, TextView description, TextView rating, TextView details) {
        this.root = root;
        this.logo = logo;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.details = details;
    }

    /**
     * The view itself must be the MaterialCardView or the cast throws; children come from
     * ViewBindings.findChildViewById, which returns null for an id it does not find, so a field
     * can be null even though it is final.
     */
    public static CardBinding bind(View view) {
        return new CardBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.empresa_logo),
                ViewBindings.findChildViewById(view, R.id.empresa_nome),
                ViewBindings.findChildViewById(view, R.id.empresa_descricao),
                ViewBindings.findChildViewById(view, R.id.empresa_avaliacao),
                ViewBindings.findChildViewById(view, R.id.empresa_detalhes));
    }
}
