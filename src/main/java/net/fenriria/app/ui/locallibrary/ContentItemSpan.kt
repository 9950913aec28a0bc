/*
 * Lets a lambda that picks a staggered-grid span for each item be called by index: invoking it
 * looks up items[index] and returns that lambda's span.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class ContentItemSpan(
    private val span: (item: net.fenriria.app.model.FileObject) -> androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan,
    private val items: kotlin.collections.List<net.fenriria.app.model.FileObject>
) : kotlin.Function1<kotlin.Int, androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan> {
    override operator fun invoke(index: Int): StaggeredGridItemSpan = span.invoke(items[index])
}
