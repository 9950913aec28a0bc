/*
 * Packs many unrelated callbacks into one function object: each instance carries six untyped
 * captured values and a case number, and invoke() picks the branch for that number, casts the
 * captures to that branch's types, and interprets its single argument. The branches draw an
 * animated check box, turn a drag delta into a clamped progress value, fill lazy lists with
 * composable items, place measured children, forward a file click, build WebViews and a
 * ComposeView, and resolve a book's title, author and cover into UI state. Nothing is shared
 * between instances. Each captured slot must hold the type its case expects.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.util.lerp
import app.addserver.OAuthRedirectClient
import app.catalog.CatalogTabContent
import app.coroutines.SubscriptionDialogs
import app.coroutines.SubscriptionRechargeViewModel
import app.home2.AppHomeState
import app.inject.ReaderViewModel as InjectReaderViewModel
import app.reader2.ReaderViewModel
import app.archive.FileListKt
import app.archive.StorageViewModel
import app.biometric.TitleParserKt
import app.cover2.CoverManager
import app.share.ShareImageAction
import app.ui.compose.PaddedContentLambda
import app.ui.compose2.ReaderWebViewClient
import app.ui.compose2.WebViewChromeClient
import app.ui.compose2.WebViewController
import app.ui.compose2.WebViewState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.database.Book
import net.fenriria.app.model.FileObject
import java.io.File

/**
 * Each capture slot means something different for each caseIndex, so its type is only checked when
 * invoke() casts it. A value of the wrong type for the chosen case fails there with a
 * ClassCastException rather than at construction.
 */
class ContentBlockLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Builds a case-2 instance. The arguments are reordered so that microsoftLoading lands in
     * captured2 and homeState in captured3, matching the casts in branch 2. Changing either the
     * order here or the casts there breaks the lazy-list content that branch builds.
     */
    constructor(
        model: HubSessionViewModel,
        homeState: AppHomeState,
        readerViewModel: InjectReaderViewModel,
        providerLauncherMessage: String?,
        microsoftLoading: MutableState<Boolean>,
        onLogout: () -> Unit
    ) : this(model, microsoftLoading, homeState, readerViewModel, providerLauncherMessage, onLogout, 2)

    /**
     * The argument's type depends on the case: a DrawScope, a Float delta, a LazyListScope, a
     * PlacementScope, a FileObject or a Context. Branches 6, 7 and 8 return the created view, and
     * every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Values 0 to 8 select their own branch, and any other value falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                val pathMeasure = captured1 as PathMeasureHolder
                val actionLabel = captured2 as State<*>
                val snackbarMessage = captured3 as State<*>
                val coverFile = captured4 as State<*>
                val colorAnim = captured5 as State<*>
                val bounceAnim = captured6 as State<*>
                val drawScope = p1 as DrawScope
                with(drawScope) {
                    // The stroke width is floored to whole pixels, so the inset fill and the
                    // centred border line up exactly.
                    val strokeWidthPx = kotlin.math.floor(Sizes.strokeWidth.toPx())
                    val startColorValue = (actionLabel.value as Color).value
                    val endColorValue = (snackbarMessage.value as Color).value
                    val cornerRadiusPx = Sizes.cornerRadius.toPx()
                    val halfStroke = strokeWidthPx / 2f
                    val borderStroke = Stroke(width = strokeWidthPx)
                    // Only the width is read and then used for both sides, so the box stays square
                    // even when the canvas is taller or wider.
                    val cardWidth = size.width
                    if (startColorValue == endColorValue) {
                        // Fill and border share one colour: a single filled box is enough
                        drawRoundRect(
                            color = Color(startColorValue),
                            size = Size(cardWidth, cardWidth),
                            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                            style = Fill
                        )
                    } else {
                        // The fill is inset by one full stroke on every side. Its corner radius
                        // shrinks by the same amount but never goes below zero. For example, a 2
                        // px stroke with a 4 px radius gives a fill offset of 2, a size of width
                        // minus 4 and a radius of 2.
                        val innerRadius = Math.max(0f, cornerRadiusPx - strokeWidthPx)
                        drawRoundRect(
                            color = Color(startColorValue),
                            topLeft = Offset(strokeWidthPx, strokeWidthPx),
                            size = Size(cardWidth - 2 * strokeWidthPx, cardWidth - 2 * strokeWidthPx),
                            cornerRadius = CornerRadius(innerRadius, innerRadius),
                            style = Fill
                        )
                        // A stroke is centred on its outline, so insetting by half the stroke
                        // keeps the border inside the canvas. With a 2 px stroke, the border is
                        // drawn at offset 1 with size width minus 2 and radius 3.
                        val borderRadius = cornerRadiusPx - halfStroke
                        drawRoundRect(
                            color = Color(endColorValue),
                            topLeft = Offset(halfStroke, halfStroke),
                            size = Size(cardWidth - strokeWidthPx, cardWidth - strokeWidthPx),
                            cornerRadius = CornerRadius(borderRadius, borderRadius),
                            style = borderStroke
                        )
                    }
                    // The check mark's colour, draw progress and shape factor come from the
                    // fourth, fifth and sixth captured states, whatever those captures are named.
                    val checkmarkColor = (coverFile.value as Color).value
                    val checkmarkProgress = (colorAnim.value as Number).toFloat()
                    val checkmarkScale = (bounceAnim.value as Number).toFloat()
                    val checkStroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
                    val canvasSize = size.width
                    // The shape factor morphs the mark. At 0 its points are (0.2,0.5), (0.4,0.7)
                    // and (0.8,0.3) of the side, which is a tick. At 1 they are (0.2,0.5),
                    // (0.5,0.5) and (0.8,0.5), which is a flat dash.
                    val curveSizeFactor = lerp(0.4f, 0.5f, checkmarkScale)
                    val xMultiplierBottomRight = lerp(0.7f, 0.5f, checkmarkScale)
                    val xMultiplierRightPoint = lerp(0.5f, 0.5f, checkmarkScale)
                    val yPointBottomRightY = lerp(0.3f, 0.5f, checkmarkScale)
                    // The holder's paths are reused on every draw, so both must be reset first or
                    // old segments would pile up.
                    pathMeasure.currentPath.reset()
                    val tempPath = pathMeasure.currentPath
                    tempPath.moveTo(0.2f * canvasSize, xMultiplierRightPoint * canvasSize)
                    tempPath.lineTo(curveSizeFactor * canvasSize, xMultiplierBottomRight * canvasSize)
                    tempPath.lineTo(0.8f * canvasSize, canvasSize * yPointBottomRightY)
                    val tempPathMeasure = pathMeasure.pathMeasure
                    // The path stays open, so the measured length covers only the two strokes of
                    // the mark and not a closing edge back to the start.
                    tempPathMeasure.setPath(path = tempPath, forceClosed = false)
                    val tempTargetPath = pathMeasure.targetPath
                    tempTargetPath.reset()
                    // Only the part of the check mark covered by the progress is drawn
                    tempPathMeasure.getSegment(
                        startDistance = 0f,
                        stopDistance = tempPathMeasure.length * checkmarkProgress,
                        destination = tempTargetPath,
                        startWithMoveTo = true
                    )
                    // The segment is drawn with square caps at the same floored stroke width as
                    // the border.
                    drawPath(path = pathMeasure.targetPath, color = Color(checkmarkColor), style = checkStroke)
                }
                return Unit
            }
            1 -> {
                // The drag delta, plus any value waiting in the second state, is added to the
                // running target. The second state is then zeroed, so it is applied only once.
                val targetValue = captured1 as MutableFloatState
                val velocityY = captured2 as MutableFloatState
                val maxHeight = captured3 as Ref.FloatRef
                val minHeight = captured4 as Ref.FloatRef
                val activeState = captured5 as MutableState<*>
                val shadowStyle = captured6 as ClosedFloatingPointRange<Float>
                val delta = p1 as Float
                val totalDelta = targetValue.floatValue + delta
                targetValue.floatValue = velocityY.floatValue + totalDelta
                velocityY.floatValue = 0f
                // The helper's result is used below as the current card height. The two FloatRef
                // bounds are read through their element fields each time, so the latest bounds are
                // used.
                val targetCardHeight = com.bumptech.glide.g_2.d(targetValue.floatValue, maxHeight.element, minHeight.element)
                // The range may be negative or zero. A zero range gives a fraction of 0 instead of
                // a division by zero.
                val heightRange = minHeight.element - maxHeight.element
                (activeState.value as (Float) -> Unit).invoke(
                    lerp(
                        shadowStyle.start,
                        shadowStyle.endInclusive,
                        (if (heightRange == 0f) 0f else (targetCardHeight - maxHeight.element) / heightRange).coerceIn(0f, 1f)
                    )
                )
                return Unit
            }
            2 -> {
                val activeLocalOverlay = captured1 as HubSessionViewModel
                val isDirectoryVisible = captured2 as State<*>
                val activeIndicator = captured3 as AppHomeState
                val state = captured4 as InjectReaderViewModel
                val snackbarMessage = captured5 as String?
                val onLogout = captured6 as () -> Unit
                val listScope = p1 as LazyListScope
                // Four list items are added in a fixed order. Each shares the session model, home
                // state and reader model, so the items read the same instances.
                listScope.item(
                    content = composableLambdaInstance(-1457603430, true, ContentLambda(activeLocalOverlay, activeIndicator, state, 3))
                )
                // The second item receives the provider message, which may be null, and the
                // loading state from the secondary constructor.
                listScope.item(
                    content = composableLambdaInstance(-1650380093, true, ContentLambda(activeIndicator, snackbarMessage, isDirectoryVisible, 4))
                )
                listScope.item(
                    content = composableLambdaInstance(445455458, true, ContentLambda(state, activeIndicator, onLogout, 5))
                )
                // The last item is built by PaddedContentLambda with case number 2.
                listScope.item(
                    content = composableLambdaInstance(-1753676287, true, PaddedContentLambda(state, activeIndicator, 2))
                )
                return Unit
            }
            3 -> {
                val snackbarMessage = captured1 as String
                val summary = captured2 as HubAuthSubscriptionSummary
                val isDirectoryVisible = captured3 as MutableState<*>
                val activeIndicator = captured4 as AppHomeState
                val state = captured5 as InjectReaderViewModel
                val subscriptionModel = captured6 as SubscriptionRechargeViewModel
                val listScope = p1 as LazyListScope
                // The header item gets the captured message, the subscription summary and the
                // mutable state. The catalog item receives that same mutable state, so both items
                // see one value.
                listScope.item(
                    content = composableLambdaInstance(393340489, true, ContentLambda(snackbarMessage, summary, isDirectoryVisible, 8))
                )
                listScope.item(
                    content = composableLambdaInstance(1475939328, true, CatalogTabContent(activeIndicator, state, subscriptionModel, isDirectoryVisible))
                )
                // The two dialog items are fixed lambdas that capture nothing from this instance.
                listScope.item(content = SubscriptionDialogs.DialogLambdaH)
                listScope.item(content = SubscriptionDialogs.DialogLambdaI)
                return Unit
            }
            4 -> {
                val placeables = captured1 as Array<Placeable>
                val alignments = captured2 as List<*>
                val measurePolicyScope = captured3 as MeasureScope
                val contentWidth = captured4 as Ref.IntRef
                val contentHeight = captured5 as Ref.IntRef
                val anchorsRef = captured6 as e0.s
                val placementScope = p1 as Placeable.PlacementScope
                // Each placeable is paired with the measurable at the same index. The alignments
                // list must have at least as many entries as there are placeables, or the lookup
                // fails.
                var alignmentIndex = 0
                for (placeable in placeables) {
                    // Each child is placed with the current layout direction and the width and
                    // height read from the IntRefs at placement time, so values written there
                    // after measuring are used.
                    e0.q.b(
                        placementScope,
                        placeable,
                        alignments[alignmentIndex] as Measurable,
                        measurePolicyScope.layoutDirection,
                        contentWidth.element,
                        contentHeight.element,
                        anchorsRef.a
                    )
                    alignmentIndex++
                }
                return Unit
            }
            5 -> {
                val activeItemId = captured1 as String
                val activeItemName = captured2 as String
                val state = captured3 as InjectReaderViewModel
                val richViewModel = captured4 as StorageViewModel
                val activeIndicator = captured5 as AppHomeState
                val currentPath = captured6 as (Any?) -> Any?
                val swipeItem = p1 as FileObject
                // All of the branch's work is delegated. The tapped FileObject is passed together
                // with the captured ids, view models, home state and callback.
                FileListKt.handleLocalClick(
                    activeItemId,
                    activeItemName,
                    swipeItem,
                    state,
                    richViewModel,
                    activeIndicator,
                    currentPath
                )
                return Unit
            }
            6 -> {
                val browserUrl = captured1 as String
                val packageName = captured2 as String
                val webViewClientInstance = captured3 as CoroutineScope
                val onShareTarget = captured4 as (Any?) -> Any?
                val onImportError = captured5 as (Any?, Any?, Any?) -> Any?
                val request = captured6 as (Any?) -> Any?
                val context = p1 as Context
                // JavaScript is turned on before the client is attached and before any page loads.
                val webView = WebView(context)
                webView.settings.javaScriptEnabled = true
                // The redirect client receives the package name, the coroutine scope and the three
                // callbacks.
                webView.webViewClient = OAuthRedirectClient(packageName, webViewClientInstance, onShareTarget, onImportError, request)
                // A blank URL leaves the new WebView empty instead of loading it.
                if (!browserUrl.isBlank()) {
                    webView.loadUrl(browserUrl)
                }
                return webView
            }
            7 -> {
                val dismissAuth = captured1 as (Any?) -> Any?
                val badge = captured2 as ReaderWebViewClient
                val active = captured3 as WebViewState
                val manager = captured4 as WebViewController
                val transparentThdCirclePainter = captured5 as WebViewChromeClient
                val webViewClient = captured6 as MutableState<Any?>
                val context = p1 as Context
                val view = WebView(context)
                // The new view is handed to the first callback before it is configured.
                dismissAuth.invoke(view)
                // Both -1 values are MATCH_PARENT, so the WebView fills its parent.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // Both clients are given the shared WebViewState before they are attached, and the
                // page client also gets the controller. Callbacks that arrive once the view is
                // loading therefore already see them.
                badge.state = active
                badge.navigator = manager
                transparentThdCirclePainter.state = active
                view.webChromeClient = transparentThdCirclePainter
                view.webViewClient = badge
                // The view is stored in the captured state so that code outside this factory can
                // reach it.
                webViewClient.value = view
                return view
            }
            8 -> {
                val activeLocalOverlay = captured1 as androidx.lifecycle.x_2
                val subscriptionBackButtonText = captured2 as y6.f_2
                val shareFile = captured3 as File
                val snackbarMessage = captured4 as String
                val currentSnackbarMessage = captured5 as String
                val isDirectoryVisible = captured6 as MutableState<Any?>
                val context = p1 as Context
                val composeView = ComposeView(context)
                // The two helpers are applied to the view with the first two captured objects
                // before setContent, so both are in place before the content is composed.
                androidx.lifecycle.u0_2.h(composeView, activeLocalOverlay)
                com.bumptech.glide.g_2.z(composeView, subscriptionBackButtonText)
                // The share composable gets the file and the two strings. The final 0 selects its
                // case.
                val composable = ShareImageAction(shareFile, snackbarMessage, currentSnackbarMessage, 0)
                composeView.setContent(composableLambdaInstance(404519961, true, composable))
                // The created ComposeView is published through the captured state and also
                // returned to the caller.
                isDirectoryVisible.value = composeView
                return composeView
            }
            else -> {
                val activeLocalOverlay = captured1 as ReaderViewModel
                val activeItemId = captured2 as String
                val activeItemName = captured3 as MutableState<Any?>
                val activeItemPath = captured4 as MutableState<Any?>
                val activeThumbnailPath = captured5 as MutableState<Any?>
                val currentThumbnailPath = captured6 as MutableState<Any?>
                val currentBook: Book? = activeLocalOverlay.currentBook
                val currentFile: FileObject? = activeLocalOverlay.currentFile
                // The file name is used when present and non-blank. Otherwise the captured id is
                // parsed instead.
                val resolvedTitle = currentFile?.name?.takeIf { !it.isBlank() } ?: activeItemId
                val tagSummary = TitleParserKt.extractTitle(resolvedTitle)
                // A non-blank parsed title wins. Otherwise the book's non-blank title is used, and
                // failing that the unparsed name. For example, if the parse returns blank and the
                // book has no title, the raw file name becomes the title.
                var title = if (tagSummary.isBlank()) currentBook?.title?.takeIf { !it.isBlank() } ?: resolvedTitle else tagSummary
                // If every source is blank, a fixed literal title is used.
                if (title.isBlank()) {
                    title = "FenriRia"
                }
                // The book's non-blank author comes first, then the tag summary parsed from the
                // name. If both are missing the author is an empty string, never null.
                val author = currentBook?.author?.takeIf { !it.isBlank() }
                    ?: TitleParserKt.extractTagSummary(resolvedTitle)
                    ?: ""
                // A cover path is only produced when there is a current file and its cover file
                // already exists on disk. Otherwise the state receives null.
                val cachedCover = if (currentFile == null) {
                    null
                } else {
                    val candidate = CoverManager.coverFileFor(activeLocalOverlay.filesDir, currentFile)
                    if (candidate.exists()) candidate else null
                }
                activeItemName.value = title
                activeItemPath.value = author
                activeThumbnailPath.value = cachedCover?.absolutePath
                // The flag is set last, after the title, author and cover path have all been
                // written.
                currentThumbnailPath.value = true
                return Unit
            }
        }
    }
}
