/*
 * Runs one of two Room queries on hub_user_identity_link for a fixed hubLocalId and provider,
 * chosen by the class id given at construction. Id 0 deletes the matching links and returns Unit;
 * any other id fetches at most one matching row as a HubUserIdentityLink, or null. The caller
 * hands a SQLiteConnection to invoke. Each branch prepares its own statement, binds hubLocalId and
 * then provider, and closes the statement on both the normal and the failing path.
 */
package app.bookmark2;

import net.fenriria.app.database.HubUserIdentityLink;

public final class IdentityLinkQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke; only 0 is special, and every other value means the select.
     */
    public final int $r8$classId;
    public final long $hubLocalId;
    public final String $provider;

    public IdentityLinkQuery(int classId, long hubLocalId, String provider) {
        this.$r8$classId = classId;
        this.$hubLocalId = hubLocalId;
        this.$provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    androidx.sqlite.SQLiteStatement prepare = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM hub_user_identity_link WHERE hubLocalId = ? AND provider = ?");
                    try {
                        prepare.bindLong(1, this.$hubLocalId);
                        String provider = this.$provider;
                        // A null provider is bound as SQL NULL, and provider = NULL is never true
                        // in SQL, so the delete then removes nothing.
                        if (provider == null) {
                            prepare.bindNull(2);
                        } else {
                            prepare.bindText(2, provider);
                        }
                        prepare.step();
                    } catch (Throwable th) {
                        prepare.close();
                        throw th;
                    }
                    prepare.close();
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    // Because of LIMIT 1, only the first matching row is read even if several rows
                    // share the same hubLocalId and provider.
                    androidx.sqlite.SQLiteStatement prepare2 = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM hub_user_identity_link WHERE hubLocalId = ? AND provider = ? LIMIT 1");
                    HubUserIdentityLink hubUserIdentityLink = null;
                    try {
                        prepare2.bindLong(1, this.$hubLocalId);
                        String provider = this.$provider;
                        // As in the delete, a null provider matches no rows, so the result is
                        // null.
                        if (provider == null) {
                            prepare2.bindNull(2);
                        } else {
                            prepare2.bindText(2, provider);
                        }
                        // Column positions are resolved by name before stepping, so a renamed or
                        // missing column throws instead of reading the wrong data.
                        int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "localId");
                        int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "hubLocalId");
                        int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "provider");
                        int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "providerSubject");
                        int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "unionKey");
                        int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "status");
                        int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "linkedAtEpochMs");
                        int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updatedAtEpochMs");
                        // When there is no row, hubUserIdentityLink stays null, and that is what
                        // invoke returns.
                        if (prepare2.step()) {
                            long localId = prepare2.getLong(columnIndexOrThrow);
                            long hubLocalId = prepare2.getLong(columnIndexOrThrow2);
                            // The four text columns become null when the stored value is NULL; the
                            // id and timestamp columns are read directly as longs.
                            String rowProvider = prepare2.isNull(columnIndexOrThrow3) ? null : prepare2.getText(columnIndexOrThrow3);
                            String providerSubject = prepare2.isNull(columnIndexOrThrow4) ? null : prepare2.getText(columnIndexOrThrow4);
                            String unionKey = prepare2.isNull(columnIndexOrThrow5) ? null : prepare2.getText(columnIndexOrThrow5);
                            String status = prepare2.isNull(columnIndexOrThrow6) ? null : prepare2.getText(columnIndexOrThrow6);
                            hubUserIdentityLink = new HubUserIdentityLink(localId, hubLocalId, rowProvider, providerSubject, unionKey, status, prepare2.getLong(columnIndexOrThrow7), prepare2.getLong(columnIndexOrThrow8));
                        }
                    } catch (Throwable th2) {
                        prepare2.close();
                        throw th2;
                    }
                    prepare2.close();
                    return hubUserIdentityLink;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged through sneakyThrow,
            // since Function1.invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
