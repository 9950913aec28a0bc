/*
 * Composes the reader's bottom action bar. The outer full-width column holds a padded box, which
 * holds a rounded glass panel drawn by ReaderSettingsKt.glass over the actionColors backdrop,
 * which holds a row built with scrollState that has one clickable tile per entry of actions. Each
 * tile takes its background colour from whether it is the enhance action, the translate action or
 * a member of selectedActions. It takes its icon from the action's concrete type and shows the
 * action's name under the icon, and enhance and translate tiles also get a corner badge. A
 * ReaderBottomBarEffect is given the visibility value, scrollState and a stored Boolean hint
 * state. Inside the glass panel, an end gradient and a text hint are drawn depending on scroll
 * position and that state.
 */
package app.reader3;

import app.ui.i9_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backdrop.BackdropState;
import app.compose.ComposeNodes;
import app.inject.ReaderOperation;
import app.theme.AppThemeKt;
import app.theme.ColorTokens;

import app.insets.d2_2;
import app.insets.h2_2;
import app.insets.q2_2;

import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

import k1.o2_2;
import k1.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.fenriria.app.R;

public final class ReaderBottomBar implements Function3 {
   public final k1.y0_2 visibleState;
   /**
    * Backdrop handed to ReaderSettingsKt.glass to draw the panel behind the action row.
    */
   public final BackdropState actionColors;
   public final ArrayList actions;
   /**
    * Enhance toggle: for an AiSuperResOperation tile it alone decides selection, the accent colour
    * and the ON/OFF badge, and selectedActions is never consulted for that tile.
    */
   public final boolean enabled;
   /**
    * Translate toggle: a TranslateOption tile counts as selected when this is true or the set
    * contains it, but only this flag chooses the accent colour and the badge text.
    */
   public final boolean translated;
   /**
    * Membership here decides selection for every action that is not an AiSuperResOperation; for a
    * TranslateOption it is one of two ways to be selected.
    */
   public final Set selectedActions;
   /**
    * Called with the tapped action; each tile keeps its own stored lambda that forwards to this
    * handler.
    */
   public final Function1 onActionClick;

   public ReaderBottomBar(k1.y0_2 visibleState, BackdropState actionColors, ArrayList actions, boolean enabled, boolean translated, Set selectedActions, Function1 onActionClick) {
      this.visibleState = visibleState;
      this.actionColors = actionColors;
      this.actions = actions;
      this.enabled = enabled;
      this.translated = translated;
      this.selectedActions = selectedActions;
      this.onActionClick = onActionClick;
   }

   /**
    * invoke does all of its work through the Composer argument, cast to k1.h0_2 for the node,
    * group and stored-value calls below.
    */
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      a2.g_2 badgeAlignment = a2.b_2.c;
      a2.g_2 boxAlignment = a2.b_2.a;
      p2_2 colorSchemeLocal = a1.a1_2.a;
      k1.h0_2 composerImpl = (k1.h0_2)composer;
      // glassTint is the theme outline colour passed through h2.v_2.b with 0.38F and is used only
      // as the tint argument of glass.
      long glassTint = h2.v_2.b(AppThemeKt.outlineColor((a1.z0_2)composerImpl.k(colorSchemeLocal)), 0.38F);
      y.t1_2 scrollState = y.n_2.t(composerImpl);
      Context context = (Context)composerImpl.k(AndroidCompositionLocals_androidKt.b);
      y3.c_2 density = (y3.c_2)composerImpl.k(b3.t1_2.h);
      Object hintStateSlot = composerImpl.R();
      k1.c_2 empty = k1.j.a;
      // When the value read by R() is the empty marker k1.j.a, a holder of Boolean.FALSE from
      // k1.q.A is made and handed to o0, so the hint is not drawn until something sets the holder
      // to true.
      if (hintStateSlot == empty) {
         hintStateSlot = k1.q.A(Boolean.FALSE);
         composerImpl.o0(hintStateSlot);
      }

      k1.y0_2 hintState = (k1.y0_2)hintStateSlot;
      k1.f1_2 maxScroll = scrollState.e;
      k1.f1_2 maxScrollValue = scrollState.e;
      // Non-zero while the action row can still scroll toward its end
      int canScroll = maxScroll.g() > 0 && scrollState.a.g() < maxScrollValue.g() ? 1 : 0;
      k1.y0_2 visibleState = this.visibleState;
      Object visible = visibleState.getValue();
      // The effect gets two keys: the current value of visibleState and the current value of e,
      // boxed here.
      Integer maxScrollKey = maxScrollValue.g();
      // The non-short-circuit | makes all four checks run on every pass, even after one of them
      // has already returned true.
      boolean effectChanged = composerImpl.g(visibleState) | composerImpl.g(scrollState) | composerImpl.i(context) | composerImpl.g(density);
      Object effectSlot = composerImpl.R();
      o2_2 hintShown;
      // The effect read back from R() is reused only when none of those inputs changed and it is
      // not the empty marker. Otherwise a new ReaderBottomBarEffect over the same inputs and
      // hintState is built and stored. hintShown is hintState in both branches.
      if (!effectChanged && effectSlot != empty) {
         hintShown = hintState;
      } else {
         ReaderBottomBarEffect effect = new ReaderBottomBarEffect(visibleState, scrollState, context, density, hintState, null);
         hintShown = hintState;
         composerImpl.o0(effect);
         effectSlot = effect;
      }

      k1.q.g(visible, maxScrollKey, (Function2)effectSlot, composerImpl);
      // a2.m_2.a is the base from which every modifier chain below starts.
      a2.m_2 modifier = a2.m_2.a;
      a2.p_2 columnModifier = h2_2.d(modifier, 1.0F);
      // Each layout node here follows one order: measure policy, a hash from T, locals from m(), a
      // materialized modifier, then h0(), then l(nodeFactory) when S is true or r0() otherwise,
      // then policy, locals, hash and modifier set through k1.q.I. Later nodes keep this order,
      // with ComposeNodes.updateKeyHash taking the place of the separate hash steps.
      e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
      int columnHash = Long.hashCode(composerImpl.T);
      k1.m1_2 columnLocals = composerImpl.m();
      a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composerImpl);
      a3.g_2 nodeFactory = a3.h_2.b;
      composerImpl.h0();
      if (composerImpl.S) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.r0();
      }

      a3.f_2 setMeasurePolicy = a3.h_2.f;
      k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
      a3.f_2 setLocals = a3.h_2.e;
      k1.q.I(setLocals, columnLocals, composerImpl);
      Integer columnHashKey = columnHash;
      a3.f_2 setHash = a3.h_2.g;
      k1.q.I(setHash, columnHashKey, composerImpl);
      a3.e_2 hashUpdate = a3.h_2.h;
      k1.q.E(composerImpl, hashUpdate);
      a3.f_2 setModifier = a3.h_2.d;
      k1.q.I(setModifier, columnMaterialized, composerImpl);
      a2.p_2 paddedWidth = h2_2.d(modifier, 1.0F);
      float edgePadding = ReaderDimens.edgePadding;
      // innerPadding of 10 is used here for the padded box and used again later as a padding value
      // of the scroll hint label.
      float innerPadding = 10;
      a2.p_2 paddedModifier = e0.c_2.D(paddedWidth, edgePadding, innerPadding, edgePadding, 12);
      y2.o0_2 paddingBoxPolicy = e0.q.d(a2.b_2.e, false);
      int paddingBoxHash = Long.hashCode(composerImpl.T);
      k1.m1_2 paddingBoxLocals = composerImpl.m();
      a2.p_2 paddingBoxMaterialized = a2.a_2.c(paddedModifier, composerImpl);
      composerImpl.h0();
      if (composerImpl.S) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.r0();
      }

      k1.q.I(setMeasurePolicy, paddingBoxPolicy, composerImpl);
      k1.q.I(setLocals, paddingBoxLocals, composerImpl);
      ComposeNodes.updateKeyHash(paddingBoxHash, composerImpl, setHash, composerImpl, hashUpdate);
      k1.q.I(setModifier, paddingBoxMaterialized, composerImpl);
      // Glass panel bounds are built from cardSpacing, full width and columnSpacing and clipped to
      // a shape of radius 20. A second shape of the same radius goes to glass together with
      // actionColors and glassTint.
      a2.p_2 glassBounds = h2_2.f(h2_2.d(h2_2.q(modifier, 0.0F, ReaderDimens.cardSpacing, 1), 1.0F), ReaderDimens.columnSpacing);
      float cornerRadius = 20;
      a2.p_2 glassClip = e2.h_2.b(glassBounds, n0.f_2.a(cornerRadius));
      n0.e_2 glassShape = n0.f_2.a(cornerRadius);
      a2.p_2 glassModifier = ReaderSettingsKt.glass(glassClip, this.actionColors, glassShape, glassTint, 22);
      y2.o0_2 glassPolicy = e0.q.d(boxAlignment, false);
      int glassHash = Long.hashCode(composerImpl.T);
      k1.m1_2 glassLocals = composerImpl.m();
      a2.p_2 glassMaterialized = a2.a_2.c(glassModifier, composerImpl);
      composerImpl.h0();
      if (composerImpl.S) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.r0();
      }

      k1.q.I(setMeasurePolicy, glassPolicy, composerImpl);
      k1.q.I(setLocals, glassLocals, composerImpl);
      ComposeNodes.updateKeyHash(glassHash, composerImpl, setHash, composerImpl, hashUpdate);
      k1.q.I(setModifier, glassMaterialized, composerImpl);
      // The action row's modifier takes scrollState, which is why canScroll and the effect keys
      // read from the same scrollState. Its arrangement spaces the tiles by ReaderDimens.spacing.
      a2.p_2 rowModifier = e0.c_2.C(y.n_2.u(h2_2.b(h2_2.d(modifier, 1.0F), 1.0F), scrollState, false), ReaderDimens.rowSpacing, 0.0F, 2);
      d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(ReaderDimens.spacing), a2.b_2.k, composerImpl, 54);
      int rowHash = Long.hashCode(composerImpl.T);
      k1.m1_2 rowLocals = composerImpl.m();
      a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, composerImpl);
      composerImpl.h0();
      if (composerImpl.S) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.r0();
      }

      k1.q.I(setMeasurePolicy, rowPolicy, composerImpl);
      k1.q.I(setLocals, rowLocals, composerImpl);
      ComposeNodes.updateKeyHash(rowHash, composerImpl, setHash, composerImpl, hashUpdate);
      k1.q.I(setModifier, rowMaterialized, composerImpl);
      // This d0 pairs with the q(false) right after the loop, so it wraps every tile. Each later
      // d0 likewise pairs with one q(false), and each h0() with one q(true).
      composerImpl.d0(-517783330);
      ArrayList actionList = actions;
      int size = actionList.size();
      int index = 0;
      h2.r0_2 backgroundShape;
      e0.u_2 boxScope;
      // backgroundShape and boxScope are assigned before the exit check. This means they are set
      // even when actions is empty and the loop ends at once, and the gradient and hint after the
      // loop rely on them.
      while (true) {
         backgroundShape = h2.f0_2.b;
         boxScope = e0.u_2.a;
         if (index >= size) {
            break;
         }

         Object item = actionList.get(index);
         index++;
         // Every element is cast to ReaderOption, so an element of any other type throws
         // ClassCastException.
         ReaderOperation action = (ReaderOption)item;
         boolean isEnhance = action instanceof AiSuperResOperation;
         boolean isTranslate = action instanceof TranslateOption;
         boolean enhanceOn = enabled;
         boolean translatedOn = translated;
         boolean selected;
         // Example: with translated false and the set holding a TranslateOption, selected is true,
         // and an AiSuperResOperation in the set with enabled false stays unselected.
         if (isEnhance) {
            selected = enhanceOn;
         } else {
            Set selectedSet = selectedActions;
            selected = isTranslate ? translatedOn || selectedSet.contains(action) : selectedSet.contains(action);
         }

         long backgroundColor;
         // The first match wins. Active enhance and active translate tiles use the ACCENT pair,
         // other selected tiles the ACCENT_SELECTED pair, and the rest the ICON pair; scheme.i()
         // picks the dark member. A translate tile selected only through the set therefore gets
         // ACCENT_SELECTED, not ACCENT. Each branch has its own d0 key and its own q(false).
         if (isEnhance && enhanceOn) {
            composerImpl.d0(-1024418566);
            a1.z0_2 scheme = (a1.z0_2)composerImpl.k(a1.a1_2.a);
            backgroundColor = scheme.i() ? ColorTokens.ACCENT_DARK : ColorTokens.ACCENT_LIGHT;
            composerImpl.q(false);
         } else if (isTranslate && translatedOn) {
            composerImpl.d0(-1024413254);
            a1.z0_2 scheme = (a1.z0_2)composerImpl.k(a1.a1_2.a);
            backgroundColor = scheme.i() ? ColorTokens.ACCENT_DARK : ColorTokens.ACCENT_LIGHT;
            composerImpl.q(false);
         } else if (selected) {
            composerImpl.d0(-1024408926);
            a1.z0_2 scheme = (a1.z0_2)composerImpl.k(a1.a1_2.a);
            backgroundColor = scheme.i() ? ColorTokens.ACCENT_SELECTED_DARK : ColorTokens.ACCENT_SELECTED_LIGHT;
            composerImpl.q(false);
         } else {
            composerImpl.d0(-1024404540);
            a1.z0_2 scheme = (a1.z0_2)composerImpl.k(a1.a1_2.a);
            backgroundColor = scheme.i() ? ColorTokens.ICON_DARK : ColorTokens.ICON_LIGHT;
            composerImpl.q(false);
         }

         a2.p_2 itemWidth = h2_2.o(modifier, ReaderDimens.iconSize);
         Function1 clickHandler = onActionClick;
         // A new click lambda is built and stored with o0 when clickChanged is set or R() returns
         // the empty marker; otherwise the stored one is reused. The lambda captures this pass's
         // action.
         boolean clickChanged = composerImpl.g(clickHandler) | composerImpl.g(action);
         Object clickSlot = composerImpl.R();
         if (clickChanged || clickSlot == empty) {
            clickSlot = (Function0)() -> {
               clickHandler.invoke(action);
               return Unit.INSTANCE;
            };
            composerImpl.o0(clickSlot);
         }

         // The stored lambda goes into the tile modifier, named clickable here, whose width comes
         // from ReaderDimens.iconSize.
         a2.p_2 clickable = y.n_2.l(itemWidth, false, null, (Function0)clickSlot, 15);
         a2.e_2 centerHorizontally = a2.b_2.n;
         e0.x_2 itemPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, composerImpl, 48);
         int itemHash = Long.hashCode(composerImpl.T);
         k1.m1_2 itemLocals = composerImpl.m();
         a2.p_2 itemMaterialized = a2.a_2.c(clickable, composerImpl);
         a3.g_2 itemFactory = a3.h_2.b;
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(itemFactory);
         } else {
            composerImpl.r0();
         }

         a3.f_2 itemSetMeasurePolicy = a3.h_2.f;
         k1.q.I(itemSetMeasurePolicy, itemPolicy, composerImpl);
         a3.f_2 itemSetLocals = a3.h_2.e;
         k1.q.I(itemSetLocals, itemLocals, composerImpl);
         Integer itemHashKey = itemHash;
         a3.f_2 itemSetHash = a3.h_2.g;
         k1.q.I(itemSetHash, itemHashKey, composerImpl);
         a3.e_2 itemHashUpdate = a3.h_2.h;
         k1.q.E(composerImpl, itemHashUpdate);
         a3.f_2 itemSetModifier = a3.h_2.d;
         k1.q.I(itemSetModifier, itemMaterialized, composerImpl);
         // The icon box is padded by iconPadding, clipped to a shape of radius 14, and given
         // backgroundColor with backgroundShape; this box is the only part of the tile whose
         // colour depends on selection.
         a2.p_2 iconBackground = y.n_2.f(e2.h_2.b(h2_2.l(modifier, ReaderDimens.iconPadding), n0.f_2.a(14)), backgroundColor, backgroundShape);
         y2.o0_2 iconBoxPolicy = e0.q.d(boxAlignment, false);
         int iconBoxHash = Long.hashCode(composerImpl.T);
         k1.m1_2 iconBoxLocals = composerImpl.m();
         a2.p_2 iconBoxMaterialized = a2.a_2.c(iconBackground, composerImpl);
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(itemFactory);
         } else {
            composerImpl.r0();
         }

         k1.q.I(itemSetMeasurePolicy, iconBoxPolicy, composerImpl);
         k1.q.I(itemSetLocals, iconBoxLocals, composerImpl);
         ComposeNodes.updateKeyHash(iconBoxHash, composerImpl, itemSetHash, composerImpl, itemHashUpdate);
         k1.q.I(itemSetModifier, iconBoxMaterialized, composerImpl);
         // The column of icon and label sits in the icon box through boxScope.b and is centred
         // horizontally.
         a2.p_2 contentModifier = boxScope.b(modifier);
         e0.x_2 contentPolicy = e0.w_2.a(e0.i_2.e, centerHorizontally, composerImpl, 54);
         int contentHash = Long.hashCode(composerImpl.T);
         k1.m1_2 contentLocals = composerImpl.m();
         a2.p_2 contentMaterialized = a2.a_2.c(contentModifier, composerImpl);
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.l(itemFactory);
         } else {
            composerImpl.r0();
         }

         k1.q.I(itemSetMeasurePolicy, contentPolicy, composerImpl);
         k1.q.I(itemSetLocals, contentLocals, composerImpl);
         ComposeNodes.updateKeyHash(contentHash, composerImpl, itemSetHash, composerImpl, itemHashUpdate);
         k1.q.I(itemSetModifier, contentMaterialized, composerImpl);
         // Icons are chosen by concrete type in this order. ReadingModeAction and LayoutModeAction
         // share ic_reader_action_mode, and any ReaderOption that matches none of the tests gets
         // ic_next.
         int iconRes;
         if (action instanceof CloseAction) {
            iconRes = R.drawable.ic_reader_action_close;
         } else if (action instanceof BrightnessAction) {
            iconRes = R.drawable.ic_reader_action_brightness;
         } else if (!(action instanceof ReadingModeAction)) {
            if (action instanceof OrientationAction) {
               iconRes = R.drawable.ic_reader_action_orientation;
            } else if (action instanceof PreviewAction) {
               iconRes = R.drawable.ic_reader_action_preview;
            } else if (action instanceof SpreadAction) {
               iconRes = R.drawable.ic_reader_action_change_spread;
            } else if (action instanceof AiSuperResOperation) {
               iconRes = R.drawable.ic_reader_ai_enhance;
            } else if (action instanceof TranslateOption) {
               iconRes = R.drawable.ic_reader_ai_translate;
            } else if (action instanceof TocAction) {
               iconRes = R.drawable.ic_history;
            } else if (!(action instanceof LayoutModeAction)) {
               if (action instanceof PrevChapterAction) {
                  iconRes = R.drawable.ic_reader_back;
               } else {
                  iconRes = R.drawable.ic_next;
               }
            } else {
               iconRes = R.drawable.ic_reader_action_mode;
            }
         } else {
            iconRes = R.drawable.ic_reader_action_mode;
         }

         m2.c_2 painter = yh.a_2.K(iconRes, composerImpl, 0);
         // action.getName() goes through a.a_2.I twice: once for the icon's label argument and
         // once for the text shown under it.
         String label = a.a_2.I(composerImpl, action.getName());
         a2.p_2 iconModifier = h2_2.l(modifier, 17);
         p2_2 schemeLocal = a1.a1_2.a;
         // The icon tint comes from AppThemeKt.iconColor alone, so the icon looks the same whether
         // the tile is selected or not.
         long iconTint = AppThemeKt.iconColor((a1.z0_2)composerImpl.k(schemeLocal));
         y.n_2.c(painter, label, iconModifier, null, null, 0.0F, new h2.n_2(iconTint, 5), composerImpl, 392, 56);
         float gap = 4;
         // A spacer of height gap 4 separates the icon from the name; gap is reused for the badge
         // offsets and padding.
         e0.c_2.g(h2_2.f(modifier, gap), composerImpl);
         i9_2.b(a.a_2.I(composerImpl, action.getName()), null, AppThemeKt.labelColor((a1.z0_2)composerImpl.k(schemeLocal)), vh.c_2.t(12), null, p3.k.d, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 199680, 3072, 122834);
         composerImpl.q(true);
         // The enhance badge text is "ON" or "OFF", placed with badgeAlignment through boxScope.
         // Its text colour is h2.v_2.e when on and labelColor when off, and the two background
         // constants switch on the same enhanceOn flag. Other tiles take the else branch, which
         // only pairs an empty d0 with q(false).
         if (isEnhance) {
            composerImpl.d0(2023834304);
            String badgeText = enhanceOn ? "ON" : "OFF";
            long badgeColor;
            if (enhanceOn) {
               composerImpl.d0(2023950368);
               composerImpl.q(false);
               badgeColor = h2.v_2.e;
            } else {
               composerImpl.d0(2024063239);
               badgeColor = AppThemeKt.labelColor((a1.z0_2)composerImpl.k(schemeLocal));
               composerImpl.q(false);
            }

            long badgeSize = vh.c_2.t(8);
            p3.k badgeWeight = p3.k.e;
            i9_2.b(badgeText, e0.c_2.B(y.n_2.f(e2.h_2.b(e0.c_2.E(boxScope.a(modifier, badgeAlignment), 0.0F, gap, gap, 0.0F, 9), n0.f_2.a(gap)), enhanceOn ? h2.f0_2.d(3425530357L) : h2.f0_2.c(1728053247), backgroundShape), gap, 1), badgeColor, badgeSize, null, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
            composerImpl.q(false);
         } else {
            composerImpl.d0(2025235659);
            composerImpl.q(false);
         }

         if (isTranslate) {
            composerImpl.d0(2025388520);
            // The translate badge copies the enhance badge layout, but its text is one of two
            // string resources picked by translated.
            String badgeText = a.a_2.I(composerImpl, translatedOn ? R.string.reader_translate_badge_translated : R.string.reader_translate_badge_original);
            long badgeColor;
            if (translatedOn) {
               composerImpl.d0(2025911552);
               composerImpl.q(false);
               badgeColor = h2.v_2.e;
            } else {
               composerImpl.d0(2026024423);
               badgeColor = AppThemeKt.labelColor((a1.z0_2)composerImpl.k(schemeLocal));
               composerImpl.q(false);
            }

            long badgeSize = vh.c_2.t(8);
            p3.k badgeWeight = p3.k.e;
            i9_2.b(badgeText, e0.c_2.B(y.n_2.f(e2.h_2.b(e0.c_2.E(boxScope.a(modifier, badgeAlignment), 0.0F, gap, gap, 0.0F, 9), n0.f_2.a(gap)), translatedOn ? h2.f0_2.d(3425530357L) : h2.f0_2.c(1728053247), backgroundShape), gap, 1), badgeColor, badgeSize, null, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
            composerImpl.q(false);
         } else {
            composerImpl.d0(2027212715);
            composerImpl.q(false);
         }

         // These two q(true) calls, with the one after the label, close the content column, the
         // icon box and the tile column.
         composerImpl.q(true);
         composerImpl.q(true);
      }

      // The loop's d0 group is closed first, then the row node, so the gradient and hint below are
      // added inside the glass box and not inside the row.
      composerImpl.q(false);
      composerImpl.q(true);
      // canScroll is 1 only when e is positive and a is below it. With e at 120 and a at 40 the
      // gradient is drawn; with a at 120, or e at 0, the empty else branch runs.
      if (canScroll != 0) {
         composerImpl.d0(1822269292);
         // Gradient at the end edge shows that more actions follow
         a2.p_2 fadeBounds = h2_2.o(h2_2.b(boxScope.a(modifier, a2.b_2.f), 1.0F), 28);
         // The two gradient colours are h2.v_2.l, then the outline colour passed through h2.v_2.b
         // with 0.55F.
         h2.v_2[] fadeColors = new h2.v_2[2];
         long fadeStart = h2.v_2.l;
         fadeColors[0] = new h2.v_2(fadeStart);
         long fadeEnd = h2.v_2.b(AppThemeKt.outlineColor((a1.z0_2)composerImpl.k(a1.a1_2.a)), 0.55F);
         fadeColors[1] = new h2.v_2(fadeEnd);
         e0.q.a(y.n_2.e(fadeBounds, com.xiaomi.push.service.d1.l(vi.l_2.Q(fadeColors)), null, 6), composerImpl, 0);
         composerImpl.q(false);
      } else {
         composerImpl.d0(1822973705);
         composerImpl.q(false);
      }

      // hintShown is only read in this method; it was handed to ReaderBottomBarEffect above as
      // hintState.
      if ((Boolean)hintShown.getValue()) {
         composerImpl.d0(1823067821);
         String hint = a.a_2.I(composerImpl, R.string.reader_bottom_bar_scroll_hint);
         p2_2 hintSchemeLocal = a1.a1_2.a;
         long hintColor = AppThemeKt.labelColor((a1.z0_2)composerImpl.k(hintSchemeLocal));
         long hintSize = vh.c_2.t(11);
         p3.k hintWeight = p3.k.e;
         a2.p_2 hintAligned = boxScope.a(modifier, a2.b_2.b);
         float hintOffset = 4;
         // The hint label has a shape of radius 8, an offset of 4, padding of innerPadding and
         // hintOffset, and a background of scheme h() passed through h2.v_2.b with 0.82F.
         i9_2.b(hint, e0.c_2.B(y.n_2.f(e2.h_2.b(e0.c_2.E(hintAligned, 0.0F, hintOffset, 0.0F, 0.0F, 13), n0.f_2.a(8)), h2.v_2.b(((a1.z0_2)composerImpl.k(hintSchemeLocal)).h(), 0.82F), backgroundShape), innerPadding, hintOffset), hintColor, hintSize, null, hintWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
         composerImpl.q(false);
      } else {
         composerImpl.d0(1823762345);
         composerImpl.q(false);
      }

      // These two close the glass box and then the padded box, and the last q(true) closes the
      // outer column after one more spacer is added.
      composerImpl.q(true);
      composerImpl.q(true);
      WeakHashMap viewTags = q2_2.v;
      e0.c_2.g(e0.c_2.K(e0.b_2.e(composerImpl).e), composerImpl);
      composerImpl.q(true);
      return Unit.INSTANCE;
   }
}
