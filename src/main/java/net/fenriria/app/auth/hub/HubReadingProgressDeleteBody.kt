/*
 * Body carrying the single bookKey whose reading progress is deleted.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingProgressDeleteBody(
    @SerializedName("bookKey") val bookKey: String = ""
)
