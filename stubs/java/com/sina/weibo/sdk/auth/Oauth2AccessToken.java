// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): called members only. Its one served version
// (io.github.sinaweibosdk:core 11.11.1) lacks IWBAPI.isAuthorizeResult, which the app calls.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;
    private String accessToken;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
