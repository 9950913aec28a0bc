/*
 * Gson model of a push registration reply, where each field stays null when its JSON key is
 * missing.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubPushRegisterData(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("client") val client: String? = null
)
