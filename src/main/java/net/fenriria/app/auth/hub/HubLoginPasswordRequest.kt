/*
 * Email and password pair that Gson serializes under matching JSON keys.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubLoginPasswordRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
)
