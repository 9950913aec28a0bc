/*
 * Envelope for a reading-progress list reply; unlike the single-item envelope, its data holds
 * HubReadingProgressListData.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeReadingProgressList(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubReadingProgressListData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
