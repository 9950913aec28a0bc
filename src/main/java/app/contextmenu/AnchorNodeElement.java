/*
 * Modifier element for a context-menu anchor binder. Two elements are equal only when they hold
 * the same binder reference, and hashCode follows the binder's. createNode builds an AnchorNode
 * and delegates to a ContextMenuHolder whose elementNode wraps that node. updateNode only swaps
 * the binder on an existing node.
 */
package app.contextmenu;

import ui.OpenTarget;

import node.NodeElement;

import app.menu.ContextMenuActionBinder;

import datastore.core.DispatchFunction;

final class AnchorNodeElement extends NodeElement {
    public final ContextMenuActionBinder anchor;

    public AnchorNodeElement(ContextMenuActionBinder anchor) {
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnchorNodeElement) {
                ContextMenuActionBinder anchor = ((AnchorNodeElement) o).anchor;
                // The binders are compared by reference, so two distinct binders that compare
                // equal still make the elements unequal.
                if (this.anchor == anchor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final OpenTarget createNode() {
        AnchorNode node = new AnchorNode();
        node.anchor = anchor;
        DispatchFunction function = new DispatchFunction(9, node);
        ContextMenuHolder holder = new ContextMenuHolder();
        holder.elementNode = function;
        node.delegate(holder);
        return node;
    }

    @Override
    public final void updateNode(OpenTarget node) {
        ((AnchorNode) node).anchor = anchor;
    }

    @Override
    public final int hashCode() {
        return anchor.hashCode();
    }
}
