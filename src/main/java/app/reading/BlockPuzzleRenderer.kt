/*
 * Builds three kinds of UI callback from one function class, chosen by the constructor used:
 * filling a lazy list of entries, measuring and drawing a chart onto a canvas, or setting up the
 * block captcha host view. Each constructor sets kind and stores its arguments in the shared slots
 * first through ninth plus scope. invoke then reads those slots back with casts that match that
 * kind. The chart branch runs in a fixed order: reset, measure, compute insets, place and link the
 * axes, apply zoom and scroll, then draw through a cached bitmap layer.
 */
package app.reading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import captcha.BlockCaptchaHostView
import captcha.DragEndListener
import entries.EntryActions
import java.util.Objects
import k1.f1_2
import k1.o2_2
import k1.y0_2
import kotlin.math.ceil
import kotlin.math.roundToInt
import lambdas.ChartScrollTask
import lambdas.EntryKeySelector
import navigation.NavigationHandler
import net.fenriria.app.auth.hub.BlockPuzzlePayload
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import routing.RouteState
import routing.Router
import screens.ScreenModel
import settings.SettingsStore
import state.StateHolder
import util.Unreachable

/**
 * Holds the captured values of one of three lambdas; [kind] selects which one [invoke] runs:
 * 0 fills a lazy list, 1 draws a chart on a canvas, 2 updates the block captcha host view.
 */
class BlockPuzzleRenderer : (Any?) -> Any? {
    /**
     * Fixed by the constructor (0, 1 or 2); invoke's when switches on it. Any value other than 0
     * or 1 falls into the captcha branch.
     */
    val kind: Int
    /**
     * The generic slots first through ninth hold different things for each kind. Each
     * constructor's assignments must stay in step with the casts in the matching invoke branch, or
     * a ClassCastException is thrown when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val scope: uj.y_2
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?
    val ninth: Any?

    constructor(
        background: Bitmap,
        piece: Bitmap,
        payload: BlockPuzzlePayload,
        scope: uj.y_2,
        interactor: HubBlockCaptchaInteractor,
        busyState: y0_2,
        extraState: y0_2,
        onResult: (Any?) -> Any?,
        context: Context,
        intState: f1_2
    ) {
        // Captcha kind: the two bitmaps, the payload and the interactor are read back in invoke's
        // else branch, together with the two y0_2 states, the result callback, the context and the
        // f1_2 state.
        kind = 2
        first = background
        second = piece
        third = payload
        this.scope = scope
        fourth = interactor
        fifth = busyState
        sixth = extraState
        seventh = onResult
        eighth = context
        ninth = intState
    }

    /**
     * Chart kind: the slot order differs from the other constructors (chart goes to eighth,
     * drawingContext to third). Branch 1 of invoke reads them back from those same slots.
     */
    constructor(
        bounds: RectF,
        dimensions: kg.j,
        chart: hg.e_2,
        drawingContext: hg.h_2,
        zoomHandler: bg.z_2,
        scrollHandler: bg.y_2,
        model: jg.a_2,
        scope: uj.y_2,
        lastModelId: mg.i_2,
        previousModel: jg.a_2
    ) {
        kind = 1
        first = bounds
        second = dimensions
        eighth = chart
        third = drawingContext
        fourth = zoomHandler
        fifth = scrollHandler
        sixth = model
        this.scope = scope
        seventh = lastModelId
        ninth = previousModel
    }

    /**
     * List kind: uiState supplies the items. The other arguments are passed unchanged into every
     * ListItemContent.
     */
    constructor(
        uiState: o2_2,
        actions: EntryActions,
        scope: uj.y_2,
        context: Context,
        router: Router,
        routeState: RouteState,
        screenModel: ScreenModel,
        settings: SettingsStore,
        stateHolder: StateHolder,
        navigationHandler: NavigationHandler
    ) {
        kind = 0
        first = uiState
        second = actions
        this.scope = scope
        eighth = context
        third = router
        fourth = routeState
        fifth = screenModel
        sixth = settings
        seventh = stateHolder
        ninth = navigationHandler
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // One dispatch per call. Every branch returns Unit, so the result is only meaningful as a
        // side effect on arg.
        when (kind) {
            0 -> {
                val uiState = first as o2_2
                val actions = second as EntryActions
                val context = eighth as Context
                val router = third as Router
                val routeState = fourth as RouteState
                val screenModel = fifth as ScreenModel
                val settings = sixth as SettingsStore
                val stateHolder = seventh as StateHolder
                val navigationHandler = ninth as NavigationHandler
                // arg is the list scope for kind 0. The list built here is header, leading item,
                // then either the empty item or one item per entry, then footer.
                val listScope = arg as g0.h_2
                val header = ListEdgeItem(uiState, 0)
                g0.h_2.q(listScope, null, u1.d_2(header, -434742885, true), 3)
                g0.h_2.q(listScope, null, ListItemSingletons.leadingItem, 3)
                // uiState.value is read again below rather than cached. If the list is empty, only
                // the single empty placeholder is added and no keyed items are added.
                if ((uiState.value as ListScreenState).items.isEmpty()) {
                    g0.h_2.q(listScope, null, ListItemSingletons.emptyItem, 3)
                } else {
                    val items = (uiState.value as ListScreenState).items
                    val keySelector = EntryKeySelector(20)
                    val size = items.size
                    // Keys come from EntryKeySelector through ItemKeyFactory, and content types
                    // from ItemContentTypeFactory. Both read the same items list that supplies
                    // size, so the indices line up.
                    val keyFactory = ItemKeyFactory(keySelector, items, 0)
                    val contentTypeFactory = ItemContentTypeFactory(0, items)
                    val itemContent = ListItemContent(
                        items, actions, scope, context, router, routeState, screenModel, settings,
                        stateHolder, navigationHandler
                    )
                    // Adds size items at once. The key, content-type and content lambdas are each
                    // called with an index into items.
                    listScope.r(size, keyFactory, contentTypeFactory, u1.d_2(itemContent, 802480018, true))
                }
                val footer = ListEdgeItem(uiState, 1)
                g0.h_2.q(listScope, null, u1.d_2(footer, 347661155, true), 3)
                return Unit
            }
            1 -> {
                val bounds = first as RectF
                val dimensions = second as kg.j
                val chart = eighth as hg.e_2
                val drawingContext = third as hg.g_2
                val zoomHandler = fourth as bg.z_2
                val scrollHandler = fifth as bg.y_2
                val model = sixth as jg.a_2
                val lastModelId = seventh as mg.i_2
                val previousModel = ninth as jg.a_2
                // arg is the draw scope for kind 1. The underlying canvas is taken from it, and a
                // zero width or height skips all measuring and drawing.
                val drawScope = arg as j2.d_2
                val canvas = h2.c_2.a(drawScope.g0().z())
                if (canvas.width != 0 && canvas.height != 0) {
                    // The upper 32 bits of drawScope.e() and the lower 32 bits are each decoded as
                    // a Float and passed together with the bounds.
                    yh.a_2.N(
                        bounds, 0, 0, Float.fromBits((drawScope.e() shr 32).toInt()),
                        Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                    )
                    // Dimensions are zeroed before each frame. The measure pass and the axes below
                    // rebuild them from scratch, so values never carry over between frames.
                    dimensions.a = 0f
                    dimensions.b = 0f
                    dimensions.c = 0f
                    dimensions.d = 0f
                    dimensions.e = 0f
                    val layerBounds = chart.q_2
                    val axisManager = chart.i
                    val markers = chart.e
                    chart.j.clear()
                    val insets = chart.g
                    insets.b = 0f
                    insets.c = 0f
                    insets.d = 0f
                    insets.e = 0f
                    // Markers are cleared only on the first frame (chart.f is null) or when this
                    // hash of the model's d value changes. Otherwise they survive across frames.
                    val extrasHash = Objects.hash(null, drawingContext.i().d)
                    val previousHash = chart.f
                    if (previousHash == null || extrasHash != previousHash) {
                        markers.clear()
                        chart.f = extrasHash
                    }
                    val currentModel = drawingContext.i()
                    // The measure pass must hold the current drawingContext and dimensions before
                    // chart.c runs, because chart.c receives only the model and this pass object.
                    val measurePass = chart.l
                    measurePass.b = drawingContext
                    measurePass.c = dimensions
                    chart.c(currentModel, measurePass)
                    // Each present axis then updates the shared dimensions, in the order start,
                    // top, end, bottom. Absent axes are skipped.
                    val startAxis = axisManager.c()
                    val axes = axisManager.a
                    if (startAxis != null) {
                        startAxis.n(drawingContext, dimensions)
                    }
                    val topAxis = axisManager.d()
                    if (topAxis != null) {
                        topAxis.n(drawingContext, dimensions)
                    }
                    val endAxis = axisManager.b()
                    if (endAxis != null) {
                        endAxis.n(drawingContext, dimensions)
                    }
                    val bottomAxis = axisManager.a()
                    if (bottomAxis != null) {
                        bottomAxis.n(drawingContext, dimensions)
                    }
                    // The chart comes first, then the axes, then marker values. Every one of them
                    // is cast to kg.a_2, so each element must implement it.
                    val insetters = buildList<Any?> {
                        add(chart)
                        addAll(axes)
                        addAll(markers.values)
                    }
                    // First pass: each insetter writes into the shared insets. The second pass
                    // needs these finished values to compute availableHeight.
                    for (insetter in insetters) {
                        (insetter as kg.a_2).a(drawingContext, insets, dimensions, drawingContext.i())
                    }
                    // The space left between the top inset c and the bottom inset e. Example:
                    // canvas height 200, c=10, e=30 gives 160.
                    val availableHeight = drawingContext.h().height() - (insets.c + insets.e) - 0f
                    for (insetter in insetters) {
                        (insetter as kg.a_2).b(drawingContext, insets, availableHeight, drawingContext.i())
                    }
                    val left = drawingContext.h().left
                    // drawingContext.g() chooses which inset sits on the left: b when true, d when
                    // false. Example: canvas 0..300 x 0..200 with b=40, c=10, d=20, e=30 and g()
                    // true gives a layer of (40, 10, 280, 170).
                    val layerLeft = (if (drawingContext.g()) insets.b else insets.d) + left
                    val layerTop = drawingContext.h().top + insets.c
                    val right = drawingContext.h().right
                    val endInset = if (drawingContext.g()) insets.d else insets.b
                    layerBounds.set(layerLeft, layerTop, right - endInset, drawingContext.h().bottom - insets.e - 0f)
                    val canvasBounds = drawingContext.h()
                    // The start axis gets a strip insets.b wide beside the layer. It sits at the
                    // canvas left when g() is true and at the canvas right otherwise, and has the
                    // layer's vertical extent.
                    val startAxisToPlace = axisManager.c()
                    if (startAxisToPlace != null) {
                        val axisLeft = if (drawingContext.g()) canvasBounds.left else canvasBounds.right - insets.b
                        val axisTop = layerBounds.top
                        val axisRight = if (drawingContext.g()) canvasBounds.left + insets.b else canvasBounds.right
                        startAxisToPlace.k(axisLeft, axisTop, axisRight, layerBounds.bottom)
                    }
                    // The top axis spans the width between the start and end insets and runs from
                    // the canvas top down insets.c.
                    val topAxisToPlace = axisManager.d()
                    if (topAxisToPlace != null) {
                        topAxisToPlace.k(
                            canvasBounds.left + (if (drawingContext.g()) insets.b else insets.d), canvasBounds.top,
                            canvasBounds.right - (if (drawingContext.g()) insets.d else insets.b),
                            canvasBounds.top + insets.c
                        )
                    }
                    // The end axis mirrors the start axis. It takes an insets.d-wide strip on the
                    // side opposite the start axis.
                    val endAxisToPlace = axisManager.b()
                    if (endAxisToPlace != null) {
                        endAxisToPlace.k(
                            if (drawingContext.g()) canvasBounds.right - insets.d else canvasBounds.left,
                            layerBounds.top,
                            if (drawingContext.g()) canvasBounds.right else canvasBounds.left + insets.d,
                            layerBounds.bottom
                        )
                    }
                    // The bottom axis lies directly under the layer and is insets.e tall.
                    val bottomAxisToPlace = axisManager.a()
                    if (bottomAxisToPlace != null) {
                        bottomAxisToPlace.k(
                            canvasBounds.left + (if (drawingContext.g()) insets.b else insets.d), layerBounds.bottom,
                            canvasBounds.right - (if (drawingContext.g()) insets.d else insets.b),
                            layerBounds.bottom + insets.e
                        )
                    }
                    // Each axis is passed the h value of the other three axes, or null where an
                    // axis is absent. The axes are placed first, so these values are current for
                    // this frame.
                    val startAxisToLink = axisManager.c()
                    if (startAxisToLink != null) {
                        startAxisToLink.l(axisManager.d()?.h, axisManager.b()?.h, axisManager.a()?.h)
                    }
                    val topAxisToLink = axisManager.d()
                    if (topAxisToLink != null) {
                        topAxisToLink.l(axisManager.c()?.h, axisManager.b()?.h, axisManager.a()?.h)
                    }
                    val endAxisToLink = axisManager.b()
                    if (endAxisToLink != null) {
                        endAxisToLink.l(axisManager.d()?.h, axisManager.c()?.h, axisManager.a()?.h)
                    }
                    val bottomAxisToLink = axisManager.a()
                    if (bottomAxisToLink != null) {
                        bottomAxisToLink.l(axisManager.d()?.h, axisManager.b()?.h, axisManager.c()?.h)
                    }
                    // Zoom, scroll and drawing run only for a non-empty layer. The measuring and
                    // placement above still run on every frame with a non-zero canvas.
                    if (!layerBounds.isEmpty) {
                        val zoomRange = zoomHandler.f
                        val zoomValue = zoomHandler.e
                        val minZoom = zoomHandler.b.a(drawingContext, dimensions, layerBounds)
                        val maxZoom = zoomHandler.c.a(drawingContext, dimensions, layerBounds)
                        val range = minZoom..maxZoom
                        // The zoom range is recomputed each frame. Only when it changes is the
                        // current zoom passed back through zoomHandler.a.
                        if (range != zoomRange.value) {
                            zoomRange.value = range
                            zoomHandler.a(zoomValue.g())
                        }
                        // While zoomHandler.d is false, the initial zoom from zoomHandler.a's
                        // provider is applied.
                        if (!zoomHandler.d) {
                            zoomHandler.a(zoomHandler.a.a(drawingContext, dimensions, layerBounds))
                        }
                        val zoom = zoomValue.g()
                        // Only a, b and c scale with zoom; the paddings d and e stay as they are.
                        // Example: a=10 at zoom 2 becomes 20.
                        val scaledA = dimensions.a * zoom
                        val scaledB = dimensions.b * zoom
                        val scaledC = zoom * dimensions.c
                        val paddingStart = dimensions.d
                        val paddingEnd = dimensions.e
                        dimensions.a = scaledA
                        dimensions.b = scaledB
                        dimensions.c = scaledC
                        dimensions.d = paddingStart
                        dimensions.e = paddingEnd
                        val scrollValue = scrollHandler.e
                        val maxScrollValue = scrollHandler.f
                        scrollHandler.h = drawingContext
                        scrollHandler.i = dimensions
                        scrollHandler.j = layerBounds
                        val width = layerBounds.width()
                        val directionMultiplier = drawingContext.j()
                        val contentWidth = dimensions.c(drawingContext)
                        // Example: paddings 8 and 8, content 500, layer width 400, multiplier 1
                        // give an overflow of 116. Content 300 would give -84.
                        val overflow = (dimensions.d + dimensions.e + contentWidth - width) * directionMultiplier
                        // With g() true a negative overflow becomes 0, and with g() false a
                        // positive one does. Either way the result is rounded up, so -84 above
                        // yields 0 and 116 stays 116.
                        val maxScroll = ceil(
                            if (if (drawingContext.g()) overflow < 0f else overflow > 0f) 0f else overflow
                        )
                        // When the maximum changes, the current scroll is passed back through
                        // scrollHandler.b.
                        if (maxScroll != maxScrollValue.g()) {
                            maxScrollValue.h(maxScroll)
                            scrollHandler.b(scrollValue.g())
                        }
                        // The initial scroll is applied once. Setting g to true stops it from
                        // overriding user scrolling on later frames.
                        if (!scrollHandler.g) {
                            scrollHandler.b(scrollHandler.a.a(drawingContext, dimensions, layerBounds, maxScrollValue.g()))
                            scrollHandler.g = true
                        }
                        val modelId = model.b
                        // Compares model.b with the last recorded id. On a change, a
                        // ChartScrollTask with the new and previous models is launched on scope,
                        // and the id is recorded so the task runs once per change.
                        if (modelId != (lastModelId.a as Number).toInt()) {
                            val scrollTask = ChartScrollTask(scrollHandler, model, previousModel, null, 16)
                            uj.b0_2.v(scope, null, scrollTask, 3)
                            lastModelId.a = model.b
                        }
                        val scroll = scrollValue.g()
                        val currentZoom = zoomValue.g()
                        // Bundles the layer, the real canvas, the dimensions and this frame's
                        // scroll and zoom for every draw call below.
                        val drawContext = hg.f_2(drawingContext, layerBounds, canvas, dimensions, scroll, currentZoom)
                        val persistentMarkers = chart.s
                        val layerCanvas = chart.h
                        val decorations = chart.b
                        // Axis d() is called while drawContext.c is still the real canvas, before
                        // the layer bitmap is drawn over it.
                        for (index in 0 until axes.size) {
                            (axes[index] as ig.k).d(drawContext)
                        }
                        val behindIterator = decorations.iterator()
                        if (behindIterator.hasNext()) {
                            throw Unreachable.unexpectedElement(behindIterator)
                        }
                        val emptyArgs = emptyArray<Any>()
                        val measuringContext = drawContext.a
                        val bitmapWidth = measuringContext.h().width().roundToInt()
                        val bitmapHeight = measuringContext.h().height().roundToInt()
                        val cacheStore = measuringContext.k()
                        val cacheKey = hg.e_2.t
                        // The bitmap is looked up by cacheKey plus the rounded width and height,
                        // so a size change creates a new bitmap instead of reusing one.
                        var bitmap = cacheStore.a(cacheKey, arrayOf(*emptyArgs, bitmapWidth, bitmapHeight)) as Bitmap?
                        if (bitmap != null) {
                            // A reused bitmap is cleared to fully transparent pixels, so the
                            // previous frame's chart does not show through.
                            bitmap.eraseColor(0)
                        } else {
                            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                            measuringContext.k().b(cacheKey, arrayOf(*emptyArgs, bitmapWidth, bitmapHeight), bitmap)
                        }
                        layerCanvas.setBitmap(bitmap)
                        val originalCanvas = drawContext.c
                        // The canvas is swapped to layerCanvas, which is backed by the bitmap, for
                        // the chart's draw pass. It is restored right after, so the axes and the
                        // final drawBitmap go to the real canvas.
                        drawContext.c = layerCanvas
                        val drawModel = drawingContext.i()
                        val drawPass = chart.k
                        drawPass.b = drawContext
                        chart.c(drawModel, drawPass)
                        drawContext.c = originalCanvas
                        for (entry in markers.entries) {
                            val x = (entry.key as Number).toDouble()
                            if (entry.value != null) {
                                throw ClassCastException()
                            }
                            if (persistentMarkers[x] != null) {
                                throw NullPointerException()
                            }
                        }
                        drawingContext.c()
                        // The finished layer is drawn at (0, 0) on the real canvas, above whatever
                        // axis d() drew.
                        drawContext.c.drawBitmap(bitmap!!, 0f, 0f, null)
                        // Axis c() runs after the layer bitmap, so its output lies on top of the
                        // chart.
                        for (index in 0 until axes.size) {
                            (axes[index] as ig.k).c(drawContext)
                        }
                        val aboveIterator = decorations.iterator()
                        if (aboveIterator.hasNext()) {
                            throw Unreachable.unexpectedElement(aboveIterator)
                        }
                        for (entry in markers.entries) {
                            val x = (entry.key as Number).toDouble()
                            if (entry.value != null) {
                                throw ClassCastException()
                            }
                            if (persistentMarkers[x] != null) {
                                throw NullPointerException()
                            }
                        }
                        drawingContext.reset()
                    }
                }
                return Unit
            }
            else -> {
                val background = first as Bitmap
                val piece = second as Bitmap
                val payload = third as BlockPuzzlePayload
                val interactor = fourth as HubBlockCaptchaInteractor
                val busyState = fifth as y0_2
                val extraState = sixth as y0_2
                val onResult = seventh as (Any?) -> Any?
                val context = eighth as Context
                val intState = ninth as f1_2
                // arg is the captcha host view for kind 2. A new drag-end listener is installed on
                // every call, holding the current scope, payload and states.
                val host = arg as BlockCaptchaHostView
                host.setOnDragEnd(
                    DragEndListener(scope, interactor, payload, busyState, extraState, onResult, context, intState, 0)
                )
                val token = payload.token
                val busy = busyState.value as Boolean
                val sliderEnabled = !busy
                val slider = host.slider
                // The images and layout are rebuilt only when the payload token changes. Later
                // calls with the same token only refresh the slider's enabled state, so the slider
                // position is not reset.
                if (token != host.currentToken) {
                    host.currentToken = token
                    val width = background.width
                    val height = background.height
                    // Both the container and the piece are sized through host.scaledSize from the
                    // bitmaps' pixel sizes, so they use the same scale.
                    val scaledWidth = host.scaledSize(width)
                    val scaledHeight = host.scaledSize(height)
                    val container = host.puzzleContainer
                    val params = LinearLayout.LayoutParams(scaledWidth, scaledHeight)
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    container.layoutParams = params
                    host.backgroundImage.setImageBitmap(background)
                    val pieceWidth = host.scaledSize(piece.width)
                    val pieceHeight = host.scaledSize(piece.height)
                    val pieceView = host.pieceImage
                    val pieceParams = pieceView.layoutParams as FrameLayout.LayoutParams
                    pieceParams.width = pieceWidth
                    pieceParams.height = pieceHeight
                    pieceParams.leftMargin = 0
                    // The piece is pinned to the top-start corner with a zero left margin,
                    // matching slider progress 0.
                    pieceParams.gravity = Gravity.TOP or Gravity.START
                    pieceView.layoutParams = pieceParams
                    pieceView.setImageBitmap(piece)
                    slider.progress = 0
                    val widthPixels = host.resources.displayMetrics.widthPixels
                    // The slider maximum is the display width in pixels, but never less than 1.
                    // Example: a width of 0 gives 1.
                    slider.max = if (widthPixels >= 1) widthPixels else 1
                    val resetParams = pieceView.layoutParams as FrameLayout.LayoutParams
                    resetParams.leftMargin = 0
                    pieceView.layoutParams = resetParams
                    host.requestLayout()
                }
                // Evaluated on every call: the slider is disabled while busyState holds true, even
                // when the token is unchanged.
                slider.isEnabled = sliderEnabled
                return Unit
            }
        }
    }
}
