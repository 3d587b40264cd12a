/*
 * Top header row for view type 0, carrying its own list of entries.
 */
package app.menu.adapters;

import java.util.List;

public final class HeaderItem extends CompanyAwareBase {
    public final List items;

    public HeaderItem(List list) {
        this.items = list;
    }
}
