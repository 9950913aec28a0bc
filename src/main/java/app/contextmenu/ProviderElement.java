/*
 * Modifier element for a RenderStyle provider. createNode builds a ContextMenuNode with it, and
 * updateNode swaps only the provider on an existing node, leaving its anchorState intact. Elements
 * are equal when they hold the same provider reference, and hashCode follows the provider's.
 */
package app.contextmenu;

import ui.OpenTarget;

import node.NodeElement;

import render.RenderStyle;

final class ProviderElement extends NodeElement {
    public final RenderStyle provider;

    public ProviderElement(RenderStyle provider) {
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProviderElement) {
                RenderStyle provider = ((ProviderElement) o).provider;
                if (this.provider == provider) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final OpenTarget createNode() {
        return new ContextMenuNode(provider);
    }

    @Override
    public final void updateNode(OpenTarget node) {
        ((ContextMenuNode) node).provider = provider;
    }

    @Override
    public final int hashCode() {
        return provider.hashCode();
    }
}
