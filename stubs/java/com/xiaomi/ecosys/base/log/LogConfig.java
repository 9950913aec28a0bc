// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.log;

import android.content.Context;

public final class LogConfig {
    private static volatile String appId = "";
    private static volatile String packageName = "";

    private LogConfig() {
    }

    public static String getAppId() {
        return appId;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getSdkVersionCode() {
        return "sdk_version_code";
    }

    public static String getLogTag() {
        return "mi_ecosys_sdk";
    }

    /** No user is signed in to the SDK, so there is no fuid. */
    public static Long getFuid() {
        return 0L;
    }

    public static final class Builder {
        private Builder() {
        }

        public static Builder config(Context context) {
            packageName = context.getPackageName();
            return new Builder();
        }

        public Builder setAppId(String id) {
            appId = id;
            return this;
        }

        public Builder setPkgName(String name) {
            packageName = name;
            return this;
        }
    }
}
