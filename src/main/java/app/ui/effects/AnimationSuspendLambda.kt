/*
 * Runs coroutine bodies that animate state held by an AnimationOwner. Variant 0 animates a color
 * taken from a color block, variant 1 animates a Dp size, and any other variant hands itself to
 * the owner's suspendFrame and reports suspension. invoke never runs the receiving instance: it
 * builds a fresh copy through create and starts that copy with invokeSuspend. The label field
 * marks the single resume point. Animation inputs are read from the owner when a body first runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.effects

import app.state3.MutationBlock
import app.animation.MutationBlockDefaults
import app.graphics.Color2
import app.node.readLocal
import app.theme.Spacing
import app.tokens.TransferStatus
import app.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// One suspend lambda class serves four animation jobs; variant selects which body runs.
class AnimationSuspendLambda(
    val owner: AnimationOwner,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 once the body has made its one suspending call. Any
     * other value makes a resume throw.
     */
    var label = 0

    /**
     * value is unused. Variants outside 0..2 map to 3, so variant 7 yields an instance that runs
     * the else body, just as 7 would.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> AnimationSuspendLambda(owner, completion as Continuation<Any?>, 0)
            1 -> AnimationSuspendLambda(owner, completion as Continuation<Any?>, 1)
            2 -> AnimationSuspendLambda(owner, completion as Continuation<Any?>, 2)
            else -> AnimationSuspendLambda(owner, completion as Continuation<Any?>, 3)
        } as Continuation<Unit>

    /**
     * Starts a fresh copy built by create, so this instance's label stays 0 and it can be launched
     * again.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<Unit>) as AnimationSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Returns COROUTINE_SUSPENDED while an animate or frame call is pending, after which a resume
     * re-enters here with label 1. Otherwise it returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Label 1 means the animate call has finished, so the body completes with Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // With no mutation block on the owner, the job ends at once and label is never
                    // set.
                    val mutationBlock = owner.mutationBlock ?: return Unit
                    var blockOne = owner.blockOne
                    if (blockOne == null) {
                        // When the owner holds no block, one is built from the theme locals read
                        // through readLocal.
                        blockOne = BlockDefaults.create(owner.readLocal(ColorPalette), owner.readLocal(Spacing))
                    }
                    val expr = owner.flagFirst
                    val cond2 = owner.flagSecond
                    // If flagFirst is false, baseColor is used. If flagFirst is true and
                    // flagSecond is false, primaryColor is used. If both are true, combinedColor
                    // is used.
                    val value = if (!expr) blockOne!!.baseColor else if (!cond2) blockOne!!.primaryColor else blockOne.combinedColor
                    val color = Color2(value)
                    // The tile-holder modifier with FastEffects applies only when flagFirst is
                    // set. Otherwise the empty default is used.
                    val modifier = if (expr) TileHolderModifiers.create(owner.readLocal(TileHolder), TransferStatus.FastEffects) else MutationBlockDefaults.empty()
                    // label is set before animating so that a resume after suspension lands in the
                    // label-1 branch.
                    label = 1
                    if (MutationBlock.animate(mutationBlock, color, modifier, null, this, 12) === suspended) return suspended
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // Uses spatialFirst only when both flags are true. For example, flagFirst true
                    // with flagSecond false picks spatialSecond.
                    val selected = if (owner.flagSecond && owner.flagFirst) owner.spatialFirst else owner.spatialSecond
                    val dim = Dp(selected)
                    // Same modifier rule as variant 0, but with the FastSpatial status.
                    val modifier = if (owner.flagFirst) TileHolderModifiers.create(owner.readLocal(TileHolder), TransferStatus.FastSpatial) else MutationBlockDefaults.empty()
                    label = 1
                    if (MutationBlock.animate(owner.mutationBlockSpatial, dim, modifier, null, this, 12) === suspended) return suspended
                }
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                    // Resumed by the frame call, the job ends here with Unit.
                    return Unit
                }
                com.bumptech.glide.e_2.C(result)
                label = 1
                // Result ignored; this lambda always reports suspension here.
                owner.suspendFrame(this)
                return suspended
            }
            else -> {
                // Reached by variant 3 or any other value, and runs the same steps as variant 2.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                    return Unit
                }
                com.bumptech.glide.e_2.C(result)
                label = 1
                // Result ignored; this lambda always reports suspension here.
                owner.suspendFrame(this)
                return suspended
            }
        }
    }
}
