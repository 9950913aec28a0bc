// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk), which the Maven registry doesn't serve: called members only; it has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
