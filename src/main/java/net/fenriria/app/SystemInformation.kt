/*
 * Two disk volume figures, each defaulting to zero when omitted.
 */
package net.fenriria.app

data class SystemInformation(
    val internalDiskVolume: Long = 0,
    val internalAvailableVolume: Long = 0
)
