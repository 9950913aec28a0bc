/*
 * Request body sending per-device day stats under items, empty by default.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingDailyStatsSyncBody(
    @SerializedName("items") val items: List<HubReadingDailyStatDto> = emptyList()
)
