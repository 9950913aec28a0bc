/*
 * Formats the zip-precheck-done string resource with precheckMs and passes the result to the
 * reader view model as the last remote-prepare line.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.R
import net.fenriria.app.ui.reader.ReaderViewModel

internal fun updateZipPrecheckDoneLine(
    readerViewModel: ReaderViewModel,
    listContext: android.content.Context,
    precheckMs: Int
) {
    val line = listContext.getString(R.string.remote_archive_step_zip_precheck_done, precheckMs)
    readerViewModel.updateRemotePrepareLastLine(line, true)
}
