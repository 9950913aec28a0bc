/*
 * Two-argument callback that draws one of two contents, chosen by which constructor made it. Mode
 * 0 draws an action button whose callback is a ReadingActionRunnable for the view model. Mode 1
 * draws ReaderSettingsPanel. Both return the same value after drawing.
 */
package app.reader2;

import app.reader3.ReaderSettingsKt;

public final class UpsellSheetContent implements ij.e_2 {
    public final int mode;
    public final ReaderViewModel viewModel;

    public UpsellSheetContent(ReaderViewModel readerViewModel) {
        this.mode = 0;
        this.viewModel = readerViewModel;
    }

    /**
     * The int argument is ignored; using this overload is enough to pick mode 1.
     */
    public UpsellSheetContent(ReaderViewModel readerViewModel, int i) {
        this.mode = 1;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                k1.k composer = (k1.k) obj;
                int changed = (Integer) obj2;
                // Drawing is skipped only when the low two bits equal 2; for example, changed = 2
                // gives false and changed = 3 gives true.
                boolean shouldCompose = (changed & 3) != 2;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, shouldCompose)) {
                    // A new ReadingActionRunnable is built only when the view model changed or no
                    // value was stored yet; otherwise the stored one is used again.
                    boolean viewModelChanged = composerImpl.i(this.viewModel);
                    Object objB = composerImpl.R();
                    if (viewModelChanged || objB == k1.j.a) {
                        objB = new ReadingActionRunnable(this.viewModel, 1);
                        composerImpl.o0(objB);
                    }
                    a1.d1.o((ij.a_2) objB, null, false, null, ReaderAiHdUtils.actionButtonContent, composer, 805306368, 510);
                } else {
                    // Runs when U returns false, so nothing is drawn in that case.
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                // In mode 1 the second argument is not read at all.
                k1.k composer = (k1.k) obj;
                ReaderSettingsKt.ReaderSettingsPanel(this.viewModel, composer, k1.q.K(1));
                return ui.q.a;
            }
        }
    }


}
