/*
 * Parses QQ SDK login callbacks with the same rules as the handler-based listener. Each outcome is
 * wrapped in a QqSuccess or QqFailure and handed to AuthResultHub.emit. Cancellation is posted
 * with userVisible false, while every other failure uses the one-argument QqFailure, which marks
 * it user-visible. Each result callback first sets a shared static field to null.
 */
package app.auth;

import com.bumptech.glide.h_2;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Posts {@link QqSuccess} or {@link QqFailure} to {@link AuthResultHub}
 * for a QQ login response.
 */
public final class QqLoginListener implements IUiListener {
    @Override
    public void onCancel() {
        h_2.e = null;
        AuthResultHub.emit(new QqFailure("cancelled", false));
    }

    @Override
    public void onComplete(Object response) {
        h_2.e = null;
        // A response that is not a JSONObject, null included, becomes the empty-response failure.
        JSONObject o = response instanceof JSONObject ? (JSONObject) response : null;
        if (o == null) {
            AuthResultHub.emit(new QqFailure("QQ returned an empty response"));
            return;
        }

        String accessToken = o.optString("access_token", "");
        String openId = o.optString("openid", "");
        // Absent keys read as "", so both credentials must really be present to pass.
        if (accessToken.length() > 0 && openId.length() > 0) {
            // expires_in defaults to 0 when absent.
            long expiresIn = o.optLong("expires_in", 0L);
            AuthResultHub.emit(new QqSuccess(accessToken, openId, expiresIn));
            return;
        }

        // A non-zero ret means the SDK reported a failure; for example {"ret":1,"msg":"denied"}
        // posts QqFailure("denied", true).
        if (o.optInt("ret", 0) != 0) {
            zj.d_2 scope = AuthResultHub.scope;
            String msg = o.optString("msg", "QQ login failed");
            AuthResultHub.emit(new QqFailure(msg));
            return;
        }

        // Here ret is 0 or absent, yet the credentials are incomplete.
        AuthResultHub.emit(new QqFailure("QQ did not return access_token / openid"));
    }

    @Override
    public void onError(UiError uiError) {
        h_2.e = null;
        zj.d_2 scope = AuthResultHub.scope;
        String msg = uiError != null && uiError.errorMessage != null
                ? uiError.errorMessage
                : "QQ login error";
        AuthResultHub.emit(new QqFailure(msg));
    }

    /**
     * Warnings post nothing to the hub.
     */
    @Override
    public void onWarning(int code) {
    }
}
