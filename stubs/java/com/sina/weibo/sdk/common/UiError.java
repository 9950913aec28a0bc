// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): called members only. Its one served version
// (io.github.sinaweibosdk:core 11.11.1) lacks IWBAPI.isAuthorizeResult, which the app calls.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
