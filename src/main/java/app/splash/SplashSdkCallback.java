/*
 * Receives the result of starting the ad SDK and resolves the splash request that was waiting on
 * it. Both outcomes take and clear the pending callback and activity reference under
 * SplashAdManager.cacheLock, then post the follow-up work to the main thread. Success also marks
 * showing as started and begins a background preload before deciding how to continue.
 */
package app.splash;

import app.database.query.FallbackCallback;

import app.drive.AppLog;

import app.tile.TileDecodeRunnable;

import app.ui.DownloadCollector;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.Reference;

import app.function.Function0;

import jj.y_2;

import kotlin.jvm.internal.Ref;

import net.fenriria.app.FenriRiaApplication;

public final class SplashSdkCallback implements TTAdSdk.Callback {
    public final FenriRiaApplication application;

    public SplashSdkCallback(FenriRiaApplication fenriRiaApplication) {
        this.application = fenriRiaApplication;
    }

    @Override
    public final void fail(int code, String msg) {
        AppLog.warn("[CSJ] TTAdSdk.start fail code=" + code + " msg=" + msg);
        Function0 function0;
        // The callback is read and cleared in one locked step, so no other holder of the lock can
        // take it as well.
        synchronized (SplashAdManager.cacheLock) {
            SplashAdManager.contextRef = null;
            function0 = SplashAdManager.splashCallback;
            SplashAdManager.splashCallback = null;
        }
        SplashAdManager.INSTANCE.getClass();
        SplashAdManager.postToMain(new DownloadCollector(18, function0));
    }

    @Override
    public final void success() {
        SplashAdManager.showStarted.set(true);
        SplashAdManager.INSTANCE.getClass();
        SplashAdManager.preloadSplash(this.application);
        Ref.ObjectRef ref = new Ref.ObjectRef();
        y_2 ref2 = new y_2(0);
        synchronized (SplashAdManager.cacheLock) {
            Function0 function0 = SplashAdManager.splashCallback;
            // With no registered callback, FallbackCallback(3) is used instead, so the posted
            // tasks have a non-null target.
            ref.element = function0 == null ? new FallbackCallback(3) : function0;
            SplashAdManager.splashCallback = null;
            Reference reference = SplashAdManager.contextRef;
            SplashAdManager.contextRef = null;
            FragmentActivity pendingActivity = reference != null ? (FragmentActivity) reference.get() : null;
            ref2.a = pendingActivity;
        }
        FragmentActivity activity = (FragmentActivity) ref2.a;
        // A missing, finishing or destroyed activity, or a preload that never started, just
        // invokes the callback; only otherwise is TileDecodeRunnable posted with both refs.
        if (activity == null || activity.isFinishing() || ((FragmentActivity) ref2.a).isDestroyed()) {
            SplashAdManager.postToMain(new SplashCallbackInvoker(ref, 0));
        } else if (!SplashAdManager.preloadStarted.get()) {
            SplashAdManager.postToMain(new SplashCallbackInvoker(ref, 1));
        } else {
            SplashAdManager.postToMain(new TileDecodeRunnable(ref2, ref, 15));
        }
    }
}
