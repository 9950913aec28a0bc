/*
 * Draws some content inside a box-with-constraints scope and, when showContent is set, lays a
 * corner-label canvas over the whole box. invoke gets the scope, the composer and the change
 * flags. It composes the content lambda first, then opens one of two replace groups. The first
 * builds or reuses a remembered RotatedTextDrawer and passes it to Icon2.drawCanvas; the second is
 * empty. The drawer is rebuilt only when one of its captured values changes, so the canvas gets
 * the same draw lambda across recompositions otherwise.
 */
package app.ui.compose2;

import app.insets.BoxScopeInstance;
import app.insets.BoxWithConstraintsScope;
import app.translate.stages.Icon2;
import app.function.Function1;
import app.function.Function3;
import composable.ContentLambda;
import decoration.ModifierDecorations;
import kotlinjvm.Intrinsics;
import modifier.ColorPalette;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import ui.Unit;

public final class BoxConstraintsContent implements Function3 {
    public final long background;
    public final boolean bold;
    public final String label;
    public final float strokeWidth;
    public final float cornerRadius;
    public final ContentLambda content;
    public final boolean showContent;
    public final long labelColor;
    public final long strokeColor;

    public BoxConstraintsContent(ContentLambda contentLambda, boolean z10, float f, long j10, float f10, long j11, String str, long j12, boolean z11) {
        this.content = contentLambda;
        this.showContent = z10;
        this.cornerRadius = f;
        this.background = j10;
        this.strokeWidth = f10;
        this.strokeColor = j11;
        this.label = str;
        this.labelColor = j12;
        this.bold = z11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // Bits 6 hold the scope's change state. When they are still unset, the composer is asked:
        // 4 means the scope changed and 2 means it did not. For example, flags 0 with an unchanged
        // scope become 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((ComposerImpl) composer).changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Work can be skipped only when the masked bits equal exactly 18: the unchanged marker 2
        // and bit 16 set, with bit 1 clear. Any other combination counts as changed.
        boolean changed = (iIntValue & 0x13) != 18;
        int forced = iIntValue & 1;
        ComposerImpl composerImplN = (ComposerImpl) composer;
        if (composerImplN.shouldExecute(forced, changed)) {
            // The content is composed before the overlay, so the label canvas is a later child of
            // the same box.
            this.content.invoke(composer, 0);
            if (this.showContent) {
                // Separate group keys for the two branches keep their slots apart when showContent
                // flips between recompositions.
                composerImplN.startReplaceGroup(-899121901);
                Modifier modifierC = ModifierDecorations.decorate(BoxScopeInstance.INSTANCE.matchParentSize(ColorPalette.INSTANCE));
                float f = this.cornerRadius;
                boolean zD = composerImplN.changed(f);
                long j10 = this.background;
                // The non-short-circuit | makes every changed call run, and in the same order each
                // time, because the composer compares these values slot by slot. changed(0)
                // compares a constant.
                boolean zF = zD | composerImplN.changed(j10) | composerImplN.changed(this.strokeWidth) | composerImplN.changed(0);
                long j11 = this.strokeColor;
                boolean zF2 = zF | composerImplN.changed(j11);
                String str = this.label;
                boolean zG = zF2 | composerImplN.changed(str);
                long j12 = this.labelColor;
                boolean zF3 = zG | composerImplN.changed(j12);
                boolean z10 = this.bold;
                boolean zH = zF3 | composerImplN.changed(z10);
                Object objR = composerImplN.rememberedValue();
                // ComposerEmpty.EMPTY means nothing was remembered yet, which is the case on the
                // first composition. The captured values go to the drawer by position.
                if (zH || objR == ComposerEmpty.EMPTY) {
                    RotatedTextDrawer rotatedTextDrawer = new RotatedTextDrawer(f, j10, this.strokeWidth, j11, str, j12, z10);
                    composerImplN.updateRememberedValue(rotatedTextDrawer);
                    objR = rotatedTextDrawer;
                }
                Icon2.drawCanvas(modifierC, (Function1) objR, composer, 0);
                composerImplN.end(false);
            } else {
                // The empty group keeps the group structure the same shape when no label is shown.
                composerImplN.startReplaceGroup(-897088425);
                composerImplN.end(false);
            }
        } else {
            composerImplN.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
