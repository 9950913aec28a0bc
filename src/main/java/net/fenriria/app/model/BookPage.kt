/*
 * One page of a book: fixed identity and size fields, plus progress and status fields that callers
 * update in place.
 */
package net.fenriria.app.model

import android.os.Parcelable
import java.io.Serializable

/**
 * Both Parcelable and Serializable, so implementations must keep every field writable by both
 * mechanisms.
 */
interface BookPage : Parcelable, Serializable {
    val index: Int
    val simpleName: String
    val fileName: String
    val url: String
    val size: Long
    val compressedSize: Long
    /**
     * Mutable, unlike the size fields, so download progress can change after creation.
     */
    var total: Long
    var downloaded: Long
    var status: String
    var message: String
}
