/*
 * Starts MainActivity in its own Robolectric sandbox with a test keystore, then reads and taps the
 * Compose screen through ScreenDriver. Each step waits up to 15 s of real time for the expected
 * text. One path agrees to the consent dialog and expects the tabs, and then the same tabs with no
 * dialog after recreation. The other path taps the other button and expects the activity to
 * finish.
 */
package net.fenriria.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The privacy gate of MainActivity: asked on a first start, remembered once agreed, declining closes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Counts the home screen as shown only when all three tab labels appear.
     */
    private fun tabsShown() = listOf(R.string.home, R.string.local_library, R.string.setting)
        .all { ScreenDriver.shows(app.getString(it)) }

    @Test
    fun agreeingShowsTheTabsAndIsNotAskedAgain() {
        // The test keystore goes in before the activity is built, so that startup already finds
        // it.
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        // While the consent dialog is up, the tabs must not be shown behind it.
        assertFalse(tabsShown())

        ScreenDriver.click(StartApp.AGREE)
        assertTrue(ScreenDriver.settle(15000) { tabsShown() })

        // Recreating the activity in the same process checks that the agreement was stored and is
        // not asked for again.
        controller.recreate()
        assertTrue(ScreenDriver.settle(15000) { tabsShown() })
        assertFalse(ScreenDriver.shows(StartApp.AGREE))
    }

    @Test
    fun decliningClosesTheApp() {
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        // The test clicks the button that carries this text and then expects the activity to be
        // finishing.
        ScreenDriver.click("暂不使用")
        // A short settle lets the main looper run the finish before isFinishing is read.
        ScreenDriver.settle(300)
        assertTrue(controller.get().isFinishing)
        assertFalse(tabsShown())
    }
}
