/*
 * Room access to links between a hub account, keyed by hubLocalId, and outside identity providers.
 * replaceProviderBinding combines the lookup, deletes and insert inside one transaction, so a
 * failing insert rolls back its deletes.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HubUserIdentityLinkDao {
    /**
     * Without ORDER BY, LIMIT 1 returns any one row if several match.
     */
    @Query("SELECT * FROM hub_user_identity_link WHERE hubLocalId = :hubLocalId AND provider = :provider LIMIT 1")
    suspend fun findByHubAndProvider(hubLocalId: Long, provider: String): HubUserIdentityLink?

    @Query("SELECT * FROM hub_user_identity_link WHERE hubLocalId = :hubLocalId AND status = :status")
    suspend fun listByHubLocalId(hubLocalId: Long, status: String): List<HubUserIdentityLink>

    /**
     * ABORT makes a conflicting row throw instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(link: HubUserIdentityLink): Long

    @Query("DELETE FROM hub_user_identity_link WHERE localId = :localId")
    suspend fun deleteByLocalId(localId: Long)

    @Query("DELETE FROM hub_user_identity_link WHERE hubLocalId = :hubLocalId AND provider = :provider")
    suspend fun deleteByHubAndProvider(hubLocalId: Long, provider: String)

    /**
     * Matches across all accounts, not one hubLocalId.
     */
    @Query("DELETE FROM hub_user_identity_link WHERE provider = :provider AND providerSubject = :providerSubject")
    suspend fun deleteByProviderSubject(provider: String, providerSubject: String)

    @Query("DELETE FROM hub_user_identity_link WHERE hubLocalId = :hubLocalId")
    suspend fun deleteAllForHubLocalId(hubLocalId: Long)

    /**
     * Replaces the account's link for this provider with a new ACTIVE one. The old link's time is
     * carried over; any link of another account to the same subject is removed first.
     */
    @Transaction
    suspend fun replaceProviderBinding(
        hubLocalId: Long,
        provider: String,
        providerSubject: String,
        unionKey: String?,
        nowMs: Long,
    ) {
        // Read before any delete so the old link's time can be kept.
        val old = findByHubAndProvider(hubLocalId, provider)
        // With no old link linkedAt is nowMs; with one linked at 1000 and nowMs 5000, the new row
        // keeps 1000 and sets updated to 5000.
        val linkedAt = old?.linkedAtEpochMs ?: nowMs
        old?.let { deleteByLocalId(it.localId) }
        // Clears this subject from every account, including this one, so after the insert exactly
        // one row links it.
        deleteByProviderSubject(provider, providerSubject)
        // If this insert throws, the transaction also undoes both deletes above.
        insert(
            HubUserIdentityLink(
                hubLocalId = hubLocalId,
                provider = provider,
                providerSubject = providerSubject,
                unionKey = unionKey,
                status = "ACTIVE",
                linkedAtEpochMs = linkedAt,
                updatedAtEpochMs = nowMs,
            ),
        )
    }
}
