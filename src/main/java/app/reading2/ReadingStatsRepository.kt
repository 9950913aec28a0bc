/*
 * Keeps each book's reading time on its Book row and per-day totals in daily stat rows, and builds
 * weekly summaries and recent-book lists from them. Day keys are ISO local dates in the system
 * default zone, so the writes and the weekly reads agree on which day a timestamp falls in.
 * updateBookProgress is the write path: it updates the book, then passes the same timestamp and
 * delta to recordDailyReading. Database work goes through runInTransaction on the AppDatabase_Impl
 * taken from the injected holders.
 */
package app.reading2

import app.bookmark2.BookDao
import app.bookmark2.RemoteRequestAction
import app.bookmark2.SwitchLambda
import app.bookmark2.TaggedHolder
import app.database.query.DatabaseQueries
import app.database.query.WeekdaySequenceMapper
import app.database.runInTransaction
import app.hub.SwitchBackdropFunction
import app.links.serverNameOf
import app.mappers.MapperArity
import app.predicates.PinFormatter
import app.reader.RecentBooksQuery
import app.sequences.FlattenSequence
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import net.fenriria.app.auth.hub.ReadingProgressBookKey
import net.fenriria.app.database.AppDatabase_Impl
import net.fenriria.app.database.Book
import net.fenriria.app.database.ReadingDailyStatEntity

internal class ReadingStatsRepository(
    private val bookDao: BookDao,
    private val database: TaggedHolder,
) {
    /**
     * Read once at construction, so a later change of the device zone does not move day boundaries
     * for this instance.
     */
    private val zone: ZoneId = ZoneId.systemDefault()
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    /**
     * Indexed by DayOfWeek.value minus one, so Monday (1) maps to index 0 and Sunday (7) to index
     * 6.
     */
    private val weekdayLabels: List<String> = listOf("一", "二", "三", "四", "五", "六", "日")

    suspend fun recordDailyReading(
        timestampMs: Long,
        deltaSeconds: Long,
    ) {
        val roomDatabase = database.db as AppDatabase_Impl
        // Turns the timestamp into the yyyy-MM-dd key of its local day, and the same key is used
        // both for the lookup and for the write.
        val dayKey = Instant.ofEpochMilli(timestampMs)
            .atZone(zone)
            .toLocalDate()
            .format(dateFormatter)
        // Queries the range from dayKey to dayKey, so only this day, and gives null when the day
        // has no row yet.
        val existing = roomDatabase.runInTransaction(
            RemoteRequestAction(dayKey, dayKey, 1),
            true,
            false,
        ).firstOrNull()
        // Adds to the stored total, starting at zero for a new day: 600 stored seconds plus a 45
        // second delta writes 645.
        val nextSeconds = (existing?.totalSeconds ?: 0L) + deltaSeconds
        roomDatabase.runInTransaction(
            SwitchLambda(
                database,
                ReadingDailyStatEntity(
                    nextSeconds,
                    timestampMs,
                    dayKey,
                ),
                3,
            ),
            false,
            true,
        )
    }

    /**
     * Runs the DatabaseQueries action first, then resets the reading fields of every book.
     */
    suspend fun clearBookTimers() {
        (database.db as AppDatabase_Impl).runInTransaction(
            DatabaseQueries(14),
            false,
            true,
        )
        // Books whose three fields are already zero are skipped, so only changed rows are written.
        bookDao.getAllBooks()
            .forEach { book ->
                if (
                    book.lastReadEpochMs != 0L ||
                    book.totalReadSeconds != 0L ||
                    book.readingUpdatedAtEpochMs != 0L
                ) {
                    book.lastReadEpochMs = 0L
                    book.totalReadSeconds = 0L
                    book.readingUpdatedAtEpochMs = 0L
                    bookDao.updateBooks(book)
                }
            }
    }

    suspend fun loadWeeklyStats(
        localMinutesOverride: Map<String, Long>?,
    ): ReadingOverviewStats {
        val today = LocalDate.now(zone)
        // Going back six days and counting today gives seven days, so if today is a Sunday the
        // window starts on the Monday before.
        val firstDay = today.minusDays(6)
        val firstKey = firstDay.format(dateFormatter)
        val lastKey = today.format(dateFormatter)
        val records = (database.db as AppDatabase_Impl).runInTransaction(
            RemoteRequestAction(firstKey, lastKey, 1),
            true,
            false,
        )
            .associateBy { it.dayKey }
        val days = (0..6).map { offset ->
            val date = firstDay.plusDays(offset.toLong())
            val key = date.format(dateFormatter)
            // Values from the override map take precedence over the stored daily stats.
            val totalSeconds = localMinutesOverride?.get(key) ?: records[key]?.totalSeconds ?: 0L
            DailyReadingMinutes(
                key,
                (totalSeconds / 60L).toInt(),
                weekdayLabels[date.dayOfWeek.value - 1],
                date == today,
            )
        }
        val todayKey = today.format(dateFormatter)
        val todaySeconds = localMinutesOverride?.get(todayKey) ?: records[todayKey]?.totalSeconds ?: 0L
        var sevenDaySeconds = 0L
        for (day in days) {
            // Rebuilds seconds from the truncated minutes, so 125 stored seconds counts as 120
            // here, while todaySeconds keeps the exact value.
            sevenDaySeconds += day.minutes * 60L
        }
        // Passes local midnight of firstDay as epoch milliseconds. The result is read as a Number
        // and narrowed to Int.
        val booksRead = (bookDao.db as AppDatabase_Impl).runInTransaction(
            SwitchBackdropFunction(
                firstDay.atStartOfDay(zone).toInstant().toEpochMilli(),
                11,
            ),
            true,
            false,
        ) as Number
        return ReadingOverviewStats(
            todaySeconds,
            sevenDaySeconds,
            booksRead.toInt(),
            days,
        )
    }

    suspend fun loadBookList(limit: Int): List<RecentReadingItem> {
        val books = (bookDao.db as AppDatabase_Impl)
            .runInTransaction(RecentBooksQuery(limit), true, false)
        return books.map { book ->
            RecentReadingItem(
                book.id,
                "",
                book.title,
                book.url,
                serverNameOf(book.url),
                book.lastReadEpochMs,
                book.readingIndex,
                book.pageCount,
                book.url.takeUnless { it.isBlank() },
                null,
                true,
                true,
                ReadingProgressBookKey.protocolTypeOf(book.url),
                null,
            )
        }
    }

    suspend fun observeBookProgress(
        orderedKeys: List<String?>,
        servers: List<String>,
        keep: String,
        limit: Int,
    ): List<RecentReadingItem> {
        val books = bookDao.getAllBooks()
        // Keys each book by its progress key for the given servers, and on a duplicate key the
        // last book wins.
        val bookMap = books.associateBy { book ->
            ReadingProgressBookKey.forBook(book, servers)
        }
        val filtered = orderedKeys
            .asSequence()
            .filter(PinFormatter(2))
        // take(limit) runs before the mapping, so at most limit elements reach
        // WeekdaySequenceMapper.
        return FlattenSequence(filtered, MapperArity(3), 3)
            .take(limit)
            .map(WeekdaySequenceMapper(bookMap, keep, books, 8))
            .toList()
    }

    suspend fun updateBookProgress(
        bookId: Int,
        deltaSeconds: Long,
    ) {
        // Sessions shorter than 30 seconds are not recorded.
        if (bookId <= 0 || deltaSeconds < 30L) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // An unknown id returns without writing anything, either to the book or to the daily
        // stats.
        val book: Book = bookDao.getBookById(bookId) ?: return
        book.lastReadEpochMs = currentTime
        val totalSeconds = book.totalReadSeconds + deltaSeconds
        // Clamps the new total at zero.
        book.totalReadSeconds = totalSeconds.coerceAtLeast(0L)
        book.readingUpdatedAtEpochMs = currentTime
        bookDao.updateBooks(book)
        // Uses the same currentTime as the book fields, so the daily row lands on the same local
        // day as lastReadEpochMs.
        recordDailyReading(currentTime, deltaSeconds)
    }
}
