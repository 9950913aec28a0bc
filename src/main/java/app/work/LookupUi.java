/*
 * Composable pieces for work lookup hits. ResultsPager and LoadingPlaceholder share one column
 * outline: a box, an 8-unit gap element, a row and another gap, filled either with list content
 * and a PageIndicator or with placeholder blocks. HitCard, InfoLine, RatingStars and SectionLabel
 * render smaller parts. Each function opens a restart group under its own key, folds per-argument
 * change bits into a dirty mask, then either runs its body or calls skipToGroupEnd, depending on
 * U. Finally it gives the restart scope a lambda holding its original arguments. Layout nodes are
 * built by starting a reusable node, creating or reusing it, then applying measure policy, local
 * map, key hash and modifier.
 */
package app.work;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.filebrowser.ComposeLambda;
import app.filebrowser.IntArgsLambda;
import app.filebrowser.ModifierContentLambda;
import app.home3.ArgsLambda;
import app.placeholder.ListItemViewKt;
import app.placeholder.PlaceholderModifierKt;
import app.reading.ScreenContentLambda;
import app.ui2.ComposeContentLambda;
import app.ui2.PagerContentLambda;

import app.insets.d2_2;
import app.insets.h2_2;

import java.util.List;

import k1.p2_2;

public abstract class LookupUi {
   public static final float cardHeight = 320;
   public static final float cardWidth = 260;
   public static final float gap = 56;

   /**
    * Passes modifier, a fixed n0.f_2.a(16), the h() value of the consumed a1_2.a object and
    * elevation 8 to a1.d1.d. The content is built from the hit, modifier3, label, a match score
    * for keyword and a flag. keyword is used only for that score and for the restart lambda.
    */
   public static final void HitCard(WorkLookupHitDto hit, String keyword, String label, a2.Modifier modifier, y3.f_2 modifier3, k1.Composer composer, int changedFlags) {

      jj.Intrinsics.checkNotNullParameter(hit, "hit");
      jj.Intrinsics.checkNotNullParameter(keyword, "keyword");

      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(-1969579945);
      // Each argument has a three-bit slot, starting at bit 0, which stays with changedFlags. An
      // argument adds 4, shifted into its slot, when the composer reports it changed, and 2 when
      // not. So hit gives 4/2, keyword 32/16, label 256/128, modifier 2048/1024 and modifier3
      // 16384/8192.
      int dirty = changedFlags | (composerImpl.changedInstance(hit) ? 4 : 2) | (composerImpl.changed(keyword) ? 32 : 16)
            | (composerImpl.changed(label) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024)
            | (composerImpl.changed(modifier3) ? 16384 : 8192);
      boolean changed = false;

      // 0x2493 (9363) keeps bit 0 and each slot's unchanged bit. With all five arguments unchanged
      // and bit 0 clear, the masked value is 9362 (2+16+128+1024+8192) and U gets false. If hit
      // changed instead, with no such bits from changedFlags, the value is 9360 and U gets true.
      // When U returns false, the body is skipped.
      if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
         int match = TextMatcher.bestMatchPercent(keyword, hit);
         // Despite its name, changed only records whether modifier3 was supplied; no composer
         // check sets it.
         if (modifier3 != null) {
            changed = true;
         }

         float elevation = 8;
         // dirty >> 9 moves modifier's slot (bits 9 to 11) down to bits 0 to 2, and & 0xe keeps
         // only its change bits. These are combined with the fixed 0x1b0000 for the callee.
         a1.d1.d(modifier, n0.f_2.a(16), ((a1.z0_2) composerImpl.consume(a1.a1_2.a)).h(), elevation,
               u1.e_2.e(1329857594, new a1.t0_2(changed, hit, modifier3, label, match, null), composerImpl), composerImpl,
               dirty >> 9 & 0xe | 0x1b0000, 24);
      } else {
         composerImpl.skipToGroupEnd();
      }

      // The lambda captures changedFlags rather than dirty, so a rerun recomputes the change bits
      // from scratch. With no restart scope, nothing is stored.
      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ComposeContentLambda(hit, keyword, label, modifier, modifier3, changedFlags, 7);
      }
   }

   public static final void ResultsPager(List list, String keyword, String label, k0.c0_2 pagerState, a2.Modifier modifier, k1.Composer composer, int changedFlags) {
      jj.Intrinsics.checkNotNullParameter(keyword, "keyword");
      jj.Intrinsics.checkNotNullParameter(pagerState, "pagerState");
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(-1953920082);
      // Same slot layout as HitCard, with list, keyword, label, pagerState and modifier in that
      // order. The skip test below therefore uses the same 0x2493 and 9362.
      int dirty = changedFlags | (composerImpl.changedInstance(list) ? 4 : 2) | (composerImpl.changed(keyword) ? 32 : 16)
            | (composerImpl.changed(label) ? 256 : 128) | (composerImpl.changed(pagerState) ? 2048 : 1024)
            | (composerImpl.changed(modifier) ? 16384 : 8192);
      k1.s1_2 endRestartGroup;
      BatchLoadAction action;
      if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
         // An empty list ends the restart group at once and returns. No column, box or indicator
         // is emitted, and the shared tail is never reached. This path's restart lambda is built
         // with a final 0 instead of the 1 used below.
         if (list.isEmpty()) {
            endRestartGroup = composerImpl.endRestartGroup();
            if (endRestartGroup != null) {
               action = new BatchLoadAction(list, keyword, label, pagerState, modifier, changedFlags, 0);
               endRestartGroup.d = action;
               return;
            }
            return;
         }

         a2.Modifier fillModifier = modifier.then(h2_2.c);
         a2.e_2 horizontal = a2.b_2.n;
         e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontal, composerImpl, 48);
         // Long.hashCode folds the 64-bit compositeKeyHash into an int by XOR-ing its high and low
         // halves, before it is boxed and stored on the node.
         int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 localMap = composerImpl.m();
         a2.Modifier materialized = a2.a_2.c(fillModifier, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 constructor = a3.h_2.b;
         // constructor creates a node only while the composer is inserting. Otherwise the existing
         // node is reused, and the k1.q.I calls below apply the new values to it.
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         // The order is measure policy, local map, key hash, the k1.q.E step with a3.h_2.h, then
         // the materialized modifier. LoadingPlaceholder repeats this order and names each setter.
         k1.q.I(a3.h_2.f, columnPolicy, composerImpl);
         k1.q.I(a3.h_2.e, localMap, composerImpl);
         Integer keyHashBoxed = keyHash;
         k1.q.I(a3.h_2.g, keyHashBoxed, composerImpl);
         k1.q.E(composerImpl, a3.h_2.h);
         k1.q.I(a3.h_2.d, materialized, composerImpl);
         a2.m_2 companion = a2.m_2.a;
         a2.Modifier fullWidth = h2_2.d(companion, 1.0F);
         if (!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
         }

         e0.c_2.a(fullWidth.then(new e0.m1_2(1.0F, true)), null, false,
               u1.e_2.e(1998127994, new PagerContentLambda(pagerState, list, keyword, label, 7), composerImpl),
               composerImpl, 3072, 6);
         float spacing = 8;
         e0.c_2.g(h2_2.f(companion, spacing), composerImpl);
         // list.size() becomes pageCount and the value read from pagerState becomes currentPage,
         // so the indicator shows one dot per list element.
         PageIndicator(list.size(), ((k1.f1_2) pagerState.d.c).g(), composerImpl, 0);
         e0.c_2.g(h2_2.f(companion, spacing), composerImpl);
         composerImpl.q(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup == null) {
         return;
      }
      // Both the emitted and the skipped path end here. The final 1 sets this lambda apart from
      // the empty-list one built with 0.
      action = new BatchLoadAction(list, keyword, label, pagerState, modifier, changedFlags, 1);
      endRestartGroup.d = action;
   }

   public static final void LoadingPlaceholder(a2.Modifier modifier, k1.Composer composer, int changedFlags) {
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(262047714);
      int dirty = changedFlags | (composerImpl.changed(modifier) ? 4 : 2);

      // With one argument the mask is 3. The comparison is false only when modifier reported
      // unchanged (2) and bit 0 is clear.
      if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
         // item and placeholderColor (the f() value of the consumed a1_2.a object at factor 0.08)
         // are computed once. Both are shared by the box content, passed through ComposeLambda,
         // and by every block in the row.
         qc.e_2 item = ListItemViewKt.rememberItem(composerImpl);
         long placeholderColor = h2.v_2.b(((a1.z0_2) composerImpl.consume(a1.a1_2.a)).f(), 0.08F);
         a2.Modifier fillModifier = modifier.then(h2_2.c);
         a2.e_2 horizontal = a2.b_2.n;
         e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontal, composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 localMap = composerImpl.m();
         a2.Modifier materialized = a2.a_2.c(fillModifier, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 constructor = a3.h_2.b;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         a3.f_2 setMeasurePolicy = a3.h_2.f;
         k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
         a3.f_2 setLocalMap = a3.h_2.e;
         k1.q.I(setLocalMap, localMap, composerImpl);
         Integer keyHashBoxed = keyHash;
         a3.f_2 setKeyHash = a3.h_2.g;
         k1.q.I(setKeyHash, keyHashBoxed, composerImpl);
         a3.e_2 applyKeyHash = a3.h_2.h;
         k1.q.E(composerImpl, applyKeyHash);
         a3.f_2 setModifier = a3.h_2.d;
         k1.q.I(setModifier, materialized, composerImpl);
         a2.m_2 companion = a2.m_2.a;
         a2.Modifier fullWidth = h2_2.d(companion, 1.0F);
         if (!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
         }

         e0.c_2.a(fullWidth.then(new e0.m1_2(1.0F, true)), null, false,
               u1.e_2.e(1972478894, new ComposeLambda(placeholderColor, item, 4), composerImpl), composerImpl, 3072, 6);
         float spacing = 8;
         e0.c_2.g(h2_2.f(companion, spacing), composerImpl);
         float smallSpacing = 6;
         // The inner row is a second node built like the column. It reuses constructor and the
         // setter references above, but has its own policy from e0.i_2.g(smallSpacing), its own
         // key hash and local map, and a modifier materialized from companion alone.
         d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(smallSpacing), a2.b_2.j, composerImpl, 6);
         int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 rowLocalMap = composerImpl.m();
         a2.Modifier rowMaterialized = a2.a_2.c(companion, composerImpl);
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         k1.q.I(setMeasurePolicy, rowPolicy, composerImpl);
         k1.q.I(setLocalMap, rowLocalMap, composerImpl);
         Integer rowKeyHashBoxed = rowKeyHash;
         k1.q.I(setKeyHash, rowKeyHashBoxed, composerImpl);
         k1.q.E(composerImpl, applyKeyHash);
         k1.q.I(setModifier, rowMaterialized, composerImpl);
         composerImpl.d0(1868710686);
         // Three placeholder blocks; the middle one is larger
         for (int index = 0; index < 3; index++) {
            // Indexes 0 and 2 pass smallSpacing (6) to h2_2.l, and index 1 passes spacing (8).
            // Each block then goes through e2.h_2.b and PlaceholderModifierKt.placeholder with the
            // shared color and item.
            e0.q.a(PlaceholderModifierKt.placeholder(
                  e2.h_2.b(h2_2.l(companion, index == 1 ? spacing : smallSpacing), n0.f_2.a), placeholderColor, item),
                  composerImpl, 0);
         }
         composerImpl.q(false);
         composerImpl.q(true);
         e0.c_2.g(h2_2.f(companion, spacing), composerImpl);
         composerImpl.q(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ModifierContentLambda(modifier, changedFlags, 3);
      }
   }

   public static final void InfoLine(int changedFlags, String title, String subtitle, k1.Composer composer) {
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(997073009);
      // changedFlags comes first in this parameter list, yet title still owns the first dirty slot
      // (4/2) and subtitle the second (32/16).
      int dirty = changedFlags | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16);

      // 0x13 keeps bit 0 and both unchanged bits, and 18 is 2 + 16. So U gets false only when both
      // strings reported unchanged and bit 0 is clear.
      if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
         a2.m_2 companion = a2.m_2.a;
         a2.Modifier fullWidth = h2_2.d(companion, 1.0F);
         d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, a2.b_2.j, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 localMap = composerImpl.m();
         a2.Modifier materialized = a2.a_2.c(fullWidth, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 constructor = a3.h_2.b;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
         k1.q.I(a3.h_2.e, localMap, composerImpl);
         Integer keyHashBoxed = keyHash;
         k1.q.I(a3.h_2.g, keyHashBoxed, composerImpl);
         k1.q.E(composerImpl, a3.h_2.h);
         k1.q.I(a3.h_2.d, materialized, composerImpl);
         p2_2 typographyKey = k9_2.b;
         l3.m0_2 titleStyle = ((j9_2) composerImpl.consume(typographyKey)).l;
         p2_2 colorSchemeKey = a1.a1_2.a;
         // title is drawn with the f() value at factor 0.55 and the l text style, and its change
         // bits are forwarded via dirty & 0xe.
         i9_2.b(title, null, h2.v_2.b(((a1.z0_2) composerImpl.consume(colorSchemeKey)).f(), 0.55F), 0L, null, null, 0L,
               null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, dirty & 0xe, 0, 65530);
         e0.c_2.g(h2_2.o(companion, 8), composerImpl);
         l3.m0_2 subtitleStyle = ((j9_2) composerImpl.consume(typographyKey)).l;
         long subtitleColor = h2.v_2.b(((a1.z0_2) composerImpl.consume(colorSchemeKey)).f(), 0.85F);
         if (!(1.0F > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero");
         }

         // subtitle uses the same style at factor 0.85 and also gets e0.m1_2(1.0F, true), w3.k(6)
         // and further fixed values. dirty >> 3 & 0xe moves its 16/32 bits down to 2/4, the
         // callee's first slot.
         i9_2.b(subtitle, new e0.m1_2(1.0F, true), subtitleColor, 0L, null, null, 0L, null, new w3.k(6), 0L, 2, false, 1,
               0, null, subtitleStyle, composerImpl, dirty >> 3 & 0xe, 3120, 54776);
         composerImpl.q(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ArgsLambda(changedFlags, 1, title, subtitle);
      }
   }

   /**
    * Draws one dot per page. The dot at currentPage gets sizes 18 and 6 and the g() value; every
    * other dot is 6 by 6 with the f() value at factor 0.18. A currentPage outside 0 to pageCount -
    * 1 selects no dot, and a pageCount of 0 or less leaves the row empty.
    */
   public static final void PageIndicator(int pageCount, int currentPage, k1.Composer composer, int changedFlags) {
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(224980467);
      int dirty = (composerImpl.changed(pageCount) ? 4 : 2) | changedFlags | (composerImpl.changed(currentPage) ? 32 : 16);

      if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
         float dotSize = 6;
         d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(dotSize), a2.b_2.k, composerImpl, 54);
         int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 localMap = composerImpl.m();
         a2.m_2 companion = a2.m_2.a;
         a2.Modifier materialized = a2.a_2.c(companion, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 constructor = a3.h_2.b;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
         k1.q.I(a3.h_2.e, localMap, composerImpl);
         Integer keyHashBoxed = keyHash;
         k1.q.I(a3.h_2.g, keyHashBoxed, composerImpl);
         k1.q.E(composerImpl, a3.h_2.h);
         k1.q.I(a3.h_2.d, materialized, composerImpl);
         composerImpl.d0(-1540037789);
         for (int index = 0; index < pageCount; index++) {
            boolean selected = index == currentPage;

            // The current page is drawn as a wider dot
            a2.Modifier dot = e2.h_2.b(h2_2.m(companion, selected ? 18 : dotSize, dotSize), n0.f_2.a);
            long color;
            if (selected) {
               composerImpl.d0(-777036666);
               color = ((a1.z0_2) composerImpl.consume(a1.a1_2.a)).g();
               composerImpl.q(false);
            } else {
               composerImpl.d0(-777034478);
               color = h2.v_2.b(((a1.z0_2) composerImpl.consume(a1.a1_2.a)).f(), 0.18F);
               composerImpl.q(false);
            }

            // y.n_2.f combines each dot modifier with its color and h2.f0_2.b, and e0.q.a emits
            // it, once per index.
            e0.q.a(y.n_2.f(dot, color, h2.f0_2.b), composerImpl, 0);
         }
         composerImpl.q(false);
         composerImpl.q(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new IntArgsLambda(pageCount, currentPage, changedFlags, 3);
      }
   }

   public static final void RatingStars(float rating, k1.Composer composer, int changedFlags) {
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(-1014055051);
      int dirty = (composerImpl.changed(rating) ? 4 : 2) | changedFlags;

      if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
         a2.f_2 vertical = a2.b_2.k;
         d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, vertical, composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
         k1.m1_2 localMap = composerImpl.m();
         a2.Modifier materialized = a2.a_2.c(a2.m_2.a, composerImpl);
         a3.i_2.a0.getClass();
         a3.g_2 constructor = a3.h_2.b;
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
         k1.q.I(a3.h_2.e, localMap, composerImpl);
         Integer keyHashBoxed = keyHash;
         k1.q.I(a3.h_2.g, keyHashBoxed, composerImpl);
         k1.q.E(composerImpl, a3.h_2.h);
         k1.q.I(a3.h_2.d, materialized, composerImpl);
         composerImpl.d0(-1447148908);
         int next;
         // Take rating 3.5. Stars 0 to 2 have next 1, 2 and 3, all at most 3.5, so they are full.
         // Star 3 has next 4, but 3.5 > 3, so it is partial. Star 4 is empty because 3.5 is not
         // above 4. A rating of 5 or more gives five full stars. A rating of 0 or less, or NaN
         // (where every comparison fails), gives five empty ones.
         for (int star = 0; star < 5; star = next) {
            next = star + 1;

            // A star is full when the rating reaches it and partial when the rating ends inside it
            boolean full = rating >= next;
            boolean partial = !full && rating > star;

            // A partial star keeps the first symbol and the second color, exactly like a full one,
            // so 3.5 shows four stars alike and one different. Only empty stars switch to the
            // other symbol and the first color.
            String symbol = "\u2605";
            if (!full && !partial) {
               symbol = "\u2606";
            }

            i9_2.b(symbol, null, h2.f0_2.d(!full && !partial ? 4290624957L : 4294940672L), 0L, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, ((j9_2) composerImpl.consume(k9_2.b)).j, composerImpl, 0, 0, 65530);
         }
         composerImpl.q(false);
         composerImpl.q(true);
      } else {
         composerImpl.skipToGroupEnd();
      }

      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new RatingStarsLambda(rating, changedFlags, 0);
      }
   }

   /**
    * Like HitCard, this builds no node of its own. The modifier chain runs e2.h_2.b with
    * n0.f_2.a(999), then y.n_2.f with the g() value at factor 0.08, then e0.c_2.B with 10 and 4.
    * It goes straight to i9_2.b, which draws label with the g() value at factor 0.85.
    */
   public static final void SectionLabel(String label, k1.Composer composer, int changedFlags) {
      k1.ComposerImpl composerImpl = (k1.ComposerImpl) composer;
      composerImpl.startRestartGroup(517626117);
      int dirty = changedFlags | (composerImpl.changed(label) ? 4 : 2);

      if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
         n0.e_2 pillShape = n0.f_2.a(999);
         a2.Modifier clipped = e2.h_2.b(a2.m_2.a, pillShape);
         p2_2 colorSchemeKey = a1.a1_2.a;
         a2.Modifier padded = e0.c_2.B(y.n_2.f(clipped,
               h2.v_2.b(((a1.z0_2) composerImpl.consume(colorSchemeKey)).g(), 0.08F), h2.f0_2.b), 10, 4);
         l3.m0_2 style = ((j9_2) composerImpl.consume(k9_2.b)).l;
         i9_2.b(label, padded, h2.v_2.b(((a1.z0_2) composerImpl.consume(colorSchemeKey)).g(), 0.85F), 0L, null, null,
               0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, dirty & 0xe, 0, 65528);
      } else {
         composerImpl.skipToGroupEnd();
      }

      k1.s1_2 endRestartGroup = composerImpl.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ScreenContentLambda(label, changedFlags, 11);
      }
   }
}
