/*
 * Pairs total and used byte counts and derives a used fraction clamped to 0..1.
 */
package net.fenriria.app.ui.network

import kotlin.ranges.coerceIn

data class ServerStorageUsage(
    val totalBytes: Long,
    val usedBytes: Long
) {
    val usedProgress: Float
        get() {
            // A zero or negative total yields 0 instead of dividing.
            if (totalBytes <= 0L) return 0f
            return (usedBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
        }
}
