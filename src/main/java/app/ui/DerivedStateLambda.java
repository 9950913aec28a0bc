/*
 * Evaluates one of seven values read from a shared ResourceLoader, chosen by branch. They are a
 * target value from computeTarget, a target from anchors.closestAnchor that depends on which side
 * of the current anchor the offset lies, and the 0-to-1 fraction between the current and target
 * anchor positions. The rest are the anchors, a ui.i_2 of anchors and last value, the required
 * offset, and the current value as a boolean. Each call reads the loader's state afresh and keeps
 * nothing between calls.
 */
package app.ui;

public final class DerivedStateLambda implements ij.a_2 {
    public final int branch;

    public final ResourceLoader state;

    public DerivedStateLambda(ResourceLoader state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                {
                    ResourceLoader state = this.state;
                    k1.i1_2 dragTarget = state.dragTarget;
                    k1.i1_2 currentValue = state.currentValue;
                    Object value = dragTarget.getValue();
                    // A non-null drag target wins outright. Otherwise computeTarget is used only
                    // when the offset is a number, and a NaN offset falls back to the current
                    // value.
                    if (value == null) {
                        float offset = state.offsetState.g();
                        if (!Float.isNaN(offset)) {
                            value = state.computeTarget(offset, 0.0F, currentValue.getValue());
                        } else {
                            value = currentValue.getValue();
                        }
                    }
                    return value;
                }
            case 1:
                {
                    ResourceLoader state = this.state;
                    k1.i1_2 dragTarget = state.dragTarget;
                    k1.i1_2 currentValue = state.currentValue;
                    Object value = dragTarget.getValue();
                    if (value == null) {
                        float offset = state.offsetState.g();
                        if (!Float.isNaN(offset)) {
                            Object current = currentValue.getValue();
                            AnchorMap anchors = state.getAnchors();
                            float position = anchors.positionOf(current);
                            // Falls back to current when the offset equals the current anchor's
                            // position, when that position is NaN, or when closestAnchor returns
                            // null. For example, with current at 100, offset 130 asks
                            // closestAnchor(130, true) and offset 70 asks closestAnchor(70,
                            // false).
                            if (position != offset && !Float.isNaN(position)) {
                                if (position < offset) {
                                    value = anchors.closestAnchor(offset, true);
                                    if (value != null) {
                                        return value;
                                    }
                                } else {
                                    value = anchors.closestAnchor(offset, false);
                                    if (value != null) {
                                        return value;
                                    }
                                }
                            }
                            value = current;
                        } else {
                            value = currentValue.getValue();
                        }
                    }
                    return value;
                }
            case 2:
                {
                    ResourceLoader state = this.state;
                    float start = state.getAnchors().positionOf(state.currentValue.getValue());
                    float distance = state.getAnchors().positionOf(state.targetValue.getValue()) - start;
                    float abs = Math.abs(distance);
                    float fraction;
                    // A distance within 1e-6, or NaN, yields 1. Otherwise fraction = (offset -
                    // start) / distance; for example, start 0, target 200 and offset 50 give 0.25.
                    // Values under 1e-6, negatives included, become 0, and values over 0.999999
                    // become 1. A NaN fraction fails both tests and is returned as is.
                    if (!Float.isNaN(abs) && abs > 1e-06F) {
                        fraction = (state.requireOffset() - start) / distance;
                        if (fraction < 1e-06F) {
                            fraction = 0.0F;
                        } else if (fraction > 0.999999F) {
                            fraction = 1.0F;
                        }
                    } else {
                        fraction = 1.0F;
                    }
                    return fraction;
                }
            case 3:
                return this.state.getAnchors();
            case 4:
                {
                    ResourceLoader state = this.state;
                    AnchorMap anchors = state.getAnchors();
                    Object value = state.lastValue.getValue();
                    return new ui.i_2(anchors, value);
                }
            case 5:
                return this.state.requireOffset();
            default:
                {
                    // Requires currentValue to hold a non-null Boolean; any other value throws on
                    // the cast or the unboxing.
                    Boolean value = (Boolean) this.state.currentValue.getValue();
                    return value.booleanValue();
                }
        }
    }
}
