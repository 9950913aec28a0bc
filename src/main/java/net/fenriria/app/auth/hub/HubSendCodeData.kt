/*
 * Gson payload of the send-code response, holding an optional server message.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubSendCodeData(
    @SerializedName("message") val message: String? = null,
)
