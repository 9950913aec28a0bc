/*
 * Inserts or replaces the toast matching an upload's id, keeping one entry per upload in the
 * observable list.
 */
package net.fenriria.app.ui.upload

import androidx.compose.runtime.snapshots.SnapshotStateList

import net.fenriria.app.alnorex.AlnoRexServer

fun updateUploadToast(
        uploadToasts: SnapshotStateList<UploadToast>,
        progress: AlnoRexServer.UploadProgress,
        percent: Int
) {
    // A linear search by id; -1 means this upload has no toast yet.
    val existingIndex = uploadToasts.indexOfFirst { it.id == progress.id }
    if (existingIndex >= 0) {
        // Update existing toast
        val existing = uploadToasts[existingIndex]
        // Assigning a copy instead of mutating lets the snapshot list notify observers, and a null
        // file name keeps the earlier one.
        uploadToasts[existingIndex] =
                existing.copy(
                        sizeBytes = progress.totalBytes,
                        fileName = progress.fileName ?: existing.fileName,
                        progress = percent
                )
    } else {
        // Add new toast
        uploadToasts.add(
                UploadToast(
                        id = progress.id,
                        fileName = progress.fileName,
                        sizeBytes = progress.totalBytes,
                        progress = percent
                )
        )
    }
}
