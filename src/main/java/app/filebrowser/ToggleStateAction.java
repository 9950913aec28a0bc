/*
 * Applies a grid or list toggle. It stores the new boolean in enabledState, then submits to the
 * view model a copy of the AppThemeState held in sortState, with GridDisplayStyle.GRID for true or
 * ListDisplayStyle.LIST for false.
 */
package app.filebrowser;

import app.theme.AppThemeState;
import app.theme.GridDisplayStyle;
import app.theme.ListDisplayStyle;

import inject.FileBrowserViewModel;

public final class ToggleStateAction implements ij.c_2 {
    public final int kind;
    public final FileBrowserViewModel viewModel;
    public final k1.y0_2 enabledState;
    public final k1.y0_2 sortState;

    public ToggleStateAction(FileBrowserViewModel viewModel, k1.y0_2 mutableState, k1.y0_2 mutableState2, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.enabledState = mutableState;
        this.sortState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // Both kinds run the same steps, so kind does not change the result; the state is written
        // before the request is sent.
        switch (kind) {
            case 0:
                this.enabledState.setValue(Boolean.valueOf(zBooleanValue));
                // For example, when invoked with true the copy gets GRID; the null and 1 arguments
                // are passed unchanged to AppThemeState.copy.
                AppThemeState translation2 = AppThemeState.copy((AppThemeState) this.sortState.getValue(), null, zBooleanValue ? GridDisplayStyle.GRID : ListDisplayStyle.LIST, 1);
                this.viewModel.submitTranslationRequest(translation2);
                break;
            default:
                this.enabledState.setValue(Boolean.valueOf(zBooleanValue));
                AppThemeState translation22 = AppThemeState.copy((AppThemeState) this.sortState.getValue(), null, zBooleanValue ? GridDisplayStyle.GRID : ListDisplayStyle.LIST, 1);
                this.viewModel.submitTranslationRequest(translation22);
                break;
        }
        return ui.q.a;
    }
}
