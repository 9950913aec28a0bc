/*
 * Bundles fourteen UI callbacks (cases 0 to 12 and a default) into a single Function0. Each
 * constructor stores up to four captured values in the generic fields first to fourth, along with
 * a kind code. invoke() switches on kind, casts the fields back to the types that branch expects,
 * and runs it. The branches do the following: report a failed recent-reading open, build a
 * PieceState, close a remote-library session, clear cached translated images, open a completed
 * transfer, start an upload, share or export and open translation history, finish an operation,
 * look up a work by cleaned title, restore screen orientation, restore a hub session, and update
 * an upload callback's bounds.
 */
package app.reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.u0_2;

import app.actions.PieceState;

import app.archive.BrowseState;
import app.archive.BrowseSuccessState;

import app.autoscroll.AutoScrollCondition;

import app.biometric.AppUtils;
import app.biometric.TitleParserKt;

import app.checks.Checks;

import app.collections.CollectionUtils;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;

import app.core.ComponentActivity;

import app.display.OrientationRunnable;

import app.documents.DocumentDir;
import app.documents.DocumentEntry;

import app.filebrowser.RemoteLibraryCloseSuspend;
import app.filebrowser.RemoteLibraryViewModel;

import app.format.FormatKt;

import app.function.Function0;
import app.function.Function2;

import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslationHistoryComposablesKt;

import app.home.SyncJob;

import app.home2.AppHomeState;

import app.lang.Failure;
import app.lang.Result;
import app.lang.Unit;

import app.lists.CollectionsKt;

import app.inject.ReaderViewModel;

import app.navigation.NavigationStoreHelper;

import app.reader2.ContextUtils;
import app.reader2.OrientationSnapshot;

import app.reading2.RecentReadingItem;

import app.runtime.CaptchaResult;
import app.runtime.MutableState;

import app.scheduling.DefaultScheduler;
import app.scheduling.IoScheduler;

import app.scope.CloseableScope;

import app.scroll.AutoScroll;
import app.scroll.InitialScroll;

import app.state3.DragBounds;
import app.state3.SmbUploadCallback;
import app.state3.StateHolder;
import app.state3.StateSource;
import app.state3.StateSuspendLambda;

import app.strings.MessageBuilder;

import app.tasks.AppTaskContinuation;

import app.text.StringUtils;

import app.transfer.model.OpenTarget;
import app.transfer.OpenTargetSwitchMap;
import app.transfer.TransferItem;
import app.transfer.model.TransferKind;
import app.transfer.model.TransferStatus;

import app.ui.compose2.ErrorMessage;
import app.ui.compose2.InformationMessage;

import app.work.WorkLookupViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionRepository;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.model.BaseOperation;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public final class ActionDispatcher implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    /**
     * Captured values whose type depends on kind. Each constructor chooses the slot. For example,
     * the translation-history constructor puts the Context in first and the view model in fourth.
     * A constructor and the case it feeds must agree on slot order, or the casts in invoke() fail.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Generic constructor: the caller passes kind directly, and the four values go into first to
     * fourth in argument order.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 7. Case 7 reads the scope from second, the busy flag from third, the view model
     * from fourth and the Context from first.
     */
    public ActionDispatcher(CoroutineScope coroutineScope, MutableState mutableState, ComicTranslationHistoryViewModel viewModel, Context context) {
        this.kind = 7;
        this.second = coroutineScope;
        this.third = mutableState;
        this.fourth = viewModel;
        this.first = context;
    }

    /**
     * Puts the view model in fourth and obj in first. Case 3 expects a Context there and case 5 an
     * AppHomeState, with the two MutableStates in second and third.
     */
    public ActionDispatcher(ReaderViewModel readerViewModel, Object obj, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.fourth = readerViewModel;
        this.first = obj;
        this.second = mutableState;
        this.third = mutableState2;
    }

    /**
     * Fixes kind 11. The activity may be null; case 11 then looks one up from the Context in
     * first.
     */
    public ActionDispatcher(OrientationSnapshot orientationSnapshot, ComponentActivity componentActivity, Context context, AtomicBoolean atomicBoolean) {
        this.kind = 11;
        this.second = orientationSnapshot;
        this.third = componentActivity;
        this.first = context;
        this.fourth = atomicBoolean;
    }

    /**
     * Fixes kind 2, with the remote-library view model in second, the reader view model in fourth
     * and the home state in third.
     */
    public ActionDispatcher(RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel readerViewModel, Context context, AppHomeState appHomeState) {
        this.kind = 2;
        this.second = remoteLibraryViewModel;
        this.fourth = readerViewModel;
        this.first = context;
        this.third = appHomeState;
    }

    /**
     * Fixes kind 8. The book id goes in third, the busy state in second and the possibly null
     * source file in fourth.
     */
    public ActionDispatcher(String str, Context context, MutableState mutableState, FileObject fileObject) {
        this.kind = 8;
        this.third = str;
        this.first = context;
        this.second = mutableState;
        this.fourth = fileObject;
    }

    /**
     * Stores str in third and str2 in second. Case 6 therefore reads str as the title and str2 as
     * the subtitle. Case 12 passes third, second and fourth on in constructor order.
     */
    public ActionDispatcher(Object obj, String str, String str2, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.third = str;
        this.second = str2;
        this.fourth = obj2;
    }

    /**
     * Fixes kind 4, with the TransferItem in second and the view model in fourth.
     */
    public ActionDispatcher(Context context, TransferItem transferItem, ReaderViewModel readerViewModel, AppHomeState appHomeState) {
        this.kind = 4;
        this.first = context;
        this.second = transferItem;
        this.fourth = readerViewModel;
        this.third = appHomeState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Final fallback book id in case 8 when neither bookId nor the source file gives one.
        String empty = "";
        // Shared by two branches: case 6 uses it as the COMPLETED counter, and case 11 uses it as
        // the requested orientation 0 for landscape.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Context appContext = (Context) first;
                    RecentReadingItem recentReadingItem = (RecentReadingItem) second;
                    String entryUrl = (String) third;
                    ReaderViewModel appViewModel = (ReaderViewModel) fourth;
                    // Only reports the failure: it logs bookId, bookKey and entryUrl at warning
                    // level and shows a localized ErrorMessage through the view model. It makes no
                    // retry.
                    String prefix = appContext.getString(R.string.reading_record_open_failed);
                    String message = MessageBuilder.of(recentReadingItem.bookId, "open recent reading failed bookId=", " bookKey=",
                            recentReadingItem.bookKey, " url=").append(entryUrl).toString();
                    Log.w("ReadingRecordOpener", message);
                    ReaderViewModel.showMessage(appViewModel, new ErrorMessage(prefix));
                    return unit;
                }
            case 1:
                {
                    InitialScroll initialScroll = (InitialScroll) first;
                    AutoScroll autoscroll = (AutoScroll) second;
                    AutoScrollCondition autoscroll2 = (AutoScrollCondition) third;
                    DragBounds dragBounds = (DragBounds) fourth;
                    // Builds a fresh PieceState from the four captured scroll and drag objects,
                    // starting from 0.0F and false for the last two parameters.
                    return new PieceState(initialScroll, autoscroll, autoscroll2, dragBounds, 0.0F, false);
                }
            case 2:
                {
                    RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) second;
                    ReaderViewModel appViewModel2 = (ReaderViewModel) fourth;
                    Context appContext2 = (Context) first;
                    AppHomeState appHomeState = (AppHomeState) third;
                    CloseableScope scope = u0_2.g(remoteLibraryViewModel);
                    DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                    // Launches RemoteLibraryCloseSuspend on IoScheduler without waiting for it.
                    // The message and the back-stack pop below therefore run at once, while the
                    // close continues in the background.
                    CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, new RemoteLibraryCloseSuspend(3, remoteLibraryViewModel, null), 2);
                    String prefix2 = appContext2.getString(R.string.baidu_reauth_cancelled);
                    ReaderViewModel.showMessage(appViewModel2, new InformationMessage(prefix2));
                    appHomeState.navController.popBackStack();
                    return unit;
                }
            case 3:
                {
                    ReaderViewModel readerViewModel = (ReaderViewModel) fourth;
                    Object[] formatArgs = new Object[1];
                    Context appContext3 = (Context) first;
                    CaptchaResult totalSize = (MutableState) second;
                    MutableState visible = (MutableState) third;
                    // Reads the cache size before launching the clear job, so the toast reports
                    // the size shown to the user rather than whatever remains after clearing.
                    long longValue = ((Number) totalSize.getValue()).longValue();
                    CloseableScope scope = u0_2.g(readerViewModel);
                    DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                    CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, new SyncJob(readerViewModel, null, 14), 2);
                    // Formatter.formatFileSize turns the byte count into a localized size string,
                    // which fills the single placeholder of the confirmation text.
                    formatArgs[0] = Formatter.formatFileSize(appContext3, longValue);
                    String prefix3 = appContext3.getString(R.string.setting_general_cache_translated_images_cleared, formatArgs);
                    Toast.makeText(appContext3, prefix3, 0).show();
                    // Hides the confirmation dialog by setting its visibility state to false after
                    // the short toast (duration 0) is shown.
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 4:
                {
                    Context context = (Context) first;
                    TransferItem item = (TransferItem) second;
                    ReaderViewModel appViewModel3 = (ReaderViewModel) fourth;
                    AppHomeState appHomeState = (AppHomeState) third;
                    String str = item.id;
                    String fileName = item.fileName;
                    TransferStatus transferStatus = item.status;
                    // Only finished downloads are opened. Uploads, or downloads in any other
                    // status, fall to the log line at the end of this branch and nothing is shown
                    // to the user.
                    if (transferStatus == TransferStatus.COMPLETED && item.direction == TransferKind.DOWNLOAD) {
                        String str2 = item.localUri;
                        String rawUri;
                        // A null localUri and an all-whitespace one are treated alike. Both end as
                        // an empty string, which takes the missing-file toast path.
                        if (str2 != null) {
                            rawUri = StringUtils.trim(str2).toString();
                        } else {
                            rawUri = null;
                        }
                        if (rawUri == null) {
                            rawUri = "";
                        }
                        if (rawUri.length() == 0) {
                            String prefix4 = context.getString(R.string.transfer_open_missing_file);
                            String message = "open failed: missing localUri id=" + str + " file=" + fileName;
                            Log.w("TransferOpen", message);
                            Toast.makeText(context, prefix4, 0).show();
                        } else {
                            // Maps the open target to a switch index, with null giving -1. Index 1
                            // is the torrent path, while -1 and 2 fall through to the comic path;
                            // any other index throws.
                            OpenTarget openTarget = item.openTarget;
                            int target;
                            if (openTarget == null) {
                                target = -1;
                            } else {
                                target = OpenTargetSwitchMap.$SwitchMap$app$transfer$model$OpenTarget[openTarget.ordinal()];
                            }
                            if (target != -1) {
                                if (target == 1) {
                                    Object parsed;
                                    try {
                                        // A parse that throws is caught. If the stored value is a
                                        // Failure, the uri counts as unresolved and the
                                        // open-failed toast follows.
                                        parsed = Uri.parse(rawUri);
                                    } catch (Throwable error) {
                                        parsed = com.bumptech.glide.e_2.k(error);
                                    }
                                    Uri uri = (Uri) (parsed instanceof Failure ? null : parsed);
                                    if (uri != null) {
                                        String scheme = uri.getScheme();
                                        String lowerCase;
                                        if (scheme != null) {
                                            lowerCase = scheme.toLowerCase(Locale.ROOT);
                                        } else {
                                            lowerCase = null;
                                        }
                                        if (lowerCase == null) {
                                            lowerCase = "";
                                        }
                                        // Only file: URIs are rewritten. Their path must be
                                        // non-blank and exist on disk, and FileProvider then
                                        // converts them into a content URI under the package's
                                        // provider authority. Content and other schemes are passed
                                        // on unchanged, and a scheme-less URI also passes, since
                                        // its scheme becomes an empty string.
                                        if (!lowerCase.equals("content") && lowerCase.equals("file")) {
                                            String path = uri.getPath();
                                            if (path == null) {
                                                uri = null;
                                            } else {
                                                if (StringUtils.isBlank(path)) {
                                                    path = null;
                                                }
                                                if (path == null) {
                                                    uri = null;
                                                } else {
                                                    File file = new File(path);
                                                    if (!file.exists()) {
                                                        uri = null;
                                                    } else {
                                                        uri = FileProvider.getUriForFile(context,
                                                                context.getPackageName() + ".hubfileprovider", file);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        uri = null;
                                    }
                                    if (uri == null) {
                                        String prefix5 = context.getString(R.string.transfer_open_failed);
                                        String message = "torrent open failed: cannot resolve uri=" + rawUri + " file=" + fileName;
                                        Log.w("TransferOpen", message);
                                        Toast.makeText(context, prefix5, 0).show();
                                        return unit;
                                    }
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setDataAndType(uri, "application/x-bittorrent");
                                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the chosen app
                                    // can read the content URI. 268435456 is
                                    // FLAG_ACTIVITY_NEW_TASK, required when the Context is not an
                                    // Activity.
                                    intent.addFlags(1);
                                    intent.addFlags(268435456);
                                    Object launched;
                                    try {
                                        // Wrapped in a chooser so the user picks the torrent app.
                                        // If no activity can handle it, or startActivity throws,
                                        // the throwable is captured and reported below instead of
                                        // crashing the callback.
                                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.transfer_open)));
                                        launched = unit;
                                    } catch (Throwable error) {
                                        launched = com.bumptech.glide.e_2.k(error);
                                    }
                                    // A non-null throwable means the launch failed. It is logged
                                    // at error level with the URI and file name, and a short toast
                                    // follows.
                                    Throwable failure = Result.exceptionOrNull(launched);
                                    if (failure != null) {
                                        String prefix6 = context.getString(R.string.transfer_open_failed);
                                        String message = "torrent ACTION_VIEW failed uri=" + uri + " file=" + fileName;
                                        Log.e("TransferOpen", message, failure);
                                        Toast.makeText(context, prefix6, 0).show();
                                    }
                                    return unit;
                                }
                                if (target != 2) {
                                    throw new androidx.fragment.app.b0_2();
                                }
                            }
                            // Comic path, reached when the open target is null or index 2. It
                            // resolves the same raw string into a FileObject instead of a torrent
                            // intent.
                            Object parsed;
                            try {
                                parsed = Uri.parse(rawUri);
                            } catch (Throwable error) {
                                parsed = com.bumptech.glide.e_2.k(error);
                            }
                            Uri uri2 = (Uri) (parsed instanceof Failure ? null : parsed);
                            FileObject fileObject2;
                            if (uri2 != null) {
                                String scheme2 = uri2.getScheme();
                                String lowerCase2;
                                if (scheme2 != null) {
                                    lowerCase2 = scheme2.toLowerCase(Locale.ROOT);
                                } else {
                                    lowerCase2 = null;
                                }
                                if (lowerCase2 == null) {
                                    lowerCase2 = "";
                                }
                                // Content URIs are wrapped through DocumentEntry. A scheme other
                                // than file, for example http, gets a synthetic FileObject whose
                                // name is fileName, whose parent is "/" and whose URI is the raw
                                // string.
                                if (lowerCase2.equals("content")) {
                                    DocumentDir document = DocumentEntry.fromUri(context, uri2);
                                    fileObject2 = new FileObject(document);
                                } else if (!lowerCase2.equals("file")) {
                                    // The type comes only from fileName's extension, lowercased
                                    // with Locale.ROOT, so "Vol1.CBZ" and "vol1.cbz" look up the
                                    // same FileType.
                                    String lowerCase3 = AppUtils.getExtension(fileName).toLowerCase(Locale.ROOT);
                                    FileType fileType = FileType.Companion.fromExtension(lowerCase3);
                                    fileObject2 = new FileObject(fileName, fileName, "/", fileType, 0L, 0L, 0L, null, null, rawUri, null, 1520,
                                            null);
                                } else {
                                    String path2 = uri2.getPath();
                                    if (path2 == null) {
                                        fileObject2 = null;
                                    } else {
                                        if (StringUtils.isBlank(path2)) {
                                            path2 = null;
                                        }
                                        if (path2 == null) {
                                            fileObject2 = null;
                                        } else {
                                            File file2 = new File(path2);
                                            if (!file2.exists()) {
                                                Log.w("TransferOpen", "local file missing path=".concat(path2));
                                                fileObject2 = null;
                                            } else {
                                                // The File-based object keeps the original raw URI
                                                // string via setUriString rather than one derived
                                                // from the path.
                                                fileObject2 = new FileObject(file2);
                                                fileObject2.setUriString(rawUri);
                                            }
                                        }
                                    }
                                }
                            } else {
                                fileObject2 = null;
                            }
                            if (fileObject2 == null) {
                                String prefix7 = context.getString(R.string.transfer_open_failed);
                                String message = "comic open failed: cannot resolve file uri=" + rawUri + " file=" + fileName;
                                Log.w("TransferOpen", message);
                                Toast.makeText(context, prefix7, 0).show();
                            } else {
                                String fileName2 = fileObject2.getName();
                                String subtitle = context.getString(R.string.transfer_open_reading_subtitle);
                                FileType type = fileObject2.getType();
                                // Compressed, PDF and EPUB files open in the reader as a one-item
                                // list titled with the file name. Images go to openImage. Any
                                // other type is logged and gets the unsupported toast.
                                if (!Checks.areEqual(type, FileType.CompressedFile.INSTANCE)
                                        && !Checks.areEqual(type, FileType.PdfFile.INSTANCE)
                                        && !Checks.areEqual(type, FileType.EpubFile.INSTANCE)) {
                                    if (Checks.areEqual(type, FileType.ImageFile.INSTANCE)) {
                                        appViewModel3.openImage(appHomeState, fileObject2);
                                    } else {
                                        String prefix8 = context.getString(R.string.transfer_open_unsupported);
                                        Log.w("TransferOpen",
                                                FormatKt.join("comic open unsupported type=", fileObject2.getType().getValue(),
                                                " uri=", rawUri, "message"));
                                        Toast.makeText(context, prefix8, 0).show();
                                    }
                                } else {
                                    ReaderViewModel.openReader(appViewModel3, fileObject2, CollectionUtils.listOf(fileObject2), fileName2, subtitle, appHomeState, null, 0, 64);
                                }
                            }
                        }
                    } else {
                        String message2 = "open skipped: not a completed download id=" + str + " status=" + transferStatus;
                        Log.w("TransferOpen", message2);
                    }
                    return unit;
                }
            case 5:
                {
                    // Works out the folder or document to upload into, stores it on the view
                    // model, then navigates to the upload_server route.
                    ReaderViewModel readerViewModel2 = (ReaderViewModel) fourth;
                    AppHomeState appHomeState2 = (AppHomeState) first;
                    CaptchaResult browseState = (MutableState) second;
                    CaptchaResult selectedFile = (CaptchaResult) third;
                    BrowseState value = (BrowseState) browseState.getValue();
                    BrowseSuccessState success;
                    // If the browse state is not a BrowseSuccessState, for example still loading,
                    // the upload target is cleared to null.
                    if (value instanceof BrowseSuccessState) {
                        success = (BrowseSuccessState) value;
                    } else {
                        success = null;
                    }
                    String treeDocumentId;
                    if (success != null) {
                        // With no file selected, the upload goes to the root of the browsed tree.
                        // Otherwise it uses the document id parsed from the selected file's stable
                        // storage URI.
                        if ((FileObject) selectedFile.getValue() == null) {
                            treeDocumentId = DocumentsContract.getTreeDocumentId(success.treeUri);
                        } else {
                            FileObject currentFile = (FileObject) selectedFile.getValue();
                            treeDocumentId = DocumentsContract.getDocumentId(Uri.parse(currentFile.stableStorageUri()));
                        }
                    } else {
                        treeDocumentId = null;
                    }
                    // Set before navigating, so the value is already in place when the
                    // upload_server route opens.
                    readerViewModel2.uploadDocumentId = treeDocumentId;
                    NavigationStoreHelper.navigate(appHomeState2.navController, "upload_server");
                    return unit;
                }
            case 6:
                {
                    Context context2 = (Context) first;
                    String title = (String) third;
                    String subtitle2 = (String) second;
                    // Sorts a copy of the page records with the given comparator. Both the
                    // progress count and the five-line excerpt below use this order.
                    List list = CollectionsKt.sortedWith((List) ((MutableState) fourth).getValue(),
                            new com.tencent.bugly.crashreport.crash.jni.b_2(14));
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            // Counts records whose status is exactly "COMPLETED". The ++i < 0
                            // check catches int wraparound past Integer.MAX_VALUE and throws. For
                            // example, 3 completed out of 5 records fills the progress label with
                            // 3 and 5.
                            if (Checks.areEqual(((ComicTranslationPageRecord) it.next()).status, "COMPLETED") && ++i < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(title);
                    builder.append('\n');
                    builder.append(context2.getString(R.string.translation_history_progress_label, Integer.valueOf(i),
                            Integer.valueOf(list.size())));
                    builder.append('\n');
                    builder.append(subtitle2);
                    builder.append('\n');
                    // Appends at most the first five translated texts, trimmed. Null or blank
                    // texts are skipped, so fewer than five lines can appear.
                    Iterator it2 = CollectionsKt.take(list, 5).iterator();
                    while (it2.hasNext()) {
                        String str4 = ((ComicTranslationPageRecord) it2.next()).translatedText;
                        String line;
                        if (str4 != null) {
                            line = StringUtils.trim(str4).toString();
                        } else {
                            line = null;
                        }
                        if (line == null) {
                            line = "";
                        }
                        if (line.length() > 0) {
                            builder.append(line);
                            builder.append('\n');
                        }
                    }
                    String summary = builder.toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The title goes in both the SUBJECT extra and the first line of the TEXT
                    // body, for apps that ignore one of them.
                    intent.putExtra("android.intent.extra.SUBJECT", title);
                    intent.putExtra("android.intent.extra.TEXT", summary.toString());
                    Intent chooser = Intent.createChooser(intent,
                            context2.getString(R.string.translation_detail_share_chooser_title)).addFlags(268435456);
                    Object launched;
                    try {
                        context2.getApplicationContext().startActivity(chooser);
                        launched = unit;
                    } catch (Throwable error) {
                        launched = com.bumptech.glide.e_2.k(error);
                    }
                    Throwable failure = Result.exceptionOrNull(launched);
                    // On failure it shows a long toast (duration 1) and logs the title and toast
                    // text together with the throwable.
                    if (failure != null) {
                        String string = context2.getString(R.string.translation_detail_share_failed);
                        Toast.makeText(context2, string, 1).show();
                        Log.e("ComicTranslationDetail",
                                FormatKt.join("shareTranslationSummary failed title=", title, " toast=", string, "message"), failure);
                    }
                    return unit;
                }
            case 7:
                {
                    CoroutineScope scope = (CoroutineScope) second;
                    CaptchaResult exportBusy = (MutableState) third;
                    ComicTranslationHistoryViewModel viewModel = (ComicTranslationHistoryViewModel) fourth;
                    Context context3 = (Context) first;
                    // Starts an export only while exportBusy is false, so repeated taps during an
                    // export launch nothing. The task receives exportBusy along with the view
                    // model and Context.
                    if (!(Boolean) exportBusy.getValue()) {
                        CoroutineBuilders.launch(scope, null, new AppTaskContinuation(viewModel, exportBusy, context3, null, 12), 3);
                    }
                    return unit;
                }
            case 8:
                {
                    String bookId = (String) third;
                    Context context4 = (Context) first;
                    MutableState exportBusy2 = (MutableState) second;
                    FileObject sourceFile = (FileObject) fourth;
                    // Clears the busy flag before opening, so it is reset even though the open
                    // itself is not checked.
                    TranslationHistoryComposablesKt.setBusy(exportBusy2, false);
                    // An empty bookId falls back to the source file's URI. If the file or its URI
                    // is null, the shared empty string is used.
                    if (bookId.length() == 0) {
                        String sourceUri;
                        if (sourceFile != null) {
                            sourceUri = sourceFile.uri();
                        } else {
                            sourceUri = null;
                        }
                        bookId = sourceUri != null ? sourceUri : empty;
                    }
                    TranslationHistoryComposablesKt.open(context4, bookId);
                    return unit;
                }
            case 9:
                {
                    Function2 success = (Function2) first;
                    BaseOperation baseOperation = (BaseOperation) third;
                    MutableState operationRunning = (MutableState) fourth;
                    // The success callback is optional and receives second as its first argument.
                    // operationRunning is reset only after the callback returns.
                    if (success != null) {
                        success.invoke(second, baseOperation);
                    }
                    operationRunning.setValue(Boolean.FALSE);
                    return unit;
                }
            case 10:
                {
                    WorkLookupViewModel workLookupViewModel = (WorkLookupViewModel) first;
                    MutableState titleState = (MutableState) second;
                    MutableState informationState = (MutableState) third;
                    CaptchaResult searchTitleState = (MutableState) fourth;
                    Set set = TitleParserKt.archiveExtensions;
                    // Writes the cleaned title into both the information state and the title
                    // field. The edit box then shows exactly what is looked up.
                    String cleanedTitle = TitleParserKt.cleanTitle((String) titleState.getValue());
                    informationState.setValue(cleanedTitle);
                    titleState.setValue(cleanedTitle);
                    String value = (String) searchTitleState.getValue();
                    // A blank search title is passed as null rather than as whitespace.
                    String str5 = StringUtils.isBlank(value) ? null : value;
                    workLookupViewModel.lookup(cleanedTitle, str5, false);
                    return unit;
                }
            case 11:
                {
                    OrientationSnapshot orientationSnapshot = (OrientationSnapshot) second;
                    Activity activity = (ComponentActivity) third;
                    Context context5 = (Context) first;
                    AtomicBoolean applied = (AtomicBoolean) fourth;
                    // When no activity was captured, it is looked up from the Context. If that
                    // also fails, nothing happens.
                    if (activity == null) {
                        activity = ContextUtils.findActivity(context5);
                    }
                    // compareAndSet makes the restore run at most once per AtomicBoolean. Later
                    // calls sharing the same flag do nothing, even if the orientation has since
                    // changed.
                    if (orientationSnapshot != null && activity != null && applied.compareAndSet(false, true)) {
                        int orientation = activity.getResources().getConfiguration().orientation;
                        int configOrientation = orientationSnapshot.configOrientation;
                        int requestedOrientation = orientationSnapshot.requestedOrientation;
                        // A configOrientation of 0 means none was saved, and a matching current
                        // orientation needs no rotation; both go straight to the saved requested
                        // orientation. Otherwise config value 2 (landscape) requests 0,
                        // SCREEN_ORIENTATION_LANDSCAPE, and any other value requests 1,
                        // SCREEN_ORIENTATION_PORTRAIT.
                        if (configOrientation != 0 && orientation != configOrientation) {
                            // Rotate to the saved configuration first, then restore the requested orientation.
                            activity.setRequestedOrientation(configOrientation != 2 ? 1 : i);
                            // Posted to the decor view, so the second orientation request runs in
                            // a later message than the forced rotation.
                            activity.getWindow().getDecorView().post(new OrientationRunnable(activity, requestedOrientation, 1));
                        } else {
                            activity.setRequestedOrientation(requestedOrientation);
                        }
                    }
                    return unit;
                }
            case 12:
                // Passes the strings as third, second, fourth, which matches the argument order of
                // the String constructor that fills this case.
                return HubSessionRepository.restoreSession((HubSessionRepository) first, (String) third, (String) second, (String) fourth);
            default:
                {
                    Number f1 = (Number) first;
                    SmbUploadCallback callback = (SmbUploadCallback) second;
                    Number f2 = (Number) third;
                    StateHolder stateHolder = (StateHolder) fourth;
                    // Number.equals also compares the boxed type, so Integer 1 against a stored
                    // Long 1 counts as changed. Equal bounds leave the callback untouched.
                    if (!f1.equals(callback.lowerValue) || !f2.equals(callback.upperValue)) {
                        callback.lowerValue = f1;
                        callback.upperValue = f2;
                        StateSource source = callback.source;
                        // Replaces the pending job with one for the new bounds and marks the
                        // holder dirty. It also clears finished and sets restart, so the job
                        // starts over instead of continuing the previous range.
                        callback.pendingJob = new StateSuspendLambda(stateHolder, source, f1, f2, null);
                        callback.holder.dirty.setValue(Boolean.TRUE);
                        callback.finished = false;
                        callback.restart = true;
                    }
                    return unit;
                }
        }
    }
}
