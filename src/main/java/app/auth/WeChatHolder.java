/*
 * Process-wide slots for the WeChat API handle and two handler references. Only the handlers are
 * volatile, so writes to them are seen across threads.
 */
package app.auth;

import app.ui2.ActionHandler;

import app.tasks.MultiActionLambda;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class WeChatHolder {
    public static IWXAPI wxApi;
    public static volatile MultiActionLambda sink;
    public static volatile ActionHandler callback;
}
