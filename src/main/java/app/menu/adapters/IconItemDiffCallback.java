/*
 * Treats two TagViews as the same item when their icon resources match, and as the same contents
 * only when the tags are equal. Two tags without an icon, both using 0, therefore count as one
 * item.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.TagView;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class IconItemDiffCallback extends DiffUtil.ItemCallback {
    public static final IconItemDiffCallback INSTANCE = new IconItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((TagView) obj, (TagView) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        TagView tagView = (TagView) obj;
        TagView tagView2 = (TagView) obj2;
        return tagView.getIcon() == tagView2.getIcon();
    }
}
