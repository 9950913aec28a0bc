/*
 * One range query over daily reading stats, returned oldest day first.
 */
package net.fenriria.app.database

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ReadingDailyStatDao {
    /** Day keys compare as text, so both bounds are inclusive "yyyy-MM-dd" keys. */
    @Query(
        """
        SELECT * FROM reading_daily_stat
        WHERE day_key >= :fromDayKey AND day_key <= :toDayKey
        ORDER BY day_key ASC
        """,
    )
    /**
     * Empty when no day falls in range, or when fromDayKey sorts after toDayKey.
     */
    suspend fun getReadingDailyStatsInRange(fromDayKey: String, toDayKey: String): List<ReadingDailyStatEntity>
}
