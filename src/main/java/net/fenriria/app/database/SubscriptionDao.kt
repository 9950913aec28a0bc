/*
 * Room DAO that reads, writes and clears the subscription table, either as a one-shot list or as a
 * live stream.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionDao {
    /**
     * The Flow emits a fresh list whenever the subscription table changes.
     */
    @Query("SELECT * FROM subscription")
    fun getAllWithFlow(): Flow<List<Subscription>>

    @Query("SELECT * FROM subscription")
    suspend fun getAll(): List<Subscription>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subscription: Subscription)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subscriptions: List<Subscription>)

    /**
     * Deletes every row, so a later insertAll can rebuild the table from scratch.
     */
    @Query("DELETE FROM subscription")
    fun deleteAll()
}
