package ui

/**
 * One welcome page (ProfilePagerAdapter mode 1, MessageFragment): an image, a title, a message and a
 * second message under it, on a background drawable.
 */
class RalsaNoScreenItem(
    @JvmField val imageId: Int,
    @JvmField val background: Int,
    @JvmField val message: String,
    @JvmField val subMessage: String,
    @JvmField val title: String
) {
    /**
     * A page without a second message. [omitted] marks the arguments left out, as the callers pass it:
     * 4 the second message, 2 the message (then null), so 4 keeps the message and 6 leaves it out.
     */
    constructor(imageId: Int, message: String?, title: String, background: Int, omitted: Int) :
        this(imageId, background, if ((omitted and 2) != 0) "" else message!!, "", title)
}
