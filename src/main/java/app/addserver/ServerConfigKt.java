/*
 * Builds the server settings screens: a scaffold with top bar and body, a per-protocol edit form,
 * the OAuth, wait and scan dialogs the form can open, and the text fields and SMB version picker
 * those forms share. RemoteLibraryPanel reads the selected server from ReaderViewModel and seeds
 * one state per form field from it, keyed on server id and protocol. It picks one form from the
 * protocol and hands every field state to a SaveClickAction. Dialogs are gated by keyless Boolean
 * states held in the panel. startCloudOAuth either runs a Dropbox task directly or stores its flag
 * and raises the cloud dialog state, and reports a missing client setting as an error instead.
 * Each composable casts its composer to k1.h0_2 and packs its arguments into a dirty bit set that
 * decides whether its body runs.
 */
package app.addserver;

import app.tasks.m3_2;
import app.tasks.v1_2;
import app.tasks.y1_2;
import app.tasks.y3_2;
import app.tasks.z2_2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.n3_2;
import app.ui.o7_2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxAuthKt;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.Smb1Version;
import app.bookmark2.Smb21Version;
import app.bookmark2.Smb2Version;
import app.bookmark2.SmbAutoVersion;
import app.bookmark2.SmbProtocol;
import app.bookmark2.SmbVersion;
import app.bookmark2.WebDavProtocol;

import app.dropbox.DropboxAuthTask;

import app.filebrowser.BaiduAuthCodeExchange;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.SetValueSuspend;

import app.history.ui.ButtonContent;
import app.history.ui.ComposeSectionContent;
import app.history.ui.StateFlagLambda;

import app.home2.AppHomeState;
import app.home2.EmptyDisposableEffect;

import app.hub.LoginEventHandler;
import app.hub.ProtocolChangeEffect;
import app.hub.ScanButtonContent;

import app.inject.HubApplicationComponent;
import app.inject.ReaderViewModel;

import app.layout.ScreenScaffoldKt;

import app.navigation.BackActionKt;

import app.onedrive.OneDriveAuthKt;

import app.reader.share.HubComponent;

import app.home.ContentBuilder;

import app.theme.AppThemeKt;

import app.ui.compose2.ErrorMessage;
import app.ui.compose2.LoadingOverlayKt;
import app.ui.compose2.SegmentedControlKt;

import app.ui2.BaiduAuthErrorHandler;
import app.ui2.CancelJobAction;
import app.ui2.DropboxWaitDialogContent;
import app.ui2.ReaderScreenContent;
import app.ui2.ScreenRecompose;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.e2_2;
import app.insets.f2_2;
import app.insets.h2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import k1.o2_2;
import k1.s1_2;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchange;
import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchangeKt;
import net.fenriria.app.database.Server;

/**
 * Holds only static members. Every entry point takes its composer as k1.k and casts it to k1.h0_2
 * before doing anything else, so a caller passing any other implementation gets a
 * ClassCastException on the first line.
 */
public abstract class ServerConfigKt {

    /**
     * Both kind constants are 0, so a comparison against either one also matches the other.
     */
    public static final int KIND_DEFAULT = 0;
    public static final int KIND_NONE = 0;
    /**
     * Within this file, composableLambdaTwo is the generic reauth button content and
     * composableLambdaThree the generic save button content. Five and Six go to the Dropbox wait
     * dialog, and Seven is handed to SelectionMenu in SmbVersionPicker. Because they are static,
     * every call shares the same instances.
     */
    public static final u1.d_2 ComposableLambdaOne;
    public static final u1.d_2 composableLambdaTwo;
    public static final u1.d_2 composableLambdaThree;
    public static final u1.d_2 composableLambdaFour;
    public static final u1.d_2 composableLambdaFive;
    public static final u1.d_2 composableLambdaSix;
    public static final u1.d_2 composableLambdaSeven;
    public static final u1.d_2 composableLambdaEight;

    static {
        // Runs once at class load. Each wrapper pairs a ComposeSectionContent or ButtonContent
        // instance with its own fixed int and false, and none of them is rebuilt afterwards.
        ComposableLambdaOne = new u1.d_2(new ComposeSectionContent(15), -872346563, false);
        composableLambdaTwo = new u1.d_2(new ButtonContent(1), 603001025, false);
        composableLambdaThree = new u1.d_2(new ButtonContent(2), 272282724, false);
        composableLambdaFour = new u1.d_2(new ButtonContent(3), 776922953, false);
        composableLambdaFive = new u1.d_2(new ComposeSectionContent(16), -1388640253, false);
        composableLambdaSix = new u1.d_2(new ComposeSectionContent(17), 865651938, false);
        composableLambdaSeven = new u1.d_2(new ButtonContent(4), -214704505, false);
        composableLambdaEight = new u1.d_2(new ButtonContent(5), 33925993, false);
    }

    /**
     * Casts the held value to String. A null value comes back as null, and a value of another type
     * throws ClassCastException.
     */
    public static final String readString(k1.y0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Autoboxes value before storing it, so the state ends up holding a Boolean that isChecked and
     * isEnabledFlag can later unbox.
     */
    public static final void setFlag(k1.y0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Unboxes the held Boolean. A null value throws NullPointerException, and a non-Boolean value
     * throws ClassCastException.
     */
    public static final boolean isChecked(k1.y0_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Performs the same read as isChecked under a different name, so either works on any state
     * that holds a Boolean.
     */
    public static final boolean isEnabledFlag(k1.y0_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the unit index reaches 5 (PB). It then
     * prints one decimal for values under 100 in any unit above bytes, and a truncated integer
     * otherwise. Examples: 500 gives "500 B"; 1536 becomes 1.5 and gives "1.5 KB"; 153600 becomes
     * 150.0 and gives "150 KB".
     */
    public static final String formatFileSize(long size) {
        double dSize;
        // Zero and negative sizes both return "0 B" without entering the loop.
        if (size <= 0) {
            return "0 B";
        } else {
            // The loop's cap of 5 keeps the index i inside these six entries.
            String[] arrayOf = {"B", "KB", "MB", "GB", "TB", "PB"};
            dSize = size;
            int i = 0;
            while (true) {
                // The i >= 5 test stops at PB even when the value is still 1024 or more. For
                // example, Long.MAX_VALUE ends as 8192 PB because the index cap ends the loop
                // first.
                if (dSize < 1024.0 || i >= 5) {
                    break;
                } else {
                    dSize /= 1024.0;
                    i++;
                }
            }
            // Locale.US fixes the decimal point whatever the device locale is. Rounding can carry
            // a value just under 100 to four digits: 99.96 KB prints as "100.0 KB". Bytes always
            // take the integer branch because i is 0 there, and the int cast truncates, so 150.9
            // MB shows as "150 MB".
            return ((dSize < 100.0 && i != 0) ? String.format(Locale.US, "%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(dSize), arrayOf[i]}, 2)) : (int) dSize + " " + arrayOf[i]);
        }
    }

    /**
     * Reads the current server from viewModel.currentServer and derives four provider flags and a
     * Jianguoyun flag from it. It passes them to ScreenScaffold as two content blocks: a top bar
     * (ServerTopBarContent) and a body (ServerSettingsBody). The parameter order differs from the
     * bit order in dirty, which runs appHomeState, viewModel, serverViewModel,
     * remoteLibraryViewModel.
     */
    public static final void ServerSettingsContent(int flag, RemoteLibraryViewModel remoteLibraryViewModel,
            AppHomeState appHomeState, ServerViewModel serverViewModel, k1.k composer0, ReaderViewModel viewModel) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(serverViewModel, "serverViewModel");
        jj.l_2.e(remoteLibraryViewModel, "remoteLibraryViewModel");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(-1555554317);
        // Each argument adds one of two bits: the higher one (4, 32, 256, 2048) when composer.g
        // returns true, the lower one (2, 16, 128, 1024) otherwise. With flag 0 and all four
        // checks returning false, dirty is 2 + 16 + 128 + 1024 = 1170.
        int dirty = flag | (composer.g(appHomeState) ? 4 : 2) | (composer.g(viewModel) ? 32 : 16)
                | (composer.g(serverViewModel) ? 256 : 128) | (composer.g(remoteLibraryViewModel) ? 2048 : 1024);
        boolean isJianguoyun = false;
        // The mask 0x493 (1171) keeps bit 0 and the four lower bits. The comparison with 1170 is
        // therefore false only when bit 0 is clear and every argument added its lower bit; then
        // only composer.X() runs and no scaffold is built. If appHomeState adds 4 instead of 2,
        // the masked value is 1168 and the body runs.
        if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // serverState is read again through getServerState for every derived value below. Each
            // read is null-checked because no server may be selected.
            o2_2 serverState = k1.q.n(viewModel.currentServer, composer);
            Server server = getServerState(serverState);
            // The four provider flags come from separate reads of serverState, each compared
            // through sj.s.U with true as the third argument. With no server selected, the first
            // argument is null.
            boolean isDropboxType = sj.s.U(server != null ? server.protocolType : null, DropboxProtocol.DROPBOX.getValue(), true);
            Server server2 = getServerState(serverState);
            boolean isOneDriveType = sj.s.U(server2 != null ? server2.protocolType : null, OneDriveProtocol.ONEDRIVE.getValue(), true);
            Server server3 = getServerState(serverState);
            boolean isGoogleDriveType = sj.s.U(server3 != null ? server3.protocolType : null, GoogleDriveProtocol.GOOGLE_DRIVE.getValue(), true);
            Server server4 = getServerState(serverState);
            boolean isCymeVioType = sj.s.U(server4 != null ? server4.protocolType : null, CymeVioProtocol.BAIDU_PAN.getValue(), true);
            Server server5 = getServerState(serverState);
            Integer serverId = server5 != null ? Integer.valueOf(server5.id) : null;
            Server server6 = getServerState(serverState);
            String protocolType = server6 != null ? server6.protocolType : null;
            Server server7 = getServerState(serverState);
            String ip = server7 != null ? server7.ip : null;
            // The Jianguoyun state depends on server id, protocol type and host. The | operator
            // runs all three checks even when an earlier one has already returned true.
            boolean keyChanged = composer.g(serverId) | composer.g(protocolType);
            boolean isChanged = composer.g(ip) | keyChanged;
            // o is the cached slot. A new state is made only when a key check returned true or the
            // slot read back is still k1.j.a; otherwise the object read from the slot is reused.
            Object o = net.fenriria.app.R();
            if (isChanged || o == k1.j.a) {
                Server server8 = getServerState(serverState);
                // Only WebDAV servers are tested against the Jianguoyun host; for every other
                // protocol isJianguoyun stays false.
                if (sj.s.U(server8 != null ? server8.protocolType : null, WebDavProtocol.WEBDAV.getValue(), true)) {
                    Server server9 = getServerState(serverState);
                    String host;
                    if (server9 != null) {
                        host = server9.ip;
                    } else {
                        host = null;
                    }
                    // A missing host is tested as an empty string instead of passing null to
                    // sj.l_2.e0.
                    if (sj.l_2.e0(host == null ? "" : host, "jianguoyun.com", true)) {
                        isJianguoyun = true;
                    }
                }
                // A changed key produces a brand-new state object, and that object is what both
                // scaffold contents receive.
                o = k1.q.A(isJianguoyun);
                composer.o0(o);
            }
            // When no key changed, the state object from the previous pass is reused as it is.
            k1.y0_2 jianguoyunState = (k1.y0_2) o;
            // The top bar gets context and the four provider flags. The body gets the four flags
            // plus appHomeState and the three view models. Both receive jianguoyunState.
            ScreenScaffoldKt.ScreenScaffold(null, null,
                    u1.e_2.e(1498676088, new ServerTopBarContent(isCymeVioType, isDropboxType, isOneDriveType,
                            isGoogleDriveType, appHomeState, context, jianguoyunState), composer),
                    null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, null,
                    u1.e_2.e(-1968508686, new ServerSettingsBody(isCymeVioType, isDropboxType, isOneDriveType,
                            isGoogleDriveType, appHomeState, viewModel, serverViewModel, remoteLibraryViewModel,
                            jianguoyunState), composer),
                    composer, 384, 100663296, 262139);
        } else {
            composer.X();
        }
        // When composer.u() returns an object, its d field receives a ContentBuilder carrying flag
        // and the same four arguments.
        s1_2 u = composer.u();
        if (u != null) {
            u.d = new ContentBuilder(flag, remoteLibraryViewModel, appHomeState, serverViewModel, viewModel);
        }
    }

    /**
     * Resolves the title from R.string.baidu_oauth_title through a.a_2.I. It then hands function0
     * (checked under the name onDismiss) and a BaiduOAuthDialogContent to
     * com.bumptech.glide.f_2.d. Bit 0x20 of i_2 marks flag as defaulted, in which case true is
     * used in its place.
     */
    public static final void OAuthLoginDialog(uj.y_2 coroutineScope, ij.a_2 function0, ij.c_2 function1,
            ij.c_2 function12, boolean flag, ij.f_2 function3, k1.k composer0, int id, int i_2) {
        jj.l_2.e(coroutineScope, "scope");
        jj.l_2.e(function0, "onDismiss");
        jj.l_2.e(function1, "onSuccess");
        jj.l_2.e(function12, "onError");
        jj.l_2.e(function3, "exchangeAuthorizationCode");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(1480007720);
        // function0 is compared only when the caller left bits 0x30 of id clear.
        // RemoteLibraryPanel passes 24624 (0x6030), which sets them, so function0 is never
        // compared from that call site.
        int dirty = id | (composer.i(coroutineScope) ? 4 : 2);
        dirty = ((id & 0x30) == 0 ? dirty | (composer.i(function0) ? 32 : 16) : dirty)
                | (composer.i(function1) ? 256 : 128) | (composer.i(function12) ? 2048 : 1024);
        // With bit 0x20 of i_2 set, flag's slot is forced to 0x30000 and the passed flag is not
        // compared.
        int defaultFlag = i_2 & 0x20;
        if (defaultFlag != 0) {
            dirty = dirty | 0x30000;
        } else {
            dirty = dirty | (composer.h(flag) ? 131072 : 65536);
        }
        dirty = dirty | (composer.i(function3) ? 1048576 : 524288);
        boolean z_1 = true;
        // 0x92493 keeps bit 0 and the lower bit of every argument slot. Equality with 599186 needs
        // all of those lower bits set and bit 0 clear, and then only composer.X() runs. When flag
        // is defaulted, the forced 0x30000 already supplies that slot's lower bit 0x10000.
        if (composer.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            // z_1 starts as true and takes the caller's flag only when the flag was not marked as
            // defaulted.
            if (defaultFlag == 0) {
                z_1 = flag;
            }
            String title = a.a_2.I(composer, R.string.baidu_oauth_title);
            // The content receives title, scope, function12 (onError), function3 (the code
            // exchange), function1 (onSuccess) and the resolved z_1, in that order. dirty >> 3 &
            // 0xe moves function0's bits 0x10/0x20 down to 0x2/0x4 for the first slot of f_2.d.
            com.bumptech.glide.f_2.d(function0, new c4.y_2(3),
                    u1.e_2.e(2053605887, new BaiduOAuthDialogContent(title, coroutineScope, function12, function3,
                            function1, z_1, 0), composer),
                    composer, dirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            composer.X();
            // When the body is skipped, z_1 keeps the caller's flag even if i_2 marks it as
            // defaulted.
            z_1 = flag;
        }
        s1_2 u = composer.u();
        if (u != null) {
            // The stored a1.g0_2 carries the resolved z_1 together with the original id and i_2,
            // so the default marking travels with it.
            u.d = new a1.g0_2(coroutineScope, function0, function1, function12, z_1, function3, id, i_2);
        }
    }

    /**
     * Edit form for one server. It seeds a state per field from the selected server and reseeds
     * the fields when the server id or protocol changes. It then chooses one of five forms by
     * protocol: CymeVio, Dropbox, OneDrive, Google Drive, or a generic form for everything else.
     * Last, it draws the saving overlay and up to four dialogs, each gated by a Boolean state.
     * Every save button uses a SaveClickAction built from the same field states; only its final
     * int differs per form.
     */
    public static final void RemoteLibraryPanel(AppHomeState appHomeState, ReaderViewModel viewModel,
            ServerViewModel serverViewModel, RemoteLibraryViewModel remoteLibraryViewModel, ij.c_2 function1,
            k1.k composer0, int id) {
        a2.f_2 centerVertically = a2.b_2.k;
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(serverViewModel, "serverViewModel");
        jj.l_2.e(remoteLibraryViewModel, "remoteLibraryViewModel");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(1963364954);
        // The three view models are checked with composer.i here, where ServerSettingsContent uses
        // composer.g. Later tests such as viewModelDirty == 32 read the bits set on this line.
        int dirty = id | (composer.g(appHomeState) ? 4 : 2) | (composer.i(viewModel) ? 32 : 16)
                | (composer.i(serverViewModel) ? 256 : 128) | (composer.i(remoteLibraryViewModel) ? 2048 : 1024);
        // function1 takes bits 8192/16384. The Jianguoyun effect further down reads bit 16384 to
        // tell whether function1 changed.
        dirty = (composer.i(function1) ? 16384 : 8192) | dirty;
        // 0x2493 keeps bit 0 and the lower bits of all five slots. 9362 is 8192 + 1024 + 128 + 16
        // + 2, so the body is skipped only when every argument added its lower bit and bit 0 is
        // clear.
        if (composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The appHomeState bits (mask 0xe) also go to rememberBackAction and into every save
            // check, where appHomeStateDirty == 4 counts as a change.
            int appHomeStateDirty = dirty & 0xe;
            ij.a_2 backAction = BackActionKt.rememberBackAction(appHomeState, composer, appHomeStateDirty);
            Object scopeSlot = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The scope has no key, so once created it is read back and reused on every later
            // pass, whatever server or protocol is shown.
            if (scopeSlot == empty) {
                scopeSlot = k1.q.p(yi.i_2.a, composer);
                composer.o0(scopeSlot);
            }
            uj.y_2 scope = (uj.y_2) scopeSlot;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b());
            k1.y0_2 serverState = k1.q.n(viewModel.getCurrentServer(), composer);
            Server server = getServer(serverState);
            String protocolType;
            // A missing server, or one without a protocolType, is treated as SMB. So an empty form
            // opens as the generic form with the SMB address, scan link and version picker.
            if (server == null || (protocolType = server.protocolType) == null) {
                protocolType = SmbProtocol.SMB.getValue();
            }
            String protocol = protocolType;

            // Form fields are re-initialised whenever the edited server or its protocol changes.
            Server nameKeyServer = getServer(serverState);
            // Every field state below follows this pattern. Server id and protocol are both
            // checked with a non-short-circuit |, and a change in either, or an empty slot,
            // replaces the state with a fresh one seeded from the stored server. Edits made in the
            // form are therefore dropped when the user switches server or protocol.
            boolean nameChanged = composer.g(nameKeyServer != null ? Integer.valueOf(nameKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object nameSlot = net.fenriria.app.R();
            if (nameChanged || nameSlot == empty) {
                Server nameServer = getServer(serverState);
                String serverName;
                // A missing server or name seeds the empty string, so the name field always holds
                // a non-null String.
                if (nameServer == null || (serverName = nameServer.getName()) == null) {
                    serverName = "";
                }
                nameSlot = k1.q.A(serverName);
                composer.o0(nameSlot);
            }
            k1.y0_2 nameState = (k1.y0_2) nameSlot;

            Server ipKeyServer = getServer(serverState);
            boolean ipChanged = composer.g(ipKeyServer != null ? Integer.valueOf(ipKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object ipSlot = net.fenriria.app.R();
            if (ipChanged || ipSlot == empty) {
                Server ipServer = getServer(serverState);
                String serverIp;
                // ipState is the edited address. The Jianguoyun test, the scan button and the scan
                // dialog's result handler all use it, so edits take effect before any save.
                if (ipServer == null || (serverIp = ipServer.ip) == null) {
                    serverIp = "";
                }
                ipSlot = k1.q.A(serverIp);
                composer.o0(ipSlot);
            }
            k1.y0_2 ipState = (k1.y0_2) ipSlot;

            Server accountKeyServer = getServer(serverState);
            boolean accountChanged = composer.g(accountKeyServer != null ? Integer.valueOf(accountKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object accountSlot = net.fenriria.app.R();
            if (accountChanged || accountSlot == empty) {
                Server accountServer = getServer(serverState);
                String serverAccount;
                if (accountServer == null || (serverAccount = accountServer.account) == null) {
                    serverAccount = "";
                }
                accountSlot = k1.q.A(serverAccount);
                composer.o0(accountSlot);
            }
            k1.y0_2 accountState = (k1.y0_2) accountSlot;

            Server passwordKeyServer = getServer(serverState);
            boolean passwordChanged = composer.g(passwordKeyServer != null ? Integer.valueOf(passwordKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object passwordSlot = net.fenriria.app.R();
            if (passwordChanged || passwordSlot == empty) {
                Server passwordServer = getServer(serverState);
                String serverPassword;
                // passwordState, baiduTokenState and cloudTokenState are all seeded from the same
                // stored password field. Each is a separate state object, so editing one leaves
                // the others unchanged.
                if (passwordServer == null || (serverPassword = passwordServer.password) == null) {
                    serverPassword = "";
                }
                passwordSlot = k1.q.A(serverPassword);
                composer.o0(passwordSlot);
            }
            k1.y0_2 passwordState = (k1.y0_2) passwordSlot;

            Server portKeyServer = getServer(serverState);
            boolean portChanged = composer.g(portKeyServer != null ? Integer.valueOf(portKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object portSlot = net.fenriria.app.R();
            if (portChanged || portSlot == empty) {
                Server portServer = getServer(serverState);
                // The port starts as "445" and takes the stored port only when it is non-null and
                // the p0 test on it returns false. This default applies to every protocol, WebDAV
                // included.
                String port = "445";
                if (portServer != null) {
                    String storedPort = portServer.getPort();
                    if (storedPort != null && !sj.l_2.p0(storedPort)) {
                        port = storedPort;
                    }
                }
                portSlot = k1.q.A(port);
                composer.o0(portSlot);
            }
            k1.y0_2 portState = (k1.y0_2) portSlot;

            Server versionKeyServer = getServer(serverState);
            boolean versionChanged = composer.g(versionKeyServer != null ? Integer.valueOf(versionKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object versionSlot = net.fenriria.app.R();
            if (versionChanged || versionSlot == empty) {
                Object parsedVersion;
                // The try wraps the server read as well as the matching, and it catches Throwable,
                // so any failure inside ends in the fallback below. A null server or null version
                // is matched as the empty string like any other text.
                try {
                    Server versionServer = getServer(serverState);
                    String versionValue;
                    if (versionServer == null || (versionValue = versionServer.getSmbVersion()) == null) {
                        versionValue = "";
                    }
                    // String.equals is exact, so only the four listed values are accepted; any
                    // other stored text, including a differently cased one, reaches the throw.
                    if (versionValue.equals(SmbAutoVersion.INSTANCE.getValue())) {
                        parsedVersion = SmbAutoVersion.INSTANCE;
                    } else if (versionValue.equals(Smb1Version.INSTANCE.getValue())) {
                        parsedVersion = Smb1Version.INSTANCE;
                    } else if (versionValue.equals(Smb2Version.INSTANCE.getValue())) {
                        parsedVersion = Smb2Version.INSTANCE;
                    } else if (versionValue.equals(Smb21Version.INSTANCE.getValue())) {
                        parsedVersion = Smb21Version.INSTANCE;
                    } else {
                        throw new IllegalArgumentException("Unknown SMBVersion value: ".concat(versionValue));
                    }
                } catch (Throwable e) {
                    // The exception is not rethrown. It is wrapped into parsedVersion, and
                    // ui.l_2.b then chooses between it and SmbAutoVersion.
                    parsedVersion = com.bumptech.glide.e_2.k(e);
                }
                // An unknown stored version falls back to automatic negotiation.
                versionSlot = k1.q.A(ui.l_2.b(parsedVersion) ? SmbAutoVersion.INSTANCE : parsedVersion);
                composer.o0(versionSlot);
            }
            k1.y0_2 smbVersionState = (k1.y0_2) versionSlot;

            // The scan dialog flag and the scanning flag have no key, so they survive a change of
            // server or protocol. Both start false.
            Object scanDialogSlot = net.fenriria.app.R();
            if (scanDialogSlot == empty) {
                scanDialogSlot = k1.q.A(Boolean.FALSE);
                composer.o0(scanDialogSlot);
            }
            k1.y0_2 scanDialogState = (k1.y0_2) scanDialogSlot;
            Object scanningSlot = net.fenriria.app.R();
            if (scanningSlot == empty) {
                scanningSlot = k1.q.A(Boolean.FALSE);
                composer.o0(scanningSlot);
            }
            k1.y0_2 scanningState = (k1.y0_2) scanningSlot;

            // Both checks compare against the resolved protocol, which is never null here because
            // of the SMB fallback above.
            boolean isCymeVio = jj.l_2.a(protocol, CymeVioProtocol.BAIDU_PAN.getValue());
            boolean isWebDav = jj.l_2.a(protocol, WebDavProtocol.WEBDAV.getValue());
            DropboxProtocol dropbox = DropboxProtocol.DROPBOX;
            ProtocolOption cloudProtocol;
            // Resolves the protocol string to one of four ProtocolOption values, tested in the
            // order Dropbox, OneDrive, Google Drive, 115. A protocol matching none of them, such
            // as WebDAV or SMB, leaves it null. For example, the Google Drive value fails the
            // first two tests and stops at GOOGLE_DRIVE.
            if (jj.l_2.a(protocol, dropbox.getValue())) {
                cloudProtocol = dropbox;
            } else {
                ProtocolOption candidate = OneDriveProtocol.ONEDRIVE;
                if (!jj.l_2.a(protocol, candidate.getValue())) {
                    candidate = GoogleDriveProtocol.GOOGLE_DRIVE;
                    if (!jj.l_2.a(protocol, candidate.getValue())) {
                        candidate = Protocol115.PROTOCOL_115;
                        if (!jj.l_2.a(protocol, candidate.getValue())) {
                            candidate = null;
                        }
                    }
                }
                cloudProtocol = candidate;
            }
            // isCloud is false for CymeVio, since CymeVioProtocol is not among the four options
            // tested above.
            boolean isCloud = cloudProtocol != null;

            // The Baidu and cloud dialog flags, the cloud OAuth flag, the Dropbox running flag and
            // the job holder are all keyless. Switching server therefore neither closes an open
            // dialog nor clears a job that is running.
            Object showBaiduSlot = net.fenriria.app.R();
            if (showBaiduSlot == empty) {
                showBaiduSlot = k1.q.A(Boolean.FALSE);
                composer.o0(showBaiduSlot);
            }
            k1.y0_2 showBaiduDialogState = (k1.y0_2) showBaiduSlot;
            Object baiduFlagSlot = net.fenriria.app.R();
            if (baiduFlagSlot == empty) {
                baiduFlagSlot = k1.q.A(Boolean.FALSE);
                composer.o0(baiduFlagSlot);
            }
            k1.y0_2 baiduFlagState = (k1.y0_2) baiduFlagSlot;
            Object showCloudSlot = net.fenriria.app.R();
            if (showCloudSlot == empty) {
                showCloudSlot = k1.q.A(Boolean.FALSE);
                composer.o0(showCloudSlot);
            }
            k1.y0_2 showCloudDialogState = (k1.y0_2) showCloudSlot;
            Object cloudFlagSlot = net.fenriria.app.R();
            if (cloudFlagSlot == empty) {
                cloudFlagSlot = k1.q.A(Boolean.FALSE);
                composer.o0(cloudFlagSlot);
            }
            k1.y0_2 cloudOAuthFlagState = (k1.y0_2) cloudFlagSlot;
            Object dropboxRunningSlot = net.fenriria.app.R();
            if (dropboxRunningSlot == empty) {
                dropboxRunningSlot = k1.q.A(Boolean.FALSE);
                composer.o0(dropboxRunningSlot);
            }
            k1.y0_2 dropboxRunningState = (k1.y0_2) dropboxRunningSlot;
            Object dropboxJobSlot = net.fenriria.app.R();
            if (dropboxJobSlot == empty) {
                // Holds the current Dropbox job or null. startCloudOAuth reads it to deal with an
                // earlier job before storing the next one.
                dropboxJobSlot = k1.q.A(null);
                composer.o0(dropboxJobSlot);
            }
            k1.y0_2 dropboxJobState = (k1.y0_2) dropboxJobSlot;

            Server baiduTokenKeyServer = getServer(serverState);
            boolean baiduTokenChanged = composer.g(baiduTokenKeyServer != null ? Integer.valueOf(baiduTokenKeyServer.getId()) : null)
                    | composer.g(protocol);
            Object baiduTokenSlot = net.fenriria.app.R();
            if (baiduTokenChanged || baiduTokenSlot == empty) {
                Server baiduTokenServer = getServer(serverState);
                String baiduToken;
                if (baiduTokenServer == null || (baiduToken = baiduTokenServer.password) == null) {
                    baiduToken = "";
                }
                baiduTokenSlot = k1.q.A(baiduToken);
                composer.o0(baiduTokenSlot);
            }
            k1.y0_2 baiduTokenState = (k1.y0_2) baiduTokenSlot;

            Server refreshKeyServer = getServer(serverState);
            Integer refreshKeyId;
            if (refreshKeyServer != null) {
                refreshKeyId = refreshKeyServer.getId();
            } else {
                refreshKeyId = null;
            }
            boolean refreshChanged = composer.g(refreshKeyId) | composer.g(protocol);
            Object refreshSlot = net.fenriria.app.R();
            if (refreshChanged || refreshSlot == empty) {
                Server refreshServer = getServer(serverState);
                String refreshToken;
                if (refreshServer == null || (refreshToken = refreshServer.getRefreshToken()) == null) {
                    refreshToken = "";
                }
                refreshSlot = k1.q.A(refreshToken);
                composer.o0(refreshSlot);
            }
            k1.y0_2 refreshTokenState = (k1.y0_2) refreshSlot;

            Server expiresKeyServer = getServer(serverState);
            Integer expiresKeyId;
            if (expiresKeyServer != null) {
                expiresKeyId = expiresKeyServer.getId();
            } else {
                expiresKeyId = null;
            }
            boolean expiresChanged = composer.g(expiresKeyId) | composer.g(protocol);
            Object expiresSlot = net.fenriria.app.R();
            if (expiresChanged || expiresSlot == empty) {
                // The expiry state always restarts at 3600 when its key changes; nothing here
                // reads an expiry from the stored server.
                expiresSlot = k1.q.A(3600);
                composer.o0(expiresSlot);
            }
            k1.y0_2 expiresInState = (k1.y0_2) expiresSlot;

            Server cloudTokenKeyServer = getServer(serverState);
            Integer cloudTokenKeyId;
            if (cloudTokenKeyServer != null) {
                cloudTokenKeyId = cloudTokenKeyServer.getId();
            } else {
                cloudTokenKeyId = null;
            }
            boolean cloudTokenChanged = composer.g(cloudTokenKeyId) | composer.g(protocol);
            Object cloudTokenSlot = net.fenriria.app.R();
            if (cloudTokenChanged || cloudTokenSlot == empty) {
                Server cloudTokenServer = getServer(serverState);
                String cloudToken;
                if (cloudTokenServer == null || (cloudToken = cloudTokenServer.password) == null) {
                    cloudToken = "";
                }
                cloudTokenSlot = k1.q.A(cloudToken);
                composer.o0(cloudTokenSlot);
            }
            k1.y0_2 cloudTokenState = (k1.y0_2) cloudTokenSlot;

            Server cloudAccountKeyServer = getServer(serverState);
            Integer cloudAccountKeyId;
            if (cloudAccountKeyServer != null) {
                cloudAccountKeyId = cloudAccountKeyServer.getId();
            } else {
                cloudAccountKeyId = null;
            }
            boolean cloudAccountChanged = composer.g(cloudAccountKeyId) | composer.g(protocol);
            Object cloudAccountSlot = net.fenriria.app.R();
            if (cloudAccountChanged || cloudAccountSlot == empty) {
                Server cloudAccountServer = getServer(serverState);
                String cloudAccount;
                // Seeded from the same stored account field as accountState, but edited
                // independently.
                if (cloudAccountServer == null || (cloudAccount = cloudAccountServer.account) == null) {
                    cloudAccount = "";
                }
                cloudAccountSlot = k1.q.A(cloudAccount);
                composer.o0(cloudAccountSlot);
            }
            k1.y0_2 cloudAccountState = (k1.y0_2) cloudAccountSlot;

            // savingState disables the generic save button, goes to the dedicated forms as their
            // saving argument and drives the loading overlay. It starts false and has no key.
            Object savingSlot = net.fenriria.app.R();
            if (savingSlot == empty) {
                savingSlot = k1.q.A(Boolean.FALSE);
                composer.o0(savingSlot);
            }
            k1.y0_2 savingState = (k1.y0_2) savingSlot;
            Object exchangeSlot = net.fenriria.app.R();
            if (exchangeSlot == empty) {
                // Built once from the context and reused on every pass; only the Baidu dialog's
                // code exchange uses it.
                exchangeSlot = CymeVioOAuthCodeExchangeKt.baiduOAuthCodeExchangeFromApp(context);
                composer.o0(exchangeSlot);
            }
            CymeVioOAuthCodeExchange exchange = (CymeVioOAuthCodeExchange) exchangeSlot;
            Object clientSlot = net.fenriria.app.R();
            if (clientSlot == empty) {
                // The client is fetched once, from the component that com.bumptech.glide.e_2.p
                // returns for the application context; a component of another type fails the
                // HubApplicationComponent cast. Every CloudAuthAction and the CloudCodeExchange
                // share this one client.
                Context applicationContext = context.getApplicationContext();
                jj.l_2.d(applicationContext, "getApplicationContext(...)");
                clientSlot = (zm.y_2) ((HubApplicationComponent) (HubComponent) com.bumptech.glide.e_2.p(applicationContext,
                        HubComponent.class)).httpClientProvider.get();
                composer.o0(clientSlot);
            }
            zm.y_2 httpClient = (zm.y_2) clientSlot;

            Server insecureKeyServer = getServer(serverState);
            Integer insecureKeyId = insecureKeyServer != null ? Integer.valueOf(insecureKeyServer.getId()) : null;
            Server insecureValueServer = getServer(serverState);
            // The self-signed switch is also keyed on the stored flag itself. A stored change
            // therefore reseeds it even when id and protocol stay the same.
            Boolean insecureKey = insecureValueServer != null ? Boolean.valueOf(insecureValueServer.allowSelfSignedCertificate) : null;
            boolean insecureIdChanged = composer.g(insecureKeyId) | composer.g(protocol);
            boolean insecureChanged = composer.g(insecureKey) | insecureIdChanged;
            Object insecureSlot = net.fenriria.app.R();
            if (insecureChanged || insecureSlot == empty) {
                Server insecureServer = getServer(serverState);
                // With no server the self-signed switch starts off.
                insecureSlot = k1.q.A(insecureServer != null ? insecureServer.allowSelfSignedCertificate : false);
                composer.o0(insecureSlot);
            }
            k1.y0_2 insecureState = (k1.y0_2) insecureSlot;

            Server httpsKeyServer = getServer(serverState);
            Integer httpsKeyId = httpsKeyServer != null ? Integer.valueOf(httpsKeyServer.getId()) : null;
            Server httpsValueServer = getServer(serverState);
            // HTTPS is keyed on the stored ssl value in the same way, but with no server it starts
            // on, the opposite default to the self-signed switch.
            Boolean httpsKey = httpsValueServer != null ? Boolean.valueOf(httpsValueServer.ssl) : null;
            boolean httpsChanged = composer.g(httpsKeyId) | composer.g(protocol) | composer.g(httpsKey);
            Object httpsSlot = net.fenriria.app.R();
            if (httpsChanged || httpsSlot == empty) {
                Server httpsServer = getServer(serverState);
                httpsSlot = k1.q.A(httpsServer != null ? httpsServer.ssl : true);
                composer.o0(httpsSlot);
            }
            k1.y0_2 httpsState = (k1.y0_2) httpsSlot;

            Object disposeSlot = net.fenriria.app.R();
            if (disposeSlot == empty) {
                disposeSlot = new EmptyDisposableEffect(23);
                composer.o0(disposeSlot);
            }
            k1.q.c(ui.q.a, (ij.c_2) disposeSlot, composer);

            Server effectServer = getServer(serverState);
            Integer effectId = effectServer != null ? Integer.valueOf(effectServer.getId()) : null;
            Server effectIpServer = getServer(serverState);
            String effectIp = effectIpServer != null ? effectIpServer.ip : null;
            // ProtocolChangeEffect is rebuilt when protocol, serverState, nameState or context
            // changes. k1.q.h receives it keyed on server id, protocol and stored ip.
            boolean protocolEffectChanged = composer.g(protocol) | composer.g(serverState) | composer.g(nameState)
                    | composer.i(context);
            Object protocolEffectSlot = net.fenriria.app.R();
            if (protocolEffectChanged || protocolEffectSlot == empty) {
                protocolEffectSlot = new ProtocolChangeEffect(protocol, context, serverState, nameState, null);
                composer.o0(protocolEffectSlot);
            }
            k1.q.h(effectId, protocol, effectIp, (ij.e_2) protocolEffectSlot, composer);

            // Unlike ServerSettingsContent, this test uses the edited ipState. Typing the
            // Jianguoyun host into a WebDAV form therefore switches the labels and help text
            // immediately, before any save.
            boolean isJianguoyun = isWebDav && sj.l_2.e0((String) ipState.getValue(), "jianguoyun.com", true);
            Boolean jianguoyunKey = isJianguoyun;
            // (0xe000 & dirty) == 16384 holds when function1's slot carries its higher bit alone.
            // A new function1, or a change in isJianguoyun, rebuilds SetValueSuspend, which k1.q.f
            // receives keyed on isJianguoyun.
            boolean jianguoyunEffectChanged = ((0xe000 & dirty) == 16384) | composer.h(isJianguoyun);
            Object jianguoyunEffectSlot = net.fenriria.app.R();
            if (jianguoyunEffectChanged || jianguoyunEffectSlot == empty) {
                jianguoyunEffectSlot = new SetValueSuspend(function1, isJianguoyun, null);
                composer.o0(jianguoyunEffectSlot);
            }
            k1.q.f((ij.e_2) jianguoyunEffectSlot, jianguoyunKey, composer);

            // These three equalities are only reached after isCymeVio fails. For a CymeVio
            // protocol, cloudProtocol is null anyway.
            boolean isDropbox = jj.l_2.a(cloudProtocol, dropbox);
            boolean isOneDrive = jj.l_2.a(cloudProtocol, OneDriveProtocol.ONEDRIVE);
            boolean isGoogleDrive = jj.l_2.a(cloudProtocol, GoogleDriveProtocol.GOOGLE_DRIVE);
            // Each mask isolates one view model's pair of bits. A value of 256 or 32 means the
            // higher bit alone is set, and the || in the checks below then skips the composer.i
            // call for that view model.
            int serverViewModelDirty = dirty & 0x380;
            int viewModelDirty = dirty & 0x70;

            // Exactly one of the five branches below runs; the first flag that matches wins, in
            // the order CymeVio, Dropbox, OneDrive, Google Drive, then everything else.
            if (isCymeVio) {
                composer.d0(1756904289);
                String name = (String) nameState.getValue();
                boolean nameStateChanged = composer.g(nameState);
                Object nameChangeSlot = net.fenriria.app.R();
                if (nameStateChanged || nameChangeSlot == empty) {
                    nameChangeSlot = new m3_2(nameState, 26);
                    composer.o0(nameChangeSlot);
                }
                ij.c_2 onNameChange = (ij.c_2) nameChangeSlot;
                // The CymeVio form's token check reads baiduTokenState, while the other three
                // dedicated forms read cloudTokenState.
                boolean hasToken = !sj.l_2.p0(getAccountName(baiduTokenState));
                // Login and logout are built under identical key checks and differ only in the
                // final BaiduServerAction argument: 0 for login, 1 for logout.
                boolean loginChanged = (serverViewModelDirty == 256 || composer.i(serverViewModel))
                        | composer.g(backAction) | (viewModelDirty == 32 || composer.i(viewModel)) | composer.i(context);
                Object loginSlot = net.fenriria.app.R();
                if (loginChanged || loginSlot == empty) {
                    loginSlot = new BaiduServerAction(serverViewModel, backAction, viewModel, context, baiduFlagState,
                            showBaiduDialogState, 0);
                    composer.o0(loginSlot);
                }
                ij.a_2 onLogin = (ij.a_2) loginSlot;
                boolean logoutChanged = (serverViewModelDirty == 256 || composer.i(serverViewModel))
                        | composer.g(backAction) | (viewModelDirty == 32 || composer.i(viewModel)) | composer.i(context);
                Object logoutSlot = net.fenriria.app.R();
                if (logoutChanged || logoutSlot == empty) {
                    logoutSlot = new BaiduServerAction(serverViewModel, backAction, viewModel, context, baiduFlagState,
                            showBaiduDialogState, 1);
                    composer.o0(logoutSlot);
                }
                ij.a_2 onLogout = (ij.a_2) logoutSlot;
                // Rebuilt when any value that SaveClickAction captures returns true from its
                // check. This list mirrors the constructor arguments, so an argument added there
                // needs a matching check here, or the cached action keeps the old value.
                boolean saveChanged = composer.i(scope) | composer.g(serverState) | composer.g(protocol)
                        | (serverViewModelDirty == 256 || composer.i(serverViewModel)) | composer.g(backAction)
                        | composer.g(baiduTokenState) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.g(refreshTokenState) | composer.g(expiresInState)
                        | composer.g(nameState) | composer.h(isCloud) | composer.g(cloudTokenState)
                        | composer.g(cloudProtocol) | composer.g(cloudAccountState) | composer.g(ipState)
                        | composer.g(accountState) | composer.g(passwordState) | composer.g(portState)
                        | composer.g(smbVersionState) | composer.g(httpsState) | composer.g(insecureState)
                        | ((dirty & 0x1c00) == 2048 || composer.i(remoteLibraryViewModel)) | (appHomeStateDirty == 4);
                Object saveSlot = net.fenriria.app.R();
                if (saveChanged || saveSlot == empty) {
                    // The final argument identifies the form: 1 here, 2 for Dropbox, 3 for
                    // OneDrive, 4 for Google Drive and 0 for the generic form.
                    saveSlot = new SaveClickAction(scope, savingState, protocol, serverViewModel, backAction, viewModel,
                            context, isCloud, cloudProtocol, appHomeState, serverState, baiduTokenState,
                            refreshTokenState, expiresInState, nameState, cloudTokenState, cloudAccountState, ipState,
                            accountState, passwordState, portState, smbVersionState, httpsState, insecureState,
                            remoteLibraryViewModel, 1);
                    composer.o0(saveSlot);
                }
                ij.a_2 onSave = (ij.a_2) saveSlot;
                boolean saving = isSaving(savingState);
                CymeVioFormKt.CymeVioForm(name, onNameChange, hasToken, onLogin, onLogout, onSave, saving, null,
                        composer, 0);
                composer.t();
            } else if (isDropbox) {
                composer.d0(1758209792);
                String name = (String) nameState.getValue();
                boolean nameStateChanged = composer.g(nameState);
                Object nameChangeSlot = net.fenriria.app.R();
                if (nameStateChanged || nameChangeSlot == empty) {
                    nameChangeSlot = new m3_2(nameState, 27);
                    composer.o0(nameChangeSlot);
                }
                ij.c_2 onNameChange = (ij.c_2) nameChangeSlot;
                // Dropbox, OneDrive and Google Drive all read their token from cloudTokenState,
                // and hasToken is the negated p0 test on it.
                boolean hasToken = !sj.l_2.p0((String) cloudTokenState.getValue());
                // Connect and reauth for Dropbox are CloudAuthAction 4 and 5. OneDrive uses 2 and
                // 3, Google Drive 6 and 7, and the generic form 0 and 1. All of them share the
                // Dropbox running and job states and the cloud dialog states.
                boolean connectChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object connectSlot = net.fenriria.app.R();
                if (connectChanged || connectSlot == empty) {
                    connectSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 4);
                    composer.o0(connectSlot);
                }
                ij.a_2 onConnect = (ij.a_2) connectSlot;
                boolean reauthChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object reauthSlot = net.fenriria.app.R();
                if (reauthChanged || reauthSlot == empty) {
                    reauthSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 5);
                    composer.o0(reauthSlot);
                }
                ij.a_2 onReauth = (ij.a_2) reauthSlot;
                boolean saveChanged = composer.i(scope) | composer.g(serverState) | composer.g(protocol)
                        | (serverViewModelDirty == 256 || composer.i(serverViewModel)) | composer.g(backAction)
                        | composer.g(baiduTokenState) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.g(refreshTokenState) | composer.g(expiresInState)
                        | composer.g(nameState) | composer.h(isCloud) | composer.g(cloudTokenState)
                        | composer.g(cloudProtocol) | composer.g(cloudAccountState) | composer.g(ipState)
                        | composer.g(accountState) | composer.g(passwordState) | composer.g(portState)
                        | composer.g(smbVersionState) | composer.g(httpsState) | composer.g(insecureState)
                        | ((dirty & 0x1c00) == 2048 || composer.i(remoteLibraryViewModel)) | (appHomeStateDirty == 4);
                Object saveSlot = net.fenriria.app.R();
                if (saveChanged || saveSlot == empty) {
                    saveSlot = new SaveClickAction(scope, savingState, protocol, serverViewModel, backAction, viewModel,
                            context, isCloud, cloudProtocol, appHomeState, serverState, baiduTokenState,
                            refreshTokenState, expiresInState, nameState, cloudTokenState, cloudAccountState, ipState,
                            accountState, passwordState, portState, smbVersionState, httpsState, insecureState,
                            remoteLibraryViewModel, 2);
                    composer.o0(saveSlot);
                }
                ij.a_2 onSave = (ij.a_2) saveSlot;
                boolean saving = isSaving(savingState);
                DropboxFormKt.DropboxForm(name, onNameChange, hasToken, onConnect, onReauth, onSave, saving, null,
                        composer, 0);
                composer.t();
            } else if (isOneDrive) {
                composer.d0(1758656223);
                String name = (String) nameState.getValue();
                boolean nameStateChanged = composer.g(nameState);
                Object nameChangeSlot = net.fenriria.app.R();
                if (nameStateChanged || nameChangeSlot == empty) {
                    // Same shape as the Dropbox branch; only the m3_2 index and the action numbers
                    // differ.
                    nameChangeSlot = new m3_2(nameState, 23);
                    composer.o0(nameChangeSlot);
                }
                ij.c_2 onNameChange = (ij.c_2) nameChangeSlot;
                boolean hasToken = !sj.l_2.p0((String) cloudTokenState.getValue());
                boolean connectChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object connectSlot = net.fenriria.app.R();
                if (connectChanged || connectSlot == empty) {
                    connectSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 2);
                    composer.o0(connectSlot);
                }
                ij.a_2 onConnect = (ij.a_2) connectSlot;
                boolean reauthChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object reauthSlot = net.fenriria.app.R();
                if (reauthChanged || reauthSlot == empty) {
                    reauthSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 3);
                    composer.o0(reauthSlot);
                }
                ij.a_2 onReauth = (ij.a_2) reauthSlot;
                boolean saveChanged = composer.i(scope) | composer.g(serverState) | composer.g(protocol)
                        | (serverViewModelDirty == 256 || composer.i(serverViewModel)) | composer.g(backAction)
                        | composer.g(baiduTokenState) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.g(refreshTokenState) | composer.g(expiresInState)
                        | composer.g(nameState) | composer.h(isCloud) | composer.g(cloudTokenState)
                        | composer.g(cloudProtocol) | composer.g(cloudAccountState) | composer.g(ipState)
                        | composer.g(accountState) | composer.g(passwordState) | composer.g(portState)
                        | composer.g(smbVersionState) | composer.g(httpsState) | composer.g(insecureState)
                        | ((dirty & 0x1c00) == 2048 || composer.i(remoteLibraryViewModel)) | (appHomeStateDirty == 4);
                Object saveSlot = net.fenriria.app.R();
                if (saveChanged || saveSlot == empty) {
                    saveSlot = new SaveClickAction(scope, savingState, protocol, serverViewModel, backAction, viewModel,
                            context, isCloud, cloudProtocol, appHomeState, serverState, baiduTokenState,
                            refreshTokenState, expiresInState, nameState, cloudTokenState, cloudAccountState, ipState,
                            accountState, passwordState, portState, smbVersionState, httpsState, insecureState,
                            remoteLibraryViewModel, 3);
                    composer.o0(saveSlot);
                }
                ij.a_2 onSave = (ij.a_2) saveSlot;
                boolean saving = isSaving(savingState);
                OneDriveFormKt.OneDriveForm(name, onNameChange, hasToken, onConnect, onReauth, onSave, saving, null,
                        composer, 0);
                composer.t();
            } else if (isGoogleDrive) {
                composer.d0(1759106684);
                String name = (String) nameState.getValue();
                boolean nameStateChanged = composer.g(nameState);
                Object nameChangeSlot = net.fenriria.app.R();
                if (nameStateChanged || nameChangeSlot == empty) {
                    // Same shape again, with m3_2 index 29, CloudAuthAction 6 and 7 and
                    // SaveClickAction 4.
                    nameChangeSlot = new m3_2(nameState, 29);
                    composer.o0(nameChangeSlot);
                }
                ij.c_2 onNameChange = (ij.c_2) nameChangeSlot;
                boolean hasToken = !sj.l_2.p0((String) cloudTokenState.getValue());
                boolean connectChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object connectSlot = net.fenriria.app.R();
                if (connectChanged || connectSlot == empty) {
                    connectSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 6);
                    composer.o0(connectSlot);
                }
                ij.a_2 onConnect = (ij.a_2) connectSlot;
                boolean reauthChanged = composer.g(cloudProtocol) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.i(scope) | composer.i(httpClient)
                        | composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object reauthSlot = net.fenriria.app.R();
                if (reauthChanged || reauthSlot == empty) {
                    reauthSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope, dropboxRunningState,
                            dropboxJobState, httpClient, cloudTokenState, cloudAccountState, cloudOAuthFlagState,
                            showCloudDialogState, 7);
                    composer.o0(reauthSlot);
                }
                ij.a_2 onReauth = (ij.a_2) reauthSlot;
                boolean saveChanged = composer.i(scope) | composer.g(serverState) | composer.g(protocol)
                        | (serverViewModelDirty == 256 || composer.i(serverViewModel)) | composer.g(backAction)
                        | composer.g(baiduTokenState) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.g(refreshTokenState) | composer.g(expiresInState)
                        | composer.g(nameState) | composer.h(isCloud) | composer.g(cloudTokenState)
                        | composer.g(cloudProtocol) | composer.g(cloudAccountState) | composer.g(ipState)
                        | composer.g(accountState) | composer.g(passwordState) | composer.g(portState)
                        | composer.g(smbVersionState) | composer.g(httpsState) | composer.g(insecureState)
                        | ((dirty & 0x1c00) == 2048 || composer.i(remoteLibraryViewModel)) | (appHomeStateDirty == 4);
                Object saveSlot = net.fenriria.app.R();
                if (saveChanged || saveSlot == empty) {
                    saveSlot = new SaveClickAction(scope, savingState, protocol, serverViewModel, backAction, viewModel,
                            context, isCloud, cloudProtocol, appHomeState, serverState, baiduTokenState,
                            refreshTokenState, expiresInState, nameState, cloudTokenState, cloudAccountState, ipState,
                            accountState, passwordState, portState, smbVersionState, httpsState, insecureState,
                            remoteLibraryViewModel, 4);
                    composer.o0(saveSlot);
                }
                ij.a_2 onSave = (ij.a_2) saveSlot;
                boolean saving = isSaving(savingState);
                GoogleDriveFormKt.GoogleDriveForm(name, onNameChange, hasToken, onConnect, onReauth, onSave, saving,
                        null, composer, 0);
                composer.t();
            } else {
                // This generic column is reached only when none of the four dedicated forms
                // matched. So isCymeVio is false throughout it, and isCloud can be true here only
                // for Protocol115.
                composer.d0(1759885342);
                a2.e_2 centerHorizontally = a2.b_2.n;
                // The generic column uses 16 horizontal padding, so every nested row below shares
                // that inset.
                float horizontalPadding = 16;
                a2.m_2 modifier = a2.m_2.a;
                a2.p_2 columnModifier = e0.c_2.C(modifier, horizontalPadding, 0.0F, 2);
                e0.d_2 top = e0.i_2.c;
                e0.x_2 columnPolicy = e0.w_2.a(top, centerHorizontally, composer, 48);
                int columnHash = Long.hashCode(k1.q.v(composer));
                k1.s columnLocals = composer.A();
                a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composer);
                a3.i_2.a0.getClass();
                a3.g_2 columnFactory = a3.h_2.b();
                // The same call sequence repeats for every column and row below: h0, then l or r0
                // depending on E, then the k1.q.I writes. Each sequence is matched later by its
                // own composer.s() call, in reverse order of opening.
                composer.h0();
                if (composer.E()) {
                    composer.l(columnFactory);
                } else {
                    composer.r0();
                }
                k1.q.I(a3.h_2.d(), columnPolicy, composer);
                k1.q.I(a3.h_2.f(), columnLocals, composer);
                Integer columnHashKey = columnHash;
                k1.q.I(a3.h_2.c(), columnHashKey, composer);
                k1.q.E(composer, a3.h_2.a());
                k1.q.I(a3.h_2.e(), columnMaterialized, composer);
                String serverNameTitle = a.a_2.I(composer, R.string.server_name);
                String name = (String) nameState.getValue();
                String serverNamePlaceholder = a.a_2.I(composer, R.string.server_name_placeholder);
                boolean nameStateChanged = composer.g(nameState);
                Object nameChangeSlot = net.fenriria.app.R();
                if (nameStateChanged || nameChangeSlot == empty) {
                    nameChangeSlot = new TextStateSetter(nameState, 0);
                    composer.o0(nameChangeSlot);
                }
                // Passes keyboard type 0 together with defaults 16 (0x10). LabeledTextField
                // therefore ignores the 0 and uses type 1.
                LabeledTextField(serverNameTitle, serverNamePlaceholder, name, (ij.c_2) nameChangeSlot, 0, composer, 0, 16);

                // Only Protocol115 can reach here with isCloud true, so this token row and its two
                // buttons serve 115 alone.
                if (isCloud) {
                    composer.d0(-1253576478);
                    e0.c_2.g(h2_2.f(modifier, horizontalPadding), composer);
                    String tokenLabel;
                    if (!sj.l_2.p0((String) cloudTokenState.getValue())) {
                        composer.d0(-1253505333);
                        // The label gains a trailing check mark exactly when the p0 test on the
                        // token returns false, so the user can see a token is already present.
                        tokenLabel = a.a_2.I(composer, R.string.cloud_oauth_need_token) + " \u2713";
                        composer.t();
                    } else {
                        composer.d0(-1253401390);
                        tokenLabel = a.a_2.I(composer, R.string.cloud_oauth_need_token);
                        composer.t();
                    }
                    l3.m0_2 tokenStyle = ((j9_2) composer.k(k9_2.b)).a();
                    long tokenColor = ((a1.z0_2) composer.k(a1.a1_2.a)).c();
                    a2.p_2 tokenModifier = h2_2.e(modifier);
                    i9_2.b(tokenLabel, tokenModifier, tokenColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, tokenStyle, composer, 48, 0, 65528);
                    e0.c_2.g(h2_2.f(modifier, 12), composer);
                    // Both cloud buttons are 250 wide and 40 high with corner radius 25; the scan
                    // and save buttons below use the same sizes.
                    float buttonWidth = 250;
                    a2.p_2 connectWidth = h2_2.o(modifier, buttonWidth);
                    float buttonHeight = 40;
                    a2.p_2 connectModifier = h2_2.f(connectWidth, buttonHeight);
                    float cornerRadius = 25;
                    n0.e_2 connectShape = n0.f_2.a(cornerRadius);
                    boolean connectChanged = composer.g(cloudProtocol)
                            | (viewModelDirty == 32 || composer.i(viewModel)) | composer.i(context)
                            | composer.i(scope) | composer.i(httpClient) | composer.g(cloudTokenState)
                            | composer.g(cloudAccountState);
                    Object connectSlot = net.fenriria.app.R();
                    if (connectChanged || connectSlot == empty) {
                        // In the generic form, connect is CloudAuthAction 0 and reauth is 1.
                        connectSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope,
                                dropboxRunningState, dropboxJobState, httpClient, cloudTokenState, cloudAccountState,
                                cloudOAuthFlagState, showCloudDialogState, 0);
                        composer.o0(connectSlot);
                    }
                    ij.a_2 onConnect = (ij.a_2) connectSlot;
                    u1.d_2 connectContent = u1.e_2.e(-1924297025, new a0.d0_2(9, cloudProtocol), composer);
                    a1.d1.c(onConnect, connectModifier, false, null, connectShape, null, null, null, connectContent,
                            composer, 805306416, 476);
                    e0.c_2.g(h2_2.f(modifier, 10), composer);
                    a2.p_2 reauthWidth = h2_2.o(modifier, buttonWidth);
                    a2.p_2 reauthModifier = h2_2.f(reauthWidth, buttonHeight);
                    n0.e_2 reauthShape = n0.f_2.a(cornerRadius);
                    boolean reauthChanged = composer.g(cloudProtocol)
                            | (viewModelDirty == 32 || composer.i(viewModel)) | composer.i(context)
                            | composer.i(scope) | composer.i(httpClient) | composer.g(cloudTokenState)
                            | composer.g(cloudAccountState);
                    Object reauthSlot = net.fenriria.app.R();
                    if (reauthChanged || reauthSlot == empty) {
                        reauthSlot = new CloudAuthAction(cloudProtocol, viewModel, context, scope,
                                dropboxRunningState, dropboxJobState, httpClient, cloudTokenState, cloudAccountState,
                                cloudOAuthFlagState, showCloudDialogState, 1);
                        composer.o0(reauthSlot);
                    }
                    ij.a_2 onReauth = (ij.a_2) reauthSlot;
                    // The reauth button uses a1.d1.j with the static composableLambdaTwo, while
                    // connect uses a1.d1.c with content built from cloudProtocol.
                    a1.d1.j(onReauth, reauthModifier, false, reauthShape, composableLambdaTwo, composer, 805306416, 476);
                    e0.c_2.g(h2_2.f(modifier, buttonHeight), composer);
                    composer.t();
                } else {
                    composer.d0(-1251504562);
                    composer.t();
                }

                // isCymeVio is always false inside this branch, so this test and the three like it
                // below reduce to !isCloud: SMB, WebDAV and any other protocol that is not cloud.
                if (!isCymeVio && !isCloud) {
                    composer.d0(-1148746259);
                    a2.p_2 addressFill = h2_2.e(modifier);
                    float smallPadding = 8;
                    a2.p_2 addressColumnModifier = e0.c_2.C(addressFill, 0.0F, smallPadding, 1);
                    e0.x_2 addressPolicy = e0.w_2.a(top, a2.b_2.m, composer, 0);
                    int addressHash = Long.hashCode(k1.q.v(composer));
                    k1.s addressLocals = composer.A();
                    a2.p_2 addressMaterialized = a2.a_2.c(addressColumnModifier, composer);
                    a3.g_2 addressFactory = a3.h_2.b();
                    composer.h0();
                    if (composer.E()) {
                        composer.l(addressFactory);
                    } else {
                        composer.r0();
                    }
                    k1.q.I(a3.h_2.d(), addressPolicy, composer);
                    k1.q.I(a3.h_2.f(), addressLocals, composer);
                    Integer addressHashKey = addressHash;
                    k1.q.I(a3.h_2.c(), addressHashKey, composer);
                    k1.q.E(composer, a3.h_2.a());
                    k1.q.I(a3.h_2.e(), addressMaterialized, composer);
                    a2.p_2 rowFill = h2_2.e(modifier);
                    e0.e_2 spaceBetween = e0.i_2.g;
                    d2_2 rowPolicy = b2_2.a(spaceBetween, centerVertically, composer, 54);
                    int rowHash = Long.hashCode(k1.q.v(composer));
                    k1.s rowLocals = composer.A();
                    a2.p_2 rowMaterialized = a2.a_2.c(rowFill, composer);
                    a3.g_2 rowFactory = a3.h_2.b();
                    composer.h0();
                    if (composer.E()) {
                        composer.l(rowFactory);
                    } else {
                        composer.r0();
                    }
                    k1.q.I(a3.h_2.d(), rowPolicy, composer);
                    k1.q.I(a3.h_2.f(), rowLocals, composer);
                    Integer rowHashKey = rowHash;
                    k1.q.I(a3.h_2.c(), rowHashKey, composer);
                    k1.q.E(composer, a3.h_2.a());
                    k1.q.I(a3.h_2.e(), rowMaterialized, composer);
                    // The title switches between the WebDAV address string and the IP address
                    // string.
                    String addressTitle = a.a_2.I(composer, isWebDav ? R.string.server_webdav_address : R.string.ip_address);
                    k1.p2_2 typographyLocal = k9_2.b;
                    l3.m0_2 titleStyle = ((j9_2) composer.k(typographyLocal)).g;
                    k1.p2_2 colorSchemeLocal = a1.a1_2.a;
                    long titleColor = ((a1.z0_2) composer.k(colorSchemeLocal)).c();
                    i9_2.b(addressTitle, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65530);
                    String smbValue = SmbProtocol.SMB.getValue();
                    // The scan link shows for SMB only. Clicking it runs StateFlagLambda 6 over
                    // scanDialogState, the flag that gates the scan dialog after the form.
                    if (jj.l_2.a(protocol, smbValue)) {
                        composer.d0(1608642024);
                        String scanLabel = a.a_2.I(composer, R.string.smb_scan_action);
                        long scanColor = ((a1.z0_2) composer.k(colorSchemeLocal)).g();
                        l3.m0_2 scanStyle = ((j9_2) composer.k(typographyLocal)).a();
                        Object scanClickSlot = net.fenriria.app.R();
                        if (scanClickSlot == empty) {
                            scanClickSlot = new StateFlagLambda(scanDialogState, 6);
                            composer.o0(scanClickSlot);
                        }
                        a2.p_2 scanModifier = y.n_2.l(modifier, false, null, (ij.a_2) scanClickSlot, 15);
                        i9_2.b(scanLabel, scanModifier, scanColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, scanStyle, composer, 0, 0, 65528);
                        composer.t();
                    } else {
                        composer.d0(1608961634);
                        composer.t();
                    }
                    composer.s();
                    e0.c_2.g(h2_2.f(modifier, 10), composer);
                    String ip = (String) ipState.getValue();
                    String ipPlaceholder = a.a_2.I(composer,
                            isWebDav ? R.string.server_webdav_url_placeholder : R.string.server_ip_placeholder);
                    o0.n0_2 defaultKeyboardOptions = o0.n0_2.d;
                    o0.q.t();
                    o0.n0_2 ipKeyboardOptions = o0.n0_2.a(isWebDav ? 5 : 3);
                    boolean ipStateChanged = composer.g(ipState);
                    Object ipChangeSlot = net.fenriria.app.R();
                    if (ipStateChanged || ipChangeSlot == empty) {
                        ipChangeSlot = new m3_2(ipState, 18);
                        composer.o0(ipChangeSlot);
                    }
                    // defaults 113 (0x71) makes ServerInputField use its default modifier and a
                    // single line, while keeping the keyboard options passed here.
                    ServerInputField(null, ipPlaceholder, ip, ipKeyboardOptions, 0.0F, 0, (ij.c_2) ipChangeSlot,
                            composer, 0, 113);
                    if (isWebDav) {
                        composer.d0(-963097315);
                        // The help text switches to the Jianguoyun variant as soon as the typed
                        // host matches.
                        String helpText = a.a_2.I(composer, isJianguoyun ? R.string.server_webdav_jianguoyun_help
                                : R.string.server_webdav_generic_help);
                        l3.m0_2 helpStyle = ((j9_2) composer.k(typographyLocal)).b();
                        long helpColor = AppThemeKt.secondaryTextColor((a1.z0_2) composer.k(colorSchemeLocal));
                        a2.p_2 helpFill = h2_2.e(modifier);
                        i9_2.b(helpText, e0.c_2.E(helpFill, 0.0F, smallPadding, 0.0F, 0.0F, 13), helpColor, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, helpStyle, composer, 48, 0, 65528);
                        composer.t();
                    } else {
                        composer.d0(-962521242);
                        composer.t();
                    }
                    composer.s();
                    composer.t();
                } else {
                    composer.d0(-1249249746);
                    composer.t();
                }

                if (!isCymeVio && !isCloud) {
                    composer.d0(-1249193543);
                    // Jianguoyun gets its own account and password labels and placeholders; every
                    // other host uses the generic ones.
                    String accountTitle = a.a_2.I(composer,
                            isJianguoyun ? R.string.server_account_jianguoyun : R.string.account);
                    String account = getAccountValue(accountState);
                    String accountPlaceholder = a.a_2.I(composer, isJianguoyun
                            ? R.string.server_jianguoyun_account_placeholder : R.string.server_account_placeholder);
                    boolean accountStateChanged = composer.g(accountState);
                    Object accountChangeSlot = net.fenriria.app.R();
                    if (accountStateChanged || accountChangeSlot == empty) {
                        accountChangeSlot = new m3_2(accountState, 19);
                        composer.o0(accountChangeSlot);
                    }
                    LabeledTextField(accountTitle, accountPlaceholder, account, (ij.c_2) accountChangeSlot, 0, composer,
                            0, 16);
                    composer.t();
                } else {
                    composer.d0(-1248681330);
                    composer.t();
                }

                if (!isCymeVio && !isCloud) {
                    composer.d0(-1248623422);
                    String passwordTitle = a.a_2.I(composer,
                            isJianguoyun ? R.string.server_password_jianguoyun : R.string.password);
                    String password = getPassword(passwordState);
                    String passwordPlaceholder = a.a_2.I(composer, isJianguoyun
                            ? R.string.server_jianguoyun_password_placeholder : R.string.server_password_placeholder);
                    boolean passwordStateChanged = composer.g(passwordState);
                    Object passwordChangeSlot = net.fenriria.app.R();
                    if (passwordStateChanged || passwordChangeSlot == empty) {
                        passwordChangeSlot = new m3_2(passwordState, 20);
                        composer.o0(passwordChangeSlot);
                    }
                    // The password field uses keyboard type 7, the value ServerInputField compares
                    // with keyboardOptions.b before masking input. changed 24576 (0x6000) tells
                    // LabeledTextField not to compare keyboardType itself.
                    LabeledTextField(passwordTitle, passwordPlaceholder, password, (ij.c_2) passwordChangeSlot, 7,
                            composer, 24576, 0);
                    composer.t();
                } else {
                    composer.d0(-1248058354);
                    composer.t();
                }

                if (!isCymeVio && !isCloud) {
                    composer.d0(-1148637038);
                    String portTitle = a.a_2.I(composer, R.string.port);
                    String portPlaceholder = a.a_2.I(composer, R.string.server_port_placeholder);
                    String port = getPort(portState);
                    boolean portStateChanged = composer.g(portState);
                    Object portChangeSlot = net.fenriria.app.R();
                    if (portStateChanged || portChangeSlot == empty) {
                        portChangeSlot = new m3_2(portState, 21);
                        composer.o0(portChangeSlot);
                    }
                    // The port field uses keyboard type 3 with the same 24576 flag, so its
                    // keyboard type is not compared either.
                    LabeledTextField(portTitle, portPlaceholder, port, (ij.c_2) portChangeSlot, 3, composer, 24576, 0);
                    composer.t();
                } else {
                    composer.d0(-1247734962);
                    composer.t();
                }

                // The picker also needs !isWebDav, so it appears for SMB and any other protocol
                // that is neither cloud nor WebDAV.
                if (!isCymeVio && !isCloud && !isWebDav) {
                    composer.d0(-1148626310);
                    String versionTitle = a.a_2.I(composer, R.string.smb_version);
                    SmbVersion smbVersion = getSmbVersion(smbVersionState);
                    boolean versionStateChanged = composer.g(smbVersionState);
                    Object versionChangeSlot = net.fenriria.app.R();
                    if (versionStateChanged || versionChangeSlot == empty) {
                        versionChangeSlot = new m3_2(smbVersionState, 22);
                        composer.o0(versionChangeSlot);
                    }
                    // list is null here and id is 0, so SmbVersionPicker offers its own four
                    // versions.
                    SmbVersionPicker(versionTitle, null, smbVersion, (ij.c_2) versionChangeSlot, composer, 0);
                    composer.t();
                } else {
                    composer.d0(-1247517714);
                    composer.t();
                }

                // The HTTPS and self-signed certificate switches appear for WebDAV only.
                if (!isCymeVio && !isCloud && isWebDav) {
                    composer.d0(-1247416282);
                    float smallPadding = 8;
                    e0.c_2.g(h2_2.f(modifier, smallPadding), composer);
                    a2.p_2 httpsRowModifier = e0.c_2.C(h2_2.e(modifier), 0.0F, smallPadding, 1);
                    e0.e_2 spaceBetween = e0.i_2.g;
                    d2_2 httpsRowPolicy = b2_2.a(spaceBetween, centerVertically, composer, 54);
                    int httpsRowHash = Long.hashCode(k1.q.v(composer));
                    k1.s httpsRowLocals = composer.A();
                    a2.p_2 httpsRowMaterialized = a2.a_2.c(httpsRowModifier, composer);
                    a3.g_2 httpsRowFactory = a3.h_2.b();
                    composer.h0();
                    if (composer.E()) {
                        composer.l(httpsRowFactory);
                    } else {
                        composer.r0();
                    }
                    k1.q.I(a3.h_2.d(), httpsRowPolicy, composer);
                    k1.q.I(a3.h_2.f(), httpsRowLocals, composer);
                    Integer httpsRowHashKey = httpsRowHash;
                    k1.q.I(a3.h_2.c(), httpsRowHashKey, composer);
                    k1.q.E(composer, a3.h_2.a());
                    k1.q.I(a3.h_2.e(), httpsRowMaterialized, composer);
                    String httpsLabel = a.a_2.I(composer, R.string.server_webdav_use_https);
                    k1.p2_2 typographyLocal = k9_2.b;
                    l3.m0_2 httpsStyle = ((j9_2) composer.k(typographyLocal)).g;
                    k1.p2_2 colorSchemeLocal = a1.a1_2.a;
                    long httpsColor = ((a1.z0_2) composer.k(colorSchemeLocal)).c();
                    f2_2 rowScope = f2_2.a;
                    a2.p_2 httpsWeight = e2_2.b(rowScope, modifier, 1.0F);
                    a2.p_2 httpsLabelModifier = e0.c_2.E(httpsWeight, 0.0F, 0.0F, smallPadding, 0.0F, 11);
                    i9_2.b(httpsLabel, httpsLabelModifier, httpsColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, httpsStyle, composer, 0, 0, 65528);
                    // This unboxing is safe from null because httpsState is always seeded with
                    // either ssl or true.
                    boolean useHttps = (Boolean) httpsState.getValue();
                    boolean httpsStateChanged = composer.g(httpsState);
                    Object httpsChangeSlot = net.fenriria.app.R();
                    if (httpsStateChanged || httpsChangeSlot == empty) {
                        httpsChangeSlot = new m3_2(httpsState, 24);
                        composer.o0(httpsChangeSlot);
                    }
                    o7_2.a(useHttps, (ij.c_2) httpsChangeSlot, null, false, null, composer, 0, 60);
                    composer.s();
                    a2.p_2 insecureRowModifier = e0.c_2.C(h2_2.e(modifier), 0.0F, smallPadding, 1);
                    d2_2 insecureRowPolicy = b2_2.a(spaceBetween, centerVertically, composer, 54);
                    int insecureRowHash = Long.hashCode(k1.q.v(composer));
                    k1.s insecureRowLocals = composer.A();
                    a2.p_2 insecureRowMaterialized = a2.a_2.c(insecureRowModifier, composer);
                    a3.g_2 insecureRowFactory = a3.h_2.b();
                    composer.h0();
                    if (composer.E()) {
                        composer.l(insecureRowFactory);
                    } else {
                        composer.r0();
                    }
                    k1.q.I(a3.h_2.d(), insecureRowPolicy, composer);
                    k1.q.I(a3.h_2.f(), insecureRowLocals, composer);
                    Integer insecureRowHashKey = insecureRowHash;
                    k1.q.I(a3.h_2.c(), insecureRowHashKey, composer);
                    k1.q.E(composer, a3.h_2.a());
                    k1.q.I(a3.h_2.e(), insecureRowMaterialized, composer);
                    String insecureLabel = a.a_2.I(composer, R.string.server_webdav_allow_insecure_cert);
                    l3.m0_2 insecureStyle = ((j9_2) composer.k(typographyLocal)).g;
                    long insecureColor = ((a1.z0_2) composer.k(colorSchemeLocal)).c();
                    a2.p_2 insecureLabelModifier = e0.c_2.E(e2_2.b(rowScope, modifier, 1.0F), 0.0F, 0.0F,
                            smallPadding, 0.0F, 11);
                    i9_2.b(insecureLabel, insecureLabelModifier, insecureColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, insecureStyle, composer, 0, 0, 65528);
                    boolean allowInsecure = (Boolean) insecureState.getValue();
                    boolean insecureStateChanged = composer.g(insecureState);
                    Object insecureChangeSlot = net.fenriria.app.R();
                    if (insecureStateChanged || insecureChangeSlot == empty) {
                        insecureChangeSlot = new m3_2(insecureState, 25);
                        composer.o0(insecureChangeSlot);
                    }
                    o7_2.a(allowInsecure, (ij.c_2) insecureChangeSlot, null, false, null, composer, 0, 60);
                    composer.s();
                    composer.t();
                } else {
                    composer.d0(-1245870994);
                    composer.t();
                }

                // 40 is both the gap above the buttons and their height.
                float actionHeight = 40;
                e0.c_2.g(h2_2.f(modifier, actionHeight), composer);
                // The scan button appears for SMB only, like the scan link above.
                if (!isCymeVio && !isCloud && jj.l_2.a(protocol, SmbProtocol.SMB.getValue())) {
                    composer.d0(-1245655482);
                    a2.p_2 scanModifier = h2_2.f(h2_2.o(modifier, 250), actionHeight);
                    n0.e_2 scanShape = n0.f_2.a(25);
                    // The button is disabled while scanningState is true, so a scan cannot be
                    // started twice from it.
                    boolean scanEnabled = !(Boolean) scanningState.getValue();
                    boolean scanChanged = composer.i(scope) | composer.g(ipState)
                            | (viewModelDirty == 32 || composer.i(viewModel)) | composer.g(accountState)
                            | composer.g(passwordState) | composer.g(portState) | composer.i(context);
                    Object scanSlot = net.fenriria.app.R();
                    if (scanChanged || scanSlot == empty) {
                        // LoginEventHandler variant 1 receives the scope, the view model, the
                        // address, account, password and port states, and scanningState.
                        scanSlot = new LoginEventHandler(scope, viewModel, context, ipState, scanningState, accountState,
                                passwordState, portState, 1);
                        composer.o0(scanSlot);
                    }
                    ij.a_2 onScan = (ij.a_2) scanSlot;
                    u1.d_2 scanContent = u1.e_2.e(1104947644, new ScanButtonContent(scanningState, 8), composer);
                    a1.d1.c(onScan, scanModifier, scanEnabled, null, scanShape, null, null, null, scanContent, composer,
                            805306416, 472);
                    e0.c_2.g(h2_2.f(modifier, 12), composer);
                    composer.t();
                } else {
                    composer.d0(-1243033874);
                    composer.t();
                }
                a2.p_2 saveModifier = h2_2.f(h2_2.o(modifier, 250), actionHeight);
                n0.e_2 saveShape = n0.f_2.a(25);
                // The generic save button is disabled while saving. The dedicated forms get the
                // same state as their saving argument instead.
                boolean saveEnabled = !isSaving(savingState);
                boolean saveChanged = composer.i(scope) | composer.g(serverState) | composer.g(protocol)
                        | (serverViewModelDirty == 256 || composer.i(serverViewModel)) | composer.g(backAction)
                        | composer.g(baiduTokenState) | (viewModelDirty == 32 || composer.i(viewModel))
                        | composer.i(context) | composer.g(refreshTokenState) | composer.g(expiresInState)
                        | composer.g(nameState) | composer.h(isCloud) | composer.g(cloudTokenState)
                        | composer.g(cloudProtocol) | composer.g(cloudAccountState) | composer.g(ipState)
                        | composer.g(accountState) | composer.g(passwordState) | composer.g(portState)
                        | composer.g(smbVersionState) | composer.g(httpsState) | composer.g(insecureState)
                        | ((dirty & 0x1c00) == 2048 || composer.i(remoteLibraryViewModel)) | (appHomeStateDirty == 4);
                Object saveSlot = net.fenriria.app.R();
                if (saveChanged || saveSlot == empty) {
                    saveSlot = new SaveClickAction(scope, savingState, protocol, serverViewModel, backAction, viewModel,
                            context, isCloud, cloudProtocol, appHomeState, serverState, baiduTokenState,
                            refreshTokenState, expiresInState, nameState, cloudTokenState, cloudAccountState, ipState,
                            accountState, passwordState, portState, smbVersionState, httpsState, insecureState,
                            remoteLibraryViewModel, 0);
                    composer.o0(saveSlot);
                }
                ij.a_2 onSave = (ij.a_2) saveSlot;
                a1.d1.c(onSave, saveModifier, saveEnabled, null, saveShape, null, null, null, composableLambdaThree,
                        composer, 805306416, 472);
                // The final 80 gap leaves room below the save button at the end of the column.
                e0.c_2.g(h2_2.f(modifier, 80), composer);
                composer.s();
                composer.t();
            }

            // The overlay appears only while a save runs for Baidu Pan or a cloud protocol.
            // isDropbox and isOneDrive already imply isCloud, so the test reduces to saving &&
            // (isCymeVio || isCloud). SMB and WebDAV saves show no overlay; for them the save
            // button is disabled instead.
            LoadingOverlayKt.LoadingOverlay(isSaving(savingState) && (isDropbox || isOneDrive || isCymeVio || isCloud),
                    a.a_2.I(composer, R.string.cloud_oauth_saving), composer, 0, 10);

            // The scan dialog needs both the scan flag and an SMB protocol. Switching away from
            // SMB hides it without clearing scanDialogState, so it reappears on switching back.
            if (isSmbEnabled(scanDialogState) && jj.l_2.a(protocol, SmbProtocol.SMB.getValue())) {
                composer.d0(1771361511);
                Object dismissSlot = net.fenriria.app.R();
                if (dismissSlot == empty) {
                    dismissSlot = new StateFlagLambda(scanDialogState, 7);
                    composer.o0(dismissSlot);
                }
                ij.a_2 onDismissScan = (ij.a_2) dismissSlot;
                boolean pickChanged = composer.g(ipState) | composer.g(nameState);
                Object pickSlot = net.fenriria.app.R();
                if (pickChanged || pickSlot == empty) {
                    // StateResultHandler variant 0 receives ipState, nameState and
                    // scanDialogState.
                    pickSlot = new StateResultHandler(ipState, nameState, scanDialogState, 0);
                    composer.o0(pickSlot);
                }
                // id 6 sets bits 0x2 and 0x4 of ShowSaveDialog's flags. Its skip check needs the
                // 0x2 bit, which the dialog never sets itself.
                ShowSaveDialog(onDismissScan, (ij.c_2) pickSlot, composer, 6);
                composer.t();
            } else {
                composer.d0(1771669992);
                composer.t();
            }

            if (isDialogShown(showBaiduDialogState)) {
                composer.d0(1771739122);
                // The Baidu flag is read now and passed down as a plain Boolean, so the dialog
                // sees this pass's value.
                boolean baiduFlag = isSaveFlagSet(baiduFlagState);
                Object dismissSlot = net.fenriria.app.R();
                if (dismissSlot == empty) {
                    dismissSlot = new StateFlagLambda(showBaiduDialogState, 8);
                    composer.o0(dismissSlot);
                }
                ij.a_2 onDismissBaidu = (ij.a_2) dismissSlot;
                boolean successChanged = composer.i(scope) | composer.g(baiduTokenState) | composer.g(refreshTokenState)
                        | composer.g(expiresInState);
                Object successSlot = net.fenriria.app.R();
                if (successChanged || successSlot == empty) {
                    successSlot = new y1_2(scope, baiduTokenState, refreshTokenState, expiresInState,
                            showBaiduDialogState, 3);
                    composer.o0(successSlot);
                }
                ij.c_2 onBaiduSuccess = (ij.c_2) successSlot;
                boolean errorChanged = ((dirty & 0x70) == 32 || composer.i(viewModel)) | composer.i(context);
                Object errorSlot = net.fenriria.app.R();
                if (errorChanged || errorSlot == empty) {
                    errorSlot = new BaiduAuthErrorHandler(1, context, showBaiduDialogState, viewModel);
                    composer.o0(errorSlot);
                }
                ij.c_2 onBaiduError = (ij.c_2) errorSlot;
                boolean exchangeChanged = composer.i(exchange);
                Object exchangeFnSlot = net.fenriria.app.R();
                if (exchangeChanged || exchangeFnSlot == empty) {
                    exchangeFnSlot = new BaiduAuthCodeExchange(exchange, 1, null);
                    composer.o0(exchangeFnSlot);
                }
                // 24624 is 0x6030. Its bits 0x30 make OAuthLoginDialog skip comparing
                // onDismissBaidu, and i_2 of 0 means baiduFlag is used rather than the default
                // true.
                OAuthLoginDialog(scope, onDismissBaidu, onBaiduSuccess, onBaiduError, baiduFlag,
                        (ij.f_2) exchangeFnSlot, composer, 24624, 0);
                composer.t();
            } else {
                composer.d0(1772781032);
                composer.t();
            }

            // The wait dialog follows dropboxRunningState, which startCloudOAuth sets to true just
            // before it starts the Dropbox task.
            if (isCloudEnabled(dropboxRunningState)) {
                composer.d0(1772839932);
                Object cancelSlot = net.fenriria.app.R();
                if (cancelSlot == empty) {
                    cancelSlot = new CancelJobAction(dropboxJobState, dropboxRunningState, 3);
                    composer.o0(cancelSlot);
                }
                ij.a_2 onCancel = (ij.a_2) cancelSlot;
                u1.d_2 waitContent = u1.e_2.e(438417766,
                        new DropboxWaitDialogContent(dropboxJobState, dropboxRunningState, 2), composer);
                a1.d1.a(onCancel, waitContent, null, null, composableLambdaFive, composableLambdaSix, null, 0L, 0L,
                        null, composer, 221238, 972);
                composer.t();
            } else {
                composer.d0(1773620264);
                composer.t();
            }

            // The cloud dialog needs the flag and a resolved cloud protocol. startCloudOAuth
            // raises that flag for every provider except Dropbox, which runs its own task instead.
            if (isPasswordVisible(showCloudDialogState) && cloudProtocol != null) {
                composer.d0(1773775171);
                int titleRes;
                // Dropbox, OneDrive and Google Drive each have their own title. Any other non-null
                // cloudProtocol can only be 115 and gets the 115 title.
                if (jj.l_2.a(cloudProtocol, dropbox)) {
                    titleRes = R.string.cloud_oauth_title_dropbox;
                } else if (jj.l_2.a(cloudProtocol, OneDriveProtocol.ONEDRIVE)) {
                    titleRes = R.string.cloud_oauth_title_onedrive;
                } else {
                    titleRes = jj.l_2.a(cloudProtocol, GoogleDriveProtocol.GOOGLE_DRIVE)
                            ? R.string.cloud_oauth_title_google_drive : R.string.cloud_oauth_title_115;
                }
                String redirectUri;
                // Dropbox has its own redirect path; every other provider uses the shared base
                // address.
                if (jj.l_2.a(cloudProtocol, dropbox)) {
                    redirectUri = "https://reader.example/oauth/dropbox.html";
                } else {
                    if (!jj.l_2.a(cloudProtocol, OneDriveProtocol.ONEDRIVE)) {
                        jj.l_2.a(cloudProtocol, GoogleDriveProtocol.GOOGLE_DRIVE);
                    }
                    redirectUri = "https://reader.example/";
                }
                String authorizeUrl;
                // Dropbox and OneDrive build the authorize URL from the redirect and the flag held
                // in cloudOAuthFlagState. Google Drive goes through com.bumptech.glide.h_2.h with
                // the same inputs, and 115 is built inline below.
                if (jj.l_2.a(cloudProtocol, dropbox)) {
                    zm.u_2 dropboxDefaults = tm.e_2.c;
                    authorizeUrl = DropboxAuthKt.buildAuthorizeUrl(redirectUri, (Boolean) cloudOAuthFlagState.getValue());
                } else if (jj.l_2.a(cloudProtocol, OneDriveProtocol.ONEDRIVE)) {
                    int oneDriveDefaults = xm.d_2.c;
                    authorizeUrl = OneDriveAuthKt.buildAuthorizeUrl(redirectUri, (Boolean) cloudOAuthFlagState.getValue());
                } else if (jj.l_2.a(cloudProtocol, GoogleDriveProtocol.GOOGLE_DRIVE)) {
                    authorizeUrl = com.bumptech.glide.h_2.h(redirectUri, (Boolean) cloudOAuthFlagState.getValue());
                } else {
                    // The 115 URL is an https authorize path carrying response_type=code and the
                    // shared redirect as redirect_uri.
                    authorizeUrl = new Uri.Builder().scheme("https").authority("passportapi.115.com")
                            .appendPath("open").appendPath("authorize").appendQueryParameter("client_id", "")
                            .appendQueryParameter("response_type", "code")
                            .appendQueryParameter("redirect_uri", redirectUri).build().toString();
                    jj.l_2.d(authorizeUrl, "toString(...)");
                }
                String title = a.a_2.I(composer, titleRes);
                Object dismissSlot = net.fenriria.app.R();
                if (dismissSlot == empty) {
                    dismissSlot = new StateFlagLambda(showCloudDialogState, 9);
                    composer.o0(dismissSlot);
                }
                ij.a_2 onDismissCloud = (ij.a_2) dismissSlot;
                boolean successChanged = composer.g(cloudTokenState) | composer.g(cloudAccountState);
                Object successSlot = net.fenriria.app.R();
                if (successChanged || successSlot == empty) {
                    // StateResultHandler variant 1 receives the cloud token and account states and
                    // the cloud dialog flag. Variant 0 of the same class serves the scan dialog.
                    successSlot = new StateResultHandler(cloudTokenState, cloudAccountState, showCloudDialogState, 1);
                    composer.o0(successSlot);
                }
                ij.c_2 onCloudSuccess = (ij.c_2) successSlot;
                boolean errorChanged = composer.g(cloudProtocol) | ((dirty & 0x70) == 32 || composer.i(viewModel))
                        | composer.i(context);
                Object errorSlot = net.fenriria.app.R();
                if (errorChanged || errorSlot == empty) {
                    errorSlot = new v1_2(cloudProtocol, viewModel, context, showCloudDialogState, 14);
                    composer.o0(errorSlot);
                }
                ij.c_2 onCloudError = (ij.c_2) errorSlot;
                boolean exchangeChanged = composer.g(cloudProtocol) | composer.i(httpClient);
                Object exchangeFnSlot = net.fenriria.app.R();
                if (exchangeChanged || exchangeFnSlot == empty) {
                    // CloudCodeExchange uses the shared HTTP client and is rebuilt when the
                    // protocol or the client changes.
                    exchangeFnSlot = new CloudCodeExchange(cloudProtocol, httpClient, null);
                    composer.o0(exchangeFnSlot);
                }
                // 24576 (0x6000) supplies the bit that OAuthNoticeDialog needs for onDismissCloud,
                // because that dialog never compares its dismiss argument itself.
                OAuthNoticeDialog(title, authorizeUrl, redirectUri, scope, onDismissCloud, onCloudSuccess, onCloudError,
                        (ij.f_2) exchangeFnSlot, composer, 24576);
                composer.t();
            } else {
                composer.d0(1776947432);
                composer.t();
            }
        } else {
            composer.X();
        }
        s1_2 composables = composer.u();
        if (composables != null) {
            // Unlike the other composables here, this one passes its ScreenRecompose through
            // h(...) instead of assigning field d.
            composables.h(new ScreenRecompose(appHomeState, viewModel, serverViewModel, remoteLibraryViewModel,
                    function1, id, 4));
        }
    }

    /**
     * Casts the held value to Server. It is null while no server is selected, which is why every
     * caller above null-checks each read.
     */
    public static final Server getServer(k1.y0_2 state) {
        return (Server) state.getValue();
    }

    public static final String getPassword(k1.y0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    public static final String getPort(k1.y0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    public static final SmbVersion getSmbVersion(k1.y0_2 mutableState) {
        return (SmbVersion) mutableState.getValue();
    }

    /**
     * isSmbEnabled, isDialogShown, isSaveFlagSet, isPasswordVisible and isCloudEnabled are the
     * same Boolean unboxing under different names. RemoteLibraryPanel uses isSmbEnabled for the
     * scan flag, isPasswordVisible for the cloud dialog flag and isCloudEnabled for the Dropbox
     * running flag.
     */
    public static final boolean isSmbEnabled(k1.y0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    public static final boolean isDialogShown(k1.y0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    public static final boolean isSaveFlagSet(k1.y0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    public static final boolean isPasswordVisible(k1.y0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    public static final boolean isCloudEnabled(k1.y0_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Autoboxes before storing; startCloudOAuth uses it to raise the Dropbox running flag.
     */
    public static final void setFlagState(k1.y0_2 mutableStateForFlag, boolean value) {
        mutableStateForFlag.setValue(Boolean.valueOf(value));
    }

    /**
     * RemoteLibraryPanel calls this on baiduTokenState, so the value it returns is the Baidu
     * token, not an account name.
     */
    public static final String getAccountName(k1.y0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Relies on auto-unboxing of the cast result, so a null value throws NullPointerException just
     * as in the explicit readers.
     */
    public static final boolean isSaving(k1.y0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Used on accountState by the generic form's account field.
     */
    public static final String getAccountValue(k1.y0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Starts authorization for one provider when its client check passes. Dropbox runs a
     * DropboxAuthTask in scope straight away; the other providers store flag in oauthFlagState and
     * raise showDialogState. When the check fails, an error with the cloud_oauth_missing_client
     * text goes to viewModel.
     */
    public static final void startCloudOAuth(ProtocolOption protocol, ReaderViewModel viewModel, Context context,
            uj.y_2 scope, k1.y0_2 dropboxRunningState, k1.y0_2 dropboxJobState, zm.y_2 httpClient,
            k1.y0_2 tokenState, k1.y0_2 accountState, k1.y0_2 oauthFlagState, k1.y0_2 showDialogState,
            boolean flag) {
        DropboxProtocol dropbox = DropboxProtocol.DROPBOX;
        // Each provider needs a configured client id before an authorization can start.
        if (jj.l_2.a(protocol, dropbox) ? !sj.l_2.p0("YOUR_DROPBOX_APP_KEY")
                : jj.l_2.a(protocol, OneDriveProtocol.ONEDRIVE) ? !sj.l_2.p0("YOUR_ONEDRIVE_CLIENT_ID")
                : jj.l_2.a(protocol, GoogleDriveProtocol.GOOGLE_DRIVE) ? !sj.l_2.p0("YOUR_GOOGLE_CLIENT_ID")
                : jj.l_2.a(protocol, Protocol115.PROTOCOL_115) && !sj.l_2.p0("")) {
            // For Dropbox, flag goes straight into the authorize URL, and oauthFlagState is left
            // untouched.
            if (jj.l_2.a(protocol, dropbox)) {
                zm.u_2 dropboxDefaults = tm.e_2.c;
                String authorizeUrl = DropboxAuthKt.buildAuthorizeUrl("https://reader.example/oauth/dropbox.html", flag);
                // The running flag is set before the job is created, so the wait dialog is
                // requested even if the task finishes quickly.
                setFlagState(dropboxRunningState, true);
                // Any job still held gets e(null) before it is replaced, so dropboxJobState only
                // ever refers to the newest task.
                uj.e1_2 previousJob = (uj.e1_2) dropboxJobState.getValue();
                if (previousJob != null) {
                    previousJob.e(null);
                }
                // The task receives the URL, the view model, the client, the token and account
                // states, and the running and job states. The result of uj.b0_2.v is stored back
                // into dropboxJobState.
                dropboxJobState.setValue(uj.b0_2.v(scope, null, new DropboxAuthTask(context, authorizeUrl, viewModel,
                        httpClient, tokenState, accountState, dropboxRunningState, dropboxJobState, null), 3));
                return;
            }
            // flag is stored before the dialog flag is raised, so both are set by the time the
            // dialog is drawn.
            oauthFlagState.setValue(flag);
            showDialogState.setValue(Boolean.TRUE);
            return;
        }
        // Missing client configuration is reported through ReaderViewModel.showError rather than
        // thrown, and no state changes in this case.
        String message = context.getString(R.string.cloud_oauth_missing_client);
        jj.l_2.d(message, "getString(...)");
        ReaderViewModel.showError(viewModel, new ErrorMessage(message));
    }

    /**
     * Despite its name, this starts a SaveServerAction. It returns at once while isSaving reads
     * true from mutableStateForFlag. Otherwise it hands the action, which captures every argument
     * including mutableStateForFlag, to uj.b0_2.v with lambda1 and 3.
     */
    public static final void launchOAuthFlow(uj.y_2 lambda1, k1.y0_2 mutableStateForFlag, String str,
            ServerViewModel serverViewModel, ij.a_2 function0, ReaderViewModel readerVm, Context context,
            boolean editMode, ProtocolOption boxValue6, AppHomeState editServer, o2_2 appHomeState, k1.y0_2 url2,
            k1.y0_2 function02, k1.y0_2 host, k1.y0_2 logoutState, k1.y0_2 mutableState7, k1.y0_2 account,
            k1.y0_2 onAuthSuccess, k1.y0_2 dropboxOAuthPkce, k1.y0_2 error, k1.y0_2 pendingProtocol,
            k1.y0_2 isCloudCallback, k1.y0_2 continuation, k1.y0_2 port, RemoteLibraryViewModel remoteLibraryViewModel) {
        if (isSaving(mutableStateForFlag)) {
            return;
        }
        uj.b0_2.v(lambda1, null, new SaveServerAction(str, serverViewModel, function0, readerVm, context, editMode,
                boxValue6, editServer, mutableStateForFlag, appHomeState, url2, function02, host, logoutState,
                mutableState7, account, onAuthSuccess, dropboxOAuthPkce, error, pendingProtocol, isCloudCallback,
                continuation, port, remoteLibraryViewModel, null), 3);
    }

    /**
     * Hands function0 (checked as onDismiss) and an OAuthNoticeDialogContent to
     * com.bumptech.glide.f_2.d. As RemoteLibraryPanel calls it, str is the title, str2 the
     * authorize URL and str3 the redirect. function1, function12 and function3 are the success,
     * error and code-exchange callbacks.
     */
    public static final void OAuthNoticeDialog(String str, String str2, String str3, uj.y_2 scope, ij.a_2 function0,
            ij.c_2 function1, ij.c_2 function12, ij.f_2 function3, k1.k composer0, int id) {
        jj.l_2.e(str, "title");
        jj.l_2.e(scope, "scope");
        jj.l_2.e(function0, "onDismiss");
        jj.l_2.e(function1, "onSuccess");
        jj.l_2.e(function12, "onError");
        jj.l_2.e(function3, "exchangeAuthorizationCode");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(1767889486);
        // function0 is not compared here. Its slot, bits 0x2000/0x4000, can only be filled by id.
        int dirty = id
                | (composer.g(str) ? 4 : 2)
                | (composer.g(str2) ? 32 : 16)
                | (composer.g(str3) ? 256 : 128)
                | (composer.i(scope) ? 2048 : 1024)
                | (composer.i(function1) ? 131072 : 65536)
                | (composer.i(function12) ? 1048576 : 524288)
                | (composer.i(function3) ? 8388608 : 4194304);
        // 0x492493 includes bit 0x2000, so the comparison with 4793490 can only be false when id
        // supplies that bit. RemoteLibraryPanel passes 24576 (0x6000); with id 0, the second
        // argument to composer.U would stay true on every pass.
        if (composer.U(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The content receives title, redirect, scope, error, exchange, success and authorize
            // URL, in that order. Here the redirect comes before the URL, the reverse of this
            // method's parameters.
            com.bumptech.glide.f_2.d(function0, new c4.y_2(3),
                    u1.e_2.e(54085349, new OAuthNoticeDialogContent(str, str3, scope, function12, function3,
                            function1, str2, 0), composer),
                    composer, 438, 0);
        } else {
            composer.X();
        }
        s1_2 recompose = composer.u();
        if (recompose != null) {
            recompose.d = new ReaderScreenContent(str, str2, str3, scope, function0, function1, function12, function3,
                    id, 2);
        }
    }

    /**
     * Places a title above a ServerInputField in a full-width column padded 8 vertically.
     * keyboardType becomes 1 when bit 0x10 of defaults is set. Otherwise it is compared, unless
     * changed already carries bits 0x6000.
     */
    public static final void LabeledTextField(String title, String placeholder, String value,
            ij.c_2 onValueChange, int keyboardType, k1.k composer0, int changed, int defaults) {
        jj.l_2.e(title, "title");
        jj.l_2.e(placeholder, "placeholder");
        jj.l_2.e(onValueChange, "onValueChange");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(2007470225);
        int dirty = (composer.g(title) ? 4 : 2) | changed | (composer.g(placeholder) ? 32 : 16)
                | (composer.g(value) ? 256 : 128) | (composer.i(onValueChange) ? 2048 : 1024);
        int defaultKeyboardType = defaults & 0x10;
        if (defaultKeyboardType != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.e(keyboardType) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the lower bit of each of the five slots; 9362 is their sum
        // without bit 0.
        if (composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (defaultKeyboardType != 0) {
                keyboardType = 1;
            }
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.C(h2_2.d(modifier, 1.0F), 0.0F, 8, 1);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            k1.m1_2 columnLocals = composer.m();
            a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 columnFactory = a3.h_2.b;
            composer.h0();
            if (composer.S) {
                composer.l(columnFactory);
            } else {
                composer.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composer);
            k1.q.I(a3.h_2.e, columnLocals, composer);
            Integer columnHashKey = columnHash;
            k1.q.I(a3.h_2.g, columnHashKey, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, columnMaterialized, composer);
            l3.m0_2 titleStyle = ((j9_2) composer.k(k9_2.b)).g;
            // dirty & 0xe forwards the title's bits as the first-slot flags of the text call.
            i9_2.b(title, null, ((a1.z0_2) composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, dirty & 0xe, 0, 65530);
            e0.c_2.g(h2_2.f(modifier, 10), composer);
            // dirty & 0x3f0 passes the placeholder and value bits through at the positions
            // ServerInputField uses. dirty << 12 & 0x1c00000 moves onValueChange's 0x400/0x800 to
            // 0x400000/0x800000. defaults 113 selects the default modifier and single line; the
            // 0.0F height is replaced by 40 inside.
            ServerInputField(null, placeholder, value, o0.n0_2.a(keyboardType), 0.0F, 0, onValueChange, composer,
                    dirty & 0x3f0 | dirty << 12 & 0x1c00000, 113);
            composer.q(true);
        } else {
            composer.X();
        }
        s1_2 u = composer.u();
        if (u != null) {
            u.d = new LabeledTextFieldRecompose(title, placeholder, value, onValueChange, keyboardType, changed,
                    defaults);
        }
    }

    /**
     * Full-width text field that shows the placeholder through InputDecoration and masks input
     * when keyboardOptions.b is 7. It tracks focus in its own keyless state and forwards edits to
     * onValueChange through an a1.d2_2 wrapper.
     */
    public static final void ServerInputField(a2.p_2 modifier, String placeholder, String value,
            o0.n0_2 keyboardOptions, float height, int maxLines, ij.c_2 onValueChange, k1.k composer0, int flags,
            int defaultFlags) {
        jj.l_2.e(placeholder, "placeholder");
        jj.l_2.e(value, "value");
        jj.l_2.e(onValueChange, "onValueChange");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(161903737);
        // defaultFlags bit 1 selects the default modifier, bit 8 the default keyboard options and
        // bit 0x20 a maxLines of 1. For each one, a set bit fills its dirty slot (6, 0xc00,
        // 0x36000) instead of comparing the value.
        int defaultModifier = defaultFlags & 1;
        int dirty;
        a2.p_2 modifier2;
        if (defaultModifier != 0) {
            dirty = flags | 6;
            modifier2 = modifier;
        } else if ((flags & 6) == 0) {
            modifier2 = modifier;
            dirty = (composer.g(modifier) ? 4 : 2) | flags;
        } else {
            modifier2 = modifier;
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.g(placeholder) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.g(value) ? 256 : 128;
        }
        int defaultKeyboard = defaultFlags & 8;
        o0.n0_2 keyboardOptions2;
        if (defaultKeyboard != 0) {
            dirty |= 0xc00;
            keyboardOptions2 = keyboardOptions;
        } else if ((flags & 0xc00) == 0) {
            keyboardOptions2 = keyboardOptions;
            dirty |= composer.g(keyboardOptions) ? 2048 : 1024;
        } else {
            keyboardOptions2 = keyboardOptions;
        }
        // The height slot, 0x6000, and the 0x180000 slot are always filled without comparing
        // anything.
        int dirtyWithHeight = dirty | 0x6000;
        int defaultMaxLines = defaultFlags & 0x20;
        if (defaultMaxLines != 0) {
            dirtyWithHeight = 0x36000 | dirty;
        } else if ((0x30000 & flags) == 0) {
            dirtyWithHeight |= composer.e(maxLines) ? 131072 : 65536;
        }
        int dirtyAll = dirtyWithHeight | 0x180000;
        if ((0xc00000 & flags) == 0) {
            dirtyAll |= composer.i(onValueChange) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the lower bit of each slot. The forced 0x6000 and 0x180000
        // already supply two of those bits, so equality with 4793490 turns on the compared
        // arguments and on flags.
        if (composer.U(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            if (defaultModifier != 0) {
                modifier2 = a2.m_2.a;
            }
            if (defaultKeyboard != 0) {
                keyboardOptions2 = o0.n0_2.d;
            }
            // When the body runs, height is always 40 whatever the caller passed, and that 40 is
            // also what ServerInputFieldLambda receives below.
            height = 40;
            if (defaultMaxLines != 0) {
                maxLines = 1;
            }
            // The focus state is keyless and local to this one field; m3_2 variant 28 updates it
            // from focus changes.
            Object focusedSlot = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (focusedSlot == empty) {
                focusedSlot = k1.q.A(Boolean.FALSE);
                composer.o0(focusedSlot);
            }
            k1.y0_2 focusedState = (k1.y0_2) focusedSlot;
            a2.p_2 sizedModifier = h2_2.f(h2_2.d(modifier2, 1.0F), height);
            Object focusChangeSlot = net.fenriria.app.R();
            if (focusChangeSlot == empty) {
                focusChangeSlot = new m3_2(focusedState, 28);
                composer.o0(focusChangeSlot);
            }
            a2.p_2 fieldModifier = f2.d_2.s(sizedModifier, (ij.c_2) focusChangeSlot);
            l3.m0_2 textStyle = new l3.m0_2(((a1.z0_2) composer.k(a1.a1_2.a)).c(), 0L, null, 0L, 0, 0L, 16777214);
            // Password keyboards hide the typed text.
            q3.g0_2 visualTransformation = keyboardOptions2.b == 7 ? new q3.r_2() : q3.f0_2.a;
            h2.x0_2 cursorBrush = new h2.x0_2(h2.v_2.h);
            // The wrapper is rebuilt only when onValueChange's slot equals 8388608 (0x800000), its
            // higher bit alone. Otherwise the wrapper read back from the slot is reused.
            int onValueChangeChanged = (0x1c00000 & dirtyAll) != 8388608 ? 0 : 1;
            Object changeSlot = net.fenriria.app.R();
            if (onValueChangeChanged != 0 || changeSlot == empty) {
                changeSlot = new a1.d2_2(2, onValueChange);
                composer.o0(changeSlot);
            }
            ij.c_2 onChange = (ij.c_2) changeSlot;
            // InputDecoration receives the fixed height, the current value, the placeholder and
            // the focus state.
            u1.d_2 decoration = u1.e_2.e(1615830966, new InputDecoration(height, value, placeholder, focusedState),
                    composer);
            int shifted = dirtyAll >> 6;
            // value, the wrapper, the sized modifier, the resolved keyboard options, maxLines, the
            // visual transformation and the decoration all feed o0.g_2.a. The flag expression
            // moves dirtyAll's slots into that call's positions.
            o0.g_2.a(value, onChange, fieldModifier, false, false, textStyle, keyboardOptions2, null, true, maxLines,
                    0, visualTransformation, null, null, cursorBrush, decoration, composer,
                    shifted & 0xe000 | (shifted & 0xe | 0x6000000) | dirtyAll << 9 & 0x380000
                            | dirtyAll << 12 & 0x70000000,
                    221184, 13448);
        } else {
            composer.X();
        }
        s1_2 u = composer.u();
        if (u != null) {
            u.d = new ServerInputFieldLambda(modifier2, placeholder, value, keyboardOptions2, height, maxLines,
                    onValueChange, flags, defaultFlags);
        }
    }

    /**
     * Shows a title and a SelectionMenu of SMB version labels. A choice goes through z2_2 with
     * function1, the options and the selected-label state. list is used only when bit 0 of id is
     * set and composer.C() returns false; otherwise Auto, 1, 2 and 2.1 are offered.
     */
    public static final void SmbVersionPicker(String str, List list, SmbVersion initValue, ij.c_2 function1,
            k1.k composer0, int id) {
        jj.l_2.e(str, "title");
        jj.l_2.e(initValue, "initValue");
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(-876915031);
        // list always gets 0x10 and is never compared.
        int dirty = id | (composer.g(str) ? 4 : 2) | 0x10 | (composer.g(initValue) ? 256 : 128)
                | (composer.i(function1) ? 2048 : 1024);
        Iterable options;
        if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.Z();
            int dirtyDefaults;
            if ((id & 1) != 0 && !composer.C()) {
                composer.X();
                // Clearing 0x70 drops list's bits once the options are resolved, so they do not
                // affect the checks below.
                dirtyDefaults = dirty & ~0x70;
                options = list;
            } else {
                options = vi.l_2.Q(new SmbVersion[]{SmbAutoVersion.INSTANCE, Smb1Version.INSTANCE,
                        Smb2Version.INSTANCE, Smb21Version.INSTANCE});
                dirtyDefaults = dirty & ~0x70;
            }
            composer.r();
            String selectedLabel = a.a_2.I(composer, initValue.getName());
            composer.d0(-901746547);
            // Labels are built from options on every pass, but only the first list is stored in
            // the slot. Later passes read the stored list back and discard the new one, so
            // labelList keeps its first contents even if options change.
            ArrayList<String> labels = new ArrayList<>(vi.n_2.Q(options, 10));
            Object labelsSlot = labels;
            for (SmbVersion version : (Iterable<SmbVersion>) options) {
                labels.add(a.a_2.I(composer, version.getName()));
            }
            composer.q(false);
            Object storedLabels = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (storedLabels == empty) {
                composer.o0(labelsSlot);
            } else {
                labelsSlot = storedLabels;
            }
            List labelList = (List) labelsSlot;
            // The selected label is seeded once from initValue; a different initValue on a later
            // pass does not change what this picker shows.
            Object selectedSlot = net.fenriria.app.R();
            if (selectedSlot == empty) {
                selectedSlot = k1.q.A(selectedLabel);
                composer.o0(selectedSlot);
            }
            o2_2 selectedState = (k1.y0_2) selectedSlot;
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnModifier = e0.c_2.C(h2_2.d(modifier, 1.0F), 0.0F, 8, 1);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            k1.m1_2 columnLocals = composer.m();
            a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composer);
            a3.i_2.a0.getClass();
            a3.g_2 columnFactory = a3.h_2.b;
            composer.h0();
            if (composer.S) {
                composer.l(columnFactory);
            } else {
                composer.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composer);
            k1.q.I(a3.h_2.e, columnLocals, composer);
            Integer columnHashKey = columnHash;
            k1.q.I(a3.h_2.g, columnHashKey, composer);
            k1.q.E(composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, columnMaterialized, composer);
            l3.m0_2 titleStyle = ((j9_2) composer.k(k9_2.b)).g;
            i9_2.b(str, null, ((a1.z0_2) composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, dirtyDefaults & 0xe, 0, 65530);
            e0.c_2.g(h2_2.f(modifier, 10), composer);
            String selected = (String) selectedState.getValue();
            // The handler is rebuilt when options or function1 change, function1 being detected by
            // its higher bit 2048.
            boolean selectChanged = (dirtyDefaults & 0x1c00) == 2048;
            boolean optionsChanged = composer.i(options) | selectChanged;
            Object selectSlot = net.fenriria.app.R();
            if (optionsChanged || selectSlot == empty) {
                selectSlot = new z2_2(function1, options, selectedState, 28);
                composer.o0(selectSlot);
            }
            SegmentedControlKt.SelectionMenu(labelList, selected, (ij.e_2) selectSlot, null, false,
                    composableLambdaSeven, composer, 196608, 24);
            composer.q(true);
        } else {
            composer.X();
            // When skipped, list is kept as options for the stored n3_2.
            options = list;
        }
        s1_2 u = composer.u();
        if (u != null) {
            u.d = new n3_2(id, 14, str, options, initValue, function1);
        }
    }

    /**
     * Despite its name, this is the SMB scan dialog. It creates a loading state (true), a results
     * state and an error state (false) once, and passes a y3_2 built over them to k1.q.f. It then
     * gives f_2.d a SmbScanDialogContent holding onSelect, function0 and the three states.
     */
    public static final void ShowSaveDialog(ij.a_2 function0, ij.c_2 onSelect, k1.k composer0, int id) {
        k1.h0_2 composer = (k1.h0_2) composer0;
        composer.f0(-1831935803);
        // Only onSelect is compared. function0's slot bits come from id, which RemoteLibraryPanel
        // sets to 6.
        int dirty = (composer.i(onSelect) ? 32 : 16) | id;
        // 0x13 keeps bit 0 and the lower bits of both slots. 18 means function0's lower bit came
        // from id and onSelect reported no change.
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            Object loadingSlot = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (loadingSlot == empty) {
                loadingSlot = k1.q.A(Boolean.TRUE);
                composer.o0(loadingSlot);
            }
            k1.y0_2 loadingState = (k1.y0_2) loadingSlot;
            Object resultsSlot = net.fenriria.app.R();
            if (resultsSlot == empty) {
                resultsSlot = k1.q.A(vi.t_2.a);
                composer.o0(resultsSlot);
            }
            k1.y0_2 resultsState = (k1.y0_2) resultsSlot;
            Object errorSlot = net.fenriria.app.R();
            if (errorSlot == empty) {
                errorSlot = k1.q.A(Boolean.FALSE);
                composer.o0(errorSlot);
            }
            k1.y0_2 errorState = (k1.y0_2) errorSlot;
            // The task is built once over the three states, and its key ui.q.a is the same on
            // every pass.
            Object scanTaskSlot = net.fenriria.app.R();
            if (scanTaskSlot == empty) {
                y3_2 scanTask = new y3_2(loadingState, resultsState, errorState, null, 8);
                composer.o0(scanTask);
                scanTaskSlot = scanTask;
            }
            k1.q.f((ij.e_2) scanTaskSlot, ui.q.a, composer);
            com.bumptech.glide.f_2.d(function0, null, u1.e_2.e(922248782,
                    new SmbScanDialogContent(onSelect, function0, loadingState, errorState, resultsState, 0), composer),
                    composer, 390, 2);
        } else {
            composer.X();
        }
        s1_2 u = composer.u();
        if (u != null) {
            u.d = new i0.f0_2(id, 2, function0, onSelect);
        }
    }

    /**
     * The same cast as getServer, for the o2_2 state that ServerSettingsContent receives.
     */
    public static final Server getServerState(o2_2 state) {
        return (Server) state.getValue();
    }

    /**
     * Plain casts like the readers above; a value of another type throws ClassCastException.
     */
    public static final String getStringValue(k1.y0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    public static final SmbVersion readSmbVersion(k1.y0_2 state) {
        return (SmbVersion) state.getValue();
    }

}
