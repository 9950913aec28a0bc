/*
 * Holds one BookPage entry with its sizes and download progress, and is made Parcelable by the
 * Parcelize plugin. total and downloaded have no defaults, so every caller must supply them.
 */
package net.fenriria.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchivePage(
    override val index: Int,
    override val simpleName: String = "",
    override val fileName: String = "",
    override var url: String = "",
    override val size: Long = 0,
    override val compressedSize: Long = 0,
    override var total: Long,
    override var downloaded: Long,
    override var status: String = BookPageStatus.Initialized.value,
    override var message: String = "",
    var indexInArray: Int = 0,
    var allImageSize: Long = 0,
    var allCachedSize: Long = 0
) : BookPage, Parcelable
