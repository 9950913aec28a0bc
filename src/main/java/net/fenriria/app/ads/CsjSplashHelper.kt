/*
 * Shows a Pangle (CSJ) open-screen ad at most once per process, covering the activity's content
 * view with an overlay until the ad closes or fails. initSdk starts the SDK once.
 * tryShowColdStartSplash claims the single per-process attempt and either loads right away or
 * parks a weak reference to the activity. The SDK-start success callback drains that reference and
 * loads on the UI thread. loadAndShow builds the overlay, sizes the ad request in dp from the
 * display metrics and removes the overlay on load failure, render failure or close; the atomic
 * flags and the lock-guarded pending reference are the shared state linking these steps.
 */
package net.fenriria.app.ads

import android.app.Application
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import net.fenriria.app.R
import net.fenriria.app.utils.ApkSigningSha1Logger

/**
 * Pangle / 穿山甲开屏：每个进程仅尝试 1 次（SDK 未就绪时先挂起，就绪后再展示）。
 *
 * 竖屏：上方开屏广告位 + 下方品牌区。横屏：全屏单广告位。
 */
object CsjSplashHelper {

    /**
     * Guards initSdk so TTAdSdk.init and start run once per process even if initSdk is called
     * again.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Set only from the start success callback; read by tryShowColdStartSplash to choose between
     * loading now and parking the activity.
     */
    private val sdkReady = AtomicBoolean(false)
    /**
     * Claimed before any other check, so the single attempt is spent even when that attempt ends
     * up showing nothing.
     */
    private val shownThisProcess = AtomicBoolean(false)
    private val lock = Any()
    /**
     * Weak so a parked activity can still be garbage-collected while the SDK starts; written and
     * cleared only under lock.
     */
    private var pendingActivity: WeakReference<FragmentActivity>? = null

    /** 竖屏时请求的广告高度占屏幕高度的比例 */
    private const val PANGLE_SPLASH_AD_HEIGHT_RATIO = 0.75f

    @Synchronized
    fun initSdk(app: Application) {
        // The compare-and-set makes this a no-op on every call after the first, in addition to
        // @Synchronized.
        if (!initStarted.compareAndSet(false, true)) return
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .appName("极简漫画")
            .titleBarTheme(0)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType(
                4,
                5,
            )
            .supportMultiProcess(false)
            .build()
        TTAdSdk.init(app, config)
        TTAdSdk.start(
            object : TTAdSdk.Callback {
                override fun success() {
                    sdkReady.set(true)
                    // Picks up an activity parked by tryShowColdStartSplash while the SDK was
                    // still starting.
                    drainPendingSplash()
                }

                override fun fail(code: Int, msg: String?) {
                    Logger.w("[CSJ] TTAdSdk.start fail code=$code msg=$msg")
                    // Drops the parked activity on failure; because shownThisProcess is already
                    // claimed, no splash is attempted again in this process.
                    synchronized(lock) { pendingActivity = null }
                }
            },
        )
    }

    /**
     * 每个进程仅生效一次；SDK 未就绪时记下 Activity，待初始化成功后展示。
     */
    fun tryShowColdStartSplash(activity: FragmentActivity) {
        // A second call, for example from a recreated activity, returns here even if the first
        // call showed nothing.
        if (!shownThisProcess.compareAndSet(false, true)) return
        if (activity.isFinishing || activity.isDestroyed) return
        if (sdkReady.get()) {
            // Adds views directly, so callers reach this on the UI thread; the deferred path hops
            // there explicitly in drainPendingSplash.
            loadAndShow(activity)
        } else {
            synchronized(lock) { pendingActivity = WeakReference(activity) }
        }
    }

    private fun drainPendingSplash() {
        // Reading and clearing under the lock hands the parked activity out at most once; a
        // collected activity yields null and ends the drain.
        val a = synchronized(lock) {
            val w = pendingActivity
            pendingActivity = null
            w?.get()
        } ?: return
        if (a.isFinishing || a.isDestroyed || !shownThisProcess.get()) return
        // The SDK callback thread is not assumed to be the UI thread, so view work is posted
        // through runOnUiThread.
        a.runOnUiThread { loadAndShow(a) }
    }

    /** 横屏或大屏（smallestWidth ≥ 600dp）使用另一个广告位。 */
    private fun selectCodeId(activity: FragmentActivity): String {
        val cfg = activity.resources.configuration
        val landscape = cfg.orientation == Configuration.ORIENTATION_LANDSCAPE
        val largeTabletHint = cfg.smallestScreenWidthDp >= 600
        // Orientation and width are checked independently, so a 700dp-wide tablet held upright
        // gets this slot id while loadAndShow still builds the portrait split layout.
        return if (landscape || largeTabletHint) {
            "YOUR_PANGLE_SPLASH_CODE_ID_LANDSCAPE_OR_TABLET"
        } else {
            "YOUR_PANGLE_SPLASH_CODE_ID_PHONE_PORTRAIT"
        }
    }

    private fun usePortraitBottomBrandingSplash(activity: FragmentActivity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun loadAndShow(activity: FragmentActivity) {
        // Without the content container there is nowhere to attach the overlay, so nothing is
        // loaded.
        val decor = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val portraitBottom = usePortraitBottomBrandingSplash(activity)
        val dm = activity.resources.displayMetrics

        val topAdHost: ViewGroup
        val overlay: ViewGroup
        if (portraitBottom) {
            topAdHost = FrameLayout(activity).apply {
                // Weights 3 and 1 give the ad host three quarters of the overlay height, matching
                // PANGLE_SPLASH_AD_HEIGHT_RATIO used for the request size.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    3f,
                )
                setBackgroundColor(Color.BLACK)
            }
            val logoPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                72f,
                dm,
            ).toInt()
            val gapDp = 12f
            val gapPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapDp, dm).toInt()
            val bottomBrand = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1f,
                )
                setBackgroundColor(Color.WHITE)
                // Clickable so taps on the brand area are consumed instead of reaching the
                // activity's views underneath.
                isClickable = true
                val logo = ImageView(activity).apply {
                    setImageResource(R.mipmap.ic_launcher)
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
                addView(logo, LinearLayout.LayoutParams(logoPx, logoPx))
                val name = TextView(activity).apply {
                    text = activity.getString(R.string.app_name)
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                addView(
                    name,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = gapPx
                    },
                )
            }
            overlay = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setBackgroundColor(Color.BLACK)
                // The overlay fills the content view and swallows touches until removeOverlay
                // detaches it.
                isClickable = true
                addView(topAdHost)
                addView(bottomBrand)
            }
        } else {
            topAdHost = FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setBackgroundColor(Color.BLACK)
                isClickable = true
            }
            // In landscape the ad host itself is the overlay, so removal and showSplashView target
            // the same view.
            overlay = topAdHost
        }
        decor.addView(overlay)

        val density = dm.density
        // Converts pixels to dp for setExpressViewAcceptedSize: at 1080x2400 px and density 3 this
        // gives 360dp wide.
        val expW = dm.widthPixels / density
        // Portrait example: 2400 px × 0.75 = 1800 px, which becomes 600dp at density 3; landscape
        // uses the full height.
        val splashHeightFullPx = if (portraitBottom) {
            dm.heightPixels * PANGLE_SPLASH_AD_HEIGHT_RATIO
        } else {
            dm.heightPixels.toFloat()
        }
        val expH = splashHeightFullPx / density
        val slot = AdSlot.Builder()
            .setCodeId(selectCodeId(activity))
            .setExpressViewAcceptedSize(expW, expH)
            .build()
        val ad = TTAdSdk.getAdManager().createAdNative(activity)
        ad.loadSplashAd(
            slot,
            object : TTAdNative.CSJSplashAdListener {
                // Nothing is shown here; display happens once rendering succeeds.
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

                override fun onSplashLoadFail(error: CSJAdError) {
                    Logger.w("[CSJ] splash load fail code=${error.code} msg=${error.msg}")
                    // 40021：当前安装 APK 的签名 SHA1 与穿山甲控制台登记的不一致。
                    if (error.code == 40021) {
                        // Logs a fixed diagnostic line, then the installed package's signing
                        // certificates, so they can be compared with the console entry.
                        Log.w(
                            "FenriRia",
                            "[csj_sha1_mismatch] BUILD_TYPE=release APK_SIGNED_WITH_UPLOAD_KEY=true — " +
                                "compare X509 SHA1 below with Pangle console; false => debug-signed APK (register the debug keystore SHA1 or install a release build).",
                        )
                        ApkSigningSha1Logger.logInstalledPackageSigningCerts(
                            activity.applicationContext,
                            "csj_sha1_mismatch",
                        )
                    }
                    // Any load failure clears the overlay so the activity becomes usable again.
                    removeOverlay(overlay)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    // The close listener is attached before showing so the overlay is removed when
                    // the ad is dismissed.
                    ad.setSplashAdListener(
                        object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(splashAd: CSJSplashAd) {}

                            override fun onSplashAdClick(splashAd: CSJSplashAd) {}

                            override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) {
                                removeOverlay(overlay)
                            }
                        },
                    )
                    // Renders into the ad host only, leaving the portrait brand area visible below
                    // it.
                    ad.showSplashView(topAdHost)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    Logger.w("[CSJ] splash render fail code=${error.code} msg=${error.msg}")
                    removeOverlay(overlay)
                }
            },
            // 加载超时（毫秒）
            3500,
        )
    }

    /**
     * Safe to call twice: after the first removal the parent is null and the call does nothing.
     */
    private fun removeOverlay(overlay: ViewGroup) {
        if (overlay.parent != null) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
    }
}
