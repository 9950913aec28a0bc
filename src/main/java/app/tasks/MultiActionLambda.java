/*
 * Runs one of many small callbacks through a single invoke method, picking the branch by caseIndex
 * and casting the four captured objects to the types that branch expects. The branches handle UI
 * events such as menu operations, OAuth failures, login text edits and avatar crop results; they
 * also register navigation routes, add lazy grid and list items, place layout children, report
 * upload progress, draw page tiles and step animation frames. Case 12 creates a case 13 instance
 * and installs it as a progress listener, and the two share one set of completed upload ids. Cases
 * 1, 12 and 20 return an object built from their captured values; every other case returns ui.q.a.
 */
package app.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.floatmath.TranslateLambda;
import app.bookmark.BookmarkContentLambda;
import catalog.CatalogEntry;
import codelogin.CodeLoginCallback;
import codelogin.CodeLoginViewModel;
import app.cover2.ArchiveCoverFetcher;
import files.OpenFileTask;
import files.RemoteFileListState;
import files.UploadProgressTask;
import format.PinFormatter;
import grid.GridContentTypeLambda;
import app.home2.AppHomeState;
import app.home2.AppScreenLambda;
import home.FileListRoute;
import app.home2.HomePagerLambda;
import app.home2.SwitchFunction1;
import keys.ItemKeyLambda;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;
import logging.Logger;
import login.HubLoginUiState;
import app.hub.HubLoginViewModel2;
import main.MainViewModel;
import messages.TextMessage;
import navigation.WorkRoutes;
import page.BitmapTileContent;
import page.PageDrawState;
import page.PageRenderer;
import app.subsample.Tile;
import page.TileRect;
import preview.PreviewContentLambda;
import protocol.CloudProtocol;
import protocol.StorageProtocol;
import reader.ReaderViewModel;
import app.reader2.SettingItem;
import app.filebrowser.ReaderPageCoroutine;
import app.filebrowser.RemoteLibraryCloseSuspend;
import app.filebrowser.RemoteLibraryViewModel;
import app.navigation.BookRouteLambda;
import app.navigation.ComposableRouteLambda;
import app.addserver.ServerViewModel;
import settings.SettingsState;
import tiles.TileContent;
import upload.UploadProgress;
import app.alnorex.AlnoRexServer;
import viewer.ViewerState;
import works.SeriesVolume;
import works.WorkDetail;
import works.WorkKeyLambda;
import works.WorkListState;
import works.WorkTitles;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.BaseOperation;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.MenuOperation;

/**
 * Keeps up to four captured objects whose meaning depends on caseIndex and implements ij.c_2
 * through invoke. If caseIndex does not match the captured types, the error only appears as a
 * ClassCastException when invoke runs.
 */
public final class MultiActionLambda implements ij.c_2 {
    /**
     * Chooses the branch in invoke. Values 0 through 27 each have their own case, and any other
     * value runs the default branch.
     */
    public final int caseIndex;
    /**
     * first through fourth are cast again on every call, so each one must hold the type its case
     * casts to. Case 10 accepts a null first and then skips recording the summed size.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * General constructor: the caller chooses the branch and supplies all four values in the order
     * that branch reads them.
     */
    public MultiActionLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always selects case 24. The arguments come in a different order from the fields, so each is
     * assigned by name to the slot case 24 reads: the scale box goes to first, the override state
     * to second, the transition to third and the scope to fourth.
     */
    public MultiActionLambda(k1.y0_2 second, w.e0_2 third, jj.v_2 first, uj.y_2 fourth) {
        this.caseIndex = 24;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * Always selects case 10. The lists and the counter go into the slots case 10 reads, and the
     * h0.m_2 value goes into fourth so case 10 can read its orientation.
     */
    public MultiActionLambda(ArrayList first, jj.w_2 second, List third, int caseIndex, h0.m_2 fourth) {
        this.caseIndex = 10;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always selects case 22. The two k1.i1_2 values are stored in third and fourth, which case 22
     * reads as the maximum sample size and a version value.
     */
    public MultiActionLambda(PageRenderer first, PageDrawState second, ViewerState third, k1.i1_2 fourth, k1.i1_2 fifth) {
        this.caseIndex = 22;
        this.first = first;
        this.second = second;
        this.third = fourth;
        this.fourth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is the callback argument, and its type also depends on the case: for example an
        // animation scope, a String, a menu operation, a page index or a layout scope.
        switch (caseIndex) {
            case 0: {

                w.i_2 animationScope = (w.i_2) obj;
                // delta is the change of the animated value that has not yet been applied. For
                // example, if the value is 30 and the running total in first is 20, delta is 10.
                float delta = ((Number) animationScope.e.getValue()).floatValue() - ((jj.v_2) this.first).a;
                if (!a0.e2_2.a(delta)) {
                    // Part of delta goes to this.second.e together with this.third. If what is
                    // left fails the a0.e2_2.a test, animationScope.a() is called and the frame
                    // returns before the running total is updated.
                    if (!a0.e2_2.a(delta - ((a0.d2_2) this.second).e((a0.q3_2) this.third, delta))) {
                        animationScope.a();
                        return ui.q.a;
                    }
                    jj.v_2 consumed = (jj.v_2) this.first;
                    // The running total advances by the full delta only when the consumer took it,
                    // so the next frame's delta is measured from here.
                    consumed.a += delta;
                }
                a0.y1_2 shouldStop = (a0.y1_2) this.fourth;
                jj.v_2 total = (jj.v_2) this.first;
                // fourth decides from the running total whether to call animationScope.a(). This
                // check also runs on frames where delta passed the a0.e2_2.a test at the start.
                if (((Boolean) shouldStop.invoke(total.a)).booleanValue()) {
                    animationScope.a();
                }

                return ui.q.a;
            }
            case 1: {

                hg.i_2 source = (hg.i_2) this.first;
                hg.k options = (hg.k) this.second;
                af.l_2 handler = (af.l_2) this.third;
                w.j animation = (w.j) this.fourth;
                ui.i_2 pair = (ui.i_2) obj;
                // The pair must not be null. Its first half is read as a float value and its
                // second half as a flag, and both are passed on with the four captured objects.
                jj.l_2.e(pair, "<destruct>");
                float value = ((Number) pair.a).floatValue();
                boolean flag = ((Boolean) pair.b).booleanValue();
                return new bg.y_2(source, options, handler, animation, value, flag);
            }
            case 2: {

                MainViewModel mainViewModel = (MainViewModel) this.first;
                Context context = (Context) this.second;
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.third;
                AppHomeState appHomeState = (AppHomeState) this.fourth;
                jj.l_2.e((String) obj, "it");
                String string = context.getString(R.string.baidu_oauth_failed);
                jj.l_2.d(string, "getString(...)");
                // The failure message is shown before the library close coroutine is launched and
                // before navController.d() is called, so the user sees it whatever the navigation
                // step does.
                MainViewModel.showMessage(mainViewModel, new TextMessage(string));
                remoteLibraryViewModel.getClass();
                h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(remoteLibraryViewModel);
                bk.e_2 dispatcher = uj.m0_2.a;
                // The close work runs in the view model's own scope with RemoteLibraryCloseSuspend
                // selector 3. Because it is launched rather than awaited, navController.d() on the
                // next line runs at once.
                uj.b0_2.v(viewModelScope, bk.d_2.c, new RemoteLibraryCloseSuspend(3, remoteLibraryViewModel, null), 2);
                appHomeState.navController.d();
                return ui.q.a;
            }
            case 3: {

                HubLoginViewModel2 hubLoginViewModel2 = (HubLoginViewModel2) this.first;
                k1.y0_2 textState = (k1.y0_2) this.second;
                k1.y0_2 errorState = (k1.y0_2) this.third;
                k1.y0_2 flagState = (k1.y0_2) this.fourth;
                String text = (String) obj;
                jj.l_2.e(text, "it");
                // The new text is stored, the error is cleared and the flag is reset before the
                // view model state is touched, so the field shows the edit even while the updates
                // below retry.
                textState.setValue(text);
                errorState.setValue(null);
                flagState.setValue(Boolean.FALSE);
                xj.u0_2 uiState = hubLoginViewModel2.uiState;
                // Retry until the state update is applied.
                Object current;
                // Each try reads the latest value again and builds its copy from that value. A
                // write that lands between the read and uiState.h makes h return false, and the
                // loop repeats with the newer state.
                while (!uiState.h(current = uiState.getValue(),
                        HubLoginUiState.copy$default((HubLoginUiState) current, false, null, null, false, null, false, 61))) {}
                Object updated;
                // This second copy runs as its own retry loop after the first has succeeded, so it
                // starts from the state the first loop wrote.
                while (!uiState.h(updated = uiState.getValue(),
                        HubLoginUiState.copy$default((HubLoginUiState) updated, false, null, null, false, null, false, 47))) {}
                return ui.q.a;
            }
            case 4: {

                ArrayList pendingUris = (ArrayList) this.first;
                Context context = (Context) this.second;
                c.o_2 launcher = (c.o_2) this.third;
                MainViewModel mainViewModel = (MainViewModel) this.fourth;
                // Persisted grants are released only when pendingUris is not empty. The launch at
                // the end runs in either case.
                if (!pendingUris.isEmpty()) {
                    ContentResolver contentResolver = context.getContentResolver();
                    jj.l_2.d(contentResolver, "getContentResolver(...)");
                    Iterable<UriPermission> persistedUriPermissions = contentResolver.getPersistedUriPermissions();
                    jj.l_2.d(persistedUriPermissions, "getPersistedUriPermissions(...)");
                    // Takes the URIs of all current persisted grants at this point. The loop below
                    // then checks each one against a fresh query.
                    ArrayList<Uri> grantedUris = new ArrayList<>(vi.n_2.Q(persistedUriPermissions, 10));
                    Iterator<UriPermission> it = persistedUriPermissions.iterator();
                    while (it.hasNext()) {
                        grantedUris.add(it.next().getUri());
                    }
                    releaseLoop:
                    for (Uri uri : (List<Uri>) vi.m_2.a0(grantedUris)) {
                        jj.l_2.b(uri);
                        // The permission list is read again for each URI because releasing one
                        // grant changes it. For example, with grants A and B, A is released first,
                        // and the second query no longer lists A but still lists B.
                        List<UriPermission> currentPermissions = contentResolver.getPersistedUriPermissions();
                        jj.l_2.d(currentPermissions, "getPersistedUriPermissions(...)");
                        if (!currentPermissions.isEmpty()) {
                            Iterator<UriPermission> permissionIterator = currentPermissions.iterator();
                            while (permissionIterator.hasNext()) {
                                if (jj.l_2.a(permissionIterator.next().getUri(), uri)) {
                                    Object result;
                                    try {
                                        // Flag 3 asks for the read and write grants together,
                                        // which is Intent.FLAG_GRANT_READ_URI_PERMISSION combined
                                        // with FLAG_GRANT_WRITE_URI_PERMISSION.
                                        contentResolver.releasePersistableUriPermission(uri, 3);
                                        result = Boolean.TRUE;
                                    } catch (Throwable th) {
                                        result = com.bumptech.glide.e_2.k(th);
                                    }
                                    // A failed release is logged with its throwable and turned
                                    // into FALSE, so one bad URI does not stop the loop from
                                    // handling the rest.
                                    Throwable failure = ui.l_2.a(result);
                                    if (failure != null) {
                                        String message = "releasePersistableUriPermission failed uri=" + uri;
                                        jj.l_2.e(message, "message");
                                        Log.w("PersistableUriPerm", message, failure);
                                        result = Boolean.FALSE;
                                    }
                                    Boolean released = (Boolean) result;
                                    // Moves straight to the next URI, so the skip log below is
                                    // written only when no current grant matched this URI.
                                    continue releaseLoop;
                                }
                            }
                        }
                        Log.i("PersistableUriPerm", "skip release: no persistable grant for uri=" + uri);
                    }
                }
                // Always launches with the file URI of mainViewModel.pendingFile, after any
                // releases above have been attempted.
                launcher.a(Uri.fromFile(mainViewModel.pendingFile));
                return ui.q.a;
            }
            case 5: {

                CodeLoginViewModel codeLoginViewModel = (CodeLoginViewModel) this.first;
                HubSessionViewModel hubSessionViewModel = (HubSessionViewModel) this.second;
                MainViewModel mainViewModel = (MainViewModel) this.third;
                Context context = (Context) this.fourth;
                String code = (String) obj;
                jj.l_2.e(code, "code");
                // The callback carries the session view model, main view model and context, and is
                // handed to the login coroutine so it can act once the code has been sent.
                CodeLoginCallback callback = new CodeLoginCallback(hubSessionViewModel, mainViewModel, context, 0);
                // Launched in the code login view model's scope, so the request is tied to that
                // view model's lifetime rather than to this composable.
                uj.b0_2.v(androidx.lifecycle.u0_2.g(codeLoginViewModel), null, new MultiSuspendLambda(codeLoginViewModel, code, callback, null, 28), 3);
                return ui.q.a;
            }
            case 6: {

                MainViewModel mainViewModel = (MainViewModel) this.first;
                Context context = (Context) this.second;
                ij.a_2 onSubscriptionRequired = (ij.a_2) this.third;
                AppHomeState appHomeState = (AppHomeState) this.fourth;
                if (!mainViewModel.isHubMember()) {
                    // Signed-in users who are not members get the translation message; users who
                    // are not signed in get the general reader feature message.
                    int messageId = mainViewModel.isSignedIn() ? R.string.hub_pro_translation_required : R.string.hub_pro_required_reader_feature;
                    String userMessage = context.getString(messageId);
                    jj.l_2.d(userMessage, "getString(...)");
                    String logMessage = "Translation history: blocked for non-Hub member, navigate to subscription userMessage=" + userMessage;
                    jj.l_2.e(logMessage, "message");
                    Log.w("SettingContentScreen", logMessage);
                    Toast.makeText(context, userMessage, 0).show();
                    // The toast is shown before onSubscriptionRequired runs, so the message
                    // appears even if the callback navigates away.
                    onSubscriptionRequired.invoke();
                } else {
                    // Members go straight to the route that case 11 registers as
                    // comic_translation_history.
                    j6.a0_2.c(appHomeState.navController, "comic_translation_history");
                }
                return ui.q.a;
            }
            case 7: {

                HubSessionViewModel hubSessionViewModel = (HubSessionViewModel) this.first;
                String errorMessage = (String) this.second;
                MainViewModel mainViewModel = (MainViewModel) this.third;
                k1.y0_2 avatarFileState = (k1.y0_2) this.fourth;
                f.a_2 result = (f.a_2) obj;
                jj.l_2.e(result, "result");
                Intent intent = result.b;
                // The pending crop file is read and the state cleared before any branch runs, so a
                // later result can never reuse or delete the same file twice.
                File value = (File) avatarFileState.getValue();
                avatarFileState.setValue(null);
                if (value != null) {
                    int resultCode = result.a;
                    // -1 is Activity.RESULT_OK. Any other code deletes the file, and code 96, the
                    // branch that reads UCrop.getError, also shows a message first.
                    if (resultCode != -1) {
                        if (resultCode != 96) {
                            try {
                                value.delete();
                            } catch (Throwable th) {
                                com.bumptech.glide.e_2.k(th);
                            }
                        } else {
                            Throwable error = intent != null ? UCrop.getError(intent) : null;
                            if (error != null) {
                                String localizedMessage = error.getLocalizedMessage();
                                if (localizedMessage != null) {
                                    // If sj.l_2.p0 is true for the message, it is dropped, and
                                    // errorMessage keeps the captured default text.
                                    if (sj.l_2.p0(localizedMessage)) {
                                        localizedMessage = null;
                                    }
                                    if (localizedMessage != null) {
                                        errorMessage = localizedMessage;
                                    }
                                }
                            }
                            MainViewModel.showMessage(mainViewModel, new TextMessage(errorMessage));
                            try {
                                value.delete();
                            } catch (Throwable th) {
                                com.bumptech.glide.e_2.k(th);
                            }
                        }
                    } else if ((intent != null ? UCrop.getOutput(intent) : null) != null && value.exists() && value.length() > 0) {
                        hubSessionViewModel.uploadCroppedAvatarFile(value);
                    } else {
                        try {
                            value.delete();
                        } catch (Throwable th) {
                            com.bumptech.glide.e_2.k(th);
                        }
                    }
                }
                return ui.q.a;
            }
            case 8: {

                AppHomeState appHomeState = (AppHomeState) this.first;
                List files = (List) this.second;
                RemoteFileListState fileListState = (RemoteFileListState) this.third;
                MainViewModel mainViewModel = (MainViewModel) this.fourth;
                int index = ((Number) obj).intValue();
                // Opening runs in the home state's scope with the tapped index. The index must be
                // valid for files, which OpenFileTask receives unchanged.
                uj.b0_2.v(appHomeState.scope, null, new OpenFileTask(files, index, fileListState, mainViewModel, null), 3);
                return ui.q.a;
            }
            case 9: {

                ij.a_2 onSort = (ij.a_2) this.first;
                ij.a_2 onCreateFolder = (ij.a_2) this.second;
                ij.a_2 onUploadFromComputer = (ij.a_2) this.third;
                ij.a_2 onSelectFile = (ij.a_2) this.fourth;
                BaseOperation baseOperation = (BaseOperation) obj;
                jj.l_2.e(baseOperation, "op");
                // Each operation is compared with equals against its singleton instance. Sort,
                // CreateFolder, UploadFromComputer and SelectFile each run their callback, and any
                // other operation runs none of them.
                if (baseOperation.equals(MenuOperation.Sort.INSTANCE)) {
                    onSort.invoke();
                } else if (baseOperation.equals(MenuOperation.CreateFolder.INSTANCE)) {
                    onCreateFolder.invoke();
                } else if (baseOperation.equals(MenuOperation.UploadFromComputer.INSTANCE)) {
                    onUploadFromComputer.invoke();
                } else if (baseOperation.equals(MenuOperation.SelectFile.INSTANCE)) {
                    onSelectFile.invoke();
                } else {
                    baseOperation.equals(MenuOperation.ShowFavorite.INSTANCE);
                }
                return ui.q.a;
            }
            case 10: {
                i0.d1 measureResult = (i0.d1) obj;
                y2.k1_2 placeables = measureResult.e;
                // A null placeable holder counts as zero items, so nothing is summed and 0 is
                // recorded.
                int count = placeables != null ? placeables.a() : 0;
                int totalSize = 0;
                for (int i = 0; i < count; i++) {
                    long size = 0;
                    // Each item size is a long with two 32-bit halves: a vertical layout adds the
                    // low half and any other orientation adds the high half. For example, a size
                    // packed from 300 and 120 adds 120 when vertical and 300 otherwise.
                    if (((h0.m_2) this.fourth).q == a0.i2_2.Vertical) {
                        y2.k1_2 items = measureResult.e;
                        if (items != null) {
                            size = items.b(i);
                        }
                        size = size & 4294967295L;
                    } else {
                        y2.k1_2 items = measureResult.e;
                        if (items != null) {
                            size = items.b(i);
                        }
                        size >>= 32;
                    }
                    totalSize += (int) size;
                }
                List sizes = (List) this.first;
                // The summed size is appended only when a list was captured. The counter below
                // still advances either way.
                if (sizes != null) {
                    sizes.add(Integer.valueOf(totalSize));
                }
                jj.w_2 counter = (jj.w_2) this.second;
                // The counter grows by one per call until it equals the size of third, and then it
                // stays there. For example, from 2 with a size of 3 it becomes 3, and the next
                // call leaves it at 3.
                if (counter.a != ((List) this.third).size()) {
                    counter.a = counter.a + 1;
                }
                return ui.q.a;
            }
            case 11: {

                AppHomeState appHomeState = (AppHomeState) this.first;
                MainViewModel mainViewModel = (MainViewModel) this.second;
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) this.third;
                ServerViewModel serverViewModel = (ServerViewModel) this.fourth;
                j6.y_2 navGraph = (j6.y_2) obj;
                jj.l_2.e(navGraph, "$this$AnimatedNavHost");
                // Registers each route with its composable content. Templates with braces declare
                // their named arguments in the list passed third, and these use flag 124, while
                // routes without arguments pass null and flag 126.
                a.a_2.j(navGraph, "home_container", null, new u1.d_2(new AppScreenLambda(3, remoteLibraryViewModel, appHomeState, serverViewModel, mainViewModel), -925136994, true), 126);
                a.a_2.j(navGraph, "home", null, new u1.d_2(new AppScreenLambda(1, remoteLibraryViewModel, appHomeState, serverViewModel, mainViewModel), 431924245, true), 126);
                a.a_2.j(navGraph, "setting", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 11), 695621270, true), 126);
                a.a_2.j(navGraph, "reading_setting", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 20), 959318295, true), 126);
                a.a_2.j(navGraph, "comic_translation_history", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 25), 1223015320, true), 126);
                a.a_2.j(navGraph, "reading_record", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 26), 1486712345, true), 126);
                a.a_2.j(navGraph, "page_bookmark_list", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 27), 1750409370, true), 126);
                // The argument name in the list must match the brace name in the template. A
                // mismatch would leave that argument undeclared for the route.
                a.a_2.j(navGraph, "comic_translation_detail/{comicKeyEnc}", uh.g_2.y(j6.g_2.f("comicKeyEnc", new SwitchFunction1(13))), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 28), 2014106395, true), 124);
                a.a_2.j(navGraph, "work_author_works/{workIdEnc}", uh.g_2.y(j6.g_2.f("workIdEnc", new SwitchFunction1(14))), new u1.d_2(new BookRouteLambda(appHomeState, 6), -2017163876, true), 124);
                a.a_2.j(navGraph, "work_series_works/{workIdEnc}", uh.g_2.y(j6.g_2.f("workIdEnc", new TranslateLambda(26))), new u1.d_2(new BookRouteLambda(appHomeState, 2), -1753466851, true), 124);
                a.a_2.j(navGraph, "work_external_resources/{workIdEnc}/{initialTabEnc}", vi.l_2.Q(new j6.f_2[]{j6.g_2.f("workIdEnc", new TranslateLambda(27)), j6.g_2.f("initialTabEnc", new TranslateLambda(28))}), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 5), -1105083371, true), 124);
                a.a_2.j(navGraph, "work_detail/{workIdEnc}/{bookUrlEnc}", vi.l_2.Q(new j6.f_2[]{j6.g_2.f("workIdEnc", new TranslateLambda(29)), j6.g_2.f("bookUrlEnc", new SwitchFunction1(0))}), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 6), -841386346, true), 124);
                a.a_2.j(navGraph, "work_lookup/{bookUrlEnc}/{titleEnc}/{authorEnc}/{previousEnc}", vi.l_2.Q(new j6.f_2[]{j6.g_2.f("bookUrlEnc", new SwitchFunction1(1)), j6.g_2.f("titleEnc", new SwitchFunction1(2)), j6.g_2.f("authorEnc", new SwitchFunction1(3)), j6.g_2.f("previousEnc", new SwitchFunction1(4))}), new u1.d_2(new BookRouteLambda(appHomeState, 3), -577689321, true), 124);
                a.a_2.j(navGraph, "pro_membership", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 7), -313992296, true), 126);
                a.a_2.j(navGraph, "subscription_recharge", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 8), -50295271, true), 126);
                a.a_2.j(navGraph, "hub_order_history", null, new u1.d_2(new BookRouteLambda(appHomeState, 4), 213401754, true), 126);
                a.a_2.j(navGraph, "general_setting", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 9), 477098779, true), 126);
                a.a_2.j(navGraph, "hub_account_settings", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 10), 740795804, true), 126);
                a.a_2.j(navGraph, "add_server", null, new u1.d_2(new AppScreenLambda(appHomeState, mainViewModel, serverViewModel, remoteLibraryViewModel), 1004492829, true), 126);
                // FileListRoute.INSTANCE is read here, while the file list route itself is
                // registered under the string file_list on the next line.
                FileListRoute fileListRoute = FileListRoute.INSTANCE;
                a.a_2.j(navGraph, "file_list", null, new u1.d_2(new HomePagerLambda(appHomeState, mainViewModel, remoteLibraryViewModel, 0), 1268189854, true), 126);
                a.a_2.j(navGraph, "reader", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 12), -1520410188, true), 126);
                a.a_2.j(navGraph, "reader/{mode}", uh.g_2.y(j6.g_2.f("mode", new SwitchFunction1(6))), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 13), -1256713163, true), 124);
                a.a_2.j(navGraph, "about", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 14), -993016138, true), 126);
                a.a_2.j(navGraph, "webview", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 15), -729319113, true), 126);
                a.a_2.j(navGraph, "feedback", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 16), -465622088, true), 126);
                a.a_2.j(navGraph, "upload_server", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 17), -201925063, true), 126);
                a.a_2.j(navGraph, "transfer_manager", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 18), 61771962, true), 126);
                a.a_2.j(navGraph, "work_catalog_favorites", null, new u1.d_2(new ComposableRouteLambda(mainViewModel, appHomeState, 19), 325468987, true), 126);
                a.a_2.j(navGraph, "hub_login", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 21), 589166012, true), 126);
                // The email is a path argument, while legacy and purpose are query arguments after
                // the question mark, and all three are declared in the argument list.
                a.a_2.j(navGraph, "hub_login_code/{email}?legacy={legacy}&purpose={purpose}", vi.l_2.Q(new j6.f_2[]{j6.g_2.f("email", new SwitchFunction1(8)), j6.g_2.f("legacy", new SwitchFunction1(9)), j6.g_2.f("purpose", new SwitchFunction1(10))}), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 22), 852863037, true), 124);
                a.a_2.j(navGraph, "hub_change_password/{verificationCode}", uh.g_2.y(j6.g_2.f("verificationCode", new SwitchFunction1(11))), new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 23), -1935737005, true), 124);
                a.a_2.j(navGraph, "hub_login_password", null, new u1.d_2(new ComposableRouteLambda(appHomeState, mainViewModel, 24), -1672039980, true), 126);
                a.a_2.j(navGraph, "hub_login_onboarding", null, new u1.d_2(new BookRouteLambda(appHomeState, 5), -1408342955, true), 126);
                return ui.q.a;
            }
            case 12: {

                k1.o2_2 serverState = (k1.y0_2) this.first;
                MainViewModel mainViewModel = (MainViewModel) this.second;
                uj.y_2 scope = (uj.y_2) this.third;
                y1.o_2 progressList = (y1.o_2) this.fourth;
                jj.l_2.e((k1.a0_2) obj, "$this$DisposableEffect");
                // The server is read once when the effect starts. A null server gets no listener,
                // but a result object is still returned.
                AlnoRexServer server = (AlnoRexServer) serverState.getValue();
                // A fresh set for each start of the effect, so completion is counted once per
                // upload id within that effect's lifetime.
                LinkedHashSet completedIds = new LinkedHashSet<>();
                if (server != null) {
                    // The listener is a case 13 instance that shares completedIds, the main view
                    // model, the scope and the progress list.
                    server.progressListener = new MultiActionLambda(completedIds, mainViewModel, scope, progressList, 13);
                }
                // Returned as the effect's result and built from the same server and progress list
                // for use when the effect is disposed.
                return new c.g_2(server, progressList, 5);
            }
            case 13: {

                Set completedIds = (LinkedHashSet) this.first;
                MainViewModel mainViewModel = (MainViewModel) this.second;
                uj.y_2 scope = (uj.y_2) this.third;
                y1.o_2 progressList = (y1.o_2) this.fourth;
                UploadProgress progress = (UploadProgress) obj;
                jj.l_2.e(progress, "progress");
                long id = progress.id;
                long sentBytes = progress.sentBytes;
                long totalBytes = progress.totalBytes;
                // Progress with a total of zero or less is ignored completely: nothing is counted,
                // logged or posted, which also avoids dividing by zero.
                if (totalBytes > 0) {
                    // The percent is sentBytes times 100 divided by totalBytes, passed through
                    // com.bumptech.glide.g_2.f with bounds 0 and 100. For example, 50 of 200 bytes
                    // gives 25.
                    int percent = (int) com.bumptech.glide.g_2.f((sentBytes * 100) / totalBytes, 0L, 100L);
                    // The set's add returns false for an id it already holds, so onUploadCompleted
                    // runs at most once per id even if several final reports arrive.
                    if (sentBytes >= totalBytes && completedIds.add(id)) {
                        mainViewModel.onUploadCompleted();
                    }
                    StringBuilder builder = i4.b_2.o(id, "upload progress: id=", " name=", progress.name);
                    v9.a_2.v(builder, " ", sentBytes, "/");
                    builder.append(totalBytes);
                    builder.append(" bytes (");
                    builder.append(percent);
                    builder.append("%)");
                    Log.i("AlnoRexServerUI", builder.toString());
                    // The list update is launched in the captured scope rather than done inline,
                    // because this listener runs in the server's call path.
                    uj.b0_2.v(scope, null, new UploadProgressTask(percent, 9, progressList, progress, null), 3);
                }
                return ui.q.a;
            }
            case 14: {

                CloudProtocol protocol = (CloudProtocol) this.first;
                MainViewModel mainViewModel = (MainViewModel) this.second;
                Context context = (Context) this.third;
                k1.y0_2 connectingState = (k1.y0_2) this.fourth;
                String reason = (String) obj;
                jj.l_2.e(reason, "reason");
                // The protocol and reason go only to the log. The user sees the generic cloud
                // OAuth failure string instead.
                Log.e("AddServerScreen", "Cloud OAuth failed proto=" + protocol + " reason=" + reason);
                String message = context.getString(R.string.cloud_oauth_failed);
                jj.l_2.d(message, "getString(...)");
                MainViewModel.showMessage(mainViewModel, new TextMessage(message));
                // Resetting the connecting flag lets the screen leave its connecting state after
                // the failure.
                connectingState.setValue(Boolean.FALSE);
                return ui.q.a;
            }
            case 15: {

                jj.y_2 mainPlaceable = (jj.y_2) this.first;
                jj.y_2 offsetPlaceable = (jj.y_2) this.second;
                jj.y_2 overlayPlaceable = (jj.y_2) this.third;
                k1.o2_2 offsetState = (k1.y0_2) this.fourth;
                y2.c1 placementScope = (y2.c1) obj;
                jj.l_2.e(placementScope, "$this$layout");
                // The main placeable moves horizontally by the current offset value. The optional
                // pair carries its own placeable and x offset, and the overlay sits at the origin.
                // They are placed in this order.
                y2.c1.i(placementScope, (y2.d1) mainPlaceable.a, ((Number) offsetState.getValue()).intValue(), 0);
                ui.i_2 placeableWithOffset = (ui.i_2) offsetPlaceable.a;
                if (placeableWithOffset != null) {
                    y2.c1.i(placementScope, (y2.d1) placeableWithOffset.a, ((Number) placeableWithOffset.b).intValue(), 0);
                }
                y2.d1 overlay = (y2.d1) overlayPlaceable.a;
                if (overlay != null) {
                    y2.c1.i(placementScope, overlay, 0, 0);
                }
                return ui.q.a;
            }
            case 16: {

                uj.y_2 scope = (uj.y_2) this.first;
                a1.i4_2 pagerState = (a1.i4_2) this.second;
                List pages = (List) this.third;
                k0.c0_2 listState = (k0.c0_2) this.fourth;
                // The page index comes from obj, and ReaderPageCoroutine selector 3 runs in the
                // captured scope with the pager, pages and list state.
                uj.b0_2.v(scope, null, new ReaderPageCoroutine(pagerState, ((Number) obj).intValue(), pages, listState, null, 3), 3);
                return ui.q.a;
            }
            case 17: {

                WorkDetail work = (WorkDetail) this.first;
                Context context = (Context) this.second;
                String errorMessage = (String) this.third;
                AppHomeState appHomeState = (AppHomeState) this.fourth;
                SeriesVolume volume = (SeriesVolume) obj;
                jj.l_2.e(volume, "volume");
                String rawWorkId = volume.workId;
                String workId;
                if (rawWorkId != null) {
                    // A null workId, or one that is empty after sj.l_2.L0, becomes the empty
                    // string. That case logs and shows the captured error toast instead of
                    // navigating.
                    workId = sj.l_2.L0(rawWorkId).toString();
                } else {
                    workId = null;
                }
                if (workId == null) {
                    workId = "";
                }
                if (workId.length() == 0) {
                    Log.w("WorkDetailScreen",
                            v9.a_2.o("series volume open failed: missing work id workId=", work.workId, " title=",
                            WorkTitles.volumeTitle(volume), "message"));
                    Toast.makeText(context, errorMessage, 0).show();
                } else {
                    // Only a non-empty id reaches the route builder, which is given null as its
                    // second argument.
                    j6.a0_2.c(appHomeState.navController, WorkRoutes.workDetailRoute(workId, null));
                }
                return ui.q.a;
            }
            case 18: {

                WorkListState workListState = (WorkListState) this.first;
                Context context = (Context) this.second;
                String message = (String) this.third;
                AppHomeState appHomeState = (AppHomeState) this.fourth;
                h0.g_2 grid = (h0.g_2) obj;
                jj.l_2.e(grid, "$this$LazyVerticalGrid");
                Object works = workListState.works;
                WorkKeyLambda keyLambda = new WorkKeyLambda((byte) 0, 5);
                int size = ((List) works).size();
                // Keys, content type and content are all built from the same works list, so item i
                // gets the key, type and content of works[i].
                DispatchFunction keyFunction = new DispatchFunction(keyLambda, works, 19);
                GridContentTypeLambda contentType = new GridContentTypeLambda(2, works);
                BookmarkContentLambda content = new BookmarkContentLambda((List) works, context, message, appHomeState, 1);
                // Adds one grid item per work, and the last argument supplies the composable
                // content for each index.
                grid.q(size, keyFunction, contentType, new u1.d_2(content, -1942245546, true));
                return ui.q.a;
            }
            case 19: {

                jj.u_2 handled = (jj.u_2) this.first;
                m6.g_2 navigator = (m6.g_2) this.second;
                j6.v_2 destination = (j6.v_2) this.third;
                Bundle arguments = (Bundle) this.fourth;
                j6.j entry = (j6.j) obj;
                jj.l_2.e(entry, "it");
                // The flag is set before the navigator call, so the caller can tell that this
                // entry was handled even if the navigator throws.
                handled.a = true;
                navigator.a(destination, arguments, entry, vi.t_2.a);
                return ui.q.a;
            }
            case 20: {

                o0.o0_2 fieldState = (o0.o0_2) this.first;
                q3.y_2 inputService = (q3.y_2) this.second;
                q3.x_2 inputValue = (q3.x_2) this.third;
                q3.j imeOptions = (q3.j) this.fourth;
                k1.a0_2 effectScope = (k1.a0_2) obj;
                // A session is only started when fieldState.b() is true; otherwise nothing is
                // registered, but a result is still returned.
                if (fieldState.b()) {
                    x0.j processor = fieldState.d;
                    o0.s onValueChange = fieldState.v;
                    o0.s onImeAction = fieldState.w;
                    // The box is created empty and passed to the edit callback first, and it is
                    // filled with the session only after the session exists, so the callback can
                    // refer to a session made after it.
                    jj.y_2 sessionRef = new jj.y_2(0);
                    a0.i_2 editCallback = new a0.i_2(processor, onValueChange, sessionRef, 29);
                    q3.s platformService = inputService.a;
                    platformService.a(inputValue, imeOptions, editCallback, onImeAction);
                    q3.d0_2 session = new q3.d0_2(inputService, platformService);
                    // The session is stored in the input service, the shared box and the field
                    // state, and later code reaches the same session through each of them.
                    inputService.b.set(session);
                    sessionRef.a = session;
                    fieldState.e = session;
                }
                return new o0.z_2();
            }
            case 21: {

                File file = (File) this.first;
                String title = (String) this.second;
                String path = (String) this.third;
                k1.y0_2 viewState = (k1.y0_2) this.fourth;
                b3.o1_2 view = (b3.o1_2) obj;
                jj.l_2.e(view, "view");
                PreviewContentLambda content = new PreviewContentLambda(file, title, path, 1);
                // The preview content is set before the view is stored in state, so whatever reads
                // viewState gets a view that already has content.
                view.setContent(new u1.d_2(content, -1804284048, true));
                viewState.setValue(view);
                return ui.q.a;
            }
            case 22: {

                PageRenderer renderer = (PageRenderer) this.first;
                PageDrawState drawState = (PageDrawState) this.second;
                k1.o2_2 maxSampleState = (k1.y0_2) this.third;
                k1.o2_2 versionState = (k1.o2_2) this.fourth;
                j2.d_2 drawScope = (j2.d_2) obj;
                jj.l_2.e(drawScope, "$this$Canvas");
                y3.l_2 imageSize = renderer.imageSize;
                int maxSampleSize = ((Number) maxSampleState.getValue()).intValue();
                ((Number) versionState.getValue()).intValue();
                // Without an image size nothing is drawn for this frame.
                if (imageSize != null) {
                    // The layout update and tile invalidation run before any drawing, so the tile
                    // lists and the toViewX and toViewY mappings below reflect the current scale.
                    renderer.updateLayout();
                    float[] sourcePoints = renderer.sourcePoints;
                    float[] targetPoints = renderer.targetPoints;
                    renderer.invalidateTiles(false);
                    Canvas canvas = h2.c_2.a(drawScope.g0().z());
                    LinkedHashMap tilesBySampleSize = renderer.tilesBySampleSize;
                    Paint paint = (Paint) renderer.paint.getValue();
                    Matrix matrix = (Matrix) renderer.matrix.getValue();
                    float scale = renderer.scale;
                    Paint overlayPaint = (Paint) drawState.paint.getValue();
                    ((Number) drawState.alpha.getValue()).floatValue();
                    long size = imageSize.a;
                    // The sample level is the smaller of the state cap and the level computed from
                    // the scale and the packed size. The high 32 bits are the first dimension and
                    // the low bits the second, so a size packed from 1200 and 1800 passes 1200 and
                    // 1800.
                    int sampleSize = Math.min(maxSampleSize, PageRenderer.sampleSize(scale, (int) (size >> 32), (int) (size & 4294967295L)));
                    // If a visible tile of the current level is not loaded yet, every level is drawn.
                    boolean drawAllLevels = false;
                    // The first pass only decides whether to draw every level. break leaves only
                    // the inner loop, which is enough because the flag stays set.
                    for (Map.Entry entry : (Set<Map.Entry>) tilesBySampleSize.entrySet()) {
                        int level = ((Number) entry.getKey()).intValue();
                        List levelTiles = (List) entry.getValue();
                        if (level == sampleSize) {
                            for (Tile tile : (List<Tile>) levelTiles) {
                                boolean visible;
                                // Tile fields are read under the tile's own lock, the same monitor
                                // any writer of these fields must hold.
                                synchronized (tile) {
                                    visible = tile.visible;
                                }
                                if (visible) {
                                    boolean loaded;
                                    synchronized (tile) {
                                        loaded = tile.content instanceof BitmapTileContent;
                                    }
                                    if (!loaded) {
                                        drawAllLevels = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The second pass draws the chosen level, or every level when the flag is set.
                    // Levels are drawn in the map's insertion order, so later levels paint over
                    // earlier ones.
                    for (Map.Entry entry : (Set<Map.Entry>) tilesBySampleSize.entrySet()) {
                        int level = ((Number) entry.getKey()).intValue();
                        List levelTiles = (List) entry.getValue();
                        if (level == sampleSize || drawAllLevels) {
                            for (Tile tile : (List<Tile>) levelTiles) {
                                TileContent content;
                                synchronized (tile) {
                                    content = tile.content;
                                }
                                TileRect source = tile.sourceRect();
                                TileRect target = tile.targetRect();
                                jj.l_2.e(source, "source");
                                jj.l_2.e(target, "target");
                                // The target rectangle is recomputed from the source rectangle in
                                // view coordinates on every frame before its bounds are updated.
                                // Tiles without a bitmap still get their target updated.
                                int left = (int) renderer.toViewX(source.left);
                                int top = (int) renderer.toViewY(source.top);
                                int right = (int) renderer.toViewX(source.right);
                                int bottom = (int) renderer.toViewY(source.bottom);
                                target.left = left;
                                target.top = top;
                                target.right = right;
                                target.bottom = bottom;
                                target.updateBounds();
                                if (content instanceof BitmapTileContent) {
                                    Bitmap bitmap = ((BitmapTileContent) content).bitmap;
                                    matrix.reset();
                                    // sourcePoints and targetPoints are the renderer's own arrays,
                                    // so setPolyToPoly below reads exactly these values. They hold
                                    // the four corners: top-left, top-right, bottom-left and
                                    // bottom-right.
                                    sourcePoints[0] = 0.0f;
                                    sourcePoints[1] = 0.0f;
                                    sourcePoints[2] = bitmap.getWidth();
                                    sourcePoints[3] = 0.0f;
                                    sourcePoints[4] = 0.0f;
                                    sourcePoints[5] = bitmap.getHeight();
                                    sourcePoints[6] = bitmap.getWidth();
                                    sourcePoints[7] = bitmap.getHeight();
                                    targetPoints[0] = tile.targetRect().left;
                                    targetPoints[1] = tile.targetRect().top;
                                    targetPoints[2] = tile.targetRect().right;
                                    targetPoints[3] = tile.targetRect().top;
                                    targetPoints[4] = tile.targetRect().left;
                                    targetPoints[5] = tile.targetRect().bottom;
                                    targetPoints[6] = tile.targetRect().right;
                                    targetPoints[7] = tile.targetRect().bottom;
                                    // Maps the four bitmap corners onto the four target corners.
                                    // For example, a 256 by 256 bitmap with a target from (100,
                                    // 50) to (612, 562) is drawn at twice its size.
                                    matrix.setPolyToPoly(renderer.sourcePoints, 0, renderer.targetPoints, 0, 4);
                                    canvas.drawBitmap(bitmap, matrix, paint);
                                }
                            }
                        }
                    }
                }
                return ui.q.a;
            }
            case 23: {

                w.c_2 animatable = (w.c_2) this.first;
                w.k endState = (w.k) this.second;
                ij.c_2 block = (ij.c_2) this.third;
                jj.u_2 clamped = (jj.u_2) this.fourth;
                w.i_2 animationScope = (w.i_2) obj;
                w.k internalState = animatable.c;
                // The animation scope's frame data is copied into the animatable's internal state
                // before the bound check, so the check sees this frame's value.
                w.d_2.y(animationScope, internalState);
                k1.i1_2 valueState = animationScope.e;
                Object boundedValue = w.c_2.a(animatable, valueState.getValue());
                // When bounding leaves the value unchanged, block is called and the animation
                // continues.
                if (jj.l_2.a(boundedValue, valueState.getValue())) {
                    if (block != null) {
                        block.invoke(animatable);
                    }
                } else {
                    // A changed value is written to both the internal and the end state before
                    // block runs, so block sees the bounded value. Afterwards animationScope.a()
                    // is called and the clamped flag is set for the caller.
                    internalState.b.setValue(boundedValue);
                    endState.b.setValue(boundedValue);
                    if (block != null) {
                        block.invoke(animatable);
                    }
                    animationScope.a();
                    clamped.a = true;
                }
                return ui.q.a;
            }
            case 24: {
                w.e0_2 transition = (w.e0_2) this.third;
                jj.v_2 durationScale = (jj.v_2) this.first;
                uj.y_2 scope = (uj.y_2) this.fourth;
                long frameTime = ((Number) obj).longValue();
                k1.o2_2 playTimeOverride = (k1.y0_2) this.second;
                k1.o2_2 overrideState = (k1.o2_2) playTimeOverride.getValue();
                // A play-time override, when present, replaces the frame time for computing
                // progress. The start time is still taken from the real frame time.
                long playTime = overrideState != null ? ((Number) overrideState.getValue()).longValue() : frameTime;
                long startTime = transition.c;
                l1.e_2 animations = transition.a;
                // The start is reset on the first frame, when startTime is Long.MIN_VALUE, or when
                // the scale from w.d_2.q changes. Every animation is then flagged to take a new
                // offset at the next step.
                if (startTime == Long.MIN_VALUE || durationScale.a != w.d_2.q(scope.A())) {
                    transition.c = frameTime;
                    Object[] items = animations.a;
                    int count = animations.c;
                    for (int i = 0; i < count; i++) {
                        ((w.d0_2) items[i]).g = true;
                    }
                    durationScale.a = w.d_2.q(scope.A());
                }
                float scale = durationScale.a;
                // A scale of zero jumps each animation straight to its target value and flags it
                // for a new offset.
                if (scale == 0.0f) {
                    Object[] items = animations.a;
                    int count = animations.c;
                    for (int i = 0; i < count; i++) {
                        w.d0_2 animation = (w.d0_2) items[i];
                        Object targetValue = animation.e.c;
                        animation.d.setValue(targetValue);
                        animation.g = true;
                    }
                } else {
                    // Elapsed transition time is divided by the scale. For example, a play time of
                    // 1000, a start of 400 and a scale of 2 give 300.
                    long scaledPlayTime = (long) ((playTime - transition.c) / scale);
                    Object[] items = animations.a;
                    int count = animations.c;
                    boolean allFinished = true;
                    for (int i = 0; i < count; i++) {
                        w.d0_2 animation = (w.d0_2) items[i];
                        if (!animation.f) {
                            animation.i.b.setValue(Boolean.FALSE);
                            if (animation.g) {
                                animation.g = false;
                                // A flagged animation takes the current scaled time as its own
                                // start, so its elapsed time begins at zero.
                                animation.h = scaledPlayTime;
                            }
                            long elapsed = scaledPlayTime - animation.h;
                            Object animatedValue = animation.e.f(elapsed);
                            animation.d.setValue(animatedValue);
                            // Each animation's finished flag comes from its spec at the elapsed
                            // time, and the transition's running state is true while any animation
                            // is unfinished.
                            animation.f = animation.e.e(elapsed);
                        }
                        if (!animation.f) {
                            allFinished = false;
                        }
                    }
                    transition.d.setValue(!allFinished);
                }
                return ui.q.a;
            }
            case 25: {
                List books = (List) this.first;
                SettingItem setting = (SettingItem) this.second;
                SettingsState state = (SettingsState) this.third;
                ij.c_2 callback = (ij.c_2) this.fourth;
                h0.g_2 lazyVerticalGrid = (h0.g_2) obj;
                jj.l_2.e(lazyVerticalGrid, "$this$LazyVerticalGrid");
                PinFormatter pinFormatter = new PinFormatter(7);
                int count = books.size();
                // One grid item per book. The key uses the pin formatter through DispatchFunction
                // selector 22, and ListGetCaller supplies each book's content type.
                lazyVerticalGrid.q(count, new DispatchFunction(pinFormatter, books, 22), new ListGetCaller(20, books), new u1.d_2(new BookmarkContentLambda(books, setting, state, callback), -1117249557, true));
                return ui.q.a;
            }
            case 26: {

                ArchiveCoverFetcher coverFetcher = (ArchiveCoverFetcher) this.first;
                String key = (String) this.second;
                com.bumptech.glide.load.data.c_2 dataCallback = (com.bumptech.glide.load.data.c_2) this.third;
                File tempFile = (File) this.fourth;
                try {
                    File coverFilename = (File) obj;
                    jj.l_2.e(coverFilename, "coverFilename");
                    try {
                        // The temporary file is deleted before the cover stream is handed on, and
                        // any failure to delete is passed to com.bumptech.glide.e_2.k and does not
                        // stop the delivery.
                        tempFile.delete();
                    } catch (Throwable th) {
                        com.bumptech.glide.e_2.k(th);
                    }
                    // Clearing pendingExtraction lets the fetcher start a new extraction.
                    coverFetcher.pendingExtraction = null;
                    Logger.info("[ArchivePassword][Cover] SMB cover extract success key=" + key);
                    // The open stream passes to the data callback. A FileNotFoundException from
                    // opening it is rethrown through the catch below even though invoke does not
                    // declare it.
                    dataCallback.f(new FileInputStream(coverFilename));
                    return ui.q.a;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }
            case 27: {
                k1.o2_2 itemsState = (k1.o2_2) this.first;
                ij.c_2 callback = (ij.c_2) this.second;
                ij.a_2 onSelected = (ij.a_2) this.third;
                ReaderViewModel viewModel = (ReaderViewModel) this.fourth;
                g0.h_2 lazyListScope = (g0.h_2) obj;
                jj.l_2.e(lazyListScope, "$this$LazyColumn");
                List items = (List) itemsState.getValue();
                // Keys come from ItemKeyLambda through DispatchFunction selector 24, and every
                // item index reads the same snapshot of items taken from state at this call.
                ItemKeyLambda keyLambda = new ItemKeyLambda(9);
                lazyListScope.r(items.size(), new DispatchFunction(keyLambda, items, 24), new ListGetCaller(21, items), new u1.d_2(new BookmarkContentLambda(items, callback, onSelected, viewModel), 802480018, true));
                return ui.q.a;
            }
            default: {
                ReaderViewModel viewModel = (ReaderViewModel) this.first;
                AppHomeState homeState = (AppHomeState) this.second;
                MainViewModel mainViewModel = (MainViewModel) this.third;
                Context context = (Context) this.fourth;
                jj.l_2.e((CatalogEntry) obj, "it");
                // A lookup needs both the current book and the current file; if either is null, a
                // message is shown instead.
                Book book = viewModel.currentBook;
                FileObject fileObject = viewModel.currentFile;
                if (book != null && fileObject != null) {
                    // Files on the storage protocol use their stable storage URI, so the lookup
                    // location stays valid across sessions; other protocols use the plain uri.
                    String location = jj.l_2.a(fileObject.getProtocolType(), StorageProtocol.INSTANCE) ? fileObject.stableStorageUri() : fileObject.uri();
                    ui.o_2 lookup = WorkRoutes.lookupArguments(fileObject.getName(), location, book);
                    // The lookup route gets the location, the two values returned by
                    // WorkRoutes.lookupArguments, and the book's work id.
                    WorkRoutes.openWorkLookup(homeState, location, (String) lookup.b, (String) lookup.c, book.workId);
                } else {
                    String message = context.getString(R.string.work_catalog_reader_unavailable);
                    jj.l_2.d(message, "getString(...)");
                    MainViewModel.showMessage(mainViewModel, new TextMessage(message));
                }
                return ui.q.a;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable,
        // checked or not, is thrown unchanged. The RuntimeException return type only lets callers
        // write throw before the call.
        throw (T) thrown;
    }
}
