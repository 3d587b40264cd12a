package app.listeners;

import android.os.Parcelable;
import android.view.View;

/**
 * Receives the clicks of an ItemHolder row with its position and bound item.
 */
public interface ItemActionListener {
    void onItemAction(View view, int position, Parcelable item);
}
