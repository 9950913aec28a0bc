/*
 * Bundles several unrelated jobs into one final class, with the constructor fixing a kind code and
 * the meaning of the two untyped slots. The jobs are a two-level bitmap cache, a column-chart
 * layer drawer, a view-to-root matrix builder, a locking wrapper around a SQLite driver, Drive and
 * userinfo HTTP calls, a log fan-out, and a key=value string builder. Each method casts primary
 * and secondary to the types its role expects, so calling a method on a helper built for another
 * role ends in a ClassCastException. Apart from the log and database paths, no method
 * synchronizes, so callers must keep one thread per instance.
 */
package app.drive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.b0_2;

import arrays.Store;

import base.LruStore;
import base.OpenDelegate;

import bitmapcache.WeakBitmapCache;

import chart.CartesianDrawingContext;
import chart.ChartState;
import chart.LayerDrawer;
import chart.MeasuringContext;

import chartmodel.ColumnEntry;
import chartmodel.ColumnModel;
import chartmodel.DrawingModel;
import chartmodel.EntryModel;
import chartmodel.Ranges;
import chartmodel.YRange;

import checks.NullChecks;

import collections.ListAccess;
import collections.MapAccess;
import collections.MutableCollections;

import columns.ColumnProvider;
import columns.GroupedMode;
import columns.HorizontalDimensions;
import app.chart.MeasureScope;
import columns.MergeMode;
import app.chart.StackInfo;
import columns.StackedMode;

import components.ColumnComponent;

import config.DatabaseConfig;
import config.JournalMode;

import drive.AccountProfile;
import drive.StorageQuota;

import driver.ExclusiveLock;

import extras.ExtraStore;

import fills.Fill;
import fills.Fills;

import functions.Mapper;
import functions.Producer;

import graphics.MatrixConversions;
import graphics.MatrixOps;

import helpers.Utils;

import http.HttpBody;
import http.HttpClient;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;

import insets.Insets;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

import lists.ListRepeat;

import locks.FileLock;

import lru.BitmapLruCache;

import markers.ColumnMarkerTarget;
import markers.ColumnTarget;

import maths.MathUtils;

import memory.CacheEntry;
import memory.CacheKey;
import memory.CacheValue;
import memory.StrongCache;

import org.json.JSONObject;

import ranges.DoubleRange;

import requests.BuildUtils;

import room.ConnectionManager;

import shared.ExtraKey;
import shared.Lock;

import sqlite.DatabaseConnection;
import sqlite.DatabaseDriver;

import tasks.Target;

import text.Numbers;
import app.text.Strings;

import uiplatform.MatrixMath;
import uiplatform.PositionCalculator;

/**
 * Multi-role helper; {@link #kind} tells which role an instance plays and what
 * {@link #primary} and {@link #secondary} hold.
 */
public final class DriveHelper implements PositionCalculator, LayerDrawer, DatabaseDriver, StrongCache {
    /**
     * Constructors set 1, 2, 3, 4, 6, 7, 9, 10 or 11 (the int-only constructor takes any value),
     * while the (int, Object) constructor accepts any code; only toString branches on it, for kind
     * 7.
     */
    public final int kind;
    /**
     * Not final, so the (int, Object) constructor leaves it null until a caller assigns it;
     * drawChart expects a CartesianDrawingContext here and fails fast when it is unset.
     */
    public Object primary;
    /**
     * Fixed at construction; its type depends on the role, for example a BitmapLruCache for kind
     * 11 or a token Producer for kind 10.
     */
    public final Object secondary;

    /**
     * Stores the given kind and secondary only; the caller must set primary before using any
     * method that reads it.
     */
    public DriveHelper(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Reacts to a memory-pressure level by shrinking the strong cache; levels below 10 and from 20
     * through 39 leave it untouched.
     */
    @Override
    public void trimMemory(int level) {
        LruStore cache = (BitmapLruCache) secondary;
        // Trims with a target of -1, below any non-negative size, which asks the cache to drop
        // every entry it can.
        if (level >= 40) {
            cache.trimToSize(-1);
            return;
        }
        // Example: at level 15 with a current size of 1000 the cache is trimmed to 500; integer
        // division makes a size of 1 trim to 0.
        if (10 <= level && level < 20) {
            int size;
            // The size is read under the cache's own lock, so the halved target reflects a
            // consistent value even while other threads insert.
            synchronized ((Lock) cache.lock) {
                size = cache.size;
            }
            cache.trimToSize(size / 2);
            return;
        }
    }

    /**
     * Only the strong LRU level is consulted; a bitmap that put handed to the weak cache is not
     * found here and yields null.
     */
    @Override
    public CacheValue getEntry(CacheKey key) {
        CacheEntry entry = (CacheEntry) ((BitmapLruCache) secondary).get(key);
        if (entry != null) {
            return new CacheValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    /**
     * The matrix is reset to identity first because mapToRoot only multiplies into it, so leftover
     * values would otherwise compound.
     */
    @Override
    public void computeTransform(View view, float[] matrix) {
        MatrixOps.reset(matrix);
        mapToRoot(view, matrix);
    }

    /**
     * Draws every series of the model as columns into the current layer and records, per x value,
     * where markers should point. The records are then merged into the chart state held in
     * secondary. A null model draws nothing and leaves previous targets in place.
     */
    @Override
    public void drawChart(ColumnModel model, MeasureScope measureScope) {
        CartesianDrawingContext context = (CartesianDrawingContext) primary;
        // Guards the late-assigned primary slot; the throw after the check is never reached when
        // the helper throws itself.
        if (context == null) {
            NullChecks.throwUninitialized("context");
            throw null;
        }
        float zoom = context.zoom;
        MeasuringContext measuring = context.measuringContext;
        if (model != null) {
            Insets insets = measureScope.insets;
            // The insets are zeroed before measuring because measure writes into the same object
            // reused across draws, and stale values would widen the clip.
            insets.start = 0.0F;
            insets.top = 0.0F;
            insets.end = 0.0F;
            insets.bottom = 0.0F;
            HorizontalDimensions dimensions = context.horizontalDimensions;
            measureScope.measure(context, insets, dimensions, model);
            Canvas canvas = context.canvas;
            RectF bounds = context.layerBounds;
            // Start and end insets swap with layout direction, so in right-to-left layouts the end
            // inset extends the left edge.
            float clipLeft = bounds.left - (measuring.isLtr() ? insets.start : insets.end);
            float clipTop = bounds.top - insets.top;
            float right = bounds.right;
            float clipRight = (measuring.isLtr() ? insets.end : insets.start) + right;
            float clipBottom = bounds.bottom + insets.bottom;
            // The save count is kept so restoreToCount later removes this clip even after the
            // extra layer below is pushed.
            int save = canvas.save();
            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);
            LinkedHashMap columnTargets = measureScope.columnTargets;
            // Targets are rebuilt on every draw, so only columns drawn in this pass become marker
            // targets.
            columnTargets.clear();
            Ranges ranges = measuring.ranges();
            ExtraStore extraStore = measuring.extraStore();
            ExtraKey modelKey = measureScope.drawingModelKey;
            Object stored = extraStore.map.get(modelKey);
            // An optional drawing model from the extras store can override opacity and per-entry
            // heights; without it, heights come straight from the data.
            DrawingModel drawingModel = (DrawingModel) (stored == null ? null : stored);
            LinkedHashMap stackInfo = measureScope.stackInfo;
            ColumnProvider columnProvider = measureScope.columnProvider;
            List series = model.series;
            YRange yRange = ranges.getYRange(null);
            bounds.height();
            float bottom = bounds.bottom;
            // Example: with minY = -20, a range length of 100, a height of 200 and a bottom of
            // 300, the fraction is -0.2 and the zero line sits at 260, 40 pixels above the bottom.
            float zeroFraction = (float) (yRange.minY / yRange.length());
            // Canvas y of the value zero
            float zeroLineY = bounds.height() * zeroFraction + bottom;
            Mapper mergeModeProvider = measureScope.mergeModeProvider;
            ExtraStore modelExtras = model.extraStore;
            MergeMode mergeMode = (MergeMode) mergeModeProvider.invoke(modelExtras);
            DoubleRange visibleX = Utils.visibleXRange(context);
            Canvas layerCanvas = context.canvas;
            // Opacity maps to a layer alpha, for example 0.4 gives round(102.0) = 102; with no
            // drawing model the layer is fully opaque at 255.
            float opacity = drawingModel != null ? drawingModel.opacity : 1.0F;
            layerCanvas.saveLayerAlpha(0.0F, 0.0F, layerCanvas.getWidth(), layerCanvas.getHeight(), MathUtils.roundToInt(255.0F * opacity));
            Iterator iterator = series.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Detects the index wrapping past Integer.MAX_VALUE before it is used as a series
                // index.
                if (index < 0) {
                    Utils.throwIndexOverflow();
                    throw null;
                }
                List entries = (List) next;
                int seriesCount = series.size();
                boolean grouped = mergeMode instanceof GroupedMode;
                StackedMode stacked = StackedMode.INSTANCE;
                float groupOffset;
                // Grouped series sit side by side: series 2 starts 16 dp (2 × 8 dp) after its
                // group start, while stacked series share one position with offset 0.
                if (grouped) {
                    float groupStartOffset = measureScope.getGroupStart(context, index);
                    groupOffset = index * measuring.dpToPx(8.0F) + groupStartOffset;
                } else {
                    // Only grouped and stacked merge modes are handled; any other mode throws here
                    // before anything is drawn for this series.
                    if (!mergeMode.equals(stacked)) {
                        throw new b0_2();
                    }
                    groupOffset = 0.0F;
                }
                float edge = measuring.isLtr() ? bounds.left : bounds.right;
                float startPadding = dimensions.startPadding + dimensions.extraStartPadding;
                float divisor;
                // The left edge of this series' column block: half the group width is subtracted
                // so the group is centred, then zoom, padding, direction sign, edge and scroll are
                // applied. The divisor 2 assigned here is reused below for half thickness.
                float groupStart = ((groupOffset - measureScope.getGroupWidth(context, seriesCount, mergeMode) / (divisor = 2)) * zoom + startPadding) * measuring.layoutDirectionMultiplier() + edge - context.scroll;
                double minX = ranges.minX();
                double maxX = ranges.maxX();
                double visibleStart = visibleX.start;
                double visibleEnd = visibleX.end;
                // Find the index range of entries to draw: the visible ones plus one neighbour on each side
                int lastToDraw = 0;
                int firstToDraw = 0;
                int beforeVisible = 0;
                int upToVisibleEnd = 0;
                // The counters assume entries sorted by x. The loop counts entries below minX,
                // entries before the visible start, and entries up to the visible end; it stops at
                // the first x above maxX or once lastToDraw reaches the last index.
                for (ColumnEntry entry : (List<ColumnEntry>) entries) {
                    if (entry.x > maxX || lastToDraw == Utils.lastIndex(entries)) {
                        break;
                    }
                    double x = entry.x;
                    if (x < minX) {
                        firstToDraw++;
                        beforeVisible++;
                        upToVisibleEnd++;
                    } else if (!(x < visibleStart)) {
                        if (x <= visibleEnd) {
                            upToVisibleEnd++;
                        }
                    } else {
                        beforeVisible++;
                        upToVisibleEnd++;
                    }
                    lastToDraw++;
                }
                // Example: ten entries at x = 0..9, range 0..9, visible 3..5 give beforeVisible 3,
                // upToVisibleEnd 6 and lastToDraw 9. That trims to firstToDraw 2 and lastToDraw 7,
                // so x = 2 through 7 are drawn.
                int previous = beforeVisible - 1;
                if (previous >= firstToDraw) {
                    firstToDraw = previous;
                }
                int following = upToVisibleEnd + 1;
                if (following <= lastToDraw) {
                    lastToDraw = following;
                }
                // subList's end is exclusive, hence lastToDraw + 1 to include the last chosen
                // entry.
                for (ColumnEntry entry : (List<ColumnEntry>) entries.subList(firstToDraw, lastToDraw + 1)) {
                    Map entryModels;
                    EntryModel entryModel;
                    // Per-series maps are looked up by series index and then keyed by the entry's
                    // x; a missing series map or key falls back to the data-derived height.
                    if (drawingModel != null && (entryModels = (Map) ListAccess.getOrNull(index, drawingModel)) != null) {
                        entryModel = (EntryModel) entryModels.get(entry.x);
                    } else {
                        entryModel = null;
                    }
                    // Without a drawing model, the height fraction is |y| over the range length,
                    // e.g. y = -30 with length 100 gives 0.3; the sign is handled later by
                    // placement, not by height.
                    float heightFraction = (entryModel != null ? (Number) Float.valueOf(entryModel.heightFraction)
                            : Double.valueOf(Math.abs(entry.y) / yRange.length())).floatValue();
                    float columnHeight = bounds.height() * heightFraction;
                    double x = entry.x;
                    double y = entry.y;
                    double fromMin = x - ranges.minX();
                    double xStep = ranges.xStep();
                    ColumnComponent column = (ColumnComponent) ListRepeat.getRepeating(index, columnProvider.columns);
                    // Example: with xSpacing 40, minX 0 and xStep 2, an entry at x = 6 is 3 steps
                    // in and lands 120 pixels into the series block.
                    float xOffset = dimensions.xSpacing * (float) (fromMin / xStep);
                    // Half the column thickness is added so centerX is the column's middle rather
                    // than its leading edge.
                    float centerX = (measuring.dpToPx(columnProvider.getColumn(index, modelExtras).thicknessDp / divisor) * zoom + xOffset) * measuring.layoutDirectionMultiplier() + groupStart;
                    float columnTop;
                    float columnBottom;
                    // Stacked columns sharing an x are piled from the zero line, with separate
                    // running heights above and below zero kept in stackInfo for this draw.
                    if (mergeMode.equals(stacked)) {
                        Double boxedX = x;
                        Object existing = stackInfo.get(boxedX);
                        if (existing == null) {
                            StackInfo created = new StackInfo();
                            existing = created;
                            created.topY = 0.0;
                            created.bottomY = 0.0;
                            created.topHeight = 0.0F;
                            created.bottomHeight = 0.0F;
                            stackInfo.put(boxedX, existing);
                        }
                        StackInfo info = (StackInfo) existing;
                        if (y >= 0.0) {
                            columnBottom = zeroLineY - info.topHeight;
                        } else {
                            columnBottom = zeroLineY + info.bottomHeight + columnHeight;
                        }
                        columnTop = columnBottom - columnHeight;
                        // Only a negative height, possible from a drawing-model fraction, makes
                        // top exceed bottom; clamping keeps the rectangle non-inverted.
                        if (columnTop > columnBottom) {
                            columnTop = columnBottom;
                        }
                        if (y >= 0.0) {
                            info.topY += y;
                            info.topHeight += columnHeight;
                        } else {
                            info.bottomY += y;
                            info.bottomHeight += columnHeight;
                        }
                    } else {
                        // Grouped columns each start at the zero line, going up for y >= 0 and
                        // down for y < 0, with no accumulation.
                        if (!grouped) {
                            throw new b0_2();
                        }
                        columnBottom = zeroLineY + (y < 0.0 ? columnHeight : 0.0F);
                        columnTop = columnBottom - columnHeight;
                    }
                    // The marker point is the column's outer end: the top for non-negative values
                    // and the bottom for negative ones.
                    float markerY = y < 0.0 ? columnBottom : columnTop;
                    float thickness = column.thicknessDp;
                    float left = bounds.left;
                    float tolerance = 1;
                    double entryX;
                    // Columns whose centre lies more than 1 pixel outside the layer bounds still
                    // get drawn but produce no marker target.
                    if (!(centerX <= left - tolerance) && !(centerX >= bounds.right + tolerance)) {
                        float clampedY = com.bumptech.glide.g_2.d(markerY, bounds.top, bounds.bottom);
                        Fill fill = column.strokeFill;
                        // The stroke color is used for the marker unless its ARGB alpha byte is
                        // zero, in which case the body fill color is used.
                        if ((fill.color >> 24 & 0xff) == 0) {
                            fill = column.fill;
                        }
                        measuring.dpToPx(thickness);
                        int defaultColor = Fills.defaultColor;
                        int color = fill.color;
                        ColumnTarget target = new ColumnTarget(entry, clampedY, color);
                        // In grouped mode each column becomes its own marker target at its own
                        // centerX, all appended under the same x key.
                        if (grouped) {
                            Double boxedX = x;
                            Object targets = columnTargets.get(boxedX);
                            if (targets == null) {
                                targets = new ArrayList<>();
                                columnTargets.put(boxedX, targets);
                            }
                            ((Collection) targets).add(new ColumnMarkerTarget(entryX = x, centerX, Utils.mutableListOf(new ColumnTarget[]{target})));
                        } else {
                            entryX = x;
                            // In stacked mode one marker target per x is created, at the first
                            // column's centerX, and later columns at that x are added to its
                            // column list.
                            if (!mergeMode.equals(stacked)) {
                                throw new b0_2();
                            }
                            Double boxedX = entryX;
                            Object targets = columnTargets.get(boxedX);
                            if (targets == null) {
                                targets = Utils.mutableListOf(new ColumnMarkerTarget[]{new ColumnMarkerTarget(entryX, centerX, new ArrayList<>())});
                                columnTargets.put(boxedX, targets);
                            }
                            ((ColumnMarkerTarget) ListAccess.last((List) targets)).columns.add(target);
                        }
                    } else {
                        entryX = x;
                    }
                    // Thickness is converted from dp and scaled by zoom, so zooming widens columns
                    // as well as spacing.
                    float halfWidth = measuring.dpToPx(thickness) * zoom / divisor;
                    column.draw(context, centerX - halfWidth, columnTop, centerX + halfWidth, columnBottom);
                    if (grouped) {
                        series.size();
                        if (index == 0) {
                            double rangeStart = ranges.minX();
                            int comparison = entryX < rangeStart ? -1 : entryX == rangeStart ? 0 : 1;
                        }
                        if (index == Utils.lastIndex(series)) {
                            double rangeEnd = ranges.maxX();
                            int comparison = entryX < rangeEnd ? -1 : entryX == rangeEnd ? 0 : 1;
                        }
                    } else if (index == Utils.lastIndex(series)) {
                        series.size();
                        StackInfo info = (StackInfo) MapAccess.getValue(entryX, stackInfo);
                        ranges.minX();
                        ranges.maxX();
                    }
                }
                index = nextIndex;
            }
            // Pops the alpha layer pushed by saveLayerAlpha so the opacity applies to all series
            // at once.
            context.canvas.restore();
            // Clearing stack totals stops the next draw from piling onto this draw's heights.
            stackInfo.clear();
            // Unwinds to the state saved before clipping, removing the inset-extended clip.
            canvas.restoreToCount(save);
            LinkedHashMap markerTargets = columnTargets;
            ChartState chart = (ChartState) secondary;
            // Targets are appended into the chart's TreeMap, which keeps x keys sorted. Lists
            // already there for an x gain these targets rather than being replaced.
            for (Map.Entry entry : (Set<Map.Entry>) markerTargets.entrySet()) {
                TreeMap chartTargets = chart.markerTargets;
                Object key = entry.getKey();
                Object targets = chartTargets.get(key);
                if (targets == null) {
                    targets = new ArrayList<>();
                    chartTargets.put(key, targets);
                }
                MutableCollections.addAll((Collection) targets, (Iterable) entry.getValue());
            }
        }
    }

    /**
     * Bitmaps that fit the strong cache's maximum go there; larger ones go to the weak cache in
     * primary instead.
     */
    @Override
    public void put(CacheKey key, Bitmap bitmap, Map map) {
        int size = Utils.byteCount(bitmap);
        LruStore cache = (BitmapLruCache) secondary;
        int maxSize;
        synchronized ((Lock) cache.lock) {
            maxSize = cache.maxSize;
        }
        // Example: with a 4 MiB maximum, a 1 MiB bitmap is cached strongly, while an 8 MiB one is
        // not.
        if (size <= maxSize) {
            ((BitmapLruCache) secondary).put(key, new CacheEntry(bitmap, map, size));
            return;
        }
        ((BitmapLruCache) secondary).remove(key);
        ((WeakBitmapCache) primary).put(key, bitmap, map, size);
    }

    /**
     * Appends "key=obj" using the value's string form; toString later joins these in insertion
     * order.
     */
    public void addParam(Object obj, String key) {
        ((ArrayList) this.secondary).add(key + '=' + obj);
    }

    /**
     * Downloads url into file with a GET and returns the file's absolute path, or null when the
     * response failed, had no body, or anything threw.
     */
    public String downloadFile(File file, String url) {
        try {
            // Creates missing parent directories; a failure to create them surfaces later when the
            // output stream opens, and is caught below.
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url(url);
            builder.get();
            HttpRequest request = new HttpRequest(builder);
            HttpClient client = (HttpClient) this.primary;
            HttpResponse response = client.newCall(request).execute();
            String absolutePath;
            try {
                HttpBody body;
                // Non-successful responses and bodies that are absent leave the file unwritten and
                // yield null.
                if (response.successful && (body = response.body) != null) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        com.facebook.imagepipeline.nativecode.b_2.l(body.byteStream(), fileOutputStream);
                    } catch (Throwable e) {
                        com.facebook.imagepipeline.nativecode.c_2.m(fileOutputStream, e);
                        throw e;
                    }
                    fileOutputStream.close();
                    absolutePath = file.getAbsolutePath();
                } else {
                    absolutePath = null;
                }
            } catch (Throwable e) {
                com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                throw e;
            }
            response.close();
            return absolutePath;
        } catch (Throwable t) {
            Log.w("GoogleDriveOpenApi", "downloadAvatar failed: " + t.getMessage());
            return null;
        }
    }

    /**
     * Requests only the storageQuota field of the Drive about resource and returns usage and
     * limit, or null on any failure.
     */
    public StorageQuota fetchStorageQuota() {
        HttpRequestBuilder builder = BuildUtils.newRequest("https://www.googleapis.com/drive/v3/about?fields=storageQuota");
        // The token producer runs on every call, so each request carries whatever token it
        // currently supplies.
        builder.header("Authorization", "Bearer " + ((Producer) secondary).invoke());
        builder.get();
        HttpRequest request = new HttpRequest(builder);
        HttpResponse response;
        try {
            response = ((HttpClient) primary).newCall(request).execute();
        } catch (Throwable e) {
            Log.e("GoogleDriveOpenApi", "getAboutQuota error", e);
            return null;
        }
        StorageQuota quota;
        try {
            HttpBody body = response.body;
            String text;
            if (body != null) {
                text = body.string();
            } else {
                text = null;
            }
            // A missing body is treated as empty text so the error log below can still print it.
            if (text == null) {
                text = "";
            }
            // For a failed status, the code and body text are logged and no quota is returned.
            if (!response.successful) {
                Log.e("GoogleDriveOpenApi", "getAboutQuota HTTP " + response.code + " body=" + text);
                quota = null;
            } else {
                // optString yields text whether the JSON holds a number or a string, so both forms
                // of usage and limit parse the same way.
                JSONObject object = new JSONObject(text).optJSONObject("storageQuota");
                if (object == null) {
                    quota = null;
                } else {
                    String usageText = object.optString("usage");
                    Long usage = Numbers.toLongOrNull(usageText);
                    if (usage == null) {
                        quota = null;
                    } else {
                        long usageValue = usage;
                        String limitText = object.optString("limit");
                        Long limit = Numbers.toLongOrNull(limitText);
                        // A limit that is absent or unparsable becomes 0; example: usage "1048576"
                        // with no limit yields StorageQuota(1048576, 0), but an unparsable usage
                        // yields null.
                        long limitValue = limit != null ? limit.longValue() : 0L;
                        quota = new StorageQuota(usageValue, limitValue);
                    }
                }
            }
        } catch (Throwable e) {
            // The inner rethrow lands in the inner catch, so any parsing error ends as a logged
            // error and a null result.
            try {
                com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                throw e;
            } catch (Throwable error) {
                Log.e("GoogleDriveOpenApi", "getAboutQuota error", error);
                return null;
            }
        }
        // A failure while closing discards an already-built quota and returns null.
        try {
            response.close();
            return quota;
        } catch (Throwable e) {
            Log.e("GoogleDriveOpenApi", "getAboutQuota error", e);
            return null;
        }
    }

    /**
     * Fetches the signed-in user's profile and, when a picture URL and a target file are given,
     * downloads the avatar into that file.
     */
    public AccountProfile fetchAccountProfile(File file) {
        HttpRequestBuilder builder = BuildUtils.newRequest("https://www.googleapis.com/oauth2/v3/userinfo");
        builder.header("Authorization", "Bearer " + ((Producer) secondary).invoke());
        builder.get();
        HttpRequest request = new HttpRequest(builder);
        HttpResponse response;
        try {
            response = ((HttpClient) primary).newCall(request).execute();
        } catch (Throwable e) {
            Log.e("GoogleDriveOpenApi", "getAccountProfile error", e);
            return null;
        }
        AccountProfile profile;
        try {
            HttpBody body = response.body;
            String text;
            if (body != null) {
                text = body.string();
            } else {
                text = null;
            }
            if (text == null) {
                text = "";
            }
            if (!response.successful) {
                Log.e("GoogleDriveOpenApi", "getAccountProfile HTTP " + response.code + " body=" + text);
                profile = null;
            } else {
                JSONObject object = new JSONObject(text);
                String picture = object.optString("picture");
                if (Strings.isBlank(picture)) {
                    picture = null;
                }
                // The avatar download runs while the profile response is still open; its own
                // failures give a null path without failing the profile.
                String avatarPath = picture != null && file != null ? downloadFile(file, picture) : null;
                String sub = object.optString("sub");
                // Blank fields become null rather than empty strings in the resulting profile.
                String id = Strings.isBlank(sub) ? null : sub;
                String nameText = object.optString("name");
                String name = Strings.isBlank(nameText) ? null : nameText;
                String emailText = object.optString("email");
                String email = Strings.isBlank(emailText) ? null : emailText;
                profile = new AccountProfile(id, name, email, avatarPath);
            }
        } catch (Throwable e) {
            try {
                com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                throw e;
            } catch (Throwable error) {
                Log.e("GoogleDriveOpenApi", "getAccountProfile error", error);
                return null;
            }
        }
        try {
            response.close();
            return profile;
        } catch (Throwable e) {
            Log.e("GoogleDriveOpenApi", "getAccountProfile error", e);
            return null;
        }
    }

    /**
     * Delivers one message to every registered sink under this helper's monitor, so messages from
     * different threads reach the sinks one at a time and in the same order for all sinks.
     */
    public void log(int priority, String message, Object... args) {
        synchronized (this) {
            ThreadLocal tags = (ThreadLocal) primary;
            // The tag is per thread and consumed once: it is removed after reading, so it applies
            // to this message only and later messages go untagged until a new tag is set.
            String tag = (String) tags.get();
            if (tag != null) {
                tags.remove();
            } else {
                tag = null;
            }
            // Formatting happens only when arguments are given, so a message containing % with no
            // arguments is passed through verbatim.
            if (args.length != 0) {
                message = String.format(message, args);
            }
            synchronized (this) {
                // A zero-length message is replaced so sinks never receive empty text.
                if (message.length() == 0) {
                    message = "Empty/NULL log message";
                }
                ArrayList sinks = (ArrayList) secondary;
                int size = sinks.size();
                int i = 0;
                // The size is read once before the loop; sinks are called in registration order.
                while (i < size) {
                    Object item = sinks.get(i);
                    i++;
                    LogSink sink = (LogSink) item;
                    sink.log(priority, tag, message);
                }
            }
        }
    }

    /**
     * Opens through the wrapped driver in primary while serializing opens per path. It configures
     * the database on the first open and applies journal and synchronous settings on later ones.
     */
    @Override
    public DatabaseConnection openDatabase(String fileName) {
        try {
            ConnectionManager manager = (ConnectionManager) secondary;
            // The in-memory name is passed through unchanged; any other name is resolved to the
            // app's database directory.
            if (!fileName.equals(":memory:")) {
                fileName = ((DatabaseConfig) manager.configuration).context.getDatabasePath(fileName).getAbsolutePath();
            }
            // 1: rethrow a failure as is; 0: the file lock failed and the failure gets wrapped
            int rethrowDirectly = 1;
            // A cross-process file lock is requested only for the first open of a file-backed
            // database that is neither configured nor mid-initialization.
            ExclusiveLock exclusiveLock = new ExclusiveLock(fileName, !manager.configured && !manager.initializing && !fileName.equals(":memory:"));
            ReentrantLock lock = exclusiveLock.lock;
            // The in-process lock is held for the whole attempt and released on both the success
            // and failure paths below.
            lock.lock();
            FileLock fileLock = exclusiveLock.fileLock;
            Throwable failure;
            attempt: {
                if (fileLock != null) {
                    try {
                        // A failure here clears rethrowDirectly, so it is reported wrapped in the
                        // IllegalStateException about the database path.
                        fileLock.lock();
                    } catch (Throwable e) {
                        failure = e;
                        rethrowDirectly = 0;
                        break attempt;
                    }
                }
                DatabaseConnection connection;
                try {
                    // Reached only by re-entry while configureDatabase is running, since the flag
                    // is set only around that call; throwing stops the database being configured
                    // twice.
                    if (manager.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    connection = ((DatabaseDriver) primary).openDatabase(fileName);
                    // The flag is reset in finally so a failed configuration doesn't block every
                    // later open with the recursion error.
                    if (!manager.configured) {
                        try {
                            manager.initializing = true;
                            ConnectionManager.configureDatabase(manager, connection);
                        } finally {
                            manager.initializing = false;
                        }
                    } else {
                        ConnectionManager.configureJournalMode(connection);
                        // Write-ahead logging pairs with NORMAL synchronous mode; any other
                        // journal mode gets FULL.
                        if (((DatabaseConfig) manager.configuration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            com.bumptech.glide.g_2.m(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            com.bumptech.glide.g_2.m(connection, "PRAGMA synchronous = FULL");
                        }
                        ((OpenDelegate) manager.openDelegate).onOpen(connection);
                    }
                } catch (Throwable e) {
                    try {
                        // On failure the lock file's channel is closed, which releases its lock,
                        // before the original error is rethrown and captured.
                        if (fileLock != null) {
                            AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                            if (channel != null) {
                                try {
                                    channel.close();
                                } finally {
                                    fileLock.channel = null;
                                }
                            }
                        }
                        throw e;
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                }
                // Closing the channel after a successful open drops the file lock, so it guards
                // configuration only, not the connection's lifetime.
                if (fileLock != null) {
                    try {
                        AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                }
                // The connection is returned only after both locks are released.
                lock.unlock();
                return connection;
            }
            // The finally unlocks the in-process lock even though both branches throw.
            try {
                if (rethrowDirectly != 0) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + fileName
                        + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                lock.unlock();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds, into matrix, the transform from view coordinates to window coordinates. The helper's
     * temp array and location buffer are reused, so calls must not overlap.
     */
    public void mapToRoot(View view, float[] matrix) {
        float[] temp = (float[]) primary;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // The parent chain is mapped first, before temp is touched at this level, so the
            // recursion's reuse of the same scratch array can't clobber pending values.
            mapToRoot((View) parent, matrix);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            MatrixMath.multiply(matrix, temp);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, left, top);
            MatrixMath.multiply(matrix, temp);
        } else {
            // For the top view the window location replaces left and top, anchoring the chain in
            // window coordinates.
            int[] location = (int[]) secondary;
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            MatrixMath.multiply(matrix, temp);
            float windowX = location[0];
            float windowY = location[1];
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, windowX, windowY);
            MatrixMath.multiply(matrix, temp);
        }
        Matrix viewMatrix = view.getMatrix();
        // Rotation, scale or translation set on the view is applied last; an identity matrix is
        // skipped.
        if (!viewMatrix.isIdentity()) {
            MatrixConversions.setFrom(viewMatrix, temp);
            MatrixMath.multiply(matrix, temp);
        }
    }

    /**
     * Delegates to the wrapped driver, so it reports only that driver's state.
     */
    @Override
    public boolean isOpen() {
        return ((DatabaseDriver) primary).isOpen();
    }

    /**
     * Example for kind 7: an owner of class Foo with params a=1 and b=2 prints "Foo{a=1, b=2}";
     * other kinds use Object's default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                {
                    StringBuilder sb = new StringBuilder(100);
                    sb.append(primary.getClass().getSimpleName());
                    sb.append('{');
                    ArrayList params = (ArrayList) secondary;
                    int size = params.size();
                    for (int i = 0; i < size; i++) {
                        sb.append((String) params.get(i));
                        if (i < size - 1) {
                            sb.append(", ");
                        }
                    }
                    sb.append('}');
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7: pairs an owner, whose simple class name heads toString, with an empty list that
     * addParam fills.
     */
    public DriveHelper(Object owner) {
        kind = 7;
        primary = owner;
        secondary = new ArrayList<>();
    }

    /**
     * Kind 4: an empty map in primary alongside the given target.
     */
    public DriveHelper(Target target) {
        kind = 4;
        primary = new HashMap<>();
        secondary = target;
    }

    /**
     * Kind 1 gets two empty stores and kind 3 a queue with capacity one. Every other code gets a
     * thread-local tag slot and an empty sink list, the layout log expects.
     */
    public DriveHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                primary = new Store(0);
                secondary = new Store(0);
                return;
            case 3:
                primary = new LinkedBlockingQueue<>(1);
                secondary = new com.xiaomi.push.service.a_2(2, this);
                return;
            default:
                primary = new ThreadLocal<>();
                secondary = new ArrayList<>();
                return;
        }
    }

    /**
     * Kind 10: the client used by the HTTP methods and the producer that supplies each request's
     * bearer token.
     */
    public DriveHelper(HttpClient httpClient, Producer tokenProvider) {
        kind = 10;
        this.primary = httpClient;
        this.secondary = tokenProvider;
    }

    /**
     * Kind 11: the weak cache takes oversized bitmaps, while the strong cache is created here with
     * the given maximum and a reference to this helper.
     */
    public DriveHelper(int maxSize, WeakBitmapCache weakCache) {
        kind = 11;
        primary = weakCache;
        secondary = new BitmapLruCache(maxSize, this);
    }

    /**
     * Kind 9: the manager holds configuration and open state, and actual is the driver that really
     * opens connections.
     */
    public DriveHelper(ConnectionManager manager, DatabaseDriver actual) {
        kind = 9;
        secondary = manager;
        primary = actual;
    }

    /**
     * Kind 6: holds the given layout params and view.
     */
    public DriveHelper(FrameLayout.LayoutParams layoutParams, View view) {
        kind = 6;
        primary = layoutParams;
        secondary = view;
    }

    /**
     * Kind 2: the given array is scratch space for mapToRoot, and a two-int buffer receives window
     * locations.
     */
    public DriveHelper(float[] matrix) {
        kind = 2;
        this.primary = matrix;
        this.secondary = new int[2];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked throwables pass through unchanged;
        // returning RuntimeException lets callers write "throw sneakyThrow(e)" so the compiler
        // sees the method ends.
        throw (T) thrown;
    }
}
