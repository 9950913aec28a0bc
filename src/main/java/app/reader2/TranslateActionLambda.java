/*
 * Two-argument callback that draws ReaderScreenKt.TranslateAction with the stored home state,
 * settings model, title and defaults. It ignores its second argument and passes k1.q.K(1) as the
 * changed flags.
 */
package app.reader2;

import app.home2.AppHomeState;
import app.inject.SettingsViewModel;

public final class TranslateActionLambda implements ij.e_2 {
    public final int mode;

    public final AppHomeState homeState;

    public final SettingsViewModel settingsModel;

    public final String title;

    public final int defaults;

    /**
     * The int i2 is not stored; i3 becomes defaults, which is passed as the last argument of
     * TranslateAction.
     */
    public TranslateActionLambda(AppHomeState appHomeState, SettingsViewModel settingsViewModel, String str, int i2, int i3, int i4) {
        this.mode = i4;
        this.homeState = appHomeState;
        this.settingsModel = settingsViewModel;
        this.title = str;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        ((Number) obj2).intValue();
        ReaderScreenKt.TranslateAction(this.homeState, this.settingsModel, this.title, composer, k1.q.K(1), this.defaults);

        return ui.q.a;
    }
}
