package app.menu.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of one weekday of the opening hours (item_horario): the day, the closed label, the
 * morning and afternoon hours and the row that holds them.
 */
public final class OpeningHoursBinding {
    public final RelativeLayout root;
    public final TextView diaTextView;
    public final TextView statusLabel;
    public final TextView primary;
    public final TextView secondary;
    public final LinearLayout tertiary;

    public OpeningHoursBinding(RelativeLayout root, TextView diaTextView, TextView statusLabel, TextView primary, TextView secondary, LinearLayout tertiary) {
        this.root = root;
        this.diaTextView = diaTextView;
        this.statusLabel = statusLabel;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
