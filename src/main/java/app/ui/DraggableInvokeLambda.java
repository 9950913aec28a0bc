/*
 * Calls one of three container functions again with values captured at construction, taking only
 * the composer from the invoke arguments. The constructor used fixes variant. Variant 0 sends
 * colors, elevation, padding values and insets to TileLoadingState.containerWithInsets. Variant 1
 * sends content, a function and slot content to containerWithSlots. Variant 2 sends a function and
 * a shape to ShapedContainer.draw. Every branch ORs 1 into the captured flags before passing them
 * through K.
 */
package app.ui;

public final class DraggableInvokeLambda implements ij.e_2 {
    public final int variant;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    /**
     * primary and secondary are typed Object because each variant stores different types in them,
     * and invoke casts them according to variant.
     */
    public final Object primary;
    public final Object secondary;
    public final a2.p_2 modifier;
    public final u1.d_2 content;
    /**
     * Flags captured at construction are used on every call in place of the incoming int.
     */
    public final int changed;

    /**
     * Variant 2: primary is a function and secondary a shape.
     */
    public DraggableInvokeLambda(a2.p_2 modifier, ij.e_2 primary, h2.v0_2 secondary, long containerColor, long contentColor, float elevation, u1.d_2 content, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Variant 0: primary holds padding values and secondary holds insets.
     */
    public DraggableInvokeLambda(long containerColor, long contentColor, float elevation, e0.v1_2 primary, e0.p2_2 secondary, a2.p_2 modifier, u1.d_2 content, int changed) {
        this.variant = 0;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Variant 1: content is the first slot and secondary a second slot.
     */
    public DraggableInvokeLambda(u1.d_2 content, a2.p_2 modifier, ij.e_2 primary, u1.d_2 secondary, long containerColor, long contentColor, float elevation, int changed) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                e0.v1_2 paddingValues = (e0.v1_2) this.primary;
                e0.p2_2 insets = (e0.p2_2) this.secondary;
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only null-checked by getClass. For example, changed 6 is
                // forwarded as K(7).
                int changedFlags = k1.q.K(this.changed | 1);
                TileLoadingState.containerWithInsets(this.containerColor, this.contentColor, this.elevation, paddingValues, insets, this.modifier, this.content, composer, changedFlags);
                break;
            case 1:
                ij.e_2 function2 = (ij.e_2) this.primary;
                u1.d_2 slotContent = (u1.d_2) this.secondary;
                k1.k composer2 = (k1.k) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = k1.q.K(this.changed | 1);
                TileLoadingState.containerWithSlots(this.content, this.modifier, function2, slotContent, this.containerColor, this.contentColor, this.elevation, composer2, changedFlags2);
                break;
            default:
                ij.e_2 function22 = (ij.e_2) this.primary;
                h2.v0_2 shape = (h2.v0_2) this.secondary;
                k1.k composer3 = (k1.k) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = k1.q.K(this.changed | 1);
                ShapedContainer.draw(this.modifier, function22, shape, this.containerColor, this.contentColor, this.elevation, this.content, composer3, changedFlags3);
                break;
        }
        // All branches return ui.q.a.
        return ui.q.a;
    }
}
