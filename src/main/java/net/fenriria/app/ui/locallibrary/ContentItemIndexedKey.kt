/*
 * Adapts a key lambda that takes both index and item into a function of index alone by looking up
 * items[index].
 */
package net.fenriria.app.ui.locallibrary

class ContentItemIndexedKey(
    private val key: (index: kotlin.Int, item: net.fenriria.app.model.FileObject) -> Any,
    private val items: kotlin.collections.List<net.fenriria.app.model.FileObject>
) : kotlin.Function1<kotlin.Int, kotlin.Any> {
    override operator fun invoke(index: Int): Any = key.invoke(index, items[index])
}
