/*
 * Maps login type 1 to "quick_login" and 2 to "oauth_login"; any other value gives null.
 */
package com.xiaomi.ecosys.account;

public  class LoginMethodNames {
    public static String getLoginTypeName(int loginType) {
        if (loginType == 1) {
            return "quick_login";
        } else if (loginType == 2) {
            return "oauth_login";
        }
        return null;
    }
}
