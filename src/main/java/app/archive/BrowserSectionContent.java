/*
 * Provides two composable two-argument lambdas that share one set of untyped fields, with variant
 * set by whichever constructor was used. Variant 0 forwards a library screen's state to
 * LibraryScreenKt.SuccessContent. Variant 1 emits a layout node with a measure policy built from
 * text and input state, then decides whether the o0.q selection helpers run. Each branch casts the
 * Object fields back to the types its own constructor stored, so the two must stay in step.
 */
package app.archive;

import app.insets.x1_2;

import java.util.Set;

import k1.m1_2;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

public final class BrowserSectionContent implements ij.e_2 {
    public final int variant;
    /**
     * These five Object fields hold different types per variant; room, for example, is an
     * AppHomeState in variant 0 and a z0.q0_2 in variant 1.
     */
    public final Object room;
    public final Object container;
    public final Object downloadTargetPages;
    public final Object actualNodeSets;
    public final Object fetch;
    public final boolean isEnabled;
    public final boolean isSearching;
    public final Object downloadPack;
    /**
     * The changed bits given at construction; variant 0 forwards them after OR-ing in bit 1, and
     * variant 1 passes them into the measure policy.
     */
    public final int changed;

    public BrowserSectionContent(AppHomeState appHomeState, x1_2 contentPadding, StorageViewModel storageViewModel,
            ReaderViewModel readerViewModel, DragMover dragMover, boolean isEnabled, boolean isSearching, Set set,
            int changed) {
        variant = 0;
        room = appHomeState;
        container = contentPadding;
        downloadTargetPages = storageViewModel;
        actualNodeSets = readerViewModel;
        fetch = dragMover;
        this.isEnabled = isEnabled;
        this.isSearching = isSearching;
        downloadPack = set;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    AppHomeState holder = (AppHomeState) room;
                    x1_2 padding = (x1_2) container;
                    StorageViewModel sheetState = (StorageViewModel) downloadTargetPages;
                    ReaderViewModel navigator = (ReaderViewModel) actualNodeSets;
                    DragMover state = (DragMover) fetch;
                    Set set = (Set) downloadPack;
                    k1.k composer = (k1.k) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting bit 1 before the K transform passes SuccessContent a value whose
                    // lowest bit is always set. The incoming changedArg is only read for its type,
                    // not its value.
                    int updatedChanged = k1.q.K(changed | 1);
                    LibraryScreenKt.SuccessContent(holder, padding, sheetState, navigator, state, isEnabled, isSearching,
                            set, composer, updatedChanged);
                    return ui.q.a;
                }
            default:
                {
                    z0.q0_2 selectionState = (z0.q0_2) room;
                    o0.o0_2 textState = (o0.o0_2) container;
                    ij.c_2 onValueChange = (ij.c_2) downloadTargetPages;
                    q3.x_2 textInput = (q3.x_2) actualNodeSets;
                    q3.q offsetMapping = (q3.q) fetch;
                    y3.c_2 density = (y3.c_2) downloadPack;
                    k1.k composer = (k1.k) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean showHandles = true;
                    // Only the pattern 2 in the low two bits allows skipping; for example, 2 may
                    // skip, while 0, 1 or 3 always compose.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        o0.y_2 measurePolicy = new o0.y_2(textState, onValueChange, textInput, offsetMapping, density,
                                changed);
                        // The composer's T value, hashed to an int, is stored on the node through
                        // the h_2.g slot along with the measure policy, local map and materialized
                        // modifier.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        m1_2 localMap = composerImpl.m();
                        a2.p_2 materialized = a2.a_2.c(a2.m_2.a, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        // S picks between l with the node factory and r0, and either way the
                        // k1.q.I calls then write the node's properties, with q(true) closing it.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, measurePolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        Integer hashKey = compositeKeyHash;
                        k1.q.I(a3.h_2.g, hashKey, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, materialized, composer);
                        composerImpl.q(true);
                        o0.e0_2 handleState = textState.a();
                        o0.e0_2 none = o0.e0_2.None;
                        boolean enabled = this.isEnabled;
                        // Handles are shown only when textState.a() is not None, c() is non-null,
                        // c().u() holds, and isEnabled is set; failing any of these leaves
                        // showHandles false.
                        if (handleState != none && textState.c() != null) {
                            y2.u_2 coordinates = textState.c();
                            jj.l_2.b(coordinates);
                            if (!coordinates.u() || !enabled) {
                                showHandles = false;
                            }
                        } else {
                            showHandles = false;
                        }
                        o0.q.i(selectionState, showHandles, composer, 0);
                        // The second helper runs only in Cursor mode while isSearching is false
                        // and isEnabled is true; the other branch still opens and closes its own
                        // keyed bracket so both paths stay balanced.
                        if (textState.a() == o0.e0_2.Cursor && !this.isSearching && enabled) {
                            composerImpl.d0(-714666198);
                            o0.q.j(selectionState, composer, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-714589318);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }

    /**
     * This constructor fixes variant to 1, and the argument order here differs from the field
     * order, which the casts in the default branch rely on.
     */
    public BrowserSectionContent(z0.q0_2 selectionState, o0.o0_2 textState, boolean isEnabled, boolean isSearching,
            ij.c_2 onValueChange, q3.x_2 textInput, q3.q offsetMapping, y3.c_2 density, int changed) {
        variant = 1;
        this.room = selectionState;
        this.container = textState;
        this.isEnabled = isEnabled;
        this.isSearching = isSearching;
        this.downloadTargetPages = onValueChange;
        this.actualNodeSets = textInput;
        this.fetch = offsetMapping;
        this.downloadPack = density;
        this.changed = changed;
    }
}
