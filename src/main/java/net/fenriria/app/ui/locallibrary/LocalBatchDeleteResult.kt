/*
 * Pairs a count of deleted items with a count of failed ones.
 */
package net.fenriria.app.ui.locallibrary

data class LocalBatchDeleteResult(
    val deleted: Int,
    val failed: Int,
)
