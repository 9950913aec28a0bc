// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    /** The account service runs on Xiaomi devices only. */
    public static boolean isDeviceSupport() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
