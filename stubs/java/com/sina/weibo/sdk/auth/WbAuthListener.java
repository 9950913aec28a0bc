// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): called members only. Its one served version
// (io.github.sinaweibosdk:core 11.11.1) lacks IWBAPI.isAuthorizeResult, which the app calls.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
