package net.fenriria.app.database

/**
 * Defaults describe an empty, unread book; status stores the raw string rather than the BookStatus
 * object.
 */
data class Book(
    var id: Int = 0,
    override var title: String = "",
    override var url: String = "",

    override var pageCount: Int = 0,

    override var readingIndex: Int = 0,

    override var author: String? = null,

    override var bookmark: Boolean = false,

    override var width: Int = 0,

    override var height: Int = 0,

    override var status: String = BookStatus.Sealed.value,
) : BookInterface {
    /**
     * Delegates to the interface default, which throws on an unrecognised status string.
     */
    override fun statusValue(): BookStatus {
        return super.statusValue()
    }
}
