/*
 * Callback taking a key string and an index that, when enabled, writes the option chosen at that
 * index into the reading settings. Which constructor was used fixes the kind. For dual-page
 * options, the selected value is copied into the current ReadingSettingsState; for auto
 * dual-page-wide options, a fixed set of flags is switched. The new state goes to
 * ReaderViewModel.updateUiState.
 */
package app.ui2;

import java.util.List;

import app.inject.ReaderViewModel;
import app.reader2.ReadingSettingsState;
import k1.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the option picked at the given index to the reading settings state.
 */
public final class HubConfigUpdateAction implements Function2 {

    /**
     * 0 when built by the first constructor and 1 by the second; chooses the branch in invoke.
     */
    public final int kind;

    /**
     * When false, invoke changes nothing and just returns Unit.
     */
    public final boolean enabled;

    public final ReaderViewModel eventSink;

    /**
     * Options indexed by the second argument; the element type must match kind, or the cast in
     * invoke fails.
     */
    public final List items;

    public final y0_2 settingsState;

    public HubConfigUpdateAction(boolean enabled, ReaderViewModel readerViewModel, List list, y0_2 settingsState) {
        this.kind = 0;
        this.enabled = enabled;
        this.eventSink = readerViewModel;
        this.items = list;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        ReaderViewModel readerViewModel = this.eventSink;
        List list = this.items;
        y0_2 settingsState = this.settingsState;
        switch (kind) {
            case 0:
                String key = (String) obj;
                // The index is not range-checked here, so an index outside items throws from
                // list.get.
                int index = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                if (enabled) {
                    // The new state is a copy of the current settingsState value with the option's
                    // selected value written in, so all other settings are kept.
                    readerViewModel.updateUiState(ReadingSettingsState.copy$default((ReadingSettingsState) settingsState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, ((DualPageSettingOption) list.get(index)).selected, 1048575));
                }
                return Unit.INSTANCE;
            default:
                String key2 = (String) obj;
                int index2 = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(key2, "<unused var>");
                if (enabled) {
                    boolean selected = ((AutoDualPageWideSettingOption) list.get(index2)).selected;
                    // Selected and unselected options copy the current state with different fixed
                    // flag sets, so each choice overwrites those flags rather than toggling them.
                    ReadingSettingsState updated = selected
                            ? ReadingSettingsState.copy$default((ReadingSettingsState) settingsState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, false, false, false, null, null, false, 2080767)
                            : ReadingSettingsState.copy$default((ReadingSettingsState) settingsState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, false, 1032191);
                    readerViewModel.updateUiState(updated);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same values with the list before the view model; this ordering yields kind 1.
     */
    public HubConfigUpdateAction(boolean enabled, List list, ReaderViewModel readerViewModel, y0_2 settingsState) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = list;
        this.eventSink = readerViewModel;
        this.settingsState = settingsState;
    }
}
