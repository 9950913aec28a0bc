package app.bookmark2;

import net.fenriria.app.database.ComicTranslationPageRecord;

/**
 * opcode picks the statement: 0 deletes one page row, 1 reads one page row, and any other value
 * updates hub_comic.
 */
public final class ComicPageDbAction implements ij.c_2 {
    public final int opcode;
    public final int pageIndex;
    public final String comicKey;

    /**
     * This constructor fixes opcode 2, the hub_comic update, where pageIndex is bound as
     * local_book_id and comicKey as comic_id.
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
                // Bind positions are 1-based and follow the order of the question marks.
                c7.c_2 stmt = ((c7.a_2) obj).j0("DELETE FROM comic_translation_page WHERE comic_key = ? AND page_index = ?");
                try {
                    stmt.y(1, comicKey);
                    stmt.a(2, pageIndex);
                    stmt.e0();
                } finally {
                    // Closed in finally, so the statement is released even if binding or executing
                    // throws.
                    stmt.close();
                }
                break;
            }
            case 1: {
                String comicKey = this.comicKey;
                int pageIndex = this.pageIndex;
                c7.c_2 stmt = ((c7.a_2) obj)
                        .j0("\n        SELECT * FROM comic_translation_page\n        WHERE comic_key = ? AND page_index = ?\n        LIMIT 1\n        ");
                Object record = null;
                try {
                    stmt.y(1, comicKey);
                    stmt.a(2, pageIndex);
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    int _columnIndexOfComicKey = com.bumptech.glide.g_2.q(stmt, "comic_key");
                    int _columnIndexOfComicTitle = com.bumptech.glide.g_2.q(stmt, "comic_title");
                    int _columnIndexOfBookCoverKey = com.bumptech.glide.g_2.q(stmt, "book_cover_key");
                    int _columnIndexOfComicId = com.bumptech.glide.g_2.q(stmt, "comic_id");
                    int _columnIndexOfSourcePlatform = com.bumptech.glide.g_2.q(stmt, "source_platform");
                    int _columnIndexOfSourceId = com.bumptech.glide.g_2.q(stmt, "source_id");
                    int _columnIndexOfSourceUrl = com.bumptech.glide.g_2.q(stmt, "source_url");
                    int _columnIndexOfSourceLang = com.bumptech.glide.g_2.q(stmt, "source_lang");
                    int _columnIndexOfTargetLang = com.bumptech.glide.g_2.q(stmt, "target_lang");
                    int _columnIndexOfCoverImageUrl = com.bumptech.glide.g_2.q(stmt, "cover_image_url");
                    int _columnIndexOfCoverCacheFilename = com.bumptech.glide.g_2.q(stmt, "cover_cache_filename");
                    int _columnIndexOfPageIndex = com.bumptech.glide.g_2.q(stmt, "page_index");
                    int _columnIndexOfTaskId = com.bumptech.glide.g_2.q(stmt, "task_id");
                    int _columnIndexOfStatus = com.bumptech.glide.g_2.q(stmt, "status");
                    int _columnIndexOfTranslatedImageUrl = com.bumptech.glide.g_2.q(stmt, "translated_image_url");
                    int _columnIndexOfErrorMessage = com.bumptech.glide.g_2.q(stmt, "error_message");
                    int _columnIndexOfPreferShowTranslated = com.bumptech.glide.g_2.q(stmt, "prefer_show_translated");
                    int _columnIndexOfUpdatedAt = com.bumptech.glide.g_2.q(stmt, "updated_at");
                    // Only the first row is read; if no row matches, null is returned.
                    if (stmt.e0()) {
                        // Nullable columns map to null. page_index is narrowed to int, and any
                        // nonzero prefer_show_translated becomes true.
                        record = new ComicTranslationPageRecord(stmt.isNull(_columnIndexOfComicKey) ? null : stmt.S(_columnIndexOfComicKey), stmt.isNull(_columnIndexOfComicTitle) ? null : stmt.S(_columnIndexOfComicTitle), stmt.isNull(_columnIndexOfBookCoverKey) ? null : stmt.S(_columnIndexOfBookCoverKey), stmt.isNull(_columnIndexOfComicId) ? null : stmt.S(_columnIndexOfComicId), stmt.isNull(_columnIndexOfSourcePlatform) ? null : stmt.S(_columnIndexOfSourcePlatform), stmt.isNull(_columnIndexOfSourceId) ? null : stmt.S(_columnIndexOfSourceId), stmt.isNull(_columnIndexOfSourceUrl) ? null : stmt.S(_columnIndexOfSourceUrl), stmt.isNull(_columnIndexOfSourceLang) ? null : stmt.S(_columnIndexOfSourceLang), stmt.isNull(_columnIndexOfTargetLang) ? null : stmt.S(_columnIndexOfTargetLang), stmt.isNull(_columnIndexOfCoverImageUrl) ? null : stmt.S(_columnIndexOfCoverImageUrl), stmt.isNull(_columnIndexOfCoverCacheFilename) ? null : stmt.S(_columnIndexOfCoverCacheFilename), (int) stmt.getLong(_columnIndexOfPageIndex), stmt.isNull(_columnIndexOfTaskId) ? null : Long.valueOf(stmt.getLong(_columnIndexOfTaskId)), stmt.isNull(_columnIndexOfStatus) ? null : stmt.S(_columnIndexOfStatus), stmt.isNull(_columnIndexOfTranslatedImageUrl) ? null : stmt.S(_columnIndexOfTranslatedImageUrl), stmt.isNull(_columnIndexOfErrorMessage) ? null : stmt.S(_columnIndexOfErrorMessage), ((int) stmt.getLong(_columnIndexOfPreferShowTranslated)) != 0, stmt.getLong(_columnIndexOfUpdatedAt));
                    }
                } finally {
                    stmt.close();
                }
                return record;
            }
            default: {
                int pageIndex = this.pageIndex;
                c7.c_2 stmt = ((c7.a_2) obj).j0("UPDATE hub_comic SET local_book_id = ? WHERE comic_id = ?");
                try {
                    stmt.a(1, pageIndex);
                    String comicKey = this.comicKey;
                    // A null comicKey binds SQL NULL, and comic_id = NULL matches no row, so
                    // nothing is updated.
                    if (comicKey == null) {
                        stmt.d(2);
                    } else {
                        stmt.y(2, comicKey);
                    }
                    stmt.e0();
                } finally {
                    stmt.close();
                }
                break;
            }
        }
        // Opcodes 0 and 2 return this shared unit value; opcode 1 returned its record above.
        return ui.q.a;
    }

    /**
     * Argument order differs from the other constructor: key first, then index, then opcode.
     */
    public ComicPageDbAction(String str, int i, int i2) {
        this.opcode = i2;
        this.comicKey = str;
        this.pageIndex = i;
    }
}
