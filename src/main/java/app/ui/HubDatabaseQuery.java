/*
 * Bundles many one-argument callbacks into one class: the constructor fixes an integer kind and a
 * string value, and invoke switches on kind to pick one behavior that takes value as its only
 * parameter. Most kinds pass a fixed SQL statement to the argument's j0, supply value for its
 * placeholders, decode rows with isNull and getLong into Book, Server, HubComicEntity, HubAccount,
 * WorkCatalogFavoriteEntity or ComicTranslationPageRecord objects or into lists, and close the
 * statement in a finally block. The remaining kinds filter a bookmark item, log a cover failure,
 * add an Authorization header, call x_2 on a receiver, or combine a string with value. Any
 * throwable raised inside invoke leaves it unwrapped through rethrowUnchecked.
 */
package app.ui;

import android.util.Log;

import app.bookmark.PageBookmarkListItem;
import c7.a_2;
import c7.c_2;
import com.bumptech.glide.g_2;
import i3.x_2;
import i3.z_2;
import q7.e_2;
import ui.q;
import zm.a0_2;

import java.util.ArrayList;
import java.util.Locale;

import net.fenriria.app.database.Book;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.database.HubAccount;
import net.fenriria.app.database.HubComicEntity;
import net.fenriria.app.database.PageBookmarkEntity;
import net.fenriria.app.database.Server;
import net.fenriria.app.database.WorkCatalogFavoriteEntity;

/**
 * One callback per {@code kind}: database queries keyed by {@code value}, semantics setters,
 * a bookmark search filter, a cover load error logger and authorization header setters.
 */
public final class HubDatabaseQuery implements ij.c_2 {
    /**
     * Chooses which branch of invoke runs: 0 through 27 each have a case, and any other number,
     * negatives included, reaches the default branch that sets a raw Authorization header. The
     * field is final, so one instance always does the same thing.
     */
    public final int kind;
    /**
     * The only input besides the invoke argument, and every branch reads it: as an SQL parameter,
     * a search needle, a log fragment, a header value or a string to combine. Nothing here rejects
     * null; branches that test it send null through d, and string concatenation would turn it into
     * the text null.
     */
    public final String value;

    /**
     * The string comes before the kind, the reverse of the field order, so new
     * HubDatabaseQuery(key, 9) builds the translation page query for key.
     */
    public HubDatabaseQuery(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    /**
     * Looks up at most one hub_comic row whose comic_id equals value and returns it as a
     * HubComicEntity, or null when e0 returns false. The statement is closed in the finally block
     * whether decoding finishes or throws.
     */
    private final Object loadHubComic(Object obj) throws Exception {
        HubComicEntity hubComicEntity;
        String comicId;
        String title;
        String sourcePlatform;
        String sourceId;
        String sourceUrl;
        String sourceLang;
        String coverImageUrl;
        // Prepared before the try, so the finally block only runs once there is a statement to
        // close.
        c_2 rawQuery = ((a_2) obj).j0("SELECT * FROM hub_comic WHERE comic_id = ? LIMIT 1");
        String str = this.value;
        try {
            // A null value goes to d and any other string to y; most statement branches of this
            // class repeat the same two-way split.
            if (str == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str);
            }
            // Column positions are looked up by name once, before any row is read, so the decoding
            // below does not depend on the column order that SELECT * yields.
            int columnIndexOrThrow = g_2.q(rawQuery, "comic_id");
            int columnIndexOrThrow2 = g_2.q(rawQuery, "local_book_id");
            int columnIndexOrThrow3 = g_2.q(rawQuery, "title");
            int columnIndexOrThrow4 = g_2.q(rawQuery, "source_platform");
            int columnIndexOrThrow5 = g_2.q(rawQuery, "source_id");
            int columnIndexOrThrow6 = g_2.q(rawQuery, "source_url");
            int columnIndexOrThrow7 = g_2.q(rawQuery, "source_lang");
            int columnIndexOrThrow8 = g_2.q(rawQuery, "page_count");
            int columnIndexOrThrow9 = g_2.q(rawQuery, "cover_image_url");
            int columnIndexOrThrow10 = g_2.q(rawQuery, "updated_at");
            // LIMIT 1 allows at most one row, so e0 is called once; a false result gives null
            // rather than an empty entity.
            if (rawQuery.e0()) {
                if (rawQuery.isNull(columnIndexOrThrow)) {
                    comicId = null;
                } else {
                    comicId = rawQuery.S(columnIndexOrThrow);
                }
                // local_book_id is nullable and becomes an Integer. The int cast keeps only the
                // low 32 bits, so a stored 4294967297 would come back as 1.
                Integer valueOf = rawQuery.isNull(columnIndexOrThrow2) ? null : Integer.valueOf((int) rawQuery.getLong(columnIndexOrThrow2));
                if (rawQuery.isNull(columnIndexOrThrow3)) {
                    title = null;
                } else {
                    title = rawQuery.S(columnIndexOrThrow3);
                }
                if (rawQuery.isNull(columnIndexOrThrow4)) {
                    sourcePlatform = null;
                } else {
                    sourcePlatform = rawQuery.S(columnIndexOrThrow4);
                }
                if (rawQuery.isNull(columnIndexOrThrow5)) {
                    sourceId = null;
                } else {
                    sourceId = rawQuery.S(columnIndexOrThrow5);
                }
                if (rawQuery.isNull(columnIndexOrThrow6)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = rawQuery.S(columnIndexOrThrow6);
                }
                if (rawQuery.isNull(columnIndexOrThrow7)) {
                    sourceLang = null;
                } else {
                    sourceLang = rawQuery.S(columnIndexOrThrow7);
                }
                // page_count gets no isNull check and is narrowed to int in the same way.
                int i = (int) rawQuery.getLong(columnIndexOrThrow8);
                if (rawQuery.isNull(columnIndexOrThrow9)) {
                    coverImageUrl = null;
                } else {
                    coverImageUrl = rawQuery.S(columnIndexOrThrow9);
                }
                // updated_at is read inline as the last constructor argument and stays a long.
                hubComicEntity = new HubComicEntity(comicId, valueOf, title, sourcePlatform, sourceId, sourceUrl, sourceLang, i, coverImageUrl, rawQuery.getLong(columnIndexOrThrow10));
            } else {
                hubComicEntity = null;
            }
            return hubComicEntity;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Collects the server_id of every SINGLE hub_mixed_task that matches value by display key, by
     * comic reference, or by the source URL of the comic it references, newest update first. The
     * list can hold null elements and repeated ids, because the SQL has no DISTINCT and a NULL
     * server_id is kept as null.
     */
    private final Object findSingleTaskServerIds(Object obj) throws Exception {
        String str = this.value;
        // The LEFT JOIN keeps tasks whose comic_id_ref has no hub_comic row; for them c.source_url
        // is NULL, so only the first two conditions can match. The TRIM test stops blank URLs from
        // matching: with value set to one space, a comic whose source_url is one space still fails
        // the third condition, because TRIM of it is the empty string.
        c_2 rawQuery = ((a_2) obj).j0("\n        SELECT m.server_id\n        FROM hub_mixed_task m\n        LEFT JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n        WHERE m.kind = 'SINGLE'\n          AND (\n              m.display_comic_key = ?\n              OR m.comic_id_ref = ?\n              OR (c.source_url IS NOT NULL AND TRIM(c.source_url) != '' AND c.source_url = ?)\n          )\n        ORDER BY m.updated_at DESC\n        ");
        try {
            // All three placeholders get the same string, in SQL order: display_comic_key,
            // comic_id_ref, then source_url.
            rawQuery.y(1, str);
            rawQuery.y(2, str);
            rawQuery.y(3, str);
            ArrayList arrayList = new ArrayList();
            // Keeps reading until e0 returns false; no match gives an empty list, never null.
            while (rawQuery.e0()) {
                // Column 0 is the only selected column, m.server_id. A NULL there is kept as a
                // null element, so list positions still line up with the matching tasks in
                // updated_at order.
                if (rawQuery.isNull(0)) {
                    arrayList.add((Object) null);
                } else {
                    arrayList.add(Long.valueOf(rawQuery.getLong(0)));
                }
            }
            return arrayList;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Returns the server whose sync_uuid equals value as a Server built from all 26 columns, or
     * null when e0 finds no row. Text columns become null when isNull says so, integer flags
     * become booleans by a nonzero test, and timestamps and space figures stay longs.
     */
    private final Object loadServerBySyncUuid(Object obj) throws Exception {
        Server server;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        String str10;
        String str11;
        String str13;
        String str14;
        String str15;
        String str16;
        String str17;
        String str18 = this.value;
        // value is read before the statement is prepared here and after it in loadHubComic; since
        // value is final, the order makes no difference.
        c_2 rawQuery = ((a_2) obj).j0("SELECT * FROM server WHERE sync_uuid = ? LIMIT 1");
        try {
            if (str18 == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str18);
            }
            int columnIndexOrThrow = g_2.q(rawQuery, "id");
            int columnIndexOrThrow2 = g_2.q(rawQuery, "name");
            int columnIndexOrThrow3 = g_2.q(rawQuery, "ip");
            int columnIndexOrThrow4 = g_2.q(rawQuery, "port");
            int columnIndexOrThrow5 = g_2.q(rawQuery, "account");
            int columnIndexOrThrow6 = g_2.q(rawQuery, "password");
            int columnIndexOrThrow7 = g_2.q(rawQuery, "version");
            int columnIndexOrThrow8 = g_2.q(rawQuery, "security_password");
            int columnIndexOrThrow9 = g_2.q(rawQuery, "security_touch_id");
            int columnIndexOrThrow10 = g_2.q(rawQuery, "protocol_type");
            int columnIndexOrThrow11 = g_2.q(rawQuery, "last_update");
            int columnIndexOrThrow12 = g_2.q(rawQuery, "date_added");
            int columnIndexOrThrow13 = g_2.q(rawQuery, "mac");
            int columnIndexOrThrow14 = g_2.q(rawQuery, "encoding");
            int columnIndexOrThrow15 = g_2.q(rawQuery, "transport_mode");
            int columnIndexOrThrow16 = g_2.q(rawQuery, "ssl");
            int columnIndexOrThrow17 = g_2.q(rawQuery, "utf8");
            int columnIndexOrThrow18 = g_2.q(rawQuery, "identify_method");
            int columnIndexOrThrow19 = g_2.q(rawQuery, "key");
            int columnIndexOrThrow20 = g_2.q(rawQuery, "allow_self_signed_certificate");
            int columnIndexOrThrow21 = g_2.q(rawQuery, "total_space");
            int columnIndexOrThrow22 = g_2.q(rawQuery, "used_space");
            int columnIndexOrThrow23 = g_2.q(rawQuery, "free_space");
            int columnIndexOrThrow24 = g_2.q(rawQuery, "avatar_url");
            int columnIndexOrThrow25 = g_2.q(rawQuery, "nickname");
            // sync_uuid is looked up like the other columns even though it chose the row, because
            // Server takes it as its last constructor argument.
            int columnIndexOrThrow26 = g_2.q(rawQuery, "sync_uuid");
            if (rawQuery.e0()) {
                // id is narrowed to int and keeps only the low 32 bits of the stored long.
                int i = (int) rawQuery.getLong(columnIndexOrThrow);
                if (rawQuery.isNull(columnIndexOrThrow2)) {
                    str = null;
                } else {
                    str = rawQuery.S(columnIndexOrThrow2);
                }
                if (rawQuery.isNull(columnIndexOrThrow3)) {
                    str2 = null;
                } else {
                    str2 = rawQuery.S(columnIndexOrThrow3);
                }
                if (rawQuery.isNull(columnIndexOrThrow4)) {
                    str3 = null;
                } else {
                    str3 = rawQuery.S(columnIndexOrThrow4);
                }
                if (rawQuery.isNull(columnIndexOrThrow5)) {
                    str4 = null;
                } else {
                    str4 = rawQuery.S(columnIndexOrThrow5);
                }
                if (rawQuery.isNull(columnIndexOrThrow6)) {
                    str5 = null;
                } else {
                    str5 = rawQuery.S(columnIndexOrThrow6);
                }
                if (rawQuery.isNull(columnIndexOrThrow7)) {
                    str6 = null;
                } else {
                    str6 = rawQuery.S(columnIndexOrThrow7);
                }
                if (rawQuery.isNull(columnIndexOrThrow8)) {
                    str7 = null;
                } else {
                    str7 = rawQuery.S(columnIndexOrThrow8);
                }
                // Integer flags become booleans by comparing the narrowed value with zero, so 1 or
                // 2 gives true and 0 gives false. Narrowing happens first, so a stored 4294967296
                // narrows to 0 and reads as false.
                boolean securityTouchId = ((int) rawQuery.getLong(columnIndexOrThrow9)) != 0;
                if (rawQuery.isNull(columnIndexOrThrow10)) {
                    str8 = null;
                } else {
                    str8 = rawQuery.S(columnIndexOrThrow10);
                }
                // last_update and date_added are read as raw longs with no isNull check.
                long j = rawQuery.getLong(columnIndexOrThrow11);
                long j2 = rawQuery.getLong(columnIndexOrThrow12);
                if (rawQuery.isNull(columnIndexOrThrow13)) {
                    str9 = null;
                } else {
                    str9 = rawQuery.S(columnIndexOrThrow13);
                }
                if (rawQuery.isNull(columnIndexOrThrow14)) {
                    str10 = null;
                } else {
                    str10 = rawQuery.S(columnIndexOrThrow14);
                }
                if (rawQuery.isNull(columnIndexOrThrow15)) {
                    str11 = null;
                } else {
                    str11 = rawQuery.S(columnIndexOrThrow15);
                }
                // ssl and utf8 use the same nonzero rule as securityTouchId, and so does
                // allow_self_signed_certificate a few lines below.
                boolean z2 = ((int) rawQuery.getLong(columnIndexOrThrow16)) != 0;
                boolean utf8 = ((int) rawQuery.getLong(columnIndexOrThrow17)) != 0;
                if (rawQuery.isNull(columnIndexOrThrow18)) {
                    str13 = null;
                } else {
                    str13 = rawQuery.S(columnIndexOrThrow18);
                }
                if (rawQuery.isNull(columnIndexOrThrow19)) {
                    str14 = null;
                } else {
                    str14 = rawQuery.S(columnIndexOrThrow19);
                }
                boolean z = ((int) rawQuery.getLong(columnIndexOrThrow20)) != 0;
                // total_space, used_space and free_space are read separately; nothing here checks
                // that used plus free equals total.
                long j3 = rawQuery.getLong(columnIndexOrThrow21);
                long j4 = rawQuery.getLong(columnIndexOrThrow22);
                long j5 = rawQuery.getLong(columnIndexOrThrow23);
                if (rawQuery.isNull(columnIndexOrThrow24)) {
                    str15 = null;
                } else {
                    str15 = rawQuery.S(columnIndexOrThrow24);
                }
                if (rawQuery.isNull(columnIndexOrThrow25)) {
                    str16 = null;
                } else {
                    str16 = rawQuery.S(columnIndexOrThrow25);
                }
                if (rawQuery.isNull(columnIndexOrThrow26)) {
                    str17 = null;
                } else {
                    str17 = rawQuery.S(columnIndexOrThrow26);
                }
                // The 26 arguments must stay in Server constructor order. Swapping two String
                // arguments would still compile but would store, for example, the account in the
                // name slot.
                server = new Server(i, str, str2, str3, str4, str5, str6, str7, securityTouchId, str8, j, j2, str9, str10, str11, z2, utf8, str13, str14, z, j3, j4, j5, str15, str16, str17);
            } else {
                server = null;
            }
            return server;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Deletes the work_catalog_favorite row whose work_id equals value and returns q.a.
     */
    private final Object deleteFavorite(Object obj) throws Exception {
        c_2 rawQuery = ((a_2) obj).j0("DELETE FROM work_catalog_favorite WHERE work_id = ?");
        String str = this.value;
        try {
            if (str == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str);
            }
            // The boolean from e0 is dropped and no row count is read, so the caller gets q.a
            // whether zero rows matched or one.
            rawQuery.e0();
            return q.a;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Reads at most one favorite whose work_id equals value into a WorkCatalogFavoriteEntity, or
     * returns null when e0 finds no row. reading_index and page_count are narrowed to int,
     * favorited_at and updated_at stay longs, and synced_to_hub becomes a boolean.
     */
    private final Object loadFavorite(Object obj) throws Exception {
        WorkCatalogFavoriteEntity workCatalogFavoriteEntity;
        String workId;
        String title;
        String titleCn;
        String coverUrl;
        String author;
        String lastBookUrl;
        c_2 rawQuery = ((a_2) obj).j0("SELECT * FROM work_catalog_favorite WHERE work_id = ? LIMIT 1");
        String str = this.value;
        try {
            if (str == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str);
            }
            int columnIndexOrThrow = g_2.q(rawQuery, "work_id");
            int columnIndexOrThrow2 = g_2.q(rawQuery, "title");
            int columnIndexOrThrow3 = g_2.q(rawQuery, "title_cn");
            int columnIndexOrThrow4 = g_2.q(rawQuery, "cover_url");
            int columnIndexOrThrow5 = g_2.q(rawQuery, "author");
            int columnIndexOrThrow6 = g_2.q(rawQuery, "reading_index");
            int columnIndexOrThrow7 = g_2.q(rawQuery, "page_count");
            int columnIndexOrThrow8 = g_2.q(rawQuery, "last_book_url");
            int columnIndexOrThrow9 = g_2.q(rawQuery, "favorited_at");
            int columnIndexOrThrow10 = g_2.q(rawQuery, "updated_at");
            int columnIndexOrThrow11 = g_2.q(rawQuery, "synced_to_hub");
            if (rawQuery.e0()) {
                if (rawQuery.isNull(columnIndexOrThrow)) {
                    workId = null;
                } else {
                    workId = rawQuery.S(columnIndexOrThrow);
                }
                if (rawQuery.isNull(columnIndexOrThrow2)) {
                    title = null;
                } else {
                    title = rawQuery.S(columnIndexOrThrow2);
                }
                if (rawQuery.isNull(columnIndexOrThrow3)) {
                    titleCn = null;
                } else {
                    titleCn = rawQuery.S(columnIndexOrThrow3);
                }
                if (rawQuery.isNull(columnIndexOrThrow4)) {
                    coverUrl = null;
                } else {
                    coverUrl = rawQuery.S(columnIndexOrThrow4);
                }
                if (rawQuery.isNull(columnIndexOrThrow5)) {
                    author = null;
                } else {
                    author = rawQuery.S(columnIndexOrThrow5);
                }
                // reading_index and page_count get no isNull check; each is narrowed by an int
                // cast.
                int i = (int) rawQuery.getLong(columnIndexOrThrow6);
                int i2 = (int) rawQuery.getLong(columnIndexOrThrow7);
                if (rawQuery.isNull(columnIndexOrThrow8)) {
                    lastBookUrl = null;
                } else {
                    lastBookUrl = rawQuery.S(columnIndexOrThrow8);
                }
                // synced_to_hub is the only boolean column. The 1 written by markFavoriteSynced
                // reads back as true here.
                workCatalogFavoriteEntity = new WorkCatalogFavoriteEntity(workId, title, titleCn, coverUrl, author, i, i2, lastBookUrl, rawQuery.getLong(columnIndexOrThrow9), rawQuery.getLong(columnIndexOrThrow10), ((int) rawQuery.getLong(columnIndexOrThrow11)) != 0);
            } else {
                workCatalogFavoriteEntity = null;
            }
            return workCatalogFavoriteEntity;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Sets synced_to_hub to 1 on the favorite whose work_id equals value and returns q.a. A
     * missing row changes nothing and nothing reports it; the other columns, updated_at included,
     * are left as they were.
     */
    private final Object markFavoriteSynced(Object obj) throws Exception {
        c_2 rawQuery = ((a_2) obj).j0("UPDATE work_catalog_favorite SET synced_to_hub = 1 WHERE work_id = ?");
        String str = this.value;
        try {
            if (str == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str);
            }
            rawQuery.e0();
            return q.a;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Reports whether any favorite has a work_id equal to value. SELECT EXISTS returns one
     * integer, 0 or 1, which becomes Boolean FALSE or TRUE; null comes back only if e0 finds no
     * row or the column is NULL.
     */
    private final Object isFavorited(Object obj) throws Exception {
        Boolean bool;
        c_2 rawQuery = ((a_2) obj).j0("SELECT EXISTS(SELECT 1 FROM work_catalog_favorite WHERE work_id = ?)");
        String str = this.value;
        try {
            if (str == null) {
                rawQuery.d(1);
            } else {
                rawQuery.y(1, str);
            }
            if (rawQuery.e0()) {
                Integer num = null;
                if (!rawQuery.isNull(0)) {
                    num = Integer.valueOf((int) rawQuery.getLong(0));
                }
                // Any nonzero integer maps to TRUE, so the mapping does not depend on EXISTS
                // returning exactly 1.
                if (num != null) {
                    bool = Boolean.valueOf(num.intValue() != 0);
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            return bool;
        } finally {
            rawQuery.close();
        }
    }

    /**
     * Combines the incoming string with value. When p0 returns false for the incoming string, both
     * go to DragPuzzleView.merge with value first; otherwise the method returns whichever of the
     * two strings is longer.
     */
    private final Object pickNonBlank(Object obj) {
        String str = (String) obj;
        jj.l_2.e(str, "it");
        String str2 = this.value;
        if (!sj.l_2.p0(str)) {
            return DragPuzzleView.merge(str2, str);
        }
        // The test is strictly less-than, so on equal lengths the incoming string is kept. With
        // value "abc" and an incoming "ab" for which p0 returns true, 2 is less than 3 and "abc"
        // is returned.
        if (str.length() < str2.length()) {
            return str2;
        }
        return str;
    }

    /**
     * Passes the header name Authorization and the text Bearer plus value to c on the request
     * builder, then returns q.a. The prefix ends in one space, so value "t1" gives "Bearer t1"; a
     * null value would give "Bearer null" through string concatenation.
     */
    private final Object addBearerAuthHeader(Object obj) {
        a0_2 requestBuilder = (a0_2) obj;
        jj.l_2.e(requestBuilder, "b");
        requestBuilder.c("Authorization", "Bearer " + this.value);
        return q.a;
    }

    /**
     * Runs exactly the same steps as addBearerAuthHeader, so kinds 25 and 26 give the same header
     * for the same value.
     */
    private final Object addBearerAuth(Object obj) {
        a0_2 requestBuilder = (a0_2) obj;
        jj.l_2.e(requestBuilder, "b");
        requestBuilder.c("Authorization", "Bearer " + this.value);
        return q.a;
    }

    /**
     * Calls x_2.e with value and then x_2.f with 5 on the receiver, the same two calls in the same
     * order as kinds 0, 2 and 5 of invoke.
     */
    private final Object applyTextSemantics(Object obj) {
        z_2 receiver = (z_2) obj;
        String str = this.value;
        x_2.e(receiver, str);
        x_2.f(receiver, 5);
        return q.a;
    }

    /**
     * Each branch casts the argument to the type it expects, and a wrong type throws
     * ClassCastException, which leaves through the catch unchanged. Database branches return an
     * entity, a list, a Boolean or q.a. Kind 3 returns a Boolean, kind 24 returns either merge's
     * result or a String, and the remaining kinds return q.a.
     */
    @Override
    public final Object invoke(Object obj) {
        PageBookmarkListItem pageBookmarkListItem;
        e_2 state;
        try {
            // The kind number is the only link between a caller and a behavior, so renumbering a
            // case silently changes what existing callers get.
            switch (this.kind) {
                // Kinds 0, 2 and 5 run the same body: x_2.e with value, then x_2.f with 5.
                case 0:
                    z_2 receiver = (z_2) obj;
                    x_2.e(receiver, this.value);
                    x_2.f(receiver, 5);
                    return q.a;
                // Unlike kind 0, this branch calls x_2.f with 0, and it does so before x_2.e, so
                // both the number and the order differ.
                case 1:
                    z_2 semanticsReceiver = (z_2) obj;
                    jj.l_2.e(semanticsReceiver, "$this$semantics");
                    x_2.f(semanticsReceiver, 0);
                    x_2.e(semanticsReceiver, this.value);
                    return q.a;
                case 2:
                    z_2 propertyReceiver = (z_2) obj;
                    x_2.e(propertyReceiver, this.value);
                    x_2.f(propertyReceiver, 5);
                    return q.a;
                case 3:
                    // Decides whether a bookmark list item matches value by testing up to three
                    // lowercased strings with sj.l_2.e0 and returning TRUE at the first hit: the
                    // book title, then the bookmark title, then the fallback string below.
                    pageBookmarkListItem = (PageBookmarkListItem) obj;
                    String str = this.value;
                    jj.l_2.e(pageBookmarkListItem, "item");
                    // Locale.ROOT makes lowercasing independent of the device language, so a title
                    // lowercases the same way under any default locale. Only the item text is
                    // lowercased; value is used exactly as passed in.
                    Locale locale = Locale.ROOT;
                    String lowerCase = pageBookmarkListItem.bookTitle.toLowerCase(locale);
                    jj.l_2.d(lowerCase, "toLowerCase(...)");
                    PageBookmarkEntity pageBookmarkEntity = pageBookmarkListItem.entity;
                    boolean bookTitleMatches = sj.l_2.e0(lowerCase, str, false);
                    // Returning early means the later titles are only lowercased and tested when
                    // the earlier tests fail.
                    if (bookTitleMatches) {
                        return Boolean.valueOf(bookTitleMatches);
                    }
                    String lowerCase2 = pageBookmarkEntity.title.toLowerCase(locale);
                    jj.l_2.d(lowerCase2, "toLowerCase(...)");
                    boolean entityTitleMatches = sj.l_2.e0(lowerCase2, str, false);
                    if (entityTitleMatches) {
                        return Boolean.valueOf(entityTitleMatches);
                    }
                    // Falls back to the book title when the trimmed bookmark title is blank.
                    String trimmedTitle = sj.l_2.L0(pageBookmarkEntity.title).toString();
                    // If the book title stands in here, this test repeats the first one, which has
                    // already failed.
                    String lowerCase3 = (!sj.l_2.p0(trimmedTitle) ? trimmedTitle : pageBookmarkListItem.bookTitle).toLowerCase(locale);
                    jj.l_2.d(lowerCase3, "toLowerCase(...)");
                    return Boolean.valueOf(sj.l_2.e0(lowerCase3, str, false));
                case 4:
                    // Logs an image load failure at warning level under the tag
                    // WorkCatalogFavorites and passes the Throwable from state.b.c, so Log.w
                    // records its stack trace as well. With value "cover.jpg" and message
                    // "timeout" the line reads "cover load failed model=cover.jpg
                    // message=timeout"; a throwable with no message adds the text null.
                    state = (e_2) obj;
                    jj.l_2.e(state, "state");
                    Throwable th = state.b.c;
                    String message = th.getMessage();
                    String logMessage = "cover load failed model=" + this.value + " message=" + message;
                    jj.l_2.e(logMessage, "message");
                    Log.w("WorkCatalogFavorites", logMessage, th);
                    return q.a;
                case 5:
                    z_2 semanticsScope = (z_2) obj;
                    x_2.e(semanticsScope, this.value);
                    x_2.f(semanticsScope, 5);
                    return q.a;
                case 6:
                    // Loads the book whose url equals value. The statement has no LIMIT and only
                    // the first row from e0 is read, so if several books share a url, the one
                    // returned depends on the order SQLite delivers.
                    c_2 rawQuery = ((a_2) obj).j0("SELECT * FROM book WHERE url = ?");
                    String str3 = this.value;
                    try {
                        if (str3 == null) {
                            rawQuery.d(1);
                        } else {
                            rawQuery.y(1, str3);
                        }
                        // Cases 6 and 7 look up the same sixteen columns and build Book the same
                        // way, so a change to the book schema has to be made in both.
                        int columnIndexOrThrow = g_2.q(rawQuery, "id");
                        int columnIndexOrThrow2 = g_2.q(rawQuery, "title");
                        int columnIndexOrThrow3 = g_2.q(rawQuery, "url");
                        int columnIndexOrThrow4 = g_2.q(rawQuery, "page_count");
                        int columnIndexOrThrow5 = g_2.q(rawQuery, "reading_index");
                        int columnIndexOrThrow6 = g_2.q(rawQuery, "author");
                        int columnIndexOrThrow7 = g_2.q(rawQuery, "bookmark");
                        int columnIndexOrThrow8 = g_2.q(rawQuery, "width");
                        int columnIndexOrThrow9 = g_2.q(rawQuery, "height");
                        int columnIndexOrThrow10 = g_2.q(rawQuery, "status");
                        int columnIndexOrThrow11 = g_2.q(rawQuery, "catalog_work_id");
                        int columnIndexOrThrow12 = g_2.q(rawQuery, "catalog_bound_at");
                        int columnIndexOrThrow13 = g_2.q(rawQuery, "last_read_at_epoch_ms");
                        int columnIndexOrThrow14 = g_2.q(rawQuery, "total_read_seconds");
                        int columnIndexOrThrow15 = g_2.q(rawQuery, "progress_updated_at_epoch_ms");
                        int columnIndexOrThrow16 = g_2.q(rawQuery, "content_fingerprint");
                        if (rawQuery.e0()) {
                            // id, page_count, reading_index, width and height are narrowed to int.
                            // bookmark becomes a boolean by a nonzero test, and catalog_bound_at
                            // is the only nullable long, kept as a Long.
                            int i = (int) rawQuery.getLong(columnIndexOrThrow);
                            String str4 = null;
                            String title = rawQuery.isNull(columnIndexOrThrow2) ? null : rawQuery.S(columnIndexOrThrow2);
                            String url = rawQuery.isNull(columnIndexOrThrow3) ? null : rawQuery.S(columnIndexOrThrow3);
                            int i2 = (int) rawQuery.getLong(columnIndexOrThrow4);
                            int i3 = (int) rawQuery.getLong(columnIndexOrThrow5);
                            String author = rawQuery.isNull(columnIndexOrThrow6) ? null : rawQuery.S(columnIndexOrThrow6);
                            boolean z = ((int) rawQuery.getLong(columnIndexOrThrow7)) != 0;
                            int i4 = (int) rawQuery.getLong(columnIndexOrThrow8);
                            int i5 = (int) rawQuery.getLong(columnIndexOrThrow9);
                            String status = rawQuery.isNull(columnIndexOrThrow10) ? null : rawQuery.S(columnIndexOrThrow10);
                            String catalogWorkId = rawQuery.isNull(columnIndexOrThrow11) ? null : rawQuery.S(columnIndexOrThrow11);
                            Long valueOf2 = rawQuery.isNull(columnIndexOrThrow12) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow12));
                            long j = rawQuery.getLong(columnIndexOrThrow13);
                            long j2 = rawQuery.getLong(columnIndexOrThrow14);
                            long j3 = rawQuery.getLong(columnIndexOrThrow15);
                            // content_fingerprint starts as null and is replaced only when the
                            // column holds a value.
                            if (!rawQuery.isNull(columnIndexOrThrow16)) {
                                str4 = rawQuery.S(columnIndexOrThrow16);
                            }
                            // Arguments follow the Book constructor order, which is the same as
                            // the column lookup order above.
                            return new Book(i, title, url, i2, i3, author, z, i4, i5, status, catalogWorkId, valueOf2, j, j2, j3, str4);
                        }
                        return null;
                    } finally {
                        rawQuery.close();
                    }
                case 7:
                    // Finds the book most recently bound to catalog work value: rows sort by
                    // catalog_bound_at descending, ties go to the higher reading_index, and only
                    // the first row is kept. SQLite sorts NULL below every value, so a book with a
                    // NULL catalog_bound_at wins only when no matching book has a bind time.
                    c_2 rawQuery2 = ((a_2) obj).j0("\n        SELECT * FROM book\n        WHERE catalog_work_id = ?\n        ORDER BY catalog_bound_at DESC, reading_index DESC\n        LIMIT 1\n        ");
                    String str5 = this.value;
                    try {
                        if (str5 == null) {
                            rawQuery2.d(1);
                        } else {
                            rawQuery2.y(1, str5);
                        }
                        int columnIndexOrThrow17 = g_2.q(rawQuery2, "id");
                        int columnIndexOrThrow18 = g_2.q(rawQuery2, "title");
                        int columnIndexOrThrow19 = g_2.q(rawQuery2, "url");
                        int columnIndexOrThrow20 = g_2.q(rawQuery2, "page_count");
                        int columnIndexOrThrow21 = g_2.q(rawQuery2, "reading_index");
                        int columnIndexOrThrow22 = g_2.q(rawQuery2, "author");
                        int columnIndexOrThrow23 = g_2.q(rawQuery2, "bookmark");
                        int columnIndexOrThrow24 = g_2.q(rawQuery2, "width");
                        int columnIndexOrThrow25 = g_2.q(rawQuery2, "height");
                        int columnIndexOrThrow26 = g_2.q(rawQuery2, "status");
                        int columnIndexOrThrow27 = g_2.q(rawQuery2, "catalog_work_id");
                        int columnIndexOrThrow28 = g_2.q(rawQuery2, "catalog_bound_at");
                        int columnIndexOrThrow29 = g_2.q(rawQuery2, "last_read_at_epoch_ms");
                        int columnIndexOrThrow30 = g_2.q(rawQuery2, "total_read_seconds");
                        int columnIndexOrThrow31 = g_2.q(rawQuery2, "progress_updated_at_epoch_ms");
                        int columnIndexOrThrow32 = g_2.q(rawQuery2, "content_fingerprint");
                        // The decoding below follows case 6 line for line, and a false e0 returns
                        // null.
                        if (rawQuery2.e0()) {
                            int i6 = (int) rawQuery2.getLong(columnIndexOrThrow17);
                            String str6 = null;
                            String title = rawQuery2.isNull(columnIndexOrThrow18) ? null : rawQuery2.S(columnIndexOrThrow18);
                            String url = rawQuery2.isNull(columnIndexOrThrow19) ? null : rawQuery2.S(columnIndexOrThrow19);
                            int i7 = (int) rawQuery2.getLong(columnIndexOrThrow20);
                            int i8 = (int) rawQuery2.getLong(columnIndexOrThrow21);
                            String author = rawQuery2.isNull(columnIndexOrThrow22) ? null : rawQuery2.S(columnIndexOrThrow22);
                            boolean z2 = ((int) rawQuery2.getLong(columnIndexOrThrow23)) != 0;
                            int i9 = (int) rawQuery2.getLong(columnIndexOrThrow24);
                            int i10 = (int) rawQuery2.getLong(columnIndexOrThrow25);
                            String status = rawQuery2.isNull(columnIndexOrThrow26) ? null : rawQuery2.S(columnIndexOrThrow26);
                            String catalogWorkId = rawQuery2.isNull(columnIndexOrThrow27) ? null : rawQuery2.S(columnIndexOrThrow27);
                            Long valueOf3 = rawQuery2.isNull(columnIndexOrThrow28) ? null : Long.valueOf(rawQuery2.getLong(columnIndexOrThrow28));
                            long j4 = rawQuery2.getLong(columnIndexOrThrow29);
                            long j5 = rawQuery2.getLong(columnIndexOrThrow30);
                            long j6 = rawQuery2.getLong(columnIndexOrThrow31);
                            if (!rawQuery2.isNull(columnIndexOrThrow32)) {
                                str6 = rawQuery2.S(columnIndexOrThrow32);
                            }
                            return new Book(i6, title, url, i7, i8, author, z2, i9, i10, status, catalogWorkId, valueOf3, j4, j5, j6, str6);
                        }
                        return null;
                    } finally {
                        rawQuery2.close();
                    }
                case 8:
                    // Deletes every translation page stored under comic key value and returns q.a,
                    // however many rows were deleted.
                    c_2 rawQuery3 = ((a_2) obj).j0("DELETE FROM comic_translation_page WHERE comic_key = ?");
                    String str7 = this.value;
                    try {
                        if (str7 == null) {
                            rawQuery3.d(1);
                        } else {
                            rawQuery3.y(1, str7);
                        }
                        rawQuery3.e0();
                        return q.a;
                    } finally {
                        rawQuery3.close();
                    }
                case 9:
                    String str8 = this.value;
                    // Returns every translation page for comic key value in ascending page_index
                    // order, one ComicTranslationPageRecord per row; no rows give an empty list.
                    // Case 10 runs the same statement and decoding but sends a null value through
                    // d.
                    c_2 rawQuery4 = ((a_2) obj).j0("SELECT * FROM comic_translation_page WHERE comic_key = ? ORDER BY page_index ASC");
                    try {
                        rawQuery4.y(1, str8);
                        int columnIndexOrThrow33 = g_2.q(rawQuery4, "comic_key");
                        int columnIndexOrThrow34 = g_2.q(rawQuery4, "comic_title");
                        int columnIndexOrThrow35 = g_2.q(rawQuery4, "book_cover_key");
                        int columnIndexOrThrow36 = g_2.q(rawQuery4, "comic_id");
                        int columnIndexOrThrow37 = g_2.q(rawQuery4, "source_platform");
                        int columnIndexOrThrow38 = g_2.q(rawQuery4, "source_id");
                        int columnIndexOrThrow39 = g_2.q(rawQuery4, "source_url");
                        int columnIndexOrThrow40 = g_2.q(rawQuery4, "source_lang");
                        int columnIndexOrThrow41 = g_2.q(rawQuery4, "target_lang");
                        int columnIndexOrThrow42 = g_2.q(rawQuery4, "cover_image_url");
                        int columnIndexOrThrow43 = g_2.q(rawQuery4, "cover_cache_filename");
                        int columnIndexOrThrow44 = g_2.q(rawQuery4, "page_index");
                        int columnIndexOrThrow45 = g_2.q(rawQuery4, "task_id");
                        int columnIndexOrThrow46 = g_2.q(rawQuery4, "status");
                        int columnIndexOrThrow47 = g_2.q(rawQuery4, "translated_image_url");
                        int columnIndexOrThrow48 = g_2.q(rawQuery4, "error_message");
                        int columnIndexOrThrow49 = g_2.q(rawQuery4, "prefer_show_translated");
                        int columnIndexOrThrow50 = g_2.q(rawQuery4, "updated_at");
                        // A new list is built for each call, so callers never share a result.
                        ArrayList arrayList = new ArrayList();
                        while (rawQuery4.e0()) {
                            String comicKey = rawQuery4.isNull(columnIndexOrThrow33) ? null : rawQuery4.S(columnIndexOrThrow33);
                            String comicTitle = rawQuery4.isNull(columnIndexOrThrow34) ? null : rawQuery4.S(columnIndexOrThrow34);
                            String bookCoverKey = rawQuery4.isNull(columnIndexOrThrow35) ? null : rawQuery4.S(columnIndexOrThrow35);
                            String comicId = rawQuery4.isNull(columnIndexOrThrow36) ? null : rawQuery4.S(columnIndexOrThrow36);
                            String sourcePlatform = rawQuery4.isNull(columnIndexOrThrow37) ? null : rawQuery4.S(columnIndexOrThrow37);
                            String sourceId = rawQuery4.isNull(columnIndexOrThrow38) ? null : rawQuery4.S(columnIndexOrThrow38);
                            String sourceUrl = rawQuery4.isNull(columnIndexOrThrow39) ? null : rawQuery4.S(columnIndexOrThrow39);
                            String sourceLang = rawQuery4.isNull(columnIndexOrThrow40) ? null : rawQuery4.S(columnIndexOrThrow40);
                            String targetLang = rawQuery4.isNull(columnIndexOrThrow41) ? null : rawQuery4.S(columnIndexOrThrow41);
                            String coverImageUrl = rawQuery4.isNull(columnIndexOrThrow42) ? null : rawQuery4.S(columnIndexOrThrow42);
                            String coverCacheFilename = rawQuery4.isNull(columnIndexOrThrow43) ? null : rawQuery4.S(columnIndexOrThrow43);
                            // page_index is narrowed to int with no isNull check, while task_id is
                            // nullable and kept as a Long.
                            int i11 = (int) rawQuery4.getLong(columnIndexOrThrow44);
                            Long valueOf4 = rawQuery4.isNull(columnIndexOrThrow45) ? null : Long.valueOf(rawQuery4.getLong(columnIndexOrThrow45));
                            String status = rawQuery4.isNull(columnIndexOrThrow46) ? null : rawQuery4.S(columnIndexOrThrow46);
                            String translatedImageUrl = rawQuery4.isNull(columnIndexOrThrow47) ? null : rawQuery4.S(columnIndexOrThrow47);
                            // The two constructor calls differ only in the error_message argument:
                            // null when the column is NULL, the column text otherwise.
                            // prefer_show_translated becomes a boolean by a nonzero test, and
                            // updated_at stays a long.
                            if (rawQuery4.isNull(columnIndexOrThrow48)) {
                                arrayList.add(new ComicTranslationPageRecord(comicKey, comicTitle, bookCoverKey, comicId, sourcePlatform, sourceId, sourceUrl, sourceLang, targetLang, coverImageUrl, coverCacheFilename, i11, valueOf4, status, translatedImageUrl, null, ((int) rawQuery4.getLong(columnIndexOrThrow49)) != 0, rawQuery4.getLong(columnIndexOrThrow50)));
                            } else {
                                arrayList.add(new ComicTranslationPageRecord(comicKey, comicTitle, bookCoverKey, comicId, sourcePlatform, sourceId, sourceUrl, sourceLang, targetLang, coverImageUrl, coverCacheFilename, i11, valueOf4, status, translatedImageUrl, rawQuery4.S(columnIndexOrThrow48), ((int) rawQuery4.getLong(columnIndexOrThrow49)) != 0, rawQuery4.getLong(columnIndexOrThrow50)));
                            }
                        }
                        return arrayList;
                    } finally {
                        rawQuery4.close();
                    }
                case 10:
                    // Uses the same query and row mapping as case 9; an empty page set gives an
                    // empty list, not null.
                    c_2 rawQuery5 = ((a_2) obj).j0("SELECT * FROM comic_translation_page WHERE comic_key = ? ORDER BY page_index ASC");
                    String str9 = this.value;
                    try {
                        if (str9 == null) {
                            rawQuery5.d(1);
                        } else {
                            rawQuery5.y(1, str9);
                        }
                        int columnIndexOrThrow51 = g_2.q(rawQuery5, "comic_key");
                        int columnIndexOrThrow52 = g_2.q(rawQuery5, "comic_title");
                        int columnIndexOrThrow53 = g_2.q(rawQuery5, "book_cover_key");
                        int columnIndexOrThrow54 = g_2.q(rawQuery5, "comic_id");
                        int columnIndexOrThrow55 = g_2.q(rawQuery5, "source_platform");
                        int columnIndexOrThrow56 = g_2.q(rawQuery5, "source_id");
                        int columnIndexOrThrow57 = g_2.q(rawQuery5, "source_url");
                        int columnIndexOrThrow58 = g_2.q(rawQuery5, "source_lang");
                        int columnIndexOrThrow59 = g_2.q(rawQuery5, "target_lang");
                        int columnIndexOrThrow60 = g_2.q(rawQuery5, "cover_image_url");
                        int columnIndexOrThrow61 = g_2.q(rawQuery5, "cover_cache_filename");
                        int columnIndexOrThrow62 = g_2.q(rawQuery5, "page_index");
                        int columnIndexOrThrow63 = g_2.q(rawQuery5, "task_id");
                        int columnIndexOrThrow64 = g_2.q(rawQuery5, "status");
                        int columnIndexOrThrow65 = g_2.q(rawQuery5, "translated_image_url");
                        int columnIndexOrThrow66 = g_2.q(rawQuery5, "error_message");
                        int columnIndexOrThrow67 = g_2.q(rawQuery5, "prefer_show_translated");
                        int columnIndexOrThrow68 = g_2.q(rawQuery5, "updated_at");
                        ArrayList arrayList2 = new ArrayList();
                        while (rawQuery5.e0()) {
                            String comicKey = rawQuery5.isNull(columnIndexOrThrow51) ? null : rawQuery5.S(columnIndexOrThrow51);
                            String comicTitle = rawQuery5.isNull(columnIndexOrThrow52) ? null : rawQuery5.S(columnIndexOrThrow52);
                            String bookCoverKey = rawQuery5.isNull(columnIndexOrThrow53) ? null : rawQuery5.S(columnIndexOrThrow53);
                            String comicId = rawQuery5.isNull(columnIndexOrThrow54) ? null : rawQuery5.S(columnIndexOrThrow54);
                            String sourcePlatform = rawQuery5.isNull(columnIndexOrThrow55) ? null : rawQuery5.S(columnIndexOrThrow55);
                            String sourceId = rawQuery5.isNull(columnIndexOrThrow56) ? null : rawQuery5.S(columnIndexOrThrow56);
                            String sourceUrl = rawQuery5.isNull(columnIndexOrThrow57) ? null : rawQuery5.S(columnIndexOrThrow57);
                            String sourceLang = rawQuery5.isNull(columnIndexOrThrow58) ? null : rawQuery5.S(columnIndexOrThrow58);
                            String targetLang = rawQuery5.isNull(columnIndexOrThrow59) ? null : rawQuery5.S(columnIndexOrThrow59);
                            String coverImageUrl = rawQuery5.isNull(columnIndexOrThrow60) ? null : rawQuery5.S(columnIndexOrThrow60);
                            String coverCacheFilename = rawQuery5.isNull(columnIndexOrThrow61) ? null : rawQuery5.S(columnIndexOrThrow61);
                            int i12 = (int) rawQuery5.getLong(columnIndexOrThrow62);
                            Long valueOf5 = rawQuery5.isNull(columnIndexOrThrow63) ? null : Long.valueOf(rawQuery5.getLong(columnIndexOrThrow63));
                            String status = rawQuery5.isNull(columnIndexOrThrow64) ? null : rawQuery5.S(columnIndexOrThrow64);
                            String translatedImageUrl = rawQuery5.isNull(columnIndexOrThrow65) ? null : rawQuery5.S(columnIndexOrThrow65);
                            if (rawQuery5.isNull(columnIndexOrThrow66)) {
                                arrayList2.add(new ComicTranslationPageRecord(comicKey, comicTitle, bookCoverKey, comicId, sourcePlatform, sourceId, sourceUrl, sourceLang, targetLang, coverImageUrl, coverCacheFilename, i12, valueOf5, status, translatedImageUrl, null, ((int) rawQuery5.getLong(columnIndexOrThrow67)) != 0, rawQuery5.getLong(columnIndexOrThrow68)));
                            } else {
                                arrayList2.add(new ComicTranslationPageRecord(comicKey, comicTitle, bookCoverKey, comicId, sourcePlatform, sourceId, sourceUrl, sourceLang, targetLang, coverImageUrl, coverCacheFilename, i12, valueOf5, status, translatedImageUrl, rawQuery5.S(columnIndexOrThrow66), ((int) rawQuery5.getLong(columnIndexOrThrow67)) != 0, rawQuery5.getLong(columnIndexOrThrow68)));
                            }
                        }
                        return arrayList2;
                    } finally {
                        rawQuery5.close();
                    }
                case 11:
                    String str10 = this.value;
                    // Finds one hub account by email. In SQLite, COLLATE NOCASE ignores case for
                    // ASCII letters only, so "Ab" matches a stored "aB" but accented letters must
                    // match in case.
                    c_2 rawQuery6 = ((a_2) obj).j0("SELECT * FROM hub_account WHERE email = ? COLLATE NOCASE LIMIT 1");
                    try {
                        rawQuery6.y(1, str10);
                        int columnIndexOrThrow69 = g_2.q(rawQuery6, "localId");
                        int columnIndexOrThrow70 = g_2.q(rawQuery6, "hubUserId");
                        int columnIndexOrThrow71 = g_2.q(rawQuery6, "email");
                        int columnIndexOrThrow72 = g_2.q(rawQuery6, "nickname");
                        int columnIndexOrThrow73 = g_2.q(rawQuery6, "avatar");
                        int columnIndexOrThrow74 = g_2.q(rawQuery6, "isActive");
                        int columnIndexOrThrow75 = g_2.q(rawQuery6, "updatedAtEpochMs");
                        if (rawQuery6.e0()) {
                            // localId and hubUserId stay longs, unlike the int-narrowed ids of
                            // other tables, and isActive becomes a boolean by a nonzero test.
                            long j7 = rawQuery6.getLong(columnIndexOrThrow69);
                            long j8 = rawQuery6.getLong(columnIndexOrThrow70);
                            String email = rawQuery6.isNull(columnIndexOrThrow71) ? null : rawQuery6.S(columnIndexOrThrow71);
                            String nickname = rawQuery6.isNull(columnIndexOrThrow72) ? null : rawQuery6.S(columnIndexOrThrow72);
                            String avatar = rawQuery6.isNull(columnIndexOrThrow73) ? null : rawQuery6.S(columnIndexOrThrow73);
                            boolean z3 = ((int) rawQuery6.getLong(columnIndexOrThrow74)) != 0;
                            long j9 = rawQuery6.getLong(columnIndexOrThrow75);
                            return new HubAccount(j7, j8, email, nickname, avatar, z3, j9);
                        }
                        return null;
                    } finally {
                        rawQuery6.close();
                    }
                case 12:
                    // Deletes every hub_mixed_task of any kind whose display_comic_key equals
                    // value, then returns q.a.
                    c_2 rawQuery7 = ((a_2) obj).j0("DELETE FROM hub_mixed_task WHERE display_comic_key = ?");
                    String str11 = this.value;
                    try {
                        if (str11 == null) {
                            rawQuery7.d(1);
                        } else {
                            rawQuery7.y(1, str11);
                        }
                        rawQuery7.e0();
                        return q.a;
                    } finally {
                        rawQuery7.close();
                    }
                case 13:
                    String str12 = this.value;
                    // Lists the server_id of BATCH tasks tied to the local book whose url equals
                    // value, newest first. Both joins are INNER, so a task is left out when its
                    // comic_id_ref has no hub_comic row or when that comic's local_book_id points
                    // to no book.
                    c_2 rawQuery8 = ((a_2) obj).j0("\n        SELECT m.server_id\n        FROM hub_mixed_task m\n        INNER JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n        INNER JOIN book b ON c.local_book_id = b.id\n        WHERE m.kind = 'BATCH'\n          AND b.url = ?\n        ORDER BY m.updated_at DESC\n        ");
                    try {
                        rawQuery8.y(1, str12);
                        ArrayList arrayList3 = new ArrayList();
                        while (rawQuery8.e0()) {
                            if (rawQuery8.isNull(0)) {
                                arrayList3.add((Object) null);
                            } else {
                                arrayList3.add(Long.valueOf(rawQuery8.getLong(0)));
                            }
                        }
                        return arrayList3;
                    } finally {
                        rawQuery8.close();
                    }
                case 14:
                    String str13 = this.value;
                    // Builds up to 20 summary strings for tasks of any kind that match value in
                    // the same three ways as findSingleTaskServerIds, newest first. COALESCE turns
                    // a NULL key into empty text, so kind BATCH, server 7, no display key and
                    // comic reference c1 give "BATCH:7::c1". In SQLite a NULL kind or server_id
                    // makes the whole concatenation NULL, which becomes a null element here.
                    c_2 rawQuery9 = ((a_2) obj).j0("\n        SELECT m.kind || ':' || m.server_id || ':' || COALESCE(m.display_comic_key, '') || ':' || COALESCE(m.comic_id_ref, '')\n        FROM hub_mixed_task m\n        LEFT JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n        WHERE m.display_comic_key = ?\n           OR m.comic_id_ref = ?\n           OR (c.source_url IS NOT NULL AND TRIM(c.source_url) != '' AND c.source_url = ?)\n        ORDER BY m.updated_at DESC\n        LIMIT 20\n        ");
                    try {
                        rawQuery9.y(1, str13);
                        rawQuery9.y(2, str13);
                        rawQuery9.y(3, str13);
                        ArrayList arrayList4 = new ArrayList();
                        while (rawQuery9.e0()) {
                            if (rawQuery9.isNull(0)) {
                                arrayList4.add((Object) null);
                            } else {
                                arrayList4.add(rawQuery9.S(0));
                            }
                        }
                        return arrayList4;
                    } finally {
                        rawQuery9.close();
                    }
                case 15:
                    String str14 = this.value;
                    // BATCH counterpart of findSingleTaskServerIds with one extra guard: the
                    // comic_id_ref condition also requires a reference that is not blank after
                    // TRIM. A whitespace-only value can therefore match a whitespace-only
                    // reference in the SINGLE query but not here.
                    c_2 rawQuery10 = ((a_2) obj).j0("\n        SELECT m.server_id\n        FROM hub_mixed_task m\n        LEFT JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n        WHERE m.kind = 'BATCH'\n          AND (\n              m.display_comic_key = ?\n              OR (m.comic_id_ref IS NOT NULL AND TRIM(m.comic_id_ref) != '' AND m.comic_id_ref = ?)\n              OR (c.source_url IS NOT NULL AND TRIM(c.source_url) != '' AND c.source_url = ?)\n          )\n        ORDER BY m.updated_at DESC\n        ");
                    try {
                        rawQuery10.y(1, str14);
                        rawQuery10.y(2, str14);
                        rawQuery10.y(3, str14);
                        ArrayList arrayList5 = new ArrayList();
                        while (rawQuery10.e0()) {
                            if (rawQuery10.isNull(0)) {
                                arrayList5.add((Object) null);
                            } else {
                                arrayList5.add(Long.valueOf(rawQuery10.getLong(0)));
                            }
                        }
                        return arrayList5;
                    } finally {
                        rawQuery10.close();
                    }
                case 16:
                    String str15 = this.value;
                    // Same query as case 13 but for SINGLE tasks, so tasks without a linked
                    // hub_comic or local book never appear.
                    c_2 rawQuery11 = ((a_2) obj).j0("\n        SELECT m.server_id\n        FROM hub_mixed_task m\n        INNER JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n        INNER JOIN book b ON c.local_book_id = b.id\n        WHERE m.kind = 'SINGLE'\n          AND b.url = ?\n        ORDER BY m.updated_at DESC\n        ");
                    try {
                        rawQuery11.y(1, str15);
                        ArrayList arrayList6 = new ArrayList();
                        while (rawQuery11.e0()) {
                            if (rawQuery11.isNull(0)) {
                                arrayList6.add((Object) null);
                            } else {
                                arrayList6.add(Long.valueOf(rawQuery11.getLong(0)));
                            }
                        }
                        return arrayList6;
                    } finally {
                        rawQuery11.close();
                    }
                // Each delegating kind passes the argument on unchanged and returns exactly what
                // the private method returns.
                case 17:
                    return loadHubComic(obj);
                case 18:
                    return findSingleTaskServerIds(obj);
                case 19:
                    return loadServerBySyncUuid(obj);
                case 20:
                    return deleteFavorite(obj);
                case 21:
                    return loadFavorite(obj);
                case 22:
                    return markFavoriteSynced(obj);
                case 23:
                    return isFavorited(obj);
                case 24:
                    return pickNonBlank(obj);
                case 25:
                    return addBearerAuthHeader(obj);
                case 26:
                    return addBearerAuth(obj);
                case 27:
                    return applyTextSemantics(obj);
                // Any kind outside 0 to 27 ends up here and sets Authorization to value as it
                // stands, without the Bearer prefix that kinds 25 and 26 add, so any scheme word
                // the header needs has to be part of value.
                default:
                    a0_2 requestBuilder = (a0_2) obj;
                    String str16 = this.value;
                    jj.l_2.e(requestBuilder, "b");
                    requestBuilder.c("Authorization", str16);
                    return q.a;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, goes to rethrowUnchecked, which throws it again
            // unchanged. The outer throw never runs; it only tells the compiler that this path
            // cannot fall through.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from the database calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check takes place and the original object is
        // thrown. At the call site T is inferred as RuntimeException, which lets invoke pass on
        // checked exceptions from the database branches without declaring them.
        throw (T) thrown;
    }
}
