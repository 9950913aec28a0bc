/*
 * Supplies two composable slot lambdas built over one shared state. Kind 0 renders the record's
 * duration. Any other kind renders a footnote that varies with whether the record came from the
 * cloud, using the caption style in half-opacity onSurface colour. Both read the current
 * ReadingRecordUiState on every invocation and skip their content when the composer allows.
 */
package app.reading;

import app.dispatch.TextStyle;

import app.function.Function3;

import app.graphics.Color2;

import app.insets.ColumnsAndRows;

import app.lang.Unit;

import app.modifier.ColorPalette;

import app.resources.DocumentQueries;

import app.runtime.CaptchaResult;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;

import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.LocalTypography;
import app.ui.ThemeKeys;
import app.ui.Typography;

import net.fenriria.app.R;

public final class ReadingFootnoteItem implements Function3 {
    public final int kind;
    /**
     * Read through getValue inside each invocation rather than captured once, so a recomposition
     * shows the latest duration or source.
     */
    public final CaptchaResult uiState;

    public ReadingFootnoteItem(CaptchaResult captchaResult, int kind) {
        this.kind = kind;
        this.uiState = captchaResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // execute is false only when bit 4 is set and bit 0 is clear. For example,
                    // changed 16 gives false, while 17 or 0 give true. shouldExecute decides from
                    // it and bit 0 whether to emit or skip to the group end.
                    boolean execute = (changed & 0x11) != 16;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(flags, execute)) {
                        ReadingDurationKt.ReadingDuration(((ReadingRecordUiState) uiState.getValue()).duration, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    boolean execute = (changed & 0x11) != 16;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(flags, execute)) {
                        String text = DocumentQueries.stringResource(composer,
                                ((ReadingRecordUiState) uiState.getValue()).fromCloud ? R.string.reading_record_footnote_cloud
                                : R.string.reading_record_footnote);
                        CompositionLocalKey typographyKey = LocalTypography.key;
                        ComposerImpl current = (ComposerImpl) composer;
                        TextStyle caption = ((Typography) current.consume(typographyKey)).caption;
                        // Takes the theme's onSurface colour at 0.5 alpha, so the footnote is
                        // dimmer than body text.
                        long color = Color2.withAlpha(((ColorScheme2) current.consume(ThemeKeys.colorScheme)).onSurface(), 0.5F);
                        DialogComponents.Text(text, ColumnsAndRows.padding(ColorPalette.INSTANCE, 0.0F, 8, 0.0F, 16, 5), color, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, caption, composer, 48, 0, 65528);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
