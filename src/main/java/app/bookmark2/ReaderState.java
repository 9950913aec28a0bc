/*
 * ReaderState is one Function1 whose behaviour is chosen by the integer kind given at
 * construction. The fields first and second hold the captured inputs, and the argument to invoke
 * supplies the rest. Kinds 0 to 6 run database work on a SQLiteConnection: either an insert
 * through an adapter reached from first, or a query that binds string arguments and maps each row
 * to a PageBookmarkEntity. The other kinds draw, lay out, set up disposable effects or react to
 * callbacks. Kind 16 builds a kind 20 ReaderState holding the current thread, so later calls
 * either run inline on that thread or go through the coroutine scope.
 */
package app.bookmark2;

import app.ui.DisposableEffectHandle;
import app.actions.SuspendAction;
import app.archive.ResourceReleaser;
import app.core.DeferredTask;
import app.animation.PanGestureHandler;
import app.source.BlockPreadCache;
import app.backdrop.BackdropNode;
import app.ui.zoom.ZoomUpdateLambda;
import app.reader.zones.Region;
import app.reader.zones.RegionType;
import app.state3.StateHolder;
import app.state3.StateHandle;
import app.state3.StateEntry;
import app.state3.StateSource;
import app.state3.ChangeListener;
import app.state3.ItemListener;
import backhandler.DisposeHandler;
import backhandler.ImagePicker;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import net.fenriria.app.database.HubUserIdentityLink;
import net.fenriria.app.database.PageBookmarkEntity;
import net.fenriria.app.database.ReadingDailyStatEntity;
import net.fenriria.app.database.Server;
import net.fenriria.app.database.WorkCatalogFavoriteEntity;
import net.fenriria.app.database.WorkLookupSelectionEventEntity;
import net.fenriria.app.model.FileObject;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The casts inside invoke decide what first, second and the argument must be for each kind, and a
 * mismatch fails with ClassCastException. Any kind outside 0 to 28 falls to the default branch.
 */
public final class ReaderState implements Function1 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int kind;
    /**
     * The first captured value, whose type depends on kind. In kind 20 it is compared by identity
     * with the current thread.
     */
    public final Object first;
    public final Object second;

    /**
     * The kind comes last, after the two captured values, as in new ReaderState(thread,
     * coroutineScope, 20).
     */
    public ReaderState(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every branch runs inside this try, so a checked exception from any case is passed on
        // through rethrow without being declared.
        try {
	        switch (kind) {
                case 0: {
                    DatabaseCache databaseCache = (DatabaseCache) this.first;
                    HubUserIdentityLink entity = (HubUserIdentityLink) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    return databaseCache.cache.insertAndReturnId(db, entity);
                }
                case 1: {
                    // In kind 1, first is the SQL text and second is the list of arguments to
                    // bind, each either a String or null.
                    String key = (String) this.first;
                    List args = (List) this.second;
                    SQLiteStatement cursor = ((SQLiteConnection) p1).prepare(key);
                    try {
                        // SQLite parameters are numbered from 1. The index is read before the
                        // increment, so the first list element binds to 1, the second to 2, and so
                        // on.
                        int arg = 1;
                        Iterator iterator = args.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int index = arg;
                            arg = arg + 1;
                            String str = (String) next;
                            // A null element binds SQL NULL, not the text "null". A non-String
                            // element throws at the cast above.
                            if (str == null) {
                                cursor.bindNull(index);
                            } else {
                                cursor.bindText(index, str);
                            }
                        }
                        // The six column names are passed to g_2.q once, before any row is
                        // stepped, and the row loop reads each column by the value returned for
                        // its name.
                        int columnIndexOrThrow = com.bumptech.glide.g_2.q(cursor, "id");
                        int columnIndexOrThrow2 = com.bumptech.glide.g_2.q(cursor, "book_key");
                        int columnIndexOrThrow3 = com.bumptech.glide.g_2.q(cursor, "page_index");
                        int columnIndexOrThrow4 = com.bumptech.glide.g_2.q(cursor, "title");
                        int columnIndexOrThrow5 = com.bumptech.glide.g_2.q(cursor, "created_at");
                        int columnIndexOrThrow6 = com.bumptech.glide.g_2.q(cursor, "updated_at");
                        ArrayList arrayList = new ArrayList();
                        // Each step moves to the next row. An empty result leaves the list empty
                        // rather than null.
                        while (cursor.step()) {
                            // book_key and title become null when their column is NULL. page_index
                            // is cut from long to int, so values outside the int range wrap. The
                            // other three columns are read as long without a null check.
                            arrayList.add(new PageBookmarkEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getText(columnIndexOrThrow2), (int) cursor.getLong(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getText(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6)));
                        }
                        return arrayList;
                    } finally {
                        // The finally block closes the statement whether binding, stepping or
                        // mapping throws.
                        cursor.close();
                    }
                }
                case 2: {
                    BackendRegistry registry = (BackendRegistry) this.first;
                    PageBookmarkEntity entity = (PageBookmarkEntity) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    // Here the adapter comes from registry.cache and must be a DaoInsertAdapter.
                    // The returned value is boxed as the result of invoke.
                    return ((DaoInsertAdapter) registry.cache).insertAndReturnId(db, entity);
                }
                case 3: {
                    TaggedHolder holder = (TaggedHolder) this.first;
                    ReadingDailyStatEntity entity = (ReadingDailyStatEntity) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    ((DaoInsertAdapter) holder.second).insert(db, entity);
                    return Unit.INSTANCE;
                }
                case 4: {
                    BookPageLister lister = (BookPageLister) this.first;
                    Server entity = (Server) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    // This is the same insert-and-return-id pattern as kinds 0, 2 and 6, with the
                    // adapter taken from lister.adapter and a Server entity.
                    return ((DaoInsertAdapter) lister.adapter).insertAndReturnId(db, entity);
                }
                case 5: {
                    ObservableProperty property = (ObservableProperty) this.first;
                    WorkCatalogFavoriteEntity entity = (WorkCatalogFavoriteEntity) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    ((DaoInsertAdapter) property.extra).insert(db, entity);
                    return Unit.INSTANCE;
                }
                case 6: {
                    FormBuilder builder = (FormBuilder) this.first;
                    WorkLookupSelectionEventEntity entity = (WorkLookupSelectionEventEntity) this.second;
                    SQLiteConnection db = (SQLiteConnection) p1;
                    return ((DaoInsertAdapter) builder.values).insertAndReturnId(db, entity);
                }
                case 7: {
                    List list = (List) this.first;
                    Context context = (Context) this.second;
                    j2.d_2 canvas = (j2.d_2) p1;
                    Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                    // The long from canvas.e() is split into two floats: the high 32 bits give the
                    // width and the low 32 bits the height.
                    float width = Float.intBitsToFloat((int) (canvas.e() >> 32));
                    float height = Float.intBitsToFloat((int) (canvas.e() & 4294967295L));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Region region = (Region) it.next();
                        RectF rect = region.rectF;
                        RegionType regionType = region.type;
                        // The label, fill colour and stroke colour are looked up from resources
                        // again for each region.
                        String string = context.getResources().getString(regionType.labelRes);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        long fillColor = h2.f0_2.c(context.getColor(regionType.fillColorRes));
                        long textColor = h2.f0_2.c(context.getColor(regionType.strokeColorRes));
                        // The region rectangle is stored as fractions of the canvas size and
                        // scaled here. For example, left 0.25 and right 0.75 on a canvas 800 wide
                        // give 200 and 600 in pixels.
                        RectF rectF = new RectF(rect.left * width, rect.top * height, rect.right * width, rect.bottom * height);
                        // Positions and sizes are two floats packed into one long: x/width in the high bits, y/height in the low bits
                        j2.d_2.v0(canvas, fillColor, ((long) Float.floatToRawIntBits(rectF.left) << 32) | (Float.floatToRawIntBits(rectF.top) & 4294967295L), ((long) Float.floatToRawIntBits(rectF.width()) << 32) | (Float.floatToRawIntBits(rectF.height()) & 4294967295L), 0.0f, null, null, 120);
                        // The centre packs x = left + width/2 into the high bits and y = top +
                        // height/2 into the low bits. The rectangle from 200 to 600 gives a centre
                        // x of 200 + 400/2 = 400.
                        long center = ((Float.floatToRawIntBits((rectF.width() / 2) + rectF.left) & 4294967295L) << 32) | (Float.floatToRawIntBits((rectF.height() / 2) + rectF.top) & 4294967295L);
                        h2.g_2 areaPaint = h2.f0_2.g();
                        Paint paint = areaPaint.a;
                        areaPaint.e(textColor);
                        paint.setTextSize(canvas.D0(vh.c_2.t(25)));
                        // Measuring the label lets the x origin move left by half its width. A
                        // label 120 wide at centre x 400 starts at 340.
                        float measureText = paint.measureText(string);
                        float centerX = Float.intBitsToFloat((int) (center >> 32));
                        float centerY = Float.intBitsToFloat((int) (center & 4294967295L));
                        // Only x is shifted. y stays at the centre, and drawText treats y as the
                        // baseline, so the text sits on the rectangle's centre line instead of
                        // being centred on it vertically.
                        long textOrigin = ((long) Float.floatToRawIntBits(centerX - (measureText / 2)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
                        h2.c_2.a(canvas.g0().z()).drawText(string, Float.intBitsToFloat((int) (textOrigin >> 32)), Float.intBitsToFloat((int) (textOrigin & 4294967295L)), paint);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    y2.d1 placeable = (y2.d1) this.first;
                    tf.e_2 result = (tf.e_2) this.second;
                    y2.c1 layout = (y2.c1) p1;
                    Intrinsics.checkNotNullParameter(layout, "$this$layout");
                    y2.c1.y(layout, placeable, 0L, result.v, 2);
                    return Unit.INSTANCE;
                }
                case 9: {
                    y3.c_2 density = (y3.c_2) this.first;
                    Function1 block = (Function1) this.second;
                    j2.d_2 drawScope = (j2.d_2) p1;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$record");
                    // The value read before the swap is written back in finally, so the draw scope
                    // ends as it started even if block throws.
                    y3.c_2 prevDensity = drawScope.g0().A();
                    drawScope.g0().R(density);
                    try {
                        block.invoke(drawScope);
                        return Unit.INSTANCE;
                    } finally {
                        drawScope.g0().R(prevDensity);
                    }
                }
                case 10: {
                    BackdropNode node = (BackdropNode) this.first;
                    a3.o0_2 recordingScope = (a3.o0_2) this.second;
                    Intrinsics.checkNotNullParameter((j2.d_2) p1, "$this$recordLayer");
                    node.backdropState.getClass();
                    recordingScope.b();
                    return Unit.INSTANCE;
                }
                case 11: {
                    vj.d_2 dispatcher = (vj.d_2) this.first;
                    DeferredTask task = (DeferredTask) this.second;
                    Throwable throwable = (Throwable) p1;
                    // The throwable does not change anything here. task is handed to
                    // removeCallbacks on dispatcher.c in every case.
                    dispatcher.c.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 12: {
                    PanGestureHandler handler = (PanGestureHandler) this.first;
                    // end runs before animationStarted is cleared, so the flag is still true while
                    // end executes.
                    handler.end((List) this.second, (Boolean) p1);
                    handler.animationStarted = false;
                    return Unit.INSTANCE;
                }
                case 13: {
                    BlockPreadCache preadCache = (BlockPreadCache) this.first;
                    Job job = (Job) this.second;
                    Throwable throwable = (Throwable) p1;
                    // The field is cleared only if it still points to this job. That way, when an
                    // older job finishes, it cannot erase the reference to a newer preload job.
                    if (preadCache.preloadJob == job) {
                        preadCache.preloadJob = null;
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    StateHandle stateHandle = (StateHandle) this.first;
                    StateEntry source = (StateEntry) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    // The source is registered before active is set to true. The DisposeHandler
                    // with code 16 takes the same handle and source, and it is returned as the
                    // effect's disposal result.
                    stateHandle.registry.register(source);
                    stateHandle.active.setValue(Boolean.TRUE);
                    return new DisposeHandler(stateHandle, source, 16);
                }
                case 15: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    StateHolder store = (StateHolder) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    CoroutineStart dispatchMode = CoroutineStart.DEFAULT;
                    // ZoomUpdateLambda for store is passed to uj.b0_2.v together with
                    // coroutineScope. ResourceReleaser(5) is then returned as the disposal result.
                    uj.b0_2.v(coroutineScope, null, new ZoomUpdateLambda(store, null), 1);
                    return new ResourceReleaser(5);
                }
                case 16: {
                    gf.d_2 dispatcher = (gf.d_2) this.first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    Thread thread = Thread.currentThread();
                    // The thread is captured when this effect runs. The kind 20 instance compares
                    // later callers against it.
                    y1.r_2 dispatch = new y1.r_2(new ReaderState(thread, coroutineScope, 20));
                    ((StateSource) dispatcher).addListener(dispatch);
                    return new DisposableEffectHandle(18, dispatcher);
                }
                case 17: {
                    StateHolder holder = (StateHolder) this.first;
                    StateHolder store = (StateHolder) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    // store is appended to holder.callbacks, and the DisposeHandler with code 17
                    // receives the same pair.
                    holder.callbacks.add(store);
                    return new DisposeHandler(holder, store, 17);
                }
                case 18: {
                    StateHolder holder = (StateHolder) this.first;
                    ChangeListener listener = (ChangeListener) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    // Unlike kinds 17 and 19, nothing is added to holder before the handler is
                    // returned.
                    return new DisposeHandler(holder, listener, 18);
                }
                case 19: {
                    StateHolder holder = (StateHolder) this.first;
                    ItemListener listener = (ItemListener) this.second;
                    DisposableEffectScope scope = (DisposableEffectScope) p1;
                    // listener is appended to holder.observers and paired with code 19 in the
                    // returned handler.
                    holder.observers.add(listener);
                    return new DisposeHandler(holder, listener, 19);
                }
                case 20: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.second;
                    Function0 function0 = (Function0) p1;
                    // Run directly on the registering thread, otherwise hand off to the scope
                    if (this.first == Thread.currentThread()) {
                        function0.invoke();
                    } else {
                        // Off the captured thread, function0 is wrapped in a SuspendAction and
                        // passed with coroutineScope to uj.b0_2.v instead of being called inline.
                        uj.b0_2.v(coroutineScope, null, new SuspendAction(function0, null, 2), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    Ref.IntRef refStart = (Ref.IntRef) this.first;
                    Ref.IntRef refEnd = (Ref.IntRef) this.second;
                    MatchResult match = (MatchResult) p1;
                    // refStart must start at -1, so only the first match sets it. refEnd is
                    // updated on every match as an exclusive end. Matches covering 3..5 and then
                    // 10..12 leave start 3 and end 13. Each match returns an empty string.
                    if (refStart.element == -1) {
                        refStart.element = match.getRange().getFirst();
                    }
                    refEnd.element = match.getRange().getLast() + 1;
                    return "";
                }
                case 22: {
                    c0.k dragState = (c0.k) this.first;
                    c0.l_2 dragItem = (c0.l_2) this.second;
                    Throwable throwable = (Throwable) p1;
                    // dragItem is passed to dragState.b whatever throwable arrives, including
                    // null.
                    dragState.b(dragItem);
                    return Unit.INSTANCE;
                }
                case 23: {
                    h2.i_2 textStyle = (h2.i_2) this.first;
                    h2.r_2 textBrush = (h2.r_2) this.second;
                    a3.o0_2 recordingScope = (a3.o0_2) p1;
                    recordingScope.b();
                    j2.d_2.b0(recordingScope, textStyle, textBrush, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 24: {
                    h2.l0_2 pixmap = (h2.l0_2) this.first;
                    h2.r_2 bgBrush = (h2.r_2) this.second;
                    a3.o0_2 recordingScope = (a3.o0_2) p1;
                    recordingScope.b();
                    // This follows kind 23, but draws pixmap.a with bgBrush.
                    j2.d_2.b0(recordingScope, pixmap.a, bgBrush, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 25: {
                    r2.b_2 focusDir = (r2.b_2) this.first;
                    Ref.BooleanRef changed = (Ref.BooleanRef) this.second;
                    // f is called before the OR, so it still runs on every call even after changed
                    // is already true.
                    boolean isFocusable = ((y.m0_2) p1).f(focusDir);
                    // changed only ever goes from false to true, and the result is its negation.
                    // If f returns false, false and then true, this branch returns true, true and
                    // then false.
                    changed.element = changed.element || isFocusable;
                    return Boolean.valueOf(!changed.element);
                }
                case 26: {
                    u2.u_2 change = (u2.u_2) this.first;
                    Ref.BooleanRef changed = (Ref.BooleanRef) this.second;
                    // As in kind 25, z0 is always called, and the flag accumulates with OR.
                    boolean consumed = ((y.m0_2) p1).z0(change);
                    changed.element = changed.element || consumed;
                    return Boolean.valueOf(!changed.element);
                }
                case 27: {
                    c0.k dragState = (c0.k) this.first;
                    c0.j dragEvent = (c0.j) this.second;
                    Throwable throwable = (Throwable) p1;
                    // This is the same as kind 22, but passes dragEvent to dragState.b.
                    dragState.b(dragEvent);
                    return Unit.INSTANCE;
                }
                case 28: {
                    Function0 callback = (Function0) this.first;
                    Function0 stopWhen = (Function0) this.second;
                    r0.g_2 handle = (r0.g_2) p1;
                    callback.invoke();
                    // callback always runs first. A null stopWhen means the handle closes after
                    // that first run. Otherwise it closes only when stopWhen returns true.
                    boolean stopped = stopWhen != null ? ((Boolean) stopWhen.invoke()).booleanValue() : true;
                    if (stopped) {
                        handle.close();
                    }
                    return Unit.INSTANCE;
                }
	            default: {
		            ImagePicker picker = (ImagePicker) this.first;
		            MutableState scope = (MutableState) this.second;
		            FileObject folder = (FileObject) p1;
		            Intrinsics.checkNotNullParameter(folder, "folder");
		            scope.setValue(folder);
		            picker.launch("image/*");
		            return Unit.INSTANCE;
	            }
            }
        } catch (Throwable thrown) {
                // Here rethrow's type parameter is inferred as RuntimeException, so no checked
                // exception has to be declared. The throw keyword is never reached, because
                // rethrow throws itself.
                throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and the original object is thrown
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
