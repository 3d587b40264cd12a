/*
 * Wraps a tag badge whose root view is the card itself. The class does not implement ViewBinding,
 * so callers use card as the root.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a store tag badge (item_tag).
 */
public final class TagViewBinding {
    public final MaterialCardView card;
    public final TextView text;
    public final AppCompatImageView icon;

    private TagViewBinding(MaterialCardView card, TextView text, AppCompatImageView icon) {
        this.card = card;
        this.text = text;
        this.icon = icon;
    }

    /**
     * The cast throws ClassCastException unless view is a MaterialCardView. text and icon come
     * back null when the card has no child view with that id.
     */
    public static TagViewBinding bind(View view) {
        return new TagViewBinding((MaterialCardView) view,
                ViewBindings.findChildViewById(view, R.id.tag_texto),
                ViewBindings.findChildViewById(view, R.id.tag_icone));
    }
}
