/*
 * Pairs a day key with its total seconds, defaulting to empty and zero.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingDailyStatAggregatedDto(
    @SerializedName("dayKey") val dayKey: String = "",
    @SerializedName("totalSeconds") val totalSeconds: Long = 0L
)
