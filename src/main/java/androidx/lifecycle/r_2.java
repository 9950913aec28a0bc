/*
 * Runs one of thirty small coroutine bodies, picked by the integer in field a, for screen view
 * models, PDF opening and page indexing, startup SDK setup and preference writes. A caller builds
 * an instance with the values the body needs and its variant number, and invoke then calls create
 * to get a fresh copy bound to the receiver before running invokeSuspend once on that copy. Each
 * body runs to the end without suspending. It either returns Unit, returns a value such as a pay
 * result, a child list, a PdfBookSource or a boolean, or hands work to a newly launched job. Any
 * exception leaves invokeSuspend unchanged through sneakyThrow.
 */
package androidx.lifecycle;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import app.filebrowser.ResourceOperation;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cloudauth.SuccessResult;
import bookmarks.BookmarkEntry;
import app.bookmark2.CommonUtils;
import app.bookmark2.LocalContentProtocol;
import app.work.FavoritesRefreshJob;
import app.work.WorkCatalogFavoritesViewModel;
import app.work.WorkLookupArgs;
import app.work.WorkLookupViewModel;
import checks.Intrinsics;
import closing.AppLog;
import continuations.Continuation;
import documents.VelocityTrackerKt;
import app.dropbox.DropboxApiClient;
import flows.MutableStateFlow;
import format.FormatKt;
import app.function.Function1;
import app.function.Function2;
import app.home2.HomeScreen;
import homestate.HomeStateHolder;
import http.HttpClient;
import http.MediaType;
import lambdas.SuspendLambda;
import library.ErrorState;
import app.archive.StorageViewModel;
import app.archive.SuspendTask;
import lists.EmptyList;
import main.MainViewModel;
import app.ui.compose2.ErrorMessage;
import app.archive2.PdfBookSource;
import app.archive2.PdfDocumentHolder;
import app.archive2.PdfRendererHandle;
import preferences.MutablePreferences;
import app.hub2.MiPushInitializer;
import ranking.IndexedBase;
import datastore.core.IndexedValue;
import app.reader2.AiScaleOption;
import app.reader2.ContinueModeRestart;
import app.reader2.ReadDirection;
import app.reader2.ReaderOptionBase;
import reader.ReaderViewModel;
import app.reader2.SettingOptionBase;
import app.coroutines.CommodityListState;
import app.coroutines.RechargeCoroutine;
import app.coroutines.SubscriptionRechargeViewModel;
import app.coroutines.SuspendTaskRunner;
import results.Result;
import results.Unit;
import app.source.SafFileSource;
import scopes.CoroutineBuilders;
import scopes.CoroutineScope;
import app.reader.share.SettingsReader;
import signing.AppUtils;
import app.text.StringUtils;
import suspension.CoroutineSingletons;
import tabs.CaptchaStore;
import app.theme.DisplayStyle;
import app.auth.WeChatHolder;
import workdetail.ResourcesError;
import app.workdetail.WorkDetailViewModel;
import app.workdetail.WorkDetailViewModel2;
import app.workdetail.WorkErrorResult;
import app.workdetail.WorkResourcesViewModel;

import net.fenriria.app.BiometricActivity;
import net.fenriria.app.MainActivity;
import net.fenriria.app.R;
import net.fenriria.app.FenriRiaApplication;
import net.fenriria.app.analytics.BuglyAnalytics;
import net.fenriria.app.auth.hub.HubSessionState;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.ui.subscription.model.Commodity;

// Several coroutine bodies merged into one class; field a selects the body that runs.
public final class r_2 extends SuspendLambda implements Function2 {
    /**
     * The same number has to mean the same body in create, invoke and invokeSuspend, because each
     * switch only reads the fields in the shape its own case expects. Any value outside 0 to 28
     * falls into the default branch of each switch and acts as variant 29.
     */
    public final int a;
    /**
     * Holds one of two things. For variants 0, 2, 3, 20 and 22 to 29 it is the receiver that
     * create stores from its result argument: a CoroutineScope, a MutablePreferences or an
     * IndexedBase. For the other variants it is the first captured value, passed to the
     * four-argument constructor.
     */
    public Object b;
    /**
     * The captured value each body works on, fixed at construction. create copies it into every
     * fresh instance, so repeated invocations see the same object.
     */
    public final Object c;

    /**
     * Builds a new instance of the same variant, so every run starts from unshared state.
     * Receiver-style variants use the three-argument constructor and then put result into b. The
     * other variants copy both b and c and drop result. For example, variant 24 keeps the
     * DisplayStyle in c and stores the MutablePreferences being edited in b.
     */
    @Override
    public final Continuation create(Object result, Continuation continuation) {
        switch (this.a) {
            case 0:
                r_2 appViewModel = new r_2((Object) ((s) this.c), (Continuation) continuation, 0);
                appViewModel.b = result;
                return appViewModel;
            case 1:
                return new r_2((Object) ((MainViewModel) this.b), (Object) ((Exception) this.c), (Continuation) continuation, 1);
            case 2:
                r_2 auth = new r_2((Object) ((com.skydoves.landscapist.crossfade.f_2) this.c), (Continuation) continuation, 2);
                auth.b = result;
                return auth;
            case 3:
                r_2 activity = new r_2((Object) ((com.skydoves.landscapist.crossfade.i_2) this.c), (Continuation) continuation, 3);
                activity.b = result;
                return activity;
            case 4:
                return new r_2((Object) ((MainViewModel) this.b), (Object) ((SubscriptionRechargeViewModel) this.c), (Continuation) continuation, 4);
            case 5:
                return new r_2((Object) ((PayTask) this.b), (Object) ((String) this.c), (Continuation) continuation, 5);
            case 6:
                return new r_2((Object) ((ErrorState) this.b), (Object) ((MainViewModel) this.c), (Continuation) continuation, 6);
            case 7:
                return new r_2((Object) ((StorageViewModel) this.b), (Object) ((FileObject) this.c), (Continuation) continuation, 7);
            case 8:
                return new r_2((Object) ((Context) this.b), (Object) ((Throwable) this.c), (Continuation) continuation, 8);
            case 9:
                return new r_2((Object) ((HomeStateHolder) this.b), (Object) ((StorageViewModel) this.c), (Continuation) continuation, 9);
            case 10:
                return new r_2((Object) ((HttpClient) this.b), (Object) ((SuccessResult) this.c), (Continuation) continuation, 10);
            case 11:
                return new r_2((Object) ((HubSessionState) this.b), (Object) ((WorkCatalogFavoritesViewModel) this.c), (Continuation) continuation, 11);
            case 12:
                return new r_2((Object) ((WorkLookupArgs) this.b), (Object) ((WorkLookupViewModel) this.c), (Continuation) continuation, 12);
            case 13:
                return new r_2((Object) ((ReaderOptionBase) this.b), (Object) ((ReaderViewModel) this.c), (Continuation) continuation, 13);
            case 14:
                return new r_2((Object) ((Function1) this.b), (Object) ((BookmarkEntry) this.c), (Continuation) continuation, 14);
            case 15:
                return new r_2((Object) ((ReaderViewModel) this.b), (Object) ((String) this.c), (Continuation) continuation, 15);
            case 16:
                return new r_2((Object) ((WorkResourcesViewModel) this.b), (Object) ((String) this.c), (Continuation) continuation, 16);
            case 17:
                return new r_2((Object) ((WorkDetailViewModel2) this.b), (Object) ((String) this.c), (Continuation) continuation, 17);
            case 18:
                return new r_2((Object) ((WorkDetailViewModel) this.b), (Object) ((String) this.c), (Continuation) continuation, 18);
            case 19:
                return new r_2((Object) ((FileObject) this.b), (Object) ((Context) this.c), (Continuation) continuation, 19);
            case 20:
                r_2 pdfBook = new r_2((Object) ((PdfBookSource) this.c), (Continuation) continuation, 20);
                pdfBook.b = result;
                return pdfBook;
            case 21:
                return new r_2((Object) ((MainActivity) this.b), (Object) ((FenriRiaApplication) this.c), (Continuation) continuation, 21);
            case 22:
                r_2 application = new r_2((Object) ((FenriRiaApplication) this.c), (Continuation) continuation, 22);
                application.b = result;
                return application;
            case 23:
                r_2 indexed = new r_2((Object) ((IndexedBase) this.c), (Continuation) continuation, 23);
                indexed.b = result;
                return indexed;
            case 24:
                r_2 dataStore = new r_2((Object) ((DisplayStyle) this.c), (Continuation) continuation, 24);
                dataStore.b = result;
                return dataStore;
            case 25:
                r_2 sdcard = new r_2((Object) ((ResourceOperation) this.c), (Continuation) continuation, 25);
                sdcard.b = result;
                return sdcard;
            case 26:
                r_2 operation = new r_2((Object) ((SettingOptionBase) this.c), (Continuation) continuation, 26);
                operation.b = result;
                return operation;
            case 27:
                r_2 option = new r_2((Object) ((AiScaleOption) this.c), (Continuation) continuation, 27);
                option.b = result;
                return option;
            case 28:
                r_2 readerOption = new r_2((Object) ((ReaderOptionBase) this.c), (Continuation) continuation, 28);
                readerOption.b = result;
                return readerOption;
            default:
                r_2 readDirection = new r_2((Object) ((ReadDirection) this.c), (Continuation) continuation, 29);
                readDirection.b = result;
                return readDirection;
        }
    }

    /**
     * Entry point used by callers. It casts the first argument to the receiver type the variant
     * expects, builds a fresh instance through create and runs invokeSuspend on it with Unit.
     * Variants 23 and up must receive an IndexedBase or a MutablePreferences, and a wrong type
     * fails with ClassCastException before any body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                // The IndexedBase passed here becomes b of the new instance and is compared
                // against c in the body.
                return ((r_2) create((IndexedBase) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                // From here on, the receiver is the MutablePreferences being edited, and each body
                // writes one key into it.
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((r_2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body chosen by a. No branch awaits anything, so each call finishes in one pass and
     * returns its final value directly. The outer try only rethrows, so checked exceptions from
     * file and descriptor calls reach the caller as the same objects.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.a) {
                // Variant 0. If the state read from the s object's q field compares at or above
                // p_2.INITIALIZED, the s object is passed to that field's a method. Otherwise the
                // whole context of the receiver scope is cancelled, which ends this coroutine and
                // its siblings in that scope.
                case 0:
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    s lifecycleScope = (s) this.c;
                    q lifecycle = lifecycleScope.a;
                    if (lifecycle.b().compareTo(p_2.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    } else {
                        CoroutineBuilders.cancel(((CoroutineScope) this.b).getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                case 1:
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    MainViewModel mainViewModel = (MainViewModel) this.b;
                    String message = ((Exception) this.c).getMessage();
                    // A null exception message is shown as the fixed text Unknown error, so the
                    // error message passed on always holds text.
                    if (message == null) {
                        message = "Unknown error";
                    }
                    MainViewModel.refreshFileList(mainViewModel, new ErrorMessage(message));
                    return Unit.INSTANCE;
                // Variant 2 launches three child jobs into the receiver scope, each with the same
                // state object and variant numbers 0, 1 and 2. It returns at once without waiting
                // for them.
                case 2:
                    CoroutineScope coroutineScope = (CoroutineScope) this.b;
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    com.skydoves.landscapist.crossfade.f_2 crossfadeState = (com.skydoves.landscapist.crossfade.f_2) this.c;
                    CoroutineBuilders.launch(coroutineScope, null, new com.skydoves.landscapist.crossfade.e_2(crossfadeState, null, 0), 3);
                    CoroutineBuilders.launch(coroutineScope, null, new com.skydoves.landscapist.crossfade.e_2(crossfadeState, null, 1), 3);
                    CoroutineBuilders.launch(coroutineScope, null, new com.skydoves.landscapist.crossfade.e_2(crossfadeState, null, 2), 3);
                    return Unit.INSTANCE;
                // Variant 3 follows the same pattern as variant 2, but uses the h_2 body type and
                // the i_2 state object.
                case 3:
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.b;
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    com.skydoves.landscapist.crossfade.i_2 crossfadeGroup = (com.skydoves.landscapist.crossfade.i_2) this.c;
                    CoroutineBuilders.launch(coroutineScope2, null, new com.skydoves.landscapist.crossfade.h_2(crossfadeGroup, null, 0), 3);
                    CoroutineBuilders.launch(coroutineScope2, null, new com.skydoves.landscapist.crossfade.h_2(crossfadeGroup, null, 1), 3);
                    CoroutineBuilders.launch(coroutineScope2, null, new com.skydoves.landscapist.crossfade.h_2(crossfadeGroup, null, 2), 3);
                    return Unit.INSTANCE;
                // Variant 4 consumes a pending request code from the main view model and, when it
                // can, preselects the matching commodity before a recharge job starts.
                case 4:
                    SubscriptionRechargeViewModel subscriptionRechargeViewModel = (SubscriptionRechargeViewModel) this.c;
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    MutableStateFlow mutableStateFlow = ((MainViewModel) this.b).pendingAction;
                    Integer num = (Integer) mutableStateFlow.getValue();
                    // The pending value is cleared before it is used, so each code is acted on
                    // only once, even if this body runs again.
                    mutableStateFlow.setValue(null);
                    if (num != null) {
                        // The code is recorded first. If no commodity in the current list has that
                        // id, the value stays in pendingRequestCode for a later match.
                        subscriptionRechargeViewModel.pendingRequestCode = num;
                        MutableStateFlow mutableStateFlow2 = subscriptionRechargeViewModel.uiStateFlow;
                        int iIntValue = num.intValue();
                        Iterator it = ((CommodityListState) mutableStateFlow2.getValue()).commodities.iterator();
                        Object matchedCommodity;
                        // This is a linear search that keeps the first commodity whose id equals
                        // the code. For example, a code of 7 against ids 3, 7, 7 selects the
                        // second entry, and an empty list leaves matchedCommodity null.
                        while (true) {
                            if (!it.hasNext()) {
                                matchedCommodity = null;
                                break;
                            }
                            matchedCommodity = it.next();
                            if (((Commodity) matchedCommodity).getId() == iIntValue) {
                                break;
                            }
                        }
                        Commodity commodity = (Commodity) matchedCommodity;
                        if (commodity != null) {
                            // A match has been found, so the recorded code is dropped and only the
                            // selected commodity is written into the UI state.
                            subscriptionRechargeViewModel.pendingRequestCode = null;
                            Object currentState;
                            // Retry until the selected commodity is stored in the current state.
                            while (!mutableStateFlow2.compareAndSet(currentState = mutableStateFlow2.getValue(),
                                    CommodityListState.copy$default((CommodityListState) currentState, null, false, null, null, null, null, commodity, false,
                                    false, null, null, false, false, 131007))) {
                            }
                        }
                    }
                    // The recharge job runs on every pass, whether or not a pending code existed
                    // or matched.
                    CoroutineBuilders.launch(u0_2.g(subscriptionRechargeViewModel), null, new RechargeCoroutine(subscriptionRechargeViewModel, null, 4), 3);
                    return Unit.INSTANCE;
                // Variant 5 returns the result of PayTask.payV2 for the order string in c, with
                // true as the second argument. Whatever it returns becomes this coroutine's
                // result.
                case 5:
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    return ((PayTask) this.b).payV2((String) this.c, true);
                // Variant 6 logs the load error and pushes it to the file list. The two fallbacks
                // differ. The log uses fixed text when the message is null, while String.valueOf
                // turns a null message into the text null for the ErrorMessage.
                case 6:
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    Throwable th = ((ErrorState) this.b).error;
                    String message2 = th.getMessage();
                    Log.e("LocalLibraryScreen", message2 == null ? "Local library load error" : message2, th);
                    MainViewModel mainViewModel2 = (MainViewModel) this.c;
                    String message3 = String.valueOf(th.getMessage());
                    MainViewModel.refreshFileList(mainViewModel2, new ErrorMessage(message3));
                    return Unit.INSTANCE;
                // Variant 7 lists the children of a folder through the storage view model's SAF
                // source. The empty list is returned when no source is set, when the stable URI is
                // blank, or when the query throws. The last case is only logged as a warning.
                case 7:
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    SafFileSource safFileSource = ((StorageViewModel) this.b).treeFilter;
                    List listCreate = EmptyList.INSTANCE;
                    if (safFileSource != null) {
                        String strStableStorageUri = ((FileObject) this.c).stableStorageUri();
                        if (!StringUtils.isBlank(strStableStorageUri)) {
                            try {
                                Uri uri2 = Uri.parse(strStableStorageUri);
                                Intrinsics.checkNotNullExpressionValue(uri2, "parse(...)");
                                listCreate = safFileSource.queryChildren(uri2);
                            } catch (Throwable th2) {
                                Log.w("LocalLibraryViewModel", FormatKt.format("listFolderChildren failed uri=", strStableStorageUri, " msg=", th2.getMessage(), "message"), th2);
                            }
                        }
                    }
                    return listCreate;
                // Variant 8 shows a sync failure toast. When the throwable has no message, its
                // simple class name is used instead, so an IOException without a message shows as
                // IOException.
                case 8:
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    Context context = (Context) this.b;
                    Throwable th3 = (Throwable) this.c;
                    String message4 = th3.getMessage();
                    Toast.makeText(context, context.getString(R.string.setting_translation_history_sync_failed, message4 == null ? th3.getClass().getSimpleName() : message4), 1).show();
                    return Unit.INSTANCE;
                // Variant 9 clears the storage selection only when the current tab differs from
                // HomeScreen.defaultTabIndex. On the default tab the selection is left as it is.
                case 9:
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    if (((CaptchaStore) ((HomeStateHolder) this.b).holder.captchaStore).getCurrentTab() != HomeScreen.defaultTabIndex) {
                        ((StorageViewModel) this.c).clearSelection();
                    }
                    return Unit.INSTANCE;
                // Variant 10 exchanges the authorization code from the success result for a token
                // through CommonUtils.exchangeAuthCode, using the given client and a fixed
                // redirect address. The exchange result is returned as this coroutine's value.
                case 10:
                    CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    MediaType mediaType = DropboxApiClient.JSON_MEDIA_TYPE;
                    return CommonUtils.exchangeAuthCode((HttpClient) this.b, ((SuccessResult) this.c).code, "https://reader.example/oauth/dropbox.html");
                // Variant 11 starts a favorites refresh job in the view model's scope only for the
                // LoggedIn session state. Every other state does nothing.
                case 11:
                    CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    HubSessionState hubSessionState = (HubSessionState) this.b;
                    if (hubSessionState instanceof HubSessionState.LoggedIn) {
                        WorkCatalogFavoritesViewModel workCatalogFavoritesViewModel = (WorkCatalogFavoritesViewModel) this.c;
                        CoroutineBuilders.launch(u0_2.g(workCatalogFavoritesViewModel), null, new FavoritesRefreshJob(workCatalogFavoritesViewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                // Variant 12 starts a lookup with the title, the author and false as the third
                // argument. A blank title skips the search entirely, even when an author is set.
                case 12:
                    CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    WorkLookupArgs workLookupArgs = (WorkLookupArgs) this.b;
                    String str7 = workLookupArgs.title;
                    if (!StringUtils.isBlank(str7)) {
                        ((WorkLookupViewModel) this.c).startSearch(str7, workLookupArgs.author, false);
                    }
                    return Unit.INSTANCE;
                // Variant 13 resets the reader state only when the chosen option equals
                // ContinueModeRestart.RESTART.
                case 13:
                    CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    if (Intrinsics.areEqual((ReaderOptionBase) this.b, ContinueModeRestart.RESTART)) {
                        ((ReaderViewModel) this.c).resetState2();
                    }
                    return Unit.INSTANCE;
                // Variant 14 hands the captured bookmark entry to the captured callback and
                // ignores the callback's return value.
                case 14:
                    CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    ((Function1) this.b).invoke((BookmarkEntry) this.c);
                    return Unit.INSTANCE;
                // Variant 15 shows the string in c as a toast in the reader view model's context,
                // then sets its chapter state to false through updateState.
                case 15:
                    CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    ReaderViewModel readerViewModel3 = (ReaderViewModel) this.b;
                    Toast.makeText(readerViewModel3.context, (String) this.c, 0).show();
                    MutableStateFlow mutableStateFlow3 = readerViewModel3.chapterState;
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow3.getClass();
                    mutableStateFlow3.updateState(null, bool);
                    return Unit.INSTANCE;
                // Variant 16 trims the work id first. If nothing remains, the resources state gets
                // an error with a fixed message and no job starts. Otherwise a SuspendTask of
                // variant 23 is launched with the trimmed id, so an id of " 42 " is loaded as 42.
                case 16:
                    CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    WorkResourcesViewModel workResourcesViewModel2 = (WorkResourcesViewModel) this.b;
                    String string = StringUtils.trim((String) this.c).toString();
                    if (string.length() == 0) {
                        MutableStateFlow mutableStateFlow4 = workResourcesViewModel2.stateFlow;
                        ResourcesError resourcesError = new ResourcesError("作品 ID 无效");
                        mutableStateFlow4.getClass();
                        mutableStateFlow4.updateState(null, resourcesError);
                    } else {
                        CoroutineBuilders.launch(u0_2.g(workResourcesViewModel2), null, new SuspendTask(workResourcesViewModel2, string, null, 23), 3);
                    }
                    return Unit.INSTANCE;
                // Variant 17 normalizes the book URL and then reloads. A null value, a value that
                // is blank after trimming, or a value that trims to a single dash all become null.
                // For example, " - " trims to - and is stored as null.
                case 17:
                    CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    WorkDetailViewModel2 workDetailViewModel22 = (WorkDetailViewModel2) this.b;
                    String str8 = (String) this.c;
                    String str2;
                    String str;
                    if (str8 != null && (str2 = StringUtils.trim(str8).toString()) != null && str2.length() > 0 && !str2.equals("-")) {
                        str = str2;
                    } else {
                        str = null;
                    }
                    // The normalized URL is stored even when no work id is set. Only the reload
                    // launched below depends on currentWorkId being non-null.
                    workDetailViewModel22.bookUrl = str;
                    String str9 = workDetailViewModel22.currentWorkId;
                    if (str9 != null) {
                        CoroutineBuilders.launch(u0_2.g(workDetailViewModel22), null, new SuspendTaskRunner(str9, str, workDetailViewModel22, null), 3);
                    }
                    return Unit.INSTANCE;
                // Variant 18 matches variant 16, but writes its error into the detail view model's
                // uiState and launches SuspendTask variant 26 with the trimmed id.
                case 18:
                    CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    WorkDetailViewModel workDetailViewModel3 = (WorkDetailViewModel) this.b;
                    String string2 = StringUtils.trim((String) this.c).toString();
                    if (string2.length() == 0) {
                        MutableStateFlow mutableStateFlow5 = workDetailViewModel3.uiState;
                        WorkErrorResult workErrorResult = new WorkErrorResult("作品 ID 无效");
                        mutableStateFlow5.getClass();
                        mutableStateFlow5.updateState(null, workErrorResult);
                    } else {
                        CoroutineBuilders.launch(u0_2.g(workDetailViewModel3), null, new SuspendTask(workDetailViewModel3, string2, null, 26), 3);
                    }
                    return Unit.INSTANCE;
                // Variant 19 opens the file as a PdfBookSource. It tries a read-only descriptor
                // from the content resolver first and falls back to a copy in the cache directory.
                case 19:
                    Context context2 = (Context) this.c;
                    CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    FileObject fileObject = (FileObject) this.b;
                    String uriString;
                    Uri uri;
                    // A local-protocol file with a non-blank uriString is opened by that string.
                    // Every other file, including a local one whose uriString is null or blank,
                    // uses the URI built by fileObject.uri().
                    if (Intrinsics.areEqual(fileObject.getProtocolType(), LocalContentProtocol.LOCAL) && (uriString = fileObject.getUriString()) != null
                            && !StringUtils.isBlank(uriString)) {
                        String localUriString = fileObject.getUriString();
                        Intrinsics.checkNotNull(localUriString);
                        uri = Uri.parse(localUriString);
                    } else {
                        uri = Uri.parse(fileObject.uri());
                    }
                    ContentResolver contentResolver = context2.getContentResolver();
                    // A failure to open here, such as a missing file, is thrown straight out of
                    // the body. Only a null result takes the copy path below.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                    if (openFileDescriptor == null) {
                        // No descriptor from the provider: copy the PDF into the cache and open the copy.
                        File cacheDir = context2.getCacheDir();
                        // The cache file name includes the current time in milliseconds, so opens
                        // made in different milliseconds do not overwrite each other's copies.
                        StringBuilder sb = new StringBuilder("pdf_open_");
                        sb.append(System.currentTimeMillis());
                        sb.append(".pdf");
                        File file = new File(cacheDir, sb.toString());
                        InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
                        // Without an input stream there is nothing to copy, so the open fails with
                        // this message.
                        if (inputStreamOpenInputStream == null) {
                            throw new IllegalStateException("Cannot open PDF");
                        }
                        // On a copy failure, the stream being written and then the input stream
                        // are each handed to c_2.m with the error before it is rethrown. On
                        // success, the output stream is closed before the input stream.
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                com.facebook.imagepipeline.nativecode.b_2.l(inputStreamOpenInputStream, fileOutputStream);
                            } catch (Throwable copyError) {
                                com.facebook.imagepipeline.nativecode.c_2.m(fileOutputStream, copyError);
                                throw copyError;
                            }
                            fileOutputStream.close();
                        } catch (Throwable streamError) {
                            com.facebook.imagepipeline.nativecode.c_2.m(inputStreamOpenInputStream, streamError);
                            throw streamError;
                        }
                        inputStreamOpenInputStream.close();
                        // The copy is reopened as a descriptor with these flags. This handle also
                        // keeps the File, which the direct path below sets to null.
                        ParcelFileDescriptor parcelFileDescriptorOpen = ParcelFileDescriptor.open(file, 268435456);
                        if (parcelFileDescriptorOpen == null) {
                            throw new IllegalStateException("Cannot open PDF temp file");
                        }
                        String name2 = fileObject.getName();
                        PdfRendererHandle copiedHandle = new PdfRendererHandle(parcelFileDescriptorOpen, file);
                        Intrinsics.checkNotNull(uri);
                        fileObject.getSize();
                        fileObject.getUpdateTime();
                        return new PdfBookSource(name2, copiedHandle, uri);
                    }
                    String name = fileObject.getName();
                    // The direct path wraps the provider's descriptor as it is. No cache file is
                    // involved, so the handle's file is null.
                    PdfRendererHandle directHandle = new PdfRendererHandle(openFileDescriptor, null);
                    Intrinsics.checkNotNull(uri);
                    fileObject.getSize();
                    fileObject.getUpdateTime();
                    return new PdfBookSource(name, directHandle, uri);
                // Variant 20 indexes the pages of an opened PdfBookSource. It fills imagePages
                // with one entry per page and sets totalBytes to the sum of per-page size
                // estimates, each estimate being width times height times four.
                case 20:
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.b;
                    CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    PdfBookSource pdfBookSource = (PdfBookSource) this.c;
                    VelocityTrackerKt vtStrongRef = pdfBookSource.document;
                    long totalBytes = 0L;
                    // Renderer-backed documents are reindexed with a new PdfRenderer each time, so
                    // any renderer left from an earlier run is closed first. An error from that
                    // close goes to e_2.k and does not stop the rebuild.
                    if (vtStrongRef instanceof PdfRendererHandle) {
                        try {
                            PdfRenderer oldRenderer = ((PdfRendererHandle) vtStrongRef).renderer;
                            if (oldRenderer != null) {
                                oldRenderer.close();
                            }
                        } catch (Throwable th6) {
                            com.bumptech.glide.e_2.k(th6);
                        }
                        PdfRendererHandle pdfRendererHandle2 = (PdfRendererHandle) vtStrongRef;
                        pdfRendererHandle2.renderer = null;
                        ParcelFileDescriptor parcelFileDescriptor2 = pdfRendererHandle2.descriptor;
                        // The renderer gets a duplicate of the handle's descriptor. Closing this
                        // renderer on a later run then leaves the handle's own descriptor open for
                        // the next rebuild.
                        PdfRenderer pdfRenderer2 = new PdfRenderer(parcelFileDescriptor2.dup());
                        pdfRendererHandle2.renderer = pdfRenderer2;
                        int pageCount = pdfRenderer2.getPageCount();
                        // An empty document is rejected before any page list is built. The new
                        // renderer stays stored in the handle.
                        if (pageCount <= 0) {
                            throw new IllegalStateException("PDF has no pages");
                        }
                        ArrayList rendererPages = new ArrayList<>(pageCount);
                        for (int i2 = 0; i2 < pageCount; i2++) {
                            PdfRenderer.Page pageOpenPage = pdfRenderer2.openPage(i2);
                            try {
                                // The cast on the first operand makes the whole product long, so
                                // large pages cannot overflow int. For example, a 1000 by 1500
                                // page gives 1000 * 1500 * 4 = 6,000,000.
                                long pageBytes = (long) pageOpenPage.getWidth() * pageOpenPage.getHeight() * 4L;
                                totalBytes += pageBytes;
                                rendererPages.add(PdfBookSource.createArchivePage(i2, pageBytes));
                            } catch (Throwable pageError) {
                                // Each page is closed on both paths, and on the failure path the
                                // close receives the error before it is rethrown. A page must be
                                // closed before the next openPage call, so this close happens
                                // inside the loop.
                                AppLog.closeSuppressed(pageOpenPage, pageError);
                                throw pageError;
                            }
                            AppLog.closeSuppressed(pageOpenPage, null);
                        }
                        // The list and the total are assigned only after every page succeeds, so a
                        // failure part way through leaves the previous values on the source.
                        pdfBookSource.imagePages = rendererPages;
                        pdfBookSource.totalBytes = totalBytes;
                    } else {
                        // Only the two known holder types are supported. Any other document type
                        // makes the body throw b0_2.
                        if (!(vtStrongRef instanceof PdfDocumentHolder)) {
                            throw new androidx.fragment.app.b0_2();
                        }
                        PdfDocument pdfDocument = ((PdfDocumentHolder) vtStrongRef).document;
                        int pageCount2 = pdfDocument.getPageCount();
                        if (pageCount2 <= 0) {
                            throw new IllegalStateException("PDF has no pages");
                        }
                        ArrayList documentPages = new ArrayList<>(pageCount2);
                        for (int i5 = 0; i5 < pageCount2; i5++) {
                            PdfPage pdfPageOpenPage = pdfDocument.openPage(i5);
                            try {
                                int pageWidthPoint = pdfPageOpenPage.getPageWidthPoint();
                                // Page sizes are clamped to at least one point in each direction,
                                // so a page reported as 0 by 792 counts as 1 * 792 * 4 = 3168
                                // bytes instead of zero.
                                if (pageWidthPoint < 1) {
                                    pageWidthPoint = 1;
                                }
                                int pageHeightPoint = pdfPageOpenPage.getPageHeightPoint();
                                if (pageHeightPoint < 1) {
                                    pageHeightPoint = 1;
                                }
                                long pageBytes2 = (long) pageWidthPoint * pageHeightPoint * 4L;
                                totalBytes += pageBytes2;
                                documentPages.add(PdfBookSource.createArchivePage(i5, pageBytes2));
                            } catch (Throwable pageError2) {
                                // A failing page is passed with its error to c_2.m and the error
                                // is rethrown. Successful pages are closed directly before the
                                // next one opens.
                                com.facebook.imagepipeline.nativecode.c_2.m(pdfPageOpenPage, pageError2);
                                throw pageError2;
                            }
                            pdfPageOpenPage.close();
                        }
                        pdfBookSource.imagePages = documentPages;
                        pdfBookSource.totalBytes = totalBytes;
                    }
                    return Unit.INSTANCE;
                // Variant 21 opens BiometricActivity only when isBusyFlow is true, the premium
                // state is not expired and the application's pendingStart flag is false. If any of
                // the three fails, nothing happens.
                case 21:
                    CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    MainActivity mainActivity = (MainActivity) this.b;
                    MainViewModel viewModel = mainActivity.getViewModel();
                    if (((Boolean) viewModel.isBusyFlow.getValue()).booleanValue() && !viewModel.isPremiumExpired() && !((FenriRiaApplication) this.c).pendingStart) {
                        mainActivity.startActivity(new Intent(mainActivity, BiometricActivity.class));
                    }
                    return Unit.INSTANCE;
                // Variant 22 runs the background startup steps in a fixed order: Bugly, QQ, WeChat
                // and push, then signing logs and a timing log. Each step catches its own failure
                // and logs it as a warning, so one failing SDK does not stop the rest.
                case 22:
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.b;
                    CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    // This is the start time for the elapsed-milliseconds figure in the last log
                    // line. elapsedRealtime is used so that wall-clock changes do not affect it.
                    long jElapsedRealtime2 = SystemClock.elapsedRealtime();
                    FenriRiaApplication fenriRiaApplication = (FenriRiaApplication) this.c;
                    Object buglyResult;
                    try {
                        BuglyAnalytics.INSTANCE.initIfNeeded(fenriRiaApplication);
                        buglyResult = Unit.INSTANCE;
                    } catch (Throwable th7) {
                        buglyResult = com.bumptech.glide.e_2.k(th7);
                    }
                    Throwable buglyError = Result.exceptionOrNull(buglyResult);
                    if (buglyError != null) {
                        Log.w("StartupTiming", "Bugly init async failed: " + buglyError.getMessage(), buglyError);
                    }
                    Object qqResult;
                    try {
                        // The QQ instance is created only when the trimmed app id is non-empty and
                        // h_2.d has no value yet, so running this again keeps the first instance.
                        // A null from createInstance is logged with the id length and leaves h_2.d
                        // unset.
                        String string3 = StringUtils.trim("YOUR_QQ_APP_ID").toString();
                        if (string3.length() != 0 && com.bumptech.glide.h_2.d == null) {
                            Tencent tencent = Tencent.createInstance(string3, fenriRiaApplication.getApplicationContext());
                            if (tencent == null) {
                                Log.e("HubTencentQqAuth", "Tencent.createInstance returned null (appId length=" + string3.length() + ")");
                            } else {
                                com.bumptech.glide.h_2.d = tencent;
                            }
                        }
                        qqResult = Unit.INSTANCE;
                    } catch (Throwable th8) {
                        qqResult = com.bumptech.glide.e_2.k(th8);
                    }
                    Throwable qqError = Result.exceptionOrNull(qqResult);
                    if (qqError != null) {
                        Log.w("StartupTiming", "QQ SDK init async failed: " + qqError.getMessage(), qqError);
                    }
                    Object weChatResult;
                    try {
                        // Like the QQ step, this runs only when the trimmed id is non-empty and no
                        // API is stored yet. The app is registered before the API is published in
                        // WeChatHolder, so readers of wxApi never see an unregistered instance.
                        String string4 = StringUtils.trim("YOUR_WECHAT_APP_ID").toString();
                        if (string4.length() != 0 && WeChatHolder.wxApi == null) {
                            IWXAPI iwxapiCreateWXAPI = WXAPIFactory.createWXAPI(fenriRiaApplication.getApplicationContext(), string4, true);
                            iwxapiCreateWXAPI.registerApp(string4);
                            WeChatHolder.wxApi = iwxapiCreateWXAPI;
                        }
                        weChatResult = Unit.INSTANCE;
                    } catch (Throwable th9) {
                        weChatResult = com.bumptech.glide.e_2.k(th9);
                    }
                    Throwable weChatError = Result.exceptionOrNull(weChatResult);
                    if (weChatError != null) {
                        Log.w("StartupTiming", "WeChat SDK init async failed: " + weChatError.getMessage(), weChatError);
                    }
                    Object pushResult;
                    try {
                        MiPushInitializer.initMiPush(fenriRiaApplication);
                        pushResult = Unit.INSTANCE;
                    } catch (Throwable th10) {
                        pushResult = com.bumptech.glide.e_2.k(th10);
                    }
                    Throwable thExceptionOrNull_impl3 = Result.exceptionOrNull(pushResult);
                    if (thExceptionOrNull_impl3 != null) {
                        Log.w("StartupTiming", "push init async failed: " + thExceptionOrNull_impl3.getMessage(), thExceptionOrNull_impl3);
                    }
                    // Both log lines are written on every run, after all the SDK steps, whether or
                    // not any step failed.
                    Log.w("FenriRia", "[startup_csj] BUILD_TYPE=release APK_SIGNED_WITH_UPLOAD_KEY=true — false means debug build (keystores/fenriria-debug.keystore); register that SHA1 in Pangle or use release.");
                    AppUtils.logSigningCertificates(fenriRiaApplication, "startup_csj");
                    // The logged figure covers every step above. For example, a start at 1000 ms
                    // and an end at 1350 ms logs backgroundMs=350.
                    Log.i("StartupTiming", "initAdsIfNeeded backgroundMs=" + (SystemClock.elapsedRealtime() - jElapsedRealtime2));
                    return Unit.INSTANCE;
                // Variant 23 returns true only when the receiver is an IndexedValue whose rank is
                // at most the rank held in c. Ranks 2 and 5 give true, 5 and 2 give false, and
                // equal ranks give true. The value in c must itself be an IndexedValue, or the
                // cast throws.
                case 23:
                    CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    IndexedBase indexedBase = (IndexedBase) this.b;
                    return indexedBase instanceof IndexedValue && ((IndexedValue) indexedBase).rank <= ((IndexedValue) (IndexedBase) this.c).rank;
                // Variants 24 to 29 each write the getValue of the chosen option into one
                // preference key of the receiver and return Unit. Only the key and the option type
                // differ between them.
                case 24:
                    MutablePreferences mutablePreferences = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences.set(SettingsReader.displayStyleKey, ((DisplayStyle) this.c).getValue());
                    return Unit.INSTANCE;
                case 25:
                    MutablePreferences mutablePreferences2 = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences2.set(SettingsReader.fileListSortKey, ((ResourceOperation) this.c).getValue());
                    return Unit.INSTANCE;
                case 26:
                    MutablePreferences mutablePreferences3 = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences3.set(SettingsReader.aiHdEngineKey, ((SettingOptionBase) this.c).getValue());
                    return Unit.INSTANCE;
                case 27:
                    MutablePreferences mutablePreferences4 = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences4.set(SettingsReader.aiHdUpscaleKey, ((AiScaleOption) this.c).getValue());
                    return Unit.INSTANCE;
                case 28:
                    MutablePreferences mutablePreferences5 = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences5.set(SettingsReader.readingContinueModeKey, ((ReaderOptionBase) this.c).getValue());
                    return Unit.INSTANCE;
                default:
                    MutablePreferences mutablePreferences6 = (MutablePreferences) this.b;
                    CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(obj);
                    mutablePreferences6.set(SettingsReader.readingDirectionKey, ((ReadDirection) this.c).getValue());
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every failure, including checked I/O exceptions from variant 19, leaves this method
            // as the original throwable, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the receiver-style variants. b stays null until create fills it with the receiver.
     */
    public r_2(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.a = i;
        this.c = obj;
    }

    /**
     * Used by the variants that capture two values. create passes both along unchanged, and the
     * receiver handed to create is not kept.
     */
    public r_2(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    // Rethrows checked exceptions (file and descriptor I/O) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type is never produced, but it lets callers write throw
        // sneakyThrow(...) so the compiler sees every path end.
        throw (T) thrown;
    }
}
