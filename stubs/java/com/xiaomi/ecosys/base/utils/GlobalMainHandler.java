// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import android.os.Handler;
import android.os.Looper;

public final class GlobalMainHandler {
    private static final GlobalMainHandler INSTANCE = new GlobalMainHandler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private GlobalMainHandler() {
    }

    public static GlobalMainHandler getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    public void postDelayed(Runnable r, long delayMs) {
        handler.postDelayed(r, delayMs);
    }
}
