package net.fenriria.app.ui.home

/** Default content type of the server list items: none. */
internal object ServerItemsContentType : Function1<Any?, Any?> {
    /**
     * Every item maps to null, so all rows share one content type.
     */
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
