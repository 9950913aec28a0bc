/*
 * Draws the content area that receives the outer content padding. It picks a color from four flags
 * and the current theme, builds a modifier from that color, and passes the padding, the modifier
 * and a remembered MultiActionLambda2 to lj.a_2.a. Flags are checked in a fixed priority order,
 * primary through quaternary, and the first one set decides the color; with none set, the theme's
 * background() is used. The five captured objects are used only for change checks and to build
 * MultiActionLambda2.
 */
package app.addserver;

import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.tasks.MultiActionLambda2;
import app.ui.ColorScheme2;
import app.ui.ThemeKeys;

public final class PaddedContentLambda implements ij.f_2 {
    public final boolean primaryBackground;
    public final boolean secondaryBackground;
    public final boolean tertiaryBackground;
    public final boolean quaternaryBackground;
    public final AppHomeState appHomeState;
    public final ReaderViewModel readerViewModel;
    public final ServerViewModel serverViewModel;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final k1.y0_2 mutableState;

    public PaddedContentLambda(boolean primaryBackground, boolean secondaryBackground, boolean tertiaryBackground, boolean quaternaryBackground, AppHomeState appHomeState, ReaderViewModel readerViewModel, ServerViewModel serverViewModel, RemoteLibraryViewModel remoteLibraryViewModel, k1.y0_2 mutableState) {
        this.primaryBackground = primaryBackground;
        this.secondaryBackground = secondaryBackground;
        this.tertiaryBackground = tertiaryBackground;
        this.quaternaryBackground = quaternaryBackground;
        this.appHomeState = appHomeState;
        this.readerViewModel = readerViewModel;
        this.serverViewModel = serverViewModel;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        e0.v1_2 contentPadding = (e0.v1_2) paddingArg;
        k1.k composer = (k1.k) composerArg;
        int changed = (Integer) changedArg;
        jj.l_2.e(contentPadding, "contentPadding");
        // If bits 1-2 of changed are empty, they are filled from composerImpl.g(contentPadding): 4
        // when it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= ((k1.h0_2) composer).g(contentPadding) ? 4 : 2;
        }
        // shouldRun is false only when changed masked with 0x13 equals 18. Changed 18 gives false,
        // while changed 19 or 4 gives true; bit 0 is passed separately as force.
        boolean shouldRun = (changed & 0x13) != 18;
        int force = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(force, shouldRun)) {
            e0.d_2 alignment = e0.i_2.c;
            e0.h0_2 scopeHolder = e0.h2_2.c;
            long color;
            // The first enabled flag picks the tint; a lighter shade is used when the theme is light.
            composerImpl.d0(-1951229820);
            boolean primary = this.primaryBackground;
            if (primary) {
                composerImpl.d0(-1951228391);
                // isLight is read only when the flag is set, so primary ends up true only when the
                // flag is set and the theme is light. For example, a set flag in a dark theme
                // moves on to the else-if and takes the second constant.
                primary = ((ColorScheme2) composerImpl.k(ThemeKeys.colors)).isLight();
                composerImpl.q(false);
            } else {
                composerImpl.d0(-358536740);
                composerImpl.q(false);
            }
            if (primary) {
                composerImpl.d0(-1951228029);
                composerImpl.q(false);
                color = h2.f0_2.d(4294244607L);
            } else if (this.primaryBackground) {
                composerImpl.d0(-1951226237);
                composerImpl.q(false);
                color = h2.f0_2.d(4279309858L);
            } else {
                boolean secondary = this.secondaryBackground;
                if (secondary) {
                    composerImpl.d0(-1951223719);
                    secondary = ((ColorScheme2) composerImpl.k(ThemeKeys.colors)).isLight();
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-358391908);
                    composerImpl.q(false);
                }
                if (secondary) {
                    composerImpl.d0(-1951223357);
                    composerImpl.q(false);
                    color = h2.f0_2.d(4294310143L);
                } else if (this.secondaryBackground) {
                    composerImpl.d0(-1951221501);
                    composerImpl.q(false);
                    color = h2.f0_2.d(4279375134L);
                } else {
                    boolean tertiary = this.tertiaryBackground;
                    if (tertiary) {
                        composerImpl.d0(-1951218951);
                        tertiary = ((ColorScheme2) composerImpl.k(ThemeKeys.colors)).isLight();
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-358244100);
                        composerImpl.q(false);
                    }
                    if (tertiary) {
                        composerImpl.d0(-1951218589);
                        composerImpl.q(false);
                        color = h2.f0_2.d(4294179069L);
                    } else if (this.tertiaryBackground) {
                        composerImpl.d0(-1951216701);
                        composerImpl.q(false);
                        color = h2.f0_2.d(4279244318L);
                    } else {
                        boolean quaternary = this.quaternaryBackground;
                        if (quaternary) {
                            composerImpl.d0(-1951214055);
                            quaternary = ((ColorScheme2) composerImpl.k(ThemeKeys.colors)).isLight();
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-358092324);
                            composerImpl.q(false);
                        }
                        if (quaternary) {
                            composerImpl.d0(-1951213693);
                            composerImpl.q(false);
                            // This uses the same constant as the secondary flag in a light theme.
                            color = h2.f0_2.d(4294310143L);
                        } else if (this.quaternaryBackground) {
                            composerImpl.d0(-1951211709);
                            composerImpl.q(false);
                            color = h2.f0_2.d(4279243806L);
                        } else {
                            composerImpl.d0(-1951209444);
                            // With no flag set, the theme's own background() is used, read inside
                            // its own d0 group.
                            color = ((ColorScheme2) composerImpl.k(ThemeKeys.colors)).background();
                            composerImpl.q(false);
                        }
                    }
                }
            }
            composerImpl.q(false);
            a2.p_2 modifier = y.n_2.f(scopeHolder, color, h2.f0_2.b);
            AppHomeState appHomeState = this.appHomeState;
            // The results of g and i for the five captured objects are ORed. If any is true, or
            // the value from net.fenriria.app.R() equals k1.j.a, a new MultiActionLambda2 is built
            // and stored with o0; otherwise the value from R() is reused.
            boolean homeChanged = composerImpl.g(appHomeState);
            ReaderViewModel readerViewModel = this.readerViewModel;
            boolean readerChanged = homeChanged | composerImpl.i(readerViewModel);
            ServerViewModel serverViewModel = this.serverViewModel;
            boolean serverChanged = readerChanged | composerImpl.i(serverViewModel);
            RemoteLibraryViewModel remoteLibraryViewModel = this.remoteLibraryViewModel;
            boolean libraryChanged = serverChanged | composerImpl.i(remoteLibraryViewModel);
            k1.y0_2 mutableState = this.mutableState;
            boolean stateChanged = libraryChanged | composerImpl.g(mutableState);
            Object remembered = net.fenriria.app.R();
            if (stateChanged || remembered == k1.j.a) {
                MultiActionLambda2 multiActionLambda = new MultiActionLambda2(appHomeState, readerViewModel, serverViewModel, remoteLibraryViewModel, mutableState, 4);
                composerImpl.o0(multiActionLambda);
                remembered = multiActionLambda;
            }
            // changed << 6 & 0x380 keeps the padding bits and shifts them up. For example, changed
            // 4 gives 0x100, and OR-ing with 0x6000 gives 0x6100.
            lj.a_2.a(modifier, null, contentPadding, alignment, null, null, false, null, (ij.c_2) remembered, composer, changed << 6 & 0x380 | 0x6000, 490);
        } else {
            // When U returns false, nothing is emitted and X is called instead.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
