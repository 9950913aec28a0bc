/*
 * Gson request body that carries the current password and the password that replaces it.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubChangePasswordRequest(
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String,
)
