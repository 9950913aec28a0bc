/*
 * Gathers unrelated helpers behind several interfaces. getOaid matches the given manufacturer name
 * against the 17 names in its switch and lets two build checks override the match. It then reads
 * the advertising id from that vendor's bound service or content provider, or from
 * SystemOaidProvider, waiting at most one second for each service binder or reply. scheduleTimeout
 * and awaitTimeout share AsyncTimeout's static heap, condition and idle sentinel: the first
 * inserts a node keyed by its absolute timeoutAt, and the second waits for the earliest node and
 * removes it once due. The remaining methods read the wall clock, hand an AssetFileDescriptor's
 * range to media readers, and report bytes as processed without changing them.
 */
package app.util3;

import app.tasks.TimeoutHead;

import app.messaging.PoolAdapter;
import app.messaging.SystemOaidProvider;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.push.service.l0_2;

import app.monitor.CacheHolder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.bookmark2.BookPageLister;
import app.bookmark2.CallbackHolder;
import app.bookmark2.TaskHolder;

import arrays.ArrayUtil;

import callback.Callback;

import app.drive.DriveHelper;
import app.ipc.EnumSwitchMap;
import app.ipc.ServiceControlStub;
import app.crypto.counter.StreamCipher;
import time.Clock;
import media.DataSourceSetter;
import watchdog.WatchdogThread;
import timeout.AsyncTimeout;
import aidl.AidlOaidReader;
import aidl.OnePlusAidlStub;
import aidl.OppoAidlStub;
import enums.EnumUtil;
import logging.AppLog;
import binding.AsusServiceHolder;
import text.StringUtil;

public final class DeviceIdHelper implements Clock, DataSourceSetter, StreamCipher, Callback {
    public static DeviceIdHelper instance;

    /**
     * Reads the OAID through the vendor-specific service or content provider of the given manufacturer.
     */
    public static String getOaid(Context context, String manufacturer) {
        // Every failure that escapes a branch, including the unknown-manufacturer exception,
        // reaches the outer catch and is rethrown unchecked; most failures inside a vendor branch
        // are only logged and end in an empty result.
        try {
            // Stays 0 when no name matches, and 0 is what triggers the undefined-manufacturer
            // exception further down.
            int manufacturerCode = 0;
            // The match uses String.equals, so it is exact and case-sensitive: "Xiaomi" does not
            // match "XIAOMI". The first match ends the loop.
            for (int candidate : EnumUtil.values(17)) {
                String name;
                switch (candidate) {
                    case 1:
                        name = "ASUS";
                        break;
                    case 2:
                        name = "HUAWEI";
                        break;
                    case 3:
                        name = "LENOVO";
                        break;
                    case 4:
                        name = "MOTOLORA";
                        break;
                    case 5:
                        name = "MEIZU";
                        break;
                    case 6:
                        name = "OPPO";
                        break;
                    case 7:
                        name = "SAMSUNG";
                        break;
                    case 8:
                        name = "NUBIA";
                        break;
                    case 9:
                        name = "VIVO";
                        break;
                    case 10:
                        name = "XIAOMI";
                        break;
                    case 11:
                        name = "REDMI";
                        break;
                    case 12:
                        name = "BLACKSHARK";
                        break;
                    case 13:
                        name = "ONEPLUS";
                        break;
                    case 14:
                        name = "ZTE";
                        break;
                    case 15:
                        name = "FERRMEOS";
                        break;
                    case 16:
                        name = "SSUI";
                        break;
                    case 17:
                        name = "HONOR";
                        break;
                    // Any other value throws NullPointerException, which the outer catch rethrows.
                    default:
                        throw null;
                }
                if (name.equals(manufacturer)) {
                    manufacturerCode = candidate;
                    break;
                }
            }
            // System properties override the matched manufacturer on FreemeOS and SSUI builds.
            String freemeLabel = com.bumptech.glide.i_2.g("ro.build.freeme.label");
            // The SSUI check runs after this one, so when both conditions hold the code ends as
            // 16.
            if (!TextUtils.isEmpty(freemeLabel) && freemeLabel.equalsIgnoreCase("FREEMEOS")) {
                manufacturerCode = 15;
            }
            String ssuiProduct = com.bumptech.glide.i_2.g("ro.ssui.product");
            // Any non-empty value other than "unknown", in any letter case, forces code 16.
            if (!TextUtils.isEmpty(ssuiProduct) && !ssuiProduct.equalsIgnoreCase("unknown")) {
                manufacturerCode = 16;
            }
            // Thrown here only to be caught by the outer catch and rethrown as it is.
            if (manufacturerCode == 0) {
                throw new Exception(StringUtil.concat("undefined oaid method of manufacturer ", manufacturer));
            }
            // oaid holds what the raw-transaction and Meizu branches return on success. result
            // starts empty and serves as the value for early exits and for branches that fill it
            // directly.
            String oaid = null;
            String result = "";
            // The case label is looked up in EnumSwitchMap by the code's ordinal rather than taken
            // from manufacturerCode itself, so the code list and that map must change together.
            switch (EnumSwitchMap.caseByOrdinal[EnumUtil.ordinal(manufacturerCode)]) {
                // Sets the pattern most branches share: bind the holder's connection with flag 1
                // (BIND_AUTO_CREATE), take the IBinder from the holder's LinkedBlockingQueue
                // waiting at most one second, and make a hand-built Parcel call.
                case 1: {
                    AsusServiceHolder asusServiceHolder = new AsusServiceHolder(2);
                    Intent intent = new Intent();
                    intent.setAction("com.asus.msa.action.ACCESS_DID");
                    intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) asusServiceHolder.connection;
                    // A false return means nothing was bound, so the branch returns the empty
                    // string before entering the try whose finally unbinds.
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        // Null after one second covers a service that binds but does not deliver a
                        // binder in time; the finally block still unbinds.
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) asusServiceHolder.binders).poll(1L, TimeUnit.SECONDS);
                        if (binder == null) {
                            return result;
                        }
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                            binder.transact(3, data, reply, 0);
                            // readException rethrows any exception the remote side wrote into the
                            // reply before the id string is read.
                            reply.readException();
                            oaid = reply.readString();
                        } catch (Throwable e) {
                            data.recycle();
                            reply.recycle();
                            e.printStackTrace();
                        }
                        data.recycle();
                        reply.recycle();
                        // Returns the string read from the reply rather than result, so this path
                        // can yield a value other than the empty string that early exits give.
                        return oaid;
                    } catch (Exception e) {
                        AppLog.d("ASUSDeviceIDHelper", e.getMessage());
                        return result;
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("ASUSDeviceIDHelper", e.getMessage());
                        }
                    }
                }
                // Uses the same bind, one-second poll and raw transaction as the ASUS branch,
                // against the Huawei ID package with transaction code 1. Here the holder keeps the
                // binder queue in primary and the connection in secondary.
                case 2: {
                    DriveHelper driveHelper = new DriveHelper(3);
                    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                    intent.setPackage("com.huawei.hwid");
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) driveHelper.secondary;
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) driveHelper.primary).poll(1L, TimeUnit.SECONDS);
                        if (binder == null) {
                            return result;
                        }
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            oaid = reply.readString();
                        } catch (Throwable e) {
                            data.recycle();
                            reply.recycle();
                            e.printStackTrace();
                        }
                        data.recycle();
                        reply.recycle();
                        return oaid;
                    } catch (Exception e) {
                        AppLog.d("HWDeviceIDHelper", e.getMessage());
                        return result;
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("HWDeviceIDHelper", e.getMessage());
                        }
                    }
                }
                case 3:
                // Both labels share one branch, which reads the binder through AidlOaidReader
                // instead of a hand-built Parcel; any failure leaves result empty.
                case 4: {
                    PoolAdapter poolAdapter = new PoolAdapter(3);
                    context.getPackageName();
                    Intent intent = new Intent();
                    intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) poolAdapter.lock;
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) poolAdapter.store).poll(1L, TimeUnit.SECONDS);
                        if (binder != null) {
                            AidlOaidReader aidlOaidReader = new AidlOaidReader(0);
                            aidlOaidReader.binder = binder;
                            result = aidlOaidReader.read();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    return result;
                }
                // Queries the provider with "oaid" as the only selection argument and takes the id
                // from the value column of the first row.
                case 5: {
                    Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor;
                    try {
                        cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex("value");
                            if (columnIndex > 0) {
                                oaid = cursor.getString(columnIndex);
                            }
                            int columnIndex2 = cursor.getColumnIndex("code");
                            if (columnIndex2 > 0) {
                                cursor.getInt(columnIndex2);
                            }
                            int columnIndex3 = cursor.getColumnIndex("expired");
                            if (columnIndex3 > 0) {
                                cursor.getLong(columnIndex3);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return result;
                    }
                    // The cursor is closed in its own try, so a failure to close still lets the id
                    // be returned.
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return oaid;
                }
                // Binds the heytap identify service; once the binder arrives, OppoAidlStub wraps
                // it and CacheHolder.getId performs the lookup with the context.
                case 6: {
                    CacheHolder cacheHolder = new CacheHolder(3);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) cacheHolder.connection;
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) cacheHolder.binders).poll(1L, TimeUnit.SECONDS);
                        if (binder != null) {
                            cacheHolder.service = OppoAidlStub.asInterface(binder);
                            result = cacheHolder.getId(context);
                        }
                    } catch (Exception e) {
                        AppLog.d("OppoDeviceIDHelper", e.getMessage());
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("OppoDeviceIDHelper", e.getMessage());
                        }
                    }
                    return result;
                }
                // Uses the same raw transaction pattern with code 1 on the Samsung device id
                // service, reading the binder queue from field a and the connection from field b.
                case 7: {
                    l0_2 samsungHolder = new l0_2(3);
                    Intent intent = new Intent();
                    intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) samsungHolder.b;
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) samsungHolder.a).poll(1L, TimeUnit.SECONDS);
                        if (binder == null) {
                            return result;
                        }
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            oaid = reply.readString();
                        } catch (Throwable e) {
                            reply.recycle();
                            data.recycle();
                            e.printStackTrace();
                        }
                        reply.recycle();
                        data.recycle();
                        return oaid;
                    } catch (Exception e) {
                        AppLog.d("SamsungDeviceIDHelper", e.getMessage());
                        return result;
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("SamsungDeviceIDHelper", e.getMessage());
                        }
                    }
                }
                // Uses a provider call instead of a query. A bundle code of 0 means the id key
                // holds the value; any other code, including the -1 default for a missing key,
                // leaves the empty string.
                case 8: {
                    Uri uri = Uri.parse("content://cn.nubia.identity/identity");
                    try {
                        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                        BaseBundle bundle = client.call("getOAID", null, null);
                        client.close();
                        if (bundle.getInt("code", -1) == 0) {
                            result = bundle.getString("id");
                        }
                        return result;
                    } catch (Exception e) {
                        AppLog.d("NubiaDeviceIDHelper", e.getMessage());
                        return result;
                    }
                }
                // Reads the value column of the first row; a null cursor or a cursor with no rows
                // yields the empty string.
                case 9: {
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    try {
                        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToNext()) {
                                result = cursor.getString(cursor.getColumnIndex("value"));
                            }
                            cursor.close();
                        }
                        return result;
                    } catch (Exception e) {
                        AppLog.d("VivoDeviceIDHelper", e.getMessage());
                        return result;
                    }
                }
                // These three labels delegate entirely to SystemOaidProvider.
                case 10:
                case 11:
                case 12:
                    return SystemOaidProvider.getOaid(context);
                // Binds the same heytap service and action as the Oppo branch, but wraps the
                // binder with OnePlusAidlStub and reads through BookPageLister.
                case 13: {
                    BookPageLister bookPageLister = new BookPageLister(2);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) bookPageLister.connection;
                    if (!context.bindService(intent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) bookPageLister.binders).poll(1L, TimeUnit.SECONDS);
                        if (binder != null) {
                            bookPageLister.service = OnePlusAidlStub.asInterface(binder);
                            result = bookPageLister.getId(context);
                        }
                    } catch (Exception e) {
                        AppLog.d("OnePlusDeviceIDHelper", e.getMessage());
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("OnePlusDeviceIDHelper", e.getMessage());
                        }
                    }
                    return result;
                }
                case 14:
                case 15:
                // These labels share the MSA path: it starts MsaKlService with the caller's
                // package name, then binds MsaIdService and issues transaction 3.
                case 16: {
                    CallbackHolder callbackHolder = new CallbackHolder(3);
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) callbackHolder.state;
                    try {
                        context.getPackageManager().getPackageInfo("com.mdid.msa", 0);
                    } catch (Exception e) {
                        AppLog.d("ZTEDeviceIDHelper", e.getMessage());
                    }
                    String packageName = context.getPackageName();
                    Intent intent = new Intent();
                    intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                    intent.setAction("com.bun.msa.action.start.service");
                    intent.putExtra("com.bun.msa.param.pkgname", packageName);
                    // A failed startService is only logged and does not stop the bind attempt
                    // below.
                    try {
                        intent.putExtra("com.bun.msa.param.runinset", true);
                        context.startService(intent);
                    } catch (Exception e) {
                        AppLog.d("ZTEDeviceIDHelper", e.getMessage());
                    }
                    Intent bindIntent = new Intent();
                    bindIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                    bindIntent.setAction("com.bun.msa.action.bindto.service");
                    bindIntent.putExtra("com.bun.msa.param.pkgname", packageName);
                    // The bind intent carries the same package-name extra as the start intent.
                    if (!context.bindService(bindIntent, connection, 1)) {
                        return result;
                    }
                    try {
                        IBinder binder = (IBinder) ((LinkedBlockingQueue) callbackHolder.target).poll(1L, TimeUnit.SECONDS);
                        if (binder == null) {
                            return result;
                        }
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                            binder.transact(3, data, reply, 0);
                            reply.readException();
                            oaid = reply.readString();
                        } catch (Throwable e) {
                            reply.recycle();
                            data.recycle();
                        }
                        reply.recycle();
                        data.recycle();
                        return oaid;
                    } catch (Exception e) {
                        AppLog.d("ZTEDeviceIDHelper", e.getMessage());
                        return result;
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                            AppLog.d("ZTEDeviceIDHelper", e.getMessage());
                        }
                    }
                }
                // Unlike the other binder branches, the id does not come from the transaction
                // reply. The call passes a ServiceControlStub callback, and the id is then polled
                // from taskHolder.secondary.
                case 17: {
                    TaskHolder taskHolder = new TaskHolder(5);
                    com.xiaomi.push.service.a_2 connection = (com.xiaomi.push.service.a_2) taskHolder.tertiary;
                    try {
                        Intent intent = new Intent("com.hihonor.id.HnOaIdService");
                        intent.setPackage("com.hihonor.id");
                        if (context.bindService(intent, connection, 1)) {
                            LinkedBlockingQueue binders = (LinkedBlockingQueue) taskHolder.primary;
                            TimeUnit unit = TimeUnit.SECONDS;
                            IBinder binder = (IBinder) binders.poll(1L, unit);
                            if (binder != null) {
                                // The service delivers the id asynchronously through this callback binder.
                                ServiceControlStub serviceControlStub = new ServiceControlStub(taskHolder);
                                Parcel data = Parcel.obtain();
                                Parcel reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                                    data.writeStrongBinder(serviceControlStub);
                                    // Transaction code 2, with the callback binder written right
                                    // after the interface token.
                                    binder.transact(2, data, reply, 0);
                                    reply.readException();
                                    reply.recycle();
                                    data.recycle();
                                } catch (Throwable e) {
                                    reply.recycle();
                                    data.recycle();
                                    e.printStackTrace();
                                }
                                // A second one-second wait, this time for the callback; when it
                                // times out, poll returns null and that null becomes the result.
                                result = (String) ((LinkedBlockingQueue) taskHolder.secondary).poll(1L, unit);
                            }
                        }
                    } catch (Exception e) {
                        // Failures in this branch are logged through android.util.Log rather than
                        // AppLog.
                        Log.e("HonorDeviceIDHelper", "aidl getOaid error: " + e.getMessage());
                    } finally {
                        context.unbindService(connection);
                    }
                    return result;
                }
                default:
                    return "";
            }
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler treat this as the end of the path; sneakyThrow
            // itself always throws, so nothing is returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inserts a node into the shared heap whose slot 1 holds the earliest timeoutAt. Only the
     * first call creates the idle sentinel and starts the watchdog thread; later calls skip that
     * setup.
     */
    public static final void scheduleTimeout(AsyncTimeout asyncTimeout) {
        TimeoutHead timeoutHead = AsyncTimeout.queue;
        if (AsyncTimeout.idleSentinel == null) {
            AsyncTimeout.idleSentinel = new AsyncTimeout();
            WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
            // As a daemon, the watchdog thread does not keep the JVM running.
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long now = System.nanoTime();
        long timeoutNanos = asyncTimeout.timeoutNanos;
        boolean hasDeadline = asyncTimeout.hasDeadline;
        // With both a timeout and a deadline, the earlier one wins: a 5 s timeout with a deadline
        // 3 s away gives timeoutAt = now + 3 s.
        if (timeoutNanos != 0 && hasDeadline) {
            asyncTimeout.timeoutAt = Math.min(timeoutNanos, asyncTimeout.deadlineNanoTime() - now) + now;
        } else if (timeoutNanos != 0) {
            asyncTimeout.timeoutAt = timeoutNanos + now;
        } else {
            // A node with neither a timeout nor a deadline must not be scheduled; that case fails
            // with AssertionError.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            asyncTimeout.timeoutAt = asyncTimeout.deadlineNanoTime();
        }
        TimeoutHead heap = AsyncTimeout.queue;
        // Slot 0 stays empty and the first node goes into slot 1, so after the increment size
        // equals the slot the new node starts from.
        int size = heap.size + 1;
        heap.size = size;
        AsyncTimeout[] items = (AsyncTimeout[]) heap.items;
        // Double the backing array once it is full.
        if (size == items.length) {
            // For example, a backing array of length 8 with size reaching 8 is replaced by one of
            // length 16.
            AsyncTimeout[] grown = new AsyncTimeout[size * 2];
            ArrayUtil.arraycopy(items, grown, 0, 0, 14);
            heap.items = grown;
        }
        heap.siftUp(size, asyncTimeout);
        // A new earliest timeout wakes the watchdog.
        if (asyncTimeout.index == 1) {
            AsyncTimeout.condition.signal();
        }
    }

    /**
     * Looks at the earliest node in slot 1 and either waits or removes it; a null return always
     * means it only waited. Neither this method nor scheduleTimeout takes a lock, so access to the
     * shared heap and condition depends on the caller.
     */
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        TimeoutHead timeoutHead = AsyncTimeout.queue;
        AsyncTimeout asyncTimeout = ((AsyncTimeout[]) timeoutHead.items)[1];
        if (asyncTimeout == null) {
            // Queue is empty: wait for the idle timeout, then hand back the idle sentinel.
            long start = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            // Returns null if a node arrived during the wait or the wait ended early, for example
            // on a signal; only a full idle period with an empty heap yields the sentinel.
            if (((AsyncTimeout[]) timeoutHead.items)[1] != null || System.nanoTime() - start < AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return AsyncTimeout.idleSentinel;
        }
        long now = System.nanoTime();
        // For example, a timeoutAt 2,000,000 ns ahead waits about 2 ms and returns null without
        // removing anything, and a later call then finds the node due.
        long waitNanos = asyncTimeout.timeoutAt - now;
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // A due or overdue node is taken out of the heap and given state 2 before it is returned.
        timeoutHead.remove(asyncTimeout);
        asyncTimeout.state = 2;
        return asyncTimeout;
    }

    @Override // time.Clock
    public long currentTime() {
        return System.currentTimeMillis();
    }

    @Override // media.DataSourceSetter
    public void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // media.DataSourceSetter
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // app.crypto.counter.StreamCipher
    public int processBytes(int offset, byte[] data, int length) {
        return length;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception passes through
        // without any throws clause at the call sites.
        throw (T) thrown;
    }
}
