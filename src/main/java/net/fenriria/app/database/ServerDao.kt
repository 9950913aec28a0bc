/*
 * Room data-access interface for the server table. Rows can be fetched all at once, as a Flow, by
 * local id or by syncUuid. It also inserts, updates and deletes rows.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ServerDao {
    /**
     * The Flow emits the full list again whenever the table changes.
     */
    @Query("SELECT * FROM server")
    fun getAllWithFlow(): Flow<List<Server>>

    @Query("SELECT * FROM server")
    suspend fun getAll(): List<Server>

    /**
     * If several rows share the uuid, only one of them is returned. An empty uuid matches rows
     * whose syncUuid is unset.
     */
    @Query("SELECT * FROM server WHERE sync_uuid = :uuid LIMIT 1")
    suspend fun getBySyncUuid(uuid: String): Server?

    @Query("DELETE FROM server WHERE sync_uuid = :uuid")
    suspend fun deleteBySyncUuid(uuid: String)

    /**
     * The id is a Long here while the entity's key is an Int.
     */
    @Query("SELECT * FROM server WHERE id = :id")
    suspend fun get(id: Long): Server?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(server: Server): Long

    /**
     * Rows are matched by their primary key id.
     */
    @Update
    suspend fun update(vararg server: Server)

    /**
     * Returns how many rows were removed.
     */
    @Delete
    suspend fun delete(server: Array<out Server>): Int
}
