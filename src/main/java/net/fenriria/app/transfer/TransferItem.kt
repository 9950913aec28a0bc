/*
 * Immutable snapshot of one transfer's direction, byte progress, status and optional error text.
 */
package net.fenriria.app.transfer

data class TransferItem(
    val id: String,
    val kind: TransferKind,
    val fileName: String,
    val totalBytes: Long,
    val transferredBytes: Long,
    val status: TransferStatus,
    val errorMessage: String? = null,
)
