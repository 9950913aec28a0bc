/*
 * Page content for a HorizontalPager. For each page index it derives three values from the pager
 * state, opens a layout node, and composes a LookupUi.HitCard for items[index] whose modifier
 * carries a GraphicsLayerLambda of those values. Keyword, author and itemSpacing go straight to
 * the card, while startPadding and contentPadding form its base modifier.
 */
package app.work;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PagerItemContent implements Function4 {

    public final List items;
    public final String keyword;
    public final String author;
    public final k0.c0_2 pagerState;
    public final float contentPadding;
    public final float startPadding;
    public final float itemSpacing;

    public PagerItemContent(k0.c0_2 pagerState, List list, float f, float f2, String str, String str2, float f3) {
        this.pagerState = pagerState;
        this.items = list;
        this.startPadding = f;
        this.contentPadding = f2;
        this.keyword = str;
        this.author = str2;
        this.itemSpacing = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        int iIntValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        k0.c0_2 pagerState = this.pagerState;
        float fG = ((k1.f1_2) pagerState.d.c).g();
        // f adds a second pager state value to the negated gap between the index and the first
        // value. fD is 1 minus a helper result taken from |f| with the bounds 0 and 1.
        float f = (-(((float) iIntValue) - fG)) + ((k1.e1_2) pagerState.d.d).g();
        float fD = 1.0f - com.bumptech.glide.g_2.d(Math.abs(f), 0.0f, 1.0f);
        float fLerp = ai.d_2.G(0.86f, 1.0f, fD);
        // The sign flips around the first pager value: with that value at 3, index 2 gets a
        // multiplier of 1.0 and indices 3 and 4 get -1.0.
        float fLerp2 = ai.d_2.G(32.0f, 0.0f, fD) * (iIntValue < ((k1.f1_2) pagerState.d.c).g() ? 1.0f : -1.0f);
        float fLerp3 = ai.d_2.G(0.72f, 1.0f, fD);
        e0.h0_2 fillModifier = e0.h2_2.c;
        MeasurePolicy measurePolicy = e0.q.d(a2.b_2.e, false);
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        int hashCode = Long.hashCode(composerImpl.T);
        k1.m1_2 compositionLocalMap = composerImpl.m();
        Modifier modifierC = a2.a_2.c(fillModifier, composer);
        a3.g_2 nodeFactory = a3.h_2.b;
        composerImpl.h0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.r0();
        }
        k1.q.I(a3.h_2.f, measurePolicy, composer);
        k1.q.I(a3.h_2.e, compositionLocalMap, composer);
        Integer numValueOf = Integer.valueOf(hashCode);
        k1.q.I(a3.h_2.g, numValueOf, composer);
        k1.q.E(composer, a3.h_2.h);
        k1.q.I(a3.h_2.d, modifierC, composer);
        // The index must be within items, or get throws IndexOutOfBoundsException.
        WorkLookupHitDto workLookupHitDto = (WorkLookupHitDto) this.items.get(iIntValue);
        Modifier modifierF = e0.h2_2.f(e0.h2_2.o(a2.m_2.a, this.startPadding), this.contentPadding);
        boolean zD = composerImpl.d(fLerp) | composerImpl.d(fLerp2) | composerImpl.d(fLerp3);
        Object objR = composerImpl.R();
        // The object from R() is reused unless a d check on any of the three values is true or R()
        // returns k1.j.a. In either of those cases a new lambda is built and handed to o0.
        if (zD || objR == k1.j.a) {
            objR = new GraphicsLayerLambda(fLerp, fLerp2, fLerp3);
            composerImpl.o0(objR);
        }
        LookupUi.HitCard(workLookupHitDto, this.keyword, this.author, h2.f0_2.s(modifierF, (Function1) objR), new y3.f_2(this.itemSpacing), composer, 0);
        composerImpl.q(true);
        return Unit.INSTANCE;
    }
}
