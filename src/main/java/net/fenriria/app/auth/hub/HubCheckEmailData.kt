/*
 * Gson response data reporting whether an email exists; if the field is absent, it reads false.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubCheckEmailData(
    @SerializedName("exists") val exists: Boolean = false,
)
