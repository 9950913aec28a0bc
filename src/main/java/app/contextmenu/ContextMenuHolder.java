/*
 * Holder node that carries a DispatchFunction set by whoever creates it, and returns the shared
 * DragPuzzleView.INSTANCE from createInitial.
 */
package app.contextmenu;

import ui.OpenTarget;

import node.NodeHolder;

import datastore.core.DispatchFunction;

public final class ContextMenuHolder extends OpenTarget implements NodeHolder {
    public DispatchFunction elementNode;

    @Override
    public final Object createInitial() {
        DragPuzzleView dragPuzzleView = DragPuzzleView.INSTANCE;
        return dragPuzzleView;
    }
}
