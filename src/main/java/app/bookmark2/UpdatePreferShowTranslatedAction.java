package app.bookmark2;

/**
 * Sets the display preference and timestamp for one page row, matched by comic key and page index.
 */
public final class UpdatePreferShowTranslatedAction implements ij.c_2 {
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
        c7.a_2 sqlDatabase = (c7.a_2) obj;
        // The boolean is stored as 1 or 0.
        int preferShowTranslated = this.preferShowTranslated ? 1 : 0;
        long updatedAt = this.updatedAt;
        int pageIndex = this.pageIndex;
        c7.c_2 state = sqlDatabase.j0("\n        UPDATE comic_translation_page \n        SET prefer_show_translated = ?, updated_at = ?\n        WHERE comic_key = ? AND page_index = ?\n        ");
        try {
            state.a(1, preferShowTranslated);
            state.a(2, updatedAt);
            String comicKey = this.comicKey;
            // A null comicKey binds SQL NULL, which matches no row under comic_key = ?.
            if (comicKey == null) {
                state.d(3);
            } else {
                state.y(3, comicKey);
            }
            state.a(4, pageIndex);
            state.e0();
        } finally {
            // Runs even when binding or executing throws.
            state.close();
        }
        return ui.q.a;
    }
}
