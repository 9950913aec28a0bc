package net.fenriria.app

import java.io.File
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a device would (the real FenriRiaApplication and Hilt graph, then
 * MainActivity) and records each screen: the texts into target/start/screen.txt and a PNG beside
 * it. On a first start it agrees to the privacy dialog, then recreates MainActivity.
 * Not a test (surefire does not pick it up by name); README: "How to start the app".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi", instrumentedPackages = [APP_START_SANDBOX])
class StartApp {
    private val out = File(System.getProperty("start.out") ?: "target/start")
    private val report = StringBuilder()

    private fun record(step: String, png: String) {
        ScreenDriver.settle(800)
        report.append("== ").append(step).append(" (").append(png).append(")\n")
        ScreenDriver.texts().forEach { report.append("  ").append(it).append('\n') }
        ScreenDriver.capture(File(out, png))
    }

    @Test
    fun start() {
        out.mkdirs()
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        ScreenDriver.settle(15000) { ScreenDriver.shows(AGREE) || ScreenDriver.texts().size > 3 }
        record("First start", "1-first-start.png")
        if (ScreenDriver.shows(AGREE)) {
            ScreenDriver.click(AGREE)
            ScreenDriver.settle(15000) { !ScreenDriver.shows(AGREE) && ScreenDriver.texts().isNotEmpty() }
            record("After agreeing", "2-agreed.png")
            controller.recreate()
            ScreenDriver.settle(15000) { ScreenDriver.texts().isNotEmpty() }
            record("MainActivity recreated", "3-recreated.png")
        }
        File(out, "screen.txt").writeText(report.toString())
        controller.pause().stop().destroy()
    }

    companion object {
        /** The agree button of PrivacyConsentDialog. */
        const val AGREE = "同意并继续"
    }
}

/**
 * Tests that start MainActivity run in a Robolectric sandbox of their own (an extra instrumented
 * package gives them another class loader): the app keeps per-process state, such as the one
 * cold-start splash, that the other tests expect fresh.
 */
const val APP_START_SANDBOX = "net.fenriria.app.appstart"
