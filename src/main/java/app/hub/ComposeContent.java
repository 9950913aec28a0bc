/*
 * Supplies the composable bodies used by the hub's login, onboarding, order history, catalog
 * supplement, settings and filter screens: button labels, lazy-list items, a top-bar help icon, a
 * row of filter chips and a dropdown menu item. Each instance pairs one state holder with a kind,
 * and invoke switches on that kind. Kinds 0 to 11 have their own case, and any other value runs
 * the dropdown body. Every case first tests the change bitmask and calls X when U rejects it.
 * Several bodies swap their label for a progress indicator while a flag in the state is set. Click
 * and change handlers are created when the slot read back holds the k1.j.a sentinel, and are then
 * stored through o0.
 */
package app.hub;

import app.tasks.m3_2;

import app.ui.c5_2;
import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import catalog.SupplementKt;

import common.ComposeHelpers;
import common.ToggleLambdas;

import app.insets.e2_2;
import app.insets.h2_2;

import filter.AppColors;
import filter.FilterComponents;
import filter.FilterLambdas;
import filter.FilterOption;
import filter.FilterOptions;

import form.FormState;
import form.FormViewKt;

import help.HelpLambdas;

import java.util.List;
import java.util.Set;

import k1.o2_2;
import k1.p2_2;

import net.fenriria.app.R;

import orders.OrderHistoryState;
import orders.OrderSummary;
import orders.OrderSummaryKt;

/** Composable content bodies that read one state holder; {@code kind} selects which body runs. */
public final class ComposeContent implements ij.f_2 {
  /**
   * Chooses the case in invoke; values outside 0 to 11 fall to the default dropdown case.
   */
  public final int kind;
  /**
   * The type of the holder's value depends on kind: LoginCodeState for 0, OnboardingState for 1,
   * PasswordLoginState for 2, FormState for 3, OrderHistoryState for 4 to 6, Boolean for 8 and 10,
   * and a Set of option keys for 11; kinds 7, 9 and the default pass the holder on without reading
   * it here.
   */
  public final k1.y0_2 state;

  /**
   * Parameters come in the order state then kind, the reverse of the field order, so a call site
   * mixing them up will not compile, because the types differ.
   */
  public ComposeContent(k1.y0_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.kind) {
      case 0:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          // active is false only when bit 4 is set and bit 0 is clear: changed 16 gives 16 & 17 =
          // 16, so false; changed 17 gives 17, and changed 0 gives 0, both true.
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          // The body runs only when U accepts the low bit and the active flag; otherwise X is
          // called and nothing is drawn.
          if (composerImpl.U(force, active)) {
            // While loading, a full-width box with a size-22 indicator replaces the label; each
            // branch opens with its own d0 key so the two branches are kept apart.
            if (((LoginCodeState) this.state.getValue()).loading) {
              composerImpl.d0(-1095368497);
              a2.m_2 modifier = a2.m_2.a;
              a2.p_2 fillModifier = h2_2.d(modifier, 1.0f);
              // Box node centering the progress indicator
              y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
              // The composer's T value is folded to an int and later written into the box node
              // along with the measure policy, locals and modifier.
              int compositeKeyHash = Long.hashCode(composerImpl.T);
              k1.m1_2 localMap = composerImpl.m();
              a2.p_2 materialized = a2.a_2.c(fillModifier, composer);
              a3.g_2 nodeFactory = a3.h_2.b;
              composerImpl.h0();
              // S selects whether the node is made from the factory through l or handled by r0;
              // the k1.q calls after it run in both cases.
              if (composerImpl.S) {
                composerImpl.l(nodeFactory);
              } else {
                composerImpl.r0();
              }
              k1.q.I(a3.h_2.f, measurePolicy, composer);
              k1.q.I(a3.h_2.e, localMap, composer);
              Integer keyHash = compositeKeyHash;
              k1.q.I(a3.h_2.g, keyHash, composer);
              // The key hash is written before the materialized modifier, and the same order is
              // repeated in every box in this class.
              k1.q.E(composer, a3.h_2.h);
              k1.q.I(a3.h_2.d, materialized, composer);
              a2.p_2 indicatorModifier = h2_2.l(modifier, 22);
              p2_2 colorSchemeLocal = a1.a1_2.a;
              h1.t0_2.a(indicatorModifier, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).d(), 2, 0L, 0, 0.0f, composer, 390);
              // The spinner branch ends with q(true) and then q(false), while the label branch,
              // which builds no node, ends with q(false) alone.
              composerImpl.q(true);
              composerImpl.q(false);
            } else {
              composerImpl.d0(-1094840412);
              // The label is drawn at size 16 with weight p3.k.f; the same text call is reused,
              // with a different string, in kinds 1 and 2.
              String label = a.a_2.I(composer, R.string.hub_login_primary_continue_code);
              p3.k fontWeight = p3.k.f;
              h1.s1_2.a(label, null, 0L, vh.c_2.t(16), fontWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
              composerImpl.q(false);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 1:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // Same layout as kind 0, but the flag is OnboardingState.saving and the idle label is
            // the onboarding save string.
            if (((OnboardingState) this.state.getValue()).saving) {
              composerImpl.d0(450309668);
              a2.m_2 modifier = a2.m_2.a;
              a2.p_2 fillModifier = h2_2.d(modifier, 1.0f);
              // Box node centering the progress indicator
              y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
              int compositeKeyHash = Long.hashCode(composerImpl.T);
              k1.m1_2 localMap = composerImpl.m();
              a2.p_2 materialized = a2.a_2.c(fillModifier, composer);
              a3.g_2 nodeFactory = a3.h_2.b;
              composerImpl.h0();
              if (composerImpl.S) {
                composerImpl.l(nodeFactory);
              } else {
                composerImpl.r0();
              }
              k1.q.I(a3.h_2.f, measurePolicy, composer);
              k1.q.I(a3.h_2.e, localMap, composer);
              Integer keyHash = compositeKeyHash;
              k1.q.I(a3.h_2.g, keyHash, composer);
              k1.q.E(composer, a3.h_2.h);
              k1.q.I(a3.h_2.d, materialized, composer);
              a2.p_2 indicatorModifier = h2_2.l(modifier, 22);
              p2_2 colorSchemeLocal = a1.a1_2.a;
              h1.t0_2.a(indicatorModifier, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).d(), 2, 0L, 0, 0.0f, composer, 390);
              composerImpl.q(true);
              composerImpl.q(false);
            } else {
              // The d0 keys in this case differ from those in kinds 0 and 2, so each button's
              // groups stay distinct.
              composerImpl.d0(450837567);
              String label = a.a_2.I(composer, R.string.hub_login_onboarding_save);
              p3.k fontWeight = p3.k.f;
              h1.s1_2.a(label, null, 0L, vh.c_2.t(16), fontWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
              composerImpl.q(false);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 2:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // Same layout as kind 0, switched on PasswordLoginState.loading, with the sign-in
            // string as the idle label.
            if (((PasswordLoginState) this.state.getValue()).loading) {
              composerImpl.d0(1559099499);
              a2.m_2 modifier = a2.m_2.a;
              a2.p_2 fillModifier = h2_2.d(modifier, 1.0f);
              // Box node centering the progress indicator
              y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
              int compositeKeyHash = Long.hashCode(composerImpl.T);
              k1.m1_2 localMap = composerImpl.m();
              a2.p_2 materialized = a2.a_2.c(fillModifier, composer);
              a3.g_2 nodeFactory = a3.h_2.b;
              composerImpl.h0();
              if (composerImpl.S) {
                composerImpl.l(nodeFactory);
              } else {
                composerImpl.r0();
              }
              k1.q.I(a3.h_2.f, measurePolicy, composer);
              k1.q.I(a3.h_2.e, localMap, composer);
              Integer keyHash = compositeKeyHash;
              k1.q.I(a3.h_2.g, keyHash, composer);
              k1.q.E(composer, a3.h_2.h);
              k1.q.I(a3.h_2.d, materialized, composer);
              a2.p_2 indicatorModifier = h2_2.l(modifier, 22);
              p2_2 colorSchemeLocal = a1.a1_2.a;
              h1.t0_2.a(indicatorModifier, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).d(), 2, 0L, 0, 0.0f, composer, 390);
              composerImpl.q(true);
              composerImpl.q(false);
            } else {
              composerImpl.d0(1559674177);
              String label = a.a_2.I(composer, R.string.hub_password_login_sign_in);
              p3.k fontWeight = p3.k.f;
              h1.s1_2.a(label, null, 0L, vh.c_2.t(16), fontWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
              composerImpl.q(false);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 3:
        {
          g0.c_2 itemScope = (g0.c_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(itemScope, "$this$item");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // The form item hands FormContent the current FormState and an update callback that
            // holds the same holder.
            k1.y0_2 formState = this.state;
            FormState value = (FormState) formState.getValue();
            // Remembered update callback
            Object onChange = net.fenriria.app.R();
            // m3_2 is built with tag 11 only when the slot holds the sentinel; on later passes the
            // stored callback is passed on unchanged.
            if (onChange == k1.j.a) {
              onChange = new m3_2(formState, 11);
              composerImpl.o0(onChange);
            }
            FormViewKt.FormContent(value, (ij.c_2) onChange, composer, 48);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 4:
        {
          g0.c_2 itemScope = (g0.c_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(itemScope, "$this$item");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            a2.m_2 modifier = a2.m_2.a;
            // An 8-unit spacer is always emitted first, even when there is no summary.
            e0.c_2.g(h2_2.f(modifier, 8.0f), composer);
            OrderSummary summary = ((OrderHistoryState) this.state.getValue()).summary;
            // With a null summary only an empty group is opened and closed; otherwise the card is
            // drawn, followed by a 12-unit spacer.
            if (summary == null) {
              composerImpl.d0(-554521430);
              composerImpl.q(false);
            } else {
              composerImpl.d0(-554521429);
              OrderSummaryKt.OrderSummaryCard(summary, composer, 0);
              e0.c_2.g(h2_2.f(modifier, 12.0f), composer);
              composerImpl.q(false);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 5:
        {
          g0.c_2 itemScope = (g0.c_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(itemScope, "$this$item");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            String header = ((OrderHistoryState) this.state.getValue()).header;
            // A null header becomes an empty string, so the text call always receives a non-null
            // value.
            String str = header == null ? "" : header;
            // The color is read from the color-scheme local through b(), and the text gets
            // horizontal padding 16.
            long color = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).b();
            i9_2.b(str, e0.c_2.C(a2.m_2.a, 16, 0.0f, 2), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131064);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 6:
        {
          g0.c_2 itemScope = (g0.c_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(itemScope, "$this$item");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            a2.m_2 modifier = a2.m_2.a;
            // A 12-unit spacer precedes whichever footer branch follows, including the branch that
            // draws nothing.
            e0.c_2.g(h2_2.f(modifier, 12.0f), composer);
            o2_2 historyState = this.state;
            // The footer is picked in order: loading shows a size-28 spinner in a box padded 16;
            // otherwise the end text appears only when hasMore is false and orders is non-empty.
            if (((OrderHistoryState) historyState.getValue()).loading) {
              composerImpl.d0(1579654629);
              a2.p_2 paddedModifier = e0.c_2.A(h2_2.d(modifier, 1.0f), 16);
              // Box node centering the progress indicator
              y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
              int compositeKeyHash = Long.hashCode(composerImpl.T);
              k1.m1_2 localMap = composerImpl.m();
              a2.p_2 materialized = a2.a_2.c(paddedModifier, composer);
              a3.g_2 nodeFactory = a3.h_2.b;
              composerImpl.h0();
              if (composerImpl.S) {
                composerImpl.l(nodeFactory);
              } else {
                composerImpl.r0();
              }
              k1.q.I(a3.h_2.f, measurePolicy, composer);
              k1.q.I(a3.h_2.e, localMap, composer);
              Integer keyHash = compositeKeyHash;
              k1.q.I(a3.h_2.g, keyHash, composer);
              k1.q.E(composer, a3.h_2.h);
              k1.q.I(a3.h_2.d, materialized, composer);
              c5_2.a(h2_2.l(modifier, 28), 0L, 0.0f, 0L, 0, composer, 6, 30);
              composerImpl.q(true);
              composerImpl.q(false);
            } else if (((OrderHistoryState) historyState.getValue()).hasMore || ((OrderHistoryState) historyState.getValue()).orders.isEmpty()) {
              // The empty message needs loaded as well, so an empty list that has not finished
              // loading shows nothing instead of "empty".
              if (((OrderHistoryState) historyState.getValue()).loaded && ((OrderHistoryState) historyState.getValue()).orders.isEmpty()) {
                composerImpl.d0(1580961248);
                String emptyText = a.a_2.I(composer, R.string.order_history_empty);
                p2_2 colorSchemeLocal = a1.a1_2.a;
                // Both footer texts use scheme color c() with the same 0.45 factor and w3.k(3)
                // alignment; the empty text is size 14 with padding 24, the end text size 13.
                long textColor = h2.v_2.b(((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).c(), 0.45f);
                long fontSize = vh.c_2.t(14);
                i9_2.b(emptyText, e0.c_2.A(h2_2.d(modifier, 1.0f), 24), textColor, fontSize, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
                composerImpl.q(false);
              } else {
                // This branch covers more pages pending, or an empty list that is not yet loaded;
                // it opens and closes an empty group.
                composerImpl.d0(1581551364);
                composerImpl.q(false);
              }
            } else {
              composerImpl.d0(1580285913);
              String endText = a.a_2.I(composer, R.string.order_history_end);
              p2_2 colorSchemeLocal = a1.a1_2.a;
              long textColor = h2.v_2.b(((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).c(), 0.45f);
              long fontSize = vh.c_2.t(13);
              i9_2.b(endText, e0.c_2.E(h2_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7), textColor, fontSize, null, null, 0L, null, new w3.k(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
              composerImpl.q(false);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 7:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$TopAppBar");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // The 8-unit spacing is applied twice: in endPadding, before the click modifier, and
            // again through A after it, around the icon.
            float spacing = 8;
            a2.p_2 endPadding = e0.c_2.E(a2.m_2.a, 0.0f, 0.0f, spacing, 0.0f, 11);
            // Remembered click handler
            Object onClick = net.fenriria.app.R();
            if (onClick == k1.j.a) {
              // HelpLambdas gets the holder and tag 4; like the other cached handlers, it is
              // rebuilt only when the slot holds the sentinel.
              onClick = new HelpLambdas(this.state, 4);
              composerImpl.o0(onClick);
            }
            a2.p_2 clickableModifier = e0.c_2.A(y.n_2.l(endPadding, false, null, (ij.a_2) onClick, 15), spacing);
            // Box node wrapping the icon
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(clickableModifier, composer);
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
              composerImpl.l(nodeFactory);
            } else {
              composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composer);
            m2.c_2 painter = yh.a_2.K(R.drawable.question, composer, 0);
            p2_2 colorSchemeLocal = a1.a1_2.a;
            // The question icon is tinted with scheme color c() and has no content description.
            g3_2.a(painter, null, null, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).c(), composer, 56, 4);
            // A single q(true) closes this case, because no d0 group was opened around the box.
            composerImpl.q(true);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 8:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            int groupKey;
            int labelRes;
            // true selects the testing label under key 997766181, and false selects the
            // test-connection label under key 997767693; ComposeHelpers.stringInGroup receives the
            // key with the resource.
            if ((Boolean) this.state.getValue()) {
              groupKey = 997766181;
              labelRes = R.string.smb_testing;
            } else {
              groupKey = 997767693;
              labelRes = R.string.smb_test_connection;
            }
            // Text color comes from scheme d(), and the style is built by l3.m0_2.a from
            // typography k_2 with weight p3.k.g.
            i9_2.b(ComposeHelpers.stringInGroup(composerImpl, groupKey, labelRes, composer, false), null, ((a1.z0_2) composerImpl.k(a1.a1_2.a)).d(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).k_2, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211), composerImpl, 0, 0, 65530);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 9:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // While submitting, a size-18 indicator and an 8-unit spacer come before the label;
            // the submit label is drawn in both states, so the button text stays visible.
            if (SupplementKt.isSubmitting(this.state)) {
              composerImpl.d0(918171812);
              a2.m_2 modifier = a2.m_2.a;
              c5_2.a(h2_2.l(modifier, 18), 0L, 2, 0L, 0, composer, 390, 26);
              e0.c_2.g(h2_2.o(modifier, 8), composer);
              composerImpl.q(false);
            } else {
              composerImpl.d0(918457229);
              composerImpl.q(false);
            }
            i9_2.b(a.a_2.I(composer, R.string.work_catalog_supplement_submit), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 10:
        {
          e2_2 rowScope = (e2_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(rowScope, "$this$Button");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // Same layout as kind 9, but the flag is the Boolean holder's value and the label is
            // the parse-URL string.
            if ((Boolean) this.state.getValue()) {
              composerImpl.d0(-1364035313);
              a2.m_2 modifier = a2.m_2.a;
              c5_2.a(h2_2.l(modifier, 18), 0L, 2, 0L, 0, composer, 390, 26);
              e0.c_2.g(h2_2.o(modifier, 8), composer);
              composerImpl.q(false);
            } else {
              composerImpl.d0(-1363772960);
              composerImpl.q(false);
            }
            i9_2.b(a.a_2.I(composer, R.string.work_catalog_supplement_parse_url), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      case 11:
        {
          e0.v0_2 flowRowScope = (e0.v0_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(flowRowScope, "$this$FlowRow");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // One selectable chip per option
            for (FilterOption option : (List<FilterOption>) FilterOptions.options) {
              k1.y0_2 selectedState = this.state;
              boolean contains = ((Set) selectedState.getValue()).contains(option.key);
              n0.e_2 shape = n0.f_2.a(999);
              AppColors colors = FilterComponents.appColors(composer);
              long chipColor = colors.accent;
              String label = a.a_2.I(composer, option.labelRes);
              a2.p_2 clipped = e2.h_2.b(a2.m_2.a, shape);
              long background;
              // A selected chip's background is the accent at factor 0.15; an unselected chip
              // reads h() from the color scheme.
              if (contains) {
                composerImpl.d0(1243846672);
                composerImpl.q(false);
                background = h2.v_2.b(chipColor, 0.15f);
              } else {
                composerImpl.d0(1243849284);
                p2_2 colorSchemeLocal = a1.a1_2.a;
                background = ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeLocal)).h();
                composerImpl.q(false);
              }
              a2.p_2 withBackground = y.n_2.f(clipped, background, h2.f0_2.b);
              float borderWidth = 1;
              long borderColor;
              // The border is 1 unit wide, accent when selected and the outline color otherwise,
              // and uses the same 999-radius shape as the clip.
              if (contains) {
                borderColor = chipColor;
              } else {
                borderColor = colors.outline;
              }
              a2.p_2 withBorder = y.n_2.h(withBackground, borderWidth, borderColor, shape);
              // The non-short-circuit | makes all three checks run on every pass; the
              // ToggleLambdas is rebuilt when the holder, the selected flag or the option changes,
              // since it captures all three.
              boolean inputsChanged = composerImpl.g(selectedState) | composerImpl.h(contains) | composerImpl.g(option);
              Object onClick = net.fenriria.app.R();
              if (inputsChanged || onClick == k1.j.a) {
                onClick = new ToggleLambdas(contains, option, selectedState, 2);
                composerImpl.o0(onClick);
              }
              // Padding 12 and 6 is added after the click modifier, so the padded area also reacts
              // to clicks.
              a2.p_2 chipModifier = e0.c_2.B(y.n_2.l(withBorder, false, null, (ij.a_2) onClick, 15), 12, 6);
              p2_2 typographyLocal = k9_2.b;
              k1.h0_2 localsComposer = (k1.h0_2) composer;
              l3.m0_2 textStyle = ((j9_2) localsComposer.k(typographyLocal)).l;
              // chipColor now becomes the text color: the accent stays for selected chips, and
              // unselected chips switch to scheme f().
              if (contains) {
                composerImpl.d0(1243878152);
              } else {
                composerImpl.d0(1243879366);
                chipColor = ((a1.z0_2) localsComposer.k(a1.a1_2.a)).f();
              }
              // One q(false) closes whichever of the two d0 groups was opened above.
              composerImpl.q(false);
              i9_2.b(label, chipModifier, chipColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
            }
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
      default:
        {
          e0.y_2 columnScope = (e0.y_2) obj;
          k1.k composer = (k1.k) obj2;
          int changed = (Integer) obj3;
          jj.l_2.e(columnScope, "$this$DropdownMenu");
          boolean active = (changed & 17) != 16;
          int force = changed & 1;
          k1.h0_2 composerImpl = (k1.h0_2) composer;
          if (composerImpl.U(force, active)) {
            // Remembered click handler
            Object onClick = net.fenriria.app.R();
            if (onClick == k1.j.a) {
              // FilterLambdas is built with the holder and tag 9 only when the slot holds the
              // sentinel.
              onClick = new FilterLambdas(this.state, 9);
              composerImpl.o0(onClick);
            }
            // The menu item takes the cached handler, FilterComponents.dropdownText as its text,
            // and the flag value 196614.
            a1.h0_2.b((ij.a_2) onClick, null, false, null, null, FilterComponents.dropdownText, composer, 196614, 30);
          } else {
            composerImpl.X();
          }
          return ui.q.a;
        }
    }
  }
}
