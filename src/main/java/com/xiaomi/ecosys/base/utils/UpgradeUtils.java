/*
 * Decides whether a service needed by an SDK method must be installed or upgraded before the
 * method runs, shows an install dialog when it must, and records each step as a numbered tracking
 * event. checkUpgrade is the entry point: it checks device support, resolves a usable Activity,
 * then tests whether the service exists and whether its version code reaches the required one. A
 * missing or outdated service leads to showInstallServiceDialog. The callback there reports the
 * dialog's outcome and passes it to a callback from checkUpgrade, which reports again and maps it
 * onto UpgradeListener. The singleton comes from Holder.
 */
package com.xiaomi.ecosys.base.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.entry.MiAppInfo;
import com.xiaomi.ecosys.base.listener.UpgradeListener;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.statistics.DataCollectFactory;
import com.xiaomi.ecosys.base.statistics.OneTrackNumBean;
import com.xiaomi.ecosys.base.vcctrol.GuideController;
import com.xiaomi.ecosys.base.vcctrol.ServiceInstalledCallback;
import com.xiaomi.ecosys.base.watcher.SDKActivityLifeCycleManager;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class UpgradeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = Logger.DEF_TAG + "_UpgradeUtils";

    private UpgradeUtils() {
    }

    /**
     * Holder idiom: the instance is built when Holder is first loaded, which is the first
     * getInstance call. JVM class initialisation makes that creation thread-safe without locking.
     */
    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final UpgradeUtils instance = new UpgradeUtils();

        private Holder() {
        }
    }

    /**
     * Returns the context itself when it is an Activity. Otherwise it falls back to the lifecycle
     * manager's current Activity, which may be null, and checkUpgrade treats that as an invalid
     * activity.
     */
    private Activity checkActivity(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 299, new Class[]{Context.class}, Activity.class);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        } else if (context == null || !(context instanceof Activity)) {
            return SDKActivityLifeCycleManager.getInstance().getCurrentActivity();
        } else {
            return (Activity) context;
        }
    }

    public static UpgradeUtils getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 297, new Class[0], UpgradeUtils.class);
        return proxy.isSupported ? (UpgradeUtils) proxy.result : Holder.instance;
    }

    /**
     * Reports 50008 before the dialog is shown. The wrapping callback reports 50009 on install,
     * 50012 with the failure code as text on failure, and 50010 on cancel, and only then forwards
     * the same outcome to callback when it is non-null.
     */
    private void showInstallServiceDialog(Activity activity, int def_service_version, String dialog_content, final String method, final MiAppInfo payload, final ServiceInstalledCallback callback) {
        if (!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(def_service_version), dialog_content, method, payload, callback}, this, changeQuickRedirect, false, 300, new Class[]{Activity.class, Integer.TYPE, String.class, String.class, MiAppInfo.class, ServiceInstalledCallback.class}, Void.TYPE).isSupported) {
            Logger.e(Logger.DEF_TAG, "getServiceVersionCode show Service Update Dialog!");
            report(50008, method, payload);
            GuideController.showInstallServiceDialog(activity, def_service_version, dialog_content, new ServiceInstalledCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onServiceInstalled() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 311, new Class[0], Void.TYPE).isSupported) {
                        Logger.e(Logger.DEF_TAG, "start Service Update Installed");
                        UpgradeUtils.this.report(50009, method, payload);
                        ServiceInstalledCallback serviceInstalledCallback = callback;
                        if (serviceInstalledCallback != null) {
                            serviceInstalledCallback.onServiceInstalled();
                        }
                    }
                }

                @Override
                public void onServiceInstallFailed(int code, String msg) {
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 313, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        Logger.e(Logger.DEF_TAG, "start Service Update Dialog failed");
                        UpgradeUtils.this.report(50012, method, String.valueOf(code), payload);
                        ServiceInstalledCallback serviceInstalledCallback = callback;
                        if (serviceInstalledCallback != null) {
                            serviceInstalledCallback.onServiceInstallFailed(code, msg);
                        }
                    }
                }

                @Override
                public void onServiceInstallCanceled() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 312, new Class[0], Void.TYPE).isSupported) {
                        Logger.e(Logger.DEF_TAG, "start Service Update Dialog Canceled");
                        UpgradeUtils.this.report(50010, method, payload);
                        ServiceInstalledCallback serviceInstalledCallback = callback;
                        if (serviceInstalledCallback != null) {
                            serviceInstalledCallback.onServiceInstallCanceled();
                        }
                    }
                }
            });
        }
    }

    /**
     * Each path ends in one listener outcome when listener is non-null. Unsupported device gives
     * onUpgradeFailed(1). An unusable Activity gives onUpgradeFailed(2). A missing or outdated
     * service gives the dialog's result. Otherwise the result is onUpgradeNotNeed. For example,
     * with a missing service the user then cancels, the events are 50000, 50006, 50008, 50010 and
     * 50005.
     */
    public void checkUpgrade(Context context, final String method, String dialogContent, int serviceVersion, final MiAppInfo payload, final UpgradeListener listener) {
        if (PatchProxy.proxy(new Object[]{context, method, dialogContent, Integer.valueOf(serviceVersion), payload, listener}, this, changeQuickRedirect, false, 298, new Class[]{Context.class, String.class, String.class, Integer.TYPE, MiAppInfo.class, UpgradeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reported on every call the proxy does not handle, before any check, so 50000 counts all
        // attempts.
        report(50000, method, payload);
        if (RomUtils.isDeviceSupport()) {
            Activity activity = checkActivity(context);
            // The install dialog is shown on this Activity, so a null, finishing or destroyed one
            // ends the flow with 50002 instead.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The service check gets the original context, not the resolved Activity.
                if (!HyUtils.isSdkServiceExist(context)) {
                    Logger.e(tag, "methodName( " + method + "} is not supported, iap service not install");
                    report(50006, method, payload);
                    showInstallServiceDialog(activity, serviceVersion, dialogContent, method, payload, new ServiceInstalledCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onServiceInstallCanceled() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 306, new Class[0], Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50005, method, payload);
                                Logger.e(tag, "methodName( " + method + "} install canceled");
                                if (listener != null) {
                                    listener.onUpgradeCanceled();
                                }
                            }
                        }

                        @Override
                        public void onServiceInstallFailed(int code, String msg) {
                            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 307, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50011, method, String.valueOf(code), payload);
                                Logger.e(tag, "methodName( " + method + "} install failed");
                                if (listener != null) {
                                    listener.onUpgradeFailed(code, msg);
                                }
                            }
                        }

                        @Override
                        public void onServiceInstalled() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 305, new Class[0], Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50004, method, payload);
                                Logger.e(tag, "methodName( " + method + "} install finished");
                                if (listener != null) {
                                    listener.onUpgradeFinished();
                                }
                            }
                        }
                    });
                    // Returning here keeps the version comparison from running while the service
                    // is absent.
                    return;
                }
                int serviceVersionCode = Client.getServiceVersionCode();
                // The comparison is strictly less-than. Installed 5 with 6 required shows the
                // dialog, and installed 6 with 6 required goes on to onUpgradeNotNeed.
                if (serviceVersionCode < serviceVersion) {
                    Logger.e(tag, "methodName( " + method + "} is not supported, iap service max version is " + serviceVersion
                            + ", current version is " + serviceVersionCode);
                    report(50007, method, payload);
                    showInstallServiceDialog(activity, serviceVersion, dialogContent, method, payload, new ServiceInstalledCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onServiceInstallCanceled() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 309, new Class[0], Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50005, method, payload);
                                Logger.e(tag, "methodName( " + method + "} install canceled");
                                if (listener != null) {
                                    listener.onUpgradeCanceled();
                                }
                            }
                        }

                        @Override
                        public void onServiceInstallFailed(int code, String msg) {
                            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 310, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50011, method, String.valueOf(code), payload);
                                Logger.e(tag, "methodName( " + method + "} install failed");
                                if (listener != null) {
                                    listener.onUpgradeFailed(code, msg);
                                }
                            }
                        }

                        @Override
                        public void onServiceInstalled() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 308, new Class[0], Void.TYPE).isSupported) {
                                UpgradeUtils.this.report(50004, method, payload);
                                Logger.e(tag, "methodName( " + method + "} install finished");
                                if (listener != null) {
                                    listener.onUpgradeFinished();
                                }
                            }
                        }
                    });
                    return;
                }
                // The listener is told before 50003 is reported, so an exception thrown from the
                // listener would skip that event.
                if (listener != null) {
                    listener.onUpgradeNotNeed();
                }
                report(50003, method, payload);
                return;
            }
            // Code 2 marks the invalid-activity case, separate from code 1 used for an unsupported
            // device below.
            if (listener != null) {
                listener.onUpgradeFailed(2, "activity is not valid");
            }
            Logger.d(tag, "activity is not valid");
            report(50002, method, payload);
            return;
        }
        Logger.d(tag, "methodName( " + method + "} is not supported, device not support");
        if (listener != null) {
            listener.onUpgradeFailed(1, "device not support");
        }
        Logger.d(tag, "device not support");
        report(50001, method, payload);
    }

    /**
     * Derives the client and event type from the prefix of the payload's SDK version name. The
     * defaults are "unknown" and "EVENT_LOGIN", and only the SDK_IAP prefix switches the type to
     * "EVENT_PAY". For example, "SDK_GS_x" yields "milggjar" with "EVENT_LOGIN". A null payload or
     * an empty name keeps the defaults and is still tracked.
     */
    private void report(int num, String method, MiAppInfo payload) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(num), method, payload}, this, changeQuickRedirect, false, 301, new Class[]{Integer.TYPE, String.class, MiAppInfo.class}, Void.TYPE).isSupported) {
            String client = "unknown";
            String metricsType = "EVENT_LOGIN";
            if (payload != null) {
                String sdkName = payload.getSdkVerName();
                if (!TextUtils.isEmpty(sdkName)) {
                    if (sdkName.startsWith("SDK_IAP")) {
                        client = "miiapgjar";
                        metricsType = "EVENT_PAY";
                    } else if (sdkName.startsWith("SDK_GS")) {
                        client = "milggjar";
                    } else if (sdkName.startsWith("SDK_SECURITY")) {
                        client = "misecurityjar";
                    }
                }
            }
            DataCollectFactory.trackNum(new OneTrackNumBean().appInfo(payload).client(client).eventType(metricsType).num(num).step(method));
        }
    }

    /**
     * Same mapping as the three-argument report, but there is no SDK_SECURITY branch, so such
     * names stay "unknown". content is attached through exStack, and failure paths use it to carry
     * the error code.
     */
    private void report(int num, String method, String content, MiAppInfo payload) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(num), method, content, payload}, this, changeQuickRedirect, false, 302, new Class[]{Integer.TYPE, String.class, String.class, MiAppInfo.class}, Void.TYPE).isSupported) {
            String client = "unknown";
            String metricsType = "EVENT_LOGIN";
            if (payload != null) {
                String sdkName = payload.getSdkVerName();
                if (!TextUtils.isEmpty(sdkName)) {
                    if (sdkName.startsWith("SDK_IAP")) {
                        client = "miiapgjar";
                        metricsType = "EVENT_PAY";
                    } else if (sdkName.startsWith("SDK_GS")) {
                        client = "milggjar";
                    }
                }
            }
            DataCollectFactory.trackNum(new OneTrackNumBean().appInfo(payload).client(client).eventType(metricsType).num(num).step(method).exStack(content));
        }
    }
}
