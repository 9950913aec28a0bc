/*
 * Four UI bodies sit behind one Function3, chosen by kind. Kind 0 draws a bordered action box that
 * shows either a save label or a more icon with a dropdown. Kind 1 draws a row with an optional
 * icon, text and an optional progress spinner, and kind 2 draws a count header. Kind 3 builds a
 * scroll modifier for a text field. The constructors decide which objects go into primary and
 * secondary, and invoke casts them back per kind. Kinds 0 to 2 return Unit.INSTANCE after
 * emitting, while kind 3 returns the a2.p_2 value it builds.
 */
package app.filebrowser;

import app.tasks.l3_2;
import app.tasks.m3_2;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.home.SetFlagAction;
import app.theme.AppThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import net.fenriria.app.R;

public final class ComposeBlocks implements Function3 {
    /**
     * Branch selector for invoke. Any value other than 0, 1 or 2 takes the default branch, which
     * expects the o0.g1_2 and c0.k objects set by the three-argument constructor.
     */
    public final int kind;
    public final boolean enabled;
    public final Object primary;
    public final Object secondary;

    /**
     * Generic constructor used for kinds 0 and 2. The caller must pass objects that match the
     * casts in that branch: a Function0 and an ij.c_2 for kind 0, or two lists for kind 2.
     */
    public ComposeBlocks(int kind, Object primary, Object secondary, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object bits) {
        switch (this.kind) {
            case 0:
                {
                    Function0 onSave = (Function0) this.primary;
                    ij.c_2 onMenuSelect = (ij.c_2) this.secondary;
                    k1.k composer = (k1.k) composerObj;
                    int changed = (Integer) bits;
                    // Only bits 0 and 4 of changed matter here. A masked value of 16 (bit 4 set,
                    // bit 0 clear) makes shouldRun false, while 0, 1 or 17 make it true. U then
                    // uses this together with bit 0 to decide whether to emit; if it declines, X
                    // skips the body.
                    boolean shouldRun = (changed & 0x11) != 16;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // R returns the value stored at this slot. If that value is still the
                        // marker held in empty, a state starting at false is made with k1.q.A and
                        // stored with o0, so the same state is reused on later runs.
                        Object rememberedExpanded = composerImpl.R();
                        k1.c_2 empty = k1.j.a;
                        if (rememberedExpanded == empty) {
                            rememberedExpanded = k1.q.A(Boolean.FALSE);
                            composerImpl.o0(rememberedExpanded);
                        }
                        k1.y0_2 mutableState = (k1.y0_2) rememberedExpanded;
                        n0.e_2 shape = n0.f_2.a(19);
                        k1.p2_2 colorSchemeKey = a1.a1_2.a;
                        long background;
                        // The fill colour depends on the scheme's i() check. When it is true, the
                        // fill is h2.v_2.e directly; otherwise it combines h2.v_2.e at factor 0.12
                        // with the scheme's a() colour through h2.f0_2.k.
                        if (((a1.z0_2) composerImpl.k(colorSchemeKey)).i()) {
                            // Both branches open a group with their own d0 key and close it with
                            // q(false), so the paired calls stay balanced whichever branch runs.
                            composerImpl.d0(585427512);
                            composerImpl.q(false);
                            background = h2.v_2.e;
                        } else {
                            composerImpl.d0(585523798);
                            background = h2.f0_2.k(h2.v_2.b(h2.v_2.e, 0.12F),
                                    ((a1.z0_2) composerImpl.k(colorSchemeKey)).a());
                            composerImpl.q(false);
                        }
                        float endPadding = 8;
                        // Chains endPadding 8 and the value 38 onto the base modifier. It then
                        // applies the background with shape, and finally highlightColor at width 1
                        // with the same shape.
                        a2.p_2 decorated = y.n_2.h(
                                y.n_2.f(e0.h2_2.l(e0.c_2.E(a2.m_2.a, 0.0F, 0.0F, endPadding, 0.0F, 11), 38),
                                        background, shape),
                                1, AppThemeKt.highlightColor((a1.z0_2) composerImpl.k(colorSchemeKey)), shape);
                        boolean enabled = this.enabled;
                        // The non-short-circuit | makes both h and g run on every pass, so both
                        // keys are always compared. The click action is rebuilt whenever enabled
                        // or onSave changes, which keeps ClickAction from holding an outdated
                        // callback.
                        boolean keysChanged = composerImpl.h(enabled) | composerImpl.g(onSave);
                        Object rememberedClick = composerImpl.R();
                        if (keysChanged || rememberedClick == empty) {
                            // ClickAction kind 0 runs onSave when enabled. Otherwise it sets
                            // mutableState to true, and that is the value read below as
                            // booleanValue for the menu.
                            rememberedClick = new ClickAction(enabled, onSave, mutableState, 0);
                            composerImpl.o0(rememberedClick);
                        }
                        a2.p_2 clickable = y.n_2.l(decorated, false, null, (Function0) rememberedClick, 15);
                        y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 modifier = a2.a_2.c(clickable, composerImpl);
                        a3.g_2 nodeFactory = a3.h_2.b;
                        // h0 starts the layout node. S chooses between creating the node with
                        // nodeFactory and reusing it with r0. The measure policy, local map, key
                        // hash and modifier are then written in that order, and q(true) after the
                        // branch closes the node.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
                        k1.q.I(a3.h_2.e, localMap, composerImpl);
                        Integer keyHash = compositeKeyHash;
                        k1.q.I(a3.h_2.g, keyHash, composerImpl);
                        k1.q.E(composerImpl, a3.h_2.h);
                        k1.q.I(a3.h_2.d, modifier, composerImpl);
                        // When enabled, the 14-size save label is shown. Otherwise the more icon
                        // is shown with a menu built from defaultMenuOperations and onMenuSelect,
                        // driven by the state that ClickAction sets.
                        if (enabled) {
                            composerImpl.d0(513014823);
                            String string = a.a_2.I(composerImpl, R.string.action_save);
                            long fontSize = vh.c_2.t(14);
                            p3.k fontWeight = p3.k.e;
                            i9_2.b(string, null, AppThemeKt.secondaryHighlight((a1.z0_2) composerImpl.k(colorSchemeKey)),
                                    fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                                    composerImpl, 199680, 3072, 122834);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(513439802);
                            m2.c_2 icon = yh.a_2.K(R.drawable.ic_menu_more, composerImpl, 0);
                            long tint = AppThemeKt.secondaryHighlight((a1.z0_2) composerImpl.k(colorSchemeKey));
                            y.n_2.c(icon, "more button", null, null, null, 0.0F, new h2.n_2(tint, 5), composerImpl,
                                    56, 60);
                            List readerMenuOperations = RemoteLibraryComposables.defaultMenuOperations;
                            boolean booleanValue = (Boolean) mutableState.getValue();
                            Object rememberedDismiss = composerImpl.R();
                            // The dismiss action is stored once without keys, because mutableState
                            // is itself remembered and is never replaced.
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new SetFlagAction(mutableState, 10);
                                composerImpl.o0(rememberedDismiss);
                            }
                            a1.h0_2.a(booleanValue, (Function0) rememberedDismiss, null, 0L, null, new c4.i0_2(31),
                                    u1.e_2.e(1387617045, new a1.j0_2(readerMenuOperations, mutableState, onMenuSelect, 1),
                                            composerImpl),
                                    composerImpl, 1769520, 28);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer iconRes = (Integer) this.primary;
                    String text = (String) this.secondary;
                    k1.k composer = (k1.k) composerObj;
                    int changed = (Integer) bits;
                    boolean shouldRun = (changed & 0x11) != 16;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        a2.f_2 verticalAlignment = a2.b_2.k;
                        e0.e_2 arrangement = e0.i_2.e;
                        a2.m_2 companion = a2.m_2.a;
                        // Horizontal padding of 8 for the row; it goes through a2.a_2.c before
                        // being written to the node.
                        a2.p_2 padded = e0.c_2.C(companion, 8, 0.0F, 2);
                        e0.d2_2 rowPolicy = e0.b2_2.a(arrangement, verticalAlignment, composer, 54);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 localMap = composerImpl.m();
                        a2.p_2 modifier = a2.a_2.c(padded, composer);
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, rowPolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        Integer keyHash = compositeKeyHash;
                        k1.q.I(a3.h_2.g, keyHash, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, modifier, composer);
                        // A non-null iconRes draws the icon at 20, followed by a 6 spacer. With
                        // null, an empty group still keeps the d0 and q(false) calls paired.
                        if (iconRes != null) {
                            composerImpl.d0(-1169604111);
                            y.n_2.c(yh.a_2.K(iconRes, composer, 0), null, e0.h2_2.l(companion, 20), null, null, 0.0F,
                                    null, composer, 440, 120);
                            e0.c_2.g(e0.h2_2.o(companion, 6), composer);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1169352329);
                            composerImpl.q(false);
                        }
                        long contentColor = h2.v_2.e;
                        // The text is drawn at size 13 in h2.v_2.e, and the same contentColor is
                        // passed to the spinner so the two match.
                        i9_2.b(text, null, contentColor, vh.c_2.t(13), null, p3.k.f, 0L, null, null, 0L, 0, false, 1,
                                0, null, null, composer, 200064, 3072, 122834);
                        if (this.enabled) {
                            // trailing progress indicator while the action is running
                            composerImpl.d0(-1169106344);
                            e0.c_2.g(e0.h2_2.o(companion, 6), composer);
                            c5_2.a(e0.h2_2.l(companion, 16), contentColor, 2, 0L, 0, composer, 438, 24);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1168861289);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List list = (List) this.primary;
                    List list2 = (List) this.secondary;
                    k1.k composer = (k1.k) composerObj;
                    int changed = (Integer) bits;
                    boolean shouldRun = (changed & 0x11) != 16;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // The header count comes from list when enabled and from list2 otherwise.
                        // For example, enabled with a three-item list formats
                        // translation_detail_image_list_header with 3.
                        String string = a.a_2.H(R.string.translation_detail_image_list_header,
                                new Object[]{this.enabled ? list.size() : list2.size()}, composer);
                        l3.m0_2 textStyle = ((j9_2) composerImpl.k(k9_2.b)).l;
                        // Uses the scheme's c() colour at factor 0.55 for the header text.
                        long color = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).c(), 0.55F);
                        float horizontalPadding = 2;
                        i9_2.b(string, e0.c_2.E(a2.m_2.a, horizontalPadding, 4, 0.0F, horizontalPadding, 4), color, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o0.g1_2 textFieldScrollState = (o0.g1_2) this.primary;
                    k1.i1_2 orientationState = textFieldScrollState.f;
                    c0.k interactionSource = (c0.k) this.secondary;
                    k1.k composer = (k1.k) composerObj;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    // Unlike the other kinds, this branch does not check U and always runs. It
                    // opens a group that q(false) closes just before the modifier is returned.
                    composerImpl.d0(-2137546592);
                    boolean isRtl = composerImpl.k(b3.t1_2.n) == y3.m_2.Rtl;
                    // reverseDirection is true for vertical orientation or for a left-to-right
                    // layout. Only horizontal orientation in right-to-left makes it false.
                    boolean reverseDirection = (a0.i2_2) orientationState.getValue() == a0.i2_2.Vertical || !isRtl;
                    boolean stateChanged = composerImpl.g(textFieldScrollState);
                    Object rememberedCallback = composerImpl.R();
                    k1.c_2 empty = k1.j.a;
                    // The callback is rebuilt when textFieldScrollState changes. k1.q.G then wraps
                    // it into callbackState, and the handler below receives callbackState instead
                    // of the callback itself.
                    if (stateChanged || rememberedCallback == empty) {
                        rememberedCallback = new a0.e0_2(28, textFieldScrollState);
                        composerImpl.o0(rememberedCallback);
                    }
                    k1.y0_2 callbackState = k1.q.G((ij.c_2) rememberedCallback, composerImpl);
                    Object rememberedState = composerImpl.R();
                    // The scrollable object is made only on the first run and has no keys. It
                    // keeps the same callbackState, so it is not rebuilt when the callback
                    // changes.
                    if (rememberedState == empty) {
                        m3_2 deltaHandler = new m3_2(callbackState, 0);
                        a0.s scrollableState = new a0.s(deltaHandler);
                        composerImpl.o0(scrollableState);
                        rememberedState = scrollableState;
                    }
                    l3_2 source = (l3_2) rememberedState;
                    // As above, | evaluates both g calls. The o0.f1_2 host is rebuilt when either
                    // source or textFieldScrollState changes.
                    boolean keysChanged = composerImpl.g(source) | composerImpl.g(textFieldScrollState);
                    Object rememberedSnapConfig = composerImpl.R();
                    if (keysChanged || rememberedSnapConfig == empty) {
                        rememberedSnapConfig = new o0.f1_2(source, textFieldScrollState);
                        composerImpl.o0(rememberedSnapConfig);
                    }
                    o0.f1_2 scrollingHost = (o0.f1_2) rememberedSnapConfig;
                    a0.i2_2 orientation = (a0.i2_2) orientationState.getValue();
                    // Scrolling is on only when enabled is true and textFieldScrollState.b.g() is
                    // non-zero. A zero value turns it off even when enabled is true.
                    boolean scrollEnabled = this.enabled && textFieldScrollState.b.g() != 0.0F;
                    a2.p_2 result = a0.b3_2.b(a2.m_2.a, scrollingHost, orientation, scrollEnabled, reverseDirection,
                            interactionSource, 160);
                    composerImpl.q(false);
                    return result;
                }
        }
    }

    /**
     * Row constructor for kind 1. A null iconRes omits the icon, and enabled adds the trailing
     * spinner.
     */
    public ComposeBlocks(Integer iconRes, String text, boolean enabled) {
        this.kind = 1;
        this.primary = iconRes;
        this.secondary = text;
        this.enabled = enabled;
    }

    /**
     * Kind 3 constructor. Both objects are needed, because the default branch reads
     * textFieldScrollState.f straight away.
     */
    public ComposeBlocks(o0.g1_2 textFieldScrollState, boolean enabled, c0.k interactionSource) {
        this.kind = 3;
        this.primary = textFieldScrollState;
        this.enabled = enabled;
        this.secondary = interactionSource;
    }
}
