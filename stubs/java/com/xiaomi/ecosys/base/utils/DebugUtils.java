// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import android.content.Context;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static void init(Context context) {
    }

    public static boolean isLogEnabled() {
        return false;
    }

    public static boolean isTestEnv() {
        return false;
    }
}
