package app.menu.adapters;

import android.widget.Filterable;

import recycler.DataAdapter;

import java.util.List;

/**
 * Subclasses have to supply getFilter to meet the Filterable contract.
 */
public abstract class FilterableListAdapter extends DataAdapter implements Filterable {
    public FilterableListAdapter(List list) {
        super(list);
    }
}
