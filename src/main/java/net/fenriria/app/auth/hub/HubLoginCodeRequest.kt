/*
 * Gson request body pairing an email address with its login code.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubLoginCodeRequest(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
)
