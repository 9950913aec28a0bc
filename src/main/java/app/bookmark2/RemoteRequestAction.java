/*
 * Bundles three unrelated actions that share two captured strings, picked by the class id. Id 0
 * deletes identity links by provider and providerSubject. Id 1 lists reading_daily_stat rows
 * between two day keys. Any other id adds an Authorization bearer header and an API-argument
 * header to a request builder.
 */
package app.bookmark2;

import java.util.ArrayList;
import net.fenriria.app.database.ReadingDailyStatEntity;

public final class RemoteRequestAction implements ij.c_2 {
    public final int $r8$classId;
    /**
     * Depending on the class id, these two hold provider and subject, start and end day keys, or
     * token and header argument.
     */
    public final String $day2;
    public final String $day3;

    public RemoteRequestAction(String str, String str2, int i) {
        this.$r8$classId = i;
        this.$day2 = str;
        this.$day3 = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.$r8$classId;
            String str = this.$day2;
            String str2 = this.$day3;
            switch (i) {
                case 0: {
                    c7.c_2 prepare = ((c7.a_2) obj).j0("DELETE FROM hub_user_identity_link WHERE provider = ? AND providerSubject = ?");
                    try {
                        // Each parameter takes a separate call when null, so either string may be
                        // null for the delete.
                        if (str == null) {
                            prepare.d(1);
                        } else {
                            prepare.y(1, str);
                        }
                        if (str2 == null) {
                            prepare.d(2);
                        } else {
                            prepare.y(2, str2);
                        }
                        prepare.e0();
                    } catch (Throwable th) {
                        prepare.close();
                        throw th;
                    }
                    prepare.close();
                    return ui.q.a;
                }
                case 1: {
                    // Both bounds are inclusive and rows come back sorted by day_key. For example,
                    // equal start and end keys return just that day's rows, and a range with no
                    // rows returns an empty list.
                    c7.c_2 prepare2 = ((c7.a_2) obj).j0("\n        SELECT * FROM reading_daily_stat\n        WHERE day_key >= ? AND day_key <= ?\n        ORDER BY day_key ASC\n        ");
                    try {
                        prepare2.y(1, str);
                        prepare2.y(2, str2);
                        int columnIndexOrThrow = com.bumptech.glide.g_2.q(prepare2, "day_key");
                        int columnIndexOrThrow2 = com.bumptech.glide.g_2.q(prepare2, "total_seconds");
                        int columnIndexOrThrow3 = com.bumptech.glide.g_2.q(prepare2, "updated_at_epoch_ms");
                        ArrayList arrayList = new ArrayList();
                        // Each row becomes a ReadingDailyStatEntity built from total_seconds,
                        // updated_at_epoch_ms and a day key that is null when the column is NULL.
                        while (prepare2.e0()) {
                            String string = prepare2.isNull(columnIndexOrThrow) ? null : prepare2.S(columnIndexOrThrow);
                            arrayList.add(new ReadingDailyStatEntity(prepare2.getLong(columnIndexOrThrow2), prepare2.getLong(columnIndexOrThrow3), string));
                        }
                        return arrayList;
                    } finally {
                        prepare2.close();
                    }
                }
                default: {
                    zm.a0_2 requestBuilder = (zm.a0_2) obj;
                    jj.l_2.e(requestBuilder, "b");
                    // The first string is sent after the Bearer prefix; the second goes out
                    // unchanged as the value of the second header.
                    requestBuilder.c("Authorization", "Bearer " + str);
                    requestBuilder.c("Dropbox-API-Arg", str2);
                    return ui.q.a;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
