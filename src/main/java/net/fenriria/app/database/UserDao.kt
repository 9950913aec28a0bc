/*
 * Room DAO that saves a user, replacing any clashing row, and looks one up by account id.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Insert(
        onConflict = OnConflictStrategy.REPLACE,
    )
    suspend fun insert(user: User)

    /**
     * Returns null when no row has that accountId.
     */
    @Query("SELECT * FROM User WHERE accountId = :accountId")
    suspend fun findUser(accountId: Long) : User?
}
