/*
 * Wraps per-day totals under items, which stays null when absent.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingDailyStatsListData(
    @SerializedName("items") val items: List<HubReadingDailyStatAggregatedDto>? = null
)
