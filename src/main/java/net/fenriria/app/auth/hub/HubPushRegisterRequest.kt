package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * Channel and token are required; client is always sent, defaulting to "fenriria-android".
 */
data class HubPushRegisterRequest(
    @SerializedName("channel") val channel: String,
    @SerializedName("token") val token: String,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("client") val client: String = "fenriria-android"
)
