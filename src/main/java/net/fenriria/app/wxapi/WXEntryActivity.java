/*
 * Activity that receives WeChat SDK callbacks and routes sign-in results. onCreate and onNewIntent
 * pass the launching intent to the SDK, which calls onResp. Auth responses whose state starts with
 * the bind prefix go to the one-shot sink and callback held in WeChatHolder. All other auth
 * responses are published through AuthResultHub as a code or a failure, and the activity finishes
 * after every response.
 */
package net.fenriria.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.auth.AuthResultHub;
import app.auth.WeChatAuthCode;
import app.auth.WeChatFailure;
import app.auth.WeChatHolder;

import app.ui2.ActionHandler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import events.AuthResultStream;

import kotlin.text.StringsKt;

import net.fenriria.app.R;

import app.tasks.MultiActionLambda;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the trimmed app id is empty, the activity closes without creating wxApi or reading
        // the intent.
        String appId = StringsKt.trim("YOUR_WECHAT_APP_ID").toString();
        if (appId.length() == 0) {
            finish();
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the SDK parses it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            String state = auth.state;
            // Account binding requests deliver their result to the one-shot callbacks.
            if (state != null && StringsKt.startsWith(state, "fenriria_bind_", false)) {
                // Both holders are copied to locals and cleared before anything is invoked. A bind
                // result is therefore delivered at most once, and a later response finds nothing
                // to call.
                MultiActionLambda sink = WeChatHolder.sink;
                ActionHandler callback = WeChatHolder.callback;
                WeChatHolder.sink = null;
                WeChatHolder.callback = null;
                Context appContext = getApplicationContext();
                // errCode -2 goes to the callback as "cancelled" with false, while any other
                // nonzero code goes with true.
                if (auth.errCode == -2) {
                    if (callback != null) {
                        callback.invoke("cancelled", Boolean.FALSE);
                    }
                } else if (auth.errCode != 0) {
                    String str = auth.errStr;
                    // A null or blank errStr is replaced by a localized message formatted with the
                    // error code.
                    String msg = (str == null || StringsKt.isBlank(str)) ? appContext.getString(R.string.hub_wechat_auth_failed_fmt, Integer.valueOf(auth.errCode)) : auth.errStr;
                    if (callback != null) {
                        callback.invoke(msg, Boolean.TRUE);
                    }
                } else {
                    String code = auth.code;
                    String codeTrim = code != null ? StringsKt.trim(code).toString() : "";
                    // A code that is blank after trimming counts as a failure: the callback gets
                    // the no-auth-code message and the sink is not called.
                    if (codeTrim.length() > 0) {
                        if (sink != null) {
                            sink.invoke(codeTrim);
                        }
                    } else if (callback != null) {
                        String noCode = appContext.getString(R.string.hub_wechat_bind_no_auth_code);
                        callback.invoke(noCode, Boolean.TRUE);
                    }
                }
                finish();
                return;
            }
            // Sign-in path: the trimmed code and the original state go out together in a
            // WeChatAuthCode, and a blank code becomes a WeChatFailure flagged true.
            if (auth.errCode == 0) {
                String code = auth.code;
                String codeTrim = code != null ? StringsKt.trim(code).toString() : "";
                if (codeTrim.length() > 0) {
                    AuthResultStream events = AuthResultHub.events;
                    AuthResultHub.emit(new WeChatAuthCode(codeTrim, auth.state));
                } else {
                    AuthResultStream events = AuthResultHub.events;
                    AuthResultHub.emit(new WeChatFailure("WeChat did not return an auth code", true));
                }
            } else if (auth.errCode == -2) {
                AuthResultStream events = AuthResultHub.events;
                AuthResultHub.emit(new WeChatFailure("cancelled", false));
            } else {
                String str2 = auth.errStr;
                // Without an errStr, the message falls back to the numeric code, for example
                // "WeChat auth failed (-4)".
                String failMsg = (str2 == null || StringsKt.isBlank(str2)) ? "WeChat auth failed (" + auth.errCode + ")" : auth.errStr;
                AuthResultStream events = AuthResultHub.events;
                AuthResultHub.emit(new WeChatFailure(failMsg, true));
            }
        }
        // Responses of any other type also close the activity without publishing anything.
        finish();
    }

}
