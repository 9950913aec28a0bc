/*
 * Starts linking a WeChat, Weibo or QQ account to the hub profile, choosing the provider by kind.
 * Every branch first returns while busyState is true. It then resolves a host activity of type
 * p_2, taken from the given activity or found from context, and posts an ErrorMessage through the
 * ReaderViewModel if there is none. An account that is already linked only sets bindingState to
 * TRUE. Otherwise the provider's SDK client is created once and cached in a static holder, success
 * and failure handlers are wired up, and authorization starts; configuration or SDK failures go to
 * the failure handler with a message and TRUE.
 */
package app.ui2;

import app.auth.QqCallbackListener;
import app.auth.WeChatHolder;
import app.auth.WeiboBindListener;
import app.auth.WeiboHolder;
import app.format.FormatKt;
import app.inject.ReaderViewModel;
import app.reader2.ReaderScreenKt;
import app.ui.ComposeLambdaHost;
import app.ui.compose2.ErrorMessage;
import app.widgets.WeiboBindResultAction;
import app.core.p_2;
import com.bumptech.glide.h_2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import k1.o2_2;
import k1.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.HubUserProfile;

/**
 * Starts binding a WeChat (kind 0), Weibo (kind 1) or QQ (any other kind) account to the hub profile.
 */
public final class HubAccountBindAction implements Function0 {

    /**
     * Selects the branch in invoke: 0 for WeChat, 1 for Weibo, and any other value for QQ.
     */
    public final int kind;

    /**
     * This is the host only when it is a p_2; otherwise the host is looked up from context.
     */
    public final Activity activity;

    public final Context context;

    /**
     * Receives ErrorMessage events for a missing host or a blank Weibo key, and is passed into
     * every success and failure handler built below.
     */
    public final ReaderViewModel eventSink;

    /**
     * Supplies the existing WeChat openid, Weibo uid or QQ openid, which decides whether the
     * account counts as already bound.
     */
    public final HubUserProfile profile;

    /**
     * Boolean state: while it holds true, invoke returns at once in every branch without resolving
     * or reporting anything.
     */
    public final o2_2 busyState;

    /**
     * Set to TRUE when the chosen provider is already bound, in place of starting a new
     * authorization.
     */
    public final y0_2 bindingState;

    /**
     * Passed together with viewModel into the success handler built for each provider.
     */
    public final HubCaptchaViewModel hostScope;

    public final HubSessionViewModel viewModel;

    public HubAccountBindAction(Activity activity, Context context, ReaderViewModel readerViewModel, HubUserProfile hubUserProfile, o2_2 busyState, y0_2 bindingState, HubCaptchaViewModel hubCaptchaViewModel, HubSessionViewModel hubSessionViewModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        this.eventSink = readerViewModel;
        this.profile = hubUserProfile;
        this.busyState = busyState;
        this.bindingState = bindingState;
        this.hostScope = hubCaptchaViewModel;
        this.viewModel = hubSessionViewModel;
    }

    @Override
    public final Object invoke() {
        // The fields are copied into locals once, and every branch below reads only these locals.
        int kind = this.kind;
        Activity activity = this.activity;
        Context context = this.context;
        ReaderViewModel readerViewModel = this.eventSink;
        HubUserProfile hubUserProfile = this.profile;
        o2_2 busyState = this.busyState;
        y0_2 bindingState = this.bindingState;
        HubCaptchaViewModel hubCaptchaViewModel = this.hostScope;
        HubSessionViewModel hubSessionViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                if (((Boolean) busyState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                // Only a p_2 can host the flow; a plain Activity falls back to findActivity on
                // context, and if both fail the user gets an error event and no binding starts.
                p_2 hostActivity = activity instanceof p_2 ? (p_2) activity : null;
                if (hostActivity == null) {
                    Activity foundActivity = ReaderScreenKt.findActivity(context);
                    hostActivity = foundActivity instanceof p_2 ? (p_2) foundActivity : null;
                }
                if (hostActivity == null) {
                    ReaderViewModel.refreshFileList(readerViewModel, new ErrorMessage(context.getString(R.string.hub_account_bind_no_host_activity)));
                    return Unit.INSTANCE;
                }
                // A non-null, non-blank openid counts as bound; an empty or whitespace-only string
                // is treated as unbound and starts authorization.
                String wechatOpenid = hubUserProfile.getWechatOpenid();
                if (wechatOpenid != null && !StringsKt.isBlank(wechatOpenid)) {
                    bindingState.setValue(Boolean.TRUE);
                } else {
                    // Success sink and failure handler for this attempt; the failure handler also
                    // receives the configuration and install errors below.
                    final ComposeLambdaHost composeLambdaHost = new ComposeLambdaHost(hubCaptchaViewModel, hubSessionViewModel, readerViewModel, context, 5);
                    final ActionHandler actionHandler = new ActionHandler(readerViewModel, 5);
                    // Clearing the static sink and callback first means an early failure below
                    // leaves neither one set from an earlier attempt.
                    WeChatHolder.sink = null;
                    WeChatHolder.callback = null;
                    Context applicationContext = hostActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The API is created and registered with the trimmed app id only when the id
                    // is non-empty and nothing is cached yet, so later invokes reuse
                    // WeChatHolder.wxApi.
                    String appId = StringsKt.trim("YOUR_WECHAT_APP_ID").toString();
                    if (appId.length() != 0 && WeChatHolder.wxApi == null) {
                        Context appContext = applicationContext.getApplicationContext();
                        IWXAPI createdApi = WXAPIFactory.createWXAPI(appContext, appId, true);
                        createdApi.registerApp(appId);
                        WeChatHolder.wxApi = createdApi;
                    }
                    IWXAPI iwxapi = WeChatHolder.wxApi;
                    String configuredAppId = StringsKt.trim("YOUR_WECHAT_APP_ID").toString();
                    // An empty id reports not-configured even when a cached API exists, and a
                    // missing API reports the same.
                    if (iwxapi == null || configuredAppId.length() == 0) {
                        String message = hostActivity.getString(R.string.hub_login_wechat_not_configured);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        actionHandler.invoke(message, Boolean.TRUE);
                    } else if (!iwxapi.isWXAppInstalled()) {
                        String message = hostActivity.getString(R.string.hub_login_wechat_not_installed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        actionHandler.invoke(message, Boolean.TRUE);
                    } else {
                        // The holders are filled only on this path, so they are set only when a
                        // request is actually sent.
                        WeChatHolder.sink = composeLambdaHost;
                        WeChatHolder.callback = actionHandler;
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state string comes from buildState, using the current time in
                        // milliseconds and the bind prefix, so each request carries a fresh value.
                        req.state = FormatKt.buildState(System.currentTimeMillis(), "sampleapp_bind_");
                        iwxapi.sendReq(req);
                    }
                }
                break;
            }
            case 1: {
                if (((Boolean) busyState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                p_2 hostActivity = activity instanceof p_2 ? (p_2) activity : null;
                if (hostActivity == null) {
                    Activity foundActivity = ReaderScreenKt.findActivity(context);
                    hostActivity = foundActivity instanceof p_2 ? (p_2) foundActivity : null;
                }
                if (hostActivity == null) {
                    ReaderViewModel.refreshFileList(readerViewModel, new ErrorMessage(context.getString(R.string.hub_account_bind_no_host_activity)));
                    return Unit.INSTANCE;
                }
                // A null uid falls through, and a uid of 0 or below also counts as unbound; only a
                // positive uid sets bindingState and returns.
                if (hubUserProfile.getWeiboUid() != null) {
                    Long weiboUid = hubUserProfile.getWeiboUid();
                    Intrinsics.checkNotNull(weiboUid);
                    if (weiboUid.longValue() > 0) {
                        bindingState.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                // A blank key is reported straight to the event sink as an ErrorMessage, before
                // any handler is created.
                if (StringsKt.isBlank("YOUR_WEIBO_APP_KEY")) {
                    ReaderViewModel.refreshFileList(readerViewModel, new ErrorMessage(context.getString(R.string.hub_weibo_not_configured)));
                    return Unit.INSTANCE;
                }
                WeiboBindResultAction weiboBindResultAction = new WeiboBindResultAction(hubCaptchaViewModel, hubSessionViewModel, readerViewModel, context, 6);
                final ActionHandler actionHandler = new ActionHandler(readerViewModel, 6);
                String weiboAppKey = StringsKt.trim("YOUR_WEIBO_APP_KEY").toString();
                if (weiboAppKey.length() == 0) {
                    String message = hostActivity.getString(R.string.hub_weibo_not_configured);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Log.w("HubWeiboSdkAuth", "Weibo bind failed: " + message);
                    actionHandler.invoke(message, Boolean.TRUE);
                } else {
                    Context applicationContext = hostActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The cached WeiboHolder.weiboApi is reused when present; otherwise a client
                    // is created, registered with an AuthInfo holding the trimmed key, the trimmed
                    // redirect URL and an empty scope, then cached.
                    IWBAPI iwbapi = WeiboHolder.weiboApi;
                    if (iwbapi == null) {
                        String appKey = StringsKt.trim("YOUR_WEIBO_APP_KEY").toString();
                        if (appKey.length() != 0) {
                            Context appContext = applicationContext.getApplicationContext();
                            String redirectUrl = StringsKt.trim("https://app.example/").toString();
                            IWBAPI createdApi = WBAPIFactory.createWBAPI(appContext);
                            createdApi.registerApp(appContext, new AuthInfo(appContext, appKey, redirectUrl, ""));
                            WeiboHolder.weiboApi = createdApi;
                            iwbapi = createdApi;
                        } else {
                            // An empty key leaves iwbapi null, and the check below reports that as
                            // an SDK init failure.
                            iwbapi = null;
                        }
                    }
                    if (iwbapi == null) {
                        String message = hostActivity.getString(R.string.hub_weibo_sdk_init_failed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        Log.w("HubWeiboSdkAuth", "Weibo bind failed: " + message);
                        actionHandler.invoke(message, Boolean.TRUE);
                    } else {
                        // The listener pairs the success action with the failure handler; the log
                        // records only the key's length, not the key itself.
                        WeiboBindListener weiboBindListener = new WeiboBindListener(weiboBindResultAction, actionHandler);
                        Log.i("HubWeiboSdkAuth", "Weibo authorize start (bind), appKey len=" + weiboAppKey.length());
                        // When the Weibo app is installed, client authorization is used; otherwise
                        // the web flow runs in hostActivity.
                        if (iwbapi.isWBAppInstalled()) {
                            iwbapi.authorizeClient(hostActivity, weiboBindListener);
                        } else {
                            iwbapi.authorizeWeb(hostActivity, weiboBindListener);
                        }
                    }
                }
                break;
            }
            default: {
                if (((Boolean) busyState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                p_2 hostActivity = activity instanceof p_2 ? (p_2) activity : null;
                if (hostActivity == null) {
                    Activity foundActivity = ReaderScreenKt.findActivity(context);
                    hostActivity = foundActivity instanceof p_2 ? (p_2) foundActivity : null;
                }
                if (hostActivity == null) {
                    ReaderViewModel.refreshFileList(readerViewModel, new ErrorMessage(context.getString(R.string.hub_account_bind_no_host_activity)));
                    return Unit.INSTANCE;
                }
                // As with WeChat, a blank openid is treated as unbound.
                String qqOpenid = hubUserProfile.getQqOpenid();
                if (qqOpenid != null && !StringsKt.isBlank(qqOpenid)) {
                    bindingState.setValue(Boolean.TRUE);
                } else {
                    // QQ success lambda and failure handler for this attempt.
                    QqBindLambda qqBindLambda = new QqBindLambda(hubCaptchaViewModel, hubSessionViewModel, readerViewModel, context, 1);
                    ActionHandler actionHandler = new ActionHandler(readerViewModel, 4);
                    String qqAppId = StringsKt.trim("YOUR_QQ_APP_ID").toString();
                    if (qqAppId.length() == 0) {
                        String message = hostActivity.getString(R.string.hub_login_qq_not_configured);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        actionHandler.invoke(message, Boolean.TRUE);
                    } else {
                        Context applicationContext = hostActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        String appId = StringsKt.trim("YOUR_QQ_APP_ID").toString();
                        // The Tencent instance is created only while h_2.d is null. If
                        // createInstance returns null, the id length is logged and the cache stays
                        // empty, so the next invoke tries again.
                        if (appId.length() != 0 && h_2.d == null) {
                            Tencent createdTencent = Tencent.createInstance(appId, applicationContext.getApplicationContext());
                            if (createdTencent == null) {
                                Log.e("HubTencentQqAuth", "Tencent.createInstance returned null (appId length=" + appId.length() + ")");
                            } else {
                                h_2.d = createdTencent;
                            }
                        }
                        Tencent tencent = h_2.d;
                        // Both a missing id and a failed creation lead here, where the SDK-init
                        // message is reported.
                        if (tencent == null) {
                            String message = hostActivity.getString(R.string.hub_login_qq_sdk_init_failed);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            actionHandler.invoke(message, Boolean.TRUE);
                        } else {
                            QqCallbackListener qqCallbackListener = new QqCallbackListener(qqBindLambda, actionHandler);
                            // The listener is stored in h_2.e before login starts, and login asks
                            // for the get_simple_userinfo scope.
                            h_2.e = qqCallbackListener;
                            Log.i("HubTencentQqAuth", "QQ login start (bind), appId len=" + StringsKt.trim("YOUR_QQ_APP_ID").toString().length());
                            tencent.login(hostActivity, "get_simple_userinfo", qqCallbackListener);
                        }
                    }
                }
                break;
            }
        }
        // Every path returns Unit; any result of authorization reaches the handlers, not this
        // return value.
        return Unit.INSTANCE;
    }
}
