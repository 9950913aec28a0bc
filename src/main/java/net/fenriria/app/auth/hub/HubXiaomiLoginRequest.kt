/*
 * Gson-mapped login request body: code is required; state and nonce default to null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubXiaomiLoginRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("nonce")
    val nonce: String? = null,
)
