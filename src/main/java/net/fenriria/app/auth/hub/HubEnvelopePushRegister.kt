/*
 * Wraps a push-register reply for Gson; a missing key leaves success false and the other fields
 * null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopePushRegister(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubPushRegisterData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
