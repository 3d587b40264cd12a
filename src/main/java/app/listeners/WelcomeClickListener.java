/*
 * Click handler for the welcome screen. Variant 0 steps the pager forward and leaves for the main
 * screen from the last page; any other variant leaves for the main screen at once.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.WelcomeScreenActivity;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int variant;
    public final WelcomeScreenActivity activity;

    public WelcomeClickListener(WelcomeScreenActivity welcomeScreenActivity, int i) {
        this.variant = i;
        this.activity = welcomeScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeScreenActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                // advance to the next page, or leave on the last one
                RecyclerView.Adapter adapter = ((ViewPager2) activity.bind.primaryView).getAdapter();
                // With no adapter attached, the click does nothing.
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    // Example: with 3 pages, a click on page 2 (3 - 1) opens the main screen,
                    // while a click on page 0 moves to page 1.
                    if (((ViewPager2) activity.bind.primaryView).getCurrentItem() == itemCount - 1) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // Finishing removes the welcome screen, so Back from the main screen does
                        // not return to it.
                        activity.finish();
                        return;
                    } else {
                        ViewPager2 viewPager2 = (ViewPager2) activity.bind.primaryView;
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                        return;
                    }
                }
                return;
            default:
                // Skips the remaining pages and leaves the same way as the last page does.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
        }
    }
}
