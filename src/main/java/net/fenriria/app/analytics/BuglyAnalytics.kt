/*
 * Records product milestone events. Every track call forwards to PivliteAnalytics. Once
 * initIfNeeded has set up the crash reporter in the main process, the same event is also written
 * as a breadcrumb and as user data. captureLaunchIntent stores a launch source taken from the
 * intent's URI query or extras. resolvedChannel appends that source to the fixed "china" channel
 * used in each event and at init time. Calling captureLaunchIntent before initIfNeeded lets the
 * source also be stored as launch_source user data. Events tracked before initialization still
 * reach Pivlite but skip the crash-report side.
 */
package net.fenriria.app.analytics

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.util.Log
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

object BuglyAnalytics {
    private const val PREFS = "bugly_analytics"
    private const val KEY_FIRST_READ_REPORTED = "first_read_success_reported"
    private const val LOG_TAG = "FenriRiaAnalytics"

    @Volatile
    private var initialized = false

    @Volatile
    private var launchSource: String? = null

    fun initIfNeeded(context: Context) {
        if (initialized) return
        // Double-checked locking: the unlocked check is the fast path, and the re-check under the
        // lock ensures only one thread initializes.
        synchronized(this) {
            if (initialized) return
            val app = context.applicationContext
            // Returns without setting initialized, so in a non-main process each later call
            // repeats this check and trackEvent stays on the Pivlite-only path.
            if (!isMainProcess(app)) return
            val strategy = CrashReport.UserStrategy(app).apply {
                appChannel = resolvedChannel()
                isUploadProcess = true
            }
            CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false, strategy)
            CrashReport.putUserData(app, "distribution_flavor", "china")
            launchSource?.let { CrashReport.putUserData(app, "launch_source", it) }
            initialized = true
            Log.i(LOG_TAG, "Bugly initialized channel=${strategy.appChannel}")
        }
    }

    fun captureLaunchIntent(intent: Intent?) {
        // A null intent, or one with no recognizable source, keeps the previous launchSource
        // rather than clearing it.
        intent ?: return
        resolveLaunchSource(intent)?.let { launchSource = it }
    }

    /**
     * Milestone events → custom dimension channel=china (launch source appended when known).
     */
    fun trackAppOpen(context: Context) = trackEvent(context, "app_open", mapOf("channel" to resolvedChannel()))

    /**
     * Reports first_read_success only once; returns true only when it was reported by this call.
     */
    fun trackFirstReadSuccessIfNeeded(context: Context): Boolean {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_FIRST_READ_REPORTED, false)) return false
        // The flag is written with apply(), which persists asynchronously, but later reads in the
        // same process already see true.
        prefs.edit().putBoolean(KEY_FIRST_READ_REPORTED, true).apply()
        trackEvent(context, "first_read_success", mapOf("channel" to resolvedChannel()))
        return true
    }

    fun trackMembershipPageShow(context: Context) =
        trackEvent(context, "membership_page_show", mapOf("channel" to resolvedChannel()))

    fun trackMembershipPayClick(context: Context, sku: String, payType: String) =
        trackEvent(
            context,
            "membership_pay_click",
            mapOf("channel" to resolvedChannel(), "sku" to sku, "pay_type" to payType),
        )

    fun trackMembershipPaySuccess(context: Context, sku: String, payType: String) =
        trackEvent(
            context,
            "membership_pay_success",
            mapOf("channel" to resolvedChannel(), "sku" to sku, "pay_type" to payType),
        )

    fun trackMembershipPayFail(context: Context, reason: String, payType: String? = null) =
        trackEvent(
            context,
            "membership_pay_fail",
            buildMap {
                put("channel", resolvedChannel())
                // The reason text is cut to 200 characters.
                put("reason", reason.take(200))
                payType?.let { put("pay_type", it) }
            },
        )

    fun trackMembershipUpsellShow(context: Context, trigger: String) =
        trackEvent(context, "membership_upsell_show", mapOf("channel" to resolvedChannel(), "trigger" to trigger))

    fun trackMembershipUpsellClick(context: Context, trigger: String, action: String) =
        trackEvent(
            context,
            "membership_upsell_click",
            mapOf("channel" to resolvedChannel(), "trigger" to trigger, "action" to action),
        )

    /**
     * Sends the event to Pivlite and, once Bugly is initialized, logs it as a Bugly
     * breadcrumb and stores the event and its properties as Bugly user data.
     */
    private fun trackEvent(context: Context, event: String, properties: Map<String, String>) {
        PivliteAnalytics.track(context, event, properties)
        // Before initialization, or in another process, only the Pivlite side runs.
        if (!initialized) {
            Log.w(LOG_TAG, "skip Bugly breadcrumb $event — not initialized")
            return
        }
        val app = context.applicationContext
        // Example: event "membership_pay_click" with channel=china and sku=m1 gives
        // "membership_pay_click|channel=china,sku=m1,pay_type=…".
        val summary = "$event|${properties.entries.joinToString(",") { "${it.key}=${it.value}" }}"
        BuglyLog.i(LOG_TAG, summary)
        Log.i(LOG_TAG, summary)
        CrashReport.putUserData(app, "analytics_last_event", event)
        // Keys get the prefix analytics_ and values are cut to 200 characters. Values from earlier
        // events stay under any keys this event does not set.
        properties.forEach { (key, value) ->
            CrashReport.putUserData(app, "analytics_$key", value.take(200))
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        // If the service or the process list is unavailable, the process is treated as the main
        // one.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val processName = am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: return true
        return processName == context.packageName
    }

    private fun resolvedChannel(): String {
        // Example: source "qr" gives "china|qr", while a null or blank source gives "china".
        val source = launchSource?.takeIf(String::isNotBlank) ?: return "china"
        return "china|$source"
    }

    private fun parseSourceFromUri(uri: Uri): String? {
        return listOf("from", "channel", "source", "utm_source")
            .firstNotNullOfOrNull { key -> uri.getQueryParameter(key)?.takeIf(String::isNotBlank)?.trim() }
    }

    private fun resolveLaunchSource(intent: Intent): String? {
        // The URI query takes precedence over the extras. Within each, keys are tried in the
        // listed order, and the first non-blank value is trimmed and used.
        intent.data?.let { parseSourceFromUri(it)?.let { s -> return s } }
        val keys = listOf("from", "channel", "source", "utm_source")
        return keys.firstNotNullOfOrNull { key -> intent.getStringExtra(key)?.takeIf(String::isNotBlank)?.trim() }
    }
}
