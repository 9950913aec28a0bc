/*
 * Handles ad SDK callbacks for a splash requested for a specific activity, and a shared cancelled
 * flag turns every callback into a no-op once set. Load or render failures log diagnostics and end
 * the splash through SplashAdManager.finishSplash with a reason tag. A render success hands the ad
 * to SplashAdManager.presentSplash, along with a continuation that carries the same fallback
 * state.
 */
package app.splash;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.concurrent.atomic.AtomicBoolean;

import app.function.Function0;

import jj.Intrinsics;
import jj.y_2;

import app.drive.AppLog;

import app.biometric.AppUtils;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    /**
     * Shared with the requester; once true, no callback logs, finishes or presents anything.
     */
    public final AtomicBoolean cancelled;
    public final FragmentActivity activity;
    public final String codeId;
    public final float expressWdp;
    public final float expressHdp;
    /**
     * fallbackFired, fallbackHolder and fallback are passed unchanged both to finishSplash and to
     * the present continuation, so the failure and present paths share the same fallback state.
     */
    public final AtomicBoolean fallbackFired;
    public final y_2 fallbackHolder;
    public final Function0 fallback;
    public final SplashSlotSpec spec;

    public SplashLoadListener(AtomicBoolean atomicBoolean, FragmentActivity fragmentActivity, String str, float f, float f2, AtomicBoolean atomicBoolean2, y_2 ref, Function0 function0, SplashSlotSpec splashSlotSpec) {
        this.cancelled = atomicBoolean;
        this.activity = fragmentActivity;
        this.codeId = str;
        this.expressWdp = f;
        this.expressHdp = f2;
        this.fallbackFired = atomicBoolean2;
        this.fallbackHolder = ref;
        this.fallback = function0;
        this.spec = splashSlotSpec;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        Intrinsics.e(error, "error");
        // Checked first, so a cancelled request produces no log and no finishSplash call.
        if (this.cancelled.get()) {
            return;
        }
        AppLog.warn("[CSJ] splash load fail code=" + error.getCode() + " msg=" + error.getMsg());
        SplashAdManager.INSTANCE.getClass();
        Context context = this.activity;
        Configuration configuration = context.getResources().getConfiguration();
        int orientation = configuration.orientation;
        // Configuration orientation 1 is portrait and 2 is landscape; any other value, such as 0,
        // prints as "other(0)".
        String orientationName = orientation != 1 ? orientation != 2 ? "other(" + orientation + ")" : "landscape" : "portrait";
        int code = error.getCode();
        String errorMsg = error.getMsg();
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        String packageName = context.getPackageName();
        String loadFailLogLine = new StringBuilder("[CSJ] splash load fail code=").append(code).append(" msg=")
                .append(errorMsg).append(" codeId=").append(this.codeId)
                .append(" express=").append(this.expressWdp).append("").append(this.expressHdp)
                .append("dp orientation=").append(orientationName)
                .append(" smallestScreenWidthDp=").append(smallestScreenWidthDp).append(" DEBUG=false package=")
                .append(packageName).toString();
        Intrinsics.e(loadFailLogLine, "message");
        Log.w("CsjSplash", loadFailLogLine);
        String msg = error.getMsg();
        // A null message becomes empty, so the substring checks below never receive null.
        if (msg == null) {
            msg = "";
        }
        if (error.getCode() == 20001 && (sj.l_2.e0(msg, "228", false) || sj.l_2.e0(msg, "reason: 228", false))) {
            Log.w("CsjSplash", "");
        }
        if (error.getCode() == 20001 && sj.l_2.e0(msg, "234", false)) {
            Log.w("CsjSplash", "");
        }
        // For code 40021 the app context's signing certificates are logged under the tag
        // "csj_sha1_mismatch", in addition to the warning.
        if (error.getCode() == 40021) {
            Log.w("FenriRia", "[csj_sha1_mismatch] BUILD_TYPE=release APK_SIGNED_WITH_UPLOAD_KEY=true — compare X509 SHA1 below with Pangle console; false => debug-signed APK (register the debug keystore SHA1 or install a release build).");
            Context applicationContext = context.getApplicationContext();
            Intrinsics.d(applicationContext, "getApplicationContext(...)");
            AppUtils.logSigningCertificates(applicationContext, "csj_sha1_mismatch");
        }
        // The reason embeds the SDK code; for example, code 40021 yields "load_fail_40021".
        SplashAdManager.finishSplash(this.fallbackFired, this.fallbackHolder, this.fallback, "load_fail_" + error.getCode());
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
        Intrinsics.e(ad, "");
        if (this.cancelled.get()) {
            return;
        }
        // Load success only logs; nothing is shown until onSplashRenderSuccess.
        AppLog.info("[CSJ] splash load success (await render)");
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Intrinsics.e(ad, "");
        Intrinsics.e(error, "error");
        if (this.cancelled.get()) {
            return;
        }
        AppLog.warn("[CSJ] splash render fail code=" + error.getCode() + " msg=" + error.getMsg());
        // Same finish path as a load failure, with the reason "render_fail_" plus the code.
        SplashAdManager.finishSplash(this.fallbackFired, this.fallbackHolder, this.fallback, "render_fail_" + error.getCode());
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        Intrinsics.e(ad, "");
        AtomicBoolean atomicBoolean = this.cancelled;
        if (!atomicBoolean.get()) {
            AppLog.info("[CSJ] splash render success → showSplashView");
            SplashAdManager.INSTANCE.getClass();
            // The cancelled flag itself is passed on, so a cancellation after this check stays
            // visible to presentSplash; the continuation is built with kind 1 and the same
            // fallback state.
            SplashAdManager.presentSplash(this.activity, ad, this.spec, atomicBoolean, new SplashPresentContinuation(this.fallbackFired, this.fallbackHolder, this.fallback, 1));
        }
    }
}
