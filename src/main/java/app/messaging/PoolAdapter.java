/*
 * Multi-role holder whose kind, fixed by the constructor, decides what store and lock hold and
 * which methods apply. Kind 0, the default of the int constructor, registers a debug-mode receiver
 * and posts hint toasts through a main-thread ServiceHandler. Kind 9 is a key-grouped recency map
 * built from a HashMap and a circular doubly linked list with a head sentinel (putByKey,
 * pollByKey, evictOldest, toString). Kind 4 is a size-bucketed bitmap pool (takeBitmap, pollLast)
 * with a HashSet of pooled objects. Kind 1 launches bitmap loading, and kind 10 holds gradient
 * colors and stops. Methods cast store and lock without checks, so each must be called only on the
 * matching kind.
 */
package app.messaging;

import app.bookmark2.TaskHolder;
import app.function.Function2;
import app.chart.MeasureScope;
import app.chart.StackOffset;
import app.chart.StackSpec;
import app.memory.LinkedEntry;
import app.tasks.SuspendActionHandler;
import app.translate.stages.ExecutionScope;
import app.ui.BitmapLoadingTask;
import app.ui.BitmapTransformer;
import app.ui.ResourceLoader;

import api.ApiClient;
import bitmap.BitmapEncoder;
import bitmap.BitmapResource;
import bitmappool.BitmapPool;
import bitmappool.CacheKey;
import bitmappool.GroupedEntry;
import chartdata.MessageHeader;
import checks.Intrinsics;
import compat.ReceiverCompat;
import coroutines.SuspendLambda;
import crashreport.event.AppContext;
import http.EncodeOptions;
import http.ResourceEncoder;
import id.PushStatus;
import intrinsics.CoroutineSingletons;
import layout.LayoutContext;
import layout.LayoutHost;
import logging.BitmapLog;
import options.ClientOptions;
import refs.ReferenceArray;
import resource.ResourceReference;
import runtime.Unit;
import tracking.AppLog;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder; {@link #kind} selects which role an instance plays and what
 * {@link #store} and {@link #lock} contain.
 */
public final class PoolAdapter implements SuspendActionHandler, LayoutHost, ResourceEncoder {
    public static volatile PoolAdapter instance;
    public final int kind;
    public Object store;
    public Object lock;

    /**
     * API-client role (kind 6): store holds a fixed API name string and lock holds the client; the
     * options argument is not kept.
     */
    public PoolAdapter(ApiClient apiClient, ClientOptions clientOptions) {
        this.kind = 6;
        this.store = "ClientTelemetry.API";
        this.lock = apiClient;
    }

    /**
     * Any kind not listed in the switch, 0 included, takes the default debug-listener path.
     */
    public PoolAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                // Debug-mode listener: shows hints on the main thread and reacts to the debug broadcast.
                this.store = new ServiceHandler(this, Looper.getMainLooper(), 0);
                DebugModeReceiver receiver = new DebugModeReceiver(0, this);
                Context context = AppContext.context;
                // lock keeps the context even when it is null, because hint toasts later use it as
                // their Context.
                this.lock = context;
                if (context != null) {
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.xiaomi.onetrack.DEBUG");
                        // From Android 13 (TIRAMISU) the registration passes RECEIVER_EXPORTED so
                        // broadcasts from other apps can arrive; both branches require senders to
                        // hold the named permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            context.registerReceiver(receiver, intentFilter, "com.xiaomi.onetrack.permissions.DEBUG_MODE", null, Context.RECEIVER_EXPORTED);
                        } else {
                            context.registerReceiver(receiver, intentFilter, "com.xiaomi.onetrack.permissions.DEBUG_MODE", null);
                        }
                    } catch (Exception e) {
                        // A failed registration is only logged; the instance can still post hints
                        // through its handler.
                        AppLog.debug("e", "registerDebugModeReceiver: " + e);
                        break;
                    }
                }
                break;
            }
            case 9: {
                this.store = new HashMap();
                // The sentinel anchors the circular list: head.next is the most recently used
                // entry and head.prev the least recently used one, where evictOldest starts.
                GroupedEntry head = new GroupedEntry(null);
                this.lock = head;
                break;
            }
            case 3: {
                this.lock = new LinkedBlockingQueue<>(1);
                this.store = new com.xiaomi.push.service.a_2(4, this);
                break;
            }
            case 5: {
                break;
            }
            case 7: {
                this.store = PushStatus.DEFAULT;
                this.lock = new SparseIntArray();
                break;
            }
            case 4: {
                // Set of objects currently pooled; takeBitmap and pollLast remove what they hand
                // out under this instance's monitor.
                this.lock = new HashSet();
                this.store = new TaskHolder(6);
                break;
            }
            case 2: {
                // Reference array with 16 initial slots, paired with a queue for cleared
                // references.
                this.lock = new ReferenceArray(new Reference[16]);
                this.store = new ReferenceQueue();
                break;
            }
        }
    }


    /**
     * Bitmap-loading role (kind 1): runWith launches tasks on this loader, and lock keeps a
     * transformer built on the same loader.
     */
    public PoolAdapter(ResourceLoader bitmapLoadingCache) {
        this.kind = 1;
        this.store = bitmapLoadingCache;
        this.lock = new BitmapTransformer(0, bitmapLoadingCache);
    }

    /**
     * Builds a gradient from parallel lists: colors go into lock and stop positions into store.
     * positionList needs at least as many Float elements as colorList has Integers, or the loop
     * throws.
     */
    public PoolAdapter(ArrayList colorList, ArrayList positionList) {
        this.kind = 10;
        int size = colorList.size();
        int[] colors = new int[size];
        this.lock = colors;
        this.store = new float[size];
        for (int i = 0; i < size; i++) {
            colors[i] = ((Integer) colorList.get(i)).intValue();
            float[] positions = (float[]) this.store;
            positions[i] = ((Float) positionList.get(i)).floatValue();
        }
    }

    /**
     * Three-stop gradient with stops at 0, 0.5 and 1; the two-color form below uses stops 0 and 1.
     */
    public PoolAdapter(int startColor, int centerColor, int endColor) {
        this.kind = 10;
        this.lock = new int[]{startColor, centerColor, endColor};
        this.store = new float[]{0.0f, 0.5f, 1.0f};
    }

    public PoolAdapter(int startColor, int endColor) {
        this.kind = 10;
        this.lock = new int[]{startColor, endColor};
        this.store = new float[]{0.0f, 1.0f};
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // Unwraps the referenced BitmapDrawable, pairs its bitmap with the pool held in lock, and
        // delegates the write to the encoder held in store.
        return ((BitmapEncoder) this.store).encode(new BitmapResource(((BitmapDrawable) ((ResourceReference) obj).get()).getBitmap(), (BitmapPool) this.lock), file, options);
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions cacheKey) {
        // Returns strategy 2 for any options.
        return 2;
    }

    @Override
    public final Object runWith(ExecutionScope executable, Function2 function, SuspendLambda continuation) {
        // If the launch suspends, the suspension marker is returned so the caller suspends too;
        // any other result becomes Unit.
        Object jobScheduled = ((ResourceLoader) this.store).launch(executable, new BitmapLoadingTask(this, function, null), continuation);
        if (jobScheduled == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return jobScheduled;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void updateLayerDimensions(MessageHeader info, MeasureScope measurable) {
        LayoutContext context = (LayoutContext) this.lock;
        if (context != null) {
            StackOffset offset = (StackOffset) this.store;
            if (offset != null) {
                if (info != null) {
                    List stackEntries = info.entries;
                    // An empty stack is measured as if it held one entry.
                    float stackWidth = measurable.measureWidth(context, stackEntries.isEmpty() ? 1 : stackEntries.size(), (StackSpec) measurable.specProvider.invoke(info.seriesKey));
                    float width = context.toPixels(measurable.spacing) + stackWidth;
                    // Half the stack width is added to the start and top margins. For example, a
                    // 40 px stack with an 8 px start margin clamps with a start of 8 + 20 = 28 px.
                    float minAcc = stackWidth / 2;
                    float acc = context.toPixels(context.margins().start);
                    float acc1 = context.toPixels(context.margins().top);
                    float pad1 = context.toPixels(context.margins().end);
                    float pad2 = context.toPixels(context.margins().bottom);
                    offset.clampTo(width, acc + minAcc, acc1 + minAcc, pad1, pad2);
                }
            } else {
                // A missing offset or context is reported by name through throwUninitialized.
                Intrinsics.throwUninitialized("layerDimensions");
                throw null;
            }
        } else {
            Intrinsics.throwUninitialized("context");
            throw null;
        }
    }

    /**
     * A bitmap is reusable only if it is non-null, not recycled and mutable; the two rejected
     * non-null cases are logged.
     */
    public static boolean isReusable(Bitmap b) {
        if (b == null) {
            return false;
        }
        if (b.isRecycled()) {
            BitmapLog.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", b);
            return false;
        }
        if (!b.isMutable()) {
            BitmapLog.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", b);
            return false;
        }
        return true;
    }

    /**
     * Takes the first bitmap from the bucket for this size and moves that bucket to the head of
     * the recency list. It returns the bitmap erased, or null if nothing is pooled for the size or
     * the bitmap cannot be reused.
     */
    public final Bitmap takeBitmap(int size) {
        Object obj;
        TaskHolder minuteMaxDiff = (TaskHolder) this.store;
        // The TaskHolder monitor guards the bucket map and list. The HashSet is updated afterwards
        // under this instance's monitor, so the two locks are never held at once here.
        synchronized (minuteMaxDiff) {
            LinkedEntry targetEntry = (LinkedEntry) ((SparseArray) minuteMaxDiff.primary).get(size);
            if (targetEntry == null) {
                obj = null;
            } else {
                obj = targetEntry.values.pollFirst();
                // Move the bucket to the head of the recently used list.
                if (((LinkedEntry) minuteMaxDiff.secondary) != targetEntry) {
                    minuteMaxDiff.unlink(targetEntry);
                    LinkedEntry oldHead = (LinkedEntry) minuteMaxDiff.secondary;
                    // With no head left after unlinking, the list was empty, so this bucket
                    // becomes both head and tail.
                    if (oldHead == null) {
                        minuteMaxDiff.secondary = targetEntry;
                        minuteMaxDiff.tertiary = targetEntry;
                    } else {
                        targetEntry.next = oldHead;
                        oldHead.prev = targetEntry;
                        minuteMaxDiff.secondary = targetEntry;
                    }
                }
            }
        }
        if (obj != null) {
            synchronized (this) {
                ((HashSet) this.lock).remove(obj);
            }
        }
        Bitmap bitmap = (Bitmap) obj;
        // An object that fails the check has already left the pool and the set, so it is dropped
        // rather than returned.
        if (bitmap == null || !isReusable(bitmap)) {
            return null;
        }
        // eraseColor(0) sets every pixel to transparent so callers get a blank bitmap.
        bitmap.eraseColor(0);
        return bitmap;
    }

    /**
     * Adds a value under the key. A new key gets an entry appended at the least recently used end
     * and stored in the map. For a key already present, the passed key is released and the stored
     * one is kept.
     */
    public final void putByKey(CacheKey obj, Object entry) {
        GroupedEntry n = (GroupedEntry) ((HashMap) this.store).get(obj);
        if (n == null) {
            n = new GroupedEntry(obj);
            n.prev = n;

            // Append the new entry at the tail, just before the head sentinel.
            GroupedEntry head = (GroupedEntry) this.lock;
            n.prev = head.prev;
            n.next = head;
            head.prev = n;
            n.prev.next = n;
            ((HashMap) this.store).put(obj, n);
        } else {
            obj.release();
        }
        // The value list is created lazily, so an entry can exist with a null list.
        if (n.values == null) {
            n.values = new ArrayList<>();
        }
        n.values.add(entry);
    }

    /**
     * Returns the last value added under the key and marks the key most recently used. Returns
     * null when the key has no values; an unknown key still leaves an empty entry in the map.
     */
    public final Object pollByKey(CacheKey obj) {
        GroupedEntry n = (GroupedEntry) ((HashMap) this.store).get(obj);
        if (n == null) {
            n = new GroupedEntry(obj);
            ((HashMap) this.store).put(obj, n);
        } else {
            obj.release();
        }

        // Move the entry right after the head sentinel.
        n.prev.next = n.next;
        n.next.prev = n.prev;
        n.prev = (GroupedEntry) this.lock;
        n.next = n.prev.next;
        n.next.prev = n;
        n.prev.next = n;
        int size = n.values != null ? n.values.size() : 0;
        if (size > 0) {
            // Values under one key come back last-in, first-out.
            return n.values.remove(size - 1);
        }
        return null;
    }

    /**
     * Walks from the least recently used end toward the head and returns the first value it can
     * remove. Entries found empty are unlinked, dropped from the map and have their keys released.
     * Returns null once only the sentinel remains.
     */
    public final Object evictOldest() {
        GroupedEntry head = (GroupedEntry) this.lock;
        GroupedEntry last = head.prev;
        while (true) {
            if (last.equals(head)) {
                return null;
            }
            Object removed = null;

            if ((last.values != null ? last.values.size() : 0) > 0) {
                removed = last.values.remove(last.values.size() - 1);
            }

            if (removed != null) {
                return removed;
            } else {
                last.prev.next = last.next;
                last.next.prev = last.prev;
                ((HashMap) this.store).remove(last.key);
                ((CacheKey) last.key).release();
                // last.prev still points to the neighbour before the unlinked entry, so the walk
                // continues toward the head.
                last = last.prev;
            }
        }
    }

    /**
     * Removes the last value of the tail bucket (tertiary). A bucket left empty is unlinked and
     * its size key is removed from the SparseArray.
     */
    public final Object pollLast() {
        TaskHolder minuteMaxDiff = (TaskHolder) this.store;
        Object obj;
        synchronized (minuteMaxDiff) {
            LinkedEntry targetEntry = (LinkedEntry) minuteMaxDiff.tertiary;
            if (targetEntry == null) {
                obj = null;
            } else {
                obj = targetEntry.values.pollLast();
                if (targetEntry.values.isEmpty()) {
                    minuteMaxDiff.unlink(targetEntry);
                    ((SparseArray) minuteMaxDiff.primary).remove(targetEntry.key);
                }
            }
        }
        if (obj != null) {
            synchronized (this) {
                ((HashSet) this.lock).remove(obj);
            }
        }
        // Unlike takeBitmap, there is no reusability check or erase here.
        return obj;
    }

    @Override
    public String toString() {
        // Only kind 9 prints its entries, for example GroupedLinkedMap( {k1:2}, {k2:0} ); other
        // kinds use Object.toString.
        switch (this.kind) {
            case 9:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupedEntry entry = (GroupedEntry) this.lock;
                boolean hadAtLeastOneItem = false;
                for (GroupedEntry temp = entry.next; !temp.equals(entry); temp = temp.next) {
                    hadAtLeastOneItem = true;
                    sb.append('{');
                    sb.append(temp.key);
                    sb.append(':');
                    sb.append(temp.values != null ? temp.values.size() : 0);
                    sb.append("}, ");
                }
                if (hadAtLeastOneItem) {
                    // Removes the trailing comma and space after the last entry.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
        }
        return super.toString();
    }


    /**
     * Parses a JSON reply and posts message 100 with a hint to the adapter's handler, which shows
     * it as a toast. The message text is used when code is nonzero or success is false; otherwise
     * result is used. For example, code 0, success true and result "ok" show "ok". Missing fields
     * give success false, and malformed JSON is only logged.
     */
    public static void postHintFromJson(PoolAdapter adapter, String str) {
        try {
            JSONObject json = new JSONObject(str);
            int code = json.optInt("code");
            String errorMessage = json.optString("message");
            String result = json.optString("result");
            boolean success = json.optBoolean("success");
            Message message = Message.obtain();
            message.what = 100;
            Bundle bundle = new Bundle();
            if (code != 0 || !success) {
                bundle.putString("hint", errorMessage);
            } else {
                bundle.putString("hint", result);
            }
            message.setData(bundle);
            ((ServiceHandler) adapter.store).sendMessage(message);
        } catch (JSONException e) {
            AppLog.warn("e", e.getMessage());
        }
    }
}
