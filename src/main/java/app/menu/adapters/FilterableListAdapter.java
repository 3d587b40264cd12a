package app.menu.adapters;

import android.widget.Filterable;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * Subclasses have to supply getFilter to meet the Filterable contract.
 */
public abstract class FilterableListAdapter extends ListAdapter implements Filterable {
    public FilterableListAdapter(List list) {
        super(list);
    }
}
