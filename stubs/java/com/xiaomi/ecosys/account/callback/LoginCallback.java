// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.account.callback;

public interface LoginCallback {
    void onSuccess(String authCode, String state, String nonce);

    void onCancel();

    void onLoginOther();

    void onFail(int errorCode, int subErrorCode, String errorMsg, String subErrMessage);
}
