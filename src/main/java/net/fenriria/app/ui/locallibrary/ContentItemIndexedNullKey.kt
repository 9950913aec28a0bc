package net.fenriria.app.ui.locallibrary

/**
 * Always returns null, yet an index outside items still throws.
 */
class ContentItemIndexedNullKey(
    private val items: kotlin.collections.List<net.fenriria.app.model.FileObject>
) : kotlin.Function1<kotlin.Int, Nothing?> {
    override operator fun invoke(index: Int): Nothing? {
      // Only reads the item; no content type is given
      items[index]
      return null
    }
}
