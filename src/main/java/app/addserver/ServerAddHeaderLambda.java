/*
 * Draws the add-server page when invoked with a composer and a change mask. It picks a title
 * resource from the four provider flags and wraps a ComposeLambdaDispatcher, built from the saved
 * context and state, with u1.e_2.e. It then passes the title, the navigation state and that
 * content lambda to ComposeScreens.TitledScreen.
 */
package app.addserver;

import android.content.Context;
import app.home2.AppHomeState;
import app.lambda.ComposeLambdaDispatcher;
import app.ui.compose2.ComposeScreens;
import net.fenriria.app.R;

/**
 * <p>添加服务器页面：按服务器类型选择标题后绘制页面。</p>
 */
public final class ServerAddHeaderLambda implements ij.e_2 {

    /**
     * The four flags are tested in declaration order, so when several are true the first one wins;
     * when none is true the generic server_add_title is used.
     */
    public final boolean isBaidu;
    public final boolean isDropbox;
    public final boolean isOneDrive;
    public final boolean isGoogleDrive;
    public final AppHomeState navigation;
    public final Context context;
    public final k1.y0_2 state;

    public ServerAddHeaderLambda(boolean isBaidu, boolean isDropbox, boolean isOneDrive, boolean isGoogleDrive, AppHomeState navigation, Context context, k1.y0_2 state) {
        this.isBaidu = isBaidu;
        this.isDropbox = isDropbox;
        this.isOneDrive = isOneDrive;
        this.isGoogleDrive = isGoogleDrive;
        this.navigation = navigation;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k1.k composer1 = (k1.k) composer;
        int changedFlags = (Integer) changed;

        k1.k composer2 = composer1;
        // Only the pattern 2 in the low two bits makes hasChange false. For example, flags 6 give
        // 6 & 3 = 2, so false, while flags 3 give 3, so true.
        boolean hasChange = (changedFlags & 3) != 2;
        int $i = changedFlags & 0x1;
        k1.h0_2 composerImpl2 = (k1.h0_2) composer1;
        if (composerImpl2.U($i, hasChange)) {
            String header = a.a_2.I(composer2,
                    isBaidu
                            ? R.string.server_add_title_baidu
                            : isDropbox
                            ? R.string.server_add_title_dropbox
                            : isOneDrive
                            ? R.string.server_add_title_onedrive
                            : isGoogleDrive
                            ? R.string.server_add_title_google_drive
                            : R.string.server_add_title);
            u1.d_2 anonymousLambda = u1.e_2.e(-1952765948, new ComposeLambdaDispatcher(context, state, 3), composer2);
            ComposeScreens.TitledScreen(
                    header,
                    navigation, false, null, null, true,
                    null,
                    anonymousLambda,
                    composer2, 12779520, 92);
        } else {
            // When composerImpl2.U rejects the call nothing is drawn, yet both branches still
            // return ui.q.a.
            composerImpl2.X();
        }
        return ui.q.a;
    }
}
