/*
 * Gson wrapper for an optional server message that stays null when the field is absent.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubMessageData(
    @SerializedName("message") val message: String? = null,
)
