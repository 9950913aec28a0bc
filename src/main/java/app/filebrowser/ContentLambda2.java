/*
 * A two-argument composable callback that, when allowed to run, resolves insets padding and passes
 * three content lambdas to kn.h_2.d: a DestinationPickerContent, a ComposeContentLambda and a
 * DestinationPickerTopBar. isFirstEnabled goes to all three. isSecondEnabled and clickAction go
 * only to the first, screenState and viewModel only to the second, and refreshAction and
 * settingsAction only to the top bar.
 */
package app.filebrowser;

import app.home2.AppHomeState;
import app.ui.ComposeContentLambda;
import app.ui.compose2.ComposeScreens;

public final class ContentLambda2 implements ij.e_2 {
    public final boolean isFirstEnabled;
    public final boolean isSecondEnabled;
    public final ij.c_2 clickAction;
    public final AppHomeState screenState;
    public final RemoteLibraryViewModel viewModel;
    public final ij.a_2 refreshAction;
    public final ij.c_2 settingsAction;

    public ContentLambda2(boolean isFirstEnabled, boolean isSecondEnabled, ij.c_2 clickAction, AppHomeState screenState, RemoteLibraryViewModel viewModel, ij.a_2 refreshAction, ij.c_2 settingsAction) {
        this.isFirstEnabled = isFirstEnabled;
        this.isSecondEnabled = isSecondEnabled;
        this.clickAction = clickAction;
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.refreshAction = refreshAction;
        this.settingsAction = settingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int intValue = (Integer) obj2;
        // shouldCompose is false only when the bits under mask 3 read exactly 2; for example
        // intValue 6 gives 2, so false, while 3 or 0 gives true.
        boolean shouldCompose = (intValue & 3) != 2;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(intValue & 1, shouldCompose)) {
            long color = h2.v_2.l;
            // The padding is resolved before the lambdas are remembered to keep the composition order.
            e0.x1_2 padding = ComposeScreens.getInsetsPadding(composer);
            kn.h_2.d(u1.e_2.e(755427494, new DestinationPickerContent(this.isFirstEnabled, this.isSecondEnabled, this.clickAction), composer), null, padding, u1.e_2.e(1937367529, new ComposeContentLambda(1, this.screenState, this.viewModel, this.isFirstEnabled), composer), u1.e_2.e(-1207115438, new DestinationPickerTopBar(0, this.refreshAction, this.settingsAction, this.isFirstEnabled), composer), color, 0L, 0, composer, 12807174, 66);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
