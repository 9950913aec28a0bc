/*
 * Defers one of two backdrop composable calls until invoke receives a composer. lambdaId 0 treats
 * source as a PagerSource and calls ReaderPages.backdropOverlay; any other id treats it as a
 * ReaderModel and calls ReaderSettingsKt.showBackdropSwitch. Both calls pass state, viewModel and
 * backdropState as stored, with k1.q.K(7) as the last argument.
 */
package app.reader3;

import app.inject.ReaderModel;
import app.reader2.ReaderViewModel;

public final class RenderLambda implements ij.e_2 {

    // selects which composable this lambda renders
    public final int lambdaId;
    public final k1.y0_2 state;
    public final ReaderViewModel viewModel;
    /**
     * Its runtime type must match lambdaId, PagerSource for 0 and ReaderModel for any other value,
     * or invoke throws ClassCastException.
     */
    public final Object source;
    public final uf.a_2 backdropState;

    public RenderLambda(k1.y0_2 state, ReaderViewModel viewModel, Object source, uf.a_2 backdropState, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.viewModel = viewModel;
        this.source = source;
        this.backdropState = backdropState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.lambdaId) {
            case 0: {
                PagerSource pagerSource = (PagerSource) this.source;
                k1.k composer = (k1.k) composerObject;
                int updatedChanged = k1.q.K(7);
                ReaderPages.backdropOverlay(this.state, this.viewModel, pagerSource, this.backdropState, composer, updatedChanged);
                break;
            }
            default: {
                ReaderModel readerModel = (ReaderModel) this.source;
                k1.k composer = (k1.k) composerObject;
                int updatedChanged = k1.q.K(7);
                ReaderSettingsKt.showBackdropSwitch(this.state, this.viewModel, readerModel, this.backdropState, composer, updatedChanged);
                break;
            }
        }
        return ui.q.a;
    }
}
