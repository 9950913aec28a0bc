/*
 * Packs a ReadingSettings and a ReaderViewModel with a kind so one class can serve as several
 * two-argument callbacks. Kinds 0 to 6 treat the arguments as a composer and a change value and
 * call a settings composable with k1.q.K(1); kinds 0 and 1 both call SettingsPanel. Any other kind
 * treats them as a pin list and a SettingItem. It copies the settings with those two values and
 * sends the copy to updateSettings.
 */
package app.ui2;

import app.inject.ReaderViewModel;
import app.reader2.ReadingSettings;
import app.reader2.SettingItem;
import app.reader3.ReaderSettingsKt;

import java.util.List;

// Several lambdas share this class: kinds 0-6 recompose a settings composable, kind 7 stores a new pinned item.
public final class StateUpdateFunction implements ij.e_2 {
   public final int kind;
   public final ReadingSettings settings;
   public final ReaderViewModel viewModel;


   /**
    * This constructor and the last one differ only in parameter order; the two-argument
    * constructor fixes kind 7, which reaches the pin branch.
    */
   public StateUpdateFunction(ReadingSettings settings, ReaderViewModel viewModel, int mask, int kind) {
      this.kind = kind;
      this.settings = settings;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.kind) {
         case 0: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            SettingsPanelKt.SettingsPanel(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 1: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            SettingsPanelKt.SettingsPanel(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 2: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            ReaderSettingsKt.SettingsCard(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 3: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            ReaderSettingsKt.SettingsList(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 4: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            ReaderSettingsKt.SettingsGroup(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 5: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            ReaderSettingsKt.SettingsBlock(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         case 6: {
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            ReaderSettingsKt.SettingsRow(k1.q.K(1), composer, this.settings, this.viewModel);
            break;
         }
         default:
            // p1 must be a List and p2 a SettingItem, or these casts throw ClassCastException
            // before any update.
            List pins = (List)p1;
            SettingItem value = (SettingItem)p2;
            jj.l_2.e(pins, "pins");
            jj.l_2.e(value, "v");
            // Only value and pins are supplied; every other slot is null or false, and 2096383 is
            // passed as the last argument.
            ReadingSettings updated = ReadingSettings.copyWith(this.settings, null, null, null, null, null, null, null, null, value, pins, null, null, null, null, false, false, false, false, null, null, false, 2096383);
            // The view model gets a new object while this.settings stays as it was, so a later
            // call on this instance copies from the same starting settings again.
            this.viewModel.updateSettings(updated);
      }

      return ui.q.a;
   }

   public StateUpdateFunction(ReaderViewModel viewModel, ReadingSettings settings) {
      this.kind = 7;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   public StateUpdateFunction(ReaderViewModel viewModel, ReadingSettings settings, int mask, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.settings = settings;
   }
}
