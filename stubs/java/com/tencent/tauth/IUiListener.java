// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which the Maven registry doesn't serve: called members only.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
