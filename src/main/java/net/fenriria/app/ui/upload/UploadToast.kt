/*
 * Immutable display state for one upload, keyed by its upload id.
 */
package net.fenriria.app.ui.upload

data class UploadToast(
        val id: Long,
        val fileName: String?,
        val sizeBytes: Long,
        val progress: Int // 0..100
)
