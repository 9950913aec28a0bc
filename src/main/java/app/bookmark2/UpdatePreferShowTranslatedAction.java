/*
 * Sets prefer_show_translated and updated_at on the comic_translation_page row matching comicKey
 * and pageIndex, through the connection passed to invoke, and returns Unit. The statement is
 * closed in a finally block, so it is released even if binding or stepping throws.
 */
package app.bookmark2;

public final class UpdatePreferShowTranslatedAction implements kotlin.jvm.functions.Function1 {
    public final boolean preferShowTranslated;
    public final long updatedAt;
    public final String comicKey;
    public final int pageIndex;

    public UpdatePreferShowTranslatedAction(int pageIndex, long updatedAt, boolean preferShowTranslated, String comicKey) {
        this.preferShowTranslated = preferShowTranslated;
        this.updatedAt = updatedAt;
        this.comicKey = comicKey;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection sqlDatabase = (androidx.sqlite.SQLiteConnection) obj;
        // The flag is stored as an integer, 1 for true and 0 for false.
        int preferShowTranslated = this.preferShowTranslated ? 1 : 0;
        long updatedAt = this.updatedAt;
        int pageIndex = this.pageIndex;
        androidx.sqlite.SQLiteStatement state = sqlDatabase.prepare("\n        UPDATE comic_translation_page \n        SET prefer_show_translated = ?, updated_at = ?\n        WHERE comic_key = ? AND page_index = ?\n        ");
        try {
            state.bindLong(1, preferShowTranslated);
            state.bindLong(2, updatedAt);
            String comicKey = this.comicKey;
            // A null comicKey binds SQL NULL, which never equals anything, so no row changes.
            if (comicKey == null) {
                state.bindNull(3);
            } else {
                state.bindText(3, comicKey);
            }
            state.bindLong(4, pageIndex);
            state.step();
        } finally {
            state.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
