// Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which the Maven registry doesn't serve: called members only.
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
