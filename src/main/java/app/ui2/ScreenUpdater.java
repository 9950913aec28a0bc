/*
 * Selection callback for reading options. Given a label and an index into items, it copies the
 * current ReadingSettings from stateHolder, puts items.get(index) into one field, and sends the
 * result to sink.updateUiState. kind chooses the field, and so the type every element of items
 * must have, because the element is cast to that type. Kind 3 also marks a relayout as pending.
 * The default kind changes the read direction only in the normal reading mode.
 */
package app.ui2;

import java.util.List;

import app.inject.ReaderViewModel;
import app.reader.zones.RegionLayout;
import app.garvetix.TranslateColor;
import app.garvetix.TranslateFont;
import app.garvetix.TranslateSizeScale;
import app.reader2.AiScaleOption;
import app.reader2.ContinuousTranslateOption;
import app.reader2.ImageScale;
import app.reader2.NormalReadingMode;
import app.reader2.ReadDirection;
import app.reader2.ReaderOptionBase;
import app.reader2.ReadingModeBase;
import app.reader2.ReadingMode;
import app.reader2.ReadingSettings;
import app.reader2.SettingOptionBase;

public final class ScreenUpdater
implements ij.e_2 {
    /**
     * Option list indexed by the second argument; its element type must match the cast used for
     * this kind, or the cast throws.
     */
    public final List items;
    /**
     * 0 sets the shifted flag of a DualSpreadSettingOption, 1 ImageScale, 2 ReaderOptionBase, 3
     * RegionLayout, 4 ReadingModeBase, 5 ContinuousTranslateOption, 6 TranslateFont, 7
     * TranslateSizeScale, 8 TranslateColor, 9 SettingOptionBase, 10 AiScaleOption, 11 ReadingMode,
     * and any other value ReadDirection.
     */
    public final int kind;
    public final k1.y0_2 stateHolder;
    public final ReaderViewModel sink;

    public ScreenUpdater(ReaderViewModel sink, List items, k1.y0_2 stateHolder, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.items = items;
        this.stateHolder = stateHolder;
    }

    // Each bit set in the last argument of ReadingSettings.copy keeps that field's current value.
    @Override
    public final Object invoke(Object labelArg, Object indexArg) {
        switch (this.kind) {
            case 0: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                // The label is only null-checked; the index alone picks the option.
                jj.l_2.e(label, "<unused var>");
                // With 21 copy fields, the mask with every bit set is 2097151. 2064383 is that
                // minus 32768, which clears bit 15 alone, so the 16th field, the shifted flag,
                // takes the new value and the rest are kept.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, ((DualSpreadSettingOption) items.get(index)).shifted, false, false, null, null, false,
                        2064383);
                this.sink.updateUiState(settings);
                break;
            }
            case 1: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097135 is 2097151 minus 16, which clears bit 4, the fifth field, where the
                // ImageScale is passed.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, (ImageScale) items.get(index), null, null,
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097135);
                this.sink.updateUiState(settings);
                break;
            }
            case 2: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097147 is 2097151 minus 4, which clears bit 2, the third field, where the
                // ReaderOptionBase is passed.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, (ReaderOptionBase) items.get(index), null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097147);
                this.sink.updateUiState(settings);
                break;
            }
            case 3: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097143 is 2097151 minus 8, which clears bit 3, the fourth field, where the
                // RegionLayout is passed.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, (RegionLayout) items.get(index), null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097143);
                ReaderViewModel sink = this.sink;
                sink.updateUiState(settings);
                // Only the region layout change marks a relayout as pending, and it does so after
                // the new settings are sent.
                sink.setRelayoutPending(true);
                break;
            }
            case 4: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097023 is 2097151 minus 128, which clears bit 7, the eighth field, where the
                // ReadingModeBase is passed.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null,
                        (ReadingModeBase) items.get(index), null, null, null, null, null, null, false, false, false, false,
                        null, null, false, 2097023);
                this.sink.updateUiState(settings);
                break;
            }
            case 5: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2096127 is 2097151 minus 1024, which clears bit 10, the eleventh field, for the
                // ContinuousTranslateOption.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null, null, null, null,
                        (ContinuousTranslateOption) items.get(index), null, null, null, false, false, false, false, null, null, false,
                        2096127);
                this.sink.updateUiState(settings);
                break;
            }
            case 6: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2095103 is 2097151 minus 2048, which clears bit 11, the twelfth field, for the
                // TranslateFont.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null, null, null, null,
                        null, (TranslateFont) items.get(index), null, null, false, false, false, false, null, null, false,
                        2095103);
                this.sink.updateUiState(settings);
                break;
            }
            case 7: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2093055 is 2097151 minus 4096, which clears bit 12, the thirteenth field, for
                // the TranslateSizeScale.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null, null, null, null,
                        null, null, (TranslateSizeScale) items.get(index), null, false, false, false, false, null, null, false,
                        2093055);
                this.sink.updateUiState(settings);
                break;
            }
            case 8: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2088959 is 2097151 minus 8192, which clears bit 13, the fourteenth field, for
                // the TranslateColor.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, null, null, null, null,
                        null, null, null, (TranslateColor) items.get(index), false, false, false, false, null, null, false,
                        2088959);
                this.sink.updateUiState(settings);
                break;
            }
            case 9: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097119 is 2097151 minus 32, which clears bit 5, the sixth field, for the
                // SettingOptionBase.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, (SettingOptionBase) items.get(index), null,
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097119);
                this.sink.updateUiState(settings);
                break;
            }
            case 10: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097087 is 2097151 minus 64, which clears bit 6, the seventh field, for the
                // AiScaleOption.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), null, null, null, null, null, null, (AiScaleOption) items.get(index),
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097087);
                this.sink.updateUiState(settings);
                break;
            }
            case 11: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                // 2097150 is 2097151 minus 1, which clears bit 0, the first field, for the
                // ReadingMode.
                ReadingSettings settings = ReadingSettings.copy((ReadingSettings) this.stateHolder.getValue(), (ReadingMode) items.get(index), null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, null, null, false,
                        2097150);
                this.sink.updateUiState(settings);
                break;
            }
            default: {
                String label = (String) labelArg;
                int index = (Integer) indexArg;
                jj.l_2.e(label, "<unused var>");
                k1.o2_2 state = this.stateHolder;
                // The read direction only applies in the normal reading mode.
                if (jj.l_2.a(((ReadingSettings) state.getValue()).readingMode, NormalReadingMode.NORMAL)) {
                    // 2097149 is 2097151 minus 2, which clears bit 1, the second field, for the
                    // ReadDirection.
                    ReadingSettings settings = ReadingSettings.copy((ReadingSettings) state.getValue(), null, (ReadDirection) items.get(index), null, null, null, null, null, null,
                            null, null, null, null, null, null, false, false, false, false, null, null, false,
                            2097149);
                    this.sink.updateUiState(settings);
                }
                // Outside the normal mode the selection is dropped and sink is not called.
                return ui.q.a;
            }
        }
        // Every numbered case breaks to here and returns the same value as the default branch.
        return ui.q.a;
    }
}
