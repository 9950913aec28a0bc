/*
 * Popup node that computes its size through its properties function and exposes a context menu
 * state. On attach it links focusTarget back to itself with the Attached marker, and onDetach
 * clears that link and sets Detached. calculateSize asks properties for a size from the client and
 * caches any non-null result. It returns the cached value when the node is detached or when
 * properties yields null. contextMenuState is derived from a StateProducer over this node and is
 * read on each getContextMenuState call.
 */
package app.contextmenu;

import node.ContextNode;

import node.TransferState;

import app.bookmark2.ObservableProperty;

import app.database.query.PopupProperties;

import datastore.core.TileBitmap;

import geometry.SizeValue;

import state.ComposerUtils;

import state.DerivedState;

import menudata.ContextMenuState;

import producer.StateProducer;

import jobs.Job2;

import positioning.PositionProvider;

import client.SmbClient;

import render.TileHolder;

public final class PopupNode extends TransferState implements ContextNode, PositionProvider {
    public Job2 job;
    public ObservableProperty focusTarget;
    public TileBitmap layout;
    public TileHolder positionProvider;
    public PopupProperties properties;
    public final DerivedState contextMenuState;
    public SizeValue cachedSize;

    public PopupNode(ObservableProperty focusTarget, TileBitmap layout, TileHolder positionProvider, PopupProperties properties) {
        this.focusTarget = focusTarget;
        this.layout = layout;
        this.positionProvider = positionProvider;
        this.properties = properties;
        contextMenuState = ComposerUtils.derivedStateOf(new StateProducer(12, this));
        // Starting at SizeValue.ZERO gives calculateSize a value to return before its first
        // successful computation.
        cachedSize = SizeValue.ZERO;
    }

    @Override
    public final long calculatePosition(SmbClient client) {
        // Goes through calculateSize, so while attached this also refreshes cachedSize.
        return calculateSize(client).packedValue();
    }

    @Override
    public final void onAttach() {
        ObservableProperty focusTarget = this.focusTarget;
        focusTarget.extra = KeyValueStore.Attached;
        focusTarget.data = this;
    }

    @Override
    public final void onDetach() {
        ObservableProperty focusTarget = this.focusTarget;
        focusTarget.extra = KeyValueStore.Detached;
        focusTarget.data = null;
    }

    @Override
    public final ContextMenuState getContextMenuState() {
        return (ContextMenuState) contextMenuState.getValue();
    }

    @Override
    public final SizeValue calculateSize(SmbClient client) {
        if (!isAttached) {
            return cachedSize;
        }
        SizeValue size = (SizeValue) properties.invoke(client);
        if (size == null) {
            return cachedSize;
        }
        cachedSize = size;
        return size;
    }
}
