// Stand-in for Tencent Bugly (com.tencent.bugly), which the Maven registry doesn't serve: called members only; it reports nothing.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class BuglyLog {
    private BuglyLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
