/*
 * Wraps one lazily created OneTrack client behind a process-wide singleton. init must run first:
 * it stores the context, builds the client and sets static common properties. Until then, track,
 * getOaid and addStaticCommonProperty return without doing anything. The first track or getOaid
 * after init also loads the OAID native library once, guarded by the volatile inited flag, and
 * track additionally requires that the user has accepted the privacy policy.
 */
package com.xiaomi.ecosys.base.statistics;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.api.MiBasicApi;
import com.xiaomi.ecosys.base.log.DeviceInfoUtils;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OnMainThreadException;
import com.xiaomi.onetrack.OneTrack;

import java.util.HashMap;
import java.util.Map;

public class OneTrackManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by init; oneTrackNotInited uses it only as a non-null sign that init has run.
     */
    private Context context;

    /**
     * Null until init. It is volatile so threads calling track see the instance built under init's
     * lock.
     */
    private volatile OneTrack oneTrack;

    /**
     * Becomes true after the first attempt to load the OAID library, whether or not the load
     * succeeded, so a failed load is not retried.
     */
    private volatile boolean inited = false;

    private static final String logTag = Logger.DEF_TAG + ".OneTrackManager";

    /**
     * INSTANCE is created when getInstance first touches this holder, and JVM class initialization
     * ensures it is created only once.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static final OneTrackManager INSTANCE = new OneTrackManager();

        private InstanceHolder() {
        }
    }

    private OneTrackManager() {
    }

    public static OneTrackManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 196, new Class[0], OneTrackManager.class);
        if (result.isSupported) {
            return (OneTrackManager) result.result;
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sends device-level properties (channel, UA, RAM, ROM and process uid) to OneTrack on each
     * call. It does nothing before init, and any failure is swallowed so init still completes.
     */
    public void addStaticCommonProperty(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 201, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (oneTrack == null) {
            return;
        }
        try {
            Map<String, Object> staticCommonProperty = new HashMap<>();
            staticCommonProperty.put("cid", Client.getChannel(context));
            staticCommonProperty.put("carrier", "unknown");
            staticCommonProperty.put("ua", Client.UA);
            staticCommonProperty.put("gc_ram", DeviceInfoUtils.getRam(context));
            staticCommonProperty.put("gc_rom", DeviceInfoUtils.getRom());
            staticCommonProperty.put("android_uid", Process.myUid());
            oneTrack.setCommonProperty(staticCommonProperty);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns an empty string before init. After init the lookup is handed to OneTrack, which
     * declares OnMainThreadException.
     */
    public String getOaid(Context context) throws OnMainThreadException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 198, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (oneTrack == null) {
            return "";
        }
        if (oneTrackNotInited()) {
            return "";
        }
        return oneTrack.getOAID(context);
    }

    /**
     * Synchronized and idempotent: the first call builds the client, and later calls return at
     * once because oneTrack is already set.
     */
    public synchronized void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 197, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (oneTrack != null) {
            return;
        }
        // Assigned before the client is built so that oneTrackNotInited sees a non-null context
        // once init has run.
        this.context = context;
        Configuration configuration = new Configuration.Builder()
            .setAppId("YOUR_ONETRACK_APP_ID")
            .setMode(OneTrack.Mode.SDK)
            .setInternational(false)
            .setExceptionCatcherEnable(false)
            .setUseCustomPrivacyPolicy(true)
            .build();
        oneTrack = OneTrack.createInstance(context.getApplicationContext(), configuration);
        // Privacy acceptance is reported to OneTrack here unconditionally; track separately gates
        // sending on MiBasicApi's own acceptance check.
        oneTrack.setCustomPrivacyPolicyAccepted(true);
        OneTrack.setDisable(false);
        OneTrack.setTestMode(false);
        OneTrack.setDebugMode(Logger.isLogEnabled());
        // Runs after oneTrack is assigned, because addStaticCommonProperty returns early while it
        // is null.
        addStaticCommonProperty(context);
        Log.e(logTag, "initOneTrack success!");
    }

    /**
     * Returns true only when init never stored a context; otherwise it ensures the native library
     * load has been attempted and returns false. The unsynchronized read of inited is the fast
     * path, and the synchronized re-check keeps the load to one attempt when threads race.
     */
    public boolean oneTrackNotInited() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 200, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (inited) {
            return false;
        }
        if (context == null) {
            return true;
        }
        // Loads the OAID security library once, on first use after init
        synchronized (this) {
            if (!inited) {
                try {
                    System.loadLibrary("msaoaidsec");
                } catch (Throwable ignore) {
                }
                inited = true;
            }
        }
        return false;
    }

    /**
     * Drops the event silently when init has not run or privacy is not accepted. Otherwise it logs
     * a debug line listing the non-null parameters, then forwards the same map to OneTrack.
     */
    public void track(String eventName, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 199, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (oneTrack == null || !MiBasicApi.getInstance().acceptedAcceptUserPrivacy(MiBasicApi.getInstance().getContext())) {
            return;
        }
        if (oneTrackNotInited()) {
            return;
        }

        try {
            // For event EVENT_OPEN with client=game, the line reads event=EVENT_OPEN,client=game,
            // with a trailing comma. Errors while building it never block the send below.
            StringBuilder logSb = new StringBuilder();
            logSb.append("event=").append(eventName).append(",");
            if (params != null) {
                for (Object key : params.keySet()) {
                    Object value = params.get(key);
                    if (value != null) {
                        logSb.append(key).append("=").append(value).append(",");
                    }
                }
            }
            Logger.d(logTag, logSb.toString());
        } catch (Exception ignore) {
        }

        oneTrack.track(eventName, params);
    }
}
