/*
 * Names two kinds of recent item as enum constants with no data.
 */
package app.ui;

public enum RecentItemType {
    LAST_COMPANY,
    LAST_PRODUTO
}
