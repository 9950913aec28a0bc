/*
 * Drives the real MainActivity through the first-run privacy dialog and the app's biometric
 * switch, then inspects which activity it starts. The shadow BiometricManager decides whether
 * biometricSupport turns biometrics on or sends the user to enrollment.
 */
package net.fenriria.app

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import net.fenriria.app.billing.DataWrappers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * MainActivity sends the user to the fingerprint lock only when biometrics are on and a purchase
 * is known and not expired; no purchase information counts as expired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
class BiometricGateTest {

    /**
     * Shadow of the system BiometricManager, through which the tests set what the biometric check
     * reports.
     */
    private fun biometricManager() = Shadow.extract<ShadowBiometricManager>(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java))

    /** Agrees to the privacy dialog and turns biometrics on through the app's own toggle. */
    private fun startAndTurnBiometricsOn(): Pair<ActivityController<MainActivity>, AppViewModel> {
        // The test key store is installed before the activity is built and set up, so the
        // activity's start already runs with it.
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        ScreenDriver.click(StartApp.AGREE)
        val viewModel = ViewModelProvider(controller.get())[AppViewModel::class.java]
        // biometricSupport is called only once the home state exists, after the dialog has been
        // accepted.
        assertTrue(ScreenDriver.settle(15000) { viewModel.appHomeState != null })
        viewModel.biometricSupport()
        return controller to viewModel
    }

    private fun startWithBiometricsOn(): Pair<ActivityController<MainActivity>, AppViewModel> {
        biometricManager().setCanAuthenticate(true)
        val (controller, viewModel) = startAndTurnBiometricsOn()
        // Setup fails unless the toggle actually turned biometrics on within five seconds.
        assertTrue(ScreenDriver.settle(5000) { viewModel.useBiometric.value })
        return controller to viewModel
    }

    @Test
    fun lockOpensWithBiometricsOnAndAPurchase() {
        val (controller, viewModel) = startWithBiometricsOn()
        viewModel.updatePurchaseInfo(
            DataWrappers.PurchaseInfo(
                skuInfo = DataWrappers.SkuDetails(sku = subscriptionSkuList.first()),
                purchaseState = DataWrappers.PURCHASED,
                developerPayload = "",
                isAcknowledged = true,
                isAutoRenewing = true,
                orderId = "test-order",
                originalJson = "{}",
                packageName = "net.fenriria.app",
                purchaseTime = System.currentTimeMillis(),
                purchaseToken = "test-token",
                signature = "",
                sku = subscriptionSkuList.first(),
            )
        )
        // Gives the purchase update time to reach MainActivity before the started intent is read.
        ScreenDriver.settle(500)
        // Robolectric queues started intents; this takes the next one off the queue.
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(BiometricActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun noLockWithoutPurchaseInformation() {
        val (controller, viewModel) = startWithBiometricsOn()
        assertTrue(viewModel.isPurchasedExpired())
        // Recreating reruns the activity's lifecycle with biometrics already on, and the new
        // instance must start nothing.
        controller.recreate()
        ScreenDriver.settle(800)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun turningBiometricsOnWithNoneEnrolledOpensEnrollment() {
        // Unlike the other tests, this one does not call setCanAuthenticate(true); the shadow gets
        // the none-enrolled code instead.
        biometricManager().setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        val (controller, _) = startAndTurnBiometricsOn()
        ScreenDriver.settle(500)
        // Drains every recorded start, because other activities may be queued around the
        // enrollment intent; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_BIOMETRIC_ENROLL })
    }
}
