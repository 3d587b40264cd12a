package app.menu.adapters;

/**
 * Base of the store menu rows: a category header, a product or the empty row.
 */
public abstract class ListItem {
}
