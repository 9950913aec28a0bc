/*
 * Composable body run inside a constraints-aware box that works out a cover size from the box
 * constraints and the fraction field. It caches that size pair and a title supplier across runs,
 * then passes both, with two CoverImageLambda slots, to ug.a_2.a. Each cached value is rebuilt
 * only when the composer reports one of its inputs as changed or when the stored value is the
 * marker k1.j.a. So getCoverSize runs again only on new constraints, a new fraction, or the first
 * pass.
 */
package app.filebrowser;

import app.cover.ArchiveCoverUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.model.FileObject;

public final class BoxWithConstraintsContent2 implements Function3 {
    public final float fraction;
    public final String title;
    public final boolean compact;
    public final FileObject file;
    public final boolean selectable;
    public final boolean highlighted;

    public BoxWithConstraintsContent2(float fraction, String title, boolean z, FileObject file, boolean z2, boolean z3) {
        this.fraction = fraction;
        this.title = title;
        this.compact = z;
        this.file = file;
        this.selectable = z2;
        this.highlighted = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.v_2 boxWithConstraints = (e0.v_2) obj;
        k1.k composer = (k1.k) obj2;
        int i = (Integer) obj3;
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // When the caller leaves both bits of mask 6 unset, the box scope is change-checked and
        // the result is recorded as 4 or 2, so the later test against mask 19 works on a definite
        // value.
        if ((i & 6) == 0) {
            i |= ((k1.h0_2) composer).g(boxWithConstraints) ? 4 : 2;
        }
        boolean z = (i & 19) != 18;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(i & 1, z)) {
            long constraints = boxWithConstraints.b;
            int widthValue = y3.a_2.h(constraints);
            int heightValue = y3.a_2.g(constraints);
            boolean widthFlag = y3.a_2.d(constraints);
            boolean heightFlag = y3.a_2.c(constraints);
            // All four values read from the packed constraints, plus the fraction, feed the change
            // test. For example, if the width reading moves from 400 to 600, changed becomes true
            // and getCoverSize is called again.
            boolean changed = composerImpl.e(widthValue) | composerImpl.e(heightValue) | composerImpl.h(widthFlag) | composerImpl.h(heightFlag);
            float fraction = this.fraction;
            changed = changed | composerImpl.d(fraction);
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptyKey = k1.j.a;
            if (changed || rememberedValue == emptyKey) {
                rememberedValue = ArchiveCoverUtils.getCoverSize(constraints, fraction);
                composerImpl.o0(rememberedValue);
            }
            // The cached value is a Pair of Numbers. First and second are unboxed to ints and
            // passed in that order to GlideImageLambda.
            Pair coverSize = (Pair) rememberedValue;
            int intValue = ((Number) coverSize.getFirst()).intValue();
            int intValue2 = ((Number) coverSize.getSecond()).intValue();
            e0.h0_2 companion = e0.h2_2.c;
            String str = this.title;
            boolean changed2 = composerImpl.g(str);
            Object rememberedValue2 = net.fenriria.app.R();
            // The title supplier is rebuilt only when the title string reports a change, so a
            // stable title keeps the same LabelProvider instance.
            if (changed2 || rememberedValue2 == emptyKey) {
                rememberedValue2 = new LabelProvider(str, 0);
                composerImpl.o0(rememberedValue2);
            }
            // The two CoverImageLambda slots capture the same four fields and differ only in their
            // trailing argument, 2 versus 3.
            ug.a_2.a((Function0) rememberedValue2, companion, null, new GlideImageLambda(intValue, intValue2, 0), null, null, null, null, null, u1.e_2.e(-556750839, new CoverImageLambda(this.compact, this.file, this.selectable, this.highlighted, 2), composer), u1.e_2.e(-1275878727, new CoverImageLambda(this.compact, this.file, this.selectable, this.highlighted, 3), composer), composer, 48, 3120, 6132);
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
