/*
 * Turns a per-file key function into an index-based key lookup over items.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

internal class ContentListItemKey(
    private val key: (FileObject) -> Any,
    private val items: List<FileObject>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
