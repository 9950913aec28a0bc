/*
 * Envelope for a daily reading-stats list reply; data and errorMessage stay null unless the JSON
 * supplies them.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeReadingDailyStatsList(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubReadingDailyStatsListData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
