/*
 * Places a context menu at a fixed offset from the anchor stored in a ContextMenuNode.
 * calculatePosition asks the given client for the local position of offset relative to that
 * anchor. calculateSize turns that position into a zero-size area, and getContextMenuState
 * collects the menu items starting from the node.
 */
package app.contextmenu;

import androidx.fragment.app.KotlinNothingValueException;

import coroutine.Preconditions;

import geometry.SizeValue;

import menudata.ContextMenuState;

import helpers.CollectionUtils;

import positioning.PositionProvider;

import client.SmbClient;

public final class ContextMenuPositionProvider implements PositionProvider {
    public final ContextMenuNode node;
    public final long offset;

    public ContextMenuPositionProvider(ContextMenuNode node, long offset) {
        this.node = node;
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(SmbClient client) {
        SmbClient value = (SmbClient) node.anchorState.getValue();
        if (value == null) {
            // The anchor stays null until the node's setMeasuredState stores one. The explicit
            // throw keeps the method from falling through if fail returns.
            Preconditions.fail("Tried to open context menu before the anchor was placed.");
            throw new KotlinNothingValueException();
        }
        return client.localPositionOf(value, offset);
    }

    @Override
    public final ContextMenuState getContextMenuState() {
        return ContextMenuKt.createContextMenuState(node);
    }

    @Override
    public final SizeValue calculateSize(SmbClient client) {
        // Passing 0L as the size gives an empty area at the computed position.
        return CollectionUtils.fromOffsetAndSize(calculatePosition(client), 0L);
    }
}
