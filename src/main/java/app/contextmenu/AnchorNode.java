/*
 * Node state that holds the binder copied from an AnchorNodeElement.
 */
package app.contextmenu;

import node.ContextNode;

import node.TransferState;

import app.menu.ContextMenuActionBinder;

public final class AnchorNode extends TransferState implements ContextNode {
    public ContextMenuActionBinder anchor;
}
