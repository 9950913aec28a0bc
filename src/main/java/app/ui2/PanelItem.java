/*
 * Item callback for a list of settings sections: index picks which SettingsScreensKt section to
 * draw with the shared ReaderViewModel. Index 0 draws ReadingModeSettings, 1 CacheSettingsSection,
 * 2 SystemInfoSection, 3 PermissionAuthorizeSection and 4 AddonPackList. Index 5 or any other
 * value draws AppearanceSettings. Each branch runs the same dirty check on the incoming changed
 * flags and calls X instead of drawing when U rejects it.
 */
package app.ui2;

import app.inject.ReaderViewModel;

public final class PanelItem
implements ij.f_2 {
    /**
     * Index 5 and any value outside 0 to 4 both end in the AppearanceSettings branch.
     */
    public final int index;
    public final ReaderViewModel state;

    public PanelItem(ReaderViewModel state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.index;
        g0.c_2 scope = (g0.c_2) scopeArg;
        k1.k composer = (k1.k) composerArg;
        int changed = (Integer) changedArg;
        // Each item composes only when its inputs changed or recomposition is forced.
        switch (kind) {
            default: {
                jj.l_2.e(scope, "$this$item");
                // Worked check: changed 16 gives 16 & 0x11 = 16, so dirty is false, and with bit 0
                // clear U gets (0, false). Changed 17 gives 17, so dirty is true.
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    SettingsScreensKt.AppearanceSettings(this.state, composer, 0);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 1: {
                jj.l_2.e(scope, "$this$item");
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    SettingsScreensKt.CacheSettingsSection(this.state, composer, 0);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 2: {
                jj.l_2.e(scope, "$this$item");
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    SettingsScreensKt.SystemInfoSection(this.state, composer, 0);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 3: {
                jj.l_2.e(scope, "$this$item");
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    SettingsScreensKt.PermissionAuthorizeSection(this.state, composer, 0);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 4: {
                jj.l_2.e(scope, "$this$item");
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    // AddonPackList is the only section passed 8 instead of 0 as its flags.
                    SettingsScreensKt.AddonPackList(this.state, composer, 8);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 5: {
                jj.l_2.e(scope, "$this$item");
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forced, dirty)) {
                    SettingsScreensKt.AppearanceSettings(this.state, composer, 0);
                    return ui.q.a;
                }
                composerImpl.X();
                return ui.q.a;
            }
            case 0:
        }
        // Index 0 reaches here by falling through its empty case; the steps match the other
        // branches except for the section drawn.
        jj.l_2.e(scope, "$this$item");
        boolean dirty = (changed & 0x11) != 16;
        int forced = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forced, dirty)) {
            SettingsScreensKt.ReadingModeSettings(this.state, composer, 0);
            return ui.q.a;
        }
        composerImpl.X();
        return ui.q.a;
    }
}
