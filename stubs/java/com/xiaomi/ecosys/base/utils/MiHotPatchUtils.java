// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
// No hot patches are fetched or loaded.
package com.xiaomi.ecosys.base.utils;

import android.content.Context;

import com.xiaomi.ecosys.base.entry.MiAppInfo;

public final class MiHotPatchUtils {
    private MiHotPatchUtils() {
    }

    public static void initHotPatch(Context context, MiAppInfo appInfo) {
    }
}
