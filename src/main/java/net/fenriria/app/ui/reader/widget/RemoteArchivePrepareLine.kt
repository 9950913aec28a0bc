/*
 * Holds one progress line of remote archive preparation and whether that step finished.
 */
package net.fenriria.app.ui.reader.widget

data class RemoteArchivePrepareLine(
    val text: String,
    val completed: Boolean,
)
