/*
 * Gson payload of the hub's remote server list; an absent field leaves servers null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubRemoteServersData(
    @SerializedName("servers") val servers: List<HubRemoteServerEntryDto>? = null,
)
