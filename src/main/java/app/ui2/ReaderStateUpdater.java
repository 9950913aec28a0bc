/*
 * Turns one reader setting change into a new ReadingSettings and hands it to
 * ReaderViewModel.updateUiState. The index fixed at construction chooses which field the incoming
 * value replaces. Invoke casts the value to that field's type and calls ReadingSettings.copy with
 * the held uiState, the new value in one position and defaults elsewhere. The mask it passes has
 * one or two clear bits among its low 21, and their positions match the replaced arguments. Case 7
 * also calls setDownloadEnabled(true) after the update, and case 12 may reset a second field.
 */
package app.ui2;

import app.reader2.AiScaleOption;
import app.reader2.ContinuousTranslateOption;
import app.reader2.ImageScale;
import app.reader2.ReadDirection;
import app.reader2.ReaderOptionBase;
import app.reader2.ReadingMode;
import app.reader2.ReadingModeBase;
import app.reader2.ReadingSettings;
import app.reader2.SettingOptionBase;
import app.inject.ReaderViewModel;
import app.reader.zones.RegionLayout;
import app.garvetix.TranslateColor;
import app.garvetix.TranslateFont;
import app.garvetix.TranslateSizeScale;
import app.reader3.DualPageToggleOption;
import app.reader3.DualSpreadToggleOption;

public final class ReaderStateUpdater implements ij.c_2 {
    /**
     * Values 0 to 17 have their own cases; any other value, negatives included, takes the default
     * ContinuousTranslateOption case.
     */
    public final int index;
    public final ReaderViewModel viewModel;
    /**
     * Every case copies from this same reference, which is never reassigned, so repeated invokes
     * on one updater all start from the settings given at construction.
     */
    public final ReadingSettings uiState;

    public ReaderStateUpdater(int i, ReadingSettings readingSettings, ReaderViewModel readerViewModel) {
        this.index = i;
        this.viewModel = readerViewModel;
        this.uiState = readingSettings;
    }

    // Each case copies the settings with one field replaced; the last argument marks the fields left as they are.
    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0: {
                // Casting to Boolean and unboxing throws ClassCastException for a non-Boolean
                // value and NullPointerException for null, before any copy is made.
                boolean enabled = (Boolean) value;
                // In 2031615 (2097152 − 65537) the only clear bit below 2^21 is bit 16, matching
                // the 17th argument after uiState, which carries enabled.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, enabled, false, null, null, false, 2031615);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                // 1966079 is 2097152 − 131073, which clears only bit 17, the 18th argument where
                // enabled sits.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, enabled, null, null, false, 1966079);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 2: {
                TranslateFont translateFont = (TranslateFont) value;
                jj.l_2.e(translateFont, "v");
                // 2095103 = 2097152 − 2049 clears bit 11, matching translateFont as the 12th
                // argument.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, translateFont, null,
                        null, false, false, false, false, null, null, false, 2095103);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 3: {
                TranslateSizeScale translateSizeScale = (TranslateSizeScale) value;
                jj.l_2.e(translateSizeScale, "v");
                // 2093055 = 2097152 − 4097 clears bit 12, the 13th argument holding the size
                // scale.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, translateSizeScale,
                        null, false, false, false, false, null, null, false, 2093055);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 4: {
                TranslateColor translateColor = (TranslateColor) value;
                jj.l_2.e(translateColor, "v");
                // 2088959 = 2097152 − 8193 clears bit 13, matching translateColor in the 14th
                // position.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        translateColor, false, false, false, false, null, null, false, 2088959);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 5: {
                ImageScale imageScale = (ImageScale) value;
                jj.l_2.e(imageScale, "mode");
                // The image scale is the 5th argument, and 2097135 = 2097152 − 17 clears exactly
                // bit 4.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, imageScale, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097135);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 6: {
                ReaderOptionBase readerOptionBase = (ReaderOptionBase) value;
                jj.l_2.e(readerOptionBase, "continueMode");
                // 2097147 = 2097152 − 5 clears bit 2, the 3rd argument.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, readerOptionBase, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097147);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 7: {
                RegionLayout regionLayout = (RegionLayout) value;
                jj.l_2.e(regionLayout, "navigation");
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, regionLayout, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097143);
                ReaderViewModel readerViewModel = this.viewModel;
                readerViewModel.updateUiState(updated);
                // This is the only case that touches setDownloadEnabled, and it runs after
                // updateUiState has received the new layout.
                readerViewModel.setDownloadEnabled(true);
                break;
            }
            case 8: {
                boolean enabled = (Boolean) value;
                // Same copy and mask as case 0, so indexes 0 and 8 give the same update; cases 1
                // and 9 match in the same way.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, enabled, false, null, null, false, 2031615);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 9: {
                boolean enabled = (Boolean) value;
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, enabled, null, null, false, 1966079);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 10: {
                ReadingMode readingMode = (ReadingMode) value;
                jj.l_2.e(readingMode, "mode");
                // 2097150 clears only bit 0, so readingMode, the first argument, is the one
                // replaced.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, readingMode, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097150);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 11: {
                ReadDirection readDirection = (ReadDirection) value;
                jj.l_2.e(readDirection, "direction");
                // 2097149 = 2097152 − 3 clears bit 1 for the direction in the 2nd position.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, readDirection, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097149);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 12: {
                DualPageToggleOption option = (DualPageToggleOption) value;
                jj.l_2.e(option, "option");
                boolean enabled = option.enabled;
                ReadingSettings readingSettings = this.uiState;
                // When enabled, 2080767 (2097152 − 16385) clears bit 14 and sets the 15th argument
                // to true. When disabled, 1032191 (1048576 − 16385) clears bits 14 and 20, so one
                // copy sets both the 15th and the 21st argument to false. The 21st is the field
                // case 14 sets.
                ReadingSettings updated = enabled
                        ? ReadingSettings.copy(readingSettings, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, true, false, false, false, null, null, false, 2080767)
                        : ReadingSettings.copy(readingSettings, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 1032191);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 13: {
                DualSpreadToggleOption option = (DualSpreadToggleOption) value;
                jj.l_2.e(option, "option");
                boolean enabled = option.enabled;
                // The 16th argument carries option.enabled; 2064383 is 2097152 − 32769, which
                // clears bit 15 only.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, enabled, false, false, null, null, false, 2064383);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 14: {
                boolean enabled = (Boolean) value;
                // 1048575 is 2^20 − 1: bits 0 to 19 are set and bit 20 is clear, so only the
                // final, 21st argument takes enabled.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, enabled, 1048575);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 15: {
                SettingOptionBase settingOptionBase = (SettingOptionBase) value;
                jj.l_2.e(settingOptionBase, "engine");
                // engine sits in the 6th position, and 2097119 = 2097152 − 33 clears bit 5.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, settingOptionBase, null, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097119);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 16: {
                AiScaleOption aiScaleOption = (AiScaleOption) value;
                jj.l_2.e(aiScaleOption, "factor");
                // 2097087 = 2097152 − 65 clears bit 6, matching the factor in the 7th position.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, aiScaleOption, null, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097087);
                this.viewModel.updateUiState(updated);
                break;
            }
            case 17: {
                ReadingModeBase readingModeBase = (ReadingModeBase) value;
                jj.l_2.e(readingModeBase, "v");
                // 2097023 = 2097152 − 129 clears bit 7, the 8th argument.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, readingModeBase, null, null, null, null, null,
                        null, false, false, false, false, null, null, false, 2097023);
                this.viewModel.updateUiState(updated);
                break;
            }
            default: {
                ContinuousTranslateOption continuousTranslateOption = (ContinuousTranslateOption) value;
                jj.l_2.e(continuousTranslateOption, "v");
                // 2096127 = 2097152 − 1025 clears bit 10, matching the option as the 11th
                // argument.
                ReadingSettings updated = ReadingSettings.copy(this.uiState, null, null, null, null, null, null, null, null, null, null, continuousTranslateOption, null, null,
                        null, false, false, false, false, null, null, false, 2096127);
                this.viewModel.updateUiState(updated);
                break;
            }
        }
        // Every case breaks to here, so the value is the same whichever field changed.
        return ui.q.a;
    }
}
