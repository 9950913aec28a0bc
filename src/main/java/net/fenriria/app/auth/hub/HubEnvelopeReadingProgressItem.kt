/*
 * Envelope holding one HubReadingProgressDto from a reading-progress reply; success stays false if
 * the JSON omits it.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeReadingProgressItem(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubReadingProgressDto? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
