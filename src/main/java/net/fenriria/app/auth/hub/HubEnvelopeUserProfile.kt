/*
 * Gson maps a user-profile reply's success flag, profile data and error text; fields missing from
 * the JSON stay false or null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeUserProfile(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubAuthUserProfileDto? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
