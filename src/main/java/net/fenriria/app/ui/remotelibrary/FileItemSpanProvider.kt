/*
 * Adapts a per-file span function to the index-based form a staggered grid expects. It looks up
 * the file in items by position.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import net.fenriria.app.model.FileObject

class FileItemSpanProvider(
    private val span: (FileObject) -> StaggeredGridItemSpan,
    private val items: List<FileObject>
) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan {
        return span(items[index])
    }
}
