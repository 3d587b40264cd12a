/*
 * Shows each String item as the text of one row. onCreateViewHolder inflates a layout and wraps it
 * in a StringViewHolder, which casts the root to TextView, so that layout's root must be a
 * TextView. onBindViewHolder then sets the item's string on that view. The caller supplies the
 * diff callback.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class StringListAdapter extends ListAdapter {
    public StringListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        StringViewHolder stringViewHolder = (StringViewHolder) adapterViewHolder;
        Object o = getItem(i);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(position)");
        String str = (String) o;
        ((TextView) stringViewHolder.viewRef).setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558645, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new StringViewHolder(inflate);
    }
}
