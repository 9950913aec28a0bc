/*
 * Builds the content of a dropdown menu item for one operation. It draws the operation's icon at
 * iconSize, tinted with tagColor only when the operation asks for tinting, then its name as text
 * in tagColor. All drawing is skipped when composerImpl.U declines this pass.
 */
package app.ui.compose2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.insets.e2_2;
import app.insets.h2_2;
import app.function.Function3;
import jj.Intrinsics;
import k1.Composer;
import k1.p2_2;
import net.fenriria.app.model.BaseOperation;
import ui.Unit;

public final class DropdownOperationItem implements Function3 {
    public final BaseOperation menuOp;
    public final int dirty;
    public final float iconSize;
    public final long tagColor;

    public DropdownOperationItem(BaseOperation baseOperation, int i, float f, long j) {
        this.menuOp = baseOperation;
        this.dirty = i;
        this.iconSize = f;
        this.tagColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e2_2 rowScope = (e2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$DropdownMenuItem");
        // Only a masked value of exactly 16 counts as unchanged. 0, 1 or 17 count as changed.
        boolean changed = (intValue & 17) != 16;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(intValue & 1, changed)) {
            // (dirty >> 6) & 8 keeps a single bit. Dirty 512 shifts to 8 and stays 8, while dirty
            // 256 shifts to 4 and becomes 0.
            m2.c_2 painter = yh.a_2.K(this.menuOp.getImage(composer, (this.dirty >> 6) & 8), composer, 0);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 iconModifier = h2_2.l(baseModifier, this.iconSize);
            // When getShouldTintIcon is false the tint argument is null, so no h2.n_2 is built.
            y.n_2.c(painter, "operation icon", iconModifier, null, null, 0.0f, this.menuOp.getShouldTintIcon() ? new h2.n_2(this.tagColor, 5) : null, composer, 56, 56);
            String name = a.a_2.I(composer, this.menuOp.getName());
            // The text modifier passes 10 as its first padding value over the plain base modifier.
            a2.p_2 textModifier = e0.c_2.E(baseModifier, 10, 0.0f, 0.0f, 0.0f, 14);
            p2_2 typographyKey = k9_2.b;
            // The text style is field k_2 of the j9_2 read through composerImpl.k with key k9_2.b.
            i9_2.b(name, textModifier, this.tagColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.k(typographyKey)).k_2, composer, 48, 0, 65528);
        } else {
            // Taken when composerImpl.U returns false, so nothing is drawn in this pass.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
