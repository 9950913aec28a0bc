// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.listener;

import android.content.Context;

import com.xiaomi.ecosys.base.entry.MiAppInfo;

public interface CommonApiCallback {
    void onUserAgreed(Context context, MiAppInfo appInfo);
}
