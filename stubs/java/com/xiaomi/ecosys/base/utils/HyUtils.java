// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import android.content.Context;

import com.xiaomi.ecosys.base.Client;

public final class HyUtils {
    private HyUtils() {
    }

    public static boolean isSdkServiceExist(Context context) {
        return Client.getVersionCode(context, Client.SERVICE_PKG) >= 0;
    }

    /** The service APK's signing certificate can't be checked without Xiaomi's: it is never taken as genuine. */
    public static boolean checkApkIsRight(Context context) {
        return false;
    }
}
