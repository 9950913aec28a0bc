/*
 * Adapts a per-file content-type function into an index-based one by looking up items[index].
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject

internal class ContentListItemContentType(
    private val contentType: (FileObject) -> Any?,
    private val items: List<FileObject>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
