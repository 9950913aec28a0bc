/*
 * Gson model of a token response: token, user, new-user and email-verification flags, and email;
 * every field defaults to null, so absent keys stay null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubAuthTokenData(
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: HubAuthUserDto? = null,
    @field:SerializedName("isNewUser") val isNewUser: Boolean? = null,
    @field:SerializedName("needsEmailVerification")
    val needsEmailVerification: Boolean? = null,
    @field:SerializedName("email") val email: String? = null,
)
