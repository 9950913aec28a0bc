/*
 * Runs a quick-login handshake over Android binder IPC. registerLoginListener sends a
 * "registerLoginListener" operation Bundle, carrying the login Intent, to a remote
 * IXiaomiAccountAuth, with registerListener as the response channel. The remote side later calls
 * registerListener.onResult, which turns its result code into calls on the shared callback and
 * records tracking events through LoginTracker. The public fields callback and loginParam are read
 * by both paths, so set them before registering.
 */
package com.xiaomi.ecosys.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.xiaomi.ecosys.account.callback.LoginCallback;
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;
import com.xiaomi.account.authquicklogin.IXiaomiAccountAuth;
import com.xiaomi.account.authquicklogin.IXiaomiAccountAuthResponse;
import com.xiaomi.ecosys.base.log.Logger;

public class AccountClient {

    /**
     * Receives every outcome. registerLoginListener calls it without a null check, so it must be
     * non-null before that call; onResult skips it when null.
     */
    public LoginCallback callback;
    /**
     * Only forwarded to LoginTracker as context for tracking events.
     */
    public OAuthQuickLoginParam loginParam;

    /**
     * The nested holder creates the single instance once, when the holder class is first
     * initialized.
     */
    public static class AccountClientHolder {
        public static final AccountClient instance = new AccountClient();
    }

    public final IXiaomiAccountAuthResponse registerListener = new IXiaomiAccountAuthResponse.Stub() {
        {
            // Attaches this object under the response interface descriptor, so a local lookup for
            // that descriptor returns it.
            attachInterface(this, "com.xiaomi.account.authquicklogin.IXiaomiAccountAuthResponse");
        }

        @Override
        public void onResult(Bundle bundle) {
            // A null reply is reported as failure -1010 with sub-code -2 and tracked as event 23
            // with code 0.
            if (bundle == null) {
                Logger.e("LoginClient", "login listener onResult result is null");
                if (callback != null) {
                    callback.onFail(-1010, -2, "login onResult is null", null);
                }
                LoginTracker.LoginTrackerHolder.instance.track(23, loginParam, 0);
            } else {
                int code = bundle.getInt("");
                Logger.d("LoginClient", "login listener onResult code:" + code);
                // Every non-null reply is tracked before it is dispatched.
                LoginTracker.LoginTrackerHolder.instance.track(24, loginParam, code);
                // Code 0 means success, 30000 means login-other and 30001 means cancel. Any other
                // code fails as -1001 carrying the raw value; code 5 gives onFail(-1001, 5, "login
                // error with code5", null).
                if (code == 0) {
                    String authCode = bundle.getString("XM_A_Q_L_authCode");
                    String userId = bundle.getString("");
                    String state = bundle.getString("");
                    // Logs only whether authCode is present, never its value.
                    Logger.d("LoginClient", "login listener onResult authCode:" + (authCode == null ? "null" : "***"));
                    if (callback != null) {
                        callback.onSuccess(authCode, userId, state);
                    }
                } else if (code == 30000) {
                    if (callback != null) {
                        callback.onLoginOther();
                    }
                } else if (code == 30001) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else {
                    if (callback != null) {
                        callback.onFail(-1001, code, "login error with code" + code, null);
                    }
                }
            }
        }
    };

    public final boolean registerLoginListener(IXiaomiAccountAuth iAuth, Intent intent, OAuthQuickLoginParam quickLoginParam) {
        Bundle registerCallbackParam = new Bundle();
        registerCallbackParam.putString("XM_A_Q_L_operation", "registerLoginListener");
        registerCallbackParam.putParcelable("XM_A_Q_L_quickLoginIntent", intent);

        try {
            Bundle registerCallbackRet = iAuth.operation(registerCallbackParam, registerListener);
            // Starts at -1, so a null reply counts as failure and is reported as -1009 with code
            // -1.
            int code = -1;
            if (registerCallbackRet != null) {
                code = registerCallbackRet.getInt("");
            }

            if (code == 0) {
                return true;
            } else {
                callback.onFail(-1009, code, "bind registerCallback error with code" + code, null);
                return false;
            }
        } catch (DeadObjectException e) {
            Logger.e("LoginClient", "login IPC registerCallback error with DeadObjectException");
            callback.onFail(-1005, 1, "bind registerCallback error with DeadObjectException", e.getMessage());
        } catch (RemoteException e) {
            Logger.e("LoginClient", "login IPC registerCallback error with RemoteException");
            callback.onFail(-1005, 2, "bind registerCallback error with RemoteException", e.getMessage());
        } catch (Exception e) {
            Logger.e("LoginClient", "login IPC registerCallback error with Exception");
            callback.onFail(-1005, 3, "bind registerCallback error with Exception", e.getMessage());
        }
        return false;
    }

}
