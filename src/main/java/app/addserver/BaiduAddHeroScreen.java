/*
 * Draws the add-server screen for a Baidu network-storage account as a composable: a header with a
 * title, subtitle and icon, a card with the server-name field, a card with two authorization
 * buttons, and a save button. The caller owns all state. nameInput and authorized come in, while
 * edits and clicks go back out through onNameChange and the three click callbacks; busy disables
 * the three buttons and dims two labels. A palette chosen by the dark-theme flag is remembered in
 * the composer. Each container is emitted as a node start, its setup and a matching close, in
 * strict nesting order. When the composer allows skipping, the whole body is passed over and a
 * recompose callback is registered instead.
 */
package app.addserver;

import app.ui.h1_2;
import app.ui.i9_2;
import app.ui.l1_2;

import app.filebrowser.UiUtils;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.x1_2;

import k1.m1_2;
import k1.s1_2;

import net.fenriria.app.R;

/**
 * Holds only static members: the composable below and two shared colors.
 */
public abstract class BaiduAddHeroScreen {
    /**
     * Packed color used for the bold service name in the title, the text cursor, the checkmark and
     * the first stop of the authorize-button gradient.
     */
    public static final long textColor = h2.f0_2.d(4280966143L);
    /**
     * Packed color for the second stop of the authorize-button gradient.
     */
    public static final long accentColor = h2.f0_2.d(4283073279L);

    public static final void AddHeroContent(final String nameInput,
                                      final ij.c_2 onNameChange,
                                      final boolean authorized,
                                      final ij.a_2 onAuthorizeCurrentClick,
                                      final ij.a_2 onAuthorizeSwitchClick,
                                      final ij.a_2 onSaveClick,
                                      final boolean busy,
                                      a2.p_2 modifier,
                                      k1.k composer,
                                      final int metaState) {
        // Fails fast on a null string or a null callback; authorized and busy are primitives, and
        // modifier is not checked.
        jj.l_2.e(nameInput, "nameInput");
        jj.l_2.e(onNameChange, "onNameChange");
        jj.l_2.e(onAuthorizeCurrentClick, "onAuthorizeCurrentClick");
        jj.l_2.e(onAuthorizeSwitchClick, "onAuthorizeSwitchClick");
        jj.l_2.e(onSaveClick, "onSaveClick");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        // Opens the restart group under a fixed key; it is closed by u() near the end, so no early
        // return may sit between the two calls.
        composerImpl.f0(-773483956);
        // Each argument adds a pair of bits: the higher bit when the composer reports a difference
        // from the last call, else the lower one. For nameInput that is 4 versus 2, and for
        // onSaveClick 131072 versus 65536. 12582912 sets both bits of one more slot
        // unconditionally, and metaState merges in the caller's flags.
        int changed = metaState | (composerImpl.g(nameInput) ? 4 : 2) | (composerImpl.i(onNameChange) ? 32 : 16) | (composerImpl.h(authorized) ? 256 : 128) | (composerImpl.i(onAuthorizeCurrentClick) ? 2048 : 1024) | (composerImpl.i(onAuthorizeSwitchClick) ? 16384 : 8192) | (composerImpl.i(onSaveClick) ? 131072 : 65536) | (composerImpl.h(busy) ? 1048576 : 524288) | 12582912;
        a2.p_2 resultModifier;
        // (changed & 4793491) equals 4793490 only when every checked pair holds its lower bit and
        // bit 0 is clear. The second argument is therefore true when any argument differs, and U
        // then decides whether the body runs.
        if (composerImpl.U(changed & 1, (changed & 4793491) != 4793490)) {
            // Reads the dark-theme flag from a composition local; darkChanged forces the palette
            // below to be rebuilt whenever the theme flips.
            boolean dark = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).i();
            boolean darkChanged = composerImpl.h(dark);
            // R() returns the value remembered at this slot, or the marker k1.j.a on first
            // composition; o0 stores the new palette in that same slot.
            Object it = composerImpl.R();
            // The palette is remembered per dark-theme flag
            if (darkChanged || it == k1.j.a) {
                it = dark ? new ReaderState(h2.f0_2.d(4294244607L), h2.v_2.e, h2.f0_2.d(4287271843L), h2.f0_2.d(4284245621L), h2.f0_2.d(4279903027L), h2.f0_2.d(4293192178L), h2.f0_2.d(4294441468L)) : new ReaderState(h2.f0_2.d(4279309858L), h2.f0_2.d(4279902256L), h2.f0_2.d(4287271843L), h2.f0_2.d(4288719032L), h2.f0_2.d(4293455096L), h2.f0_2.d(4282009176L), h2.f0_2.d(4279507492L));
                composerImpl.o0(it);
            }
            final ReaderState state = (ReaderState) it;

            a2.m_2 base = a2.m_2.a;
            a2.p_2 pageModifier = h2_2.d(base, 1.0F);
            long background = state.background;
            long border = state.border;
            long card = state.card;
            // Page fills the width, is painted with the palette background and gets 16 of
            // horizontal padding with no vertical padding.
            a2.p_2 pageWithBackground = y.n_2.f(pageModifier, background, h2.f0_2.b);
            float horizontalPadding = 16;
            a2.p_2 pagePadded = e0.c_2.C(pageWithBackground, horizontalPadding, 0.0F, 2);

            // Page column
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.d_2 vertical = e0.i_2.c;
            // Column policy: children stacked vertically and centered horizontally.
            e0.x_2 pagePolicy = e0.w_2.a(vertical, centerHorizontally, composerImpl, 48);
            // The key hash comes from the composer's current compound key T and is written onto
            // the node through setKeyHash below.
            int pageKeyHash = Long.hashCode(composerImpl.T);
            m1_2 pageLocals = composerImpl.m();
            a2.p_2 pageContent = a2.a_2.c(pagePadded, composerImpl);
            a3.g_2 factory = a3.h_2.b;
            // This node pattern repeats for every container below. h0 starts a node; S is true
            // while inserting, so l(factory) creates a new node, otherwise r0 reuses the existing
            // one. Policy, locals, key hash and modifier are then set in that order, and a
            // matching q(true) closes the node.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, pagePolicy, composerImpl);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, pageLocals, composerImpl);
            Integer pageKeyHashBoxed = pageKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, pageKeyHashBoxed, composerImpl);
            a3.e_2 applyKeyHash = a3.h_2.h;
            // Applies the key-hash setter; later nodes do the same two steps through v9.a_2.t.
            k1.q.E(composerImpl, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, pageContent, composerImpl);

            // Header row: title and subtitle next to the icon
            float smallSpacing = 8;
            // Header row modifier from UiUtils with spacing 8 and width fraction 1.0.
            a2.p_2 headerModifier = UiUtils.spacerThenFillMaxWidth(base, smallSpacing, composerImpl, base, 1.0F);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 horizontal = e0.i_2.a;
            d2_2 headerPolicy = b2_2.a(horizontal, centerVertically, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            m1_2 headerLocals = composerImpl.m();
            a2.p_2 headerContent = a2.a_2.c(headerModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, headerPolicy, composerImpl);
            k1.q.I(setLocals, headerLocals, composerImpl);
            v9.a_2.t(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, headerContent, composerImpl);
            // A weight must be positive. With the constant 1.0 the check passes and the clamp to
            // Float.MAX_VALUE leaves it at 1.0, so the text column takes the row width left over
            // beside the 72-wide icon.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            float headerWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            e0.m1_2 headerTextModifier = new e0.m1_2(headerWeight, true);
            a2.e_2 startHorizontally = a2.b_2.m;
            e0.x_2 headerTextPolicy = e0.w_2.a(vertical, startHorizontally, composerImpl, 0);
            int headerTextKeyHash = Long.hashCode(composerImpl.T);
            m1_2 headerTextLocals = composerImpl.m();
            a2.p_2 headerTextContent = a2.a_2.c(headerTextModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, headerTextPolicy, composerImpl);
            k1.q.I(setLocals, headerTextLocals, composerImpl);
            v9.a_2.t(headerTextKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, headerTextContent, composerImpl);

            // The title is one annotated string built inside its own group: the prefix, then the
            // service name pushed with the bold textColor style, then the suffix.
            composerImpl.d0(-26585669);
            l3.d_2 builder = new l3.d_2();
            builder.d(a.a_2.I(composerImpl, R.string.baidu_add_hero_prefix));
            builder.c();
            composerImpl.d0(-26580784);
            p3.k bold = p3.k.g;
            int pushedStyle = builder.i(new l3.e0_2(textColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
            try {
                builder.d(a.a_2.I(composerImpl, R.string.network_storage_baidu));
            } finally {
                // Popping in finally keeps the style stack balanced even if the resource lookup
                // throws.
                builder.g(pushedStyle);
            }
            composerImpl.q(false);
            builder.c();
            builder.d(a.a_2.I(composerImpl, R.string.baidu_add_hero_suffix));
            l3.g_2 headerText = builder.j();
            composerImpl.q(false);

            // Title in the palette's primary color at size 22 with line height 30; the bold span
            // keeps its own color.
            i9_2.c(headerText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    new l3.m0_2(state.primary, vh.c_2.t(22), bold, 0L, 0, vh.c_2.t(30), 16646136), composerImpl, 0, 0, 131070);
            // Subtitle in the secondary color at size 13 with line height 20, after a gap of 8.
            i9_2.b(UiUtils.spacerThenStringResource(base, smallSpacing, composerImpl, R.string.baidu_add_hero_subtitle, composerImpl), null, state.secondary, vh.c_2.t(13), null, null, 0L,
                    null, null, vh.c_2.t(20), 0, false, 0, 0, null, null, composerImpl, 3072, 6, 130034);
            // Closes the text column; the icon that follows lands to its right in the header row.
            composerImpl.q(true);

            m2.c_2 icon = yh.a_2.K(R.drawable.ic_server_baidu, composerImpl, 0);
            float iconSize = 72;
            // Icon fixed at 72 by 72.
            y.n_2.c(icon, null, h2_2.f(h2_2.o(base, iconSize), iconSize), null, null, 0.0F, null, composerImpl, 440, 120);
            // Closes the header row.
            composerImpl.q(true);

            // Server name card
            a2.p_2 nameCardOuter = UiUtils.spacerThenFillMaxWidth(base, 20, composerImpl, base, 1.0F);
            float cardElevation = 6;
            float cardCorner = 18;
            // Card: a shadow of elevation 6 in an 18-radius rounded shape, filled with the card
            // color in the same shape, then 16 of inner padding.
            a2.p_2 nameCardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(nameCardOuter, cardElevation, n0.f_2.a(cardCorner), false, 24), card, n0.f_2.a(cardCorner)), horizontalPadding);
            e0.x_2 nameCardPolicy = e0.w_2.a(vertical, startHorizontally, composerImpl, 0);
            int nameCardKeyHash = Long.hashCode(composerImpl.T);
            m1_2 nameCardLocals = composerImpl.m();
            a2.p_2 nameCardContent = a2.a_2.c(nameCardModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, nameCardPolicy, composerImpl);
            k1.q.I(setLocals, nameCardLocals, composerImpl);
            v9.a_2.t(nameCardKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, nameCardContent, composerImpl);
            String serverNameLabel = a.a_2.I(composerImpl, R.string.server_name);
            long primaryText = state.primary;
            p3.k semiBold = p3.k.f;
            i9_2.b(serverNameLabel, null, primaryText, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0,
                    131026);

            // Input row is 46 high and full width, placed 12 below the label.
            a2.p_2 inputOuter = h2_2.f(UiUtils.spacerThenFillMaxWidth(base, 12, composerImpl, base, 1.0F), 46);
            float borderWidth = 1;
            float fieldCorner = 14;
            // Draws a 1-wide border in the border color over the input background, both at corner
            // 14; 14 also serves as the horizontal inner padding.
            a2.p_2 inputModifier = e0.c_2.C(y.n_2.f(y.n_2.h(inputOuter, borderWidth, border, n0.f_2.a(fieldCorner)), state.inputBackground, n0.f_2.a(fieldCorner)), fieldCorner, 0.0F, 2);
            d2_2 inputRowPolicy = b2_2.a(horizontal, centerVertically, composerImpl, 48);
            int inputRowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 inputRowLocals = composerImpl.m();
            a2.p_2 inputRowContent = a2.a_2.c(inputModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, inputRowPolicy, composerImpl);
            k1.q.I(setLocals, inputRowLocals, composerImpl);
            v9.a_2.t(inputRowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, inputRowContent, composerImpl);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            float inputWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            e0.m1_2 inputBoxModifier = new e0.m1_2(inputWeight, true);
            // Box that stacks the placeholder and the text field at one alignment, so the
            // placeholder shows where the typed text would be.
            y2.o0_2 inputBoxPolicy = e0.q.d(a2.b_2.a, false);
            int inputBoxKeyHash = Long.hashCode(composerImpl.T);
            m1_2 inputBoxLocals = composerImpl.m();
            a2.p_2 inputBoxContent = a2.a_2.c(inputBoxModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, inputBoxPolicy, composerImpl);
            k1.q.I(setLocals, inputBoxLocals, composerImpl);
            v9.a_2.t(inputBoxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, inputBoxContent, composerImpl);
            // Placeholder is shown only while the field is empty
            if (nameInput.length() == 0) {
                // Each branch has its own group key, so the composer can tell which branch ran
                // last time; the non-empty branch emits nothing.
                composerImpl.d0(-1223292919);
                i9_2.b(a.a_2.I(composerImpl, R.string.server_name_placeholder), null, state.hint, vh.c_2.t(14), null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1223044020);
                composerImpl.q(false);
            }
            l3.m0_2 inputStyle = new l3.m0_2(state.primary, vh.c_2.t(14), null, 0L, 0, 0L, 16777212);
            h2.x0_2 cursorBrush = new h2.x0_2(textColor);
            // The field fills the box and is bound to nameInput and onNameChange. changed & 0xe
            // and changed & 0x70 forward those two arguments' change bits as they are, because the
            // field takes them in the same slots.
            o0.g_2.a(nameInput, onNameChange, h2_2.d(base, 1.0F), false, false, inputStyle, null, null, true, 0, 0, null, null,
                    null, cursorBrush, null, composerImpl, changed & 0xe | 0x6000180 | changed & 0x70, 24576, 48856);
            // Closes the box, then the input row.
            composerImpl.q(true);
            composerImpl.q(true);
            float hintSpacing = 10;
            // Hint below the field at size 12 with line height 18, after a gap of 10.
            i9_2.b(UiUtils.spacerThenStringResource(base, hintSpacing, composerImpl, R.string.baidu_add_name_hint, composerImpl), null, state.hint, vh.c_2.t(12), null, null, 0L,
                    null, null, vh.c_2.t(18), 0, false, 0, 0, null, null, composerImpl, 3072, 6, 130034);
            // Closes the name card column.
            composerImpl.q(true);

            // Authorization card
            e0.c_2.g(h2_2.f(base, fieldCorner), composerImpl);
            a2.p_2 authCardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(h2_2.d(base, 1.0F), cardElevation, n0.f_2.a(cardCorner), false, 24), card, n0.f_2.a(cardCorner)),
                    horizontalPadding);
            e0.x_2 authCardPolicy = e0.w_2.a(vertical, startHorizontally, composerImpl, 0);
            int authCardKeyHash = Long.hashCode(composerImpl.T);
            m1_2 authCardLocals = composerImpl.m();
            a2.p_2 authCardContent = a2.a_2.c(authCardModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authCardPolicy, composerImpl);
            k1.q.I(setLocals, authCardLocals, composerImpl);
            v9.a_2.t(authCardKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, authCardContent, composerImpl);
            d2_2 authTitlePolicy = b2_2.a(horizontal, centerVertically, composerImpl, 48);
            int authTitleKeyHash = Long.hashCode(composerImpl.T);
            m1_2 authTitleLocals = composerImpl.m();
            a2.p_2 authTitleContent = a2.a_2.c(base, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authTitlePolicy, composerImpl);
            k1.q.I(setLocals, authTitleLocals, composerImpl);
            v9.a_2.t(authTitleKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, authTitleContent, composerImpl);
            i9_2.b(a.a_2.I(composerImpl, R.string.baidu_add_auth_title), null, state.primary, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            // The checkmark follows the title only when authorized, bold and in textColor; two
            // group keys keep the branches apart, as with the placeholder.
            if (authorized) {
                composerImpl.d0(-1815410845);
                e0.c_2.g(h2_2.o(base, smallSpacing), composerImpl);
                i9_2.b("\u2713", null, textColor, 0L, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196998,
                        0, 131034);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1815262851);
                composerImpl.q(false);
            }
            // Closes the title row.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(base, hintSpacing), composerImpl);
            String refreshNotice = a.a_2.I(composerImpl, R.string.baidu_oauth_need_refresh);
            long secondaryText = state.secondary;
            long noticeSize = vh.c_2.t(13);
            long noticeLineHeight = vh.c_2.t(19);
            // Two-slot array for the authorize button's gradient, filled further down with
            // textColor and then accentColor.
            h2.v_2[] gradientColors = new h2.v_2[2];
            i9_2.b(refreshNotice, null, secondaryText, noticeSize, null, null, 0L, null, null, noticeLineHeight, 0, false, 0, 0, null, null, composerImpl, 3072, 6, 130034);

            // Authorize with the current account
            a2.p_2 authButtonOuter = h2_2.f(UiUtils.spacerThenFillMaxWidth(base, fieldCorner, composerImpl, base, 1.0F), 48);
            float authButtonCorner = 24;
            a2.p_2 authButtonClipped = e2.h_2.b(authButtonOuter, n0.f_2.a(authButtonCorner));
            gradientColors[0] = new h2.v_2(textColor);
            long accent = accentColor;
            gradientColors[1] = new h2.v_2(accent);
            // A brush built from the two gradient colors fills the button, which is clipped to
            // radius 24.
            a2.p_2 authButtonBackground = y.n_2.e(authButtonClipped, com.xiaomi.push.service.d1.l(vi.l_2.Q(gradientColors)), null, 6);
            // One enabled flag drives all three buttons, so no authorize, switch or save click is
            // taken while busy.
            boolean enabled = !busy;
            // Clickable with onAuthorizeCurrentClick, with 14 of horizontal padding inside.
            a2.p_2 authButtonModifier = e0.c_2.C(y.n_2.l(authButtonBackground, enabled, null, onAuthorizeCurrentClick, 14), fieldCorner, 0.0F, 2);
            e0.e_2 center = e0.i_2.e;
            d2_2 authButtonPolicy = b2_2.a(center, centerVertically, composerImpl, 54);
            int authButtonKeyHash = Long.hashCode(composerImpl.T);
            m1_2 authButtonLocals = composerImpl.m();
            a2.p_2 authButtonContent = a2.a_2.c(authButtonModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authButtonPolicy, composerImpl);
            k1.q.I(setLocals, authButtonLocals, composerImpl);
            v9.a_2.t(authButtonKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, authButtonContent, composerImpl);
            // The label reads done once authorized and current account otherwise; the button stays
            // clickable while authorized, since only busy disables it. Its color is h2.v_2.e at
            // alpha 0.55 while busy and 1.0 otherwise.
            i9_2.b(a.a_2.I(composerImpl, authorized ? R.string.baidu_add_auth_done : R.string.baidu_add_auth_current_account), null,
                    h2.v_2.b(h2.v_2.e, busy ? 0.55F : 1.0F), vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 131026);
            // Closes the authorize button.
            composerImpl.q(true);

            // Authorize with another account
            e0.c_2.g(h2_2.f(base, hintSpacing), composerImpl);
            a2.p_2 switchButtonOuter = h2_2.f(h2_2.d(base, 1.0F), 44);
            float switchButtonCorner = 22;
            // Outlined button 44 high: clipped to radius 22, a 1-wide border, clickable with
            // onAuthorizeSwitchClick under the same enabled flag, and padding 14.
            a2.p_2 switchButtonModifier = e0.c_2.C(y.n_2.l(y.n_2.h(e2.h_2.b(switchButtonOuter, n0.f_2.a(switchButtonCorner)), borderWidth, border, n0.f_2.a(switchButtonCorner)), enabled, null,
                    onAuthorizeSwitchClick, 14), fieldCorner, 0.0F, 2);
            d2_2 switchButtonPolicy = b2_2.a(center, centerVertically, composerImpl, 54);
            int switchButtonKeyHash = Long.hashCode(composerImpl.T);
            m1_2 switchButtonLocals = composerImpl.m();
            a2.p_2 switchButtonContent = a2.a_2.c(switchButtonModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, switchButtonPolicy, composerImpl);
            k1.q.I(setLocals, switchButtonLocals, composerImpl);
            v9.a_2.t(switchButtonKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            k1.q.I(setModifier, switchButtonContent, composerImpl);
            String switchLabel = a.a_2.I(composerImpl, R.string.cloud_oauth_auth_switch_account);
            // Dimmed to alpha 0.55 while busy, like the authorize label.
            long switchLabelColor = h2.v_2.b(state.primary, busy ? 0.55F : 1.0F);
            p3.k medium = p3.k.e;
            i9_2.b(switchLabel, null, switchLabelColor, vh.c_2.t(14), null, medium, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0,
                    131026);
            // Closes the switch button, then the auth card.
            composerImpl.q(true);
            composerImpl.q(true);

            // Save button
            e0.c_2.g(h2_2.f(base, authButtonCorner), composerImpl);
            a2.p_2 saveButtonOuter = h2_2.f(h2_2.d(base, 1.0F), 50);
            float saveButtonCorner = 25;
            // Save button is 50 high and full width, with its own shadow of elevation 8 in a
            // 25-radius shape.
            a2.p_2 saveButtonModifier = e2.h_2.h(saveButtonOuter, smallSpacing, n0.f_2.a(saveButtonCorner), false, 28);
            n0.e_2 saveButtonShape = n0.f_2.a(saveButtonCorner);
            x1_2 defaultContentPadding = a1.p0_2.a;
            long transparent = h2.v_2.l;
            // Both color slots given here are transparent, so the shadow and the content are what
            // show; elevation is 0 in all three slots.
            h1_2 saveButtonColors = a1.p0_2.a(transparent, 0L, transparent, 0L, composerImpl, 390, 10);
            float noElevation = 0;
            l1_2 saveButtonElevation = a1.p0_2.b(noElevation, noElevation, noElevation, composerImpl, 438, 24);
            x1_2 saveButtonPadding = e0.c_2.d(0.0F, 3);
            // The content lambda receives busy, so the label can reflect a running operation.
            u1.d_2 saveButtonContent = u1.e_2.e(-581594330, new BusyButtonLabel(busy, 0), composerImpl);
            // Once the body has run, base is the modifier handed to the recompose callback.
            resultModifier = base;
            // changed >> 15 & 0xe shifts onSaveClick's bit pair down to the lowest slot: 131072 >>
            // 15 is 4 and 65536 >> 15 is 2.
            a1.d1.c(onSaveClick, saveButtonModifier, enabled, saveButtonElevation, saveButtonShape, null, saveButtonColors, saveButtonPadding, saveButtonContent, composerImpl, changed >> 15 & 0xe | 0x36000000, 72);
            // A 40-high trailing gap, then the page column closes.
            e0.c_2.g(h2_2.f(resultModifier, 40), composerImpl);
            composerImpl.q(true);
        } else {
            // Skipped: X() moves past the remembered content, and the given modifier is kept.
            composerImpl.X();
            resultModifier = modifier;
        }
        // Ends the restart group; a null result means nothing here needs re-running.
        s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // Re-invokes this composable when the scope is recomposed
            scopeUpdate.d = new AddHeroRecompose(nameInput, onNameChange, authorized, onAuthorizeCurrentClick, onAuthorizeSwitchClick, onSaveClick,
                    busy, resultModifier, metaState, 0);
        }
    }
}
