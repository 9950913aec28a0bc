/*
 * Gson request body for email and password. Gson leaves out a null verificationCode unless set to
 * serialize nulls.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubRegisterRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("verificationCode") val verificationCode: String? = null
)
