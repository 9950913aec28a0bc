/*
 * Room access to the book table. Suspend methods read or write once; getAllWithFlow re-emits the
 * whole list whenever the table changes, and insert replaces a conflicting row and returns the new
 * row id.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface BookDao {
    @Query("SELECT * FROM book")
    suspend fun getAll(): List<Book>

    @Query("SELECT * FROM book")
    fun getAllWithFlow(): Flow<List<Book>>

    /** Emits the table again only when its rows differ from the last emission. */
    fun getAllDistinctUntilChanged(): Flow<List<Book>> = getAllWithFlow().distinctUntilChanged()

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM book WHERE id = :id")
    suspend fun getById(id: Int): Book?

    @Query("SELECT * FROM book WHERE url = :url")
    suspend fun getByUrl(url: String): Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: Book): Long

    /**
     * Matches by primary key; a book with no matching row changes nothing.
     */
    @Update
    suspend fun update(book: Book)

    /**
     * Deletes by primary key; a missing row is not an error.
     */
    @Delete
    suspend fun delete(book: Book)
}
