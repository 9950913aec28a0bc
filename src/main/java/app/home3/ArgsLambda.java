/*
 * Function2 used as a recompose update block and row renderer: invoke picks one of several
 * composable row functions from mode and calls it with the stored title and subtitle. Modes 0 to 4
 * ignore the incoming changed value and always pass updated flags of 1. Any other mode, which the
 * two-string constructor sets, runs a preview guarded by the incoming flags.
 */
package app.home3;

import androidx.compose.ui.tooling.PreviewActivity;

import app.events.EventDispatcher;
import app.function.Function2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.work.LookupUi;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkDetailKt;

public final class ArgsLambda implements Function2 {
    /**
     * Chooses the target in invoke; only values 0 to 4 have their own case.
     */
    public final int mode;
    public final String title;
    public final String subtitle;

    /**
     * The changed argument is not stored; each call uses its own flags in invoke.
     */
    public ArgsLambda(int changed, int mode, String title, String subtitle) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Mode 5 goes to the default branch, so this instance renders EventDispatcher.preview.
     */
    public ArgsLambda(String title, String subtitle) {
        mode = 5;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0:
                // Mode 0 is the re-run block that showTitleWithSubtitle sets on its recompose
                // scope.
                AppScreensKt.showTitleWithSubtitle(ComposerUtils.updateChangedFlags(1), title, subtitle, (Composer) composer);
                return Unit.INSTANCE;
            case 1:
                LookupUi.lookupRow(ComposerUtils.updateChangedFlags(1), title, subtitle, (Composer) composer);
                return Unit.INSTANCE;
            case 2:
                WorkDetailKt.detailRow(ComposerUtils.updateChangedFlags(1), title, subtitle, (Composer) composer);
                return Unit.INSTANCE;
            case 3:
                WorkDetailContent2.contentRow(ComposerUtils.updateChangedFlags(1), title, subtitle, (Composer) composer);
                return Unit.INSTANCE;
            // Modes 3 and 4 call the same contentRow function.
            case 4:
                WorkDetailContent2.contentRow(ComposerUtils.updateChangedFlags(1), title, subtitle, (Composer) composer);
                return Unit.INSTANCE;
            default:
                // Only this branch reads the second invoke argument; casting it to Integer fails
                // if the caller passes anything else.
                int intValue = (Integer) changed;
                int previewFlag = PreviewActivity.b;
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EventDispatcher.preview(title, subtitle, (Composer) composer);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
