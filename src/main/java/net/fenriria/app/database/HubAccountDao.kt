/*
 * Room queries and writes over hub_account rows, looked up by active flag, hub user id, local id
 * or email.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HubAccountDao {
    /**
     * Several rows may be active at once, so the one with the newest updatedAtEpochMs wins;
     * returns null when none is active.
     */
    @Query("SELECT * FROM hub_account WHERE isActive = 1 ORDER BY updatedAtEpochMs DESC LIMIT 1")
    suspend fun getActiveAccount(): HubAccount?

    @Query("SELECT * FROM hub_account WHERE hubUserId = :hubUserId LIMIT 1")
    suspend fun findByHubUserId(hubUserId: Long): HubAccount?

    @Query("SELECT * FROM hub_account WHERE localId = :localId LIMIT 1")
    suspend fun getAccountByLocalId(localId: Long): HubAccount?

    @Query("SELECT * FROM hub_account WHERE email = :email LIMIT 1")
    suspend fun findByEmail(email: String): HubAccount?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(account: HubAccount): Long

    /**
     * Rows are matched by the primary key localId, so pass a row that was read or inserted
     * earlier.
     */
    @Update
    suspend fun update(account: HubAccount)

    /**
     * Clears isActive on every row, leaving none active.
     */
    @Query("UPDATE hub_account SET isActive = 0")
    suspend fun deactivateAll()

    @Query("DELETE FROM hub_account WHERE localId = :localId")
    suspend fun deleteByLocalId(localId: Long)
}
