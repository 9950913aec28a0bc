package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * If the "success" key is absent, it parses as false through the default constructor value.
 */
data class HubEnvelopeRemoteServers(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubRemoteServersData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
