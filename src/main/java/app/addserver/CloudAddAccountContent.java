/*
 * Draws a screen for adding a cloud account. From top to bottom it shows a header with a
 * highlighted service name and artwork, a card with a name field, a card with authorize and
 * switch-account buttons, a row of three feature tiles, and a footer where a faint mark sits
 * behind a full-width save button. drawAddCloudScreen picks a light or dark GoogleDriveColors set
 * from a theme flag and remembers it. It then passes that one object to every drawing method, and
 * each of them reads its colours from it. Each method folds its arguments into a dirty mask made
 * of three-bit slots and passes shifted parts of that mask to the methods it calls, then stores an
 * object holding its own arguments and the caller's changed value. The name, authorize, switch and
 * save callbacks come from the caller and are handed down, and isLoading becomes an enabled flag
 * shared by the authorize, switch and save controls.
 */
package app.addserver;

import app.ui.a2_2;
import app.ui.g3_2;
import app.ui.h1_2;
import app.ui.i9_2;
import app.ui.l7_2;
import app.ui.s6_2;

import app.filebrowser.u1_2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.f2_2;
import app.insets.h2_2;
import app.insets.x1_2;

import k1.m1_2;
import k1.p2_2;
import k1.s1_2;

import net.fenriria.app.R;

/**
 * Abstract and made only of static members, so callers use its colour constants and drawing
 * methods without creating an instance.
 */
public abstract class CloudAddAccountContent {

    /**
     * Colour constants built once from packed values. brandColor is the accent of the light
     * palette, and defaultTextColor, despite its name, is the accent of the dark one.
     */
    public static final long brandColor       = h2.f0_2.d(4282549748L);
    public static final long errorColor       = h2.f0_2.d(4279855058L);
    /**
     * successColor colours the tick shown after authorization and ends the authorize button's
     * two-colour gradient.
     */
    public static final long successColor     = h2.f0_2.d(4281641043L);
    /**
     * hintColor is not used for hint text in this class; it is the first colour of the authorize
     * button's gradient, placed before successColor.
     */
    public static final long hintColor        = h2.f0_2.d(4279795768L);
    public static final long defaultTextColor = h2.f0_2.d(4285244663L);

    /**
     * Draws the whole screen from its parameters. nameInput and isAuthorized are displayed exactly
     * as passed, so the caller owns this state and has to supply new values after its callbacks
     * fire. The object stored at the end receives the companion modifier when the body was drawn
     * and the caller's modifier when it was not.
     */
    public static final void drawAddCloudScreen(String nameInput, ij.c_2 onNameChange, boolean isAuthorized,
            ij.a_2 onAuthorizeClick, ij.a_2 onAuthorizeSwitchClick, ij.a_2 onSaveClick, boolean isLoading,
            a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(nameInput, "nameInput");
        jj.l_2.e(onNameChange, "onNameChange");
        jj.l_2.e(onAuthorizeClick, "onAuthorizeClick");
        jj.l_2.e(onAuthorizeSwitchClick, "onAuthorizeSwitchClick");
        jj.l_2.e(onSaveClick, "onSaveClick");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-2009507662);
        // Each argument owns a three-bit slot in parameter order: nameInput at bits 0–2,
        // onNameChange at 3–5, and so on. A true check sets the slot's upper bit (4, 32, 256…),
        // and a false one sets its middle bit (2, 16, 128…). 0xc00000 sets both flag bits of the
        // eighth slot, modifier, without any check. The caller's changed bits are ORed in as well.
        int dirty = changed | (composerImpl.g(nameInput) ? 4 : 2) | (composerImpl.i(onNameChange) ? 32 : 16)
                | (composerImpl.h(isAuthorized) ? 256 : 128) | (composerImpl.i(onAuthorizeClick) ? 2048 : 1024)
                | (composerImpl.i(onAuthorizeSwitchClick) ? 16384 : 8192)
                | (composerImpl.i(onSaveClick) ? 131072 : 65536) | (composerImpl.h(isLoading) ? 1048576 : 524288)
                | 0xc00000;
        a2.p_2 resolvedModifier;
        // The mask 0x492493 keeps bit 0 plus the middle bit of all eight slots. With changed = 0
        // and all seven checks false, the sum is 2+16+128+1024+8192+65536+524288 = 0x92492, plus
        // 0x400000 from the constant, giving 0x492492 = 4793490, so the second argument is false.
        // If one check is true, for example nameInput giving 4, bit 1 is cleared and the
        // comparison becomes true.
        if (composerImpl.U(dirty & 1, (dirty & 0x492493) != 4793490)) {
            p2_2 themeLocal = a1.a1_2.a;
            boolean isLight = ((a1.z0_2) composerImpl.k(themeLocal)).i();
            boolean themeChanged = composerImpl.h(isLight);
            Object remembered = composerImpl.R();
            // The colour set is remembered and rebuilt only when the theme flag changes.
            if (themeChanged || remembered == k1.j.a) {
                // Light palette. hintText has the same packed value in both palettes, while the
                // other eight fields differ between them.
                if (isLight) {
                    long background = h2.f0_2.d(4294310143L);
                    long cardBackground = h2.v_2.e;
                    long hintText = h2.f0_2.d(4287271843L);
                    long bodyText = h2.f0_2.d(4284245621L);
                    long titleText = h2.f0_2.d(4279903027L);
                    long border = h2.f0_2.d(4293192178L);
                    long fieldBackground = h2.f0_2.d(4294441468L);
                    long heroBackground = h2.f0_2.d(4292273919L);
                    long accent = brandColor;
                    // Arguments follow the constructor order background, card, hint, body, title,
                    // accent, border, field, hero. All of them are longs, so swapping two still
                    // compiles but silently mixes up colours.
                    remembered = new GoogleDriveColors(background, cardBackground, hintText, bodyText, titleText,
                            accent, border, fieldBackground, heroBackground);
                } else {
                    long background = h2.f0_2.d(4279243806L);
                    long cardBackground = h2.f0_2.d(4279902256L);
                    long hintText = h2.f0_2.d(4287271843L);
                    long bodyText = h2.f0_2.d(4288719032L);
                    long titleText = h2.f0_2.d(4293455096L);
                    long border = h2.f0_2.d(4282009176L);
                    long fieldBackground = h2.f0_2.d(4279507492L);
                    long heroBackground = h2.f0_2.d(4280561744L);
                    long accent = defaultTextColor;
                    remembered = new GoogleDriveColors(background, cardBackground, hintText, bodyText, titleText,
                            accent, border, fieldBackground, heroBackground);
                }
                composerImpl.o0(remembered);
            }
            // The cast depends on the value stored at this position being a GoogleDriveColors;
            // storing any other type there would make this line throw.
            GoogleDriveColors colors = (GoogleDriveColors) remembered;
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.C(
                    y.n_2.f(h2_2.d(modifierCompanion, 1.0F), colors.background, h2.f0_2.b), 16, 0.0F, 2);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(columnModifier, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            // In every drawing method here, each h0 call is matched by a later q(true), and each
            // d0 call by a later q(false), innermost first. Moving a child between blocks must
            // keep these pairs balanced.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            // Every node in this class has its four setters applied in the same order: measure
            // policy, local map, key hash, then the materialized modifier.
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer boxedKeyHash = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, boxedKeyHash, composerImpl);
            a3.e_2 setKeyHashIfInserting = a3.h_2.h;
            k1.q.E(composerImpl, setKeyHashIfInserting);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            // Vertical order of the column: gap 8, header, gap 20, name card, gap 14, authorize
            // card, gap 20, feature row, footer box, gap 40.
            float smallGap = 8;
            e0.c_2.g(h2_2.f(modifierCompanion, smallGap), composerImpl);
            drawBrandHeader(colors, composerImpl, 0);
            float sectionGap = 20;
            e0.c_2.g(h2_2.f(modifierCompanion, sectionGap), composerImpl);
            // dirty << 3 moves nameInput's flags (0x6) to 0x30 and onNameChange's (0x30) to 0x180,
            // which are the name and callback slots of drawServerNameField. Masking with 0x3f0
            // leaves that method's colors slot at zero, so it checks colors itself.
            drawServerNameField(colors, nameInput, onNameChange, composerImpl, dirty << 3 & 0x3f0);
            e0.c_2.g(h2_2.f(modifierCompanion, 14), composerImpl);
            // enabled is the inverse of isLoading. While loading (isLoading = true), the authorize
            // pill, the switch row and the save button all receive false.
            boolean enabled = !isLoading;
            // dirty >> 3 moves isAuthorized (0x180) to 0x30, onAuthorizeClick (0xc00) to 0x180 and
            // onAuthorizeSwitchClick (0x6000) to 0xc00, matching drawAuthorizeSection's parameter
            // order. 0x1ff0 covers only bits 4–12, so the colors and enabled slots arrive empty
            // and are checked inside that method.
            drawAuthorizeSection(colors, isAuthorized, onAuthorizeClick, onAuthorizeSwitchClick, enabled, composerImpl,
                    dirty >> 3 & 0x1ff0);
            e0.c_2.g(h2_2.f(modifierCompanion, sectionGap), composerImpl);
            drawFeatureList(colors, composerImpl, 0);
            // The footer is a box 100 high. Both the watermark and the save button are placed in
            // it through boxScope.a with their own alignments, so they overlap instead of
            // stacking.
            a2.p_2 footerModifier = h2_2.f(u1_2.h(modifierCompanion, 24, composerImpl, modifierCompanion, 1.0F), 100);
            a2.g_2 footerAlignment = a2.b_2.h;
            y2.o0_2 boxPolicy = e0.q.d(footerAlignment, false);
            int footerKeyHash = Long.hashCode(composerImpl.T);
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
            v9.a_2.t(footerKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, footerMaterialized, composerImpl);
            m2.c_2 watermark = yh.a_2.K(R.drawable.ic_google_drive_mark, composerImpl, 0);
            a2.p_2 watermarkSize = h2_2.l(modifierCompanion, 72);
            a2.g_2 watermarkAlignment = a2.b_2.e;
            e0.u_2 boxScope = e0.u_2.a;
            a2.p_2 watermarkModifier = boxScope.a(watermarkSize, watermarkAlignment);
            // The watermark's alpha is 0.18 when the theme flag read here is true and 0.12
            // otherwise. The flag is read again rather than reused from isLight, though it comes
            // from the same themeLocal.
            float watermarkAlpha = ((a1.z0_2) composerImpl.k(themeLocal)).i() ? 0.18F : 0.12F;
            y.n_2.c(watermark, null, watermarkModifier, null, y2.h_2.b, watermarkAlpha, null, composerImpl, 24632, 72);
            a2.p_2 buttonArea = boxScope.a(h2_2.f(h2_2.d(modifierCompanion, 1.0F), 50), footerAlignment);
            float buttonCorner = 25;
            a2.p_2 buttonModifier = e2.h_2.h(buttonArea, smallGap, n0.f_2.a(buttonCorner), false, 28);
            n0.e_2 buttonShape = n0.f_2.a(buttonCorner);
            x1_2 defaultPadding = a1.p0_2.a;
            long buttonColor = h2.v_2.l;
            // The same buttonColor is passed in both colour positions, with 0L for the other two.
            h1_2 buttonColors = a1.p0_2.a(buttonColor, 0L, buttonColor, 0L, composerImpl, 390, 10);
            float noElevation = 0;
            // onSaveClick is passed together with enabled, so the save button receives false while
            // isLoading is true. Its content is built from isLoading as well.
            a1.d1.c(onSaveClick, buttonModifier, enabled, a1.p0_2.b(noElevation, noElevation, noElevation, composerImpl, 438, 24),
                    buttonShape, null, buttonColors, e0.c_2.d(0.0F, 3),
                    u1.e_2.e(1896312518, new ButtonContentLambda(isLoading, 2), composerImpl), composerImpl,
                    dirty >> 15 & 0xe | 0x36000000, 72);
            // These two q(true) calls close the footer box and then the outer column, pairing with
            // the two h0 calls above.
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(modifierCompanion, 40), composerImpl);
            composerImpl.q(true);
            resolvedModifier = modifierCompanion;
        } else {
            // Skipped branch: nothing is drawn, and the caller's modifier is kept for the stored
            // object.
            composerImpl.X();
            resolvedModifier = modifier;
        }
        // When u() returns non-null, its field d receives an object holding every argument and the
        // original changed value, not dirty.
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new AddCloudScreenRecomposer(nameInput, onNameChange, isAuthorized, onAuthorizeClick,
                    onAuthorizeSwitchClick, onSaveClick, isLoading, resolvedModifier, changed, 2);
        }
    }

    /**
     * Draws the authorization card: a title row with a tick once authorized, explanatory text, a
     * gradient pill that calls onAuthorizeClick, and an outlined row that calls
     * onSwitchAccountClick. Both clickable rows take enabled, and their text fades to alpha 0.55
     * when it is false.
     */
    public static final void drawAuthorizeSection(GoogleDriveColors colors, boolean isAuthorized,
            ij.a_2 onAuthorizeClick, ij.a_2 onSwitchAccountClick, boolean enabled, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1977085911);
        int dirty;
        // If the caller already set bits in a slot, those bits are kept and that slot's check is
        // skipped. drawAddCloudScreen sends the colors and enabled slots as zero, so both are
        // checked here, while the other three come from its mask.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(isAuthorized) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onAuthorizeClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onSwitchAccountClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(enabled) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the middle bit of the five slots. With every check false and
        // changed = 0, the value is 2|16|128|1024|8192 = 9362, so the second argument is false;
        // any slot reading 4 makes it true.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
            float cardCorner = 18;
            // The 18 corner radius is passed twice: once to e2.h_2.h and once with cardBackground
            // to y.n_2.f. The card has 16 padding around its content.
            a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardCorner), false, 24),
                    colors.cardBackground, n0.f_2.a(cardCorner)), 16);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(cardModifier, composerImpl);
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
            Integer boxedKeyHash = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, boxedKeyHash, composerImpl);
            a3.e_2 setKeyHashIfInserting = a3.h_2.h;
            k1.q.E(composerImpl, setKeyHashIfInserting);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.b_2 rowArrangement = e0.i_2.a;
            d2_2 titleRowPolicy = b2_2.a(rowArrangement, verticalAlignment, composerImpl, 48);
            int titleKeyHash = Long.hashCode(composerImpl.T);
            m1_2 titleLocalMap = composerImpl.m();
            a2.p_2 titleMaterialized = a2.a_2.c(modifierCompanion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, titleRowPolicy, composerImpl);
            k1.q.I(setLocalMap, titleLocalMap, composerImpl);
            v9.a_2.t(titleKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, titleMaterialized, composerImpl);
            m2.c_2 shieldIcon = yh.a_2.K(R.drawable.ic_onedrive_add_shield, composerImpl, 0);
            float iconSize = 28;
            y.n_2.c(shieldIcon, null, h2_2.l(modifierCompanion, iconSize), null, null, 0.0F, null, composerImpl, 440, 120);
            float iconGap = 8;
            e0.c_2.g(h2_2.o(modifierCompanion, iconGap), composerImpl);
            String title = a.a_2.I(composerImpl, R.string.googledrive_add_auth_title);
            long titleColor = colors.titleText;
            p3.k titleWeight = p3.k.f;
            i9_2.b(title, null, titleColor, vh.c_2.t(15), null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            // Both branches open a block with its own key and close it. The false branch draws
            // nothing but still keeps the d0/q(false) pairs balanced.
            if (isAuthorized) {
                composerImpl.d0(350020367);
                e0.c_2.g(h2_2.o(modifierCompanion, iconGap), composerImpl);
                p3.k checkWeight = p3.k.g;
                long checkSize = vh.c_2.t(16);
                i9_2.b("\u2713", null, successColor, checkSize, null, checkWeight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 200070, 0, 131026);
                composerImpl.q(false);
            } else {
                composerImpl.d0(350270227);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            float textGap = 10;
            // The explanatory text uses bodyText at size 13 with line height 19, placed 10 below
            // the title row.
            i9_2.b(u1_2.l(modifierCompanion, textGap, composerImpl, R.string.cloud_oauth_need_token, composerImpl), null,
                    colors.bodyText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(19), 0, false, 0, 0, null, null,
                    composerImpl, 3072, 6, 130034);
            float horizontalPadding = 14;
            // The authorize pill is 48 high and full width. The outer padding of 14 is reused as
            // its inner horizontal padding.
            a2.p_2 authButtonSize = h2_2.f(u1_2.h(modifierCompanion, horizontalPadding, composerImpl, modifierCompanion, 1.0F), 48);
            float pillCorner = 24;
            // Gradient pill button that starts the authorization.
            a2.p_2 authButtonModifier = e0.c_2.C(y.n_2.l(y.n_2.e(
                    e2.h_2.b(e2.h_2.h(authButtonSize, 4, n0.f_2.a(pillCorner), false, 24), n0.f_2.a(pillCorner)),
                    com.xiaomi.push.service.d1.l(vi.l_2.Q(new h2.v_2[]{new h2.v_2(hintColor), new h2.v_2(successColor)})),
                    null, 6), enabled, null, onAuthorizeClick, 14), horizontalPadding, 0.0F, 2);
            // The pill's row holds two things: a label row (icon, gap, text) and a trailing icon
            // of size 26, both tinted with labelColor.
            d2_2 authRowPolicy = b2_2.a(e0.i_2.g, verticalAlignment, composerImpl, 54);
            int authKeyHash = Long.hashCode(composerImpl.T);
            m1_2 authLocalMap = composerImpl.m();
            a2.p_2 authMaterialized = a2.a_2.c(authButtonModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authRowPolicy, composerImpl);
            k1.q.I(setLocalMap, authLocalMap, composerImpl);
            v9.a_2.t(authKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, authMaterialized, composerImpl);
            d2_2 authLabelPolicy = b2_2.a(rowArrangement, verticalAlignment, composerImpl, 48);
            int authLabelKeyHash = Long.hashCode(composerImpl.T);
            m1_2 authLabelLocalMap = composerImpl.m();
            a2.p_2 authLabelMaterialized = a2.a_2.c(modifierCompanion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, authLabelPolicy, composerImpl);
            k1.q.I(setLocalMap, authLabelLocalMap, composerImpl);
            v9.a_2.t(authLabelKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, authLabelMaterialized, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_google_drive_circle_fill, composerImpl, 0), null,
                    h2_2.l(modifierCompanion, iconSize), null, null, 0.0F, null, composerImpl, 440, 120);
            e0.c_2.g(h2_2.o(modifierCompanion, textGap), composerImpl);
            // The label string is chosen by isAuthorized: the "done" string once authorized, the
            // "action" string before that.
            String authLabel = a.a_2.I(composerImpl,
                    isAuthorized ? R.string.googledrive_add_auth_done : R.string.googledrive_add_auth_action);
            long labelColor = h2.v_2.e;
            // The label colour is labelColor with alpha 1.0 when enabled and 0.55 when disabled.
            // The switch label below uses the same alpha rule on titleText.
            i9_2.b(authLabel, null, h2.v_2.b(labelColor, enabled ? 1.0F : 0.55F), vh.c_2.t(15), null, titleWeight, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            composerImpl.q(true);
            g3_2.b(com.bumptech.glide.f_2.p(), null, h2_2.l(modifierCompanion, 26), labelColor, composerImpl, 3504, 0);
            composerImpl.q(true);
            e0.c_2.g(h2_2.f(modifierCompanion, textGap), composerImpl);
            float fullAlpha = 1.0F;
            // The switch row is 44 high with corner radius 22, giving half-height pill ends. It
            // has a border 1 wide in colors.border and no fill.
            a2.p_2 switchSize = h2_2.f(h2_2.d(modifierCompanion, 1.0F), 44);
            float switchCorner = 22;
            a2.p_2 switchModifier = e0.c_2.C(y.n_2.l(y.n_2.h(e2.h_2.b(switchSize, n0.f_2.a(switchCorner)), 1,
                    colors.border, n0.f_2.a(switchCorner)), enabled, null, onSwitchAccountClick, 14),
                    horizontalPadding, 0.0F, 2);
            d2_2 switchRowPolicy = b2_2.a(e0.i_2.e, verticalAlignment, composerImpl, 54);
            int switchKeyHash = Long.hashCode(composerImpl.T);
            m1_2 switchLocalMap = composerImpl.m();
            a2.p_2 switchMaterialized = a2.a_2.c(switchModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, switchRowPolicy, composerImpl);
            k1.q.I(setLocalMap, switchLocalMap, composerImpl);
            v9.a_2.t(switchKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, switchMaterialized, composerImpl);
            String switchLabel = a.a_2.I(composerImpl, R.string.cloud_oauth_auth_switch_account);
            long switchColor = h2.v_2.b(colors.titleText, !enabled ? 0.55F : fullAlpha);
            p3.k switchWeight = p3.k.e;
            i9_2.b(switchLabel, null, switchColor, vh.c_2.t(14), null, switchWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 131026);
            // These close the switch row and then the card, finishing the five blocks opened in
            // this method.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored object receives the original changed value and the same five arguments.
            // The trailing 5 is passed to l7_2 along with them.
            scope.d = new l7_2(colors, isAuthorized, onAuthorizeClick, onSwitchAccountClick, enabled, changed, 5);
        }
    }

    /**
     * Draws one feature tile as a column: icon at size 36, gap 6, a title at size 12 in titleText,
     * gap 2, then a subtitle at size 10 with line height 14 in hintText. The caller's modifier is
     * padded by 4 before use.
     */
    public static final void drawFeatureItem(GoogleDriveColors colors, int iconRes, String title, String subtitle,
            a2.p_2 modifier, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1417437427);
        // Unlike the authorize and name methods, this one runs all five checks whatever changed
        // holds, and ORs their bits with the caller's.
        int dirty = changed | (composerImpl.g(colors) ? 4 : 2) | (composerImpl.e(iconRes) ? 32 : 16)
                | (composerImpl.g(title) ? 256 : 128) | (composerImpl.g(subtitle) ? 2048 : 1024)
                | (composerImpl.g(modifier) ? 16384 : 8192);
        // Same five-slot test as the authorize section: with changed = 0 and every check false,
        // the masked value is 9362.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            a2.p_2 paddedModifier = e0.c_2.C(modifier, 4, 0.0F, 2);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(paddedModifier, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer boxedKeyHash = keyHash;
            k1.q.I(a3.h_2.g, boxedKeyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            // dirty >> 3 & 0xe moves iconRes's flags (0x30) into slot 0, matching iconRes as the
            // first argument of yh.a_2.K.
            m2.c_2 icon = yh.a_2.K(iconRes, composerImpl, dirty >> 3 & 0xe);
            a2.m_2 modifierCompanion = a2.m_2.a;
            y.n_2.c(icon, null, h2_2.l(modifierCompanion, 36), null, null, 0.0F, null, composerImpl, 440, 120);
            e0.c_2.g(h2_2.f(modifierCompanion, 6), composerImpl);
            long titleColor = colors.titleText;
            p3.k titleWeight = p3.k.f;
            i9_2.b(title, null, titleColor, vh.c_2.t(12), null, titleWeight, 0L, null, new w3.k(3), 0L, 0, false, 0, 0,
                    null, null, composerImpl, dirty >> 6 & 0xe | 0x30c00, 0, 130514);
            e0.c_2.g(h2_2.f(modifierCompanion, 2), composerImpl);
            long subtitleColor = colors.hintText;
            long subtitleSize = vh.c_2.t(10);
            long subtitleLineHeight = vh.c_2.t(14);
            i9_2.b(subtitle, null, subtitleColor, subtitleSize, null, null, 0L, null, new w3.k(3), subtitleLineHeight, 0,
                    false, 0, 0, null, null, composerImpl, dirty >> 9 & 0xe | 0xc00, 6, 129522);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new d6.a_2(colors, iconRes, title, subtitle, modifier, changed, 2);
        }
    }

    /**
     * Draws a full-width row of three feature tiles. Each tile's title and subtitle strings are
     * looked up here and passed to drawFeatureItem.
     */
    public static final void drawFeatureList(GoogleDriveColors colors, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-663436086);
        int dirty = (composerImpl.g(colors) ? 4 : 2) | changed;
        // There is a single slot, so with changed = 0 the masked value is 2 when the colors check
        // is false (second argument false) and 0 when it is true.
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
            d2_2 rowPolicy = b2_2.a(e0.i_2.g, a2.b_2.j, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(fullWidth, composerImpl);
            a3.g_2 nodeConstructor = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer boxedKeyHash = keyHash;
            k1.q.I(a3.h_2.g, boxedKeyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            String secureTitle = a.a_2.I(composerImpl, R.string.googledrive_add_feat_secure_title);
            String secureSubtitle = a.a_2.I(composerImpl, R.string.googledrive_add_feat_secure_sub);
            f2_2 rowScope = f2_2.a;
            a2.p_2 secureModifier = rowScope.a(modifierCompanion, 1.0F);
            // dirty & 0xe passes this method's colors flags to each item, which ORs them with its
            // own colors check.
            int colorsFlags = dirty & 0xe;
            // All three items get the same rowScope.a(modifierCompanion, 1.0F) modifier, so they
            // are given identical settings in the row. Only the icon and the two strings differ
            // between them.
            drawFeatureItem(colors, R.drawable.ic_onedrive_feat_secure, secureTitle, secureSubtitle, secureModifier,
                    composerImpl, colorsFlags);
            drawFeatureItem(colors, R.drawable.ic_onedrive_feat_fast, a.a_2.I(composerImpl, R.string.googledrive_add_feat_fast_title),
                    a.a_2.I(composerImpl, R.string.googledrive_add_feat_fast_sub), rowScope.a(modifierCompanion, 1.0F),
                    composerImpl, colorsFlags);
            drawFeatureItem(colors, R.drawable.ic_onedrive_feat_cloud, a.a_2.I(composerImpl, R.string.googledrive_add_feat_cloud_title),
                    a.a_2.I(composerImpl, R.string.googledrive_add_feat_cloud_sub), rowScope.a(modifierCompanion, 1.0F),
                    composerImpl, colorsFlags);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // This class also serves drawBrandHeader. The trailing 1 here, and 0 there, is the
            // only argument that differs between the two uses.
            scope.d = new ColorsSectionRecomposer(colors, changed, 1);
        }
    }

    /**
     * Draws the header row. On the left is a column taking weight 1.0 with a styled title made of
     * prefix, service name and suffix, plus a subtitle. On the right is a 132 by 110 box with a 96
     * square filled with heroBackground under a 78 mark.
     */
    public static final void drawBrandHeader(GoogleDriveColors colors, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-192560915);
        // One slot, so this follows the same rule as drawFeatureList: with changed = 0, a false
        // colors check gives 2 and the test's second argument is false.
        int dirty = changed | (composerImpl.g(colors) ? 4 : 2);
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
            a2.f_2 verticalAlignment = a2.b_2.k;
            d2_2 rowPolicy = b2_2.a(e0.i_2.a, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(fullWidth, composerImpl);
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
            Integer boxedKeyHash = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, boxedKeyHash, composerImpl);
            a3.e_2 setKeyHashIfInserting = a3.h_2.h;
            k1.q.E(composerImpl, setKeyHashIfInserting);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            // The weight is the constant 1.0, which passes this positivity check. The message is
            // reached only for a weight that is not positive.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.T);
            m1_2 textLocalMap = composerImpl.m();
            a2.p_2 textMaterialized = a2.a_2.c(weightModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            k1.q.I(setLocalMap, textLocalMap, composerImpl);
            v9.a_2.t(textKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, textMaterialized, composerImpl);
            composerImpl.d0(1367170492);
            // Hero title: prefix, highlighted service name, suffix.
            l3.d_2 builder = new l3.d_2();
            builder.d(a.a_2.I(composerImpl, R.string.googledrive_add_hero_prefix));
            builder.c();
            composerImpl.d0(1367175197);
            p3.k heroWeight;
            // The accent-coloured bold style is applied before the service name is appended. Its
            // returned index is handed back in the finally block, so the style covers only that
            // one string.
            int spanIndex = builder.i(new l3.e0_2(colors.accent, 0L, heroWeight = p3.k.g, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65530));
            // The finally block releases the span even if the string lookup throws. Without it,
            // the suffix could inherit the accent style.
            try {
                builder.d(a.a_2.I(composerImpl, R.string.network_storage_google_drive));
            } finally {
                builder.g(spanIndex);
            }
            composerImpl.q(false);
            builder.c();
            builder.d(a.a_2.I(composerImpl, R.string.googledrive_add_hero_suffix));
            l3.g_2 heroText = builder.j();
            composerImpl.q(false);
            // The header text is titleText at size 22 with line height 30, and reuses the bold
            // weight given to the highlighted name.
            i9_2.c(heroText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    new l3.m0_2(colors.titleText, vh.c_2.t(22), heroWeight, 0L, 0, vh.c_2.t(30), 16646136), composerImpl,
                    0, 0, 131070);
            float subtitleGap = 8;
            // The subtitle sits 8 below the title, in bodyText at size 13 with line height 20. The
            // same 8 is used as the horizontal gap before the artwork box.
            i9_2.b(u1_2.l(modifierCompanion, subtitleGap, composerImpl, R.string.googledrive_add_hero_subtitle, composerImpl),
                    null, colors.bodyText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(20), 0, false, 0, 0, null,
                    null, composerImpl, 3072, 6, 130034);
            composerImpl.q(true);
            e0.c_2.g(h2_2.o(modifierCompanion, subtitleGap), composerImpl);
            a2.p_2 heroBoxSize = h2_2.f(h2_2.o(modifierCompanion, 132), 110);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            m1_2 boxLocalMap = composerImpl.m();
            a2.p_2 boxMaterialized = a2.a_2.c(heroBoxSize, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            k1.q.I(setLocalMap, boxLocalMap, composerImpl);
            v9.a_2.t(boxKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, boxMaterialized, composerImpl);
            // heroBackground fills the 96 square behind the 78 mark. Both are placed through the
            // box policy built with a2.b_2.e.
            e0.q.a(y.n_2.f(e2.h_2.b(h2_2.l(modifierCompanion, 96), n0.f_2.a), colors.heroBackground, h2.f0_2.b),
                    composerImpl, 0);
            y.n_2.c(yh.a_2.K(R.drawable.ic_google_drive_mark, composerImpl, 0), null, h2_2.l(modifierCompanion, 78),
                    null, y2.h_2.b, 0.0F, null, composerImpl, 25016, 104);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored object gets the original changed value and the tag 0. drawFeatureList
            // uses tag 1 with the same class.
            scope.d = new ColorsSectionRecomposer(colors, changed, 0);
        }
    }

    /**
     * Draws the name card: a title row, a bordered field with a placeholder while the name is
     * empty, a clear icon once it is not, and a hint line below. Text edits go straight to
     * onNameChange with the name passed in.
     */
    public static final void drawServerNameField(GoogleDriveColors colors, String name, ij.c_2 onNameChange,
            k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(837818347);
        int dirty;
        // Same rule as the authorize section. drawAddCloudScreen fills the name and callback slots
        // and leaves colors at zero, so only colors is checked here when called from there.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(name) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onNameChange) ? 256 : 128;
        }
        // Three slots: with changed = 0 and all checks false, the value is 2|16|128 = 146, so the
        // second argument is false.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
            float cardCorner = 18;
            a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardCorner), false, 24),
                    colors.cardBackground, n0.f_2.a(cardCorner)), 16);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(cardModifier, composerImpl);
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
            Integer boxedKeyHash = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, boxedKeyHash, composerImpl);
            a3.e_2 setKeyHashIfInserting = a3.h_2.h;
            k1.q.E(composerImpl, setKeyHashIfInserting);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            a2.f_2 verticalAlignment = a2.b_2.k;
            e0.b_2 rowArrangement = e0.i_2.a;
            d2_2 titleRowPolicy = b2_2.a(rowArrangement, verticalAlignment, composerImpl, 48);
            int titleKeyHash = Long.hashCode(composerImpl.T);
            m1_2 titleLocalMap = composerImpl.m();
            a2.p_2 titleMaterialized = a2.a_2.c(modifierCompanion, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, titleRowPolicy, composerImpl);
            k1.q.I(setLocalMap, titleLocalMap, composerImpl);
            v9.a_2.t(titleKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, titleMaterialized, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_onedrive_add_home, composerImpl, 0), null, h2_2.l(modifierCompanion, 28),
                    null, null, 0.0F, null, composerImpl, 440, 120);
            e0.c_2.g(h2_2.o(modifierCompanion, 8), composerImpl);
            String title = a.a_2.I(composerImpl, R.string.server_name);
            long titleColor = colors.titleText;
            p3.k titleWeight = p3.k.f;
            i9_2.b(title, null, titleColor, vh.c_2.t(15), null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            composerImpl.q(true);
            // The field is full width and 46 high, 12 below the title row.
            a2.p_2 fieldSize = h2_2.f(u1_2.h(modifierCompanion, 12, composerImpl, modifierCompanion, 1.0F), 46);
            long borderColor = colors.border;
            float fieldCorner = 14;
            // The field has a 1-wide border in colors.border and is filled with
            // colors.fieldBackground. Its corner radius of 14 is also used as its horizontal
            // padding.
            a2.p_2 fieldModifier = e0.c_2.C(y.n_2.f(y.n_2.h(fieldSize, 1, borderColor, n0.f_2.a(fieldCorner)),
                    colors.fieldBackground, n0.f_2.a(fieldCorner)), fieldCorner, 0.0F, 2);
            d2_2 fieldRowPolicy = b2_2.a(rowArrangement, verticalAlignment, composerImpl, 48);
            int fieldKeyHash = Long.hashCode(composerImpl.T);
            m1_2 fieldLocalMap = composerImpl.m();
            a2.p_2 fieldMaterialized = a2.a_2.c(fieldModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, fieldRowPolicy, composerImpl);
            k1.q.I(setLocalMap, fieldLocalMap, composerImpl);
            v9.a_2.t(fieldKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, fieldMaterialized, composerImpl);
            // The weight is again the constant 1.0, so this check passes. The weighted box holds
            // both the placeholder and the text field, stacked in place.
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            m1_2 boxLocalMap = composerImpl.m();
            a2.p_2 boxMaterialized = a2.a_2.c(weightModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            k1.q.I(setLocalMap, boxLocalMap, composerImpl);
            v9.a_2.t(boxKeyHash, composerImpl, setKeyHash, composerImpl, setKeyHashIfInserting);
            k1.q.I(setModifier, boxMaterialized, composerImpl);
            // Placeholder shown behind the empty text field.
            if (name.length() == 0) {
                composerImpl.d0(-2106138717);
                i9_2.b(a.a_2.I(composerImpl, R.string.server_name_placeholder), null, colors.hintText, vh.c_2.t(14), null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-2105912882);
                composerImpl.q(false);
            }
            // Typed text uses titleText at size 14, and the cursor brush uses the palette's
            // accent. The cursor therefore follows the theme through colors.accent.
            l3.m0_2 fieldStyle = new l3.m0_2(colors.titleText, vh.c_2.t(14), null, 0L, 0, 0L, 16777212);
            h2.x0_2 cursorBrush = new h2.x0_2(colors.accent);
            a2.p_2 fieldWidth = h2_2.d(modifierCompanion, 1.0F);
            // shiftedDirty & 0xe carries name's flags (0x30 to 0x6), and & 0x70 carries
            // onNameChange's (0x180 to 0x30). They fill the first two slots, matching name and
            // onNameChange as the first two arguments of o0.g_2.a.
            int shiftedDirty = dirty >> 3;
            o0.g_2.a(name, onNameChange, fieldWidth, false, false, fieldStyle, null, null, true, 0, 0, null, null, null,
                    cursorBrush, null, composerImpl, shiftedDirty & 0xe | 0x6000180 | shiftedDirty & 0x70, 0, 48856);
            composerImpl.q(true);
            // This test is the inverse of the placeholder test, so for any name exactly one of the
            // placeholder and the clear icon is drawn.
            if (name.length() > 0) {
                composerImpl.d0(-655107379);
                m2.c_2 clearIcon = yh.a_2.K(R.drawable.ic_onedrive_add_clear, composerImpl, 0);
                String clearDescription = a.a_2.I(composerImpl, R.string.googledrive_add_clear_name_cd);
                a2.p_2 clearShape = e2.h_2.b(h2_2.l(modifierCompanion, 22), n0.f_2.a);
                // onNameChange's slot is 0x380. It equals 256 when the flag bits read 0x100 with
                // bit 9 clear; for example, a true check gives 0x100, so the handler is rebuilt. A
                // false check gives 0x80, which keeps the stored handler unless the value read
                // back equals k1.j.a.
                boolean callbackChanged = (dirty & 0x380) == 256;
                Object onClear = composerImpl.R();
                if (callbackChanged || onClear == k1.j.a) {
                    // The click handler is built from onNameChange and stored, so later passes
                    // reuse it until the callback's flag forces a rebuild.
                    onClear = new a2_2(5, onNameChange);
                    composerImpl.o0(onClear);
                }
                y.n_2.c(clearIcon, clearDescription, y.n_2.l(clearShape, false, null, (ij.a_2) onClear, 15), null, null,
                        0.0F, null, composerImpl, 8, 120);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-654712408);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // The hint line sits 10 below the field, in hintText at size 12 with line height 18.
            i9_2.b(u1_2.l(modifierCompanion, 10, composerImpl, R.string.googledrive_add_name_hint, composerImpl), null,
                    colors.hintText, vh.c_2.t(12), null, null, 0L, null, null, vh.c_2.t(18), 0, false, 0, 0, null, null,
                    composerImpl, 3072, 6, 130034);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored object receives colors, name, onNameChange and the original changed
            // value, with trailing tag 8.
            scope.d = new s6_2(colors, name, onNameChange, changed, 8);
        }
    }
}
