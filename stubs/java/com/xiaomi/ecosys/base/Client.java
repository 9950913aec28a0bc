// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Client {
    public static final String UA = "mi_ecosys_sdk/android";
    public static final String SERVICE_PKG = "com.xiaomi.gamecenter.sdk.service";

    private static volatile Context appContext;

    private Client() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The installed version code of the Xiaomi game service, or -1 (also before init). */
    public static int getServiceVersionCode() {
        Context c = appContext;
        return c == null ? -1 : getVersionCode(c, SERVICE_PKG);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The installed version name of the Xiaomi game service, or "". */
    public static String getServiceVersionName() {
        Context c = appContext;
        if (c == null) return "";
        try {
            return c.getPackageManager().getPackageInfo(SERVICE_PKG, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's distribution channel: this build has none of its own. */
    public static String getChannel(Context context) {
        return "default";
    }

    /** No OAID provider is present. */
    public static String getOAID() {
        return "";
    }

    /** The installed version code of a package, or -1 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
