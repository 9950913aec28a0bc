/*
 * Decorator that forwards each login result to the delegate callback, then records a tracking
 * event for it with the login parameter: 2 for success, 3 with the error code for failure, 4 for
 * cancel and 11 for other-login.
 */
package com.xiaomi.ecosys.account;

import com.xiaomi.ecosys.account.callback.LoginCallback;
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;

public class LoginCallbackWrapper implements LoginCallback {

    public LoginCallback delegate;
    public OAuthQuickLoginParam param;

    @Override
    public void onCancel() {
        // A null delegate means nothing is forwarded and nothing is tracked.
        if (delegate == null) {
            return;
        }
        // In MiAccount the delegate is the main-thread proxy, so the event may be tracked before
        // the app's callback has run.
        delegate.onCancel();
        LoginTracker.LoginTrackerHolder.instance.track(4,param,0);
    }

    @Override
    public void onFail(int code, int subCode, String message, String extra) {
        if (delegate == null) {
            return;
        }
        delegate.onFail(code, subCode, message, extra);
        LoginTracker.LoginTrackerHolder.instance.track(3,param,code);
    }

    @Override
    public void onLoginOther() {
        if (delegate == null) {
            return;
        }
        delegate.onLoginOther();
        LoginTracker.LoginTrackerHolder.instance.track(11,param,0);
    }

    @Override
    public void onSuccess(String verifyType, String authCode, String error) {
        if (delegate == null) {
            return;
        }
        delegate.onSuccess(verifyType, authCode, error);
        LoginTracker.LoginTrackerHolder.instance.track(2,param,0);
    }

    public LoginCallbackWrapper(LoginCallback delegate, OAuthQuickLoginParam param) {
        this.delegate = delegate;
        this.param = param;
    }
}
