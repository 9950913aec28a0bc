/*
 * Reacts to a shown splash ad's lifecycle. Clicks are ignored and a show is only logged, while a
 * close detaches the ad's container view and reports the close type to the stored callback.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.function.Function1;

import jj.Intrinsics;

import app.drive.AppLog;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final jj.j listener;
    public final ViewGroup container;

    public SplashAdEventListener(Function1 function1, ViewGroup viewGroup) {
        this.listener = (jj.j) function1;
        this.container = viewGroup;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd splashAd) {
        Intrinsics.e(splashAd, "splashAd");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd splashAd, int type) {
        Intrinsics.e(splashAd, "splashAd");
        AppLog.info("[CSJ] onSplashAdClose type=" + type);
        View view = this.container;
        // The container is removed only when its parent is a ViewGroup, and always before the
        // callback runs; the callback then gets "closed_" plus the type, e.g. "closed_2".
        if (view.getParent() != null) {
            ViewParent parent = view.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (group != null) {
                group.removeView(view);
            }
        }
        ((Function1) this.listener).invoke("closed_" + type);
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd splashAd) {
        Intrinsics.e(splashAd, "splashAd");
        AppLog.info("[CSJ] onSplashAdShow (counts as impression)");
    }
}
