/*
 * Runs one SQLite operation on the connection handed to invoke, picked by opcode: 0 deletes a
 * comic_translation_page row, 1 reads that row into a ComicTranslationPageRecord, and any other
 * value sets hub_comic.local_book_id. The same two fields, pageIndex and comicKey, feed the bound
 * parameters of every branch. Each branch prepares its own statement and closes it in a finally
 * block, so the statement is released even when binding or stepping throws.
 */
package app.bookmark2;

import net.fenriria.app.database.ComicTranslationPageRecord;

public final class ComicPageDbAction implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector read only by invoke; it is fixed at construction, so one instance always
     * performs the same operation.
     */
    public final int opcode;
    public final int pageIndex;
    public final String comicKey;

    /**
     * Sets opcode to 2, which falls to the default branch of invoke: pageIndex is bound as
     * local_book_id and comicKey as the comic_id to match.
     */
    public ComicPageDbAction(int pageIndex, String comicKey) {
        this.opcode = 2;
        this.pageIndex = pageIndex;
        this.comicKey = comicKey;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (opcode) {
            case 0: {
                String comicKey = this.comicKey;
                int pageIndex = this.pageIndex;
                // Deletes the row whose comic_key and page_index both match; parameters are
                // 1-based, so comicKey goes to position 1 and pageIndex to position 2.
                androidx.sqlite.SQLiteStatement stmt = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM comic_translation_page WHERE comic_key = ? AND page_index = ?");
                try {
                    stmt.bindText(1, comicKey);
                    stmt.bindLong(2, pageIndex);
                    // One step runs the DELETE; when no row matches, nothing is removed and no
                    // error is raised.
                    stmt.step();
                } finally {
                    stmt.close();
                }
                break;
            }
            case 1: {
                String comicKey = this.comicKey;
                int pageIndex = this.pageIndex;
                // LIMIT 1 caps the result at one row, so a single step below is enough.
                androidx.sqlite.SQLiteStatement stmt = ((androidx.sqlite.SQLiteConnection) obj)
                        .prepare("\n        SELECT * FROM comic_translation_page\n        WHERE comic_key = ? AND page_index = ?\n        LIMIT 1\n        ");
                // Stays null when no row matches, and null is then what invoke returns.
                Object record = null;
                try {
                    stmt.bindText(1, comicKey);
                    stmt.bindLong(2, pageIndex);
                    // All column positions are looked up by name before stepping;
                    // getColumnIndexOrThrow throws if any named column is absent from the SELECT *
                    // result.
                    int _columnIndexOfComicKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comic_key");
                    int _columnIndexOfComicTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comic_title");
                    int _columnIndexOfBookCoverKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "book_cover_key");
                    int _columnIndexOfComicId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "comic_id");
                    int _columnIndexOfSourcePlatform = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source_platform");
                    int _columnIndexOfSourceId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source_id");
                    int _columnIndexOfSourceUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source_url");
                    int _columnIndexOfSourceLang = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source_lang");
                    int _columnIndexOfTargetLang = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "target_lang");
                    int _columnIndexOfCoverImageUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cover_image_url");
                    int _columnIndexOfCoverCacheFilename = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cover_cache_filename");
                    int _columnIndexOfPageIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "page_index");
                    int _columnIndexOfTaskId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "task_id");
                    int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
                    int _columnIndexOfTranslatedImageUrl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "translated_image_url");
                    int _columnIndexOfErrorMessage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "error_message");
                    int _columnIndexOfPreferShowTranslated = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "prefer_show_translated");
                    int _columnIndexOfUpdatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated_at");
                    if (stmt.step()) {
                        // Nullable text columns and task_id are checked with isNull and become
                        // null, while page_index, prefer_show_translated and updated_at are read
                        // with no null check. prefer_show_translated becomes a boolean by a
                        // nonzero test, so a stored 1 gives true and 0 gives false; task_id is
                        // boxed as a Long.
                        record = new ComicTranslationPageRecord(stmt.isNull(_columnIndexOfComicKey) ? null : stmt.getText(_columnIndexOfComicKey), stmt.isNull(_columnIndexOfComicTitle) ? null : stmt.getText(_columnIndexOfComicTitle), stmt.isNull(_columnIndexOfBookCoverKey) ? null : stmt.getText(_columnIndexOfBookCoverKey), stmt.isNull(_columnIndexOfComicId) ? null : stmt.getText(_columnIndexOfComicId), stmt.isNull(_columnIndexOfSourcePlatform) ? null : stmt.getText(_columnIndexOfSourcePlatform), stmt.isNull(_columnIndexOfSourceId) ? null : stmt.getText(_columnIndexOfSourceId), stmt.isNull(_columnIndexOfSourceUrl) ? null : stmt.getText(_columnIndexOfSourceUrl), stmt.isNull(_columnIndexOfSourceLang) ? null : stmt.getText(_columnIndexOfSourceLang), stmt.isNull(_columnIndexOfTargetLang) ? null : stmt.getText(_columnIndexOfTargetLang), stmt.isNull(_columnIndexOfCoverImageUrl) ? null : stmt.getText(_columnIndexOfCoverImageUrl), stmt.isNull(_columnIndexOfCoverCacheFilename) ? null : stmt.getText(_columnIndexOfCoverCacheFilename), (int) stmt.getLong(_columnIndexOfPageIndex), stmt.isNull(_columnIndexOfTaskId) ? null : Long.valueOf(stmt.getLong(_columnIndexOfTaskId)), stmt.isNull(_columnIndexOfStatus) ? null : stmt.getText(_columnIndexOfStatus), stmt.isNull(_columnIndexOfTranslatedImageUrl) ? null : stmt.getText(_columnIndexOfTranslatedImageUrl), stmt.isNull(_columnIndexOfErrorMessage) ? null : stmt.getText(_columnIndexOfErrorMessage), ((int) stmt.getLong(_columnIndexOfPreferShowTranslated)) != 0, stmt.getLong(_columnIndexOfUpdatedAt));
                    }
                } finally {
                    stmt.close();
                }
                // Only this branch returns a value; the delete and update branches end with Unit.
                return record;
            }
            default: {
                int pageIndex = this.pageIndex;
                // pageIndex is written into local_book_id here, and comicKey selects the hub_comic
                // row by comic_id.
                androidx.sqlite.SQLiteStatement stmt = ((androidx.sqlite.SQLiteConnection) obj).prepare("UPDATE hub_comic SET local_book_id = ? WHERE comic_id = ?");
                try {
                    stmt.bindLong(1, pageIndex);
                    String comicKey = this.comicKey;
                    // A null comicKey binds SQL NULL, and comic_id = NULL is never true in SQL, so
                    // no row is updated.
                    if (comicKey == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, comicKey);
                    }
                    stmt.step();
                } finally {
                    stmt.close();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Takes opcode explicitly; comicKey comes first here, while the other constructor takes
     * pageIndex first.
     */
    public ComicPageDbAction(String comicKey, int pageIndex, int opcode) {
        this.opcode = opcode;
        this.comicKey = comicKey;
        this.pageIndex = pageIndex;
    }
}
