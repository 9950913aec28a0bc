/*
 * Supplies one of two values from a RefreshBookmarksContinuation on demand. Index 0 returns its
 * current value, and any other index computes a focus rectangle for its focus target.
 */
package app.tasks;

import app.function.Function0;

public final class FocusLookupFunction implements Function0 {
    public final int index;
    public final RefreshBookmarksContinuation owner;

    public FocusLookupFunction(RefreshBookmarksContinuation refreshBookmarksContinuation, int index) {
        this.index = index;
        this.owner = refreshBookmarksContinuation;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.owner.currentValue;
            default:
                app.focus.FocusTarget target = this.owner.focusTarget;
                app.geometry.RectBox rect = null;
                // Returns null unless the target's node is attached and its focus state reports
                // hasFocus.
                if (((app.modifier.ModifierNodeHolder) target).node.attached) {
                    app.focus.FocusStateInfo state = target.focusState();
                    if (state.hasFocus()) {
                        // A focused target gives its own rectangle. Otherwise the owner's active
                        // focus target gives its rectangle relative to this target's coordinates,
                        // or null when there is no active target.
                        if (state.isFocused()) {
                            rect = target.focusRect(null);
                        } else {
                            app.focus.FocusTarget focused = ((app.focus.FocusManagerImpl) ((app.platform.OwnerView) app.nodes.NodeUtils.requireOwner(target)).getFocusOwner()).activeTarget();
                            if (focused != null) {
                                rect = focused.focusRect(app.nodes.NodeUtils.coordinatesOf(target));
                            }
                        }
                    }
                }
                return rect;
        }
    }
}
