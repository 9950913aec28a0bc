/*
 * Distinguishes a transfer's direction: sending a file versus receiving one.
 */
package net.fenriria.app.transfer

enum class TransferKind {
    UPLOAD,
    DOWNLOAD,
}
