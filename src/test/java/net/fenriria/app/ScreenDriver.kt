package net.fenriria.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Reads and drives what the app's windows show, from the semantics of their Compose roots. */
object ScreenDriver {
    /** Lays every window out on each settle step (a window whose flags changed, such as the reader's, may not redraw here). */
    var layoutEachStep = false

    /** Runs frames on the clock, a frame each 16 ms as on a device (else an endless animation never lets the clock go on). */
    var framesOnClock = false

    /**
     * Call before starting an activity: its infinite animations (a popup's frame-by-frame position
     * check, a spinning progress indicator) stop as under a Compose test rule. Else each frame asks
     * for the next, a frame moves Robolectric's clock on by itself, and [settle] never returns.
     */
    @OptIn(InternalComposeUiApi::class)
    fun stopInfiniteAnimations() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
                throw CancellationException("no infinite animations in tests")
        })
    }

    /** Runs the main looper, letting worker threads go on, until [done] or [timeoutMs] of real time. */
    fun settle(timeoutMs: Long = 1500, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        if (framesOnClock) ShadowChoreographer.setPaused(true)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layout()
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

    /** Clicks the clickable element whose (merged) text contains [text], waiting while it is disabled, as a finger would. */
    fun click(text: String) {
        fun target() = nodes().lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in n.config &&
                textsOf(n).any { it.contains(text) }
        }
        val node = target() ?: run { settle(20_000) { target() != null }; target() }
            ?: error("Nothing clickable shows \"$text\"; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Nothing draws here: lays out what waits for a draw (lazy lists compose their items then). */
    private fun layout() = roots().flatMap(::composeRoots).filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }

    /** Clicks the clickable element described as [description], inside the clickable element showing [inside] if given. */
    fun clickDescribed(description: String, inside: String? = null) {
        fun described(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(description) }
        fun under(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + under(it) }
        val scope = if (inside == null) nodes() else nodes().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { it.contains(inside) }
        }.flatMap(::under)
        val node = scope.lastOrNull(::described) ?: error("Nothing clickable is described \"$description\"; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Types [text] into the text field whose label, placeholder or content is [field] (one that is
     * exactly [field] first, else one that contains it; "" for the last field shown).
     */
    fun type(field: String, text: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = (if (field.isEmpty()) fields.lastOrNull() else fields.lastOrNull { n -> textsOf(n).any { it == field } }
            ?: fields.lastOrNull { n -> textsOf(n).any { it.contains(field) } })
            ?: error("No text field shows \"$field\"; on screen: ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Long-presses the element whose (merged) text contains [text]. */
    fun longClick(text: String) {
        val node = nodes().lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnLongClick) != null && textsOf(n).any { it.contains(text) }
        } ?: error("Nothing long-clickable shows \"$text\"; on screen: ${texts()}")
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /** Whether the element whose (merged) text is [text] is shown as selected. */
    fun selected(text: String): Boolean = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Selected) == true && textsOf(n).any { it == text }
    }

    /** A finger's tap at ([fx], [fy]), fractions of the width and height of the first (activity) window. */
    fun tapAt(fx: Float, fy: Float) {
        val view = roots().first()
        val x = view.width * fx
        val y = view.height * fy
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Ticks the first unticked checkbox. */
    fun tick() {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
            ?: error("No unticked checkbox; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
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

    /** The last slider shown, with the window view that holds it. */
    private fun slider(): Pair<View, SemanticsNode> = roots().flatMap { root ->
        composeRoots(root).flatMap { r ->
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) {
                all += n
                n.children.forEach(::walk)
            }
            walk(r.semanticsOwner.rootSemanticsNode)
            all.filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }.map { root to it }
        }
    }.lastOrNull() ?: error("No slider; on screen: ${texts()}")

    /** The value the last slider shown is at. */
    fun sliderValue(): Float = slider().second.config[SemanticsProperties.ProgressBarRangeInfo].current

    /** A finger's tap on the last slider shown, where its track holds [value] (the thumb's radius, [inset] dp, kept at each end). */
    fun slide(value: Float, inset: Float = 10f) {
        val (view, node) = slider()
        val range = node.config[SemanticsProperties.ProgressBarRangeInfo].range
        val bounds = node.boundsInWindow
        val pad = inset * view.resources.displayMetrics.density
        val x = bounds.left + pad + (bounds.width - 2 * pad) * (value - range.start) / (range.endInclusive - range.start)
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        settle(200)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Answers the system folder picker that [activity] started, as a device would: the picked [tree] with its grants. Returns the picker's intent. */
    fun answerFolderPicker(activity: Activity, tree: Uri): Intent {
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree).addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        return pick.intent
    }
}
