/*
 * Gson request body that carries a verification code and the new password to set.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubChangePasswordByCodeRequest(
    @SerializedName("verificationCode") val verificationCode: String,
    @SerializedName("newPassword") val newPassword: String,
)
