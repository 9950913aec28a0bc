/*
 * Builds a segmented control from several composable functions, each of which casts the composer
 * it is given from k1.k to k1.h0_2. SegmentedControl keeps one DragBounds across calls and copies
 * the segment count, the selected index and a callback into it on each pass. It then emits a
 * layout node driven by SegmentGroupPolicy and calls segmentHighlight, drawSegmentIndicators and
 * segmentContent, which all read that same DragBounds. Each composable ends by registering,
 * through u(), a lambda that calls it again with the same arguments and changed or 1.
 * findEnabledSegment is a suspending pointer loop that reports a release inside given bounds.
 */
package app.ui.compose2

import app.ui.i9_2
import app.ui.t2_2
import app.insets.h2_2
import painters.SegmentDividerPainter

/**
 * Design tokens for the segmented control.
 */
object SegmentedControlDefaults {
    val MinSegmentWeight = 1f
    val SegmentPadding = 2f
    val TrackColor = h2.v_2.b(h2.v_2.d, 0.5f)
    val SegmentCornerRadius = 5f
    /**
     * The same n0.d_2(50) corner object is passed to all four corner slots, so every corner of the
     * shape matches.
     */
    val SegmentShape: n0.e_2 = n0.d_2(50).let { corner -> n0.e_2(corner, corner, corner, corner) }
}

/**
 * Draws the dividers between segments, fading out the ones next to the selected segment.
 */
fun drawSegmentIndicators(dragBounds: DragBounds, composer: k1.k, changed: Int) {
    // Any composer that is not a k1.h0_2 makes this cast throw ClassCastException; the same cast
    // opens every composable here.
    val composerImpl = composer as k1.h0_2
    composerImpl.f0(-418575286)
    if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
        composerImpl.d0(1476080438)
        // Create animated states for each segment
        val dividerAlphas = (0 until dragBounds.segmentCount).map { index ->
            val targetAlpha = if (index == dragBounds.selectedIndex || index - 1 == dragBounds.selectedIndex) 0f else 1f
            w.e_2.b(targetAlpha, null, composerImpl, 0, 30)
        }
        composerImpl.q(false)
        val dividerColor = (composerImpl.k(a1.a1_2.a) as a1.z0_2).h()
        val canvasModifier = h2_2.c
        // The non-short-circuit or makes both i and f run on every pass, whatever the first one
        // returns.
        val drawChanged = composerImpl.i(dividerAlphas) or composerImpl.f(dividerColor)
        var onDraw = composerImpl.R()
        // The painter stored through o0 is reused. A new one is built only when the alphas or the
        // colour check reports true, or when R returns the k1.j.a marker.
        if (drawChanged || onDraw == k1.j.a) {
            onDraw = SegmentDividerPainter(dragBounds, dividerAlphas, dividerColor, 3)
            composerImpl.o0(onDraw)
        }
        y.n_2.b(canvasModifier, onDraw as SegmentDividerPainter, composerImpl, 6)
    } else {
        composerImpl.X()
    }
    // The lambda passes changed or 1 and the same dragBounds. Nothing is registered when u()
    // returns null.
    composerImpl.u()?.d = { restartComposer: k1.k, _: Int ->
        drawSegmentIndicators(dragBounds, restartComposer, changed or 1)
    }
}

/**
 * Utility for creating properly sized text in segments
 */
fun segmentText(
    text: String,
    modifier: a2.p_2?,
    fontSize: Long,
    composer: k1.k,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as k1.h0_2
    composerImpl.f0(1568580239)
    val textDirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    var dirty = textDirty or 0x30
    val fontSizeDefault = defaults and 4
    if (fontSizeDefault != 0) {
        // When bit 4 of defaults is set, the fontSize argument is not checked at all; its dirty
        // bits are forced instead.
        dirty = textDirty or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(fontSize)) 256 else 128)
    }
    var size = fontSize
    val usedModifier: a2.p_2?
    if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
        if (fontSizeDefault != 0) {
            // This overrides whatever fontSize the caller passed whenever bit 4 of defaults is
            // set.
            size = vh.c_2.t(14)
        }
        val textChanged = (dirty and 0x7e) or ((dirty shl 3) and 0x1c00)
        val emptyModifier = a2.m_2.a
        i9_2.b(
            text, emptyModifier, 0L, size, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            composerImpl, textChanged, 3120, 120820
        )
        usedModifier = emptyModifier
    } else {
        composerImpl.X()
        usedModifier = modifier
    }
    // size may already hold the default value here. Because defaults is passed unchanged, the
    // default is applied again on the rerun anyway.
    composerImpl.u()?.d = { restartComposer: k1.k, _: Int ->
        segmentText(text, usedModifier, size, restartComposer, changed or 1, defaults)
    }
}

/**
 * A segmented control for switching between options with an animated selection indicator.
 */
fun SegmentedControl(
    segments: List<Any>,
    selectedSegment: Any,
    onSegmentSelected: (Int, Any) -> Unit,
    modifier: a2.p_2?,
    enabled: Boolean,
    content: u1.d_2?,
    composer: k1.k,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as k1.h0_2
    composerImpl.f0(-194465900)
    var dirty = (if (composerImpl.i(segments)) 4 else 2) or changed or
        (if (composerImpl.g(selectedSegment)) 32 else 16) or
        (if (composerImpl.i(onSegmentSelected)) 256 else 128)
    val modifierDefault = defaults and 8
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    val fullDirty = if (enabledDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
    }
    var isEnabled = enabled
    if (composerImpl.U(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        val emptyModifier: a2.p_2 = a2.m_2.a
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        var rememberedBounds = composerImpl.R()
        val empty = k1.j.a
        // R yields the stored DragBounds on later passes; only when it returns the k1.j.a marker
        // is a new one created and stored through o0. The fields below are therefore rewritten on
        // the same object every pass.
        if (rememberedBounds == empty) {
            rememberedBounds = DragBounds()
            composerImpl.o0(rememberedBounds)
        }
        val dragBounds = rememberedBounds as DragBounds

        // Update control state when parameters change
        dragBounds.segmentCount = segments.size
        // indexOf compares with equals and returns the first match, so for duplicate segments the
        // earliest wins. A selectedSegment not in the list gives -1.
        dragBounds.selectedIndex = segments.indexOf(selectedSegment)
        val callbackChanged = ((fullDirty and 0x380) == 256) or composerImpl.i(segments)
        var rememberedCallback = composerImpl.R()
        if (callbackChanged || rememberedCallback == empty) {
            // The lambda captures this call's segments and onSegmentSelected, so a stored lambda
            // keeps the older values until it is rebuilt here. An index outside segments throws
            // IndexOutOfBoundsException.
            rememberedCallback = { index: Int -> onSegmentSelected(index, segments[index]) }
            composerImpl.o0(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        dragBounds.onSegmentSelected = rememberedCallback as (Int) -> Unit

        val indicatorOffset = w.e_2.b(dragBounds.selectedIndex.toFloat(), null, composerImpl, 0, 30)
        // A disabled control gets 0.38f instead of 1.0f in e2.h_2.a. The gesture modifier from
        // dragBounds is chained only when enabled.
        val controlModifier = e0.c_2.A(
            y.n_2.f(
                e2.h_2.a(h2_2.d(currentModifier, 1.0f), if (!isEnabled) 0.38f else 1.0f)
                    .e(if (isEnabled) dragBounds.gestureModifier else emptyModifier),
                SegmentedControlDefaults.TrackColor,
                SegmentedControlDefaults.SegmentShape
            ),
            SegmentedControlDefaults.SegmentPadding
        )

        // Custom layout policy for the segment group
        val policyChanged = composerImpl.i(segments) or composerImpl.g(indicatorOffset)
        var rememberedPolicy = composerImpl.R()
        // The policy captures indicatorOffset, so it is rebuilt whenever the segments or that
        // value is reported changed.
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = SegmentGroupPolicy(dragBounds, segments, indicatorOffset)
            composerImpl.o0(rememberedPolicy)
        }
        val segmentGroupLayout = rememberedPolicy as y2.o0_2

        // Emit the layout node for the segment group
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = a2.a_2.c(controlModifier, composerImpl)
        val nodeFactory = a3.h_2.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        k1.q.I(a3.h_2.f, segmentGroupLayout, composerImpl)
        k1.q.I(a3.h_2.e, localMap, composerImpl)
        k1.q.I(a3.h_2.g, compositeKeyHash, composerImpl)
        k1.q.E(composerImpl, a3.h_2.h)
        k1.q.I(a3.h_2.d, materializedModifier, composerImpl)

        segmentHighlight(dragBounds, composerImpl, 6)

        drawSegmentIndicators(dragBounds, composerImpl, 6)

        segmentContent(
            dragBounds,
            segments,
            isEnabled,
            content,
            composerImpl,
            ((fullDirty shr 6) and 0x380) or ((fullDirty shl 3) and 0x70) or 6 or 0xc00
        )
        composerImpl.q(true)
    } else {
        composerImpl.X()
    }
    composerImpl.u()?.d = { restartComposer: k1.k, _: Int ->
        SegmentedControl(
            segments, selectedSegment, onSegmentSelected, currentModifier, isEnabled, content,
            restartComposer, changed or 1, defaults
        )
    }
}

/**
 * Renders the segment labels with a bold text style.
 */
fun segmentContent(
    dragBounds: DragBounds,
    segments: List<Any>,
    enabled: Boolean,
    content: u1.d_2?,
    composer: k1.k,
    changed: Int
) {
    val composerImpl = composer as k1.h0_2
    composerImpl.f0(1897191478)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(dragBounds)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(segments)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 2048 else 1024)
    }
    if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
        // The labels come from t2_2, built from segments, dragBounds, enabled and content and
        // wrapped by u1.e_2.e.
        k1.q.a(
            i9_2.a.a(l3.m0_2(0L, 0L, p3.k.e, 0L, 0, 0L, 16777211)),
            u1.e_2.e(1623931766, t2_2(segments, dragBounds, enabled, content), composerImpl),
            composerImpl,
            56
        )
    } else {
        composerImpl.X()
    }
    composerImpl.u()?.d = { restartComposer: k1.k, _: Int ->
        segmentContent(dragBounds, segments, enabled, content, restartComposer, changed or 1)
    }
}

/**
 * Draws the highlight behind the selected segment.
 */
fun segmentHighlight(dragBounds: DragBounds, composer: k1.k, changed: Int) {
    val composerImpl = composer as k1.h0_2
    composerImpl.f0(377234826)
    if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
        // After a gesture ends, pressedIndex is -1. If selectedSegment is not in the list,
        // selectedIndex is -1 too, and this is true while nothing is pressed.
        val pressedOnSelected = dragBounds.pressedIndex == dragBounds.selectedIndex
        val selectedIndex = dragBounds.selectedIndex
        val highlightFactory = SegmentHighlightFactory(pressedOnSelected, dragBounds, selectedIndex)
        val highlightModifier = a2.a_2.a(a2.m_2.a, highlightFactory)
        val shape = SegmentedControlDefaults.SegmentShape
        // The same shape is given to both e2.h_2.h and y.n_2.f.
        e0.q.a(
            y.n_2.f(
                e2.h_2.h(highlightModifier, 4f, shape, false, 28),
                (composerImpl.k(a1.a1_2.a) as a1.z0_2).h(),
                shape
            ),
            composerImpl,
            0
        )
    } else {
        composerImpl.X()
    }
    composerImpl.u()?.d = { restartComposer: k1.k, _: Int ->
        segmentHighlight(dragBounds, restartComposer, changed or 1)
    }
}

/**
 * Waits until all pointers are released inside [bounds] and returns the first change,
 * or returns null once a pointer is consumed or leaves [bounds].
 */
suspend fun u2.i0_2.findEnabledSegment(bounds: g2.c_2): u2.u_2? {
    var event = c(u2.m_2.Main)
    while (true) {
        val changes = event.a
        // The first change is returned only once u2.t_2.c holds for every change in the Main
        // event.
        if (changes.all { u2.t_2.c(it) }) {
            return changes[0]
        }
        val cancelled = changes.any { change ->
            // Lazily attach the tracker that holds the consumption state of the change
            if (change.r == null) {
                val tracker = t8.c_2()
                tracker.a = change
                change.r = tracker
            }
            val tracked = change.r!!.a as u2.u_2
            val parent = tracked.q
            // A change counts as consumed through its parent's o when q is set, otherwise through
            // its own o.
            val consumed = if (parent != null) parent.o else tracked.o
            consumed || !bounds.a(change.c)
        }
        if (cancelled) {
            break
        }
        // Even when nothing is cancelled on the Main event, a Final-pass event is read next. Any
        // change there for which b() is true stops the loop with null.
        val finalEvent = c(u2.m_2.Final)
        if (finalEvent.a.any { it.b() }) {
            break
        }
        event = c(u2.m_2.Main)
    }
    return null
}
