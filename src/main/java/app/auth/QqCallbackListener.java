/*
 * Maps QQ SDK login callbacks straight onto two caller-supplied handlers instead of the shared
 * result hub. A JSON response with both a non-empty access_token and a non-empty openid reaches
 * onSuccess, together with expires_in. Every other outcome reaches onFailure with a message and a
 * flag, and that flag is false only for cancellation. Each of the three result callbacks first
 * sets a shared static field to null, then reports.
 */
package app.auth;

import app.ui2.ActionHandler;
import app.ui2.TokenCallback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.bumptech.glide.h_2;

import org.json.JSONObject;

/**
 * Parses a QQ login response and invokes either {@code onSuccess} or {@code onFailure}.
 */
public final class QqCallbackListener implements IUiListener {
    public final TokenCallback onSuccess;
    public final ActionHandler onFailure;

    public QqCallbackListener(TokenCallback onSuccess, ActionHandler onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onCancel() {
        h_2.e = null;
        onFailure.invoke("cancelled", false);
    }

    @Override
    public void onComplete(Object response) {
        h_2.e = null;
        // Anything that is not a JSONObject, null included, is reported as an empty response.
        JSONObject o = response instanceof JSONObject ? (JSONObject) response : null;
        if (o == null) {
            onFailure.invoke("QQ returned an empty response", true);
            return;
        }
        String accessToken = o.optString("access_token", "");
        String openId = o.optString("openid", "");
        // Missing keys read as "" through the fallback and fail this test, so {"openid":"x"} alone
        // falls through to the ret check.
        if (accessToken.length() > 0 && openId.length() > 0) {
            // An absent expires_in is passed on as 0.
            long expiresIn = o.optLong("expires_in", 0L);
            onSuccess.invoke(accessToken, openId, expiresIn);
            return;
        }
        // A non-zero ret marks a failure reported by the SDK; for example {"ret":1} without msg
        // reports "QQ login failed".
        if (o.optInt("ret", 0) != 0) {
            String msg = o.optString("msg", "QQ login failed");
            onFailure.invoke(msg, true);
            return;
        }
        // Reached when ret is 0 or absent but the token or openid is still missing.
        onFailure.invoke("QQ did not return access_token / openid", true);
    }

    @Override
    public void onError(UiError uiError) {
        h_2.e = null;
        // Falls back to a fixed message when the error or its text is null.
        String msg = uiError != null && uiError.errorMessage != null
                ? uiError.errorMessage
                : "QQ login error";
        onFailure.invoke(msg, true);
    }

    /**
     * Warnings reach neither handler.
     */
    @Override
    public void onWarning(int code) {
        // No-op
    }
}
