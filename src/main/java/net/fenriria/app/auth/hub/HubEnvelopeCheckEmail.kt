package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * data may be null even here, so check success and data before reading exists.
 */
data class HubEnvelopeCheckEmail(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubCheckEmailData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
