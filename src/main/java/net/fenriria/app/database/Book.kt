/*
 * Defines the Room row for the book table and implements BookInterface. Every field has a default,
 * so Book() gives an empty, sealed, unread record. The id of 0 lets Room assign the key on insert.
 */
package net.fenriria.app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns with a defaultValue get an SQL default of 0 or the empty string, which fills rows
 * written without them.
 */
@Entity(tableName = "book")
data class Book(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    override var title: String = "",
    override var url: String = "",

    @ColumnInfo(name = "page_count")
    override var pageCount: Int = 0,

    @ColumnInfo(name = "reading_index")
    override var readingIndex: Int = 0,

    override var author: String? = null,

    override var bookmark: Boolean = false,

    override var width: Int = 0,

    override var height: Int = 0,

    override var status: String = BookStatus.Sealed.value,

    @ColumnInfo(name = "catalog_work_id")
    var catalogWorkId: String? = null,

    @ColumnInfo(name = "catalog_bound_at")
    var catalogBoundAt: Long? = null,

    @ColumnInfo(name = "last_read_at_epoch_ms", defaultValue = "0")
    var lastReadAtEpochMs: Long = 0L,

    @ColumnInfo(name = "total_read_seconds", defaultValue = "0")
    var totalReadSeconds: Long = 0L,

    @ColumnInfo(name = "progress_updated_at_epoch_ms", defaultValue = "0")
    var progressUpdatedAtEpochMs: Long = 0L,

    @ColumnInfo(name = "content_fingerprint", defaultValue = "")
    var contentFingerprint: String = "",
) : BookInterface {
    /**
     * Only delegates to the interface default, which throws IllegalArgumentException on an unknown
     * status string.
     */
    override fun statusValue(): BookStatus {
        return super.statusValue()
    }
}
