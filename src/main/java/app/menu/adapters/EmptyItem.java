/*
 * Placeholder row built for view type 3, shared through a single INSTANCE.
 */
package app.menu.adapters;

public final class EmptyItem extends CompanyAwareBase {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
