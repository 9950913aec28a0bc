/*
 * Gson fills this avatar upload response; a missing url or message stays null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubUploadAvatarData(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("message")
    val message: String? = null,
)
