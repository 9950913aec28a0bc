/*
 * Node made by ProviderElement that keeps the provider style and records the latest measured
 * result in an observable anchorState, which starts as null. ContextMenuPositionProvider reads
 * that state and fails if it is still null when a position is asked for. The constructor also
 * delegates to a reader state built around a pointer handler that refers back to this node.
 */
package app.contextmenu;

import node.ContextNode;

import node.MeasureResult;

import node.TransferState;

import node.TransferStatus;

import app.ui.compose2.PointerHandler;

import state.EqualityPolicy;

import state.MutableStateHolder;

import pointer.ReaderStateImpl;

import pointer.RootSemantics;

import pointer.Slot;

import render.RenderStyle;

public final class ContextMenuNode extends TransferState implements ContextNode, TransferStatus {
    public RenderStyle provider;
    public final MutableStateHolder anchorState;

    public ContextMenuNode(RenderStyle provider) {
        this.provider = provider;
        EqualityPolicy policy = EqualityPolicy.INSTANCE;
        anchorState = new MutableStateHolder(null, policy);
        PointerHandler pointerHandler = new PointerHandler(3, this);
        Slot slot = RootSemantics.DEFAULT;
        delegate(new ReaderStateImpl(null, null, null, pointerHandler));
    }

    @Override
    public final void setMeasuredState(MeasureResult result) {
        anchorState.setValue(result);
    }
}
