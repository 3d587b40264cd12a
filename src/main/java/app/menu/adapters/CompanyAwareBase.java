package app.menu.adapters;

/**
 * Base of the home company list rows: the favourites header, a section title, a company or the
 * empty row.
 */
public abstract class CompanyAwareBase {
}
