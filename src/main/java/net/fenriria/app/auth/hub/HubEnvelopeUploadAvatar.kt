/*
 * Gson maps an avatar-upload reply's success flag, upload result and error text; fields missing
 * from the JSON stay false or null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeUploadAvatar(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubUploadAvatarData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
