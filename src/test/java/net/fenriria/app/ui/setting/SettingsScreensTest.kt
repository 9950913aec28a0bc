/*
 * Hosts the About and web view screens in a NavHost inside a plain activity. Checks that the
 * version row shows, and that clicking the website row sets the view model's URL and loads it in
 * the single WebView. The rule chain runs in order: it registers the activity with the package
 * manager, creates the temp folder, then lets the compose rule launch the activity. The view model
 * is built from an in-memory database, a settings file and directories in the temp folder. Two
 * tests draw a BubbleEmitterView into a bitmap under native graphics and inspect its pixels.
 */
package net.fenriria.app.ui.setting

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.transfer.TransferCoordinator
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.navigation.rememberAppHomeState
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.widget.BubbleEmitterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings screens on a view model built from the app's own store, database and directories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    val compose = createAndroidComposeRule<ComponentActivity>()
    val tmp = TemporaryFolder()

    // The screens are hosted in a plain activity, which the app's manifest doesn't declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
                .addActivityIfNotPresent(ComponentName(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java))
        }
    }).around(tmp).around(compose)

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Needs no temp folder, so it is built with the instance and closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Lazy because tmp.root throws until the temp folder's rule has created it.
     */
    private val store by lazy { PersistentSettingStore(PreferenceDataStoreFactory.create { File(tmp.root, "settings.preferences_pb") }) }

    @After
    fun close() {
        db.close()
    }

    /**
     * mkdirs makes sure the directory exists before AppViewModel receives it; calling it again for
     * the same name does no harm.
     */
    private fun dir(name: String) = File(tmp.root, name).apply { mkdirs() }

    private fun viewModel() = AppViewModel(
        db, store, dir("books"), dir("covers"), dir("glide"), dir("home"), TransferCoordinator(app, store), app
    )

    @Test
    fun aboutShowsTheVersionAndOpensTheWebsiteInTheWebView() {
        val vm = viewModel()
        compose.setContent {
            FenriRiaTheme(darkTheme = false) {
                val state = rememberAppHomeState()
                // Only the two routes the test visits are registered, starting at About.
                NavHost(state.navController, startDestination = Screen.AboutScreen.route) {
                    composable(Screen.AboutScreen.route) { AboutScreen(vm, state) }
                    composable(Screen.WebViewScreen.route) { WebViewScreen(vm, state) }
                }
            }
        }
        compose.onNodeWithText("Version", substring = true).assertExists()
        // The row may lie below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText(app.getString(R.string.about_row_website)).performScrollTo().performClick()
        compose.waitForIdle()
        val site = app.getString(R.string.about_contact_website_url)
        // The click has stored the site's URL on the view model; the web view screen then loads
        // that URL.
        assertEquals(site, vm.url)
        // Collects WebViews at any depth under the decor view; single() below requires exactly
        // one.
        fun webViews(v: android.view.View): List<android.webkit.WebView> = when (v) {
            is android.webkit.WebView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(site, shadowOf(webViews(compose.activity.window.decorView).single()).lastLoadedUrl)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutBubblesAreDrawnAtTheirFadingAlpha() {
        val bitmap = drawnBubble(300, 40)
        // Keeps pixels whose red is 255 and green is 0, meaning the bubble's colour at any alpha.
        // If nothing was drawn, maxOf below throws on the empty list.
        val red = (0 until 300 * 600).map { bitmap.getPixel(it % 300, it / 300) }.filter { android.graphics.Color.red(it) == 255 && android.graphics.Color.green(it) == 0 }
        // The fade runs from 100 down to 0, so even a fresh bubble is see-through.
        assertTrue(red.maxOf { android.graphics.Color.alpha(it) } < 255)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aboutBubbleWiderThanHalfTheViewIsDrawnInItsMiddle() {
        // The About screen's largest bubble (strength 179) in a view 160 px wide.
        val bitmap = drawnBubble(160, 179)
        // Pixel (80, 0) is the top centre of the 160 px view. Or-ing in an opaque alpha compares
        // only the colour, so a see-through red pixel still matches.
        assertEquals(android.graphics.Color.RED, bitmap.getPixel(80, 0) or 0xFF000000.toInt())
    }

    /** A red bubble of the given strength, emitted and drawn in a view of the given width. */
    private fun drawnBubble(width: Int, strength: Int): android.graphics.Bitmap {
        // The view is never attached to a window, so it is laid out by hand to width × 600 px,
        // with its emission delay set to zero.
        val view = BubbleEmitterView(app).apply { setEmissionDelay(0); layout(0, 0, width, 600) }
        view.emitBubble(strength, android.graphics.Color.RED)
        // Idles the main looper so work posted by the emission runs before the draw.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val bitmap = android.graphics.Bitmap.createBitmap(width, 600, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }
}
