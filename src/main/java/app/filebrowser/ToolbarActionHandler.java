/*
 * Composes one of ten fixed UI pieces chosen by kind, passing the captured modifier and the
 * composer, and returns ui.q.a whatever the branch. The incoming mask is only unboxed and then
 * dropped. Each branch builds its own flags with k1.q.K: from 1 for kinds 0, 2, 3, 4 and 5, and
 * from 7 for kinds 1, 6, 7, 8 and every other value.
 */
package app.filebrowser;

import app.work.LookupUi;
import app.work.WorkCatalogUiKt;
import app.reader2.ReaderAiHdUtils;
import app.ui2.SettingsScreensKt;
import app.workdetail.WorkDetailKt;

public final class ToolbarActionHandler implements ij.e_2 {
    /**
     * Fixed at construction; picks the branch taken in invoke.
     */
    public final int kind;
    public final a2.p_2 owner;

    /**
     * The middle int is accepted but never stored, so two instances that differ only in it behave
     * the same.
     */
    public ToolbarActionHandler(a2.p_2 modifier, int ignored, int kind) {
        this.kind = kind;
        this.owner = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        k1.k composer = (k1.k) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changedFlags = k1.q.K(1);
                FileItemKt.CoverCornerAction(this.owner, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = k1.q.K(7);
                SettingsScreensKt.AppLogo(this.owner, composer, changedFlags);
                break;
            }
            case 2: {
                int changedFlags = k1.q.K(1);
                SettingsScreensKt.ParticleBackground(this.owner, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = k1.q.K(1);
                LookupUi.LoadingPlaceholder(this.owner, composer, changedFlags);
                break;
            }
            case 4: {
                int changedFlags = k1.q.K(1);
                WorkCatalogUiKt.showCoverflowTip(this.owner, composer, changedFlags);
                break;
            }
            case 5: {
                int changedFlags = k1.q.K(1);
                ReaderAiHdUtils.EngineHint(this.owner, composer, changedFlags);
                break;
            }
            case 6: {
                int changedFlags = k1.q.K(7);
                WorkDetailKt.SourceHeader(this.owner, composer, changedFlags);
                break;
            }
            case 7: {
                int changedFlags = k1.q.K(7);
                WorkDetailKt.WorkDetailContent(this.owner, composer, changedFlags);
                break;
            }
            case 8: {
                int changedFlags = k1.q.K(7);
                WorkDetailKt.UsageTip(this.owner, composer, changedFlags);
                break;
            }
            // Any kind outside 0 to 8, including negative values, lands here and composes
            // ResourceCardBackground.
            default: {
                int changedFlags = k1.q.K(7);
                WorkDetailKt.ResourceCardBackground(this.owner, composer, changedFlags);
                break;
            }
        }
        return ui.q.a;
    }
}
