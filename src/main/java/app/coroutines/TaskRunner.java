/*
 * Packages a deferred action as a no-argument callback. The kind chosen at construction selects
 * one of eight actions, each casting the stored target and payload to the types it expects. Most
 * kinds hand the payload to a Function1 target, navigate, open a storage URI or launch a reader
 * reload on a view model scope. Kind 2 instead runs an HTTP/2 frame read loop to its end and then
 * shuts the connection down. Any throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.coroutines;

import app.addserver.SmbDiscoveredHost;

import androidx.lifecycle.ViewModelKt;

import app.archive.StorageViewModel;

import concurrency.CoroutineBuilders;
import concurrency.Dispatchers;

import app.epub.TocEntry;

import app.home2.AppHomeState;

import http2.ErrorCode;
import http2.FrameReader;
import http2.FrameWriter;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.NavigationStoreHelper;

import net.fenriria.app.database.PageBookmarkEntity;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.ui.subscription.model.Commodity;

import reader.ReaderViewModel;
import app.reader2.SettingItem;

import scheduling.CoroutineDispatcher;
import scheduling.IoScheduler;

import scope.ViewModelScope;

import tasks.ReaderReloadBlock;

import util.Util;

import app.workdetail.WorkDetailKt;
import app.workdetail.WorkSummaryDto;

public final class TaskRunner implements Function0 {
    /**
     * Picks the switch branch; any value other than 0 to 6, negatives included, falls to the
     * bookmark reload.
     */
    public final int kind;
    public final Object payload;
    /**
     * Usually the callee or owner of the action; in kind 2 it holds the FrameReader.
     */
    public final Object target;

    /**
     * The arguments arrive as target, payload, kind, which differs from the field order.
     */
    public TaskRunner(Object target, Object payload, int type) {
        this.kind = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            int index = this.kind;
            IOException ioException = null;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            Object target = this.target;
            switch (index) {
                case 0:
                    {
                        ((Function1) target).invoke((Commodity) payload);
                        return unit;
                    }
                case 1:
                    ((StorageViewModel) target).openUri(((FileObject) payload).stableStorageUri());
                    return unit;
                case 2:
                    {
                        // Reads frames until the peer closes, then shuts the connection down
                        FrameWriter connection = (FrameWriter) payload;
                        FrameReader reader = (FrameReader) target;
                        // Starts as INTERNAL_ERROR, the code used for both sides when a throwable
                        // other than IOException ends the read.
                        ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
                        ErrorCode connectionCode;
                        Throwable failure;
                        readFailed: {
                            try {
                                // The first frame is read with true as the flag and must succeed,
                                // otherwise the connection is treated as lacking its SETTINGS
                                // preface; this runner itself is passed as the second argument.
                                if (!reader.nextFrame(true, this)) {
                                    throw new IOException("Required SETTINGS preface not received");
                                }
                                // Reads frames until nextFrame returns false; reaching that end
                                // gives the connection code NO_ERROR.
                                while (reader.nextFrame(false, this)) {}
                                connectionCode = ErrorCode.NO_ERROR;
                            } catch (IOException caught) {
                                ioException = caught;
                                connectionCode = streamCode;
                                break readFailed;
                            } catch (Throwable caught) {
                                failure = caught;
                                connectionCode = streamCode;
                                connection.close(connectionCode, streamCode, ioException);
                                Util.closeQuietly(reader);
                                throw failure;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // After a clean read the stream code becomes CANCEL, so the
                                    // final close sends NO_ERROR and CANCEL.
                                    streamCode = ErrorCode.CANCEL;
                                } catch (IOException caught) {
                                    ioException = caught;
                                    break readFailed;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                connection.close(connectionCode, streamCode, ioException);
                                Util.closeQuietly(reader);
                                throw failure;
                            }
                            connection.close(connectionCode, streamCode, null);
                            // On every path through this case, the connection is closed before the
                            // reader is closed quietly.
                            Util.closeQuietly(reader);
                            return unit;
                        }
                        try {
                            streamCode = ErrorCode.PROTOCOL_ERROR;
                        } catch (Throwable caught) {
                            failure = caught;
                            connection.close(connectionCode, streamCode, ioException);
                            Util.closeQuietly(reader);
                            throw failure;
                        }
                        connection.close(streamCode, streamCode, ioException);
                        Util.closeQuietly(reader);
                        return unit;
                    }
                case 3:
                    {
                        ((Function1) target).invoke((SmbDiscoveredHost) payload);
                        return unit;
                    }
                case 4:
                    {
                        ((Function1) target).invoke(((TocEntry) payload).href);
                        return unit;
                    }
                case 5:
                    // Navigates the home state's controller to the route built from the work id.
                    NavigationStoreHelper.navigate(((AppHomeState) target).navController, WorkDetailKt.routeForWorkId(((WorkSummaryDto) payload).workId));
                    return unit;
                case 6:
                    {
                        ((Function1) target).invoke((SettingItem) payload);
                        return unit;
                    }
                default:
                    {
                        ReaderViewModel viewModel = (ReaderViewModel) target;
                        long bookmarkId = ((PageBookmarkEntity) payload).id;
                        ViewModelScope scope = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
                        // Launches ReaderReloadBlock with the view model and bookmark id in the
                        // view model's scope on IoScheduler; invoke returns at once without
                        // waiting for it.
                        CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, new ReaderReloadBlock(viewModel, bookmarkId, null), 2);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only gives the catch a
            // value-less exit.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the frame-loop runner: the same as passing the reader as target, the connection as
     * payload and 2 as kind.
     */
    public TaskRunner(FrameWriter connection, FrameReader reader) {
        kind = 2;
        payload = connection;
        target = reader;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
