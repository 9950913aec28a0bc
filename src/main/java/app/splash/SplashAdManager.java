/*
 * Initialises an ad SDK once, shows a splash ad when an activity starts, and keeps one preloaded
 * ad for later launches. showSplash schedules a 3.5 s timeout, then either presents a cached
 * preload that matches the current code id and orientation or loads an ad in real time. The
 * abandoned and uiFinished flags, the timeout holder and the callback are passed to the timeout
 * task and the listeners. finishSplash acts only on the first call per flow: it cancels the
 * timeout, posts the callback to the main thread and starts the next preload. The preloaded ad is
 * a static field guarded by CACHE_LOCK.
 */
package app.splash;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.drive.AppLog;
import app.task.CallbackRunnable;
import app.ui.DownloadCollector;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.function.Function0;
import app.function.Function1;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jj.y_2;

import net.fenriria.app.R;
import net.fenriria.app.FenriRiaApplication;

public final class SplashAdManager {

    public static final SplashAdManager INSTANCE = new SplashAdManager();

    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    private static final String SPLASH_CODE_ID_PORTRAIT = "YOUR_PORTRAIT_SPLASH_CODE_ID";
    private static final String SPLASH_CODE_ID_LANDSCAPE = "YOUR_LANDSCAPE_SPLASH_CODE_ID";

    /**
     * Startup budget for the whole splash flow. The timeout task is scheduled with it before any
     * cache check or load.
     */
    private static final long SPLASH_TIMEOUT_MS = 3500;
    /**
     * Passed to each loadSplashAd call, narrowed to int milliseconds (5000).
     */
    private static final long CSJ_LOAD_TIMEOUT_MS = 5000;
    /**
     * A preload older than this, 45 × 60 × 1000 = 2,700,000 ms, is discarded instead of shown.
     */
    private static final long SPLASH_PRELOAD_TTL_MS = 45 * 60 * 1000L;

    /**
     * Set by the first init call only; later calls see true and return at once.
     */
    public static final AtomicBoolean INIT_STARTED = new AtomicBoolean(false);
    public static final AtomicBoolean SHOW_STARTED = new AtomicBoolean(false);
    public static final AtomicBoolean PRELOAD_STARTED = new AtomicBoolean(false);
    /**
     * Lets preloadSplash start only one request at a time. preloadSplash itself clears it only
     * when an ad is already cached.
     */
    public static final AtomicBoolean PRELOADING = new AtomicBoolean(false);
    /**
     * Guards every read and write of preloadedSplash in this class.
     */
    public static final Object CACHE_LOCK = new Object();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(0));

    /**
     * Held weakly so this static does not keep the Application alive. finishSplash uses it to
     * start the next preload.
     */
    public static WeakReference<Application> appRef;
    public static WeakReference contextRef;

    public static Function0 splashCallback;
    /**
     * At most one cached ad, together with the slot spec it was loaded for and its load time in
     * ms.
     */
    public static PreloadedSplash preloadedSplash;


    /**
     * Only the first caller passes the compareAndSet. That caller configures and initialises the
     * SDK, then starts it with a callback that receives the application.
     */
    public final synchronized void init(FenriRiaApplication application) {
        if (!INIT_STARTED.compareAndSet(false, true)) {
            return;
        }

        appRef = new WeakReference<>(application);

        TTAdConfig config = new TTAdConfig.Builder()
                .appId(CSJ_APP_ID)
                .appName("极简漫画")
                .titleBarTheme(0)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .build();


        TTAdSdk.init(application, config);
        TTAdSdk.start(new SplashSdkCallback(application));
    }


    public static void showSplash(FragmentActivity activity, Function0 callback) {
        AtomicBoolean abandoned = new AtomicBoolean(false);
        AtomicBoolean uiFinished = new AtomicBoolean(false);
        // Its field a receives the scheduled timeout future, so finishSplash can cancel it later.
        y_2 timeoutFutureRef = new y_2(0);

        // Scheduled before the cache check, so the timeout covers both the cached path and the
        // realtime path.
        timeoutFutureRef.a =
                SCHEDULER.schedule(
                        new StartupTimeoutTask(abandoned, uiFinished, timeoutFutureRef, callback),
                        SPLASH_TIMEOUT_MS,
                        TimeUnit.MILLISECONDS
                );

        PreloadedSplash cached = null;

        // A preloaded ad is dropped once stale and only taken when it matches the current slot.
        synchronized (CACHE_LOCK) {
            if (preloadedSplash != null) {
                // Example: an ad loaded 50 minutes ago has an age of 3,000,000 ms, which is above
                // the TTL, so it is cleared and a realtime load follows.
                long age = System.currentTimeMillis() - preloadedSplash.loadedAtMs;

                if (age > SPLASH_PRELOAD_TTL_MS) {
                    preloadedSplash = null;
                } else {
                    SplashSlotSpec currentSpec = buildSplashParams(activity);

                    // A fresh preload for the other code id or orientation is left in place for a
                    // later call, not cleared.
                    if (preloadedSplash.spec.codeId.equals(currentSpec.codeId)
                            && preloadedSplash.spec.landscape == currentSpec.landscape) {
                        // Taking and clearing it under the lock lets only one showSplash call
                        // consume a given preload.
                        cached = preloadedSplash;
                        preloadedSplash = null;
                    }
                }
            }
        }

        if (cached != null) {
            AppLog.i("[CSJ] splash show from preload cache codeId=" + cached.spec.codeId);

            // The continuation gets uiFinished, the timeout holder and the callback, the same
            // finishing state the realtime listener receives.
            presentSplash(
                    activity,
                    cached.ad,
                    cached.spec,
                    abandoned,
                    new SplashPresentContinuation(uiFinished, timeoutFutureRef, callback, 0)
            );

            return;
        }

        SplashSlotSpec params = buildSplashParams(activity);

        String codeId = params.codeId;
        float adWidthDp = params.expressWdp;
        float adHeightDp = params.expressHdp;

        AdSlot slot = createAdSlot(params, TTAdLoadType.LOAD);

        TTAdNative adNative =
                TTAdSdk.getAdManager().createAdNative(activity);

        AppLog.i("[CSJ] splash realtime load start codeId=" + codeId);

        // The listener receives the abandoned flag, activity, code id, dp size and spec, along
        // with the finishing state and the callback.
        adNative.loadSplashAd(
                slot,
                new SplashLoadListener(
                        abandoned,
                        activity,
                        codeId,
                        adWidthDp,
                        adHeightDp,
                        uiFinished,
                        timeoutFutureRef,
                        callback,
                        params
                ),
                (int) CSJ_LOAD_TIMEOUT_MS
        );
    }


    /**
     * The first call for a given uiFinished flag wins. Later calls for the same flow return
     * without effect.
     */
    public static final void finishSplash(
            AtomicBoolean uiFinished,
            y_2 timeoutFutureRef,
            Function0 callback,
            String reason
    ) {
        if (!uiFinished.compareAndSet(false, true)) {
            return;
        }

        ScheduledFuture timeoutFuture =
                (ScheduledFuture) timeoutFutureRef.a;

        if (timeoutFuture != null) {
            // cancel(false) stops a pending timeout without interrupting a task that is already
            // running.
            timeoutFuture.cancel(false);
        }

        AppLog.i("[CSJ] splash flow complete: " + reason);

        // The callback is wrapped in DownloadCollector and posted through MAIN_HANDLER, so it runs
        // on the main thread whatever thread finishes the flow.
        postToMain(new DownloadCollector(15, callback));
        WeakReference<Application> ref = appRef;

        if (ref != null) {
            Application app = ref.get();

            if (app != null) {
                preloadSplash(app);
            }
        }
    }


    public static void postToMain(Function0 callback) {
        MAIN_HANDLER.post(new CallbackRunnable(6, callback));
    }

    public static void preloadSplash(Application app) {
        if (!PRELOADING.compareAndSet(false, true)) {
            return;
        }

        synchronized (CACHE_LOCK) {
            // An existing cached ad needs no new request, so the flag is cleared before returning.
            if (preloadedSplash != null) {
                PRELOADING.set(false);
                return;
            }
        }

        // The spec comes from the Application's own resources, and showSplash later compares it
        // with a spec built from the activity.
        SplashSlotSpec params = buildSplashParams(app);
        AdSlot slot = createAdSlot(params, TTAdLoadType.PRELOAD);


        TTAdNative adNative =
                TTAdSdk.getAdManager().createAdNative(app);

        AppLog.i("[CSJ] splash preload start codeId=" + params.codeId);

        adNative.loadSplashAd(
                slot,
                new PreloadSplashListener(params),
                (int) CSJ_LOAD_TIMEOUT_MS
        );
    }



    /**
     * Portrait reserves a quarter of the height. At 1080 × 2400 px and density 2.75, the width is
     * 1080 / 2.75 ≈ 392.7 dp and the height is 2400 × 0.75 / 2.75 ≈ 654.5 dp. Landscape at 2400 ×
     * 1080 px gives about 872.7 × 392.7 dp, using the full height.
     */
    public static SplashSlotSpec buildSplashParams(ContextWrapper ctx) {
        boolean landscape =
                ctx.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;

        boolean portraitBranding = !landscape;

        DisplayMetrics metrics =
                ctx.getResources().getDisplayMetrics();

        float density = metrics.density;

        float heightSource =
                landscape
                        ? metrics.heightPixels
                        : metrics.heightPixels * 0.75f;

        float heightPx =
                heightSource / density;

        String codeId =
                landscape
                        ? SPLASH_CODE_ID_LANDSCAPE
                        : SPLASH_CODE_ID_PORTRAIT;

        return new SplashSlotSpec(
                codeId,
                metrics.widthPixels / density,
                heightPx,
                portraitBranding,
                landscape
        );
    }

    /**
     * The accepted express size is the spec's dp width and height, e.g. 392.7 × 654.5 in the
     * portrait case above.
     */
    public static AdSlot createAdSlot(
            SplashSlotSpec params,
            TTAdLoadType loadType
    ) {
        return new AdSlot.Builder()
                .setCodeId(params.codeId)
                .setExpressViewAcceptedSize(
                        params.expressWdp,
                        params.expressHdp
                )
                .setAdLoadType(loadType)
                .build();
    }

    public static void presentSplash(
            FragmentActivity activity,
            CSJSplashAd ad,
            SplashSlotSpec params,
            AtomicBoolean abandoned,
            Function1 callback
    ) {
        // Lifecycle.State orders RESUMED last, so this holds only while the activity is resumed.
        boolean resumed =
                activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;

        // Any of these conditions ends the attempt with the reason present_skipped and adds no
        // views.
        if (abandoned.get() || activity.isFinishing() || activity.isDestroyed() || !resumed) {
            AppLog.i(
                    "[CSJ] splash present skipped abandoned="
                            + abandoned.get()
                            + " finishing="
                            + activity.isFinishing()
                            + " destroyed="
                            + activity.isDestroyed()
                            + " resumed="
                            + resumed
            );

            callback.invoke("present_skipped");

            return;
        }

        ViewGroup content =
                (ViewGroup) activity.findViewById(android.R.id.content);

        // Without the content root nothing can be attached, so the callback gets
        // content_root_null.
        if (content == null) {
            AppLog.w("[CSJ] splash: content root null, skip");

            callback.invoke("content_root_null");

            return;
        }

        boolean portraitBranding =
                params.portraitBranding;

        DisplayMetrics metrics =
                activity.getResources().getDisplayMetrics();

        ViewGroup root;
        FrameLayout adContainer;

        // Landscape: a single full-screen black frame serves as both the root and the ad
        // container.
        if (!portraitBranding) {
            FrameLayout frame =
                    new FrameLayout(activity);

            frame.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );

            frame.setBackgroundColor(Color.BLACK);
            // A clickable root consumes touches, so they do not reach the activity views
            // underneath.
            frame.setClickable(true);

            root = frame;
            adContainer = frame;

        } else {
            // Portrait: a white branding block with height 0 and weight 1, placed under the ad.
            LinearLayout r =
                    new LinearLayout(activity);

            r.setOrientation(LinearLayout.VERTICAL);
            r.setGravity(Gravity.CENTER);
            r.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0,
                            1f
                    )
            );

            r.setBackgroundColor(Color.WHITE);
            r.setClickable(true);

            // The 72 dp icon size and the 12 dp gap are converted to pixels and truncated, e.g.
            // 198 px and 33 px at density 2.75.
            int iconPx =
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            72f,
                            metrics
                    );

            int gapPx =
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            metrics
                    );

            ImageView icon =
                    new ImageView(activity);

            icon.setImageResource(R.mipmap.ic_launcher);
            // The icon is skipped by accessibility services; the app name text below it carries
            // the label.
            icon.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            );

            r.addView(
                    icon,
                    new LinearLayout.LayoutParams(
                            iconPx,
                            iconPx
                    )
            );

            TextView name =
                    new TextView(activity);

            name.setText(
                    activity.getString(R.string.app_name)
            );

            name.setTextColor(Color.BLACK);

            name.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    18f
            );

            name.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams nameLp =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            nameLp.topMargin = gapPx;

            r.addView(name, nameLp);

            FrameLayout adWrap =
                    new FrameLayout(activity);

            // Weight 3 against the branding block's weight 1 gives the ad three quarters of the
            // height, matching the 0.75 factor in buildSplashParams.
            adWrap.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0,
                            3f
                    )
            );

            adWrap.setBackgroundColor(Color.BLACK);

            LinearLayout wrap =
                    new LinearLayout(activity);

            wrap.setOrientation(LinearLayout.VERTICAL);

            wrap.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );

            wrap.setBackgroundColor(Color.BLACK);
            wrap.setClickable(true);

            wrap.addView(adWrap);
            wrap.addView(r);

            root = wrap;
            adContainer = adWrap;
        }

        // The overlay is added to the content view on top of its existing children before the ad
        // is shown.
        content.addView(root);

        // The listener is set before showSplashView and receives both the finishing callback and
        // the root overlay.
        ad.setSplashAdListener(
                new SplashAdEventListener(callback, root)
        );

        ad.showSplashView(adContainer);
    }
}
