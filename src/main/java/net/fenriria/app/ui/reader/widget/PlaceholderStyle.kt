/*
 * Describes a page's placeholder as one of three styles, each with its own background colour. The
 * two waiting styles carry a page number, and the error style carries the failure and an optional
 * retry.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.ui.graphics.Color

/** What a page shows while it is not ready: waiting, loading with progress, or failed. */
sealed class PlaceholderStyle(val backgroundColor: Color) {
    /** Waiting for page [index] (1-based). */
    class Activity(index: Int) : PlaceholderStyle(Color(0xFF202124)) {
        val pageNumber: Int = index
    }

    /** Page [index] (1-based) loading, [progress] from 0 to 1. */
    class Progress(index: Int, val progress: Float) : PlaceholderStyle(Color(0xFF202124)) {
        val pageNumber: Int = index
    }

    /** A failed page; [onRetry] offers to load it again. */
    class Error(val exception: Throwable, val onRetry: (() -> Unit)? = null) : PlaceholderStyle(Color(0xFF2B1B1B))
}
