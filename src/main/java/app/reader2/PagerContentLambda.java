/*
 * Adapts one set of captured reader arguments to a four-argument callback that renders a single
 * page through ReaderPageKt.ReaderPageContent. The constructor stores the captured values, and
 * invoke uses $r8$classId to pick one of two bodies. Id 0 reads the page from p2 and also passes
 * whether it equals the index read from the shared pager state. Every other id first branches on
 * composerImpl.U and passes false for that flag. Both bodies keep a remembered settled value built
 * from the state object and index, and rebuild it when their invalid test holds.
 */
package app.reader2;

import app.home2.AppHomeState;
import app.inject.ReaderSettings;
import app.reader3.PagerSource;
import app.reader3.ReaderPageKt;
import app.ui.compose2.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PagerContentLambda implements Function4 {
    /**
     * Chooses the invoke body: 0 selects the first, any other value the second.
     */
    public final int $r8$classId;
    /**
     * Declared as a0.l3_2 but cast to k0.c_2 when $r8$classId is 0 and to g0.y_2 otherwise, so it
     * must hold the type matching the id or invoke throws ClassCastException.
     */
    public final a0.l3_2 $pagerState;
    public final k1.y0_2 $stateHolder;
    public final PagerSource $modifierSource;
    public final ReaderViewModel $onRequest;
    public final ReaderSettings $settings;
    public final AppHomeState $pageRange;
    public final Function1 $ioHelper;

    public PagerContentLambda(a0.l3_2 pagerState, k1.y0_2 stateHolder, PagerSource modifierSource,
            ReaderViewModel onRequest, ReaderSettings settings, AppHomeState pageRange, Function1 ioHelper,
            int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$pagerState = pagerState;
        this.$stateHolder = stateHolder;
        this.$modifierSource = modifierSource;
        this.$onRequest = onRequest;
        this.$settings = settings;
        this.$pageRange = pageRange;
        this.$ioHelper = ioHelper;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch ($r8$classId) {
            case 0:
                {
                    k0.c0_2 pagerState = (k0.c0_2) this.$pagerState;
                    k0.v_2 $this$VerticalPager = (k0.v_2) p1;
                    int page = (Integer) p2;
                    k1.k composer = (k1.k) p3;
                    int changed = (Integer) p4;
                    Intrinsics.checkNotNullParameter($this$VerticalPager, "$this$VerticalPager");
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    boolean stateChanged = composerImpl.g(pagerState);
                    // Keeps bits 4 to 6 of changed; for changed = 0x35 this gives 0x30, which
                    // later flows into flags.
                    int pageBits = changed & 0x70;
                    // True when stateChanged is true, when bits 4 and 5 of changed equal 32
                    // (changed = 0x20), or when pageBits XOR 0x30 exceeds 32 and
                    // composerImpl.e(page) returns true; pageBits 0x40 gives 0x70, which passes
                    // the first half of that last test.
                    boolean invalid = ((pageBits ^ 0x30) > 32 && composerImpl.e(page) || (changed & 0x30) == 32)
                            | stateChanged;
                    Object remembered = net.fenriria.app.R();
                    // A new ScrollSettledCheck over pagerState and page replaces the stored one
                    // when invalid holds or the slot holds k1.j.a.
                    if (invalid || remembered == k1.j.a) {
                        remembered = k1.q.r(new ScrollSettledCheck(pagerState, page, 0));
                        composerImpl.o0(remembered);
                    }
                    boolean settled = (Boolean) ((k1.o2_2) remembered).getValue();
                    // Only the page equal to the g() value of pagerState.d.c gets true here.
                    boolean isCurrentPage = page == ((k1.f1_2) pagerState.d.c).g();
                    // Keeps pageBits and sets bits 19 and 20; pageBits 0x30 gives flags 0x180030.
                    int flags = pageBits | 0x180000;
                    ReaderPageKt.ReaderPageContent(this.$stateHolder, page, this.$modifierSource, this.$onRequest,
                            this.$settings, this.$pageRange, settled, isCurrentPage, null, this.$ioHelper, composer,
                            flags, 6, 512);
                    return Unit.INSTANCE;
                }
            default:
                {
                    g0.y_2 listState = (g0.y_2) this.$pagerState;
                    g0.c_2 $this$items = (g0.c_2) p1;
                    int index = (Integer) p2;
                    k1.k composer = (k1.k) p3;
                    int changed = (Integer) p4;
                    Intrinsics.checkNotNullParameter($this$items, "$this$items");
                    // When bits 4 and 5 are both clear, one of them is filled in from
                    // composerImpl.e(index): 32 if it returns true, 16 otherwise.
                    if ((changed & 0x30) == 0) {
                        changed |= ((k1.h0_2) composer).e(index) ? 32 : 16;
                    }
                    // False only when the bits under mask 0x91 equal 0x90 exactly, that is bits 4
                    // and 7 set and bit 0 clear; changed = 0x90 gives false, changed = 0x91 gives
                    // true.
                    boolean shouldRun = (changed & 0x91) != 144;
                    int skipBit = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        boolean stateChanged = composerImpl.g(listState);
                        int indexBits = changed & 0x70;
                        // Unlike the first body, this test has no composerImpl.e call and depends
                        // only on stateChanged and indexBits being 32.
                        boolean invalid = stateChanged | indexBits == 32;
                        Object remembered = net.fenriria.app.R();
                        if (invalid || remembered == k1.j.a) {
                            remembered = k1.q.r(new ActionLambda(listState, index, 2));
                            composerImpl.o0(remembered);
                        }
                        boolean settled = (Boolean) ((k1.o2_2) remembered).getValue();
                        // False sits in the current-page position, so no item drawn through this
                        // body is marked current.
                        ReaderPageKt.ReaderPageContent(this.$stateHolder, index, this.$modifierSource,
                                this.$onRequest, this.$settings, this.$pageRange, settled, false, null,
                                this.$ioHelper, composer, indexBits | 0x180000, 6, 768);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
