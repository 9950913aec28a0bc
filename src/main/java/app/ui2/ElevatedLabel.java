/*
 * Renders the stored label as one line of text that fills the available width, padded by the
 * stored elevation and styled with the theme's label style and content color. Each invoke reads
 * the modifier, composer and change mask from its second to fourth arguments and ignores the
 * first.
 */
package app.ui2;

import app.checks.Intrinsics;
import app.core.Unit;
import app.function.Function4;
import app.inject.Composer;
import app.inject.ComposerImpl;
import app.insets.ColumnsAndRows;
import app.insets.SizeModifiers;
import app.modifier.Modifier;
import app.style.SemanticsBlock;
import app.dispatch.TextStyle;
import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.LocalTypography;
import app.ui.ThemeKeys;
import app.ui.Typography;

public final class ElevatedLabel implements Function4 {
    public final float elevation;
    public final String label;

    public ElevatedLabel(float elevation, String label) {
        this.elevation = elevation;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Modifier modifier = (Modifier) p2;
        Composer composer = (Composer) p3;
        int changed = (Integer) p4;
        Intrinsics.checkParameterNotNull(modifier, "modifier");
        // When bits 0x30 are clear, the modifier is compared with its previous value and 32
        // (changed) or 16 (unchanged) is merged in.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changed(modifier) ? 32 : 16;
        }
        // shouldRun is false only when the masked bits equal 144 (0x80 and 0x10 set, bit 0 clear);
        // for example, a mask of 0x90 can skip, while 0x10 or 0x91 runs.
        boolean shouldRun = (changed & 0x91) != 144;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            // The elevation is passed as the third padding value, and the other three are zero.
            Modifier padded = ColumnsAndRows.paddingEach(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, elevation, 0.0F, 11);
            TextStyle style = ((Typography) composerImpl.consume(LocalTypography.TYPOGRAPHY)).labelStyle;
            long color = ((ColorScheme2) composerImpl.consume(ThemeKeys.COLOR_SCHEME)).contentColor();
            SemanticsBlock alignment = new SemanticsBlock(6);
            DialogComponents.text(label, padded, color, 0L, null, null, 0L, null, alignment, 0L, 2, false, 1, 0, null, style,
                    composerImpl, 0, 3120, 54776);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
