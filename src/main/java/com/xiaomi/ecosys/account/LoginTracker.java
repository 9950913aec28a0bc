/*
 * Sends login events to the tracking library under the event name "login". The library is set up
 * lazily on the first track call made after a context has been assigned.
 */
package com.xiaomi.ecosys.account;

import android.content.Context;

import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.HashMap;
import java.util.Map;

public class LoginTracker {

    public static class LoginTrackerHolder{
        public static final LoginTracker instance = new LoginTracker();
    }

    public volatile OneTrack oneTrack;
    public volatile boolean initialized = false;
    public Context context;


    public void track(int func,OAuthQuickLoginParam param,int errorCode) {
        // MiAccount assigns context only after its prechecks pass, so events tracked before that
        // in a process are dropped while oneTrack is still null.
        if (!initialized && context != null) {
            Configuration configuration = new Configuration.Builder()
                    .setAppId("YOUR_ONETRACK_APP_ID")
                    .setMode(OneTrack.Mode.SDK)
                    .setInternational(false)
                    .setUseCustomPrivacyPolicy(true)
                    .build();
            oneTrack = OneTrack.createInstance(context,configuration);
            initialized = true;
            oneTrack.setCustomPrivacyPolicyAccepted(true);    // 已同意隐私协议
        }
        if (oneTrack != null) {
            // Each event carries num (the event code) and the fixed ac value. Client id, login
            // type and biz type come from the parameter when one is given, and code is added only
            // when non-zero, so a zero error code is never sent.
            Map<String,Object> eventMap = new HashMap<>(8);
            eventMap.put("num", Integer.valueOf(func));
            eventMap.put("ac", "account_sdk");
            if (param != null) {
                eventMap.put("dev_app_id", param.getClientId());
                eventMap.put("service_type", param.getLoginType());
                eventMap.put("client", param.getBizType());
            }
            if (errorCode != 0) {
                eventMap.put("code", Integer.valueOf(errorCode));
            }
            oneTrack.track("login", eventMap);
        }
    }
}
