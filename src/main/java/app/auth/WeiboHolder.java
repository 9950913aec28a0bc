/*
 * One static Weibo API handle, null until some code assigns it.
 */
package app.auth;

import com.sina.weibo.sdk.openapi.IWBAPI;

public final class WeiboHolder {
    public static IWBAPI weiboApi;
}
