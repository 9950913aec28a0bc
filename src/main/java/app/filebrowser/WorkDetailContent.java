/*
 * Packs several small composable bodies into one two-argument callback type, selected by caseId.
 * Cases 0 and 1 forward a view model or button state with index | 1 as flags. Cases 2 to 5 render
 * one item of a lazy layout by its global index. The default case lays out a volume card for a
 * WorkVolumeDto. The item cases and the card run their body only when composerImpl.U returns true
 * and otherwise call X.
 */
package app.filebrowser;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.subscription.SubscribeButtonState;
import app.coroutines.SubscriptionDialogs;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkVolumeDto;

import net.fenriria.app.R;

public final class WorkDetailContent implements ij.e_2 {
    /**
     * Cast to a different type in each case, so the caseId given at construction must match what
     * target holds, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Used as flags in cases 0 and 1, as the global item position in cases 2 to 5, and as the
     * number printed in the card's badge.
     */
    public final int index;
    public final int caseId;

    /**
     * No checks are made; any caseId outside 0 to 5 selects the volume card.
     */
    public WorkDetailContent(Object target, int index, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0:
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.target;
                k1.k composer = (k1.k) obj;
                ((Integer) obj2).intValue();
                // index | 1 sets bit 0 before k1.q.K, so index 0 is passed on as 1 and 6 as 7.
                RemoteLibraryComposables.LoadingProgress(remoteLibraryViewModel, composer, k1.q.K(this.index | 1));
                break;
            case 1:
                SubscribeButtonState subscribeButtonState = (SubscribeButtonState) this.target;
                k1.k composer2 = (k1.k) obj;
                ((Integer) obj2).intValue();
                SubscriptionDialogs.showSubscribeButton(subscribeButtonState, composer2, k1.q.K(this.index | 1));
                break;
            case 2:
                g0.i_2 readerItemBlock = (g0.i_2) this.target;
                k1.k composer3 = (k1.k) obj;
                // Unboxing throws NullPointerException if the second argument is null.
                int intValue = (Integer) obj2;
                // changed is false only when the low two bits equal 2. For example, 6 gives
                // changed false with bit 0 clear, while 7 gives changed true with bit 0 set.
                boolean changed = (intValue & 3) != 2;
                k1.h0_2 composerImpl = (k1.h0_2) composer3;
                if (composerImpl.U(intValue & 1, changed)) {
                    com.google.android.gms.internal.play_billing.g_2 intervalList = readerItemBlock.b.b;
                    int itemIndex = this.index;
                    // i returns the entry holding the global itemIndex, and subtracting find.a
                    // rebases it; for example, if find.a is 10, item 13 becomes local index 3.
                    i0.k find = intervalList.i(itemIndex);
                    // The local index, not the global one, is handed to the entry's c.d together
                    // with readerItemBlock.c and the composer.
                    int localIndex = itemIndex - find.a;
                    ((g0.f_2) find.c).c.d(readerItemBlock.c, localIndex, composer3, 0);
                } else {
                    // When U returns false, no item is emitted and X is called instead.
                    composerImpl.X();
                }
                return ui.q.a;
            case 3:
                // Same lookup as case 2, but over lazyItemBlock.b.c, passing h0.i_2.a and a boxed
                // local index with 6 as the last argument.
                h0.h_2 lazyItemBlock = (h0.h_2) this.target;
                k1.k composer4 = (k1.k) obj;
                int intValue2 = (Integer) obj2;
                boolean changed2 = (intValue2 & 3) != 2;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer4;
                if (composerImpl2.U(intValue2 & 1, changed2)) {
                    com.google.android.gms.internal.play_billing.g_2 intervalList2 = lazyItemBlock.b.c;
                    int itemIndex2 = this.index;
                    i0.k find2 = intervalList2.i(itemIndex2);
                    int localIndex2 = itemIndex2 - find2.a;
                    ((h0.f_2) find2.c).d.d(h0.i_2.a, Integer.valueOf(localIndex2), composer4, 6);
                } else {
                    composerImpl2.X();
                }
                return ui.q.a;
            case 4:
                // Same as case 3 with the j0 types, except the list comes from b.b as in case 2.
                j0.e_2 lazyGridItemBlock = (j0.e_2) this.target;
                k1.k composer5 = (k1.k) obj;
                int intValue3 = (Integer) obj2;
                boolean changed3 = (intValue3 & 3) != 2;
                k1.h0_2 composerImpl3 = (k1.h0_2) composer5;
                if (composerImpl3.U(intValue3 & 1, changed3)) {
                    com.google.android.gms.internal.play_billing.g_2 intervalList3 = lazyGridItemBlock.b.b;
                    int itemIndex3 = this.index;
                    i0.k find3 = intervalList3.i(itemIndex3);
                    int localIndex3 = itemIndex3 - find3.a;
                    ((j0.c_2) find3.c).c.d(j0.f_2.a, Integer.valueOf(localIndex3), composer5, 6);
                } else {
                    composerImpl3.X();
                }
                return ui.q.a;
            case 5:
                // Here the list comes from calling listBlock.b.k() rather than reading a field,
                // and the last argument to d is 0.
                k0.r_2 listBlock = (k0.r_2) this.target;
                k1.k composer6 = (k1.k) obj;
                int intValue4 = (Integer) obj2;
                boolean changed4 = (intValue4 & 3) != 2;
                k1.h0_2 composerImpl4 = (k1.h0_2) composer6;
                if (composerImpl4.U(intValue4 & 1, changed4)) {
                    com.google.android.gms.internal.play_billing.g_2 intervalList4 = listBlock.b.k();
                    int itemIndex4 = this.index;
                    i0.k find4 = intervalList4.i(itemIndex4);
                    int localIndex4 = itemIndex4 - find4.a;
                    ((k0.l_2) find4.c).b.d(k0.v_2.a, Integer.valueOf(localIndex4), composer6, 0);
                } else {
                    composerImpl4.X();
                }
                return ui.q.a;
            default:
                // Card: cover with an index badge and a title overlay, then title, volume number and optional text.
                WorkVolumeDto workVolumeDto = (WorkVolumeDto) this.target;
                k1.k composer7 = (k1.k) obj;
                int intValue5 = (Integer) obj2;
                boolean changed5 = (intValue5 & 3) != 2;
                k1.h0_2 composerImpl5 = (k1.h0_2) composer7;
                a3.p2_2 applier = composerImpl5.a;
                if (composerImpl5.U(intValue5 & 1, changed5)) {
                    // infoPolicy below is built from these same two values, so the outer column
                    // and the text column under the cover use the same arrangement and alignment.
                    e0.d_2 arrangement = e0.i_2.c;
                    a2.e_2 horizontalAlignment = a2.b_2.m;
                    e0.x_2 columnPolicy = e0.w_2.a(arrangement, horizontalAlignment, composer7, 0);
                    // Each of the five nodes in this card follows one sequence: read a hash from T
                    // and the local map, materialize the modifier, call h0, then l(factory) when S
                    // is true or r0 otherwise, then set policy, local map, hash and modifier.
                    // Every opening is closed by one later q(true).
                    int hashCode = Long.hashCode(composerImpl5.T);
                    k1.m1_2 localMap = composerImpl5.m();
                    a2.m_2 modifier = a2.m_2.a;
                    a2.p_2 materialized = a2.a_2.c(modifier, composer7);
                    a3.i_2.a0.getClass();
                    a3.g_2 factory = a3.h_2.b;
                    composerImpl5.h0();
                    if (composerImpl5.S) {
                        composerImpl5.l(factory);
                    } else {
                        composerImpl5.r0();
                    }
                    a3.f_2 setPolicy = a3.h_2.f;
                    k1.q.I(setPolicy, columnPolicy, composer7);
                    a3.f_2 setLocalMap = a3.h_2.e;
                    k1.q.I(setLocalMap, localMap, composer7);
                    // Here the hash is set through setHash and hashBlock is passed to k1.q.E
                    // separately; later nodes pass hash, setHash and hashBlock together to
                    // i4.b_2.t.
                    Integer valueOf = hashCode;
                    a3.f_2 setHash = a3.h_2.g;
                    k1.q.I(setHash, valueOf, composer7);
                    a3.e_2 hashBlock = a3.h_2.h;
                    k1.q.E(composer7, hashBlock);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, materialized, composer7);
                    // Cover box: width fraction 1.0 from e0.h2_2.d, then e0.c_2.k with 0.72; its
                    // children are placed by a policy built from topStart.
                    a2.p_2 coverModifier = e0.c_2.k(e0.h2_2.d(modifier, 1.0F), 0.72F);
                    a2.g_2 topStart = a2.b_2.a;
                    y2.o0_2 coverPolicy = e0.q.d(topStart, false);
                    int hashCode2 = Long.hashCode(composerImpl5.T);
                    k1.m1_2 localMap2 = composerImpl5.m();
                    a2.p_2 materialized2 = a2.a_2.c(coverModifier, composer7);
                    composerImpl5.h0();
                    if (composerImpl5.S) {
                        composerImpl5.l(factory);
                    } else {
                        composerImpl5.r0();
                    }
                    k1.q.I(setPolicy, coverPolicy, composer7);
                    k1.q.I(setLocalMap, localMap2, composer7);
                    i4.b_2.t(hashCode2, composer7, setHash, composer7, hashBlock);
                    k1.q.I(setModifier, materialized2, composer7);
                    String cover = workVolumeDto.getCover();
                    String title = WorkDetailContent2.displayTitle(workVolumeDto);
                    e0.h0_2 fillMaxSize = e0.h2_2.c;
                    float corner = 16;
                    WorkDetailContent2.CoverImage(cover, title, e2.h_2.b(fillMaxSize, n0.f_2.b(corner, corner, 0.0F, 12)), y2.h_2.a, null, composer7, 3072, 16);
                    e0.u_2 boxScope = e0.u_2.a;
                    // Badge: aligned at topStart inside the cover box, padded by 8, sized with 24,
                    // shaped with 6 and given a fixed long constant through h2.f0_2.d; its own box
                    // policy uses a2.b_2.e.
                    a2.p_2 badgeAligned = boxScope.a(modifier, topStart);
                    float padding8 = 8;
                    a2.p_2 badgeSized = e0.h2_2.l(e0.c_2.A(badgeAligned, padding8), 24);
                    float padding6 = 6;
                    a2.p_2 badgeModifier = y.n_2.f(e2.h_2.b(badgeSized, n0.f_2.a(padding6)), h2.f0_2.d(4282339765L), h2.f0_2.b);
                    y2.o0_2 badgePolicy = e0.q.d(a2.b_2.e, false);
                    int hashCode3 = Long.hashCode(composerImpl5.T);
                    k1.m1_2 localMap3 = composerImpl5.m();
                    a2.p_2 materialized3 = a2.a_2.c(badgeModifier, composer7);
                    composerImpl5.h0();
                    if (composerImpl5.S) {
                        composerImpl5.l(factory);
                    } else {
                        composerImpl5.r0();
                    }
                    k1.q.I(setPolicy, badgePolicy, composer7);
                    k1.q.I(setLocalMap, localMap3, composer7);
                    i4.b_2.t(hashCode3, composer7, setHash, composer7, hashBlock);
                    k1.q.I(setModifier, materialized3, composer7);
                    // The badge shows index in decimal, so index 3 prints "3".
                    String indexText = String.valueOf(this.index);
                    long textColor = h2.v_2.e;
                    k1.p2_2 typographyKey = k9_2.b;
                    k1.h0_2 composerImpl6 = (k1.h0_2) composer7;
                    // composerImpl6 is the same composer cast again; the style read through
                    // typographyKey is copied with fontWeight p3.k.g.
                    l3.m0_2 textStyle = ((j9_2) composerImpl6.k(typographyKey)).l;
                    p3.k fontWeight = p3.k.g;
                    i9_2.b(indexText, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(textStyle, 0L, 0L, fontWeight, null, 0L, 0L, null, null, 16777211), composer7, 384, 0, 65530);
                    // Closes the badge box, so the overlay that follows is its sibling inside the
                    // cover box.
                    composerImpl5.q(true);
                    // Overlay: aligned with a2.b_2.h inside the cover box at width fraction 1.0,
                    // with a background built from two colours, h2.v_2.l and h2.v_2.b adjusted by
                    // 0.72.
                    a2.p_2 overlayAligned = e0.h2_2.d(boxScope.a(modifier, a2.b_2.h), 1.0F);
                    h2.v_2[] gradientColors = new h2.v_2[2];
                    long startColor = h2.v_2.l;
                    gradientColors[0] = new h2.v_2(startColor);
                    long endColor = h2.v_2.b(h2.v_2.b, 0.72F);
                    gradientColors[1] = new h2.v_2(endColor);
                    a2.p_2 overlayBackground = y.n_2.e(overlayAligned, com.xiaomi.push.service.d1.n(vi.l_2.Q(gradientColors)), null, 6);
                    float padding10 = 10;
                    a2.p_2 overlayModifier = e0.c_2.B(overlayBackground, padding10, padding8);
                    y2.o0_2 overlayPolicy = e0.q.d(topStart, false);
                    int hashCode4 = Long.hashCode(composerImpl5.T);
                    k1.m1_2 localMap4 = composerImpl5.m();
                    a2.p_2 materialized4 = a2.a_2.c(overlayModifier, composer7);
                    composerImpl5.h0();
                    if (composerImpl5.S) {
                        composerImpl5.l(factory);
                    } else {
                        composerImpl5.r0();
                    }
                    k1.q.I(setPolicy, overlayPolicy, composer7);
                    k1.q.I(setLocalMap, localMap4, composer7);
                    i4.b_2.t(hashCode4, composer7, setHash, composer7, hashBlock);
                    k1.q.I(setModifier, materialized4, composer7);
                    i9_2.b(WorkDetailContent2.displayTitle(workVolumeDto), null, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, l3.m0_2.a(((j9_2) composerImpl6.k(typographyKey)).l, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211), composer7, 384, 3120, 55290);
                    // The first q(true) closes the overlay box and the second closes the cover
                    // box, so the info column opened next is a sibling of the cover inside the
                    // outer column.
                    composerImpl5.q(true);
                    composerImpl5.q(true);
                    a2.p_2 infoModifier = e0.c_2.B(modifier, padding10, padding10);
                    e0.x_2 infoPolicy = e0.w_2.a(arrangement, horizontalAlignment, composer7, 0);
                    int hashCode5 = Long.hashCode(composerImpl5.T);
                    k1.m1_2 localMap5 = composerImpl5.m();
                    a2.p_2 materialized5 = a2.a_2.c(infoModifier, composer7);
                    composerImpl5.h0();
                    if (composerImpl5.S) {
                        composerImpl5.l(factory);
                    } else {
                        composerImpl5.r0();
                    }
                    k1.q.I(setPolicy, infoPolicy, composer7);
                    k1.q.I(setLocalMap, localMap5, composer7);
                    i4.b_2.t(hashCode5, composer7, setHash, composer7, hashBlock);
                    k1.q.I(setModifier, materialized5, composer7);
                    // Third use of displayTitle, here with style h and colour 0L where the overlay
                    // text passed textColor.
                    i9_2.b(WorkDetailContent2.displayTitle(workVolumeDto), null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, l3.m0_2.a(((j9_2) composerImpl6.k(typographyKey)).h, 0L, 0L, fontWeight, null, 0L, 0L, null, null, 16777211), composer7, 0, 3120, 55294);
                    Number number = workVolumeDto.getVolumeNo();
                    // Both branches open a group with d0, using two different constants, and close
                    // it with q(false), so the null and non-null cases each emit a matched group.
                    if (number == null) {
                        composerImpl5.d0(561804027);
                        composerImpl5.q(false);
                    } else {
                        composerImpl5.d0(561804028);
                        Object[] objArr = new Object[1];
                        // intValue narrows the Number, so a Double of 2.5 would become 2; an
                        // element built from e0.h2_2.f with 6 precedes the chip.
                        int volumeNo = number.intValue();
                        e0.c_2.g(e0.h2_2.f(modifier, padding6), composer7);
                        objArr[0] = Integer.valueOf(volumeNo);
                        // The resource id and the one-element array holding volumeNo are passed to
                        // a.a_2.H, and the returned string is shown by InfoChip.
                        String string = a.a_2.H(R.string.work_detail_volume_no, objArr, composer7);
                        WorkDetailKt.InfoChip(string, composer7, 0);
                        composerImpl5.q(false);
                    }
                    String s4 = workVolumeDto.getSummary();
                    // A summary that is null, or for which sj.l_2.p0 returns true, becomes null,
                    // so the summary group below is emitted empty in both cases.
                    String value = (s4 == null || sj.l_2.p0(s4)) ? null : s4;
                    if (value == null) {
                        composerImpl5.d0(562111299);
                        composerImpl5.q(false);
                    } else {
                        composerImpl5.d0(562111300);
                        e0.c_2.g(e0.h2_2.f(modifier, padding6), composer7);
                        l3.m0_2 summaryStyle = ((j9_2) composerImpl6.k(typographyKey)).l;
                        // The colour is f() of the a1.z0_2 read from the composer, passed through
                        // h2.v_2.b with 0.65.
                        long summaryColor = h2.v_2.b(((a1.z0_2) composerImpl6.k(a1.a1_2.a)).f(), 0.65F);
                        i9_2.b(value, null, summaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, summaryStyle, composer7, 0, 3120, 55290);
                        composerImpl5.q(false);
                    }
                    // Closes the info column, then the outer column, matching the first two
                    // openings.
                    composerImpl5.q(true);
                    composerImpl5.q(true);
                } else {
                    // When U returns false, nothing in the card is emitted and X is called
                    // instead.
                    composerImpl5.X();
                }
                return ui.q.a;
        }
        // Reached only by cases 0 and 1, which break; every other case returns inside the switch.
        return ui.q.a;
    }
}
