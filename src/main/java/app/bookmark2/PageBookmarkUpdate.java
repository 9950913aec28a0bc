/*
 * Runs one parameterized UPDATE that sets a page_bookmark row's title and updated_at, matched by
 * id, as a function applied to an SQLiteConnection. The statement is prepared, bound, stepped once
 * and closed, and the call returns Unit.
 */
package app.bookmark2;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PageBookmarkUpdate implements Function1 {

    public final String title;
    public final long updatedAt;
    public final long id;

    public PageBookmarkUpdate(long updatedAt, long id, String title) {
        this.title = title;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        String title = this.title;
        long updatedAt = this.updatedAt;
        long id = this.id;
        SQLiteStatement statement = sqlDatabase.prepare("UPDATE page_bookmark SET title = ?, updated_at = ? WHERE id = ?");
        try {
            if (title == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, title);
            }
            statement.bindLong(2, updatedAt);
            statement.bindLong(3, id);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // The finally block closes the statement even if binding or step throws, so a failed
            // update does not leave it open.
            statement.close();
        }
    }
}
