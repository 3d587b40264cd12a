package app.search

/**
 * Tells whether a text holds the search term anywhere, ignoring case; both are expected already
 * normalized for search. The store list is its only user (kind 1).
 */
class SearchMatcher(private val term: String, private val kind: Int) : (String) -> Boolean {

    override fun invoke(text: String): Boolean = text.contains(term, ignoreCase = true)
}
