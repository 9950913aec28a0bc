/*
 * Links a local user to one provider identity. linkIdentity retires the user's existing link for
 * that provider and any links for the same provider subject, then inserts a fresh active link.
 * Implementers supply the lookup, retire and insert steps.
 */
package app.bookmark2

import net.fenriria.app.database.HubUserIdentityLink

interface IdentityLinker {
    suspend fun findLink(userLocalId: Long, provider: String): HubUserIdentityLink?

    suspend fun retireLink(localId: Long)

    suspend fun retireSubjectLinks(provider: String, providerSubject: String)

    suspend fun insertLink(link: HubUserIdentityLink)

    suspend fun linkIdentity(userLocalId: Long, nowMs: Long, provider: String, providerSubject: String) {
        val oldLink = findLink(userLocalId, provider)
        // An existing link for this user and provider keeps its original link time
        val linkedAt = oldLink?.linkedAtEpochMs ?: nowMs
        oldLink?.let {
            retireLink(it.localId)
        }
        retireSubjectLinks(provider, providerSubject)
        // The new link passes localId 0 and no unionKey, and its update time is set to the call's
        // time.
        val link = HubUserIdentityLink(
            localId = 0L,
            hubLocalId = userLocalId,
            provider = provider,
            providerSubject = providerSubject,
            unionKey = null,
            status = "ACTIVE",
            linkedAtEpochMs = linkedAt,
            updatedAtEpochMs = nowMs,
        )
        insertLink(link)
    }
}
