/*
 * Turns Weibo SDK login callbacks into WeiboSdkSuccess or WeiboFailure values and posts them
 * through AuthResultHub.emit, logging under the HubWeiboSdkAuth tag. Success needs a uid and an
 * access token that are both non-empty after passing through sj.l_2.L0. An incomplete completion,
 * an SDK error and a cancellation each post a WeiboFailure, and only cancellation marks it as not
 * user-visible.
 */
package app.auth;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

/**
 * Posts {@link WeiboSdkSuccess} or {@link WeiboFailure} to {@link AuthResultHub}
 * for a Weibo login response.
 */
public final class WeiboLoginListener implements WbAuthListener {
    @Override
    public void onCancel() {
        String msg = "cancelled";
        // Logged at debug level only, and posted with userVisible false.
        Log.d("HubWeiboSdkAuth", "Weibo auth cancelled / no toast: cancelled");
        AuthResultHub.emit(new WeiboFailure(msg, false));
    }

    @Override
    public void onComplete(Oauth2AccessToken token) {
        String uid = token != null ? token.getUid() : null;
        // A null token and a null uid both end as "", which fails the check below.
        String trimmedUid = uid != null ? sj.l_2.L0(uid).toString() : null;
        String nonEmptyUid = trimmedUid != null ? trimmedUid : "";

        String accessToken = token != null ? token.getAccessToken() : null;
        String trimmedToken = accessToken != null ? sj.l_2.L0(accessToken).toString() : null;
        String nonEmptyToken = trimmedToken != null ? trimmedToken : "";

        // Example: uid "42" with token "t" posts WeiboSdkSuccess("t", "42"), while an empty token
        // takes the failure path instead.
        if (nonEmptyUid.length() > 0 && nonEmptyToken.length() > 0) {
            AuthResultHub.emit(new WeiboSdkSuccess(nonEmptyToken, nonEmptyUid));
            return;
        }

        String msg = "Weibo did not return access_token / uid";
        // Logged at warning level; the failure itself is posted as user-visible.
        Log.w("HubWeiboSdkAuth", "Weibo failure (also shown as toast when applicable): " + msg);
        AuthResultHub.emit(new WeiboFailure(msg, true));
    }

    @Override
    public void onError(UiError uiError) {
        String baseMsg = uiError != null && uiError.errorMessage != null
                ? uiError.errorMessage
                : "Weibo auth error";
        // Code and detail are only logged; the posted failure carries just the message.
        Integer code = uiError != null ? uiError.errorCode : null;
        String detail = uiError != null ? uiError.errorDetail : null;

        // Two log lines are written: the full SDK error at error level, then the message alone at
        // warning level.
        Log.e("HubWeiboSdkAuth", "Weibo login SDK onError: code=" + code + " message=" + baseMsg + " detail=" + detail);
        Log.w("HubWeiboSdkAuth", "Weibo failure (also shown as toast when applicable): " + baseMsg);

        AuthResultHub.emit(new WeiboFailure(baseMsg, true));
    }
}
