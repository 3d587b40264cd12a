/*
 * Abstract list-backed ItemListAdapter that also declares Filterable, so subclasses must provide
 * getFilter.
 */
package app.menu.adapters;

import android.widget.Filterable;

import java.util.List;

public abstract class FilterableListAdapter extends ItemListAdapter implements Filterable {
    public FilterableListAdapter(List list) {
        super(list);
    }
}
