/*
 * Packs many unrelated one-argument actions into one Function1: variant chooses the action, and
 * the long param supplies its single value. Many variants draw, either a backdrop call taking
 * param, a blurred backdrop sized from the draw area, or a dashed rounded outline. Others resume a
 * waiting continuation with a callback result, dispatch a stage request, copy a TransferItem, or
 * run one SQL statement on a SqlDatabase with param bound as its first parameter. Each statement
 * is closed in a finally block, and any Throwable escaping a branch is rethrown unchanged through
 * rethrowUndeclared.
 */
package app.hub;

import android.graphics.DashPathEffect;

import app.blur.BlurBrushes;
import app.checks.Intrinsics;
import app.coroutines.CancellableContinuation;
import app.database.query.QueryKind;
import app.draw.DrawScope;
import app.draw.StrokeStyle;
import app.drawcache.ContentDrawScope;
import app.function.Function1;
import app.graphics.BlurBrush;
import app.graphics.PathEffectWrapper;
import app.graphics.TintFilter;
import app.runtime.ResumeRequest;
import app.selection.Anchor;
import app.selection.StageRequest;
import app.selection.StageSpec;
import app.sqlite.SqlCursor;
import app.sqlite.SqlDatabase;
import app.stages.StageRunner;
import app.tasks.BackdropDrawer;
import app.transfer.TransferItem;

import java.util.ArrayList;

import net.fenriria.app.database.Book;
import net.fenriria.app.database.HubAccount;
import net.fenriria.app.database.HubUserIdentityLink;
import net.fenriria.app.database.Server;

import ui.Unit;

/**
 * Both fields are final, so an instance always performs the same action with the same value each
 * time it is invoked.
 */
public final class SwitchBackdropFunction implements Function1 {
    public final int variant;
    /**
     * This is the single value every branch consumes: drawn as the backdrop argument, passed to a
     * callback, bound as a SQL parameter, or written into a copied item.
     */
    public final long param;

    public SwitchBackdropFunction(long j, int i) {
        this.variant = i;
        this.param = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catches everything a branch throws, checked exceptions included, and hands it to
        // rethrowUndeclared, which rethrows the same object without wrapping it.
        try {
            int i = this.variant;
            long j = this.param;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                // Cases 0 to 4, 6 and 7 are identical: param goes in as the first value after the
                // scope, and drawBackdrop$default supplies the rest.
                case 0:
                    DrawScope drawScope = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 1:
                    DrawScope drawScope2 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope2, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope2, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 2:
                    DrawScope drawScope3 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope3, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope3, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 3:
                    DrawScope drawScope4 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope4, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope4, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 4:
                    DrawScope drawScope5 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope5, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope5, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 5:
                    // The argument is cast with no null check, so a null request throws at the
                    // field read below.
                    ResumeRequest request = (ResumeRequest) obj;
                    Function1 function1 = request.block;
                    // Nothing happens unless both the block and the continuation are present; in
                    // that case the block is called with param, and its outcome resumes the
                    // continuation once.
                    if (function1 != null) {
                        CancellableContinuation cancellableContinuation = request.continuation;
                        if (cancellableContinuation != null) {
                            Object wrapFailure;
                            try {
                                wrapFailure = function1.invoke(Long.valueOf(j));
                            } catch (Throwable th) {
                                wrapFailure = com.bumptech.glide.e_2.k(th);
                            }
                            cancellableContinuation.resumeWith(wrapFailure);
                        }
                    }
                    return unit;
                case 6:
                    DrawScope drawScope6 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope6, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope6, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 7:
                    DrawScope drawScope7 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope7, "$this$drawBackdrop");
                    DrawScope.drawBackdrop$default(drawScope7, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                case 8:
                    ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                    // The width sits in the upper 32 bits of the packed size.
                    float halfWidth = Float.intBitsToFloat((int) (contentDrawScope.drawParams.getSize() >> 32)) / 2.0f;
                    // Half the draw width feeds both the blur brush and the BackdropDrawer, so an
                    // area 300 px wide gives 150.
                    BlurBrush blurBrush = BlurBrushes.createBlurBrush(contentDrawScope, halfWidth);
                    TintFilter tintFilter = new TintFilter(j, 5);
                    // Returns whatever onDraw returns rather than Unit, unlike the other drawing
                    // cases.
                    return contentDrawScope.onDraw(new BackdropDrawer(halfWidth, blurBrush, tintFilter, 2));
                case 9:
                    ((StageRunner) obj).dispatch(StageSpec.defaultKey, new StageRequest(QueryKind.Cursor, j, Anchor.Middle, true));
                    return unit;
                case 10:
                    // Looks up one book by id; a single step reads at most the first row, and no
                    // match returns null.
                    SqlCursor prepare = ((SqlDatabase) obj).prepare("SELECT * FROM book WHERE id = ?");
                    try {
                        prepare.bindLong(1, j);
                        // All sixteen column positions are looked up by name before the first
                        // step, whether or not a row exists.
                        int columnIndexOrThrow = com.bumptech.glide.g_2.q(prepare, "id");
                        int columnIndexOrThrow2 = com.bumptech.glide.g_2.q(prepare, "title");
                        int columnIndexOrThrow3 = com.bumptech.glide.g_2.q(prepare, "url");
                        int columnIndexOrThrow4 = com.bumptech.glide.g_2.q(prepare, "page_count");
                        int columnIndexOrThrow5 = com.bumptech.glide.g_2.q(prepare, "reading_index");
                        int columnIndexOrThrow6 = com.bumptech.glide.g_2.q(prepare, "author");
                        int columnIndexOrThrow7 = com.bumptech.glide.g_2.q(prepare, "bookmark");
                        int columnIndexOrThrow8 = com.bumptech.glide.g_2.q(prepare, "width");
                        int columnIndexOrThrow9 = com.bumptech.glide.g_2.q(prepare, "height");
                        int columnIndexOrThrow10 = com.bumptech.glide.g_2.q(prepare, "status");
                        int columnIndexOrThrow11 = com.bumptech.glide.g_2.q(prepare, "catalog_work_id");
                        int columnIndexOrThrow12 = com.bumptech.glide.g_2.q(prepare, "catalog_bound_at");
                        int columnIndexOrThrow13 = com.bumptech.glide.g_2.q(prepare, "last_read_at_epoch_ms");
                        int columnIndexOrThrow14 = com.bumptech.glide.g_2.q(prepare, "total_read_seconds");
                        int columnIndexOrThrow15 = com.bumptech.glide.g_2.q(prepare, "progress_updated_at_epoch_ms");
                        int columnIndexOrThrow16 = com.bumptech.glide.g_2.q(prepare, "content_fingerprint");
                        Book book = null;
                        // step returns false when no row matches, which leaves book null.
                        if (prepare.step()) {
                            // id, page_count, reading_index, width and height are narrowed from
                            // long to int by cast, so values beyond the int range wrap.
                            int longValue = (int) prepare.getLong(columnIndexOrThrow);
                            String string = prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2);
                            String string2 = prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3);
                            int longValue2 = (int) prepare.getLong(columnIndexOrThrow4);
                            int longValue3 = (int) prepare.getLong(columnIndexOrThrow5);
                            String string3 = prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6);
                            // Booleans are stored as integers: any nonzero value reads as true and
                            // 0 as false.
                            boolean z = ((int) prepare.getLong(columnIndexOrThrow7)) != 0;
                            int longValue4 = (int) prepare.getLong(columnIndexOrThrow8);
                            int longValue5 = (int) prepare.getLong(columnIndexOrThrow9);
                            String string4 = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                            String string5 = prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11);
                            // catalog_bound_at keeps NULL as a null Long, while the three columns
                            // after it are read with getLong and no isNull check.
                            Long l = prepare.isNull(columnIndexOrThrow12) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow12));
                            book = new Book(longValue, string, string2, longValue2, longValue3, string3, z, longValue4, longValue5, string4, string5, l, prepare.getLong(columnIndexOrThrow13), prepare.getLong(columnIndexOrThrow14), prepare.getLong(columnIndexOrThrow15), prepare.isNull(columnIndexOrThrow16) ? null : prepare.getText(columnIndexOrThrow16));
                        }
                        return book;
                    } finally {
                        // Runs on every exit, whether the case returns a book, returns null or
                        // throws, so the statement is closed in each case.
                        prepare.close();
                    }
                case 11:
                    // Counts books whose last read time is at or after param; reads at 1000 and
                    // 2000 with param 1500 give 1.
                    SqlCursor prepare2 = ((SqlDatabase) obj).prepare("\n        SELECT COUNT(*) FROM book\n        WHERE last_read_at_epoch_ms >= ?\n        ");
                    try {
                        prepare2.bindLong(1, j);
                        // A missing row or a NULL count gives null rather than 0, and any other
                        // count is narrowed to int by cast.
                        return prepare2.step() && !prepare2.isNull(0) ? Integer.valueOf((int) prepare2.getLong(0)) : null;
                    } finally {
                        prepare2.close();
                    }
                case 12:
                    // Finds the account for a hub user id; with LIMIT 1 and a single step this
                    // yields at most one account, or null if none matches.
                    SqlCursor prepare3 = ((SqlDatabase) obj).prepare("SELECT * FROM hub_account WHERE hubUserId = ? LIMIT 1");
                    try {
                        prepare3.bindLong(1, j);
                        int columnIndexOrThrow17 = com.bumptech.glide.g_2.q(prepare3, "localId");
                        int columnIndexOrThrow18 = com.bumptech.glide.g_2.q(prepare3, "hubUserId");
                        int columnIndexOrThrow19 = com.bumptech.glide.g_2.q(prepare3, "email");
                        int columnIndexOrThrow20 = com.bumptech.glide.g_2.q(prepare3, "nickname");
                        int columnIndexOrThrow21 = com.bumptech.glide.g_2.q(prepare3, "avatar");
                        int columnIndexOrThrow22 = com.bumptech.glide.g_2.q(prepare3, "isActive");
                        int columnIndexOrThrow23 = com.bumptech.glide.g_2.q(prepare3, "updatedAtEpochMs");
                        HubAccount hubAccount = null;
                        if (prepare3.step()) {
                            long localId = prepare3.getLong(columnIndexOrThrow17);
                            long hubUserId = prepare3.getLong(columnIndexOrThrow18);
                            String string6 = prepare3.isNull(columnIndexOrThrow19) ? null : prepare3.getText(columnIndexOrThrow19);
                            String string7 = prepare3.isNull(columnIndexOrThrow20) ? null : prepare3.getText(columnIndexOrThrow20);
                            String string8 = prepare3.isNull(columnIndexOrThrow21) ? null : prepare3.getText(columnIndexOrThrow21);
                            // isActive is an integer column, and any nonzero value means active.
                            boolean z2 = ((int) prepare3.getLong(columnIndexOrThrow22)) != 0;
                            hubAccount = new HubAccount(localId, hubUserId, string6, string7, string8, z2, prepare3.getLong(columnIndexOrThrow23));
                        }
                        return hubAccount;
                    } finally {
                        prepare3.close();
                    }
                case 13:
                    // Deletes the account row with this local id and returns Unit whether or not
                    // any row matched.
                    SqlCursor prepare4 = ((SqlDatabase) obj).prepare("DELETE FROM hub_account WHERE localId = ?");
                    try {
                        prepare4.bindLong(1, j);
                        // step executes the statement; its result is ignored because a DELETE
                        // returns no rows.
                        prepare4.step();
                        return unit;
                    } finally {
                        prepare4.close();
                    }
                case 14:
                    // Removes every identity link that points at this hub account's local id; the
                    // account row itself is left alone, since case 13 deletes it separately.
                    SqlCursor prepare5 = ((SqlDatabase) obj).prepare("DELETE FROM hub_user_identity_link WHERE hubLocalId = ?");
                    try {
                        prepare5.bindLong(1, j);
                        prepare5.step();
                        return unit;
                    } finally {
                        prepare5.close();
                    }
                case 15:
                    // Collects the ACTIVE identity links for one hub account in the order the
                    // database returns them; no match gives an empty list, not null.
                    SqlCursor prepare6 = ((SqlDatabase) obj).prepare("SELECT * FROM hub_user_identity_link WHERE hubLocalId = ? AND status = ?");
                    try {
                        prepare6.bindLong(1, j);
                        prepare6.bindText(2, "ACTIVE");
                        int columnIndexOrThrow24 = com.bumptech.glide.g_2.q(prepare6, "localId");
                        int columnIndexOrThrow25 = com.bumptech.glide.g_2.q(prepare6, "hubLocalId");
                        int columnIndexOrThrow26 = com.bumptech.glide.g_2.q(prepare6, "provider");
                        int columnIndexOrThrow27 = com.bumptech.glide.g_2.q(prepare6, "providerSubject");
                        int columnIndexOrThrow28 = com.bumptech.glide.g_2.q(prepare6, "unionKey");
                        int columnIndexOrThrow29 = com.bumptech.glide.g_2.q(prepare6, "status");
                        int columnIndexOrThrow30 = com.bumptech.glide.g_2.q(prepare6, "linkedAtEpochMs");
                        int columnIndexOrThrow31 = com.bumptech.glide.g_2.q(prepare6, "updatedAtEpochMs");
                        ArrayList arrayList = new ArrayList();
                        // Steps until the cursor reports no more rows, adding one link per row.
                        while (prepare6.step()) {
                            long linkLocalId = prepare6.getLong(columnIndexOrThrow24);
                            long hubLocalId = prepare6.getLong(columnIndexOrThrow25);
                            String expect = prepare6.isNull(columnIndexOrThrow26) ? null : prepare6.getText(columnIndexOrThrow26);
                            String expect2 = prepare6.isNull(columnIndexOrThrow27) ? null : prepare6.getText(columnIndexOrThrow27);
                            String expect3 = prepare6.isNull(columnIndexOrThrow28) ? null : prepare6.getText(columnIndexOrThrow28);
                            String expect4 = prepare6.isNull(columnIndexOrThrow29) ? null : prepare6.getText(columnIndexOrThrow29);
                            // Nullable text columns map to null, while the two epoch columns are
                            // read with getLong directly.
                            arrayList.add(new HubUserIdentityLink(linkLocalId, hubLocalId, expect, expect2, expect3, expect4, prepare6.getLong(columnIndexOrThrow30), prepare6.getLong(columnIndexOrThrow31)));
                        }
                        return arrayList;
                    } finally {
                        prepare6.close();
                    }
                case 16:
                    // Deletes a single identity link by its own local id, unlike case 14, which
                    // deletes by account.
                    SqlCursor prepare7 = ((SqlDatabase) obj).prepare("DELETE FROM hub_user_identity_link WHERE localId = ?");
                    try {
                        prepare7.bindLong(1, j);
                        prepare7.step();
                        return unit;
                    } finally {
                        prepare7.close();
                    }
                case 17:
                    // Deletes one page bookmark by id and returns Unit whether or not the bookmark
                    // existed.
                    SqlCursor prepare8 = ((SqlDatabase) obj).prepare("DELETE FROM page_bookmark WHERE id = ?");
                    try {
                        prepare8.bindLong(1, j);
                        prepare8.step();
                        return unit;
                    } finally {
                        prepare8.close();
                    }
                case 18:
                    // Loads one server by id and returns null when none matches; every column is
                    // looked up by name before the row is read.
                    SqlCursor prepare9 = ((SqlDatabase) obj).prepare("SELECT * FROM server WHERE id = ?");
                    try {
                        prepare9.bindLong(1, j);
                        int columnIndexOrThrow32 = com.bumptech.glide.g_2.q(prepare9, "id");
                        int columnIndexOrThrow33 = com.bumptech.glide.g_2.q(prepare9, "name");
                        int columnIndexOrThrow34 = com.bumptech.glide.g_2.q(prepare9, "ip");
                        int columnIndexOrThrow35 = com.bumptech.glide.g_2.q(prepare9, "port");
                        int columnIndexOrThrow36 = com.bumptech.glide.g_2.q(prepare9, "account");
                        int columnIndexOrThrow37 = com.bumptech.glide.g_2.q(prepare9, "password");
                        int columnIndexOrThrow38 = com.bumptech.glide.g_2.q(prepare9, "version");
                        int columnIndexOrThrow39 = com.bumptech.glide.g_2.q(prepare9, "security_password");
                        int columnIndexOrThrow40 = com.bumptech.glide.g_2.q(prepare9, "security_touch_id");
                        int columnIndexOrThrow41 = com.bumptech.glide.g_2.q(prepare9, "protocol_type");
                        int columnIndexOrThrow42 = com.bumptech.glide.g_2.q(prepare9, "last_update");
                        int columnIndexOrThrow43 = com.bumptech.glide.g_2.q(prepare9, "date_added");
                        int columnIndexOrThrow44 = com.bumptech.glide.g_2.q(prepare9, "mac");
                        int columnIndexOrThrow45 = com.bumptech.glide.g_2.q(prepare9, "encoding");
                        int columnIndexOrThrow46 = com.bumptech.glide.g_2.q(prepare9, "transport_mode");
                        int columnIndexOrThrow47 = com.bumptech.glide.g_2.q(prepare9, "ssl");
                        int columnIndexOrThrow48 = com.bumptech.glide.g_2.q(prepare9, "utf8");
                        int columnIndexOrThrow49 = com.bumptech.glide.g_2.q(prepare9, "identify_method");
                        int columnIndexOrThrow50 = com.bumptech.glide.g_2.q(prepare9, "key");
                        int columnIndexOrThrow51 = com.bumptech.glide.g_2.q(prepare9, "allow_self_signed_certificate");
                        int columnIndexOrThrow52 = com.bumptech.glide.g_2.q(prepare9, "total_space");
                        int columnIndexOrThrow53 = com.bumptech.glide.g_2.q(prepare9, "used_space");
                        int columnIndexOrThrow54 = com.bumptech.glide.g_2.q(prepare9, "free_space");
                        int columnIndexOrThrow55 = com.bumptech.glide.g_2.q(prepare9, "avatar_url");
                        int columnIndexOrThrow56 = com.bumptech.glide.g_2.q(prepare9, "nickname");
                        int columnIndexOrThrow57 = com.bumptech.glide.g_2.q(prepare9, "sync_uuid");
                        Server server = null;
                        if (prepare9.step()) {
                            // The id is narrowed to int by cast, while port is read as text rather
                            // than as a number.
                            int longValue6 = (int) prepare9.getLong(columnIndexOrThrow32);
                            String string9 = prepare9.isNull(columnIndexOrThrow33) ? null : prepare9.getText(columnIndexOrThrow33);
                            String string10 = prepare9.isNull(columnIndexOrThrow34) ? null : prepare9.getText(columnIndexOrThrow34);
                            String string11 = prepare9.isNull(columnIndexOrThrow35) ? null : prepare9.getText(columnIndexOrThrow35);
                            String string12 = prepare9.isNull(columnIndexOrThrow36) ? null : prepare9.getText(columnIndexOrThrow36);
                            String string13 = prepare9.isNull(columnIndexOrThrow37) ? null : prepare9.getText(columnIndexOrThrow37);
                            String string14 = prepare9.isNull(columnIndexOrThrow38) ? null : prepare9.getText(columnIndexOrThrow38);
                            String string15 = prepare9.isNull(columnIndexOrThrow39) ? null : prepare9.getText(columnIndexOrThrow39);
                            // security_touch_id, ssl, utf8 and allow_self_signed_certificate are
                            // integer flags, read as true when nonzero.
                            boolean z3 = ((int) prepare9.getLong(columnIndexOrThrow40)) != 0;
                            String string16 = prepare9.isNull(columnIndexOrThrow41) ? null : prepare9.getText(columnIndexOrThrow41);
                            // last_update and date_added are read with getLong and no isNull
                            // check.
                            long lastUpdate = prepare9.getLong(columnIndexOrThrow42);
                            long dateAdded = prepare9.getLong(columnIndexOrThrow43);
                            String string17 = prepare9.isNull(columnIndexOrThrow44) ? null : prepare9.getText(columnIndexOrThrow44);
                            String string18 = prepare9.isNull(columnIndexOrThrow45) ? null : prepare9.getText(columnIndexOrThrow45);
                            String string19 = prepare9.isNull(columnIndexOrThrow46) ? null : prepare9.getText(columnIndexOrThrow46);
                            boolean z4 = ((int) prepare9.getLong(columnIndexOrThrow47)) != 0;
                            boolean z5 = ((int) prepare9.getLong(columnIndexOrThrow48)) != 0;
                            String string20 = prepare9.isNull(columnIndexOrThrow49) ? null : prepare9.getText(columnIndexOrThrow49);
                            String string21 = prepare9.isNull(columnIndexOrThrow50) ? null : prepare9.getText(columnIndexOrThrow50);
                            boolean z7 = ((int) prepare9.getLong(columnIndexOrThrow51)) != 0;
                            // The three space columns are read as longs, and avatar_url, nickname
                            // and sync_uuid keep NULL as null.
                            server = new Server(longValue6, string9, string10, string11, string12, string13, string14, string15, z3, string16, lastUpdate, dateAdded, string17, string18, string19, z4, z5, string20, string21, z7, prepare9.getLong(columnIndexOrThrow52), prepare9.getLong(columnIndexOrThrow53), prepare9.getLong(columnIndexOrThrow54), prepare9.isNull(columnIndexOrThrow55) ? null : prepare9.getText(columnIndexOrThrow55), prepare9.isNull(columnIndexOrThrow56) ? null : prepare9.getText(columnIndexOrThrow56), prepare9.isNull(columnIndexOrThrow57) ? null : prepare9.getText(columnIndexOrThrow57));
                        }
                        return server;
                    } finally {
                        prepare9.close();
                    }
                case 19:
                    // Marks one selection event as synced by setting synced_to_hub to 1; running
                    // it twice leaves the row as it was after the first run.
                    SqlCursor prepare10 = ((SqlDatabase) obj).prepare("UPDATE work_lookup_selection_event SET synced_to_hub = 1 WHERE id = ?");
                    try {
                        prepare10.bindLong(1, j);
                        prepare10.step();
                        return unit;
                    } finally {
                        prepare10.close();
                    }
                case 20:
                    // Cases 20 and 21 are identical: they return TransferItem.copy$default of the
                    // given item with param as the first value after the item; a null item throws
                    // at the check.
                    TransferItem transferItem = (TransferItem) obj;
                    Intrinsics.checkNotNullParameter(transferItem, "it");
                    return TransferItem.copy$default(transferItem, j, 0L, null, null, null, 503);
                case 21:
                    TransferItem transferItem2 = (TransferItem) obj;
                    Intrinsics.checkNotNullParameter(transferItem2, "it");
                    return TransferItem.copy$default(transferItem2, j, 0L, null, null, null, 503);
                case 22:
                    DrawScope drawScope8 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope8, "$this$drawBehind");
                    // The outline spans the full draw size, and the 0L offset places it at the
                    // origin.
                    long size = drawScope8.getSize();
                    float f = 8;
                    // Corners are 8 dp in both directions, converted to pixels by the scope, so at
                    // density 2 each radius is 16 px.
                    float radiusX = drawScope8.toPx(f);
                    float radiusY = drawScope8.toPx(f);
                    // Both corner radii packed into one long, x in the upper half.
                    long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
                    // The stroke is 1 dp wide, which is 2 px at density 2.
                    float strokeWidth = drawScope8.toPx(1);
                    // Dash intervals are in pixels and are not scaled by density: 7 px drawn, then
                    // a 5 px gap, repeating every 12 px from phase 0.
                    float[] intervals = {7.0f, 5.0f};
                    DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
                    PathEffectWrapper pathEffect = new PathEffectWrapper(dashPathEffect);
                    StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 0, 0, pathEffect, 14);
                    // param is the value passed right after the scope, and the stroke style draws
                    // the rectangle as a dashed outline.
                    DrawScope.drawRoundRect$default(drawScope8, j, 0L, size, cornerRadius, strokeStyle, 224);
                    return unit;
                // Case 23 and default draw the same backdrop as the earlier drawing cases under a
                // drawPlainBackdrop receiver; default also takes every variant number not listed,
                // such as 24 and above or negatives.
                case 23:
                    DrawScope drawScope9 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope9, "$this$drawPlainBackdrop");
                    DrawScope.drawBackdrop$default(drawScope9, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
                default:
                    DrawScope drawScope10 = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope10, "$this$drawPlainBackdrop");
                    DrawScope.drawBackdrop$default(drawScope10, j, 0L, 0L, 0.0f, null, null, 126);
                    return unit;
            }
        } catch (Throwable th2) {
            throw rethrowUndeclared(th2);
        }
    }

    /**
     * Because of generic erasure the cast to T is unchecked, so the original Throwable is thrown
     * as is, checked or not; the RuntimeException return type lets callers write throw before the
     * call, though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable th) throws T {
        throw (T) th;
    }
}
