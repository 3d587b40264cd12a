package app.menu.adapters;

/**
 * Base of the review list rows: the company rating summary or one review.
 */
public abstract class ReviewListItemBase {
}
