/*
 * A zero-argument supplier whose kind selects one of thirty branches, each casting the single
 * stored target to the type that branch expects and reading, building or triggering something from
 * it. Most branches are one-liners: returning the target itself, reading a state value,
 * constructing a small object, or launching or calling an action and returning Unit. The default
 * branch is the large one: it lists classpath roots, keeping file-protocol directories as they are
 * and opening each jar found through its manifest URL as a zip file system by locating the end of
 * central directory record, an optional zip64 record and the central directory entries. Any
 * throwable, checked ones included, leaves invoke unchanged through rethrow.
 */
package app.ui;

import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.b1;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.u0_2;
import app.bookmark2.TypedDelegate;
import app.cache.ArchiveReader;
import app.collections.CollectionsKt;
import app.concurrent.AppDispatchers;
import app.concurrent.CoroutineLaunchers;
import app.core.OnBackInvokedCompat;
import app.core.OnBackPressedHandler;
import app.coroutines.SubscriptionRechargeViewModel;
import app.database.query.ReaderSession;
import app.database.query.TextFieldScrollState;
import app.dispatch.Dispatcher;
import app.dispatch.SchedulerPool;
import app.errors.Throwables;
import app.filebrowser.RemoteLibraryViewModel;
import app.flow.MutableStateFlow;
import app.function.Function0;
import app.graphics.RenderTarget;
import app.home.SyncJob;
import app.http2.ErrorCode;
import app.http2.Http2Connection;
import app.hub.HubLoginCodeUiState;
import app.hub.HubLoginPasswordViewModel;
import app.image.ImageRequest;
import app.image.loader.ImageLoaderState;
import app.inject.ReaderViewModel;
import app.io.BufferedSource;
import app.io.FileHandle;
import app.io.FileSystem;
import app.io.Path;
import app.io.Source;
import app.io.ZipFileSystem;
import app.jvm.Intrinsics;
import app.jvm.Reflection;
import app.layout.LayoutState;
import app.lifecycle.ViewModelProviders;
import app.material.ProgressBounds;
import app.material.ProgressProvider;
import app.messaging.AppUtils;
import app.navigation.CollectionItem;
import app.navigation.state.EntryState;
import app.navigation.state.SavedStateHandleHolder;
import app.reader3.FromPager;
import app.paint.PaintStyle;
import app.paths.ResourcePaths;
import app.resources.EocdRecord;
import app.resources.ResourceFileSystem;
import app.resources.ZipEntry;
import app.resources.ZipFiles;
import app.runtime.CaptchaStore;
import app.shared.Orientation;
import app.source.BlockPreadCache;
import app.source.PreadInputStream;
import app.sqlite.DatabaseOpenHelper;
import app.sqlite.OpenHelperFactory;
import app.state.StateHolder;
import app.style.StyleSpec;
import app.text.StringUtils;
import app.text.StringsKt;
import app.toggle.ToggleNode;
import app.transfer.TransferKind;
import app.ui.compose2.NavigationEmitter;
import app.ui.compose2.WebViewController;
import app.ui.compose2.WebViewState;
import app.unit.Dp;
import app.unit.LayoutBounds;
import app.unit.PackedPoint;
import app.unit.PackedSize;
import com.facebook.imagepipeline.nativecode.c_2;
import com.skydoves.landscapist.crossfade.f_2;
import com.skydoves.landscapist.crossfade.i_2;
import com.xiaomi.push.service.d1;
import imageloader.LifecycleStartAction;
import ui.Pair;
import ui.Unit;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SwitchSupplier implements Function0 {
    /**
     * Fixed at construction; the target must have the type the matching branch casts to, otherwise
     * invoke fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        // Wrapping the whole switch lets checked exceptions such as IOException from the zip reads
        // or URISyntaxException from toURI escape through rethrow without a throws clause on
        // invoke.
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (this.kind) {
                case 0:
                    return ((JobCoordinator) obj).stages().plus(SaveStagesJob.DEFAULT);
                case 1:
                    return u0_2.f((f1_2) obj);
                case 2: {
                    OnBackInvokedCompat onBackInvokedCompat = (OnBackInvokedCompat) obj;
                    return new OnBackPressedHandler(onBackInvokedCompat);
                }
                case 3:
                    ((RemoteLibraryViewModel) obj).startSync();
                    return unit;
                case 4:
                    return new PreadInputStream((BlockPreadCache) obj);
                case 5:
                    // Cases 5, 19 and 23 return the target itself after a cast, so the supplier
                    // acts as a constant.
                    return (StateHolder) obj;
                case 6: {
                    MutableStateFlow mutableStateFlow = ((HubLoginPasswordViewModel) obj).stateFlow;
                    Object value;
                    // Compare-and-set loop: if another writer replaced the value between the read
                    // and the set, the copy is rebuilt from the newer value, so no concurrent
                    // update is lost.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, HubLoginCodeUiState.copy$default((HubLoginCodeUiState) value, null, 0, false, false, null, false, false, false, null, 1983)));
                    return unit;
                }
                case 7: {
                    WebViewController webViewController = (WebViewController) obj;
                    // Starts the NavigationEmitter job in the controller's own scope and returns
                    // without waiting for it.
                    CoroutineLaunchers.launch(webViewController.scope, null, new NavigationEmitter(webViewController, null, 1), 3);
                    return unit;
                }
                case 8:
                    return (String) ((WebViewState) obj).dialogState.getValue();
                case 9:
                    return ((f_2) obj).o.getValue();
                case 10:
                    return ((i_2) obj).o.getValue();
                case 11:
                    ((SubscriptionRechargeViewModel) obj).refreshSubscriptionStatus();
                    return unit;
                case 12: {
                    LayoutState layoutState = (LayoutState) obj;
                    // True only when both the bounds and the position state hold a value.
                    return Boolean.valueOf(((LayoutBounds) layoutState.bounds.getValue()) != null && ((PackedPoint) layoutState.position.getValue()) != null);
                }
                case 13: {
                    OpenHelperFactory factory = (OpenHelperFactory) obj;
                    TypedDelegate delegate = new TypedDelegate(7, false);
                    delegate.value = null;
                    SQLiteOpenHelper helper = new DatabaseOpenHelper(factory.context, factory.name, delegate, factory.callback);
                    // The write-ahead logging setting is copied from the factory onto the helper
                    // before it is returned.
                    helper.setWriteAheadLoggingEnabled(factory.useWriteAheadLogging);
                    return helper;
                }
                case 14:
                    TransferKind.apply((RenderTarget) obj);
                    return unit;
                case 15: {
                    Http2Connection connection = (Http2Connection) obj;
                    connection.getClass();
                    try {
                        // On an IOException the connection is failed with PROTOCOL_ERROR as both
                        // codes and the exception is not rethrown, so this case still returns
                        // Unit.
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e2) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.failConnection(errorCode, errorCode, e2);
                    }
                    return unit;
                }
                case 16:
                    // The provider's value is passed to AppUtils.lerp with the fixed
                    // ProgressBounds start and end, and the result is wrapped in a Dp.
                    return new Dp(AppUtils.lerp(ProgressBounds.start, ProgressBounds.end, ((ProgressProvider) obj).invoke()));
                case 17: {
                    EntryState entryState = ((CollectionItem) obj).state;
                    // Two guards come before the lookup: the entry must be attached and its
                    // lifecycle must not be DESTROYED, each failing with the stated
                    // IllegalStateException.
                    if (!entryState.attached) {
                        throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    if (entryState.lifecycleRegistry.d == p_2.DESTROYED) {
                        throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    }
                    // The holder is fetched through a ViewModel provider built from the entry's
                    // owner and its lazily created store, and only its handle is returned.
                    return ((SavedStateHandleHolder) ViewModelProviders.create(entryState.owner, (b1) entryState.storeLazy.getValue(), 4).get(Reflection.getOrCreateKotlinClass(SavedStateHandleHolder.class))).handle;
                }
                case 18:
                    return ((CaptchaStore) ((FromPager) obj).pager.cache.state).read();
                case 19:
                    return (PaintStyle) obj;
                case 20: {
                    ToggleNode toggleNode = (ToggleNode) obj;
                    // Only the callback receives the inverted value; this code leaves the node's
                    // checked field as it is.
                    toggleNode.onToggle.invoke(Boolean.valueOf(!toggleNode.checked));
                    return unit;
                }
                case 21:
                    m0_2.i.f.a((LifecycleStartAction) obj);
                    return unit;
                case 22: {
                    ReaderViewModel readerViewModel = (ReaderViewModel) obj;
                    readerViewModel.getClass();
                    Dispatcher dispatcher = AppDispatchers.DEFAULT;
                    // Launches the SyncJob on a scope over the background scheduler pool and
                    // returns at once.
                    CoroutineLaunchers.launch(CoroutineLaunchers.scopeOf(SchedulerPool.BACKGROUND), null, new SyncJob(readerViewModel, null, 4), 3);
                    return unit;
                }
                case 23:
                    return (StyleSpec) obj;
                case 24:
                    return ((ReaderSession) obj).snapshot();
                case 25:
                    // The new scroll state starts at 0.0 for the given orientation.
                    return new TextFieldScrollState((Orientation) obj, 0.0f);
                case 26:
                    return new PackedSize(((LayoutBounds) obj).size());
                case 27:
                    return ((ArchiveReader) obj).source.open();
                case 28:
                    return (ImageRequest) ((ImageLoaderState) obj).request.getValue();
                default: {
                    // Collects (file system, root path) pairs for every classpath root that can be
                    // read: plain directories first, then jars.
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) obj;
                    ClassLoader classLoader = resourceFileSystem.classLoader;
                    FileSystem fileSystem = resourceFileSystem.systemFileSystem;
                    // Asking for the empty resource name yields the classpath roots; only
                    // file-protocol URLs become pairs, and the rest yield null and are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ArrayList list = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(list, "list(...)");
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        URL url2 = (URL) it.next();
                        Intrinsics.checkNotNull(url2);
                        Pair pair;
                        if (!Intrinsics.areEqual(url2.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String str = Path.DIRECTORY_SEPARATOR;
                            URI uri2 = url2.toURI();
                            pair = new Pair(fileSystem, d1.k(new File(uri2)));
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Each jar on the classpath exposes its manifest, so these URLs are used to
                    // locate the jar archives themselves.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    ArrayList list2 = Collections.list(resources2);
                    Intrinsics.checkNotNullExpressionValue(list2, "list(...)");
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        URL url3 = (URL) it2.next();
                        Intrinsics.checkNotNull(url3);
                        String url4 = url3.toString();
                        Intrinsics.checkNotNullExpressionValue(url4, "toString(...)");
                        Pair pair2 = null;
                        // For a URL like jar:file:/x/lib.jar!/META-INF/MANIFEST.MF, substring(4,
                        // index of "!") drops "jar:" and leaves file:/x/lib.jar; without a "!" the
                        // URL is skipped.
                        if (StringsKt.startsWith(url4, "jar:file:", false)) {
                            int separatorIndex = StringUtils.indexOf(6, url4, "!");
                            if (separatorIndex != -1) {
                                String str2 = Path.DIRECTORY_SEPARATOR;
                                String substring = url4.substring(4, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                URI create = URI.create(substring);
                                Path archivePath = d1.k(new File(create));
                                // The handle is closed on every path: on failure it is closed with
                                // any close error added as suppressed, and on success it is closed
                                // with close errors ignored.
                                FileHandle handle = fileSystem.openReadOnly(archivePath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The fixed part of the ZIP end of central directory record is
                                    // 22 bytes, so its latest possible start is size minus 22, and
                                    // a smaller file cannot be a zip.
                                    long scanOffset = handle.size() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The archive comment can be at most 65535 bytes, so the
                                    // backward search stops 65536 bytes below the start point; a
                                    // 100000-byte file is scanned from offset 99978 down to 34442.
                                    long scanLimit = Math.max(scanOffset - 65536L, 0L);
                                    BufferedSource eocdSource;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long entryCount;
                                    long totalEntryCount;
                                    // search backwards for the end of central directory signature
                                    while (true) {
                                        // Each step opens a fresh source at scanOffset; on a match
                                        // the source stays open, positioned just after the
                                        // signature, for the reads below.
                                        Source source = handle.source(scanOffset);
                                        eocdSource = c_2.k(source);
                                        try {
                                            if (eocdSource.readIntLe() == 101010256) {
                                                // Masking with 0xffff reads these 2-byte fields as
                                                // unsigned, so a stored -1 becomes 65535.
                                                diskNumber = eocdSource.readShortLe() & 0xffff;
                                                centralDirectoryDisk = eocdSource.readShortLe() & 0xffff;
                                                entryCount = eocdSource.readShortLe() & 0xffff;
                                                totalEntryCount = eocdSource.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable readFailure) {
                                            eocdSource.close();
                                            throw readFailure;
                                        }
                                        eocdSource.close();
                                        scanOffset--;
                                        if (scanOffset < scanLimit) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    int commentByteCount;
                                    EocdRecord eocdRecord;
                                    try {
                                        // Only single-disk archives are accepted: the entries on
                                        // this disk must equal the total, and both disk numbers
                                        // must be 0.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed here.
                                        eocdSource.skip(4L);
                                        // Masking with 0xffffffffL keeps the 4-byte offset
                                        // unsigned, so a stored -1 becomes 4294967295.
                                        long centralDirectoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                        commentByteCount = eocdSource.readShortLe() & 0xffff;
                                        eocdRecord = new EocdRecord(entryCount, centralDirectoryOffset, commentByteCount);
                                        // The comment is read only to consume its bytes; its text
                                        // is discarded.
                                        eocdSource.readUtf8(commentByteCount);
                                    } catch (Throwable readFailure) {
                                        eocdSource.close();
                                        throw readFailure;
                                    }
                                    eocdSource.close();
                                    // In the ZIP format a zip64 locator is 20 bytes long and sits
                                    // directly before the end of central directory record.
                                    long zip64LocatorOffset = scanOffset - 20;
                                    if (zip64LocatorOffset > 0L) {
                                        BufferedSource locatorSource = c_2.k(handle.source(zip64LocatorOffset));
                                        try {
                                            // a zip64 locator replaces the record with the zip64 one
                                            if (locatorSource.readIntLe() == 117853008) {
                                                int zip64EocdDisk = locatorSource.readIntLe();
                                                long zip64EocdOffset = locatorSource.readLongLe();
                                                // The locator's total disk count must be 1 and the
                                                // zip64 record must be on disk 0.
                                                if (locatorSource.readIntLe() != 1 || zip64EocdDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64Source = c_2.k(handle.source(zip64EocdOffset));
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields that come before the disk numbers.
                                                    zip64Source.skip(12L);
                                                    int diskNumber64 = zip64Source.readIntLe();
                                                    int centralDirectoryDisk64 = zip64Source.readIntLe();
                                                    long entryCount64 = zip64Source.readLongLe();
                                                    if (entryCount64 != zip64Source.readLongLe() || diskNumber64 != 0 || centralDirectoryDisk64 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size to reach
                                                    // its offset.
                                                    zip64Source.skip(8L);
                                                    long centralDirectoryOffset64 = zip64Source.readLongLe();
                                                    // The zip64 record has no comment length, so the
                                                    // count from the regular record is carried over.
                                                    eocdRecord = new EocdRecord(entryCount64, centralDirectoryOffset64, commentByteCount);
                                                } catch (Throwable readFailure) {
                                                    try {
                                                        zip64Source.close();
                                                    } catch (Throwable closeFailure) {
                                                        // A failure while closing is attached to the read
                                                        // error as suppressed, so the read error is the one
                                                        // thrown.
                                                        Throwables.addSuppressed(readFailure, closeFailure);
                                                    }
                                                    throw readFailure;
                                                }
                                                zip64Source.close();
                                            }
                                        } catch (Throwable readFailure) {
                                            try {
                                                locatorSource.close();
                                            } catch (Throwable closeFailure) {
                                                Throwables.addSuppressed(readFailure, closeFailure);
                                            }
                                            throw readFailure;
                                        }
                                        locatorSource.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    BufferedSource directorySource = c_2.k(handle.source(eocdRecord.centralDirectoryOffset));
                                    try {
                                        long total = eocdRecord.entryCount;
                                        // Reads exactly entryCount consecutive entries, each
                                        // readEntry call advancing the same source past one
                                        // central directory header.
                                        for (long index = 0L; index < total; index++) {
                                            ZipEntry entry = ZipFiles.readEntry(directorySource);
                                            // Local file headers come before the central
                                            // directory, so an entry pointing at or past its start
                                            // is rejected and the archive fails.
                                            if (entry.offset >= eocdRecord.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            Path rootPath = ResourceFileSystem.ROOT;
                                            // Only entries whose canonical path keepPath accepts
                                            // go into the index; the others are read and dropped.
                                            if (ResourcePaths.keepPath(entry.canonicalPath)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable readFailure) {
                                        try {
                                            directorySource.close();
                                        } catch (Throwable closeFailure) {
                                            Throwables.addSuppressed(readFailure, closeFailure);
                                        }
                                        throw readFailure;
                                    }
                                    directorySource.close();
                                    // The kept entries are indexed and wrapped in a zip file
                                    // system backed by the archive path on the system file system.
                                    LinkedHashMap map = ZipFiles.buildIndex(entries);
                                    zipFileSystem = new ZipFileSystem(archivePath, fileSystem, map);
                                } catch (Throwable failure) {
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeFailure) {
                                            Throwables.addSuppressed(failure, closeFailure);
                                        }
                                    }
                                    throw failure;
                                }
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                    // a failure while closing the archive is ignored
                                }
                                Path root = ResourceFileSystem.ROOT;
                                // Each jar is paired with the resource root, unlike directories,
                                // which are paired with their own path.
                                pair2 = new Pair(zipFileSystem, root);
                            }
                        }
                        if (pair2 != null) {
                            arrayList2.add(pair2);
                        }
                    }
                    // Directory roots come before jar roots in the returned list.
                    return CollectionsKt.plus(arrayList, arrayList2);
                }
            }
        } catch (Throwable undeclared) {
            // Passes the original throwable on unchanged, so callers see the same exception that
            // the branch raised.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as it is;
        // the RuntimeException return type lets the caller write throw rethrow(...) as the end of
        // that path.
        throw (T) thrown;
    }
}
