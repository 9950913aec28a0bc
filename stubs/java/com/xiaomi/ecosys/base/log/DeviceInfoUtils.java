// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** Total memory in bytes (0 when unknown). */
    public static long getRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0L;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /** Total size in bytes of the data partition. */
    public static long getRom() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return fs.getTotalBytes();
    }
}
