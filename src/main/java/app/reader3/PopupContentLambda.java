/*
 * Deferred call that renders the image-info popup from arguments captured at construction.
 */
package app.reader3;

import app.reader2.ReaderAiUpscaleInfo;
import app.translate.ReaderTranslatePageState;

public final class PopupContentLambda implements ij.e_2 {
    public final a2.p_2 modifier;
    public final int pageCount;
    public final int currentPage;
    public final Integer widthHint;
    public final Integer heightHint;
    public final ReaderAiUpscaleInfo state;
    public final ReaderTranslatePageState settings;
    public final ij.a_2 onDismiss;

    public PopupContentLambda(a2.p_2 modifier, int pageCount, int currentPage, Integer widthHint, Integer heightHint, ReaderAiUpscaleInfo state, ReaderTranslatePageState settings, ij.a_2 onDismiss, int changed) {
        this.modifier = modifier;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
        this.state = state;
        this.settings = settings;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k1.k composer = (k1.k) composerArg;
        ((Integer) changedArg).getClass();
        int changed = k1.q.K(1);
        ReaderSettingsKt.showImageInfo(this.modifier, this.pageCount, this.currentPage, this.widthHint, this.heightHint, this.state, this.settings, this.onDismiss, composer, changed);
        return ui.q.a;
    }
}
