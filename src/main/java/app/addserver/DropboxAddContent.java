/*
 * Builds a form for adding a Dropbox server, made of four functions that share one composer and
 * one palette object. DropboxAddForm picks a DropboxColors palette from the dark-theme flag and
 * keeps it between passes. It then lays out a column: HeroSection, ServerNameField,
 * AuthorizeSection, and a footer box that holds an illustration and the save button. Each function
 * folds its arguments into a dirty mask with a three-bit slot per argument and branches on U with
 * that mask. Each one ends by storing an object that holds its own arguments in scope.d. User
 * input leaves only through the name, authorize and save callbacks.
 */
package app.addserver;

import app.tasks.f3_2;

import app.ui.a2_2;
import app.ui.g3_2;
import app.ui.h1_2;
import app.ui.i9_2;
import app.ui.l7_2;
import app.ui.s6_2;

import app.filebrowser.u1_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.x1_2;

import k1.m1_2;
import k1.p2_2;
import k1.s1_2;

import net.fenriria.app.R;

/**
 * Has only static members and is never instantiated in this code, so it groups the palette
 * constants with the four UI functions.
 */
public abstract class DropboxAddContent {

    /**
     * Start and end colors of the authorize button's gradient. The start color is also the sixth
     * palette argument in dark mode. Each value goes through h2.f0_2.d once, when the class loads.
     */
    public static final long gradientStartColor = h2.f0_2.d(4278215167L);
    public static final long gradientEndColor = h2.f0_2.d(4284173531L);
    /**
     * Used only as the sixth argument of the light palette, the position where the dark palette
     * uses gradientStartColor.
     */
    public static final long surfaceColor = h2.f0_2.d(4284193791L);

    /**
     * nameInput and onNameChange go to ServerNameField, and authorized and the two authorize
     * callbacks go to AuthorizeSection. onSaveClick drives the footer button. saving is inverted
     * into one enabled flag shared by the auth controls and the save button. modifier is used only
     * on the branch where the body does not run.
     */
    public static final void DropboxAddForm(String nameInput, ij.c_2 onNameChange, boolean authorized,
            ij.a_2 onAuthorizeClick, ij.a_2 onAuthorizeSwitchClick, ij.a_2 onSaveClick, boolean saving,
            a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(nameInput, "nameInput");
        jj.l_2.e(onNameChange, "onNameChange");
        jj.l_2.e(onAuthorizeClick, "onAuthorizeClick");
        jj.l_2.e(onAuthorizeSwitchClick, "onAuthorizeSwitchClick");
        jj.l_2.e(onSaveClick, "onSaveClick");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1765617160);
        // Slots step by 3 bits, starting at bit 1: nameInput adds 4 or 2, onNameChange 32 or 16,
        // and so on up to saving at 1048576 or 524288. The higher value is taken when the check
        // returns true, and 0xc00000 fills the modifier slot with a constant. Unlike the other
        // three functions, this one runs every check even when changed already has a value for
        // that slot.
        int dirty = changed | (composerImpl.g(nameInput) ? 4 : 2) | (composerImpl.i(onNameChange) ? 32 : 16)
                | (composerImpl.h(authorized) ? 256 : 128) | (composerImpl.i(onAuthorizeClick) ? 2048 : 1024)
                | (composerImpl.i(onAuthorizeSwitchClick) ? 16384 : 8192)
                | (composerImpl.i(onSaveClick) ? 131072 : 65536) | (composerImpl.h(saving) ? 1048576 : 524288)
                | 0xc00000;
        a2.p_2 resultModifier;
        // 0x492493 keeps bit 0 plus the lower bit of each slot. Example: with changed 0 and every
        // check false, dirty is 2|16|128|1024|8192|65536|524288|0xc00000, and the masked value
        // equals 4793490 (0x492492), so the second argument is false. Any check that returns true
        // clears its slot's lower bit, which makes the argument true.
        if (composerImpl.U(dirty & 1, (dirty & 0x492493) != 4793490)) {
            p2_2 colorSchemeLocal = a1.a1_2.a;
            boolean zIsDark = ((a1.z0_2) composerImpl.k(colorSchemeLocal)).i();
            // The dark flag also goes through h, and that result, together with the k1.j.a
            // comparison below, decides whether a new palette is built and handed to o0.
            boolean themeChanged = composerImpl.h(zIsDark);
            Object cached = composerImpl.R();
            // Colors are remembered and rebuilt only when the theme flag changes.
            if (themeChanged || cached == k1.j.a) {
                // Both palettes take eight colors in the same argument order. The dark one uses
                // h2.v_2.e second and gradientStartColor sixth, while the light one uses
                // surfaceColor sixth.
                if (zIsDark) {
                    cached = new DropboxColors(h2.f0_2.d(4294310143L), h2.v_2.e, h2.f0_2.d(4287271843L),
                            h2.f0_2.d(4284245621L), h2.f0_2.d(4279903027L), gradientStartColor,
                            h2.f0_2.d(4293192178L), h2.f0_2.d(4294441468L));
                } else {
                    cached = new DropboxColors(h2.f0_2.d(4279375134L), h2.f0_2.d(4280033328L),
                            h2.f0_2.d(4287271843L), h2.f0_2.d(4288719032L), h2.f0_2.d(4293455096L), surfaceColor,
                            h2.f0_2.d(4282008152L), h2.f0_2.d(4279638566L));
                }
                composerImpl.o0(cached);
            }
            // In this method the value handed to o0 is always a DropboxColors built just above, so
            // this cast matches it.
            DropboxColors dropboxColors = (DropboxColors) cached;
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.C(y.n_2.f(h2_2.d(companion, 1.0F), dropboxColors.background, h2.f0_2.b),
                    16, 0.0F, 2);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(columnModifier, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            // Every layout node in this file is emitted in the same order: h0(), then
            // l(nodeConstructor) if S is true or r0() if not, then the measure policy, local map,
            // composite key and modifier. The key, map and materialized modifier are read before
            // h0(). Each h0() is matched later by one q(true), nesting like brackets, so adding or
            // removing a node means keeping these pairs balanced.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer boxedKey = compositeKey;
            a3.f_2 setCompositeKey = a3.h_2.g;
            k1.q.I(setCompositeKey, boxedKey, composerImpl);
            a3.e_2 applyCompositeKey = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeKey);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            // spacing serves both as the first 8 gap and as the value given to e2.h_2.h for the
            // save button's modifier.
            float spacing = 8;
            // Gaps of 8, 20 and 14 come before the hero, the name card and the authorize card in
            // that order.
            e0.c_2.g(h2_2.f(companion, spacing), composerImpl);
            HeroSection(dropboxColors, composerImpl, 0);
            e0.c_2.g(h2_2.f(companion, 20), composerImpl);
            // Shifting left by 3 moves nameInput's slot from 2/4 to 16/32 and onNameChange's from
            // 16/32 to 128/256, which are ServerNameField's second and third slots. 0x3f0 keeps
            // bits 4 to 9 only, so the dropboxColors slot arrives as 0 and the child checks it
            // itself.
            ServerNameField(dropboxColors, nameInput, onNameChange, composerImpl, dirty << 3 & 0x3f0);
            e0.c_2.g(h2_2.f(companion, 14), composerImpl);
            boolean enabled = !saving;
            // Shifting right by 3 maps authorized 128/256 to 16/32, onAuthorizeClick to 128/256
            // and onAuthorizeSwitchClick to 1024/2048. 0x1ff0 stops below bit 13, so onSaveClick's
            // shifted slot is dropped, and the enabled slot arrives as 0 and is computed by the
            // child.
            AuthorizeSection(dropboxColors, authorized, onAuthorizeClick, onAuthorizeSwitchClick, enabled, composerImpl,
                    dirty >> 3 & 0x1ff0);
            // The footer box is built from a 28 gap through u1_2.h, full width and 120 through
            // h2_2.f. Its two children are placed with boxScope.a, the illustration with
            // topAlignment and the button with centerAlignment.
            a2.p_2 footerModifier = h2_2.f(u1_2.h(companion, 28, composerImpl, companion, 1.0F), 120);
            a2.g_2 centerAlignment = a2.b_2.h;
            y2.o0_2 boxPolicy = e0.q.d(centerAlignment, false);
            int footerKey = Long.hashCode(composerImpl.T);
            m1_2 footerLocalMap = composerImpl.m();
            a2.p_2 footerMaterialized = a2.a_2.c(footerModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            k1.q.I(setLocalMap, footerLocalMap, composerImpl);
            // v9.a_2.t takes the key, the key setter and the apply action, and replaces the
            // separate set and apply calls used for the column.
            v9.a_2.t(footerKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, footerMaterialized, composerImpl);
            m2.c_2 footerPainter = yh.a_2.K(R.drawable.illust_dropbox_add_footer, composerImpl, 0);
            a2.p_2 illustrationSize = h2_2.d(companion, 0.72F);
            a2.g_2 topAlignment = a2.b_2.e;
            e0.u_2 boxScope = e0.u_2.a;
            a2.p_2 illustrationModifier = boxScope.a(illustrationSize, topAlignment);
            // The dark flag is read again here instead of reusing zIsDark. A true flag draws the
            // footer illustration at 0.9 alpha, a false one at 0.7.
            float footerAlpha = ((a1.z0_2) composerImpl.k(colorSchemeLocal)).i() ? 0.9F : 0.7F;
            y.n_2.c(footerPainter, null, illustrationModifier, null, y2.h_2.b, footerAlpha, null, composerImpl, 24632,
                    72);
            a2.p_2 buttonArea = boxScope.a(h2_2.f(h2_2.d(companion, 1.0F), 50), centerAlignment);
            float cornerRadius = 25;
            // The radius of 25 is half of the 50 given to h2_2.f for the button area just above.
            a2.p_2 buttonModifier = e2.h_2.h(buttonArea, spacing, n0.f_2.a(cornerRadius), false, 28);
            n0.e_2 buttonShape = n0.f_2.a(cornerRadius);
            x1_2 buttonDefaults = a1.p0_2.a;
            long containerColor = h2.v_2.l;
            h1_2 buttonColors = a1.p0_2.a(containerColor, 0L, containerColor, 0L, composerImpl, 390, 10);
            float noElevation = 0;
            // The button receives onSaveClick, the shared enabled flag, an object built from three
            // zero elevations, and content built from DropboxAddContentLambda with saving. dirty
            // >> 15 & 0xe moves onSaveClick's slot from 65536/131072 down to 2/4, the first slot
            // of this call.
            a1.d1.c(onSaveClick, buttonModifier, enabled,
                    a1.p0_2.b(noElevation, noElevation, noElevation, composerImpl, 438, 24), buttonShape, null,
                    buttonColors, e0.c_2.d(0.0F, 3),
                    u1.e_2.e(1438423068, new DropboxAddContentLambda(saving, 1), composerImpl), composerImpl,
                    dirty >> 15 & 0xe | 0x36000000, 72);
            // This q(true) closes the footer box, and the second one below closes the column
            // opened at the top.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(companion, 40), composerImpl);
            composerImpl.q(true);
            resultModifier = companion;
        } else {
            // None of the layout code runs on this branch, and the caller's modifier is kept for
            // the stored object.
            composerImpl.X();
            resultModifier = modifier;
        }
        // The stored object receives every argument and the original changed value rather than
        // dirty, so its mask is rebuilt from scratch on its own call.
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new AddCloudScreenRecomposer(nameInput, onNameChange, authorized, onAuthorizeClick,
                    onAuthorizeSwitchClick, onSaveClick, saving, resultModifier, changed, 1);
        }
    }

    /**
     * Card with a title row, an explanatory line, a gradient authorize button whose label depends
     * on authorized, and a bordered switch-account button. Both buttons take enabled and dim their
     * label to 0.55 alpha when it is false.
     */
    public static final void AuthorizeSection(DropboxColors dropboxColors, boolean authorized,
            ij.a_2 onAuthorizeClick, ij.a_2 onAuthorizeSwitchClick, boolean enabled, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1293668916);
        int dirty;
        // A slot is checked only when changed leaves it 0. Called from DropboxAddForm, the
        // authorized and callback slots always arrive nonzero, so only dropboxColors and enabled
        // are checked here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(dropboxColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(authorized) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onAuthorizeClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onAuthorizeSwitchClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(enabled) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the lower bit of the five slots. The masked value equals 9362
        // (0x2492) only when every slot holds its lower value, for example changed 0 and all five
        // checks false.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(companion, 1.0F);
            float cardRadius = 18;
            // Same card modifier as in ServerNameField (full width, 6 and an 18-radius shape via
            // e2.h_2.h, cardBackground in that shape, then 16 via e0.c_2.A), so the two cards look
            // alike.
            a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardRadius), false, 24),
                    dropboxColors.cardBackground, n0.f_2.a(cardRadius)), 16);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(cardModifier, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer boxedKey = compositeKey;
            a3.f_2 setCompositeKey = a3.h_2.g;
            k1.q.I(setCompositeKey, boxedKey, composerImpl);
            a3.e_2 applyCompositeKey = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeKey);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.b_2 startArrangement = e0.i_2.a;
            d2_2 titleRowPolicy = b2_2.a(startArrangement, verticalAlignment, composerImpl, 48);
            int titleRowKey = Long.hashCode(composerImpl.T);
            m1_2 titleRowLocalMap = composerImpl.m();
            a2.p_2 titleRowModifier = a2.a_2.c(companion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, titleRowPolicy, composerImpl);
            k1.q.I(setLocalMap, titleRowLocalMap, composerImpl);
            v9.a_2.t(titleRowKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, titleRowModifier, composerImpl);
            m2.c_2 shieldPainter = yh.a_2.K(R.drawable.ic_dropbox_add_shield, composerImpl, 0);
            float iconSize = 28;
            y.n_2.c(shieldPainter, null, h2_2.l(companion, iconSize), null, null, 0.0F, null, composerImpl, 440, 120);
            float iconGap = 8;
            e0.c_2.g(h2_2.o(companion, iconGap), composerImpl);
            String title = a.a_2.I(composerImpl, R.string.dropbox_add_auth_title);
            long labelColor = dropboxColors.label;
            p3.k semiBold = p3.k.f;
            i9_2.b(title, null, labelColor, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            // Each branch opens a group under its own key and closes it with q(false), so the
            // nesting stays balanced either way. Only the authorized branch adds the gap and the
            // accent-colored glyph.
            if (authorized) {
                composerImpl.d0(1055360258);
                e0.c_2.g(h2_2.o(companion, iconGap), composerImpl);
                long accentColor = dropboxColors.accent;
                p3.k bold = p3.k.g;
                i9_2.b("\u2713", null, accentColor, vh.c_2.t(16), null, bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 199686, 0, 131026);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1055612040);
                composerImpl.q(false);
            }
            // Closes the title row.
            composerImpl.q(true);
            float blockGap = 10;
            // u1_2.l takes the 10 gap and the string id together and yields the line's text, drawn
            // at size 13 with line height 19.
            i9_2.b(u1_2.l(companion, blockGap, composerImpl, R.string.cloud_oauth_need_token, composerImpl), null,
                    dropboxColors.secondaryText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(19), 0, false, 0,
                    0, null, null, composerImpl, 3072, 6, 130034);
            float innerSpacing = 14;
            a2.p_2 authButtonSize = h2_2.f(u1_2.h(companion, innerSpacing, composerImpl, companion, 1.0F), 48);
            float authButtonRadius = 24;
            // From the inside out: 48 tall and full width after a 14 gap, e2.h_2.h and e2.h_2.b
            // with radius 24 (half of 48), the two-stop gradient, y.n_2.l gated by enabled calling
            // onAuthorizeClick, and finally 14 passed to e0.c_2.C.
            a2.p_2 authButtonModifier = e0.c_2.C(y.n_2.l(y.n_2.e(
                    e2.h_2.b(e2.h_2.h(authButtonSize, 4, n0.f_2.a(authButtonRadius), false, 24),
                            n0.f_2.a(authButtonRadius)),
                    com.xiaomi.push.service.d1.l(vi.l_2.Q(
                            new h2.v_2[]{new h2.v_2(gradientStartColor), new h2.v_2(gradientEndColor)})),
                    null, 6), enabled, null, onAuthorizeClick, 14), innerSpacing, 0.0F, 2);
            // This row holds a label row (icon, gap, text) followed by a 26-sized icon from g3_2.b
            // in the fixed content color.
            d2_2 authButtonPolicy = b2_2.a(e0.i_2.g, verticalAlignment, composerImpl, 54);
            int authButtonKey = Long.hashCode(composerImpl.T);
            m1_2 authButtonLocalMap = composerImpl.m();
            a2.p_2 authButtonMaterialized = a2.a_2.c(authButtonModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authButtonPolicy, composerImpl);
            k1.q.I(setLocalMap, authButtonLocalMap, composerImpl);
            v9.a_2.t(authButtonKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, authButtonMaterialized, composerImpl);
            d2_2 authLabelPolicy = b2_2.a(startArrangement, verticalAlignment, composerImpl, 48);
            int authLabelKey = Long.hashCode(composerImpl.T);
            m1_2 authLabelLocalMap = composerImpl.m();
            a2.p_2 authLabelModifier = a2.a_2.c(companion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authLabelPolicy, composerImpl);
            k1.q.I(setLocalMap, authLabelLocalMap, composerImpl);
            v9.a_2.t(authLabelKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, authLabelModifier, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_dropbox_circle_fill, composerImpl, 0), null, h2_2.l(companion, iconSize),
                    null, null, 0.0F, null, composerImpl, 440, 120);
            e0.c_2.g(h2_2.o(companion, blockGap), composerImpl);
            // The label text follows authorized, while its alpha follows enabled: 1.0 or 0.55.
            String actionText = a.a_2.I(composerImpl,
                    authorized ? R.string.dropbox_add_auth_done : R.string.dropbox_add_auth_action);
            long contentColor = h2.v_2.e;
            i9_2.b(actionText, null, h2.v_2.b(contentColor, enabled ? 1.0F : 0.55F), vh.c_2.t(15), null, semiBold, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            // The first q(true) closes the label row, and the one after the trailing icon closes
            // the authorize button row.
            composerImpl.q(true);
            g3_2.b(com.bumptech.glide.f_2.p(), null, h2_2.l(companion, 26), contentColor, composerImpl, 3504, 0);
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(companion, blockGap), composerImpl);
            float fullAlpha = 1.0F;
            a2.p_2 switchSize = h2_2.f(h2_2.d(companion, 1.0F), 44);
            float switchRadius = 22;
            // 44 tall and full width, shaped with radius 22 (half of 44), with a border of width 1
            // in the palette border color. It is clickable through y.n_2.l only while enabled,
            // calling onAuthorizeSwitchClick.
            a2.p_2 switchModifier = e0.c_2.C(y.n_2.l(y.n_2.h(e2.h_2.b(switchSize, n0.f_2.a(switchRadius)), 1,
                    dropboxColors.border, n0.f_2.a(switchRadius)), enabled, null, onAuthorizeSwitchClick, 14),
                    innerSpacing, 0.0F, 2);
            d2_2 switchPolicy = b2_2.a(e0.i_2.e, verticalAlignment, composerImpl, 54);
            int switchKey = Long.hashCode(composerImpl.T);
            m1_2 switchLocalMap = composerImpl.m();
            a2.p_2 switchMaterialized = a2.a_2.c(switchModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, switchPolicy, composerImpl);
            k1.q.I(setLocalMap, switchLocalMap, composerImpl);
            v9.a_2.t(switchKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, switchMaterialized, composerImpl);
            String switchText = a.a_2.I(composerImpl, R.string.cloud_oauth_auth_switch_account);
            // With enabled false the label alpha is 0.55, otherwise fullAlpha (1.0), matching the
            // authorize button label.
            long switchColor = h2.v_2.b(dropboxColors.label, !enabled ? 0.55F : fullAlpha);
            p3.k medium = p3.k.e;
            i9_2.b(switchText, null, switchColor, vh.c_2.t(14), null, medium, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            // These close the switch row and then the card column.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored l7_2 gets the five arguments, the original changed value and 4.
            scope.d = new l7_2(dropboxColors, authorized, onAuthorizeClick, onAuthorizeSwitchClick, enabled, changed,
                    4);
        }
    }

    /**
     * Full-width row: a column weighted 1.0 holding a three-part title and a subtitle, followed by
     * a 132 by 110 illustration. Only dropboxColors feeds the mask.
     */
    public static final void HeroSection(DropboxColors dropboxColors, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(830644910);
        // With a single slot, (dirty & 3) != 2 is false only when bit 0 is clear and the slot
        // holds 2, for example changed 0 and a false check.
        int dirty = changed | (composerImpl.g(dropboxColors) ? 4 : 2);
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(companion, 1.0F);
            a2.f_2 verticalAlignment = a2.b_2.k;
            d2_2 rowPolicy = b2_2.a(e0.i_2.a, verticalAlignment, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(fullWidth, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, rowPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer boxedKey = compositeKey;
            a3.f_2 setCompositeKey = a3.h_2.g;
            k1.q.I(setCompositeKey, boxedKey, composerImpl);
            a3.e_2 applyCompositeKey = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeKey);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            // The constant weight of 1.0 always passes. A weight of zero or less would reach
            // f0.a_2.a with this message.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            m1_2 columnLocalMap = composerImpl.m();
            a2.p_2 columnModifier = a2.a_2.c(weightModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            k1.q.I(setLocalMap, columnLocalMap, composerImpl);
            v9.a_2.t(columnKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, columnModifier, composerImpl);
            composerImpl.d0(-2059810256);
            // The title is assembled as prefix, storage name, suffix, with c() between the parts.
            // The two d0 groups opened around it are closed by the q(false) after the styled part
            // and the one after j().
            l3.d_2 builder = new l3.d_2();
            builder.d(a.a_2.I(composerImpl, R.string.dropbox_add_hero_prefix));
            builder.c();
            composerImpl.d0(-2059805671);
            p3.k bold;
            int styleIndex = builder.i(new l3.e0_2(dropboxColors.accent, 0L, bold = p3.k.g, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65530));
            // g receives the index returned by i in a finally block, so it runs even if the string
            // lookup inside try throws, and the accent style covers only the storage name.
            try {
                builder.d(a.a_2.I(composerImpl, R.string.network_storage_dropbox));
            } finally {
                builder.g(styleIndex);
            }
            composerImpl.q(false);
            builder.c();
            builder.d(a.a_2.I(composerImpl, R.string.dropbox_add_hero_suffix));
            l3.g_2 heroTitle = builder.j();
            composerImpl.q(false);
            // The base style sets label color, size 22, bold and line height 30. The storage-name
            // span carries its own accent color on top of it.
            i9_2.c(heroTitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    new l3.m0_2(dropboxColors.label, vh.c_2.t(22), bold, 0L, 0, vh.c_2.t(30), 16646136), composerImpl,
                    0, 0, 131070);
            float gap = 8;
            i9_2.b(u1_2.l(companion, gap, composerImpl, R.string.dropbox_add_hero_subtitle, composerImpl), null,
                    dropboxColors.secondaryText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(20), 0, false, 0,
                    0, null, null, composerImpl, 3072, 6, 130034);
            // Closes the weighted column, and the q(true) after the illustration closes the row.
            composerImpl.q(true);
            e0.c_2.g(h2_2.o(companion, gap), composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.illust_dropbox_add_hero, composerImpl, 0), null,
                    h2_2.f(h2_2.o(companion, 132), 110), null, y2.h_2.b, 0.0F, null, composerImpl, 25016, 104);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored f3_2 gets dropboxColors, the original changed value and 15.
            scope.d = new f3_2(dropboxColors, changed, 15);
        }
    }

    /**
     * Card with a title row, a bordered input row and a hint line. Typing goes straight to
     * onNameChange, and the shown text is always the name argument.
     */
    public static final void ServerNameField(DropboxColors dropboxColors, String name, ij.c_2 onNameChange,
            k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1009570432);
        int dirty;
        // As in AuthorizeSection, a slot is checked only when changed leaves it 0. From
        // DropboxAddForm the name and callback slots arrive filled, so normally only dropboxColors
        // is checked.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(dropboxColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(name) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onNameChange) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the lower bits of the three slots. 146 (0x92) is the value when all
        // three hold 2, 16 and 128.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            a2.m_2 companion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(companion, 1.0F);
            float cardRadius = 18;
            a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardRadius), false, 24),
                    dropboxColors.cardBackground, n0.f_2.a(cardRadius)), 16);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(cardModifier, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer boxedKey = compositeKey;
            a3.f_2 setCompositeKey = a3.h_2.g;
            k1.q.I(setCompositeKey, boxedKey, composerImpl);
            a3.e_2 applyCompositeKey = a3.h_2.h;
            k1.q.E(composerImpl, applyCompositeKey);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, composerImpl);
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.b_2 startArrangement = e0.i_2.a;
            d2_2 titleRowPolicy = b2_2.a(startArrangement, verticalAlignment, composerImpl, 48);
            int titleRowKey = Long.hashCode(composerImpl.T);
            m1_2 titleRowLocalMap = composerImpl.m();
            a2.p_2 titleRowModifier = a2.a_2.c(companion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, titleRowPolicy, composerImpl);
            k1.q.I(setLocalMap, titleRowLocalMap, composerImpl);
            v9.a_2.t(titleRowKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, titleRowModifier, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_dropbox_add_home, composerImpl, 0), null, h2_2.l(companion, 28), null,
                    null, 0.0F, null, composerImpl, 440, 120);
            e0.c_2.g(h2_2.o(companion, 8), composerImpl);
            String title = a.a_2.I(composerImpl, R.string.server_name);
            long labelColor = dropboxColors.label;
            p3.k semiBold = p3.k.f;
            i9_2.b(title, null, labelColor, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            composerImpl.q(true);
            a2.p_2 fieldSize = h2_2.f(u1_2.h(companion, 12, composerImpl, companion, 1.0F), 46);
            long borderColor = dropboxColors.border;
            float fieldRadius = 14;
            // Input row: 46 tall after a 12 gap, a border of width 1 in the border color,
            // fieldBackground, radius 14 for both, then 14 passed to e0.c_2.C.
            a2.p_2 fieldModifier = e0.c_2.C(y.n_2.f(y.n_2.h(fieldSize, 1, borderColor, n0.f_2.a(fieldRadius)),
                    dropboxColors.fieldBackground, n0.f_2.a(fieldRadius)), fieldRadius, 0.0F, 2);
            d2_2 fieldRowPolicy = b2_2.a(startArrangement, verticalAlignment, composerImpl, 48);
            int fieldRowKey = Long.hashCode(composerImpl.T);
            m1_2 fieldRowLocalMap = composerImpl.m();
            a2.p_2 fieldRowModifier = a2.a_2.c(fieldModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, fieldRowPolicy, composerImpl);
            k1.q.I(setLocalMap, fieldRowLocalMap, composerImpl);
            v9.a_2.t(fieldRowKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, fieldRowModifier, composerImpl);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The weighted box holds the placeholder, emitted first, and then the text field, both
            // aligned by a2.b_2.a.
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int boxKey = Long.hashCode(composerImpl.T);
            m1_2 boxLocalMap = composerImpl.m();
            a2.p_2 boxModifier = a2.a_2.c(weightModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            k1.q.I(setLocalMap, boxLocalMap, composerImpl);
            v9.a_2.t(boxKey, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            k1.q.I(setModifier, boxModifier, composerImpl);
            // Placeholder is drawn under the text field while the name is empty.
            if (name.length() == 0) {
                composerImpl.d0(-1407717266);
                i9_2.b(a.a_2.I(composerImpl, R.string.server_name_placeholder), null, dropboxColors.hintText,
                        vh.c_2.t(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072,
                        0, 131058);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1407491431);
                composerImpl.q(false);
            }
            // Text is drawn in the label color at size 14, with the accent color for the cursor
            // brush.
            l3.m0_2 textStyle = new l3.m0_2(dropboxColors.label, vh.c_2.t(14), null, 0L, 0, 0L, 16777212);
            h2.x0_2 cursorBrush = new h2.x0_2(dropboxColors.accent);
            a2.p_2 textFieldModifier = h2_2.d(companion, 1.0F);
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 turns name's 16/32 into 2/4, kept by 0xe, and onNameChange's 128/256 into
            // 16/32, kept by 0x70. Those become the first two slots of this call.
            o0.g_2.a(name, onNameChange, textFieldModifier, false, false, textStyle, null, null, true, 0, 0, null, null,
                    null, cursorBrush, null, composerImpl, shiftedDirty & 0xe | 0x6000180 | shiftedDirty & 0x70, 0,
                    48856);
            composerImpl.q(true);
            // The condition is the opposite of the placeholder's, so exactly one of placeholder or
            // clear icon is emitted for any name.
            if (name.length() > 0) {
                composerImpl.d0(746508797);
                m2.c_2 clearPainter = yh.a_2.K(R.drawable.ic_dropbox_add_clear, composerImpl, 0);
                String clearDescription = a.a_2.I(composerImpl, R.string.dropbox_add_clear_name_cd);
                a2.p_2 clearModifier = e2.h_2.b(h2_2.l(companion, 22), n0.f_2.a);
                // Bits 7 to 9 are onNameChange's slot, and 256 is its higher value. For example,
                // when the parent passes 256 there, the action is rebuilt even if the stored
                // object is not k1.j.a.
                boolean callbackChanged = (dirty & 0x380) == 256;
                Object clearAction = composerImpl.R();
                if (callbackChanged || clearAction == k1.j.a) {
                    // The new a2_2 is built from 4 and onNameChange and handed to o0, then passed
                    // to y.n_2.l as the icon's action.
                    clearAction = new a2_2(4, onNameChange);
                    composerImpl.o0(clearAction);
                }
                y.n_2.c(clearPainter, clearDescription, y.n_2.l(clearModifier, false, null, (ij.a_2) clearAction, 15),
                        null, null, 0.0F, null, composerImpl, 8, 120);
                composerImpl.q(false);
            } else {
                composerImpl.d0(746898963);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // The hint sits 10 below the input row, at size 12 with line height 18 in the hint
            // color.
            i9_2.b(u1_2.l(companion, 10, composerImpl, R.string.dropbox_add_name_hint, composerImpl), null,
                    dropboxColors.hintText, vh.c_2.t(12), null, null, 0L, null, null, vh.c_2.t(18), 0, false, 0, 0,
                    null, null, composerImpl, 3072, 6, 130034);
            // Closes the card column opened first in this function.
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored s6_2 gets the three arguments, the original changed value and 7.
            scope.d = new s6_2(dropboxColors, name, onNameChange, changed, 7);
        }
    }
}
