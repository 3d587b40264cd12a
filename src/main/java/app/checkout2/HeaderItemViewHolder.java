/*
 * Holds a summary header row and binds its single required TextView, failing at creation with the
 * missing view's resource name if the layout lacks that view.
 */
package app.checkout2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import e1.LoginRequiredBinding;

public final class HeaderItemViewHolder extends RecyclerView.ViewHolder {
    public final LoginRequiredBinding binding;

    public HeaderItemViewHolder(View itemView) {
        super(itemView);
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131362219);
        if (textView == null) {
            String resourceName = itemView.getResources().getResourceName(2131362219);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The row's root view must be a FrameLayout for this cast to succeed.
        binding = new LoginRequiredBinding(7, (FrameLayout) itemView, textView);
    }
}
