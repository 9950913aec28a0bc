/*
 * Walks the local library from the app's start against a temporary folder that
 * FolderDocumentsProvider serves as the picked tree. Two one-page zips and a directory with staged
 * modification times set up the sort orders, and an accelerometer is added before the activity
 * exists so the shake step has a sensor. The test then drives the list through sorting, creating,
 * renaming, hiding, the shake reveal and deletion, and finally opens a zip in the reader. Each UI
 * step waits for both the screen and the files on disk, and the test ends by tearing down the
 * activity and resetting the recomposer factory.
 */
package net.fenriria.app.ui.locallibrary

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.AppViewModel
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.ui.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** A new user's local library, from the app's start: pick a folder, list, sort, create, rename, hide, reveal, delete, read. */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi", instrumentedPackages = [APP_START_SANDBOX])
class LocalLibraryJourneyTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun s(id: Int) = app.getString(id)
    private fun waitFor(what: String, done: () -> Boolean) {
        // Throws an AssertionError that lists the on-screen texts when 15000 ms of settling does
        // not meet the condition.
        if (!ScreenDriver.settle(15000, done)) throw AssertionError("$what; on screen: ${ScreenDriver.texts()}")
    }

    private fun zip(file: File, modified: Long) {
        // Each archive holds one image entry, 001.png, with the PNG bytes below.
        ZipOutputStream(file.outputStream()).use {
            it.putNextEntry(ZipEntry("001.png")); it.write(PNG); it.closeEntry()
        }
        // The time is set after the stream is closed, so the write cannot overwrite it.
        file.setLastModified(modified)
    }

    private fun idle(ms: Long) = ScreenDriver.settle(ms)

    /** The order in which the list shows [names]. */
    private fun shown(vararg names: String) = ScreenDriver.texts().filter { it in names }

    @Test
    fun newUserWalksTheLocalLibrary() {
        val shelf = tmp.newFolder("shelf")
        zip(File(shelf, "Alpha.zip"), 1_000_000L)
        zip(File(shelf, "Bravo.zip"), 2_000_000L)
        // The timestamps rise from Alpha to Bravo to Extras, so a newest-first list shows Extras,
        // then Bravo, then Alpha.
        File(shelf, "Extras").apply { mkdir(); setLastModified(3_000_000L) }
        val treeUri = FolderDocumentsProvider.serve(shelf)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The sensor must exist before the activity starts, or there is nothing for the shake
        // listener to register with.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))

        // Open menus poll their place on screen frame after frame, which under the paused looper never lets time move on.
        ScreenDriver.stopInfiniteAnimations()
        val controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        waitFor("privacy dialog") { ScreenDriver.shows(StartApp.AGREE) }
        ScreenDriver.click(StartApp.AGREE)
        waitFor("tabs") { ScreenDriver.shows(s(R.string.local_library)) }
        ScreenDriver.click(s(R.string.local_library))
        waitFor("ask for a folder") { ScreenDriver.shows(s(R.string.permission_empty_button)) }

        // The system folder picker answers with the tree the user picked.
        ScreenDriver.click(s(R.string.permission_empty_button))
        val activity = controller.get()
        // answerFolderPicker hands the tree back as the picker's result and returns the intent the
        // app sent.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ScreenDriver.answerFolderPicker(activity, treeUri).action)
        // The name of the usage-guide archive that the app seeds into the picked folder.
        val guide = "\u4f7f\u7528\u8bf4\u660e.zip"
        waitFor("the picked folder listed") { listOf("Alpha.zip", "Bravo.zip", "Extras").all(ScreenDriver::shows) }
        assertTrue("the usage guide is seeded", File(shelf, guide).exists())
        // The zips' covers come through Glide's local archive loader into the cover cache.
        val covers = ViewModelProvider(activity)[AppViewModel::class.java].coverCacheDirectory
        // At least two cached files starting with "cover_", one per zip.
        waitFor("zip covers cached") { covers.list().orEmpty().count { it.startsWith("cover_") } >= 2 }

        // List view; newest first, then by name, then by date again.
        ScreenDriver.click(s(R.string.library_view_list))
        val all = arrayOf("Alpha.zip", "Bravo.zip", "Extras", guide)
        // The seeded guide was written last, so it sorts ahead of Extras.
        waitFor("newest first") { shown(*all) == listOf(guide, "Extras", "Bravo.zip", "Alpha.zip") }
        // Each pass opens the menu, picks an axis, and waits both for the new order and for the
        // sort sheet to close.
        for ((axis, order) in listOf(
            R.string.sort_axis_name to listOf("Alpha.zip", "Bravo.zip", "Extras", guide),
            R.string.sort_axis_date to listOf(guide, "Extras", "Bravo.zip", "Alpha.zip"),
        )) {
            ScreenDriver.clickDescribed("more button")
            // Gives the menu time to open before its entry is clicked.
            idle(300)
            ScreenDriver.click(s(R.string.local_menu_sort))
            waitFor("sort sheet") { ScreenDriver.shows(s(axis)) }
            ScreenDriver.click(s(axis))
            waitFor("sorted by ${s(axis)}") { shown(*all) == order && !ScreenDriver.shows(s(axis)) }
        }

        // Create a folder, then rename it.
        ScreenDriver.clickDescribed("more button")
        idle(300)
        ScreenDriver.click(s(R.string.local_menu_create_folder))
        waitFor("new folder dialog") { ScreenDriver.shows(s(R.string.local_create_folder_title)) }
        ScreenDriver.type(s(R.string.local_create_folder_placeholder), "Manga")
        idle(200)
        ScreenDriver.click(s(R.string.ok))
        // Checks the disk, the closed dialog and the list together, so the create is known to be
        // finished.
        waitFor("folder created") { File(shelf, "Manga").isDirectory && !ScreenDriver.shows(s(R.string.local_create_folder_title)) && ScreenDriver.shows("Manga") }
        // Restricting the click to the "Manga" row targets that row's own more button instead of
        // the top bar's.
        ScreenDriver.clickDescribed("more button", inside = "Manga")
        idle(300)
        ScreenDriver.click(s(R.string.operation_rename))
        waitFor("rename dialog") { ScreenDriver.shows(s(R.string.rename)) }
        // Types into the field that currently shows "Manga".
        ScreenDriver.type("Manga", "Manhwa")
        idle(200)
        ScreenDriver.click(s(R.string.rename))
        waitFor("folder renamed") { ScreenDriver.shows("Manhwa") && !ScreenDriver.shows("Manga") }
        assertTrue(File(shelf, "Manhwa").isDirectory && !File(shelf, "Manga").exists())

        // Selecting: hiding with nothing selected gets the code's own answer; then hide one.
        ScreenDriver.clickDescribed("more button")
        idle(300)
        ScreenDriver.click(s(R.string.local_menu_select_file))
        waitFor("selection bar") { ScreenDriver.shows(s(R.string.local_selection_hide)) }
        ScreenDriver.click(s(R.string.local_selection_hide))
        waitFor("asked to select first") { ScreenDriver.shows(s(R.string.local_selection_none_selected)) }
        ScreenDriver.click("Bravo.zip")
        idle(200)
        ScreenDriver.click(s(R.string.local_selection_hide))
        waitFor("Bravo hidden") { !ScreenDriver.shows("Bravo.zip") }
        // Hiding only removes the item from the list; the zip stays on disk.
        assertTrue(File(shelf, "Bravo.zip").exists())

        // A shake, as the accelerometer reports it, reveals the hidden item.
        idle(300)
        val shadowSensors = shadowOf(sensors)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Two readings, the first at rest and the second jumping to 12 on x and y with 9.8 on z;
        // the change between them is the shake.
        for (x in listOf(0f, 12f)) {
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, x, 9.8f)).build())
        }
        waitFor("Bravo revealed") { ScreenDriver.shows("Bravo.zip") }

        // Delete the renamed folder through the selection bar.
        ScreenDriver.click("Manhwa")
        idle(200)
        ScreenDriver.click(s(R.string.local_selection_delete))
        waitFor("confirm delete") { ScreenDriver.shows(s(R.string.local_selection_delete_confirm)) }
        ScreenDriver.click(s(R.string.local_selection_delete_confirm))
        // The hide entry is gone once the delete has also closed selection mode.
        waitFor("folder deleted") { !ScreenDriver.shows("Manhwa") && !ScreenDriver.shows(s(R.string.local_selection_hide)) }
        assertFalse(File(shelf, "Manhwa").exists())

        // Open a comic zip in the reader.
        ScreenDriver.click("Alpha.zip")
        val appViewModel = ViewModelProvider(activity)[AppViewModel::class.java]
        val nav = appViewModel.appHomeState!!.navController
        // Waits on the nav controller's route, since the reader is confirmed by navigation and not
        // by any text.
        waitFor("reader opened") { nav.currentDestination?.route?.startsWith(Screen.ReaderScreen.route) == true }
        assertEquals("Alpha.zip", appViewModel.openingFile?.name)
        idle(500)
        // Takes the activity through pause, stop and destroy before the test returns.
        controller.pause().stop().destroy()
        // The recomposer policy is global, so it is set back to the lifecycle-aware factory for
        // the next test in this process.
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    private companion object {
        /** A 1x1 PNG. */
        val PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
