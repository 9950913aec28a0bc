/*
 * Lays out a cover inside box constraints. The cover size comes from
 * ArchiveCoverUtils.getCoverSize and is remembered against the constraint values and the aspect
 * ratio. A ConstantSupplier, remembered against the key, is passed to ug.a_2.a together with a
 * CoverSizedSlot of the computed width and height. Two CoverImageLambda slots, variants 4 and 5,
 * draw the file's cover or icon.
 */
package app.filebrowser;

import app.addserver.ConstantSupplier;
import app.cover.ArchiveCoverUtils;
import net.fenriria.app.model.FileObject;

public final class BoxWithConstraintsContent
        implements ij.f_2 {
    /**
     * Used both in the size change check and in getCoverSize, so changing it alone causes the size
     * to be recomputed.
     */
    public final float val$aspectRatio;
    public final Object val$key;
    public final h9.g_2 val$layout;
    public final boolean val$isCover;
    public final FileObject val$file;
    /**
     * This flag and highlighted go into both CoverImageLambda instances, in their third and fourth
     * positions.
     */
    public final boolean val$selected;
    public final boolean val$highlighted;

    public BoxWithConstraintsContent(float aspectRatio, Object key, h9.g_2 layout, boolean isCover, FileObject file, boolean selected, boolean highlighted) {
        this.val$aspectRatio = aspectRatio;
        this.val$key = key;
        this.val$layout = layout;
        this.val$isCover = isCover;
        this.val$file = file;
        this.val$selected = selected;
        this.val$highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        e0.v_2 boxWithConstraintsScope = (e0.v_2) scopeObject;
        k1.k composer = (k1.k) composerObject;
        int changed = (Integer) changedObject;
        // Runs only when bits 2 and 4 of changed are both clear; it then sets 4 or 2 from the g
        // check on the scope. For example, changed = 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= ((k1.h0_2) composer).g(boxWithConstraintsScope) ? 4 : 2;
        }
        // Is false only when the bits in mask 0x13 equal 18 exactly, meaning bits 16 and 2 are set
        // and bit 1 is clear. For example, changed = 18 gives false, while 19 gives 19 & 0x13 =
        // 19, which is true.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceCompose = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceCompose, shouldCompose)) {
            // All four constraint values read below are derived from this single long, and each
            // one takes part in the change check.
            long constraints = boxWithConstraintsScope.b;
            int maxWidth = y3.a_2.h(constraints);
            int maxHeight = y3.a_2.g(constraints);
            boolean hasBoundedWidth = y3.a_2.d(constraints);
            boolean hasBoundedHeight = y3.a_2.c(constraints);
            boolean constraintsChanged = composerImpl.e(maxWidth) | composerImpl.e(maxHeight) | composerImpl.h(hasBoundedWidth) | composerImpl.h(hasBoundedHeight);
            float aspectRatio = this.val$aspectRatio;
            boolean sizeChanged = constraintsChanged | composerImpl.d(aspectRatio);
            // The cover size is recomputed only when the constraints or the aspect ratio change.
            Object rememberedSize = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (sizeChanged || rememberedSize == empty) {
                rememberedSize = ArchiveCoverUtils.getCoverSize(constraints, aspectRatio);
                composerImpl.o0(rememberedSize);
            }
            ui.i_2 coverSize = (ui.i_2) rememberedSize;
            // The pair's a and b must be Numbers; they are narrowed to ints for the
            // CoverSizedSlot.
            int width = ((Number) coverSize.a).intValue();
            int height = ((Number) coverSize.b).intValue();
            e0.h0_2 fillModifier = e0.h2_2.c;
            Object key = this.val$key;
            boolean keyChanged = composerImpl.i(key);
            Object rememberedSupplier = net.fenriria.app.R();
            // Depends only on the key, so a new aspect ratio or new constraints keep the same
            // supplier.
            if (keyChanged || rememberedSupplier == empty) {
                rememberedSupplier = new ConstantSupplier(0, key);
                composerImpl.o0(rememberedSupplier);
            }
            boolean isCover = this.val$isCover;
            FileObject file = this.val$file;
            boolean selected = this.val$selected;
            boolean highlighted = this.val$highlighted;
            // Variant 4's non-cover image carries the "cover loading placeholder" description and
            // variant 5's carries "cover fallback". The other four fields are copied into both
            // slots.
            ug.a_2.a((ij.a_2) rememberedSupplier, fillModifier, null, new CoverSizedSlot(width, height, this.val$layout, 1), null, null, null, null, null,
                    u1.e_2.e(245463186, new CoverImageLambda(isCover, file, selected, highlighted, 4), composer),
                    u1.e_2.e(1742546754, new CoverImageLambda(isCover, file, selected, highlighted, 5), composer), composer, 48, 3120, 6132);
        } else {
            // The skip path recomputes nothing and leaves the remembered size and supplier as they
            // were.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
