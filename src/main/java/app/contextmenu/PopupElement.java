/*
 * Modifier element that carries a popup's focus target, layout, position provider and properties
 * function. Elements are equal only when all four are the same references, and hashCode mixes the
 * four hashes. createNode builds a PopupNode from these values. updateNode moves the two-way link
 * from the node's old focus target to the new one and then copies the remaining fields.
 */
package app.contextmenu;

import ui.OpenTarget;

import node.NodeElement;

import app.bookmark2.ObservableProperty;

import app.database.query.PopupProperties;

import datastore.core.TileBitmap;

import render.TileHolder;

final class PopupElement extends NodeElement {
    public final ObservableProperty focusTarget;
    public final TileBitmap layout;
    public final TileHolder positionProvider;
    public final PopupProperties properties;

    public PopupElement(ObservableProperty focusTarget, TileBitmap layout, TileHolder positionProvider, PopupProperties properties) {
        this.focusTarget = focusTarget;
        this.layout = layout;
        this.positionProvider = positionProvider;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PopupElement) {
                PopupElement other = (PopupElement) o;
                ObservableProperty focusTarget = other.focusTarget;
                // Reference comparison of all four fields keeps equal elements consistent with
                // hashCode, which is built from the same four fields.
                if (this.focusTarget == focusTarget && layout == other.layout && positionProvider == other.positionProvider && properties == other.properties) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final OpenTarget createNode() {
        TileHolder positionProvider = this.positionProvider;
        PopupProperties properties = this.properties;
        ObservableProperty focusTarget = this.focusTarget;
        TileBitmap layout = this.layout;
        return new PopupNode(focusTarget, layout, positionProvider, properties);
    }

    @Override
    public final void updateNode(OpenTarget node) {
        PopupNode popupNode = (PopupNode) node;
        // The old target is cleared before the new one is linked, so when both are the same object
        // it still ends up pointing at this node.
        popupNode.focusTarget.data = null;
        ObservableProperty focusTarget = this.focusTarget;
        popupNode.focusTarget = focusTarget;
        focusTarget.data = popupNode;
        // Mirrors PopupNode.onAttach and onDetach, so the target's marker matches whether the node
        // is attached right now.
        focusTarget.extra = popupNode.isAttached ? KeyValueStore.Attached : KeyValueStore.Detached;
        popupNode.layout = layout;
        popupNode.positionProvider = positionProvider;
        popupNode.properties = properties;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with the multiplier 31 in declaration order.
        int hash = focusTarget.hashCode() * 31;
        int hash2 = (layout.hashCode() + hash) * 31;
        int hash3 = (positionProvider.hashCode() + hash2) * 31;
        return properties.hashCode() + hash3;
    }
}
