/*
 * Keeps two captured values and, when invoked with a composer and a changed-flags int, runs one of
 * five composable bodies chosen by variant. Variant 0 emits a layout node with centered row
 * alignment, a minimum size and the captured padding, and runs the captured content inside it.
 * Variants 1 to 3 forward to a captured lambda, to an entry screen's content or to BlockRenderer.
 * The last variant renders a collection item's destination as an AnimatedScreen within a
 * transition scope. Each body first checks the changed bits against the composer and calls
 * skipToGroupEnd when it may skip.
 */
package app.ui.effects

import app.components.BlockRenderer
import app.compose.ComposableFactory
import app.composable.ContentLambda
import app.content.ItemScope
import app.insets.AlignmentKeys
import app.insets.ColumnsAndRows
import app.insets.ContentPadding
import app.insets.ModifierFactory
import app.insets.RowLayoutHelper
import app.insets.StagesUrlJob
import app.layout.Alignment
import app.insets.LayoutMeasureResult
import app.layout.Modifier
import app.navigation.CollectionItem
import app.navigation.ui.AnimatedScreen
import app.navigation.ui.EntryScreen
import app.node.ComposeNodeHelper
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.state.BlockComposable
import app.transition.TransitionScope
import kotlin.jvm.internal.Intrinsics

// One class backs several composable lambdas; variant selects which body runs.
class ComposeLambdaWrapper(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val variant: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * p1 is the composer and p2 the changed bitmask. When its low two bits equal 2, the inputs
     * count as unchanged and the body may be skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (variant) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // Passes bit 0 and whether the low bits differ from 2. For example, changed 2
                // gives (0, false), which allows a skip, and changed 3 gives (1, true).
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val minWidth = SpacingUtils.minWidth
                    val minHeight = SpacingUtils.minHeight
                    val rowModifier = ModifierFactory.minSize(Modifier, minWidth, minHeight)
                    // The first captured value must be a ContentPadding and the second a
                    // ContentLambda, or these casts throw ClassCastException.
                    val rowModifier2 = ColumnsAndRows.padding(rowModifier, capturedFirst as ContentPadding)
                    val content = capturedSecond as ContentLambda
                    val rowPolicy = RowLayoutHelper.measurePolicy(AlignmentKeys.center, Alignment.centerVertically, composer, 54)
                    // Key hash, local map and materialized modifier are gathered before startNode
                    // and written into the node after it is created or reused.
                    val contentKey = ComposerUtils.currentKeyHash(composer)
                    val densityProvided = composer.currentLocalMap()
                    val modifierWithKey = LayoutMeasureResult.materialize(rowModifier2, composer)
                    composer.startNode()
                    // While inserting, a new node is made from nodeFactory. On recomposition the
                    // existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeHelper.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(ComposeNodeHelper.setMeasurePolicy, rowPolicy, composer)
                    ComposerUtils.update(ComposeNodeHelper.setLocalMap, densityProvided, composer)
                    val setContentKey = ComposeNodeHelper.setKeyHash
                    // The key hash is written only when inserting or when the stored slot value
                    // differs, so an unchanged recomposition skips the write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), contentKey)) {
                        ComposableFactory.updateKeyHash(contentKey, composer, contentKey, setContentKey)
                    }
                    ComposerUtils.update(ComposeNodeHelper.setModifier, modifierWithKey, composer)
                    // Content runs with StagesUrlJob as its scope and changed flags 6. end(true)
                    // then closes the node opened by startNode.
                    content.invoke(StagesUrlJob, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                val composer = p1 as ComposerImpl
                // The first captured value is called as a three-argument composable, receiving the
                // captured ItemScope.
                if (composer.shouldExecute((p2 as Number).toInt() and 1, p2.toInt() and 3 != 2)) {
                    (capturedFirst as Function3<ItemScope, Composer, Int, Any?>).invoke(capturedSecond as ItemScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            2 -> {
                val composer = p1 as Composer
                // Variants 2 to 4 skip only when the low bits equal 2 and the composer reports it
                // is skipping. In every other case the body runs.
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).isSkipping()) {
                    (capturedFirst as EntryScreen).content.invoke(capturedSecond as CollectionItem, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            3 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // Both captured values go to BlockRenderer with changed flags 0.
                    BlockRenderer.render(capturedFirst as BlockComposable, capturedSecond as ContentLambda, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val target = capturedFirst as CollectionItem
                if (changed and 3 != 2 || !(composer as ComposerImpl).isSkipping()) {
                    val destination = target.destination
                    // A null destination throws NullPointerException with this message before the
                    // cast to AnimatedScreen.
                    Intrinsics.checkNotNull(destination, "null cannot be cast to non-null type androidx.navigation.compose.ComposeNavigator.Destination")
                    (destination as AnimatedScreen).content.render(capturedSecond as TransitionScope, target, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return
            }
        }
    }
}
