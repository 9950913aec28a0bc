/*
 * Bundles several unrelated behaviors in one class. Each constructor sets a type code and fills
 * the untyped data and holder fields and the active flag. Each method casts those fields to the
 * types it expects, so a method works only on an instance built by the matching constructor. For
 * example, the int constructor prepares the two request sets that removeRequest uses, and the
 * ConnectionDebugger constructor prepares the logging state for handlePacket. sendRequest
 * completes a task and then calls drainQueue on the instance that task holds.
 */
package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import com.xiaomi.push.service.j1_2;

import api.ApiClient;
import app.admonitor.AdMonitorDbExecutor;
import app.bookmark2.FormBuilder;
import app.bookmark2.TypedDelegate;
import app.database.query.SelectionMode;
import app.dispatch.TextSpan;
import app.monitor.BindRequest;
import app.monitor.BindResult;
import app.monitor.BlobHeader;
import app.monitor.ConnectionDebugger;
import app.monitor.ListenerWrapper;
import app.monitor.PacketFilter;
import app.monitor.PacketListener;
import app.monitor.RequiredFieldException;
import app.ui.zoom.CompletableTask;
import editing.AdjustmentRule;
import features.ApiFeature;
import gesture.GestureState;
import input.PointerIds;
import input.PointerState;
import layout.PageMeasure;
import logging.ErrorReporter;
import parcels.ParcelSupport;
import remote.RemoteClient;
import remote.RemoteProxy;
import request.ImageRequest;
import runner.TaskRunnable;
import selection.CrossingState;
import selection.SelectableLayout;
import selection.SelectionController;
import shared.RequestPayload;
import shared.ServiceChecks;
import support.MemoizedSupplier;
import util.future.ErrorCompleter;
import util.future.ExecutorContext;
import widget.ViewTracker;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class MultiTypeHandler implements PacketListener, PacketFilter {
    /**
     * Created lazily by getInstance; it is volatile so the unlocked first check never sees a
     * partly built object.
     */
    public static volatile MultiTypeHandler instance;
    public final int type;
    /**
     * data and holder mean whatever the chosen constructor stored in them, such as request sets, a
     * lock object and a queue, a direction string, a layout or a SelectionController.
     */
    public Object data;
    public Object holder;
    /**
     * The flag is reused per mode: it is isPaused in the type 1 string, the callback registration
     * state, the draining flag in drainQueue, the received direction in handlePacket, or the
     * start-handle flag.
     */
    public boolean active;

    /**
     * Double-checked locking: the inner null test stops two threads that both passed the outer
     * test from building two instances. The application context is used because it lives as long
     * as the process.
     */
    public static MultiTypeHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiTypeHandler.class) {
                if (instance == null) {
                    instance = new MultiTypeHandler(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the enabled flag of the first PointerState in the holder form's names list whose id
     * PointerIds.equal matches bookId, or false when none does. For example, with ids 3 and 7 and
     * bookId 7, the second entry's flag is returned.
     */
    public boolean isEnabledFor(long bookId) {
        FormBuilder selectionMetadata = (FormBuilder) holder;
        PointerState metadata = null;
        List<PointerState> listeners = (List) selectionMetadata.names;
        int listenersSize = listeners.size();

        for (int i = 0; i < listenersSize; ++i) {
            PointerState candidate = listeners.get(i);
            long candidateBookId = candidate.id;
            if (PointerIds.equal(candidateBookId, bookId)) {
                metadata = candidate;
                break;
            }
        }

        return metadata != null && metadata.enabled;
    }

    /**
     * A null request returns true without touching either set. Otherwise the request is removed
     * from both the weakly keyed data set and the strong holder set, and it is cleared once if
     * either set held it.
     */
    public boolean removeRequest(ImageRequest request) {
        if (request == null) {
            // Avoid clearing a null request.
            return true;
        }

        Set<ImageRequest> requests = (Set<ImageRequest>) data;
        boolean removed = requests.remove(request);
        Set<ImageRequest> running = (HashSet) holder;
        // remove is called before the || so the strong set is still checked when the weak set has
        // already removed the request.
        removed = running.remove(request) || removed;
        if (removed) {
            request.clear();
        }
        return removed;
    }

    /**
     * Returns the result of SelectionController.update with the other options fixed. A result that
     * does not match the span in data clears active, so release will not finish the selection. A
     * collapsed result selects Cursor mode; any other result selects Selection.
     */
    public long applySelection(PageMeasure page, long position, boolean allowCursorFallback, AdjustmentRule cursorDirection) {
        SelectionController controller = (SelectionController) this.holder;
        long newSelectionStart = SelectionController.update(controller, page, position, allowCursorFallback, false, cursorDirection, false, null);
        if (!TextSpan.matches(newSelectionStart, (TextSpan) this.data)) {
            active = false;
        }
        SelectionMode selectionMode = TextSpan.isCollapsed(newSelectionStart)
                ? SelectionMode.Cursor
                : SelectionMode.Selection;
        controller.setMode(selectionMode);
        return newSelectionStart;
    }

    public void release() {
        if (active) {
            SelectionController.finish((SelectionController) holder, (TextSpan) data);
        }
    }

    /**
     * Runs only while nothing is registered yet and the holder set is non-empty. It records in the
     * monitor whether an active network exists, then registers a default-network callback.
     */
    public void registerNetworkCallback() {
        if (!active && !((HashSet) holder).isEmpty()) {
            com.bumptech.glide.o_2 monitor = (com.bumptech.glide.o_2) this.data;
            MemoizedSupplier connectivityManagerProvider = (MemoizedSupplier) monitor.c;
            ConnectivityManager cm = (ConnectivityManager) connectivityManagerProvider.get();
            Network network = cm.getActiveNetwork();
            boolean registered = false;
            boolean isConnected = network != null;
            monitor.a = isConnected;

            // A RuntimeException from registration is logged at WARN level (5) when that tag is
            // loggable and is then swallowed, leaving active false so a later call tries again.
            try {
                cm = (ConnectivityManager) connectivityManagerProvider.get();
                TileBitmap networkCallback = (TileBitmap) monitor.d;
                cm.registerDefaultNetworkCallback(networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }

            this.active = registered;
        }
    }

    /**
     * The first locked block lets one caller drain at a time: it returns if the queue in holder is
     * null or if active shows a drain already running. Each context is polled under the data lock
     * but dispatched outside it. An empty poll clears active inside the same locked block, so the
     * next caller can start a new drain.
     */
    public void drainQueue(CompletableTask task) {
        synchronized (data) {
            if (((ArrayDeque) holder) != null && !active) {
                active = true;
            } else {
                return;
            }
        }

        while (true) {
            ExecutorContext next;
            synchronized (data) {
                ArrayDeque<?> queue = ((ArrayDeque) holder);
                next = (ExecutorContext) queue.poll();
                if (next == null) {
                    active = false;
                    return;
                }
            }

            // Waits for any current holder of the context's lock before dispatching.
            synchronized (next.lock) {
            }

            TaskRunnable runnable = new TaskRunnable(25, next, task, false);
            next.executor.execute(runnable);
        }
    }

    /**
     * Sends the delegate's payload to the connected service in a binder call, then completes the
     * completer's task with a null result and drains that task's queue. Any Throwable, including
     * the DeadObjectException and IllegalStateException thrown here, is rethrown unchanged through
     * sneakyThrow.
     */
    public void sendRequest(ApiClient client, ErrorCompleter completer) {
        try {
            AdMonitorDbExecutor delegate = (AdMonitorDbExecutor) ((TypedDelegate) this.holder).target;
            delegate.getClass();
            com.google.android.gms.common.internal.a_2 gmsClient = (RemoteClient) client;
            IInterface service;
            synchronized (gmsClient.f) {
                if (gmsClient.m == 5) {
                    throw new DeadObjectException();
                }
                if (!gmsClient.i()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                IInterface connected = gmsClient.j;
                ServiceChecks.checkNotNull(connected, "Client is connected but service is null");
                service = (IInterface) connected;
            }
            RemoteProxy proxy = (RemoteProxy) service;
            RequestPayload payload = (RequestPayload) delegate.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flags = ParcelSupport.flags;
            // A leading int tells the reader whether a payload follows: a null payload writes 0
            // alone, and a non-null payload writes 1 followed by the payload's own parcel form.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // Uses transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, so no reply parcel is
                // passed and the caller does not wait. recycle in the finally block returns the
                // parcel even if transact throws.
                proxy.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            CompletableTask task = completer.task;
            // The complete flag and the null result are set together under the task's lock;
            // drainQueue then runs outside that lock.
            synchronized (task.lock) {
                task.checkNotComplete();
                task.complete = true;
                task.result = null;
            }
            ((MultiTypeHandler) task.queue).drainQueue(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs every packet with a timestamp and the direction text held in data. Packets on channel
     * 99999 go further only when active is false, which marks the sent direction. BIND yields a
     * synthesized successful BindResult reply with QoS 2 on the same channel and user. SECMSG
     * yields a copy carrying the decoded payload, and any other command yields nothing.
     */
    @Override
    public void handlePacket(BindRequest packet) throws RequiredFieldException {
        ConnectionDebugger debugger = (ConnectionDebugger) this.holder;
        Date date = new Date();
        String timestamp = debugger.dateFormat.format(date);
        String direction = (String) this.data;
        String name = packet.header.command;
        BlobHeader header = packet.header;
        String channel = j1_2.p(packet.getChannel());
        String log = "[Slim] " + timestamp + direction + " Blob [" + name + "," + header.channelId + "," + channel + "]";
        ErrorReporter.verbose(log);
        if (packet.header.channelId == 99999) {
            String command = packet.header.command;
            BindRequest redirectPacket = null;

            if (!active) {
                if ("BIND".equals(command)) {
                    ErrorReporter.info("build binded result for loopback.");
                    BindResult result = new BindResult();
                    result.hasSuccess = true;
                    result.success = true;
                    result.hasMessage = true;
                    result.message = "login success.";
                    result.hasStatus = true;
                    result.status = "success";
                    result.hasReason = true;
                    result.reason = "success";
                    redirectPacket = new BindRequest();
                    byte[] payload = result.toBytes();
                    redirectPacket.setPayload(payload, null);
                    int qosLevel = 2;
                    redirectPacket.qos = qosLevel;
                    int channelId = 99999;
                    redirectPacket.setChannelId(channelId);
                    redirectPacket.setCommand("BIND", null);
                    redirectPacket.setChannel(packet.getChannel());
                    redirectPacket.packetId = null;
                    String user = packet.getUserId();
                    redirectPacket.setUserId(user);
                } else if (!"UBND".equals(command) && "SECMSG".equals(command)) {
                    redirectPacket = new BindRequest();
                    redirectPacket.setChannelId(99999);
                    redirectPacket.setCommand("SECMSG", null);
                    String user = packet.getUserId();
                    redirectPacket.setUserId(user);
                    user = packet.getChannel();
                    redirectPacket.setChannel(user);
                    redirectPacket.qos = packet.qos;
                    redirectPacket.packetId = packet.packetId;
                    byte[] payload = packet.decodePayload(com.xiaomi.push.service.l0_2.l().k(String.valueOf(99999), packet.getUserId()).i);
                    redirectPacket.setPayload(payload, null);
                }
            }

            // Delivers the redirect to every listener wrapper except the one keyed by the
            // debugger's own listener. The keys are compared by reference, so the redirect is not
            // sent back to that listener.
            if (redirectPacket != null) {
                Iterator entries = debugger.connection.listeners.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    if (debugger.listener != entry.getKey()) {
                        ((ListenerWrapper) entry.getValue()).deliver(redirectPacket);
                    }
                }
            }
        }
    }

    /**
     * Compares the holder's b and c fields: b less than c gives NOT_CROSSED, b greater than c
     * gives CROSSED, and equal values give COLLAPSED. For example, b 5 and c 2 gives CROSSED.
     */
    public CrossingState getCrossing() {
        androidx.datastore.preferences.protobuf.k info = (androidx.datastore.preferences.protobuf.k) this.holder;
        int start = info.b;
        int end = info.c;
        return start < end ? CrossingState.NOT_CROSSED : (start > end ? CrossingState.CROSSED : CrossingState.COLLAPSED);
    }

    /**
     * Type 0 setup for registerNetworkCallback: an empty strong set goes in holder, and data gets
     * a monitor built from a MemoizedSupplier around an OpenTarget and a TransferStatus that
     * refers back to this instance.
     */
    public MultiTypeHandler(Context context) {
        this.type = 0;
        holder = new HashSet<>();
        OpenTarget glide = new OpenTarget(context);
        MemoizedSupplier lazy = new MemoizedSupplier(glide);
        TransferStatus listener = new TransferStatus(this);
        data = new com.bumptech.glide.o_2(lazy, listener);
    }

    public MultiTypeHandler(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 8 gets a fresh lock object in data and no holder. Any other type gets a weakly keyed
     * set in data and a strong HashSet in holder, the pair that removeRequest and the type 1
     * toString read.
     */
    public MultiTypeHandler(int type) {
        super();
        this.type = type;
        switch (type) {
            case 8: {
                data = new Object();
                break;
            }
            default: {
                data = Collections.newSetFromMap(new WeakHashMap<>());
                holder = new HashSet<>();
            }
        }
    }

    /**
     * Type 9 describes the handle without Object's identity string. Type 1 appends the request
     * count and shows active as isPaused. Every other type returns Object's toString.
     */
    @Override
    public String toString() {
        String superString = super.toString();
        switch (type) {
            case 9: {
                return "SingleSelectionLayout(isStartHandle=" + active + ", crossed=" + getCrossing() + ", info=\n\t" + ((androidx.datastore.preferences.protobuf.k) this.holder) + ")";
            }
            case 1: {
                int numRequests = ((Set) data).size();
                return superString + "{numRequests=" + numRequests + ", isPaused=" + active + "}";
            }
            default: {
                return superString;
            }
        }
    }

    public MultiTypeHandler(GestureState gestureState, FormBuilder form) {
        type = 6;
        data = gestureState;
        holder = form;
    }

    public MultiTypeHandler(TypedDelegate delegate, ApiFeature[] features, boolean autoResolve) {
        type = 4;
        holder = delegate;
        data = features;
        active = features != null && autoResolve;
    }

    /**
     * The direction string is padded with spaces because handlePacket places it between the
     * timestamp and "Blob" in its log line.
     */
    public MultiTypeHandler(ConnectionDebugger debugger, boolean received) {
        type = 2;
        holder = debugger;
        active = received;
        data = received ? " RCV " : " Sent ";
    }

    public MultiTypeHandler(boolean isStartHandle, SelectableLayout layout, androidx.datastore.preferences.protobuf.k info) {
        type = 9;
        active = isStartHandle;
        data = layout;
        holder = info;
    }

    public MultiTypeHandler(SelectionController controller) {
        super();
        type = 10;
        holder = controller;
        active = true;
    }

    public MultiTypeHandler(View itemView) {
        type = 5;
        Object src = itemView;
        data = src;
        holder = new ViewTracker();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
