package net.fenriria.app.auth.hub

/**
 * Holds the hub access token and the active local account id. clear() drops both together.
 */
interface HubAuthTokenStore {
    fun getAccessToken(): String?
    fun setAccessToken(token: String?)
    fun clear()

    /** 无则 null */
    fun getActiveHubAccountLocalId(): Long?

    fun setActiveHubAccountLocalId(localId: Long?)

    /** Writes the token and the active account id in one edit. */
    fun setAccessTokenAndActiveAccount(token: String?, localId: Long?)
}
