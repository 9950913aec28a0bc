/*
 * Activity that the WeChat SDK opens with a payment result. As in WXEntryActivity, it creates the
 * SDK handle from the trimmed app id, or finishes at once when that id is empty. It passes each
 * launching intent to handleIntent, which calls onResp. Pay responses are logged and forwarded,
 * any other response is only logged, and the activity finishes in every case.
 */
package net.fenriria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.text.StringsKt;

import payment.WeChatPayBridge;

/**
 * Receives WeChat Pay results and hands them to {@link WeChatPayBridge}.
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            PayResp pay = (PayResp) resp;
            // errStr may be null, so an empty string is logged in its place.
            String msg = "WeChat Pay result errCode=" + pay.errCode + " errStr=" + (pay.errStr != null ? pay.errStr : "");
            Log.w("WXPayEntry", msg);
            WeChatPayBridge.INSTANCE.handleResponse(pay);
        } else {
            // A null response is logged as the text null, so getClass is never called on it.
            String msg = "Unexpected BaseResp in WXPayEntry: " + (resp != null ? resp.getClass().getName() : null);
            Log.w("WXPayEntry", msg);
        }
        finish();
    }

}
