/*
 * Turns a per-item key lambda into an index-based function by passing items[index] to it.
 */
package net.fenriria.app.ui.locallibrary

class ContentItemKey(
    private val key: (item: net.fenriria.app.model.FileObject) -> Any,
    private val items: kotlin.collections.List<net.fenriria.app.model.FileObject>
) : kotlin.Function1<kotlin.Int, kotlin.Any> {
    override operator fun invoke(index: Int): Any = key.invoke(items[index])
}
