/*
 * Holds one device's seconds for a day key, plus updatedAt; missing JSON fields default to empty
 * or zero.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingDailyStatDto(
    @SerializedName("dayKey") val dayKey: String = "",
    @SerializedName("deviceId") val deviceId: String = "",
    @SerializedName("totalSeconds") val totalSeconds: Long = 0L,
    @SerializedName("updatedAt") val updatedAt: Long = 0L
)
