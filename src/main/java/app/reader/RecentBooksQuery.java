/*
 * One function object with two behaviours selected by mode, where limit holds whatever number was
 * passed to the constructor. Built with only a number (mode 1), it takes a SqlDatabase and reads
 * up to that many books with a positive last-read time, newest first, turning each row into a
 * Book. Built with a PageState and a number (mode 0), it takes a PrefetchScope and schedules
 * prefetches for consecutive indices starting at that number. The SQL cursor is opened and closed
 * within a single call.
 */
package app.reader;

import app.lambda.PrefetchScope;

import com.bumptech.glide.g_2;

import app.function.c_2;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.database.Book;

import snapshot.SnapshotScopes;
import snapshot.StateSnapshot;

import sql.SqlCursor;
import sql.SqlDatabase;

public final class RecentBooksQuery implements c_2 {
    public final int mode;
    public final int limit;

    /**
     * Selects the database behaviour; limit becomes the bound value of the query's LIMIT
     * placeholder.
     */
    public RecentBooksQuery(int limit) {
        this.mode = 1;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.mode) {
            case 0:
                PrefetchScope scope = (PrefetchScope) p;
                // The current snapshot and its read observer, if there is a snapshot, are passed
                // to SnapshotScopes.restore before the scope's prefetch count is read.
                StateSnapshot snapshot = SnapshotScopes.current();
                c_2 previousObserver = snapshot != null ? snapshot.readObserver() : null;
                SnapshotScopes.restore(snapshot, SnapshotScopes.enterNonObservable(snapshot), previousObserver);
                int size = scope.prefetchCount;
                // An unset count (-1) falls back to two items.
                if (size == -1) {
                    size = 2;
                }
                // Example: limit 7 with an unset count schedules indices 7 and 8.
                for (int i = 0; i < size; i++) {
                    scope.schedulePrefetch(this.limit + i);
                }
                return ui.q.a;
            default:
                int limit = this.limit;
                // last_read_at_epoch_ms > 0 leaves out books that were never read, and the DESC
                // order puts the most recently read first.
                SqlCursor cursor = ((SqlDatabase) p).prepare("\n        SELECT * FROM book\n        WHERE last_read_at_epoch_ms > 0\n        ORDER BY last_read_at_epoch_ms DESC\n        LIMIT ?\n        ");
                try {
                    // Parameter 1 is the only placeholder, the LIMIT.
                    cursor.bindLong(1, limit);
                    // Each column position is computed once, before the loop, and reused for every
                    // row, so the reads never depend on where SELECT * places a column.
                    int columnIndex = g_2.q(cursor, "id");
                    int columnIndex2 = g_2.q(cursor, "title");
                    int columnIndex3 = g_2.q(cursor, "url");
                    int columnIndex4 = g_2.q(cursor, "page_count");
                    int columnIndex5 = g_2.q(cursor, "reading_index");
                    int columnIndex6 = g_2.q(cursor, "author");
                    int columnIndex7 = g_2.q(cursor, "bookmark");
                    int columnIndex8 = g_2.q(cursor, "width");
                    int columnIndex9 = g_2.q(cursor, "height");
                    int columnIndex10 = g_2.q(cursor, "status");
                    int columnIndex11 = g_2.q(cursor, "catalog_work_id");
                    int columnIndex12 = g_2.q(cursor, "catalog_bound_at");
                    int columnIndex13 = g_2.q(cursor, "last_read_at_epoch_ms");
                    int columnIndex14 = g_2.q(cursor, "total_read_seconds");
                    int columnIndex15 = g_2.q(cursor, "progress_updated_at_epoch_ms");
                    int columnIndex16 = g_2.q(cursor, "content_fingerprint");
                    List<Book> result = new ArrayList<>();
                    while (cursor.step()) {
                        long id = cursor.getLong(columnIndex);
                        // Text columns are checked with isNull before reading, so a SQL NULL
                        // becomes a Java null rather than a text value.
                        boolean isNull = cursor.isNull(columnIndex2);
                        String fingerprint = null;
                        String title = isNull ? null : cursor.getText(columnIndex2);
                        String url = cursor.isNull(columnIndex3) ? null : cursor.getText(columnIndex3);
                        // Numeric columns are read as long and narrowed by the int casts in the
                        // Book constructor call, so values beyond the int range wrap.
                        long pageCount = cursor.getLong(columnIndex4);
                        long readingIndex = cursor.getLong(columnIndex5);
                        String author = cursor.isNull(columnIndex6) ? null : cursor.getText(columnIndex6);
                        // Any non-zero stored flag, for example 2, maps to true; only 0 maps to
                        // false.
                        int bookmarkFlag = (int) cursor.getLong(columnIndex7);
                        boolean bookmark = true;
                        if (bookmarkFlag == 0) {
                            bookmark = false;
                        }
                        long width = cursor.getLong(columnIndex8);
                        long height = cursor.getLong(columnIndex9);
                        String status = cursor.isNull(columnIndex10) ? null : cursor.getText(columnIndex10);
                        String catalogWorkId = cursor.isNull(columnIndex11) ? null : cursor.getText(columnIndex11);
                        // catalog_bound_at is the only numeric column read into a boxed Long, so
                        // that a NULL stays null.
                        Long catalogBoundAt = cursor.isNull(columnIndex12) ? null : Long.valueOf(cursor.getLong(columnIndex12));
                        long lastReadAt = cursor.getLong(columnIndex13);
                        long totalReadSeconds = cursor.getLong(columnIndex14);
                        long progressUpdatedAt = cursor.getLong(columnIndex15);
                        // fingerprint starts as null before the row is read and is assigned only
                        // when the column has a value.
                        if (!cursor.isNull(columnIndex16)) {
                            fingerprint = cursor.getText(columnIndex16);
                        }
                        result.add(new Book((int) id, title, url, (int) pageCount, (int) readingIndex, author, bookmark, (int) width, (int) height, status, catalogWorkId, catalogBoundAt, lastReadAt, totalReadSeconds, progressUpdatedAt, fingerprint));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
        }
    }

    /**
     * Selects the prefetch behaviour; the PageState argument is not stored, and limit serves as
     * the first index to prefetch.
     */
    public RecentBooksQuery(PageState pageState, int limit) {
        this.mode = 0;
        this.limit = limit;
    }
}
