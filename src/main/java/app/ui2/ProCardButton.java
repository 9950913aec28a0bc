/*
 * Draws one switch row for reading settings, and kind decides which boolean drives the switch and
 * which index the change handler gets. d casts its arguments and builds a node through the
 * composer calls. It then sets five properties on that node in a fixed order and hands the current
 * flag, a cached ReaderStateUpdater and two colors to a1.o7_2.a. It ends with q(true). Both
 * branches run the same steps; only the field read and the number given to ReaderStateUpdater
 * differ.
 */
package app.ui2;

import app.inject.ReaderViewModel;
import app.reader2.ReadingSettings;

// Renders a row with a switch; kind 0 binds the primary switch setting, any other kind the secondary one.
public final class ProCardButton implements ij.g_2 {
   /**
    * Selects the branch in d: 0 reads primarySwitchOn and builds ReaderStateUpdater(0, ...), while
    * every other value reads secondarySwitchOn and builds ReaderStateUpdater(1, ...), so a kind of
    * 5 behaves like 1.
    */
   public final int kind;
   public final ReadingSettings settings;
   public final ReaderViewModel viewModel;


   public ProCardButton(int kind, ReadingSettings settings, ReaderViewModel viewModel) {
      this.kind = kind;
      this.settings = settings;
      this.viewModel = viewModel;
   }

   @Override
   public final Object d(Object scope, Object modifierArg, Object composerArg, Object changed) {
      ((Number)changed).intValue();
      a2.p_2 modifier = (a2.p_2)modifierArg;
      k1.k composer = (k1.k)composerArg;
      switch(this.kind) {
         case 0: {
            jj.l_2.e(modifier, "modifier");
            e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.b, a2.b_2.k, composer, 54);
            k1.h0_2 composerImpl = (k1.h0_2)composer;
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(modifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            // Either l(nodeFactory) or r0() runs depending on composerImpl.S, and in both cases
            // the same five k1.q calls follow.
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }

            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            k1.q.I(a3.h_2.g, compositeKeyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composer);
            // The flag is read from the settings object given to the constructor, so showing a
            // changed setting needs a new ProCardButton holding the new ReadingSettings.
            boolean checked = this.settings.primarySwitchOn;
            ReaderViewModel viewModel = this.viewModel;
            boolean inputsChanged = composerImpl.i(viewModel);
            ReadingSettings settings = this.settings;
            // The non-short-circuit | makes both i(viewModel) and g(settings) run on every call.
            // The handler is rebuilt when either returns true or when R() gives k1.j.a; otherwise
            // the object from R() is reused.
            inputsChanged = inputsChanged | composerImpl.g(settings);
            Object remembered = composerImpl.R();
            if (inputsChanged || remembered == k1.j.a) {
               // Index 0 pairs the handler with the primarySwitchOn flag read above.
               remembered = new ReaderStateUpdater(0, settings, viewModel);
               composerImpl.o0(remembered);
            }

            ij.c_2 onCheckedChange = (ij.c_2)remembered;
            k1.p2_2 colorSchemeLocal = a1.a1_2.a;
            // The two colors come from h() and g() of the value k(colorSchemeLocal) returns,
            // combined by a1.d1.u with 1020.
            a1.o7_2.a(checked, onCheckedChange, null, false, a1.d1.u(((a1.z0_2)composerImpl.k(colorSchemeLocal)).h(), ((a1.z0_2)composerImpl.k(colorSchemeLocal)).g(), composer, 1020), composer, 0, 28);
            composerImpl.q(true);
            break;
         }
         default: {
            jj.l_2.e(modifier, "modifier");
            e0.d2_2 measurePolicy = e0.b2_2.a(e0.i_2.b, a2.b_2.k, composer, 54);
            k1.h0_2 composerImpl = (k1.h0_2)composer;
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(modifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
               composerImpl.l(nodeFactory);
            } else {
               composerImpl.r0();
            }

            k1.q.I(a3.h_2.f, measurePolicy, composer);
            k1.q.I(a3.h_2.e, localMap, composer);
            k1.q.I(a3.h_2.g, compositeKeyHash, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composer);
            boolean checked = this.settings.secondarySwitchOn;
            ReaderViewModel viewModel = this.viewModel;
            boolean inputsChanged = composerImpl.i(viewModel);
            ReadingSettings settings = this.settings;
            inputsChanged = inputsChanged | composerImpl.g(settings);
            Object remembered = composerImpl.R();
            if (inputsChanged || remembered == k1.j.a) {
               // Index 1 pairs with secondarySwitchOn; any kind other than 0 ends up here.
               remembered = new ReaderStateUpdater(1, settings, viewModel);
               composerImpl.o0(remembered);
            }

            ij.c_2 onCheckedChange = (ij.c_2)remembered;
            k1.p2_2 colorSchemeLocal = a1.a1_2.a;
            a1.o7_2.a(checked, onCheckedChange, null, false, a1.d1.u(((a1.z0_2)composerImpl.k(colorSchemeLocal)).h(), ((a1.z0_2)composerImpl.k(colorSchemeLocal)).g(), composer, 1020), composer, 0, 28);
            composerImpl.q(true);
         }
      }

      // d returns ui.q.a whichever branch ran.
      return ui.q.a;
   }
}
