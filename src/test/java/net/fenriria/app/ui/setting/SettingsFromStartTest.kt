/*
 * Runs MainActivity under Robolectric as a new user and checks settings through the real screens
 * with ScreenDriver. Results are read from what is selected or shown, from started intents and
 * from the content resolver. start installs the test key store, builds the activity and, on a
 * first start only, agrees to the privacy dialog. openSetting and back move between the settings
 * tab and its screens, each followed by a short settle.
 */
package net.fenriria.app.ui.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.ui.locallibrary.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A new user's settings jobs, from the app's start: clicked through the real screens of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi", instrumentedPackages = [APP_START_SANDBOX])
class SettingsFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun s(id: Int) = app.getString(id)
    private fun waitFor(what: String, done: () -> Boolean) {
        // settle polls done for up to 15 000 ms and reports whether it became true.
        val ok = ScreenDriver.settle(15000, done)
        assertTrue("$what; on screen: ${ScreenDriver.texts()}", ok)
    }

    private fun start(firstStart: Boolean = true): ActivityController<MainActivity> {
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        // firstStart = false is for a start after the agreement is already stored, when no privacy
        // dialog is expected.
        if (firstStart) {
            waitFor("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
            ScreenDriver.click(StartApp.AGREE)
        }
        // The local library label showing marks the tabs as ready.
        waitFor("tabs") { ScreenDriver.shows(s(R.string.local_library)) }
        return controller
    }

    /** Opens a row of the settings tab, going to the tab first when the row is not shown. */
    private fun openSetting(row: Int) {
        if (!ScreenDriver.shows(s(row))) ScreenDriver.click(s(R.string.setting))
        waitFor("settings tab") { ScreenDriver.shows(s(row)) }
        ScreenDriver.click(s(row))
        ScreenDriver.settle(600)
    }

    private fun back(controller: ActivityController<MainActivity>) {
        controller.get().onBackPressedDispatcher.onBackPressed()
        ScreenDriver.settle(600)
    }

    @Test
    fun themeListStyleAndReadingModeAreKept() {
        val dark = s(R.string.setting_general_theme_dark)
        val list = s(R.string.setting_general_theme_list_style_list)
        val webtoon = s(R.string.setting_reading_mode_webtoon)
        val controller = start()
        openSetting(R.string.setting_general)
        // A new user starts on the automatic theme, with the list style not chosen.
        waitFor("the stored choices") { ScreenDriver.selected(s(R.string.setting_general_theme_auto)) }
        assertFalse(ScreenDriver.selected(list))
        ScreenDriver.click(dark)
        waitFor("dark theme chosen") { ScreenDriver.selected(dark) }
        ScreenDriver.settle(1500)
        ScreenDriver.click(list)
        waitFor("list style chosen") { ScreenDriver.selected(list) }
        ScreenDriver.settle(1500)
        back(controller)
        openSetting(R.string.setting_reading)
        // Normal is the reading mode a new user starts with.
        waitFor("reading modes") { ScreenDriver.selected(s(R.string.setting_reading_mode_normal)) }
        ScreenDriver.click(webtoon)
        ScreenDriver.settle(300)

        // recreate rebuilds the activity in the same process. If the reading screen is not back on
        // screen afterwards, it is opened again.
        controller.recreate()
        ScreenDriver.settle(1000)
        if (!ScreenDriver.shows(webtoon)) openSetting(R.string.setting_reading)
        waitFor("reading mode kept") { ScreenDriver.selected(webtoon) }
        back(controller)
        openSetting(R.string.setting_general)
        waitFor("theme and list style kept") { ScreenDriver.selected(dark) && ScreenDriver.selected(list) }

        // The next start reads them back from the store.
        controller.pause().stop().destroy()
        val next = start(firstStart = false)
        openSetting(R.string.setting_general)
        waitFor("kept for the next start") { ScreenDriver.selected(dark) && ScreenDriver.selected(list) }
        back(next)
        openSetting(R.string.setting_reading)
        waitFor("reading mode kept for the next start") { ScreenDriver.selected(webtoon) }
    }

    @Test
    fun cancellingTheFolderPickerKeepsTheLibraryFolder() {
        // The tree served from a new temporary folder is the URI later expected among the
        // persisted permissions.
        val tree = FolderDocumentsProvider.serve(java.nio.file.Files.createTempDirectory("shelf").toFile())
        val controller = start()
        ScreenDriver.click(s(R.string.local_library))
        waitFor("ask for a folder") { ScreenDriver.shows(s(R.string.permission_empty_button)) }
        ScreenDriver.click(s(R.string.permission_empty_button))
        // Answering the first picker makes tree the library folder.
        ScreenDriver.answerFolderPicker(controller.get(), tree)
        openSetting(R.string.setting_general)
        ScreenDriver.click(s(R.string.permission_authorize_title))
        // The second picker's request is answered with RESULT_CANCELED and no data.
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        ScreenDriver.settle(300)
        // Exactly the first tree stays persisted: the cancel neither drops it nor adds another.
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
    }

    @Test
    fun cacheSizesShowAndClear() {
        val book = File(app.cacheDir, "book_cache").apply { mkdirs() }
        // vol1.zip and vol2.zip make 3072 + 2048 = 5120 bytes, shown as 5 KB, so sizes are counted
        // in units of 1024.
        File(book, "vol1.zip").writeBytes(ByteArray(3072))
        File(book, "vol2.zip").writeBytes(ByteArray(2048))
        val covers = File(app.cacheDir, "covers").apply { mkdirs() }
        File(covers, "c.jpg").writeBytes(ByteArray(700))
        val images = File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(images, "g.0").writeBytes(ByteArray(900))
        start()
        openSetting(R.string.setting_general)
        val sizes = listOf("5 KB", "700 B", "900 B")
        waitFor("cache sizes") { ScreenDriver.texts().containsAll(sizes) }

        // One click on each of the three cache rows clears its folder.
        for (row in listOf(R.string.setting_general_cache_local_library, R.string.setting_general_cache_thumb, R.string.setting_general_cache_other)) {
            ScreenDriver.click(s(row))
        }
        // After clearing, each row shows what is left, not what was deleted.
        waitFor("cleared") { listOf(book, covers, images).all { it.list()!!.isEmpty() } }
        waitFor("new sizes") {
            val shown = ScreenDriver.texts()
            "0 B" in shown && shown.none { it in sizes + listOf("3 KB", "2 KB") }
        }
    }

    @Test
    fun aboutPrivacyPageAndFeedbackMail() {
        val controller = start()
        openSetting(R.string.setting_about)
        waitFor("about") { ScreenDriver.shows("Version ") && ScreenDriver.shows(s(R.string.about_row_email)) }
        back(controller)

        openSetting(R.string.setting_privacy)
        // Collects every WebView in the view tree depth-first, since the privacy page's WebView
        // sits somewhere under the decor view.
        fun webViews(v: View): List<WebView> = when (v) {
            is WebView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        waitFor("privacy page") {
            // The page counts as shown once any WebView's last loaded URL contains privacy.
            webViews(controller.get().window.decorView).any { shadowOf(it).lastLoadedUrl?.contains("privacy") == true }
        }
        back(controller)

        openSetting(R.string.setting_feedback)
        waitFor("feedback form") { ScreenDriver.shows(s(R.string.feedback_topic_1)) }
        // The topic dropdown is found by Compose's own dropdown_menu description string.
        ScreenDriver.clickDescribed(s(androidx.compose.ui.R.string.dropdown_menu))
        waitFor("topics") { ScreenDriver.shows(s(R.string.feedback_topic_2)) }
        ScreenDriver.click(s(R.string.feedback_topic_2))
        ScreenDriver.settle(300)
        ScreenDriver.type(s(R.string.feedback_placeholder), "Pages skip after 20")
        ScreenDriver.settle(300)
        ScreenDriver.click(s(R.string.feedback_submit))
        ScreenDriver.settle(300)

        val chooser = shadowOf(controller.get()).nextStartedActivity
        // The mail intent comes wrapped in a chooser, under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data string is decoded first, so the topic and body can be compared as typed.
        val mailto = android.net.Uri.decode(mail.dataString)
        assertTrue(mailto, mailto.startsWith("mailto:"))
        // The subject is the text between subject= and &body=, which must contain the chosen
        // topic.
        assertTrue(mailto, mailto.substringAfter("subject=").substringBefore("&body=").contains(s(R.string.feedback_topic_2)))
        assertTrue(mailto, mailto.substringAfter("&body=").startsWith("Pages skip after 20"))
    }
}
