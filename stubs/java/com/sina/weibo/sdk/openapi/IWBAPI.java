// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): called members only. Its one served version
// (io.github.sinaweibosdk:core 11.11.1) lacks IWBAPI.isAuthorizeResult, which the app calls.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo);

    boolean isWBAppInstalled();

    void authorizeClient(Activity activity, WbAuthListener listener);

    void authorizeWeb(Activity activity, WbAuthListener listener);

    boolean isAuthorizeResult(int requestCode, int resultCode, Intent data);

    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);
}
