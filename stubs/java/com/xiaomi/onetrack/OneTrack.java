// Stand-in for Xiaomi OneTrack analytics (com.xiaomi.onetrack), which the Maven registry doesn't serve: called members only; it sends nothing.
package com.xiaomi.onetrack;

import android.content.Context;

import java.util.Map;

public class OneTrack {
    public enum Mode {
        APP,
        SDK,
    }

    private OneTrack() {
    }

    /**
     * The context and configuration are ignored, so every call gives a fresh instance with nothing
     * set up.
     */
    public static OneTrack createInstance(Context context, Configuration configuration) {
        return new OneTrack();
    }

    public void setCustomPrivacyPolicyAccepted(boolean accepted) {
    }

    public void track(String event, Map<String, Object> params) {
    }

    public void setCommonProperty(Map<String, Object> properties) {
    }

    /** No OAID provider is present. */
    public String getOAID(Context context) throws OnMainThreadException {
        return "";
    }

    public static void setDisable(boolean disable) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
