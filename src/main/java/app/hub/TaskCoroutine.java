/*
 * Runs one of thirteen small background jobs, chosen by caseId (0 through 12), as a single suspend
 * lambda. Each constructor stores the captured values in four generic slots: subject, primary,
 * secondary and tertiary. create copies those slots into a fresh instance with the new
 * continuation, invoke calls create and then invokeSuspend, and invokeSuspend switches on caseId
 * to read the slots back with the layout its case expects. The jobs cover hub login and code
 * requests, recharge UI state, SMB storage queries, WebDAV naming, catalog search, reader setup,
 * preference effects, an HTTP download copy loop and archive entry extraction.
 */
package app.hub;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import app.bookmark2.WebDavProtocol;
import app.coroutines.CommodityListState;
import app.coroutines.CommodityTask;
import app.coroutines.SubscriptionRechargeViewModel;
import app.database.query.PreferenceSource;
import app.database.query.PreferenceUpdate;
import app.drive.AppLog;
import app.epub.ArchiveEntryReader;
import app.epub.ArchiveSessionReader;
import app.epub.CoroutineStateMachine;
import app.home2.AppHomeState;
import app.inject.AppViewModel;
import app.ui.compose2.SuccessMessage;
import app.reader2.NoOpSetting;
import app.reader2.ReaderViewModel;
import app.source.BlockPreadCache;
import app.source.SmbHelpers;
import app.transfer.ByteCountUpdate;
import app.transfer.DownloadResult;
import app.transfer.DownloadSink;
import app.transfer.TransferCoordinator;
import app.ui.ComposerHelper;
import app.ui.RechargeService;
import app.work.WorkCatalogEntry;
import app.work.WorkCatalogRepository;
import app.function.Function2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;
import com.facebook.imagepipeline.nativecode.b_2;
import com.facebook.imagepipeline.nativecode.c_2;
import continuation.Continuation;
import datastore.core.DispatchFunction;
import effects.EffectHost;
import flow.MutableStateFlow;
import format.PinFormatter;
import http3.HttpClient;
import http3.HttpClientBuilder;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;
import http3.ResponseBody;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import lambda.SuspendLambda;
import lang.ByteProgress;
import lang.FlagRef;
import lang.Intrinsics;
import launch.CoroutineBuilders;
import launch.CoroutineScope;
import launch.CoroutineStart;
import navigation.NavigationStoreHelper;
import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubLoginPasswordRequest;
import net.fenriria.app.auth.hub.HubSendCodeRequest;
import net.fenriria.app.database.Server;
import net.fenriria.app.model.FileObject;
import net.fenriria.network.SmbNativeClient;
import result.Failure;
import result.Unit;
import state.MutableState;
import app.text.StringUtils;
import app.text.StringsKt;
import util.AutoCloseables;
import values.TrackedValue;

/**
 * Each instance carries one job. Which job it is and how its slots are typed depends only on
 * caseId, so a new case must use matching slot positions in its constructor call, in create and in
 * invokeSuspend.
 */
public final class TaskCoroutine extends SuspendLambda implements Function2 {

    /**
     * Selects the branch in create, invoke and invokeSuspend. create rebuilds any id other than 0
     * to 11 as id 12, so the default branch always handles id 12.
     */
    public final int caseId;
    public final Object primary;
    public final Object secondary;
    /**
     * This slot is not final because create stores the scope argument here for cases 1, 2 and 9,
     * replacing whatever the constructor left, which is null for the three-slot constructor.
     */
    public Object subject;
    public final Object tertiary;

    // 8
    public TaskCoroutine(ReaderViewModel readerViewModel, AppViewModel viewModel, FileObject fileObject, Context context, Continuation continuation) {
        super(2, continuation);
        // Case 8 has its own constructor because the Context goes to primary and the
        // ReaderViewModel to secondary, which differs from the generic constructors; create and
        // invokeSuspend read case 8 back in the same layout.
        this.caseId = 8;
        this.secondary = readerViewModel;
        this.subject = viewModel;
        this.tertiary = fileObject;
        this.primary = context;
    }

    public TaskCoroutine(Context context, Comparable comparable, Object obj, Object obj2, Continuation continuation, int i) {
        // Puts the Context in primary and the Comparable in subject, the reverse of the
        // six-argument Object constructor. Overload resolution sends the Context-first calls in
        // create (cases 3 and 11) here.
        super(2, continuation);
        this.caseId = i;
        this.primary = context;
        this.subject = comparable;
        this.secondary = obj;
        this.tertiary = obj2;
    }

    // 6
    public TaskCoroutine(String str, Context context, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        // Case 6 layout: the protocol string goes to subject, the Context to primary, the first
        // state (the server) to tertiary and the second state (the name field) to secondary.
        this.caseId = 6;
        this.subject = str;
        this.primary = context;
        this.tertiary = mutableState;
        this.secondary = mutableState2;
    }

    public TaskCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        // Generic layout with subject first. Case 0 must land here so that its AppViewModel sits
        // in subject and its Context in primary, as invokeSuspend reads them.
        super(2, continuation);
        this.caseId = i;
        this.subject = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.tertiary = obj4;
    }

    public TaskCoroutine(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        // Leaves subject unset. Cases 1, 2 and 9 use this constructor, and create fills subject
        // with the scope afterwards.
        super(2, continuation);
        this.caseId = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each run, so captured values are reused without sharing the
        // mutable subject slot. Cases 1, 2 and 9 additionally keep obj, which is the scope invoke
        // passes in.
        switch (this.caseId) {
            case 0:
                return new TaskCoroutine((AppViewModel) this.subject, (Context) this.primary, (AppHomeState) this.secondary, (MutableState) this.tertiary, continuation, 0);
            case 1:
                TaskCoroutine taskCoroutine = new TaskCoroutine((HubCodeRepository) this.primary, (String) this.secondary, (String) this.tertiary, continuation, 1);
                // Without this assignment, the cast of subject to CoroutineScope in invokeSuspend
                // would see null.
                taskCoroutine.subject = obj;
                return taskCoroutine;
            case 2:
                TaskCoroutine taskCoroutine2 = new TaskCoroutine((HubLoginRepository) this.primary, (String) this.secondary, (String) this.tertiary, continuation, 2);
                taskCoroutine2.subject = obj;
                return taskCoroutine2;
            case 3:
                return new TaskCoroutine((Context) this.primary, (String) this.subject, (SubscriptionRechargeViewModel) this.secondary, (MutableState) this.tertiary, continuation, 3);
            case 4:
                return new TaskCoroutine((CommodityListState) this.subject, (CoroutineScope) this.primary, (RechargeService) this.secondary, (SubscriptionRechargeViewModel) this.tertiary, continuation, 4);
            case 5:
                return new TaskCoroutine((String) this.subject, (String) this.primary, (String) this.secondary, (MutableState) this.tertiary, continuation, 5);
            case 6:
                return new TaskCoroutine((String) this.subject, (Context) this.primary, (MutableState) this.tertiary, (MutableState) this.secondary, continuation);
            case 7:
                return new TaskCoroutine((WorkCatalogRepository) this.subject, (String) this.primary, (String) this.secondary, (WorkCatalogEntry) this.tertiary, continuation, 7);
            case 8:
                return new TaskCoroutine((ReaderViewModel) this.secondary, (AppViewModel) this.subject, (FileObject) this.tertiary, (Context) this.primary, continuation);
            case 9:
                TaskCoroutine taskCoroutine3 = new TaskCoroutine((EffectHost) this.primary, (PreferenceSource) this.secondary, (TrackedValue) this.tertiary, continuation, 9);
                taskCoroutine3.subject = obj;
                return taskCoroutine3;
            case 10:
                return new TaskCoroutine((String) this.subject, (String) this.primary, (TransferCoordinator) this.secondary, (String) this.tertiary, continuation, 10);
            case 11:
                return new TaskCoroutine((Context) this.primary, (Uri) this.subject, (String) this.secondary, (File) this.tertiary, continuation, 11);
            default:
                return new TaskCoroutine((BlockPreadCache) this.subject, (String) this.primary, (String) this.secondary, (File) this.tertiary, continuation, 12);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing. It casts the first argument to a scope, builds a new
        // instance through create, and starts it with Unit.INSTANCE as the resume value.
        switch (this.caseId) {
            case 0:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outer try catches every throwable and rethrows it through sneakyThrow. This lets
        // blocking calls and Thread.sleep throw checked exceptions out of a method that declares
        // none.
        try {
            Object objWrapFailure;
            Object objWrapFailure2;
            int i = this.caseId;
            // Stays null. Cases 1, 2, 11 and 12 return it as their error result.
            Object failure = null;
            // Zero is used twice: as the Toast duration in case 3, where Toast reads 0 as
            // LENGTH_SHORT, and as the last argument to PreferenceUpdate in case 9.
            int i2 = 0;
            switch (i) {
                case 0:
                    e_2.C(obj);
                    // Case 0 acts only once the change-password state reports success. It then
                    // posts the localized success message through refreshFileList and pops the
                    // navigation stack at the "hub_account_settings" route, with false as the last
                    // argument.
                    if (((ChangePasswordState) ((MutableState) this.tertiary).getValue()).success) {
                        AppViewModel viewModel = (AppViewModel) this.subject;
                        String string = ((Context) this.primary).getString(R.string.hub_account_change_password_success);
                        AppViewModel.refreshFileList(viewModel, new SuccessMessage(string));
                        NavigationStoreHelper.popBackStack(((AppHomeState) this.secondary).navController, "hub_account_settings", false);
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Case 1 reads the scope that create stored in subject. It then builds a
                    // HubSendCodeRequest from the two captured strings and sends it through
                    // authApi.sendCode.
                    CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                    e_2.C(obj);
                    HubCodeRepository hubCodeRepository = (HubCodeRepository) this.primary;
                    String str = (String) this.secondary;
                    String str2 = (String) this.tertiary;
                    try {
                        // blockingGet holds the running thread until the request finishes. Any
                        // throwable, whether thrown here or on the way, is caught below instead of
                        // propagating.
                        objWrapFailure = hubCodeRepository.authApi.sendCode(new HubSendCodeRequest(str, str2, null, null, 12, null)).blockingGet();
                    } catch (Throwable th2) {
                        objWrapFailure = e_2.k(th2);
                    }
                    // A result that is a Failure becomes null, so the caller gets either the
                    // response object or null and never an exception from the request itself.
                    return !(objWrapFailure instanceof Failure) ? objWrapFailure : failure;
                case 2:
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.subject;
                    e_2.C(obj);
                    HubLoginRepository hubLoginRepository = (HubLoginRepository) this.primary;
                    String str3 = (String) this.secondary;
                    String str4 = (String) this.tertiary;
                    try {
                        // Case 2 follows the same pattern with HubLoginPasswordRequest. A thrown
                        // error or a Failure result makes the coroutine return null.
                        objWrapFailure2 = hubLoginRepository.apiService.appLoginWithPassword(new HubLoginPasswordRequest(str3, str4)).blockingGet();
                    } catch (Throwable th3) {
                        objWrapFailure2 = e_2.k(th3);
                    }
                    return !(objWrapFailure2 instanceof Failure) ? objWrapFailure2 : failure;
                case 3:
                    e_2.C(obj);
                    // Case 3 runs only while toastVisible is true. It shows the subject text as a
                    // short toast and then writes a copied state back to the view model's flow.
                    if (((CommodityListState) ((MutableState) this.tertiary).getValue()).toastVisible) {
                        Toast.makeText((Context) this.primary, (String) this.subject, i2).show();
                        MutableStateFlow uiStateFlow = ((SubscriptionRechargeViewModel) this.secondary).uiStateFlow;
                        Object value;
                        // Compare-and-set retry loop. If another writer changes the flow between
                        // getValue and compareAndSet, the loop rereads and rebuilds the copy, so a
                        // concurrent update is never overwritten with stale fields.
                        do {
                            value = uiStateFlow.getValue();
                        } while (!uiStateFlow.compareAndSet(value, CommodityListState.copy((CommodityListState) value, null, false, null, null, null, null, null, false, false, null, null, false, false, 65535)));
                    }
                    return Unit.INSTANCE;
                case 4:
                    e_2.C(obj);
                    // Case 4 launches a CommodityTask on the captured scope only when the list
                    // state holds a pending order id; with a null id it does nothing. The launch
                    // returns immediately, without waiting for the task.
                    String str5 = ((CommodityListState) this.subject).pendingOrderId;
                    if (str5 != null) {
                        CoroutineBuilders.launch((CoroutineScope) this.primary, null, new CommodityTask((RechargeService) this.secondary, str5, (SubscriptionRechargeViewModel) this.tertiary, null, 0), 3);
                    }
                    return Unit.INSTANCE;
                case 5:
                    e_2.C(obj);
                    // Case 5 combines the subject string with the current value of the tertiary
                    // state through buildHostPort. It then returns the result of queryStorageUsage
                    // for that address with the primary and secondary strings.
                    String strBuildHostPort = SmbHelpers.buildHostPort((String) this.subject, (String) ((MutableState) this.tertiary).getValue());
                    SmbNativeClient smbNativeClient = SmbNativeClient.instance;
                    return SmbNativeClient.queryStorageUsage(strBuildHostPort, (String) this.primary, (String) this.secondary);
                case 6:
                    MutableState mutableState = (MutableState) this.secondary;
                    e_2.C(obj);
                    // Case 6 acts only for the WebDAV protocol. A missing server or a null ip
                    // counts as an empty host, which can never contain the domain checked below.
                    if (Intrinsics.areEqual((String) this.subject, WebDavProtocol.WEBDAV.getValue())) {
                        Server server = (Server) ((MutableState) this.tertiary).getValue();
                        String host;
                        if (server == null || (host = server.ip) == null) {
                            host = "";
                        }
                        // The domain match ignores case. The localized default name is written
                        // only when the name field is blank, so text the user has already typed is
                        // kept.
                        if (StringUtils.contains(host, "jianguoyun.com", true) && StringUtils.isBlank((String) mutableState.getValue())) {
                            String string2 = ((Context) this.primary).getString(R.string.network_storage_jianguoyun);
                            mutableState.setValue(string2);
                        }
                    }
                    return Unit.INSTANCE;
                case 7:
                    e_2.C(obj);
                    // Case 7 trims the query before searching, so "  abc " and "abc" run the same
                    // DAO search with the secondary string and the entry key.
                    return ((WorkCatalogRepository) this.subject).catalogDao.search(StringUtils.trim((String) this.primary).toString(), (String) this.secondary, ((WorkCatalogEntry) this.tertiary).key);
                case 8:
                    e_2.C(obj);
                    ReaderViewModel readerViewModel = (ReaderViewModel) this.secondary;
                    // Case 8 copies a non-empty titleTemplate into both archivePassword and
                    // currentBookPath. A null or empty value leaves both fields as they were.
                    String str6 = ((AppViewModel) this.subject).titleTemplate;
                    if (str6 != null && str6.length() != 0) {
                        readerViewModel.archivePassword = str6;
                        readerViewModel.currentBookPath = str6;
                    }
                    int i3 = ((AppViewModel) this.subject).currentIndex;
                    // A positive currentIndex primes the reader: for example, 5 sets pendingPage
                    // to 5, hasNextPage to true and pageCountState to 5. A zero or negative index
                    // leaves all three untouched.
                    if (i3 > 0) {
                        ReaderViewModel readerViewModel2 = (ReaderViewModel) this.secondary;
                        int iMax = Math.max(i3, 0);
                        readerViewModel2.pendingPage = iMax;
                        if (iMax > 0) {
                            readerViewModel2.hasNextPage = true;
                        }
                        readerViewModel2.pageCountState.updateState(null, new Integer(iMax));
                    }
                    ReaderViewModel readerViewModel3 = (ReaderViewModel) this.secondary;
                    String strUri = ((FileObject) this.tertiary).uri();
                    // The reader reloads the file unless it already holds the same URI, has a
                    // NoOpSetting error state and has a non-null page source. Any one failing
                    // condition restarts beginTranslation with the sibling files.
                    if (!strUri.equals(readerViewModel3.currentFileUri) || !(readerViewModel3.errorState.getValue() instanceof NoOpSetting) || readerViewModel3.pageSource == null) {
                        ((ReaderViewModel) this.secondary).beginTranslation((Context) this.primary, (FileObject) this.tertiary, ((AppViewModel) this.subject).siblingFiles);
                    }
                    ReaderViewModel readerViewModel4 = (ReaderViewModel) this.secondary;
                    // Reads the system screen_brightness setting, with -1 when it is missing, and
                    // publishes it as a Float. For example, 128 becomes 128.0 and a missing
                    // setting becomes -1.0.
                    readerViewModel4.progressFraction.updateState(null, new Float(Settings.System.getInt(((Context) this.primary).getContentResolver(), "screen_brightness", -1)));
                    return Unit.INSTANCE;
                case 9:
                    e_2.C(obj);
                    // Case 9 launches two independent children on the scope that create stored in
                    // subject. It returns at once without waiting for either child.
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.subject;
                    CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                    EffectHost effectHost = (EffectHost) this.primary;
                    PreferenceSource preferenceSource = (PreferenceSource) this.secondary;
                    CoroutineBuilders.launch(coroutineScope3, null, new PreferenceUpdate(effectHost, preferenceSource, null, i2), 1);
                    TrackedValue trackedValue = (TrackedValue) this.tertiary;
                    CoroutineBuilders.launch(coroutineScope3, null, new CoroutineStateMachine(effectHost, trackedValue, null, 6), 1);
                    return Unit.INSTANCE;
                case 10:
                    e_2.C(obj);
                    // Case 10 uses subject as the destination file name, primary as the URL,
                    // secondary as the coordinator and tertiary as the key for every coordinator
                    // update.
                    String str7 = (String) this.subject;
                    String str8 = (String) this.primary;
                    Log.i("TransferCoordinator", "enqueue http download file=" + str7 + " url=" + str8);
                    TransferCoordinator transferCoordinator = (TransferCoordinator) this.secondary;
                    String str9 = (String) this.tertiary;
                    // Posts an update for the key before the pause wait, so the transfer's state
                    // changes before any network work starts.
                    transferCoordinator.update(str9, new PinFormatter(22));
                    // Polls every 120 ms and blocks this thread while the key is paused, so a
                    // download queued in the paused state does not open a connection.
                    while (transferCoordinator.isPaused(str9)) {
                        Thread.sleep(120L);
                    }
                    HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                    HttpClient httpClient = new HttpClient(httpClientBuilder);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(str8);
                    requestBuilder.get();
                    HttpRequest httpRequest = new HttpRequest(requestBuilder);
                    HttpResponse httpResponseD;
                    try {
                        // Exceptions from the request are logged and recorded as an update for the
                        // key. The coroutine then returns normally rather than throwing.
                        httpResponseD = httpClient.newCall(httpRequest).execute();
                    } catch (Exception e3) {
                        Log.e("TransferCoordinator", "http download request failed url=".concat(str8), e3);
                        transferCoordinator.update(str9, new PinFormatter(23));
                        return Unit.INSTANCE;
                    }
                    // On any throwable while handling the response, c_2.m receives the response
                    // and the throwable before the throwable is rethrown. The normal path closes
                    // the response further down.
                    try {
                        // A non-successful status records an update that carries the whole
                        // response and skips the body entirely.
                        if (!httpResponseD.successful) {
                            Log.w("TransferCoordinator", "http download failed code=" + httpResponseD.code + " url=" + str8);
                            transferCoordinator.update(str9, new DispatchFunction(24, httpResponseD));
                        } else {
                            ResponseBody responseBody = httpResponseD.body;
                            // A successful response without a body records its own update, and no
                            // destination is opened.
                            if (responseBody == null) {
                                Log.w("TransferCoordinator", "http download empty body url=" + str8);
                                transferCoordinator.update(str9, new PinFormatter(24));
                            } else {
                                // An unknown length, reported as negative, becomes 0. For example,
                                // -1 gives j = 0, which skips the total-size update and the length
                                // check after the copy.
                                long t = responseBody.contentLength();
                                long j = t >= 0 ? t : 0L;
                                if (j > 0) {
                                    transferCoordinator.update(str9, new SwitchBackdropFunction(j, 20));
                                }
                                // The MIME type depends only on a case-insensitive ".torrent"
                                // suffix. For example, "a.TORRENT" opens as
                                // application/x-bittorrent, while anything else opens as
                                // application/octet-stream.
                                DownloadSink downloadSinkC = transferCoordinator.openDestination(str7, StringsKt.endsWith(str7, ".torrent", true) ? "application/x-bittorrent" : "application/octet-stream");
                                // If the destination cannot be opened, an update is recorded and
                                // nothing is read from the body.
                                if (downloadSinkC == null) {
                                    Log.w("TransferCoordinator", "http download dest open failed file=" + str7);
                                    transferCoordinator.update(str9, new PinFormatter(25));
                                } else {
                                    // Copies in 262144-byte (256 KiB) chunks. byteProgress counts
                                    // bytes written, and flagRef marks the download as failed.
                                    byte[] bArr = new byte[262144];
                                    ByteProgress byteProgress = new ByteProgress();
                                    FlagRef flagRef = new FlagRef();
                                    try {
                                        InputStream inputStreamG = responseBody.byteStream();
                                        try {
                                            BufferedOutputStream bufferedOutputStream = downloadSinkC.output;
                                            try {
                                                // The pause check runs before every read, so a pause
                                                // takes effect between chunks. read returns -1 at
                                                // the end of the stream, and a zero-length read
                                                // writes nothing and posts no update.
                                                while (true) {
                                                    if (transferCoordinator.isPaused(str9)) {
                                                        // Hold the copy while the transfer is paused
                                                        Thread.sleep(120L);
                                                        continue;
                                                    }
                                                    int i4 = inputStreamG.read(bArr);
                                                    if (i4 < 0) {
                                                        break;
                                                    }
                                                    if (i4 != 0) {
                                                        bufferedOutputStream.write(bArr, 0, i4);
                                                        byteProgress.value += (long) i4;
                                                        // Each chunk reports the running total against the
                                                        // expected length j. For example, with j = 1000, the
                                                        // totals after chunks might be 262144-sized steps
                                                        // until the stream ends.
                                                        transferCoordinator.update(str9, new ByteCountUpdate(byteProgress, j));
                                                    }
                                                }
                                            } catch (Throwable th4) {
                                                c_2.m(bufferedOutputStream, th4);
                                                throw th4;
                                            }
                                            // Closes the output before the input on the normal
                                            // path. Each stream's failure path instead passes the
                                            // stream and the throwable to c_2.m and rethrows.
                                            bufferedOutputStream.close();
                                        } catch (Throwable th7) {
                                            c_2.m(inputStreamG, th7);
                                            throw th7;
                                        }
                                        inputStreamG.close();
                                        // A stream that ended early or ran long is flagged. For
                                        // example, j = 1000 with 900 bytes copied is flagged,
                                        // while j = 0 is never flagged by length.
                                        if (j > 0 && byteProgress.value != j) {
                                            flagRef.value = true;
                                        }
                                    } catch (Exception e) {
                                        // I/O exceptions are logged and flagged instead of thrown,
                                        // so the finally block and the final result update still
                                        // run.
                                        Log.e("TransferCoordinator", "http download IO failed file=" + str7 + " url=" + str8, e);
                                        flagRef.value = true;
                                    } finally {
                                        // A failed or incomplete download drops its partial output
                                        if (flagRef.value) {
                                            downloadSinkC.discard.invoke();
                                        }
                                    }
                                    // Runs after both a complete and a flagged copy. The result
                                    // carries the flag, name, byte count, expected length and
                                    // sink, so the coordinator sees the outcome in both cases.
                                    transferCoordinator.update(str9, new DownloadResult(flagRef, str7, byteProgress, j, downloadSinkC, 0));
                                }
                            }
                        }
                    } catch (Throwable th) {
                        c_2.m(httpResponseD, th);
                        throw th;
                    }
                    // Closes the response only after every update for the body has been posted.
                    httpResponseD.close();
                    return Unit.INSTANCE;
                case 11:
                    // Case 11 opens a reader for the content URI with b_2.G. It passes the URI
                    // string, the secondary string and the target file to i_2.o and returns the
                    // File that i_2.o produces.
                    Uri uri = (Uri) this.subject;
                    e_2.C(obj);
                    try {
                        ArchiveEntryReader archiveEntryReader = b_2.G((Context) this.primary, uri);
                        String str11 = (String) this.secondary;
                        File file = (File) this.tertiary;
                        File coverFile;
                        try {
                            String strUriText = uri.toString();
                            coverFile = i_2.o(archiveEntryReader, strUriText, str11, file);
                        } catch (Throwable th8) {
                            // Passes the reader and the throwable to closeFinally before
                            // rethrowing, so the reader is released on failure as well as on the
                            // normal path.
                            AutoCloseables.closeFinally(archiveEntryReader, th8);
                            throw th8;
                        }
                        AutoCloseables.closeFinally(archiveEntryReader, null);
                        return coverFile;
                    } catch (Exception e5) {
                        // Any Exception, including one from opening the reader, is logged with the
                        // URI and turned into a null result.
                        AppLog.log("[EpubListCoverExtract] local extract failed uri=" + uri + ": " + e5.getMessage());
                        return failure;
                    }
                default:
                    // Case 12 works like case 11 but opens an ArchiveSessionReader over the
                    // BlockPreadCache held in subject. The primary string serves both as the
                    // identifier passed to i_2.o and as the URI shown in the log.
                    String str10 = (String) this.primary;
                    e_2.C(obj);
                    try {
                        ArchiveSessionReader archiveSessionReader = c_2.H((BlockPreadCache) this.subject);
                        String str12 = (String) this.secondary;
                        File file2 = (File) this.tertiary;
                        File coverFile2;
                        try {
                            coverFile2 = i_2.o(archiveSessionReader, str10, str12, file2);
                        } catch (Throwable th9) {
                            // Releases the session reader through closeFinally before rethrowing,
                            // matching the normal path below, which also calls closeFinally.
                            AutoCloseables.closeFinally(archiveSessionReader, th9);
                            throw th9;
                        }
                        AutoCloseables.closeFinally(archiveSessionReader, null);
                        return coverFile2;
                    } catch (Exception e6) {
                        // Exceptions become a logged message and a null return, the same contract
                        // as the local case.
                        AppLog.log(ComposerHelper.concat("[EpubListCoverExtract] remote extract failed uri=", str10, ": ", e6.getMessage()));
                        return failure;
                    }
            }
        } catch (Throwable undeclared) {
            // Sends every throwable from the cases, including checked ones such as
            // InterruptedException from Thread.sleep, out unchanged to the coroutine machinery.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
