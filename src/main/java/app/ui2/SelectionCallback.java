/*
 * Handles a choice made in a segmented control. It stores the chosen label, picks the entry at the
 * chosen index from items, and sends the view model an AppThemeState copied from the current
 * state. Kind 0 treats entries as AppTheme and gives copyWith the theme with null for the style.
 * Any other kind treats entries as DisplayStyle and gives copyWith the style with null for the
 * theme.
 */
package app.ui2;

import app.inject.ReaderViewModel;
import app.runtime.CaptchaResult;
import app.runtime.EditableState;
import app.theme.AppTheme;
import app.theme.AppThemeState;
import app.theme.DisplayStyle;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements Function2 {
    public final int kind;
    /**
     * Must be in the same order as the labels shown, because the control's index is used directly.
     * An index outside the list throws IndexOutOfBoundsException.
     */
    public final ArrayList items;
    public final ReaderViewModel viewModel;
    public final EditableState selectedLabel;
    public final CaptchaResult state;

    public SelectionCallback(ArrayList arrayList, ReaderViewModel readerViewModel, EditableState editableState, CaptchaResult captchaResult, int i) {
        this.kind = i;
        this.items = arrayList;
        this.viewModel = readerViewModel;
        this.selectedLabel = editableState;
        this.state = captchaResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        String value = (String) obj;
        int index = (Integer) obj2;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "value");
                this.selectedLabel.setValue(value);
                // For example, in the theme selector built by SettingsSection, index 2 picks
                // DarkTheme from the list auto, light, dark.
                Object item = this.items.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                AppTheme theme = (AppTheme) item;
                // The copy starts from the state's value at the moment of the selection, not from
                // a value captured when the callback was built.
                AppThemeState updated = AppThemeState.copyWith((AppThemeState) this.state.getValue(), theme, null, 2);
                this.viewModel.updateAppearance(updated);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "value");
                this.selectedLabel.setValue(value);
                Object item = this.items.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                DisplayStyle displayStyle = (DisplayStyle) item;
                AppThemeState updated = AppThemeState.copyWith((AppThemeState) this.state.getValue(), null, displayStyle, 1);
                this.viewModel.updateAppearance(updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
