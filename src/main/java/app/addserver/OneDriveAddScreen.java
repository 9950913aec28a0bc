/*
 * Builds the screen for adding a OneDrive server as a tree of nested layout nodes: a header, a
 * server-name card, an authorization card, a row of three feature tiles, and a footer holding an
 * illustration and the save button. OneDriveAddContent is the entry point. It picks one of two
 * eight-color OneDriveColors palettes from the theme value and passes that palette to every other
 * function here. It routes nameInput and onNameChange to ServerNameField, and isAuthorized plus
 * the two authorization callbacks to AuthorizeCard. isSaving is negated into notSaving, which goes
 * to AuthorizeCard and the save button. Each function packs its arguments into an int of flag
 * bits, runs its body or calls composer.X() depending on composer.U, and finally stores an object
 * capturing all its arguments in the scope returned by composer.u().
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
 * Has only static members, so callers never create an instance; the three public color constants
 * are shared by both palettes and by the authorize button gradient.
 */
public abstract class OneDriveAddScreen {
   /**
    * colorBlue is the sixth palette argument in the dark palette and the first gradient stop in
    * AuthorizeCard; colorGrey takes that same sixth position in the light palette, and colorTeal
    * is the second gradient stop.
    */
   public static final long colorBlue = h2.f0_2.d(4278871746L);
   public static final long colorTeal = h2.f0_2.d(4280854762L);
   public static final long colorGrey = h2.f0_2.d(4283147240L);

   /**
    * Stacks the sections top to bottom with spacers of 8, 20, 14 and 20 between them, then the
    * footer box and a final spacer of 40. The modifier parameter is read only in the else branch;
    * the body reports modifierCompanion instead.
    */
   public static final void OneDriveAddContent(String nameInput, ij.c_2 onNameChange, boolean isAuthorized, ij.a_2 onAuthorizeClick, ij.a_2 onAuthorizeSwitchClick, ij.a_2 onSaveClick, boolean isSaving, a2.p_2 modifier, k1.k rawComposer, int changed) {
      k1.h0_2 composer = (k1.h0_2)rawComposer;
      composer.f0(-1530040948);
      // Each argument gets a three-bit slot, and its check picks the upper or lower bit of that
      // slot: 4 or 2 for nameInput, 32 or 16 for onNameChange, and so on up to 1048576 or 524288
      // for isSaving. The constant 12582912 always sets bits 22 and 23, the slot for modifier. For
      // example, if only composer.g(nameInput) returns true, bit 2 is set instead of bit 1.
      int _force_ = changed | (composer.g(nameInput) ? 4 : 2) | (composer.i(onNameChange) ? 32 : 16) | (composer.h(isAuthorized) ? 256 : 128) | (composer.i(onAuthorizeClick) ? 2048 : 1024) | (composer.i(onAuthorizeSwitchClick) ? 16384 : 8192) | (composer.i(onSaveClick) ? 131072 : 65536) | (composer.h(isSaving) ? 1048576 : 524288) | 12582912;
      a2.p_2 resultModifier;
      // 4793491 keeps bit 0 and the lower bit of all eight slots. With bit 0 clear and every lower
      // bit set, the masked value equals 4793490 and the second argument is false. In the
      // nameInput example above, bit 1 is missing, so the masked value is 4793488 and the argument
      // is true.
      if(composer.U(_force_ & 1, (_force_ & 4793491) != 4793490)) {
         p2_2 themeKey = a1.a1_2.a;
         // themeKey is read through composer.k. The same key is read again for the footer
         // illustration alpha, so both choices come from one source.
         boolean darkTheme = ((a1.z0_2)composer.k(themeKey)).i();
         boolean themeChanged = composer.h(darkTheme);
         Object remembered = composer.R();
         // The palette is rebuilt only when the theme flag changes
         if(themeChanged || remembered == k1.j.a) {
            // The two branches pass eight colors in the same positional order, and only the third
            // color is identical in both. Which OneDriveColors field each position fills is
            // decided by that constructor, and the rest of the file reads the palette only through
            // those fields.
            remembered = darkTheme ? new OneDriveColors(h2.f0_2.d(4294179069L), h2.v_2.e, h2.f0_2.d(4287271843L), h2.f0_2.d(4284245621L), h2.f0_2.d(4279903027L), colorBlue, h2.f0_2.d(4293192178L), h2.f0_2.d(4294441468L)):new OneDriveColors(h2.f0_2.d(4279244318L), h2.f0_2.d(4279902766L), h2.f0_2.d(4287271843L), h2.f0_2.d(4288719032L), h2.f0_2.d(4293455096L), colorGrey, h2.f0_2.d(4282009176L), h2.f0_2.d(4279507492L));
            composer.o0(remembered);
         }

         OneDriveColors colors = (OneDriveColors)remembered;
         a2.m_2 modifierCompanion = a2.m_2.a;
         // The outer column is built from a fraction of 1.0, the palette background, and the value
         // 16. Every section inside draws its own card or row on top of it.
         a2.p_2 columnModifier = e0.c_2.C(y.n_2.f(h2_2.d(modifierCompanion, 1.0F), colors.background, h2.f0_2.b), 16, 0.0F, 2);
         a2.e_2 alignment = a2.b_2.n;
         e0.x_2 columnMeasure = e0.w_2.a(e0.i_2.c, alignment, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.T);
         m1_2 localMap = composer.m();
         a2.p_2 materializedModifier = a2.a_2.c(columnModifier, composer);
         a3.g_2 nodeFactory = a3.h_2.b;
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         a3.f_2 setMeasurePolicy = a3.h_2.f;
         k1.q.I(setMeasurePolicy, columnMeasure, composer);
         a3.f_2 setLocalMap = a3.h_2.e;
         k1.q.I(setLocalMap, localMap, composer);
         Integer keyHash = compositeKeyHash;
         a3.f_2 setKeyHash = a3.h_2.g;
         k1.q.I(setKeyHash, keyHash, composer);
         a3.e_2 keyHashHook = a3.h_2.h;
         k1.q.E(composer, keyHashHook);
         a3.f_2 setModifier = a3.h_2.d;
         k1.q.I(setModifier, materializedModifier, composer);
         // gapSmall and gapLarge are reused later: gapSmall also serves as the value 8 passed with
         // the button shape, and gapLarge sits before FeatureList.
         float gapSmall = 8;
         e0.c_2.g(h2_2.f(modifierCompanion, gapSmall), composer);
         HeroHeader(colors, composer, 0);
         float gapLarge = 20;
         e0.c_2.g(h2_2.f(modifierCompanion, gapLarge), composer);
         // Shifting left by 3 and masking with 1008 moves nameInput's slot (bits 1-3) to bits 4-6
         // and onNameChange's slot to bits 7-9, which are ServerNameField's second and third
         // slots. Its first slot stays zero, so ServerNameField checks colors itself.
         ServerNameField(colors, nameInput, onNameChange, composer, _force_ << 3 & 1008);
         e0.c_2.g(h2_2.f(modifierCompanion, 14), composer);
         // notSaving is computed once and handed to AuthorizeCard and to the save button, so
         // saving affects both with the same value.
         boolean notSaving = !isSaving;
         // Shifting right by 3 and masking with 8176 keeps bits 4-12. isAuthorized moves from bits
         // 7-9 to 4-6, onAuthorizeClick to 7-9, and onAuthorizeSwitchClick to 10-12, matching
         // AuthorizeCard's slots. notSaving has no slot here because it is derived rather than
         // passed in, so AuthorizeCard checks it.
         AuthorizeCard(colors, isAuthorized, onAuthorizeClick, onAuthorizeSwitchClick, notSaving, composer, _force_ >> 3 & 8176);
         e0.c_2.g(h2_2.f(modifierCompanion, gapLarge), composer);
         FeatureList(colors, composer, 0);
         // The footer box has a height of 100; u1_2.h is called with 24 and the same modifier
         // companion used elsewhere.
         a2.p_2 footerModifier = h2_2.f(u1_2.h(modifierCompanion, 24, composer, modifierCompanion, 1.0F), 100);
         a2.g_2 boxAlignment = a2.b_2.h;
         y2.o0_2 boxMeasure = e0.q.d(boxAlignment, false);
         int footerKeyHash = Long.hashCode(composer.T);
         m1_2 footerLocalMap = composer.m();
         a2.p_2 footerMaterialized = a2.a_2.c(footerModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, boxMeasure, composer);
         k1.q.I(setLocalMap, footerLocalMap, composer);
         // For nested nodes, v9.a_2.t receives the key hash, setKeyHash and keyHashHook together.
         // The outer column passes those same values through separate k1.q.I and k1.q.E calls.
         v9.a_2.t(footerKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, footerMaterialized, composer);
         m2.c_2 painter = yh.a_2.K(R.drawable.illust_onedrive_add_footer, composer, 0);
         a2.p_2 illustrationSize = h2_2.d(modifierCompanion, 0.42F);
         a2.g_2 illustrationAlignment = a2.b_2.e;
         e0.u_2 boxScope = e0.u_2.a;
         a2.p_2 illustrationModifier = boxScope.a(illustrationSize, illustrationAlignment);
         // The factor is 0.85 when the theme value from themeKey is true and 0.65 otherwise.
         float alpha = ((a1.z0_2)composer.k(themeKey)).i()?0.85F:0.65F;
         y.n_2.c(painter, null, illustrationModifier, null, y2.h_2.b, alpha, null, composer, 24632, 72);
         // The button fills the width at height 50 and uses boxAlignment, the same alignment the
         // footer box itself was built with.
         a2.p_2 buttonBox = boxScope.a(h2_2.f(h2_2.d(modifierCompanion, 1.0F), 50), boxAlignment);
         float cornerRadius = 25;
         // cornerRadius 25 is half of the 50 button height, and the same radius builds both this
         // modifier's shape and buttonShape.
         a2.p_2 buttonModifier = e2.h_2.h(buttonBox, gapSmall, n0.f_2.a(cornerRadius), false, 28);
         n0.e_2 buttonShape = n0.f_2.a(cornerRadius);
         x1_2 defaultContentPadding = a1.p0_2.a;
         long buttonColor = h2.v_2.l;
         // buttonColor is passed in both the first and the third color position, while the second
         // and fourth are 0L.
         h1_2 buttonColors = a1.p0_2.a(buttonColor, 0L, buttonColor, 0L, composer, 390, 10);
         float noElevation = 0;
         // notSaving goes in the enabled position next to buttonModifier, and ButtonContent
         // receives isSaving for the button's inside. Shifting right by 15 and masking with 14
         // moves onSaveClick's slot from bits 16-18 down to bits 1-3, the slot of the first
         // argument.
         a1.d1.c(onSaveClick, buttonModifier, notSaving, a1.p0_2.b(noElevation, noElevation, noElevation, composer, 438, 24), buttonShape, null, buttonColors, e0.c_2.d(0.0F, 3), u1.e_2.e(1864016544, new ButtonContent(isSaving, 3), composer), composer, _force_ >> 15 & 14 | 905969664, 72);
         // In every function here, each composer.h0() in the body is matched by one
         // composer.q(true) in nested order. These two close the footer box and then the outer
         // column.
         composer.q(true);
         e0.c_2.g(h2_2.f(modifierCompanion, 40), composer);
         composer.q(true);
         // On this path, resultModifier is the plain modifier companion, not the caller's
         // modifier.
         resultModifier = modifierCompanion;
      } else {
         composer.X();
         resultModifier = modifier;
      }

      // If composer.u() returns a scope, its d field gets an object holding every argument plus
      // the original changed flags, not the computed ones.
      s1_2 scope = composer.u();
      if(scope != null) {
         scope.d = new AddCloudScreenRecomposer(nameInput, onNameChange, isAuthorized, onAuthorizeClick, onAuthorizeSwitchClick, onSaveClick, isSaving, resultModifier, changed, 3);
      }

   }

   /**
    * Draws a card with a title row (a shield icon, a title, and a check mark once authorized), an
    * explanation text, a gradient pill that calls onAuthorizeClick, and an outlined pill that
    * calls onAuthorizeSwitchClick.
    */
   public static final void AuthorizeCard(OneDriveColors colors, boolean isAuthorized, ij.a_2 onAuthorizeClick, ij.a_2 onAuthorizeSwitchClick, boolean notSaving, k1.k rawComposer, int changed) {
      k1.h0_2 composer = (k1.h0_2)rawComposer;
      composer.f0(-1896343064);
      int dirty = changed;
      // A slot is checked only when the caller left it zero. When called from OneDriveAddContent,
      // the isAuthorized and two callback slots arrive filled (16 or 32, 128 or 256, and so on),
      // so only colors and notSaving are checked here.
      if((changed & 6) == 0) {
         dirty = (composer.g(colors) ? 4 : 2) | changed;
      }

      if((changed & 48) == 0) {
         dirty |= composer.h(isAuthorized) ? 32 : 16;
      }

      if((changed & 384) == 0) {
         dirty |= composer.i(onAuthorizeClick) ? 256 : 128;
      }

      if((changed & 3072) == 0) {
         dirty |= composer.i(onAuthorizeSwitchClick) ? 2048 : 1024;
      }

      if((changed & 24576) == 0) {
         dirty |= composer.h(notSaving) ? 16384 : 8192;
      }

      // 9363 is 1+2+16+128+1024+8192, meaning bit 0 plus the lower bit of each of the five slots,
      // compared the same way as in OneDriveAddContent.
      if(composer.U(dirty & 1, (dirty & 9363) != 9362)) {
         a2.m_2 modifierCompanion = a2.m_2.a;
         a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
         float cardRadius = 18;
         // Radius 18 is used for both the shape passed with the value 6 and the background shape,
         // and 16 is applied after the background.
         a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardRadius), false, 24), colors.cardBackground, n0.f_2.a(cardRadius)), 16);
         e0.x_2 columnMeasure = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
         int compositeKeyHash = Long.hashCode(composer.T);
         m1_2 localMap = composer.m();
         a2.p_2 materializedModifier = a2.a_2.c(cardModifier, composer);
         a3.g_2 nodeFactory = a3.h_2.b;
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         a3.f_2 setMeasurePolicy = a3.h_2.f;
         k1.q.I(setMeasurePolicy, columnMeasure, composer);
         a3.f_2 setLocalMap = a3.h_2.e;
         k1.q.I(setLocalMap, localMap, composer);
         Integer keyHash = compositeKeyHash;
         a3.f_2 setKeyHash = a3.h_2.g;
         k1.q.I(setKeyHash, keyHash, composer);
         a3.e_2 keyHashHook = a3.h_2.h;
         k1.q.E(composer, keyHashHook);
         a3.f_2 setModifier = a3.h_2.d;
         k1.q.I(setModifier, materializedModifier, composer);
         a2.f_2 centerVertically = a2.b_2.k;
         e0.b_2 arrangementStart = e0.i_2.a;
         d2_2 titleRowMeasure = b2_2.a(arrangementStart, centerVertically, composer, 48);
         int titleKeyHash = Long.hashCode(composer.T);
         m1_2 titleLocalMap = composer.m();
         a2.p_2 titleMaterialized = a2.a_2.c(modifierCompanion, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, titleRowMeasure, composer);
         k1.q.I(setLocalMap, titleLocalMap, composer);
         v9.a_2.t(titleKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, titleMaterialized, composer);
         m2.c_2 shieldPainter = yh.a_2.K(R.drawable.ic_onedrive_add_shield, composer, 0);
         float iconSize = 28;
         y.n_2.c(shieldPainter, null, h2_2.l(modifierCompanion, iconSize), null, null, 0.0F, null, composer, 440, 120);
         float gapSmall = 8;
         e0.c_2.g(h2_2.o(modifierCompanion, gapSmall), composer);
         String title = a.a_2.I(composer, R.string.onedrive_add_auth_title);
         long titleColor = colors.primaryText;
         p3.k semiBold = p3.k.f;
         i9_2.b(title, null, titleColor, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
         // Both branches call composer.d0 with different keys and then composer.q(false), even the
         // branch that draws nothing, so each path opens and closes its own group.
         if(isAuthorized) {
            composer.d0(-731621990);
            e0.c_2.g(h2_2.o(modifierCompanion, gapSmall), composer);
            long checkColor = colors.accent;
            p3.k bold = p3.k.g;
            i9_2.b("\u2713", null, checkColor, vh.c_2.t(16), null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.q(false);
         } else {
            composer.d0(-731370208);
            composer.q(false);
         }

         composer.q(true);
         float gapMedium = 10;
         i9_2.b(u1_2.l(modifierCompanion, gapMedium, composer, R.string.cloud_oauth_need_token, composer), null, colors.secondaryText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(19), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
         float buttonGap = 14;
         // The authorize pill has a height of 48, and pillRadius 24 is half of it; buttonGap 14 is
         // passed to u1_2.h and also used as the pill's inner value.
         a2.p_2 authButtonSize = h2_2.f(u1_2.h(modifierCompanion, buttonGap, composer, modifierCompanion, 1.0F), 48);
         float pillRadius = 24;
         // Gradient pill button that starts the authorization
         a2.p_2 authButtonModifier = e0.c_2.C(y.n_2.l(y.n_2.e(e2.h_2.b(e2.h_2.h(authButtonSize, 4, n0.f_2.a(pillRadius), false, 24), n0.f_2.a(pillRadius)), com.xiaomi.push.service.d1.l(vi.l_2.Q(new h2.v_2[]{new h2.v_2(colorBlue), new h2.v_2(colorTeal)})), null, 6), notSaving, null, onAuthorizeClick, 14), buttonGap, 0.0F, 2);
         // The row uses e0.i_2.g where the title row used e0.i_2.a. Inside it, a nested row holds
         // the icon and label, followed by a trailing icon.
         d2_2 authRowMeasure = b2_2.a(e0.i_2.g, centerVertically, composer, 54);
         int authKeyHash = Long.hashCode(composer.T);
         m1_2 authLocalMap = composer.m();
         a2.p_2 authMaterialized = a2.a_2.c(authButtonModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, authRowMeasure, composer);
         k1.q.I(setLocalMap, authLocalMap, composer);
         v9.a_2.t(authKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, authMaterialized, composer);
         d2_2 authLabelMeasure = b2_2.a(arrangementStart, centerVertically, composer, 48);
         int authLabelKeyHash = Long.hashCode(composer.T);
         m1_2 authLabelLocalMap = composer.m();
         a2.p_2 authLabelMaterialized = a2.a_2.c(modifierCompanion, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, authLabelMeasure, composer);
         k1.q.I(setLocalMap, authLabelLocalMap, composer);
         v9.a_2.t(authLabelKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, authLabelMaterialized, composer);
         y.n_2.c(yh.a_2.K(R.drawable.ic_onedrive_circle_fill, composer, 0), null, h2_2.l(modifierCompanion, iconSize), null, null, 0.0F, null, composer, 440, 120);
         e0.c_2.g(h2_2.o(modifierCompanion, gapMedium), composer);
         // The label string switches on isAuthorized, so the same pill shows the done text after
         // authorization and the action text before.
         String actionLabel = a.a_2.I(composer, isAuthorized?R.string.onedrive_add_auth_done:R.string.onedrive_add_auth_action);
         long labelColor = h2.v_2.e;
         // The label color is white-valued h2.v_2.e passed with factor 1.0 when notSaving is true
         // and 0.55 while saving. The trailing icon below gets the unscaled labelColor.
         i9_2.b(actionLabel, null, h2.v_2.b(labelColor, notSaving?1.0F:0.55F), vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
         composer.q(true);
         g3_2.b(com.bumptech.glide.f_2.p(), null, h2_2.l(modifierCompanion, 26), labelColor, composer, 3504, 0);
         composer.q(true);
         e0.c_2.g(h2_2.f(modifierCompanion, gapMedium), composer);
         float fullAlpha = 1.0F;
         // The switch pill has a height of 44 and radius 22. It has a one-unit border in
         // colors.border instead of a gradient, and gets the same notSaving flag as the authorize
         // pill.
         a2.p_2 switchSize = h2_2.f(h2_2.d(modifierCompanion, 1.0F), 44);
         float switchRadius = 22;
         a2.p_2 switchModifier = e0.c_2.C(y.n_2.l(y.n_2.h(e2.h_2.b(switchSize, n0.f_2.a(switchRadius)), 1, colors.border, n0.f_2.a(switchRadius)), notSaving, null, onAuthorizeSwitchClick, 14), buttonGap, 0.0F, 2);
         d2_2 switchRowMeasure = b2_2.a(e0.i_2.e, centerVertically, composer, 54);
         int switchKeyHash = Long.hashCode(composer.T);
         m1_2 switchLocalMap = composer.m();
         a2.p_2 switchMaterialized = a2.a_2.c(switchModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, switchRowMeasure, composer);
         k1.q.I(setLocalMap, switchLocalMap, composer);
         v9.a_2.t(switchKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, switchMaterialized, composer);
         String switchLabel = a.a_2.I(composer, R.string.cloud_oauth_auth_switch_account);
         // The inverted test gives the same result as the label above: 0.55 while saving and
         // fullAlpha (1.0) otherwise.
         long switchColor = h2.v_2.b(colors.primaryText, !notSaving?0.55F:fullAlpha);
         p3.k medium = p3.k.e;
         i9_2.b(switchLabel, null, switchColor, vh.c_2.t(14), null, medium, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
         composer.q(true);
         // These two calls close the switch row and then the card column opened at the start of
         // the body.
         composer.q(true);
      } else {
         composer.X();
      }

      s1_2 scope = composer.u();
      if(scope != null) {
         // The captured object gets the final argument 6, and changed is passed unmodified.
         scope.d = new l7_2(colors, isAuthorized, onAuthorizeClick, onAuthorizeSwitchClick, notSaving, changed, 6);
      }

   }

   /**
    * Draws one feature tile: a 36-sized icon, a spacer of 6, a title at size 12, a spacer of 2,
    * and a subtitle at size 10 with line height 14. Both texts are passed w3.k(3).
    */
   public static final void FeatureItem(OneDriveColors colors, int iconRes, String title, String subtitle, a2.p_2 modifier, k1.k rawComposer, int changed) {
      k1.h0_2 cr = (k1.h0_2)rawComposer;
      cr.f0(-947290320);
      // Unlike AuthorizeCard, every check is ORed onto changed unconditionally. So if the caller
      // already set a slot bit, the check result is added alongside it. FeatureList sets only the
      // colors slot (bits 1-3).
      int _force_ = changed | (cr.g(colors) ? 4 : 2) | (cr.e(iconRes) ? 32 : 16) | (cr.g(title) ? 256 : 128) | (cr.g(subtitle) ? 2048 : 1024) | (cr.g(modifier) ? 16384 : 8192);
      // 9363 covers bit 0 and the lower bits of the five slots: colors, iconRes, title, subtitle
      // and modifier.
      if(cr.U(_force_ & 1, (_force_ & 9363) != 9362)) {
         a2.p_2 paddedModifier = e0.c_2.C(modifier, 4, 0.0F, 2);
         a2.e_2 alignment = a2.b_2.n;
         e0.x_2 columnMeasure = e0.w_2.a(e0.i_2.c, alignment, cr, 48);
         int compositeKeyHash = Long.hashCode(cr.T);
         m1_2 localMap = cr.m();
         a2.p_2 materializedModifier = a2.a_2.c(paddedModifier, cr);
         a3.g_2 nodeFactory = a3.h_2.b;
         cr.h0();
         if(cr.S) {
            cr.l(nodeFactory);
         } else {
            cr.r0();
         }

         k1.q.I(a3.h_2.f, columnMeasure, cr);
         k1.q.I(a3.h_2.e, localMap, cr);
         Integer keyHash = compositeKeyHash;
         k1.q.I(a3.h_2.g, keyHash, cr);
         k1.q.E(cr, a3.h_2.h);
         k1.q.I(a3.h_2.d, materializedModifier, cr);
         // Shifting right by 3 and masking with 14 moves iconRes's slot (bits 4-6) into bits 1-3,
         // the slot of the first argument of yh.a_2.K.
         m2.c_2 icon = yh.a_2.K(iconRes, cr, _force_ >> 3 & 14);
         a2.m_2 modifierCompanion = a2.m_2.a;
         y.n_2.c(icon, null, h2_2.l(modifierCompanion, 36), null, null, 0.0F, null, cr, 440, 120);
         e0.c_2.g(h2_2.f(modifierCompanion, 6), cr);
         long titleColor = colors.primaryText;
         p3.k semiBold = p3.k.f;
         // title's slot (bits 7-9) is shifted down by 6 into bits 1-3 for the first argument;
         // subtitle below uses a shift of 9 for bits 10-12.
         i9_2.b(title, null, titleColor, vh.c_2.t(12), null, semiBold, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, null, cr, _force_ >> 6 & 14 | 199680, 0, 130514);
         e0.c_2.g(h2_2.f(modifierCompanion, 2), cr);
         long subtitleColor = colors.hintText;
         long subtitleSize = vh.c_2.t(10);
         long subtitleLineHeight = vh.c_2.t(14);
         i9_2.b(subtitle, null, subtitleColor, subtitleSize, null, null, 0L, null, new w3.k(3), subtitleLineHeight, 0, false, 0, 0, null, null, cr, _force_ >> 9 & 14 | 3072, 6, 129522);
         cr.q(true);
      } else {
         cr.X();
      }

      s1_2 scope = cr.u();
      if(scope != null) {
         // The captured object keeps the caller's modifier together with the other four arguments
         // and the final value 3.
         scope.d = new d6.a_2(colors, iconRes, title, subtitle, modifier, changed, 3);
      }

   }

   /**
    * Lays out the three feature tiles (secure, fast, cloud) in one full-width row. Each tile's
    * strings are looked up before the call and passed in.
    */
   public static final void FeatureList(OneDriveColors colors, k1.k rawComposer, int changed) {
      k1.h0_2 composer = (k1.h0_2)rawComposer;
      composer.f0(1419717159);
      // Only colors is checked, so the mask 3 compares bit 0 and bit 1: the body is skipped when
      // bit 1 is set and bit 0 is clear.
      int dirty = (composer.g(colors) ? 4 : 2) | changed;
      if(composer.U(dirty & 1, (dirty & 3) != 2)) {
         a2.m_2 modifierCompanion = a2.m_2.a;
         a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
         d2_2 rowMeasure = b2_2.a(e0.i_2.g, a2.b_2.j, composer, 6);
         int compositeKeyHash = Long.hashCode(composer.T);
         m1_2 localMap = composer.m();
         a2.p_2 materializedModifier = a2.a_2.c(fullWidth, composer);
         a3.g_2 nodeFactory = a3.h_2.b;
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(a3.h_2.f, rowMeasure, composer);
         k1.q.I(a3.h_2.e, localMap, composer);
         Integer keyHash = compositeKeyHash;
         k1.q.I(a3.h_2.g, keyHash, composer);
         k1.q.E(composer, a3.h_2.h);
         k1.q.I(a3.h_2.d, materializedModifier, composer);
         String secureTitle = a.a_2.I(composer, R.string.onedrive_add_feat_secure_title);
         String secureSubtitle = a.a_2.I(composer, R.string.onedrive_add_feat_secure_sub);
         f2_2 rowScope = f2_2.a;
         a2.p_2 secureModifier = rowScope.a(modifierCompanion, 1.0F);
         // dirty & 14 keeps only the colors slot, which is also slot 1 of FeatureItem, so each
         // tile gets the same colors flags.
         int colorsFlags = dirty & 14;
         FeatureItem(colors, R.drawable.ic_onedrive_feat_secure, secureTitle, secureSubtitle, secureModifier, composer, colorsFlags);
         // Each tile's modifier comes from rowScope.a with the same 1.0F argument, so the three
         // tiles are built identically apart from their icon and strings.
         FeatureItem(colors, R.drawable.ic_onedrive_feat_fast, a.a_2.I(composer, R.string.onedrive_add_feat_fast_title), a.a_2.I(composer, R.string.onedrive_add_feat_fast_sub), rowScope.a(modifierCompanion, 1.0F), composer, colorsFlags);
         FeatureItem(colors, R.drawable.ic_onedrive_feat_cloud, a.a_2.I(composer, R.string.onedrive_add_feat_cloud_title), a.a_2.I(composer, R.string.onedrive_add_feat_cloud_sub), rowScope.a(modifierCompanion, 1.0F), composer, colorsFlags);
         composer.q(true);
      } else {
         composer.X();
      }

      s1_2 scope = composer.u();
      if(scope != null) {
         // ToggleEffect is built here with the last argument 1, while HeroHeader builds it with 0.
         scope.d = new ToggleEffect(colors, changed, 1);
      }

   }

   /**
    * Draws a row whose first child is a column weighted 1.0, holding the rich headline and a
    * subtitle. It is followed by a spacer of 8 and a 132 by 110 illustration.
    */
   public static final void HeroHeader(OneDriveColors colors, k1.k rawComposer, int changed) {
      k1.h0_2 composer = (k1.h0_2)rawComposer;
      composer.f0(-1617118070);
      int dirty = changed | (composer.g(colors) ? 4 : 2);
      if(composer.U(dirty & 1, (dirty & 3) != 2)) {
         a2.m_2 modifierCompanion = a2.m_2.a;
         a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
         a2.f_2 centerVertically = a2.b_2.k;
         d2_2 rowMeasure = b2_2.a(e0.i_2.a, centerVertically, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.T);
         m1_2 localMap = composer.m();
         a2.p_2 materializedModifier = a2.a_2.c(fullWidth, composer);
         a3.g_2 nodeFactory = a3.h_2.b;
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         a3.f_2 setMeasurePolicy = a3.h_2.f;
         k1.q.I(setMeasurePolicy, rowMeasure, composer);
         a3.f_2 setLocalMap = a3.h_2.e;
         k1.q.I(setLocalMap, localMap, composer);
         Integer keyHash = compositeKeyHash;
         a3.f_2 setKeyHash = a3.h_2.g;
         k1.q.I(setKeyHash, keyHash, composer);
         a3.e_2 keyHashHook = a3.h_2.h;
         k1.q.E(composer, keyHashHook);
         a3.f_2 setModifier = a3.h_2.d;
         k1.q.I(setModifier, materializedModifier, composer);
         if(!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
         }

         e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
         e0.x_2 columnMeasure = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
         int textKeyHash = Long.hashCode(composer.T);
         m1_2 textLocalMap = composer.m();
         a2.p_2 textMaterialized = a2.a_2.c(weightModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, columnMeasure, composer);
         k1.q.I(setLocalMap, textLocalMap, composer);
         v9.a_2.t(textKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, textMaterialized, composer);
         composer.d0(-1099895013);
         // Headline with the service name highlighted in the accent color
         l3.d_2 builder = new l3.d_2();
         // The headline is the prefix string, then the service name string with colors.accent and
         // bold weight, then the suffix string, with builder.c() called between the parts.
         builder.d(a.a_2.I(composer, R.string.onedrive_add_hero_prefix));
         builder.c();
         composer.d0(-1099890398);
         p3.k bold;
         // bold is assigned inside this expression and reused as the weight of the whole headline
         // style below.
         int styleIndex = builder.i(new l3.e0_2(colors.accent, 0L, bold = p3.k.g, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));

         // The index returned by builder.i is passed to builder.g in a finally block, so that call
         // still runs when the service name lookup throws.
         try {
            builder.d(a.a_2.I(composer, R.string.network_storage_onedrive));
         } finally {
            builder.g(styleIndex);
         }

         composer.q(false);
         builder.c();
         builder.d(a.a_2.I(composer, R.string.onedrive_add_hero_suffix));
         l3.g_2 heroText = builder.j();
         composer.q(false);
         // The headline style sets colors.primaryText, size 22, the bold weight and line height
         // 30. Only the accent span above differs in color.
         i9_2.c(heroText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, new l3.m0_2(colors.primaryText, vh.c_2.t(22), bold, 0L, 0, vh.c_2.t(30), 16646136), composer, 0, 0, 131070);
         float gapSmall = 8;
         // The subtitle uses size 13 and line height 20 in colors.secondaryText; u1_2.l receives
         // gapSmall 8 together with the string id.
         i9_2.b(u1_2.l(modifierCompanion, gapSmall, composer, R.string.onedrive_add_hero_subtitle, composer), null, colors.secondaryText, vh.c_2.t(13), null, null, 0L, null, null, vh.c_2.t(20), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
         composer.q(true);
         e0.c_2.g(h2_2.o(modifierCompanion, gapSmall), composer);
         y.n_2.c(yh.a_2.K(R.drawable.illust_onedrive_add_hero, composer, 0), null, h2_2.f(h2_2.o(modifierCompanion, 132), 110), null, y2.h_2.b, 0.0F, null, composer, 25016, 104);
         composer.q(true);
      } else {
         composer.X();
      }

      s1_2 scope = composer.u();
      if(scope != null) {
         // The captured object holds colors, the original changed flags and the last argument 0.
         scope.d = new ToggleEffect(colors, changed, 0);
      }

   }

   /**
    * Draws a card with an icon and label row, a bordered input row, and a hint line. The input row
    * stacks the placeholder under the text field and shows the clear icon only when there is text.
    * nameInput must be non-null because length() is called on it.
    */
   public static final void ServerNameField(OneDriveColors colors, String nameInput, ij.c_2 onNameChange, k1.k rawComposer, int changed) {
      k1.h0_2 composer = (k1.h0_2)rawComposer;
      composer.f0(2004995172);
      int dirty = changed;
      // Like AuthorizeCard, a slot is checked only when the caller left it zero.
      // OneDriveAddContent fills the nameInput and onNameChange slots, so only colors is checked
      // then.
      if((changed & 6) == 0) {
         dirty = (composer.g(colors) ? 4 : 2) | changed;
      }

      if((changed & 48) == 0) {
         dirty |= composer.g(nameInput) ? 32 : 16;
      }

      if((changed & 384) == 0) {
         dirty |= composer.i(onNameChange) ? 256 : 128;
      }

      // 147 is 1+2+16+128, meaning bit 0 plus the lower bit of the three slots.
      if(composer.U(dirty & 1, (dirty & 147) != 146)) {
         a2.m_2 modifierCompanion = a2.m_2.a;
         a2.p_2 fullWidth = h2_2.d(modifierCompanion, 1.0F);
         float cardRadius = 18;
         a2.p_2 cardModifier = e0.c_2.A(y.n_2.f(e2.h_2.h(fullWidth, 6, n0.f_2.a(cardRadius), false, 24), colors.cardBackground, n0.f_2.a(cardRadius)), 16);
         e0.x_2 columnMeasure = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
         int compositeKeyHash = Long.hashCode(composer.T);
         m1_2 localMap = composer.m();
         a2.p_2 materializedModifier = a2.a_2.c(cardModifier, composer);
         a3.g_2 nodeFactory = a3.h_2.b;
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         a3.f_2 setMeasurePolicy = a3.h_2.f;
         k1.q.I(setMeasurePolicy, columnMeasure, composer);
         a3.f_2 setLocalMap = a3.h_2.e;
         k1.q.I(setLocalMap, localMap, composer);
         Integer keyHash = compositeKeyHash;
         a3.f_2 setKeyHash = a3.h_2.g;
         k1.q.I(setKeyHash, keyHash, composer);
         a3.e_2 keyHashHook = a3.h_2.h;
         k1.q.E(composer, keyHashHook);
         a3.f_2 setModifier = a3.h_2.d;
         k1.q.I(setModifier, materializedModifier, composer);
         a2.f_2 centerVertically = a2.b_2.k;
         e0.b_2 arrangementStart = e0.i_2.a;
         d2_2 labelRowMeasure = b2_2.a(arrangementStart, centerVertically, composer, 48);
         int labelKeyHash = Long.hashCode(composer.T);
         m1_2 labelLocalMap = composer.m();
         a2.p_2 labelMaterialized = a2.a_2.c(modifierCompanion, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, labelRowMeasure, composer);
         k1.q.I(setLocalMap, labelLocalMap, composer);
         v9.a_2.t(labelKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, labelMaterialized, composer);
         y.n_2.c(yh.a_2.K(R.drawable.ic_onedrive_add_home, composer, 0), null, h2_2.l(modifierCompanion, 28), null, null, 0.0F, null, composer, 440, 120);
         e0.c_2.g(h2_2.o(modifierCompanion, 8), composer);
         String label = a.a_2.I(composer, R.string.server_name);
         long labelColor = colors.primaryText;
         p3.k semiBold = p3.k.f;
         i9_2.b(label, null, labelColor, vh.c_2.t(15), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
         composer.q(true);
         // The field row has a height of 46, a one-unit border in colors.border, the field
         // background, and radius 14. The same 14 is also passed as its inner value.
         a2.p_2 fieldSize = h2_2.f(u1_2.h(modifierCompanion, 12, composer, modifierCompanion, 1.0F), 46);
         long borderColor = colors.border;
         float fieldRadius = 14;
         a2.p_2 fieldModifier = e0.c_2.C(y.n_2.f(y.n_2.h(fieldSize, 1, borderColor, n0.f_2.a(fieldRadius)), colors.fieldBackground, n0.f_2.a(fieldRadius)), fieldRadius, 0.0F, 2);
         d2_2 fieldRowMeasure = b2_2.a(arrangementStart, centerVertically, composer, 48);
         int fieldKeyHash = Long.hashCode(composer.T);
         m1_2 fieldLocalMap = composer.m();
         a2.p_2 fieldMaterialized = a2.a_2.c(fieldModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, fieldRowMeasure, composer);
         k1.q.I(setLocalMap, fieldLocalMap, composer);
         v9.a_2.t(fieldKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, fieldMaterialized, composer);
         if(!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
         }

         // The weighted box takes the space left in the row, so the clear icon added after it sits
         // at the row's end.
         e0.m1_2 weightModifier = new e0.m1_2(1.0F, true);
         y2.o0_2 boxMeasure = e0.q.d(a2.b_2.a, false);
         int boxKeyHash = Long.hashCode(composer.T);
         m1_2 boxLocalMap = composer.m();
         a2.p_2 boxMaterialized = a2.a_2.c(weightModifier, composer);
         composer.h0();
         if(composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.r0();
         }

         k1.q.I(setMeasurePolicy, boxMeasure, composer);
         k1.q.I(setLocalMap, boxLocalMap, composer);
         v9.a_2.t(boxKeyHash, composer, setKeyHash, composer, keyHashHook);
         k1.q.I(setModifier, boxMaterialized, composer);
         // Placeholder is drawn under the field while it is empty
         if(nameInput.length() == 0) {
            composer.d0(1104354812);
            i9_2.b(a.a_2.I(composer, R.string.server_name_placeholder), null, colors.hintText, vh.c_2.t(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.q(false);
         } else {
            composer.d0(1104580647);
            composer.q(false);
         }

         // The text style fixes colors.primaryText and size 14, and the cursor is drawn with
         // colors.accent.
         l3.m0_2 textStyle = new l3.m0_2(colors.primaryText, vh.c_2.t(14), null, 0L, 0, 0L, 16777212);
         h2.x0_2 cursorBrush = new h2.x0_2(colors.accent);
         a2.p_2 textFieldModifier = h2_2.d(modifierCompanion, 1.0F);
         // dirty >> 3 lines up the nameInput slot (bits 4-6 to 1-3, mask 14) and the onNameChange
         // slot (bits 7-9 to 4-6, mask 112) with the first two arguments of o0.g_2.a.
         int shiftedDirty = dirty >> 3;
         o0.g_2.a(nameInput, onNameChange, textFieldModifier, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, shiftedDirty & 14 | 100663680 | shiftedDirty & 112, 0, 48856);
         composer.q(true);
         // This test and the placeholder test above are exclusive: an empty name shows the
         // placeholder, and any text shows the clear icon.
         if(nameInput.length() > 0) {
            composer.d0(-1914941291);
            m2.c_2 clearIcon = yh.a_2.K(R.drawable.ic_onedrive_add_clear, composer, 0);
            String clearDescription = a.a_2.I(composer, R.string.onedrive_add_clear_name_cd);
            a2.p_2 clearModifier = e2.h_2.b(h2_2.l(modifierCompanion, 22), n0.f_2.a);
            // 896 covers onNameChange's slot, bits 7-9. Only a value of exactly 256, meaning the
            // upper check bit alone, counts as changed. When the slot holds 128, the stored
            // callback from composer.R() is reused.
            boolean callbackChanged = (dirty & 896) == 256;
            Object clearCallback = composer.R();
            if(callbackChanged || clearCallback == k1.j.a) {
               // The new a2_2 wraps the current onNameChange and is stored with composer.o0, so
               // later passes get the same object until the callback's slot reads 256 again.
               clearCallback = new a2_2(6, onNameChange);
               composer.o0(clearCallback);
            }

            y.n_2.c(clearIcon, clearDescription, y.n_2.l(clearModifier, false, null, (ij.a_2)clearCallback, 15), null, null, 0.0F, null, composer, 8, 120);
            composer.q(false);
         } else {
            composer.d0(-1914549203);
            composer.q(false);
         }

         composer.q(true);
         // The hint line uses size 12 and line height 18 in colors.hintText; u1_2.l receives the
         // value 10 with the string id.
         i9_2.b(u1_2.l(modifierCompanion, 10, composer, R.string.onedrive_add_name_hint, composer), null, colors.hintText, vh.c_2.t(12), null, null, 0L, null, null, vh.c_2.t(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
         composer.q(true);
      } else {
         composer.X();
      }

      s1_2 scope = composer.u();
      if(scope != null) {
         // The captured object gets colors, nameInput, onNameChange, the original changed value
         // and the final value 9.
         scope.d = new s6_2(colors, nameInput, onNameChange, changed, 9);
      }

   }
}
