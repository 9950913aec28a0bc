/*
 * Starts social login when a login button is pressed, choosing WeChat, QQ or Weibo by platformId.
 * Every branch first requires agreedToTerms; without it, the branch calls onTermsDeclined and
 * shows a short toast. Each branch then needs an Activity context, creates its SDK client once and
 * caches it in a static holder for later presses. Setup problems are reported as platform-specific
 * failure objects emitted to AuthResultHub or as toasts. When setup succeeds, the SDK login is
 * started and its result is delivered to the platform's request handling or listener.
 */
package app.hub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import net.fenriria.app.R;

import app.auth.AuthResultHub;
import app.auth.QqFailure;
import app.auth.QqLoginListener;
import app.auth.WeChatFailure;
import app.auth.WeChatHolder;
import app.auth.WeiboFailure;
import app.auth.WeiboHolder;
import app.auth.WeiboLoginListener;
import app.format.FormatKt;
import app.function.Function0;
import app.lang.Intrinsics;
import app.text.StringUtils;
import queue.Animation;
import ui.Unit;

public final class HubSocialLoginAction implements Function0 {
    public final int platformId;
    /**
     * When false, each branch stops before touching any SDK.
     */
    public final boolean agreedToTerms;
    /**
     * Invoked only when agreedToTerms is false, before the must-agree toast.
     */
    public final Function0 onTermsDeclined;
    /**
     * Login starts only when this is an Activity; any other context gets only the need-activity
     * toast.
     */
    public final Context context;

    public HubSocialLoginAction(boolean z, Function0 function0, Context context, int i) {
        this.platformId = i;
        this.agreedToTerms = z;
        this.onTermsDeclined = function0;
        this.context = context;
    }

    // platformId 0 starts WeChat login, 1 starts QQ login, anything else starts Weibo login.
    @Override
    public final Object invoke() {
        Activity activity = null;
        IWBAPI iwbapiCreateWBAPI = null;
        switch (this.platformId) {
            case 0:
                boolean z = this.agreedToTerms;
                Function0 function0 = this.onTermsDeclined;
                Context context = this.context;
                if (!z) {
                    function0.invoke();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.hub_login_must_agree_terms), 0).show();
                } else {
                    Activity activity2 = context instanceof Activity ? (Activity) context : null;
                    if (activity2 == null) {
                        Toast.makeText(context, context.getString(R.string.hub_login_social_need_activity), 0).show();
                    } else {
                        // Clears WeChatHolder's sink and callback before each new attempt, so
                        // nothing set during an earlier attempt is left in place.
                        WeChatHolder.sink = null;
                        WeChatHolder.callback = null;
                        Context applicationContext = activity2.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The app id is trimmed, and the WeChat API is created and registered only
                        // when the id is non-empty and none is cached yet; later presses reuse
                        // WeChatHolder.wxApi.
                        String string = StringUtils.trim("YOUR_WECHAT_APP_ID").toString();
                        if (string.length() != 0 && WeChatHolder.wxApi == null) {
                            IWXAPI iwxapiCreateWXAPI = WXAPIFactory.createWXAPI(applicationContext.getApplicationContext(), string, true);
                            iwxapiCreateWXAPI.registerApp(string);
                            WeChatHolder.wxApi = iwxapiCreateWXAPI;
                        }
                        IWXAPI iwxapi = WeChatHolder.wxApi;
                        String string2 = StringUtils.trim("YOUR_WECHAT_APP_ID").toString();
                        // The not-configured and not-installed cases are emitted to AuthResultHub
                        // as WeChatFailure objects with their own messages, rather than shown as
                        // toasts.
                        if (iwxapi == null || string2.length() == 0) {
                            Animation animation = AuthResultHub.scope;
                            String string3 = context.getString(R.string.hub_login_wechat_not_configured);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            AuthResultHub.emit(new WeChatFailure(string3, true));
                        } else if (!iwxapi.isWXAppInstalled()) {
                            Animation animation2 = AuthResultHub.scope;
                            String string4 = context.getString(R.string.hub_login_wechat_not_installed);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            AuthResultHub.emit(new WeChatFailure(string4, true));
                        } else {
                            // Requests the snsapi_userinfo scope, with a state value built from
                            // the current time and the app_ prefix, so each request carries a
                            // time-based token.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = FormatKt.withPrefix(System.currentTimeMillis(), "app_");
                            iwxapi.sendReq(req);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.agreedToTerms;
                Function0 function02 = this.onTermsDeclined;
                Context context2 = this.context;
                if (!z2) {
                    function02.invoke();
                    Toast.makeText(context2, context2.getString(R.string.hub_login_must_agree_terms), 0).show();
                } else {
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                    }
                    if (activity == null) {
                        Toast.makeText(context2, context2.getString(R.string.hub_login_social_need_activity), 0).show();
                    } else if (StringUtils.trim("YOUR_QQ_APP_ID").toString().length() == 0) {
                        Animation animation3 = AuthResultHub.scope;
                        String string5 = activity.getString(R.string.hub_login_qq_not_configured);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        AuthResultHub.emit(new QqFailure(string5));
                    } else {
                        Context applicationContext2 = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        String string6 = StringUtils.trim("YOUR_QQ_APP_ID").toString();
                        // The Tencent instance is created once and kept in a static field. A null
                        // from createInstance is logged with only the id length, and the field
                        // stays null so the check below reports an init failure.
                        if (string6.length() != 0 && com.bumptech.glide.h_2.d == null) {
                            Tencent tencentCreateInstance = Tencent.createInstance(string6, applicationContext2.getApplicationContext());
                            if (tencentCreateInstance == null) {
                                Log.e("HubTencentQqAuth", "Tencent.createInstance returned null (appId length=" + string6.length() + ")");
                            } else {
                                com.bumptech.glide.h_2.d = tencentCreateInstance;
                            }
                        }
                        Tencent tencent = com.bumptech.glide.h_2.d;
                        if (tencent == null) {
                            Animation animation4 = AuthResultHub.scope;
                            String string7 = activity.getString(R.string.hub_login_qq_sdk_init_failed);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            AuthResultHub.emit(new QqFailure(string7));
                        } else {
                            // The listener is also stored in a static field before login starts.
                            QqLoginListener qqLoginListener = new QqLoginListener();
                            com.bumptech.glide.h_2.e = qqLoginListener;
                            // Only the id length is logged, not the id itself.
                            Log.i("HubTencentQqAuth", "QQ login start (hub), appId len=" + StringUtils.trim("YOUR_QQ_APP_ID").toString().length());
                            tencent.login(activity, "get_simple_userinfo", qqLoginListener);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean z3 = this.agreedToTerms;
                Function0 function03 = this.onTermsDeclined;
                Context context3 = this.context;
                if (!z3) {
                    function03.invoke();
                    Toast.makeText(context3, context3.getString(R.string.hub_login_must_agree_terms), 0).show();
                } else if (StringUtils.isBlank("YOUR_WEIBO_APP_KEY")) {
                    Toast.makeText(context3, context3.getString(R.string.hub_weibo_not_configured), 0).show();
                } else {
                    Activity activity3 = context3 instanceof Activity ? (Activity) context3 : null;
                    if (activity3 == null) {
                        Toast.makeText(context3, context3.getString(R.string.hub_login_social_need_activity), 0).show();
                    } else if (StringUtils.trim("YOUR_WEIBO_APP_KEY").toString().length() == 0) {
                        String string8 = activity3.getString(R.string.hub_weibo_not_configured);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        Log.w("HubWeiboSdkAuth", "Weibo failure (also shown as toast when applicable): " + string8);
                        AuthResultHub.emit(new WeiboFailure(string8, true));
                    } else {
                        Context applicationContext3 = activity3.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        // WeiboHolder.weiboApi is reused when present; otherwise the API is
                        // created, registered with the trimmed key and redirect string, and cached
                        // there.
                        IWBAPI iwbapiCreateWBAPI2 = WeiboHolder.weiboApi;
                        if (iwbapiCreateWBAPI2 != null) {
                            iwbapiCreateWBAPI = iwbapiCreateWBAPI2;
                        } else {
                            String string9 = StringUtils.trim("YOUR_WEIBO_APP_KEY").toString();
                            if (string9.length() == 0) {
                                iwbapiCreateWBAPI = iwbapiCreateWBAPI2;
                            } else {
                                Context applicationContext4 = applicationContext3.getApplicationContext();
                                String string10 = StringUtils.trim("https://app.example/").toString();
                                iwbapiCreateWBAPI = WBAPIFactory.createWBAPI(applicationContext4);
                                iwbapiCreateWBAPI.registerApp(applicationContext4, new AuthInfo(applicationContext4, string9, string10, ""));
                                WeiboHolder.weiboApi = iwbapiCreateWBAPI;
                            }
                        }
                        // A null API emits an init-failure WeiboFailure and logs the same message.
                        if (iwbapiCreateWBAPI == null) {
                            String string11 = activity3.getString(R.string.hub_weibo_sdk_init_failed);
                            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                            Log.w("HubWeiboSdkAuth", "Weibo failure (also shown as toast when applicable): " + string11);
                            AuthResultHub.emit(new WeiboFailure(string11, true));
                        } else {
                            WeiboLoginListener weiboLoginListener = new WeiboLoginListener();
                            Log.i("HubWeiboSdkAuth", "Weibo authorize start (hub), appKey len=" + StringUtils.trim("YOUR_WEIBO_APP_KEY").toString().length());
                            // Uses the installed client when available and falls back to web
                            // authorization; both report through the same listener.
                            if (iwbapiCreateWBAPI.isWBAppInstalled()) {
                                iwbapiCreateWBAPI.authorizeClient(activity3, weiboLoginListener);
                            } else {
                                iwbapiCreateWBAPI.authorizeWeb(activity3, weiboLoginListener);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
