/*
 * Single shared marker item for the purchase list's empty-state row.
 */
package app.menu.adapters;

public final class EmptyListItem extends ListItem {
    public static final EmptyListItem INSTANCE = new EmptyListItem();
}
