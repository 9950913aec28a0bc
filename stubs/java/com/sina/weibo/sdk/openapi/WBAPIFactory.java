// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): called members only. Its one served version
// (io.github.sinaweibosdk:core 11.11.1) lacks IWBAPI.isAuthorizeResult, which the app calls.
// Without the Weibo app and SDK nobody is signed in: every authorize ends in onError.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context c, AuthInfo authInfo) {
            }

            @Override
            public boolean isWBAppInstalled() {
                // This stub always returns false, whatever is installed. The SDK checks whether
                // the Weibo app is present.
                return false;
            }

            @Override
            public void authorizeClient(Activity activity, WbAuthListener listener) {
                authorizeWeb(activity, listener);
            }

            @Override
            public void authorizeWeb(Activity activity, WbAuthListener listener) {
                listener.onError(new UiError(-1, "not signed in: Weibo SDK not available", null));
            }

            @Override
            public boolean isAuthorizeResult(int requestCode, int resultCode, Intent data) {
                return false;
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
