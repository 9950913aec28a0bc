/*
 * Compose UI for a remote library: RemoteLibraryScreen lays out one container holding
 * FileBrowserContent followed by LoadingProgress, both fed the same RemoteLibraryViewModel.
 * FileBrowserContent collects the view model's current file and server, picks a root label by
 * protocol, and remembers a breadcrumb list built from that label and the file's path. It then
 * draws a BackdropContainer and PathBreadcrumbs. LoadingProgress turns loadingProgressState into
 * an animated float that feeds a progress bar's modifier, and OperationDialog draws one operation
 * whose color follows press and focus. Each composable packs per-parameter change bits into an
 * int, guards its body with a check on those bits, and registers a restart lambda built from the
 * caller's original mask.
 */
package app.filebrowser;

import app.ui.c5_2;
import app.ui.z7_2;

import android.net.Uri;

import app.ui.compose2.ComposeScreens;
import app.home2.AppHomeState;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.WebDavProtocol;
import app.theme.AppThemeKt;
import theme.ThemeColors;
import viewmodel.ReaderViewModel;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.database.Server;
import net.fenriria.app.model.BaseOperation;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.MenuOperation;

public abstract class RemoteLibraryComposables {

    /**
     * Two entries, CreateFolder then Sort, built once when the class loads.
     */
    public static final List defaultMenuOperations = uh.g_2.z(new MenuOperation[]{
            MenuOperation.CreateFolder.INSTANCE,
            MenuOperation.Sort.INSTANCE
    });

    public static final void FileBrowserContent(RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel appViewModel, AppHomeState appHomeState, uf.a_2 backdrop, boolean showCoverMode, ij.c_2 onCoverModeChange, ij.c_2 onMenuOperation, boolean isCoverLoading, ij.a_2 onFileOpened, k1.k composer, int i) {
        int i2;
        String buildTextAndRestoreState;
        int i3 = i;
        k1.h0_2 composerProvider = (k1.h0_2) composer;
        composerProvider.f0(1432231761);
        // Collect the "changed" bits of every parameter that the caller did not already provide
        if ((i3 & 6) == 0) {
            // Each parameter owns a three-bit slot, filled only when the caller's mask leaves it
            // zero, and takes the higher value when the check is true. For example,
            // remoteLibraryViewModel gets 4 or 2 in bits 1-2 and appHomeState 256 or 128 in bits
            // 7-8.
            i2 = i3 | (composerProvider.i(remoteLibraryViewModel) ? 4 : 2);
        } else {
            i2 = i3;
        }
        // appViewModel's slot (values 16 or 32) is never filled here, so it keeps whatever the
        // caller passed.
        if ((i3 & 384) == 0) {
            i2 |= composerProvider.g(appHomeState) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            // Bit 4096, the top bit of backdrop's own slot in the caller's mask, picks whether g
            // or i is applied to backdrop before the slot gets 2048 or 1024.
            i2 |= ((i3 & 4096) == 0 ? composerProvider.g(backdrop) : composerProvider.i(backdrop)) ? 2048 : 1024;
        }
        if ((i3 & 24576) == 0) {
            i2 |= composerProvider.h(showCoverMode) ? 16384 : 8192;
        }
        if ((i3 & 196608) == 0) {
            i2 |= composerProvider.i(onCoverModeChange) ? 131072 : 65536;
        }
        if ((1572864 & i3) == 0) {
            i2 |= composerProvider.i(onMenuOperation) ? 1048576 : 524288;
        }
        if ((12582912 & i3) == 0) {
            i2 |= composerProvider.h(isCoverLoading) ? 8388608 : 4194304;
        }
        if ((i3 & 100663296) == 0) {
            i2 |= composerProvider.i(onFileOpened) ? 67108864 : 33554432;
        }
        int i4 = i2;
        // 38347906 is the sum of the lower value of all eight checked slots
        // (2+128+1024+8192+65536+524288+4194304+33554432). The masked value equals it, making the
        // second argument false, only when bit 0 is clear and each of those eight lower-value bits
        // is set.
        if (composerProvider.U(i4 & 1, (38347907 & i4) != 38347906)) {
            k1.o2_2 collectAsState = k1.q.n(remoteLibraryViewModel.currentFileState, composerProvider);
            Server value = (Server) k1.q.n(remoteLibraryViewModel.currentServer, composerProvider).getValue();
            // A null server gives a null protocol, which matches none of the branches below and so
            // takes the SMB share root label.
            ProtocolOption protocolOptionK = value != null ? a.a_2.K(value.protocolType) : null;
            if (jj.l_2.a(protocolOptionK, CymeVioProtocol.BAIDU_PAN)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985206913, R.string.baidu_netdisk_path_root, composerProvider, false);
            } else if (jj.l_2.a(protocolOptionK, WebDavProtocol.WEBDAV)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985209473, R.string.remote_webdav_path_root, composerProvider, false);
            } else if (jj.l_2.a(protocolOptionK, DropboxProtocol.DROPBOX)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985212066, R.string.remote_dropbox_path_root, composerProvider, false);
            } else if (jj.l_2.a(protocolOptionK, OneDriveProtocol.ONEDRIVE)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985214723, R.string.remote_onedrive_path_root, composerProvider, false);
            } else if (jj.l_2.a(protocolOptionK, GoogleDriveProtocol.GOOGLE_DRIVE)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985217511, R.string.remote_google_drive_path_root, composerProvider, false);
            } else if (jj.l_2.a(protocolOptionK, Protocol115.PROTOCOL_115)) {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985220382, R.string.remote_115_path_root, composerProvider, false);
            } else {
                buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(composerProvider, 1985222367, R.string.remote_smb_share_root, composerProvider, false);
            }
            String str = buildTextAndRestoreState;
            // The two checks are joined with | rather than ||, so both run every time; the
            // breadcrumbs are rebuilt when either reports true or nothing has been remembered yet.
            boolean changedInstance = composerProvider.g((FileObject) collectAsState.getValue()) | composerProvider.g(str);
            Object objRememberedValue = net.fenriria.app.R();
            k1.c_2 composerEmpty = k1.j.a;
            if (changedInstance || objRememberedValue == composerEmpty) {
                // Breadcrumb segments: the root label followed by the parts of the current path
                FileObject fileObject = (FileObject) collectAsState.getValue();
                if (fileObject == null) {
                    // Built from the root label alone when no current file is set.
                    objRememberedValue = uh.g_2.y(str);
                } else {
                    List list = vi.t_2.a;
                    if (jj.l_2.a(fileObject.getProtocolType(), CymeVioProtocol.BAIDU_PAN)) {
                        // Uri.getQueryParameter returns null when the uri has no path parameter;
                        // that null becomes an empty string, which the p0 check may then replace
                        // with "/".
                        String queryParameter = Uri.parse(fileObject.uri()).getQueryParameter("path");
                        if (queryParameter != null) {
                            queryParameter = sj.l_2.L0(queryParameter).toString();
                        }
                        if (queryParameter == null) {
                            queryParameter = "";
                        }
                        if (sj.l_2.p0(queryParameter)) {
                            queryParameter = "/";
                        }
                        // Pieces returned by B0 with length zero are dropped; when the M0 result
                        // satisfies p0, list keeps its initial vi.t_2.a value before being
                        // combined with the root label through vi.m_2.r0.
                        String strM0 = sj.l_2.M0(new char[]{'/'}, queryParameter);
                        if (!sj.l_2.p0(strM0)) {
                            list = new ArrayList();
                            for (Object obj : sj.l_2.B0(new char[]{'/'}, strM0)) {
                                if (((String) obj).length() > 0) {
                                    ((ArrayList) list).add(obj);
                                }
                            }
                        }
                        objRememberedValue = vi.m_2.r0(uh.g_2.y(str), list);
                    } else if (jj.l_2.a(fileObject.getProtocolType(), WebDavProtocol.WEBDAV)) {
                        // WebDAV reads the same path query parameter and runs the same steps as
                        // the Baidu branch above.
                        String queryParameter2 = Uri.parse(fileObject.uri()).getQueryParameter("path");
                        if (queryParameter2 != null) {
                            queryParameter2 = sj.l_2.L0(queryParameter2).toString();
                        }
                        if (queryParameter2 == null) {
                            queryParameter2 = "";
                        }
                        if (sj.l_2.p0(queryParameter2)) {
                            queryParameter2 = "/";
                        }
                        String strM02 = sj.l_2.M0(new char[]{'/'}, queryParameter2);
                        if (!sj.l_2.p0(strM02)) {
                            list = new ArrayList();
                            for (Object obj2 : sj.l_2.B0(new char[]{'/'}, strM02)) {
                                if (((String) obj2).length() > 0) {
                                    ((ArrayList) list).add(obj2);
                                }
                            }
                        }
                        objRememberedValue = vi.m_2.r0(uh.g_2.y(str), list);
                    } else {
                        ProtocolOption protocolType = fileObject.getProtocolType();
                        // Dropbox, OneDrive, Google Drive and 115 also read the path query
                        // parameter the same way.
                        if (protocolType.equals(DropboxProtocol.DROPBOX) || protocolType.equals(OneDriveProtocol.ONEDRIVE)
                                || protocolType.equals(GoogleDriveProtocol.GOOGLE_DRIVE) || protocolType.equals(Protocol115.PROTOCOL_115)) {
                            String queryParameter3 = Uri.parse(fileObject.uri()).getQueryParameter("path");
                            if (queryParameter3 != null) {
                                queryParameter3 = sj.l_2.L0(queryParameter3).toString();
                            }
                            if (queryParameter3 == null) {
                                queryParameter3 = "";
                            }
                            if (sj.l_2.p0(queryParameter3)) {
                                queryParameter3 = "/";
                            }
                            String strM03 = sj.l_2.M0(new char[]{'/'}, queryParameter3);
                            if (!sj.l_2.p0(strM03)) {
                                list = new ArrayList();
                                for (Object obj3 : sj.l_2.B0(new char[]{'/'}, strM03)) {
                                    if (((String) obj3).length() > 0) {
                                        ((ArrayList) list).add(obj3);
                                    }
                                }
                            }
                            objRememberedValue = vi.m_2.r0(uh.g_2.y(str), list);
                        } else {
                            // Any other protocol gets its segments from PathSegments.of on the
                            // file itself instead of from the uri's path query.
                            objRememberedValue = vi.m_2.r0(uh.g_2.y(str), PathSegments.of(fileObject));
                        }
                    }
                }
                composerProvider.o0(objRememberedValue);
            }
            List list2 = (List) objRememberedValue;
            // jB derives from the theme's h() color with factor 0.4F and is passed to
            // BackdropContainer as its third argument.
            long jB = h2.v_2.b(((a1.z0_2) composerProvider.k(a1.a1_2.a)).h(), 0.4F);
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 composeModifiersC = e0.h2_2.d(modifierCompanion, 1.0F);
            e0.x_2 alignment = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerProvider, 0);
            int currentCompoundKeyHash = Long.hashCode(composerProvider.T);
            k1.m1_2 compositionContext = composerProvider.m();
            a2.p_2 modifierC = a2.a_2.c(composeModifiersC, composerProvider);
            a3.g_2 constructor = a3.h_2.b;
            composerProvider.h0();
            if (composerProvider.S) {
                composerProvider.l(constructor);
            } else {
                composerProvider.r0();
            }
            k1.q.I(a3.h_2.f, alignment, composerProvider);
            k1.q.I(a3.h_2.e, compositionContext, composerProvider);
            k1.q.I(a3.h_2.g, Integer.valueOf(currentCompoundKeyHash), composerProvider);
            k1.q.E(composerProvider, a3.h_2.h);
            k1.q.I(a3.h_2.d, modifierC, composerProvider);
            // The content lambda captures the cover flags, the cover-mode and menu-operation
            // callbacks, the home state, the view model and onFileOpened; appViewModel is not
            // passed to it.
            u1.d_2 composableLambdaRememberComposableLambda = u1.e_2.e(-1549370910, new ContentLambda2(isCoverLoading, showCoverMode, onCoverModeChange, appHomeState, remoteLibraryViewModel, onFileOpened, onMenuOperation), composerProvider);
            // Moves backdrop's slot (bits 10-12) into slot 0, so the callees see backdrop's change
            // bits as those of their first parameter: 2048 becomes 4 and 1024 becomes 2, and & 14
            // drops everything else.
            int backdropFlags = i4 >> 9 & 14;
            ComposeScreens.BackdropContainer(backdrop, null, jB, 0.0F, false, composableLambdaRememberComposableLambda, composerProvider, backdropFlags | 196608, 26);
            boolean zChanged = composerProvider.i(remoteLibraryViewModel);
            Object objRememberedValue2 = net.fenriria.app.R();
            if (zChanged || objRememberedValue2 == composerEmpty) {
                // The breadcrumb callback wraps the view model with tag 6 and is rebuilt only when
                // zChanged is true or on first composition; otherwise PathBreadcrumbs receives the
                // same instance.
                objRememberedValue2 = new a0.e0_2(6, remoteLibraryViewModel);
                composerProvider.o0(objRememberedValue2);
            }
            ComposeScreens.PathBreadcrumbs(backdrop, list2, (ij.c_2) objRememberedValue2, e0.h2_2.d(modifierCompanion, 1.0F), composerProvider, backdropFlags | 3072);
            composerProvider.q(true);
        } else {
            composerProvider.X();
        }
        k1.s1_2 recomposeScopeEndRestartGroup = composerProvider.u();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart lambda gets the caller's original mask i3, not the filled-in i4, so a
            // restart repeats the same slot checks.
            recomposeScopeEndRestartGroup.d = new ComposeLambdaFileBrowser(remoteLibraryViewModel, appViewModel, appHomeState, backdrop, showCoverMode, onCoverModeChange, onMenuOperation, isCoverLoading, onFileOpened, i3);
        }
    }

    public static final void OperationDialog(k1.y0_2 mutableState, BaseOperation operation, ij.c_2 onOperationClick, k1.k composer, int i) {
        k1.h0_2 composerProvider = (k1.h0_2) composer;
        composerProvider.f0(178073534);
        // Only operation (32 or 16) and onOperationClick (256 or 128) get slots filled here;
        // mutableState's bits come only from the caller's mask i.
        int i2 = (composerProvider.g(operation) ? 32 : 16) | i | (composerProvider.i(onOperationClick) ? 256 : 128);
        // 147 covers bits 1, 2, 16 and 128; the result equals 146 only when bit 0 is clear and
        // bits 2, 16 and 128 are all set.
        if (composerProvider.U(i2 & 1, (i2 & 147) != 146)) {
            Object objRememberedValue = net.fenriria.app.R();
            k1.c_2 composerEmpty = k1.j.a;
            // A new interaction source comes from v9.a_2.l only when the remembered value is
            // k1.j.a; the pressed state, the focused state and the call below all share it.
            c0.k interactionSource = (c0.k) (objRememberedValue == composerEmpty ? v9.a_2.l(composerProvider) : objRememberedValue);
            k1.o2_2 pressedState = a.a_2.h(interactionSource, composerProvider);
            k1.o2_2 focusedState = yh.a_2.s(interactionSource, composerProvider, 6);
            long jF;
            // The color is the scheme's c() while neither pressed nor focused and f() once either
            // is true; each branch opens its own d0 group, closed by q(false) below.
            if (!(Boolean) pressedState.getValue() && !(Boolean) focusedState.getValue()) {
                composerProvider.d0(-670011094);
                jF = ((a1.z0_2) composerProvider.k(a1.a1_2.a)).c();
            } else {
                composerProvider.d0(-670012313);
                jF = ((a1.z0_2) composerProvider.k(a1.a1_2.a)).f();
            }
            composerProvider.q(false);
            boolean z = false;
            // The click lambda is rebuilt when onOperationClick's slot is exactly 256, when
            // operation's slot is exactly 32, or on first composition; it captures the callback,
            // the operation and mutableState.
            if ((i2 & 896) == 256) {
                z = true;
            }
            boolean z2 = z | ((i2 & 112) == 32);
            Object objRememberedValue2 = net.fenriria.app.R();
            if (z2 || objRememberedValue2 == composerEmpty) {
                objRememberedValue2 = new a0.j(onOperationClick, operation, mutableState, 3);
                composerProvider.o0(objRememberedValue2);
            }
            // The content lambda receives the operation and the color chosen above.
            a1.h0_2.b((ij.a_2) objRememberedValue2, null, true, null, interactionSource, u1.e_2.e(-1338629023, new ComposeLambda(operation, jF, 0), composerProvider), composerProvider, 221568, 10);
        } else {
            composerProvider.X();
        }
        k1.s1_2 recomposeScopeEndRestartGroup = composerProvider.u();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new a0.z2_2(mutableState, operation, onOperationClick, i, 9);
        }
    }

    public static final void LoadingProgress(RemoteLibraryViewModel remoteLibraryViewModel, k1.k composer, int i) {
        int i2;
        Object objRememberedValue;
        int i3 = i;
        k1.h0_2 composerProvider = (k1.h0_2) composer;
        composerProvider.f0(-1857294572);
        // Only the view model has a slot, 4 or 2 when the caller left bits 1-2 zero; the body
        // check compares the low two bits with 2.
        if ((i3 & 6) == 0) {
            i2 = i3 | (composerProvider.i(remoteLibraryViewModel) ? 4 : 2);
        } else {
            i2 = i3;
        }
        if (composerProvider.U(i2 & 1, (i2 & 3) != 2)) {
            k1.o2_2 collectAsState = k1.q.n(remoteLibraryViewModel.loadingProgressState, composerProvider);
            Object objRememberedValue2 = net.fenriria.app.R();
            k1.c_2 composerEmpty = k1.j.a;
            if (objRememberedValue2 == composerEmpty) {
                // The transition state is created once with FALSE and kept; each composition then
                // pushes the latest loadingProgressState value into it through B.
                objRememberedValue2 = new w.i0_2(Boolean.FALSE);
                composerProvider.o0(objRememberedValue2);
            }
            w.i0_2 transitionState = (w.i0_2) objRememberedValue2;
            Boolean value = (Boolean) collectAsState.getValue();
            transitionState.B(value);
            // Labelled "progress_animation"; the initial value below is read from store, either
            // remembered under a nested snapshot or read directly, depending on g().
            w.o1_2 stateHolderUpdateTransition = w.d_2.A(transitionState, "progress_animation", composerProvider, 48);
            w.s1_2 floatConverter = w.d_2.k;
            boolean readDirectly = stateHolderUpdateTransition.g();
            gf.d_2 store = stateHolderUpdateTransition.a;
            if (!readDirectly) {
                composerProvider.d0(1666573488);
                boolean zChangedInstance = composerProvider.g(stateHolderUpdateTransition);
                objRememberedValue = net.fenriria.app.R();
                if (zChangedInstance || objRememberedValue == composerEmpty) {
                    // Read the current state without recording the read in the active snapshot
                    y1.f_2 snapshotHandleCurrentSnapshot = y1.p_2.e();
                    ij.c_2 readObserver = snapshotHandleCurrentSnapshot != null ? snapshotHandleCurrentSnapshot.e() : null;
                    y1.f_2 snapshotHandleTakeNestedSnapshot = y1.p_2.h(snapshotHandleCurrentSnapshot);
                    try {
                        objRememberedValue = store.k();
                    } finally {
                        y1.p_2.k(snapshotHandleCurrentSnapshot, snapshotHandleTakeNestedSnapshot, readObserver);
                    }
                    composerProvider.o0(objRememberedValue);
                }
                composerProvider.q(false);
            } else {
                composerProvider.d0(1666827533);
                composerProvider.q(false);
                objRememberedValue = store.k();
            }
            boolean zBooleanValue = (Boolean) objRememberedValue;
            composerProvider.d0(1891027428);
            float hidden = 0.0F;
            // Maps the initial state to 1.0F for true and 0.0F for false; the target below uses
            // the same mapping, so a false-to-true change animates 0 to 1.
            float initialValue = zBooleanValue ? 1.0F : 0.0F;
            composerProvider.q(false);
            Float fValueOf = initialValue;
            boolean zChangedInstance2 = composerProvider.g(stateHolderUpdateTransition);
            Object objRememberedValue4 = net.fenriria.app.R();
            if (zChangedInstance2 || objRememberedValue4 == composerEmpty) {
                // Variant 2's derived value is read back as the target Boolean and variant 3's as
                // the transition scope; each is remembered per transition instance.
                objRememberedValue4 = k1.q.r(new StateGetter(stateHolderUpdateTransition, 2));
                composerProvider.o0(objRememberedValue4);
            }
            boolean zBooleanValue2 = (Boolean) ((k1.o2_2) objRememberedValue4).getValue();
            composerProvider.d0(1891027428);
            float targetValue = zBooleanValue2 ? 1.0F : hidden;
            composerProvider.q(false);
            Float fValueOf2 = targetValue;
            boolean zChangedInstance3 = composerProvider.g(stateHolderUpdateTransition);
            Object objRememberedValue5 = net.fenriria.app.R();
            if (zChangedInstance3 || objRememberedValue5 == composerEmpty) {
                objRememberedValue5 = k1.q.r(new StateGetter(stateHolderUpdateTransition, 3));
                composerProvider.o0(objRememberedValue5);
            }
            w.l1_2 transitionScope = (w.l1_2) ((k1.o2_2) objRememberedValue5).getValue();
            composerProvider.d0(1982185897);
            // Shorter animation when the progress bar appears than when it hides
            w.r1_2 tweenSpecTween = transitionScope.b(Boolean.FALSE, Boolean.TRUE) ? w.d_2.x(240, 0, null, 6) : w.d_2.x(360, 0, null, 6);
            composerProvider.q(false);
            // The animated float starts from fValueOf, aims at fValueOf2 and uses the tween picked
            // above; its value object is remembered into a z7_2, which is rebuilt only when
            // zChanged is true or on first composition.
            w.n1_2 transitionValueAnimateFloat = w.d_2.o(stateHolderUpdateTransition, fValueOf, fValueOf2, tweenSpecTween, floatConverter, composerProvider, 196608);
            a2.p_2 modifierPadding = e0.h2_2.f(e0.h2_2.d(a2.m_2.a, 1.0F), 2);
            boolean zChanged = composerProvider.g(transitionValueAnimateFloat);
            Object objRememberedValue6 = net.fenriria.app.R();
            if (zChanged || objRememberedValue6 == composerEmpty) {
                objRememberedValue6 = new z7_2(transitionValueAnimateFloat, 2);
                composerProvider.o0(objRememberedValue6);
            }
            a2.p_2 modifier3 = h2.f0_2.s(modifierPadding, (ij.c_2) objRememberedValue6);
            k1.p2_2 themeKey = a1.a1_2.a;
            long jDividerColor = AppThemeKt.dividerColor((a1.z0_2) composerProvider.k(themeKey));
            a1.z0_2 colorScheme = (a1.z0_2) composerProvider.k(themeKey);
            // The bar takes the divider color and, depending on the scheme's i(), the primary or
            // secondary track color from ThemeColors.
            c5_2.b(modifier3, jDividerColor, colorScheme.i() ? ThemeColors.primaryTrackColor : ThemeColors.secondaryTrackColor, composerProvider, 0, 8);
        } else {
            composerProvider.X();
        }
        k1.s1_2 recomposeScopeEndRestartGroup = composerProvider.u();
        if (recomposeScopeEndRestartGroup != null) {
            // Restarts with the caller's mask i3 and tag 0.
            recomposeScopeEndRestartGroup.d = new WorkDetailContent(remoteLibraryViewModel, i3, 0);
        }
    }

    public static final void RemoteLibraryScreen(RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel appViewModel, AppHomeState appHomeState, uf.a_2 backdrop, boolean showCoverMode, ij.c_2 onCoverModeChange, ij.c_2 onMenuOperation, boolean isCoverLoading, ij.a_2 onFileOpened, k1.k composer, int i) {
        k1.h0_2 composerProvider = (k1.h0_2) composer;
        composerProvider.f0(-1285943159);
        // All nine parameters get their slots OR-ed onto the caller's mask unconditionally, e.g.
        // showCoverMode adds 16384 or 8192 in bits 13-15.
        int i2 = i | (composerProvider.i(remoteLibraryViewModel) ? 4 : 2) | (composerProvider.i(appViewModel) ? 32 : 16)
                | (composerProvider.g(appHomeState) ? 256 : 128) | (composerProvider.g(backdrop) ? 2048 : 1024)
                | (composerProvider.h(showCoverMode) ? 16384 : 8192)
                | (composerProvider.i(onCoverModeChange) ? 131072 : 65536)
                | (composerProvider.i(onMenuOperation) ? 1048576 : 524288)
                | (composerProvider.h(isCoverLoading) ? 8388608 : 4194304)
                | (composerProvider.i(onFileOpened) ? 67108864 : 33554432);
        // 38347922 adds appViewModel's lower value 16 to the eight lower values FileBrowserContent
        // checks, so the check here also covers appViewModel.
        if (composerProvider.U(i2 & 1, (38347923 & i2) != 38347922)) {
            e0.x_2 alignmentRememberAlignment = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerProvider, 0);
            int currentCompoundKeyHash = Long.hashCode(composerProvider.T);
            k1.m1_2 compositionContext = composerProvider.m();
            a2.p_2 modifierC2 = a2.a_2.c(a2.m_2.a, composerProvider);
            a3.g_2 constructor = a3.h_2.b;
            composerProvider.h0();
            if (composerProvider.S) {
                composerProvider.l(constructor);
            } else {
                composerProvider.r0();
            }
            k1.q.I(a3.h_2.f, alignmentRememberAlignment, composerProvider);
            k1.q.I(a3.h_2.e, compositionContext, composerProvider);
            k1.q.I(a3.h_2.g, Integer.valueOf(currentCompoundKeyHash), composerProvider);
            k1.q.E(composerProvider, a3.h_2.h);
            k1.q.I(a3.h_2.d, modifierC2, composerProvider);
            // 268435454 is 2^28 minus 2: bit 0 is cleared and the nine slots in bits 1-27 pass
            // through, matching FileBrowserContent's parameter order.
            FileBrowserContent(remoteLibraryViewModel, appViewModel, appHomeState, backdrop, showCoverMode, onCoverModeChange, onMenuOperation, isCoverLoading, onFileOpened, composerProvider, i2 & 268435454);
            // 14 keeps only bits 1-3, the view model's slot, which is also LoadingProgress's first
            // parameter.
            LoadingProgress(remoteLibraryViewModel, composerProvider, i2 & 14);
            composerProvider.q(true);
        } else {
            composerProvider.X();
        }
        k1.s1_2 recomposeScopeEndRestartGroup = composerProvider.u();
        if (recomposeScopeEndRestartGroup != null) {
            // Uses the unmodified i so a restart fills the slots anew.
            recomposeScopeEndRestartGroup.d = new ContentLambda3(remoteLibraryViewModel, appViewModel, appHomeState, backdrop, showCoverMode, onCoverModeChange, onMenuOperation, isCoverLoading, onFileOpened, i);
        }
    }
}
