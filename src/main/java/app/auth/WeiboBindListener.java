/*
 * Maps Weibo SDK auth callbacks for the bind flow onto two caller-supplied handlers instead of the
 * shared result hub, logging each outcome under the HubWeiboSdkAuth tag. A completion with both a
 * non-empty uid and a non-empty access token reaches onSuccess as (token, uid). Everything else
 * reaches onFailure with a message and a flag that is false only for cancellation. Unlike the QQ
 * listeners, these callbacks reset no shared static field.
 */
package app.auth;

import app.ui.ComposeLambdaHost;

import app.ui2.ActionHandler;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

/**
 * Invokes {@code onSuccess} or {@code onFailure} for a Weibo bind response.
 */
public final class WeiboBindListener implements WbAuthListener {
    public final ComposeLambdaHost onSuccess;
    public final ActionHandler onFailure;

    public WeiboBindListener(ComposeLambdaHost onSuccess, ActionHandler onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onCancel() {
        String msg = "cancelled";
        Log.d("HubWeiboSdkAuth", "Weibo bind cancelled");
        // Passing false flags the cancellation as not meant for the user.
        onFailure.invoke(msg, false);
    }

    @Override
    public void onComplete(Oauth2AccessToken token) {
        String trimmedUid;
        // A null token yields a null uid here rather than an exception.
        String uid = token != null ? token.getUid() : null;
        if (uid == null) {
            trimmedUid = null;
        } else {
            // A non-null uid is passed through sj.l_2.L0 and turned back into a String before the
            // emptiness check.
            trimmedUid = sj.l_2.L0(uid).toString();
        }
        // Null becomes "", so one length check covers both an absent value and an empty one.
        String nonEmptyUid = trimmedUid != null ? trimmedUid : "";

        String accessToken = token != null ? token.getAccessToken() : null;
        String trimmedToken = accessToken != null ? sj.l_2.L0(accessToken).toString() : null;
        String nonEmptyToken = trimmedToken != null ? trimmedToken : "";

        // Example: uid "42" with a null access token leaves nonEmptyToken as "", so the failure
        // branch runs.
        if (nonEmptyUid.length() > 0 && nonEmptyToken.length() > 0) {
            // The token goes first and the uid second.
            onSuccess.invoke(nonEmptyToken, nonEmptyUid);
            return;
        }

        String msg = "Weibo did not return access_token / uid";
        Log.e("HubWeiboSdkAuth", "Weibo bind onComplete: " + msg);
        onFailure.invoke(msg, true);
    }

    @Override
    public void onError(UiError uiError) {
        // Falls back to "Weibo auth error" when the error or its message is null.
        String baseMsg = uiError != null && uiError.errorMessage != null
                ? uiError.errorMessage
                : "Weibo auth error";
        // When uiError is null, code and detail stay null and are logged as the text null.
        Integer code = uiError != null ? uiError.errorCode : null;
        String detail = uiError != null ? uiError.errorDetail : null;

        Log.e("HubWeiboSdkAuth", "Weibo bind SDK onError: code=" + code + " message=" + baseMsg + " detail=" + detail);
        onFailure.invoke(baseMsg, true);
    }
}
