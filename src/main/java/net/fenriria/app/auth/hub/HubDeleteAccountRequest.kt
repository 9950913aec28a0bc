package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * Built with no arguments, this sends confirm=false, so confirm=true must be passed explicitly.
 */
data class HubDeleteAccountRequest(
    @SerializedName("confirm") val confirm: Boolean = false,
)
