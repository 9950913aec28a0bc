// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.watcher;

import android.app.Activity;

public interface SDKActivityLifeCycleCallback {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onAppForeground(String packageName);

    void onAppBackground(String packageName);

    void onAppExit();

    void startAntiByService(String packageName);
}
