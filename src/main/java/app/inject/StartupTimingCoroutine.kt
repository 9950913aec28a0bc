/*
 * Runs the startup gate. When the cache decision is true, it starts membership preparation in the
 * background, initialises ads, then waits for the app-open ad flow or skips it, logging the time
 * each phase takes. The gate stage becomes true only after that flow finishes; any other decision,
 * null included, sets it false at once.
 */
package app.inject

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.drive.AppLog
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.fenriria.app.MainActivity
import net.fenriria.app.FenriRiaApplication
import net.fenriria.app.analytics.BuglyAnalytics

internal suspend fun MainActivity.startupTimingCoroutine(
    gateApp: FenriRiaApplication,
    cacheDecision: MutableState<Boolean?>,
    gateStage: MutableState<Boolean>,
) {
    if (cacheDecision.value != true) {
        gateStage.value = false
        return
    }

    val cacheStartedAt = SystemClock.elapsedRealtime()
    val gateAurora = getViewModel()
    // It is launched in the view-model scope without being awaited, so its session wait of up to 8
    // seconds does not hold up the gate.
    gateAurora.viewModelScope.launch(Dispatchers.IO) {
        gateAurora.membershipPrepCoroutine()
    }
    val shouldSkipAppOpenAd = !getViewModel().shouldShowAppOpenAd()
    val cacheDecisionMs = SystemClock.elapsedRealtime() - cacheStartedAt
    AppLog.info(
        "[StartupTiming] cacheDecisionMs=$cacheDecisionMs skipAds=$shouldSkipAppOpenAd"
    )

    val initCriticalStartedAt = SystemClock.elapsedRealtime()
    gateApp.initAdsIfNeeded()
    AppLog.info("[StartupTiming] initAdsCriticalMs=${SystemClock.elapsedRealtime() - initCriticalStartedAt}")

    val adsFlowStartedAt = SystemClock.elapsedRealtime()
    // Suspends until resume runs, and the isActive check makes any call after resumption or
    // cancellation do nothing. A missing ads helper resumes at once.
    suspendCancellableCoroutine<Unit> { cont ->
        val resume = {
            if (cont.isActive) cont.resume(Unit)
        }
        if (shouldSkipAppOpenAd) {
            resume()
        } else gateApp.adsHelper?.invoke(this@startupTimingCoroutine, resume) ?: resume()
    }
    val adsFlowMs = SystemClock.elapsedRealtime() - adsFlowStartedAt
    val totalGateMs = SystemClock.elapsedRealtime() - cacheStartedAt
    AppLog.info("[StartupTiming] adsFlowMs=$adsFlowMs totalGateMs=$totalGateMs")

    gateStage.value = true
    BuglyAnalytics.trackAppOpen(this@startupTimingCoroutine)
}
