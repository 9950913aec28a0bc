/*
 * Updates the reading progress stored in the work_catalog_favorite row matched by work_id: reading
 * index, page count, last book URL and timestamp. invoke takes the connection, prepares the
 * statement, binds five parameters in placeholder order, steps once and closes the statement in
 * finally.
 */
package app.bookmark2;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WorkCatalogFavoriteUpdate implements Function1 {

    public final int readingIndex;
    public final int pageCount;
    public final String lastBookUrl;
    public final long updatedAt;
    public final String workId;

    /**
     * The parameter order (updatedAt, lastBookUrl, workId, readingIndex, pageCount) differs from
     * the field order; swapping the two String arguments still compiles but targets the wrong row.
     */
    public WorkCatalogFavoriteUpdate(long updatedAt, String lastBookUrl, String workId, int readingIndex, int pageCount) {
        this.readingIndex = readingIndex;
        this.pageCount = pageCount;
        this.lastBookUrl = lastBookUrl;
        this.updatedAt = updatedAt;
        this.workId = workId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        int readingIndex = this.readingIndex;
        int pageCount = this.pageCount;
        long updatedAt = this.updatedAt;
        String lastBookUrl = this.lastBookUrl;
        String workId = this.workId;
        SQLiteStatement statement = sqlDatabase.prepare("\n        UPDATE work_catalog_favorite\n        SET reading_index = ?,\n            page_count = ?,\n            last_book_url = ?,\n            updated_at = ?\n        WHERE work_id = ?\n        ");
        try {
            statement.bindLong(1, readingIndex);
            statement.bindLong(2, pageCount);
            if (lastBookUrl == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, lastBookUrl);
            }
            statement.bindLong(4, updatedAt);
            // A null workId binds NULL, and WHERE work_id = NULL is never true in SQL, so the
            // update then matches no rows.
            if (workId == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, workId);
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
