package net.fenriria.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Reads and drives what the app's windows show, from the semantics of their Compose roots. */
object ScreenDriver {
    /** Lays Compose out after each step, with frames on the clock; needed once a screen is reached by navigation. */
    var layoutEachStep = false


    /** Runs the main looper, letting worker threads go on, until [done] or [timeoutMs] of real time. */
    fun settle(timeoutMs: Long = 1500, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        // A frame each 16 ms of the clock, as on a device (else an endless animation never lets the clock go on).
        if (layoutEachStep) ShadowChoreographer.setPaused(true)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Compose lays out again on draw, which doesn't happen here: lay the roots out as a frame would.
            if (layoutEachStep) roots().flatMap { composeRoots(it) }.forEach { runCatching { it.measureAndLayoutForTest() } }
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    private fun roots(): List<View> = WindowInspector.getGlobalWindowViews().filter { it.isShown }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { composeRoots(it) }.flatMap { root ->
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            all += n
            n.children.forEach(::walk)
        }
        walk(root.semanticsOwner.rootSemanticsNode)
        all
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts on screen, window by window (the topmost window last). */
    fun texts(): List<String> = roots().flatMap { root ->
        composeRoots(root).flatMap { r ->
            val out = mutableListOf<String>()
            fun walk(n: SemanticsNode) {
                out += textsOf(n)
                n.children.forEach(::walk)
            }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
            out
        } + viewTexts(root)
    }.filter { it.isNotBlank() }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** Clicks the clickable element whose (merged) text contains [text]. */
    fun click(text: String) {
        val node = nodes().lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { it.contains(text) }
        } ?: error("Nothing clickable shows \"$text\"; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    /** Clicks the clickable element with content description [description], inside the one showing [within] if given. */
    fun clickDescribed(description: String, within: String? = null) {
        fun below(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + below(it) }
        val scope = if (within == null) nodes() else nodes().filter { n -> clickable(n) && textsOf(n).any { it.contains(within) } }.flatMap(::below)
        val node = scope.lastOrNull { n ->
            clickable(n) && n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(description) }
        } ?: error("Nothing clickable is described \"$description\" in \"$within\"; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Replaces the text of the text field showing [shown] (its text, label or placeholder) with [value]. */
    fun type(shown: String, value: String) {
        val node = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && textsOf(n).any { it.contains(shown) } }
            ?: error("No text field shows \"$shown\"; on screen: ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /**
     * One window's pixels: through Robolectric's hardware renderer (the glass effects use runtime
     * shaders, which a software canvas can't draw), else a software draw.
     */
    private fun render(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val hardware = runCatching {
            Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot")
                .getDeclaredMethod("takeScreenshot", View::class.java, Bitmap::class.java)
                .apply { isAccessible = true }
                .invoke(null, view, bitmap)
        }
        if (hardware.isFailure) view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Draws every window (dialogs centred over the activity, behind a dim) into one PNG. */
    fun capture(file: File) {
        val views = roots()
        val base = render(views.first())
        val canvas = Canvas(base)
        for (view in views.drop(1)) {
            canvas.drawColor(0x66000000)
            canvas.drawBitmap(render(view), (base.width - view.width) / 2f, (base.height - view.height) / 2f, null)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { base.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
