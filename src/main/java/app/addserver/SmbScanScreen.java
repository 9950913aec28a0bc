/*
 * Draws the SMB scan dialog in two levels. An instance with screen 0 draws a surface whose content
 * is a second instance with screen 1, passing along the same callbacks and states. Screen 1 draws
 * a column with a title row: a button built with onSelect and ServerConfigKt.scanHeaderIcon, the
 * scan title, and a box showing progress while isScanning is true. Below the row comes one of
 * three bodies: a loading indicator, an empty message, or a lazy list built by ServerListLambda
 * with onServerClick. isScanning, isLoadingState and servers decide which parts appear; this class
 * only reads them.
 */
package app.addserver;

import app.theme.AppThemeKt;
import net.fenriria.app.R;
import java.util.List;

/**
 * <p>SMB 扫描对话框：screen 为 0 时绘制对话框外壳，否则绘制内容（标题行、加载中、空提示或服务器列表）。</p>
 */
public final class SmbScanScreen implements ij.e_2
{

    /**
     * 0 selects the outer surface and any other value the inner content; the outer branch always
     * creates the inner instance with 1.
     */
    public final int screen;
    public final ij.c_2 onServerClick;
    public final ij.a_2 onSelect;
    public final k1.y0_2 isScanning;
    public final k1.y0_2 isLoadingState;
    public final k1.y0_2 servers;

    public SmbScanScreen(ij.c_2 onServerClick, ij.a_2 onSelect, k1.y0_2 isScanning, k1.y0_2 isLoadingState, k1.y0_2 servers, int screen) {
        this.screen = screen;
        this.onServerClick = onServerClick;
        this.onSelect = onSelect;
        this.isScanning = isScanning;
        this.isLoadingState = isLoadingState;
        this.servers = servers;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        k1.k composer;
        int $changed;
        a2.p_2 modifier;
        switch (screen) {
            case 0: {
                composer = (k1.k) x0;
                $changed = (Integer) x1;
                k1.h0_2 composerImpl2 = (k1.h0_2) composer;
                // As elsewhere, only the pattern 2 in the low two bits of $changed makes the
                // second test false, so nothing is drawn and X runs instead.
                if (composerImpl2.U($changed & 1, ($changed & 3) != 2)) {
                    n0.e_2 shape = n0.f_2.a(12);
                    long backgroundColor2 = ((a1.z0_2) composerImpl2.k(a1.a1_2.a)).h();
                    modifier = e0.h2_2.g(
                            e0.h2_2.d(a2.m_2.a, 1.0F),
                            320, 520);
                    // The surface gets a full-width modifier passed with 320 and 520 to e0.h2_2.g,
                    // the shape n0.f_2.a(12) and the color from h() of the object at a1.a1_2.a.
                    // Its content is the screen-1 instance wrapped by u1.e_2.e under a fixed key.
                    a1.d1.m(modifier, shape, backgroundColor2, 0L, null, 0.0F, u1.e_2.e(-1773517678, new SmbScanScreen(this.onServerClick, onSelect, isScanning, isLoadingState, servers, 1), composerImpl2), composerImpl2, 1572870, 56);
                } else {
                    composerImpl2.X();
                }
                return ui.q.a;
            }
            default: {
                composer = (k1.k) x0;
                $changed = (Integer) x1;
                a2.g_2 bottomCenter = a2.b_2.e;
                k1.h0_2 composerImpl3 = (k1.h0_2) composer;
                a3.p2_2 viewModel = composerImpl3.a;
                if (composerImpl3.U($changed & 1, ($changed & 3) != 2)) {
                    // 外层 Column 节点
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int compositeKeyHashCode = Long.hashCode(composerImpl3.T);
                    k1.m1_2 compositionContext = composerImpl3.m();
                    a2.m_2 baseModifier = a2.m_2.a;
                    modifier = a2.a_2.c(baseModifier, composer);
                    a3.g_2 factory = a3.h_2.b;
                    composerImpl3.h0();
                    if (composerImpl3.S)
                        composerImpl3.l(factory);
                    else composerImpl3.r0();
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, columnPolicy, composer);

                    a3.f_2 setLocalMap = a3.h_2.e;
                    k1.q.I(setLocalMap, compositionContext, composer);
                    Integer num = compositeKeyHashCode;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, num, composer);
                    a3.e_2 setCompositeKeyHash = a3.h_2.h;
                    k1.q.E(composer, setCompositeKeyHash);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, modifier, composer);
                    // 标题行
                    modifier = e0.c_2.B(
                            e0.h2_2.d(baseModifier, 1.0F), 12, 10);
                    a2.f_2 verticalAlignment = a2.b_2.k;
                    k1.k composer2 = composer;
                    // The title row sits inside the column, padded with 12 and 10, arranged by
                    // e0.i_2.g and aligned vertically by a2.b_2.k.
                    e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g, verticalAlignment, composer2, 54);
                    compositeKeyHashCode = Long.hashCode(composerImpl3.T);
                    compositionContext = composerImpl3.m();
                    modifier = a2.a_2.c(modifier, composer2);
                    composerImpl3.h0();
                    if (composerImpl3.S)
                        composerImpl3.l(factory);
                    else composerImpl3.r0();
                    k1.q.I(setMeasurePolicy, rowPolicy, composer);

                    k1.q.I(setLocalMap, compositionContext, composer);
                    // i4.b_2.t takes the hash and both key setters in one call, where the column
                    // above used a separate k1.q.I and k1.q.E.
                    i4.b_2.t(compositeKeyHashCode, composer, setKeyHash, composer, setCompositeKeyHash);
                    k1.q.I(setModifier, modifier, composer);
                    a1.d1.o(onSelect, null, false, null, ServerConfigKt.scanHeaderIcon, composer2, 805306368, 510);
                    k1.h0_2 composerImpl4 = (k1.h0_2) composer2;
                    a1.i9_2.b(
                            a.a_2.I(composer2, R.string.smb_scan_title),
                            null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,

                            ((a1.j9_2) composerImpl4.k(a1.k9_2.b)).g,
                            composer2,
                            0,
                            0,
                            65534);
                    // 标题行右侧的扫描进度
                    modifier = e0.h2_2.o(baseModifier, 64);
                    y2.o0_2 measurePolicy = e0.q.d(a2.b_2.f, false);
                    compositeKeyHashCode = Long.hashCode(composerImpl3.T);
                    compositionContext = composerImpl3.m();
                    modifier = a2.a_2.c(modifier, composer2);
                    composerImpl3.h0();
                    if (composerImpl3.S)
                        composerImpl3.l(factory);
                    else composerImpl3.r0();
                    k1.q.I(setMeasurePolicy, measurePolicy, composer);

                    k1.q.I(setLocalMap, compositionContext, composer);
                    i4.b_2.t(compositeKeyHashCode, composer, setKeyHash, composer, setCompositeKeyHash);
                    k1.q.I(setModifier, modifier, composer);
                    if ((Boolean) isScanning.getValue()) {
                        composerImpl3.d0(1833005420);
                        a1.c5_2.a(
                                e0.h2_2.l(baseModifier, 18),
                                0L, 2, 0L, 0, composer2, 390, 26);
                        composerImpl3.q(false);
                    } else {
                        composerImpl3.d0(1833224528);
                        composerImpl3.q(false);
                    }
                    composerImpl3.q(true);
                    composerImpl3.q(true);
                    // a1.d1.e runs between the title row and the body in every case, with all
                    // default arguments.
                    a1.d1.e(null, 0L, 0.0F, 0.0F, composer2, 0, 15);
                    // (loading || !scanning) == false equals !loading && scanning, so this body
                    // shows only while scanning and not loading, even when servers already has
                    // entries. Example: loading false and scanning true give this body; loading
                    // true, or scanning false, go on to the list check.
                    if (((Boolean) isLoadingState.getValue() || !((Boolean) isScanning.getValue())) == false) {
                        composerImpl3.d0(1609476096);
                        // A full-width box, passed 28 through e0.c_2.C, with its content aligned
                        // by a2.b_2.e like the empty-message box.
                        modifier = e0.c_2.C(e0.h2_2.d(baseModifier, 1.0F), 0.0F, 28, 1);
                        measurePolicy = e0.q.d(bottomCenter, false);
                        compositeKeyHashCode = Long.hashCode(composerImpl3.T);
                        compositionContext = composerImpl3.m();
                        modifier = a2.a_2.c(modifier, composer2);
                        composerImpl3.h0();
                        if (composerImpl3.S)
                            composerImpl3.l(factory);
                        else composerImpl3.r0();
                        k1.q.I(setMeasurePolicy, measurePolicy, composer);

                        k1.q.I(setLocalMap, compositionContext, composer);
                        i4.b_2.t(compositeKeyHashCode, composer, setKeyHash, composer, setCompositeKeyHash);
                        k1.q.I(setModifier, modifier, composer);
                        a1.c5_2.a(null, 0L, 0.0F, 0L, 0, composer2, 0, 31);
                        composerImpl3.q(true);
                        composerImpl3.q(false);
                    } else if (((List) servers.getValue()).isEmpty()) {
                        composerImpl3.d0(1609725677);
                        modifier = e0.c_2.A(
                                e0.h2_2.d(baseModifier, 1.0F), 20);
                        measurePolicy = e0.q.d(bottomCenter, false);
                        compositeKeyHashCode = Long.hashCode(composerImpl3.T);
                        compositionContext = composerImpl3.m();
                        modifier = a2.a_2.c(modifier, composer2);
                        composerImpl3.h0();
                        if (composerImpl3.S)
                            composerImpl3.l(factory);
                        else composerImpl3.r0();
                        k1.q.I(setMeasurePolicy, measurePolicy, composer);

                        k1.q.I(setLocalMap, compositionContext, composer);
                        i4.b_2.t(compositeKeyHashCode, composer, setKeyHash, composer, setCompositeKeyHash);
                        k1.q.I(setModifier, modifier, composer);
                        a1.i9_2.b(
                                a.a_2.I(composer2, R.string.smb_scan_empty),
                                null,
                                AppThemeKt.rippleColor((a1.z0_2) composerImpl4.k(a1.a1_2.a)),
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,

                                ((a1.j9_2) composerImpl4.k(a1.k9_2.b)).j,
                                composer2,
                                0,
                                0,
                                65530);
                        composerImpl3.q(true);
                        composerImpl3.q(false);
                    } else {
                        composerImpl3.d0(1610187422);
                        modifier = e0.h2_2.d(baseModifier, 1.0F);
                        // The ServerListLambda (kind 0) is cached in a slot and rebuilt only when
                        // composerImpl3.g(onServerClick) is true or the slot holds k1.j.a. It
                        // reads servers each time it runs, so a changed list needs no new lambda.
                        boolean serverListCachedInvalid = composerImpl3.g(onServerClick);
                        Object serverListCachedValue = composerImpl3.R();
                        if (serverListCachedInvalid || serverListCachedValue == k1.j.a) {
                            serverListCachedValue = new ServerListLambda(servers, onServerClick, 0);
                            composerImpl3.o0(serverListCachedValue);
                        }
                        lj.a_2.a(modifier, null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                (ij.c_2) serverListCachedValue,
                                composer2,
                                6,
                                510);
                        composerImpl3.q(false);
                    }
                    // Closes the outer column; the row and its trailing box were closed by the two
                    // q(true) calls after the scan indicator.
                    composerImpl3.q(true);
                } else {
                    composerImpl3.X();
                }
                return ui.q.a;
            }
        }
    }
}
