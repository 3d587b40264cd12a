package app.checkout2;

import recycler.AdapterViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import support.LoginRequiredBinding;

import support.ViewFinder;

public final class HeaderItemViewHolder extends AdapterViewHolder {
    public final LoginRequiredBinding binding;

    public HeaderItemViewHolder(View itemView) {
        super(itemView);
        // The required text view is looked up once. If it is missing, this throws with the
        // resource name, so a layout mismatch fails at creation rather than at bind time.
        TextView textView = (TextView) ViewFinder.findChildViewById(itemView, 2131362219);
        if (textView == null) {
            String resourceName = itemView.getResources().getResourceName(2131362219);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new LoginRequiredBinding(7, (FrameLayout) itemView, textView);
    }
}
