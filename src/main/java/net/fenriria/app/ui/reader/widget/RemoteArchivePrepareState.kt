/*
 * Holds an immutable snapshot of remote archive preparation; the defaults describe an inactive
 * state with no lines or errors.
 */
package net.fenriria.app.ui.reader.widget

data class RemoteArchivePrepareState(
    val active: Boolean = false,
    val lines: List<RemoteArchivePrepareLine> = emptyList(),
    val fatalError: String? = null,
    val failedStepLabel: String? = null,
    val openingFileName: String? = null,
)
