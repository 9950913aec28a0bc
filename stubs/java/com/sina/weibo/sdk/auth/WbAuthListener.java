// Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which the Maven registry doesn't serve: called members only.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
