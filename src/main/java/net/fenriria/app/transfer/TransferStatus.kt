/*
 * States a transfer can report, including paused, completed and failed outcomes.
 */
package net.fenriria.app.transfer

enum class TransferStatus {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
}
