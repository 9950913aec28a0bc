/*
 * Drives the whole app under Robolectric with native graphics, acting as a first-time user.
 * startWith launches MainActivity, agrees, opens the local library and answers the folder picker
 * with a tree served by FolderDocumentsProvider. It then lists the same tree with
 * LocalFileProvider, so the test holds the same FileObjects the app sees. open routes a file to
 * the reader through AppViewModel and dismisses the first-use tap-zone hint, and awaitPage checks
 * ReaderViewModel's state, page count and saved reading index. The single test runs through image
 * folders, zip, 7z, RAR, PDF, a long book, reading modes and a password zip in order, so each step
 * relies on the settings and saved state left by the steps before it.
 */
package net.fenriria.app.ui.reader

import android.app.Application
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.math.abs
import androidx.documentfile.provider.DocumentFile
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.lifecycle.ViewModelProvider
import net.fenriria.app.APP_START_SANDBOX
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.network.LocalFileProvider
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.ScreenDriver
import net.fenriria.app.StartApp
import net.fenriria.app.auth.hub.TestAndroidKeyStore
import net.fenriria.app.ui.locallibrary.FolderDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new user reads books made here from the local library: formats, tap zones, slider, reading mode, continue, password. */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [APP_START_SANDBOX])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderScreenTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Resolves string resources, so the clicks and checks follow the app's own texts.
     */
    private fun s(id: Int) = app.getString(id)

    /**
     * Set by startWith; using it before then throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var files: List<FileObject>

    /** Starts the app, agrees, and picks [shelf] as the local library's folder; lists it with the app's provider. */
    private fun startWith(shelf: File) {
        ScreenDriver.layoutEachStep = true
        ScreenDriver.stopInfiniteAnimations()
        val tree = FolderDocumentsProvider.serve(shelf)
        // The key store is installed before the activity is built; run makes the set-up controller
        // the result.
        controller = run { TestAndroidKeyStore.install(); Robolectric.buildActivity(MainActivity::class.java).setup() }
        // Each settle waits up to the given milliseconds for its condition; assertTrue fails the
        // test if the condition is never met.
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(StartApp.AGREE) })
        ScreenDriver.click(StartApp.AGREE)
        assertTrue(ScreenDriver.settle(15000) { ScreenDriver.shows(s(R.string.local_library)) })
        ScreenDriver.click(s(R.string.local_library))
        assertTrue(ScreenDriver.settle(5000) { ScreenDriver.shows(s(R.string.permission_empty_button)) })
        ScreenDriver.click(s(R.string.permission_empty_button))
        ScreenDriver.answerFolderPicker(controller.get(), tree)
        ScreenDriver.settle(500)
        // Lists the picked tree directly, apart from the app, to get FileObjects for open and the
        // sibling lists.
        val provider = LocalFileProvider(app, DocumentFile.fromTreeUri(app, tree)!!)
        // Flattens one level: a directory gives its children followed by itself, and a file gives
        // itself, so pics yields 1.png, 2.png, 3.png and then pics.
        files = provider.listShares().flatMap { if (it.type == FileType.Directory) provider.listFiles(it) + it else listOf(it) }
    }

    /**
     * Looked up on every use from the current activity, so it always follows the controller's
     * activity.
     */
    private val appViewModel get() = ViewModelProvider(controller.get())[AppViewModel::class.java]

    /**
     * The message is built only on failure and is shown with every text on screen.
     */
    private fun await(what: () -> String, done: () -> Boolean) {
        if (!ScreenDriver.settle(20000, done)) throw AssertionError("${what()}; on screen: ${ScreenDriver.texts()}")
    }

    private val reader get() = ViewModelProvider(controller.get())[ReaderViewModel::class.java]

    /** Opens [name] the way the library does: the app's route to the reader with the file and its folder's list. */
    private fun open(name: String) {
        // Throws if the name is absent or appears more than once in the flattened list.
        val file = files.single { it.name == name }
        // Set once the library has been shown; the !! fails fast if it is not.
        val home = appViewModel.appHomeState!!
        // An image opens with the home state alone, while other files also pass the whole flat
        // list and the texts for the continue sheet.
        if (file.type == FileType.ImageFile) appViewModel.startReadingImage(file, home)
        else appViewModel.startReadingArchive(file, files, s(R.string.reading_continue_title), s(R.string.reading_continue_message), home)
        await({ "$name opened" }) { ScreenDriver.shows(s(R.string.operation_preview)) }
        // A new user's first book shows the tap zones until they are confirmed.
        if (ScreenDriver.shows(s(R.string.reader_view_choose_hint1))) {
            ScreenDriver.click(s(R.string.reader_view_choose_button))
            await({ "tap zones confirmed" }) { !ScreenDriver.shows(s(R.string.reader_view_choose_hint1)) }
        }
    }

    /** Waits for [count] pages shown and the saved reading position at [page] (from 1). */
    private fun awaitPage(page: Int, count: Int) =
        await({ "page $page of $count, was ${reader.book?.readingIndex?.plus(1)} of ${reader.imagePages.value.size}" }) {
            // readingIndex counts from 0 and page from 1; with no book yet, the index counts as 0,
            // which is page 1.
            reader.state.value is ReaderViewState.Success && reader.imagePages.value.size == count && (reader.book?.readingIndex ?: 0) + 1 == page
        }

    /** The red of the colour drawn at the middle of the screen. */
    private fun shownRed() = File(tmp.root, "screen.png").also(ScreenDriver::capture).let { png ->
        BitmapFactory.decodeFile(png.path).run { Color.red(getPixel(width / 2, height / 2)) }
    }

    private fun close() {
        ScreenDriver.click(s(R.string.operation_close))
        assertTrue(ScreenDriver.settle(5000) { !ScreenDriver.shows(s(R.string.operation_preview)) })
    }

    /**
     * Puts the lifecycle-aware recomposer factory back, so later tests start from it.
     */
    @After fun restoreRecomposer() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    @Test
    fun readsEachFormatTurnsPagesAndContinues() {
        val shelf = tmp.newFolder("shelf")
        // Widths are 10 to 14, and each page is one flat colour, so each has its own red.
        val comic = ReaderTestBooks.pages("1.png", "2.png", "3.png", "4.png", "5.png")
        ReaderTestBooks.zip(File(shelf, "comic.zip"), comic)
        ReaderTestBooks.sevenZip(File(shelf, "seven.7z"), comic.take(3))
        ReaderTestBooks.rar4(File(shelf, "old.rar"), comic.take(2))
        // Four pages in points: portrait, landscape, square and small.
        ReaderTestBooks.pdf(File(shelf, "paper.pdf"), 200f to 300f, 300f to 200f, 200f to 200f, 100f to 100f)
        File(shelf, "pics").mkdir()
        comic.take(3).forEach { (name, data) -> File(shelf, "pics/$name").writeBytes(data) }
        // Twelve pages, p01.png to p12.png.
        ReaderTestBooks.zip(File(shelf, "long.zip"), ReaderTestBooks.pages(*Array(12) { "p%02d.png".format(it + 1) }))
        ReaderTestBooks.passwordZip(File(shelf, "locked.zip"), comic.take(3), "secret")
        startWith(shelf)
        val activity = controller.get()

        // The first book, a folder of images: opening one image pages through the folder from it.
        open("2.png")
        // Opening 2.png should list the folder's three images with the start index at 1, the
        // tapped image.
        await({ "folder pages ${reader.imagePages.value.map { it.fileName }}" }) {
            reader.imagePages.value.map { it.fileName } == listOf("1.png", "2.png", "3.png") && reader.startPageIndex.value == 1
        }
        // The tapped image is the page shown, and a tap turns to the next.
        for (page in 2..3) {
            // Each page is one colour, so pixel (0, 0) of the source gives the expected centre
            // colour; for page 2 (width 11), red is 40 * 11 % 255 = 185.
            val red = comic[page - 1].second.let { Color.red(BitmapFactory.decodeByteArray(it, 0, it.size).getPixel(0, 0)) }
            // A difference under 8 allows for the scaling and colour conversion of drawing.
            await({ "$page.png shown, red ${shownRed()} not $red" }) { abs(shownRed() - red) < 8 }
            // The preview button shows the strip whose counter reads page/3; the second click
            // hides it again.
            ScreenDriver.click(s(R.string.operation_preview))
            await({ "counter at $page/3" }) { "$page/3" in ScreenDriver.texts() }
            ScreenDriver.click(s(R.string.operation_preview))
            // After page 2 is checked, a tap on the right turns to page 3 for the next turn of the
            // loop.
            if (page == 2) ScreenDriver.tapAt(0.85f, 0.5f)
        }
        close()

        open("comic.zip")
        awaitPage(1, 5)
        // The screen is kept on while reading.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The right third of the page turns forward, the left third back.
        ScreenDriver.tapAt(0.85f, 0.5f)
        awaitPage(2, 5)
        ScreenDriver.tapAt(0.85f, 0.5f)
        awaitPage(3, 5)
        ScreenDriver.tapAt(0.15f, 0.5f)
        awaitPage(2, 5)
        // Orientation turns the screen; leaving restores it and lets the screen sleep.
        val before = activity.requestedOrientation
        ScreenDriver.click(s(R.string.operation_orientation))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The brightness slider sets the window's brightness; leaving gives it back to the system.
        ScreenDriver.click(s(R.string.operation_brightness))
        ScreenDriver.settle(300)
        // A brightness override shows as a value of 0 or more; BRIGHTNESS_OVERRIDE_NONE is
        // negative.
        ScreenDriver.slide(128f)
        await({ "brightness set" }) { activity.window.attributes.screenBrightness >= 0f }
        // The library attaches the stored book to its file.
        files.single { it.name == "comic.zip" }.book = reader.book
        close()
        assertEquals(before, activity.requestedOrientation)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)

        // Coming back continues at the saved page.
        val sheet = files.single { it.name == "comic.zip" }
        // Reopens with the updated FileObject, which should bring up the continue sheet instead of
        // the reader.
        appViewModel.startReadingArchive(sheet, files, s(R.string.reading_continue_title), s(R.string.reading_continue_message), appViewModel.appHomeState!!)
        await({ "continue asked" }) { ScreenDriver.shows(s(R.string.reading_continue_title)) }
        // The sheet names the book and the page it was left at.
        assertTrue(ScreenDriver.texts().toString(), ScreenDriver.texts().any { "comic" in it && "2" in it && "5" in it })
        ScreenDriver.click("继续阅读")
        await({ "comic.zip continued" }) { ScreenDriver.shows(s(R.string.operation_preview)) }
        awaitPage(2, 5)
        ScreenDriver.tapAt(0.85f, 0.5f)
        awaitPage(3, 5)
        close()

        // Each format opens at page 1, and one forward tap reaches page 2.
        for ((name, count) in listOf("seven.7z" to 3, "old.rar" to 2, "paper.pdf" to 4)) {
            open(name)
            awaitPage(1, count)
            ScreenDriver.tapAt(0.85f, 0.5f)
            awaitPage(2, count)
            close()
        }

        // The preview slider opens at the page being read; where it is let go, the reader turns to.
        ScreenDriver.click("long.zip")
        await({ "long.zip opened" }) { ScreenDriver.shows(s(R.string.operation_preview)) }
        awaitPage(1, 12)
        ScreenDriver.click(s(R.string.operation_preview))
        await({ "preview strip at page 1" }) { "1/12" in ScreenDriver.texts() }
        // The slider counts from 0, so page 1 is value 0.
        assertEquals(0f, ScreenDriver.sliderValue())
        for (page in listOf(8, 12)) {
            // Slider values 7 and 11 are pages 8 and 12.
            ScreenDriver.slide(page - 1f)
            awaitPage(page, 12)
            await({ "slider at page $page, was ${ScreenDriver.sliderValue() + 1}" }) {
                "$page/12" in ScreenDriver.texts() && ScreenDriver.sliderValue() == page - 1f
            }
        }
        // Hides the preview strip before the reading-mode panel is opened.
        ScreenDriver.click(s(R.string.operation_preview))

        // The reading-mode panel switches the pages to one scrolled column.
        ScreenDriver.click(s(R.string.operation_reading_mode))
        await({ "reading-mode panel" }) { ScreenDriver.shows(s(R.string.setting_reading_mode_webtoon)) }
        ScreenDriver.click(s(R.string.setting_reading_mode_webtoon))
        await({ "webtoon mode" }) { appViewModel.readingSettings.value.mode == ReadingMode.Webtoon }
        ScreenDriver.click(s(R.string.operation_reading_mode))
        await({ "panel closed" }) { !ScreenDriver.shows(s(R.string.setting_reading_mode_webtoon)) }
        // In the column the tap zones still turn a page forward.
        val at = reader.book!!.readingIndex
        ScreenDriver.tapAt(0.85f, 0.5f)
        awaitPage(at + 2, 12)
        close()

        // A password zip: the library asks; a wrong password is refused, the right one opens it.
        ScreenDriver.click("locked.zip")
        await({ "password asked" }) { ScreenDriver.shows(s(R.string.archive_password_dialog_message)) }
        ScreenDriver.type("", "wrong")
        ScreenDriver.click(s(R.string.archive_password_confirm))
        // The dialog stays open and shows the error text.
        await({ "wrong password refused" }) { ScreenDriver.shows(s(R.string.archive_password_error_incorrect_or_unsupported)) }
        ScreenDriver.type("wrong", "secret")
        ScreenDriver.click(s(R.string.archive_password_confirm))
        await({ "locked.zip opened" }) { ScreenDriver.shows(s(R.string.operation_preview)) }
        awaitPage(1, 3)

        // Paged and right to left, the left side turns forward; past the last page it opens the next book.
        ScreenDriver.click(s(R.string.operation_reading_mode))
        await({ "reading-mode panel" }) { ScreenDriver.shows(s(R.string.setting_reading_direction_Left)) }
        // Webtoon mode, chosen for long.zip, is still set, so it is switched back to normal first.
        ScreenDriver.click(s(R.string.setting_reading_mode_normal))
        ScreenDriver.settle(300)
        ScreenDriver.click(s(R.string.setting_reading_direction_Left))
        await({ "right to left" }) { appViewModel.readingSettings.value.direction == ReadingDirection.RightToLeft }
        ScreenDriver.click(s(R.string.operation_reading_mode))
        await({ "panel closed" }) { !ScreenDriver.shows(s(R.string.setting_reading_direction_Left)) }
        // With right-to-left paging, the left third moves forward: page 1 to 2, then 2 to 3.
        for (page in 2..3) {
            ScreenDriver.tapAt(0.15f, 0.5f)
            awaitPage(page, 3)
        }
        // A forward tap on page 3 of 3 goes past the end; the test expects long.zip to open as the
        // next book.
        ScreenDriver.tapAt(0.15f, 0.5f)
        await({ "the next book opened, not ${appViewModel.openingFile?.name}" }) { appViewModel.openingFile?.name == "long.zip" }
        close()
    }
}
