/*
 * Carries the login parameter that AuthConnection reports with its timeout and bind-failure
 * tracking events.
 */
package com.xiaomi.ecosys.account;

import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;

public class LoginConnectListener implements AuthConnection.ConnectListener {

    public final OAuthQuickLoginParam param;

    public LoginConnectListener(AccountClient accountClient,OAuthQuickLoginParam param) {
        this.param = param;
    }

}
