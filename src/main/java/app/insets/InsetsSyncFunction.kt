package app.insets

import app.node.TraversableNode
import app.node.TraversalAction

/**
 * Traversal visitor over inset-consuming nodes. Mode 0 pushes the owner's insets down into a
 * descendant and skips that descendant's subtree; any other mode copies the insets of the
 * nearest ancestor into the owner and stops the traversal.
 */
class InsetsSyncFunction(
    val owner: InsetsConsumingNode,
    val mode: Int,
) : (TraversableNode) -> Any? {
    /**
     * Mode 0 pushes the owner's insets into a descendant; any other mode pulls the nearest
     * ancestor's insets into the owner.
     */
    override fun invoke(node: TraversableNode): Any? = when (mode) {
        0 -> {
            val consumer = node as InsetsConsumingNode
            val newInsets = owner.consumedInsets
            // Assigns and notifies only when the value differs, so an unchanged value triggers no
            // callback.
            if (consumer.inheritedInsets != newInsets) {
                consumer.inheritedInsets = newInsets
                consumer.onInheritedInsetsChanged()
            }
            // Deeper consumers are left to this descendant, which passes on its own insets.
            TraversalAction.SkipSubtreeAndContinueTraversal
        }
        else -> {
            val consumer = node as InsetsConsumingNode
            owner.inheritedInsets = consumer.consumedInsets
            // Returning false stops at the first ancestor visited.
            false
        }
    }
}
