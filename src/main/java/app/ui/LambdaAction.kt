/*
 * Bundles many unrelated zero-argument callbacks into one class: each instance holds a receiver,
 * an argument and a kind code, and invoke() casts both values to the types that kind expects and
 * runs one branch. A caller must pair the right receiver and argument types with the kind, because
 * a mismatch fails with a ClassCastException only when the action runs. Most branches return Unit,
 * but kinds 15, 18, 23 and the final else branch return a newly built object, so callers of those
 * kinds use the result. Kind 13 creates a kind 14 instance itself and puts it on the connection's
 * task queue, so settings handling and the listener callback run as two separate steps.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.activity.ListenerHolder
import app.activity.ResultLauncher
import app.activity.ResultListenerHolder
import app.ui2.LabelStyle
import app.compat.PickerCompat
import app.content.ContentBlock
import app.content.ContentOptions
import app.tasks.DispatchLambda
import app.tasks.SuspendTask
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Settings
import app.http2.Http2Stream
import app.http2.reading.ConnectionReader
import app.hub.HubChangePasswordUiState
import app.hub.HubVerificationViewModel
import app.hub.PasswordResetCoroutine
import app.input.InputController
import app.input.InputControllerImpl
import app.jobs.JobEntry
import app.layout.IntervalContent
import app.layout.RangeState
import app.layout.grid.GridItemProvider
import app.layout.grid.GridItems
import app.layout.grid.GridItemsState
import app.layout.list.ListItemProvider
import app.layout.list.ListItems
import app.layout.list.ListItemsState
import app.layout.pager.PagerItemProvider
import app.layout.pager.PagerItems
import app.layout.pager.PagerItemsState
import app.library.LibraryEntry
import app.merge.MergeTask
import app.merge.MergeViewModel
import app.navigation.BackStackEntry
import app.navigation.NavigatorState
import app.picker.PickerRequest
import app.picker.options.ChosenMediaFilter
import app.picker.options.DefaultMediaFilter
import app.picker.options.DefaultPickerOption
import app.platform.PlatformLog
import app.ranges.IndexRange
import app.inject.ReaderViewModel
import app.requests.QueuedRequest
import app.runtime.MutableValue
import app.runtime.ValueHolder
import app.addserver.ServerViewModel
import app.snapshot.ObservableList
import app.archive.StorageViewModel
import com.google.android.gms.internal.play_billing.g_2
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject

/**
 * Parameterless action over a receiver and an argument; [kind] selects what it does.
 */
class LambdaAction(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The Boolean is ignored; this constructor only fixes kind at 24, the back-stack pop branch.
     */
    constructor(navigatorState: NavigatorState, popUpTo: BackStackEntry, unused: Boolean) : this(navigatorState, popUpTo, 24)

    /**
     * The unchecked casts to function and MutableValue types are not checked at runtime beyond the
     * raw interface, so a wrong generic type fails later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                val receiver = receiver as ViewModelState
                val holder = argument as ViewModelHolder

                // Nothing changes when the receiver is already the current state, so neither the
                // pending collection nor the invalidator is touched.
                if (receiver == holder.current) return Unit

                // DispatchLambda(3, receiver) is passed to removeAll to decide which pending
                // entries go; the invalidator is then notified only if one is set.
                holder.pending.removeAll(DispatchLambda(3, receiver))
                holder.invalidator?.invalidate()
                Unit
            }

            1 -> {
                val scope = receiver as CoroutineScope
                val viewModel = argument as ServerViewModel
                // The SuspendTask is launched with no continuation, and this call returns without
                // waiting for it.
                scope.launch(block = SuspendTask(viewModel, null, 2))
                Unit
            }

            2 -> {
                (receiver as Function1<FileObject, *>).invoke(argument as FileObject)
                Unit
            }

            3 -> {
                (receiver as ListenerHolder).callback = argument as Function0<*>
                Unit
            }

            4 -> {
                (receiver as ResultListenerHolder).onResult = argument as Function2<*, *, *>
                Unit
            }

            5 -> {
                val viewModel = receiver as HubVerificationViewModel
                val context = argument as Context
                // Both messages are resolved up front from the context, before any validation
                // runs.
                val passwordMismatchError = context.getString(R.string.hub_account_change_password_mismatch)
                val tooShortError = context.getString(R.string.hub_change_password_too_short)
                val stateFlow = viewModel.uiStateFlow

                val newPassword = (stateFlow.value as HubChangePasswordUiState)
                    .newPassword
                    .trim()
                val confirmPassword = (stateFlow.value as HubChangePasswordUiState)
                    .confirmPassword
                    .trim()

                // Length is checked before the match, so "abc1234" (7 characters after trimming)
                // reports the too-short error even when the confirmation is identical.
                if (newPassword.length < 8) {
                    // The compare-and-set loop re-reads the state and retries until the error is
                    // written without overwriting a concurrent change to other fields.
                    do {
                        val current = stateFlow.value as HubChangePasswordUiState
                    } while (!stateFlow.compareAndSet(
                            current,
                            current.copy(errorMessage = tooShortError),
                        )
                    )
                } else if (newPassword != confirmPassword) {
                    do {
                        val current = stateFlow.value as HubChangePasswordUiState
                    } while (!stateFlow.compareAndSet(
                            current,
                            current.copy(errorMessage = passwordMismatchError),
                        )
                    )
                } else if (!(stateFlow.value as HubChangePasswordUiState).submitting) {
                    viewModel.viewModelScope.launch(
                        block = PasswordResetCoroutine(viewModel, newPassword, null, 1),
                    )
                }
                Unit
            }

            6 -> {
                val hubViewModel = receiver as HubSessionViewModel
                (argument as MutableValue<Boolean>).value = false
                hubViewModel.logout()
                Unit
            }

            7 -> {
                val launcher = receiver as ResultLauncher
                val targetStateObserver = (argument as MutableValue<Boolean>).value

                // The picker is launched only while the flag is false.
                if (!targetStateObserver) {
                    val chosenFilter = ChosenMediaFilter
                    val defaultFilter = DefaultMediaFilter
                    val sdk = Build.VERSION.SDK_INT
                    // The limit is queried at each builder step; its result is not used.
                    if (sdk >= 33 || sdk >= 30 && PickerCompat.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit()
                    }
                    val defaultOption = DefaultPickerOption
                    if (sdk >= 33 || sdk >= 30 && PickerCompat.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit()
                    }
                    val request = PickerRequest()
                    request.mediaFilter = defaultFilter
                    if (sdk >= 33 || sdk >= 30 && PickerCompat.extensionVersion() >= 2) {
                        MediaStore.getPickImagesMaxLimit()
                    }
                    // This second assignment replaces the default filter set above, so the request
                    // is launched with the chosen filter and the default option.
                    request.mediaFilter = chosenFilter
                    request.option = defaultOption
                    launcher.launch(request)
                }
                Unit
            }

            8 -> {
                val onUriPicked = receiver as Function1<Uri?, *>?
                val label = argument as LabelStyle
                // A null callback makes this branch do nothing.
                onUriPicked?.invoke(label.uri)
                Unit
            }

            9 -> {
                val launcher = receiver as ResultLauncher
                launcher.launch(
                    Uri.fromFile(
                        (argument as ReaderViewModel).file,
                    ),
                )
                Unit
            }

            10 -> {
                val viewModel = receiver as StorageViewModel
                val targetStateObserver = argument as MutableValue<Boolean>

                // The flag and the refreshing state are set and the selected set is emptied
                // together, so the refresh starts with no books selected.
                targetStateObserver.value = true
                viewModel._isRefreshing.value = true
                viewModel._myBooks.value = emptySet()
                Unit
            }

            11 -> {
                val viewModel = receiver as StorageViewModel

                (argument as List<FileObject>)
                    .map(FileObject::stableStorageUri)
                    .toSet()
                    .takeIf { it.isNotEmpty() }
                    ?.let { uris ->
                        val myBooks = viewModel._myBooks
                        do {
                            val current = myBooks.value
                        } while (!myBooks.compareAndSet(
                                current,
                                if (current == uris) emptySet() else uris,
                            )
                        )
                    }
                Unit
            }

            12 -> {
                val connection = receiver as Http2Connection
                val stream = argument as Http2Stream

                try {
                    // Only IOException is caught here; any other exception from the listener
                    // propagates out of invoke().
                    connection.listener.onStream(stream)
                } catch (ex: IOException) {
                    PlatformLog.instance.log(
                        4,
                        "Http2Connection.Listener failure for ${connection.connectionName}",
                        ex,
                    )
                    // A failure while closing the stream is ignored, because the listener failure
                    // has already been logged.
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, ex)
                    } catch (_: IOException) {
                    }
                }
                Unit
            }

            13 -> {
                val reader = receiver as ConnectionReader
                val settings = argument as Http2Settings
                val newSettings = Ref.ObjectRef<Http2Settings>()
                val connection = reader.connection as Http2Connection
                val delta: Long
                var streamsToUpdate: Array<Http2Stream>? = null

                // The writer lock is taken before the connection lock, and that order is kept for
                // the whole settings update.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = Http2Settings()
                        // The previous settings are merged first and the new ones second, so
                        // values sent by the peer override older ones.
                        merged.merge(previous)
                        merged.merge(settings)
                        newSettings.element = merged
                        // If the previous initial window was 65535 and the merged one is 131070,
                        // delta is 65535, and that amount is added to each open stream's write
                        // limit below.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            // A snapshot of the streams is taken under the lock, so they can be
                            // adjusted after the locks are released.
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = newSettings.element
                        // The listener callback is queued as a kind 14 action instead of being
                        // called while these locks are held.
                        connection.taskQueue.execute(
                            "${connection.connectionName} onSettings",
                            block = LambdaAction(connection, newSettings, 14),
                        )
                    }
                    try {
                        // The acknowledgement is written while still holding the writer lock, so
                        // no other frame is written between the settings change and its ack.
                        connection.writer.applyAndAckSettings(newSettings.element)
                    } catch (ex: IOException) {
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, ex)
                    }
                }

                // A positive delta wakes any threads waiting on the stream for write capacity; a
                // negative one only lowers the limit.
                streamsToUpdate?.forEach { stream ->
                    synchronized(stream) {
                        stream.writeBytesMaximum += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }

            14 -> {
                val connection = receiver as Http2Connection
                val settings = argument as Ref.ObjectRef<Http2Settings>

                // Runs on the task queue after kind 13 has stored the merged settings in the ref.
                connection.listener.onSettings(connection, settings.element)
                Unit
            }

            15 -> {
                val holder = receiver as ValueHolder
                val itemsState = argument as GridItemsState

                val items = holder.value as GridItems
                // The current index range and the grid items are combined into an index map, and
                // the provider built from them is returned as the result.
                val indexMap = g_2(itemsState.position.range.value as IndexRange, items)
                GridItemProvider(itemsState, items, indexMap)
            }

            16 -> {
                val list = receiver as ObservableList
                val request = argument as QueuedRequest

                // Removes the request from the observed list, which updates anything observing
                // that list.
                list.remove(request)
                Unit
            }

            17 -> {
                val context = receiver as Context
                val viewState = argument as MutableValue<String?>
                val uploadServer =
                    viewState.value

                // The clipboard is written only when a value is present, but the confirmation
                // toast is shown in both cases.
                uploadServer?.let {
                    val clipboard = context.getSystemService("clipboard")
                    clipboard as ClipboardManager

                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "upload_server",
                            it,
                        ),
                    )
                }
                Toast
                    .makeText(
                        context,
                        context.getString(
                            R.string.upload_server_copied,
                        ),
                        Toast.LENGTH_SHORT,
                    )
                    .show()
                Unit
            }

            18 -> {
                val block = receiver as ContentBlock
                val options = argument as ContentOptions

                // Returns interval content built from the block and options, with an empty list as
                // the second argument.
                IntervalContent(
                    block,
                    emptyList<Any?>(),
                    options,
                )
            }

            19 -> {
                val controller =
                    receiver as InputController

                val passwordVisible =
                    argument as MutableValue<Boolean>

                (controller as InputControllerImpl).setMode(0)
                passwordVisible.value = true
                Unit
            }

            20 -> {
                (receiver as Function1<Server, *>).invoke(argument as Server)
                Unit
            }

            21 -> {
                val viewState = argument as MutableValue<String>
                (receiver as Function1<String, *>).invoke(
                    viewState.value.trim(),
                )
                Unit
            }

            22 -> {
                val completion = argument as Function0<*>
                val mergeViewModel = receiver as MergeViewModel

                // While loading, the merge task is launched and the completion is not called from
                // this branch; otherwise the completion runs at once.
                if (mergeViewModel.isLoading.value as Boolean) {
                    mergeViewModel.scope.launch(block = MergeTask(mergeViewModel, null, 0))
                } else {
                    completion.invoke()
                }
                Unit
            }

            23 -> {
                val holder = receiver as ValueHolder
                val itemsState = argument as ListItemsState

                val items = holder.value as ListItems
                val indexMap = g_2((itemsState.position.range as RangeState).value as IndexRange, items)
                ListItemProvider(itemsState, items, indexMap)
            }

            24 -> {
                val navigatorState = receiver as NavigatorState
                val popUpTo = argument as BackStackEntry

                // The back-stack read and write happen under the navigator's lock, so concurrent
                // pops cannot interleave.
                synchronized(navigatorState.lock) {
                    val backStack = navigatorState.backStack
                    // The entries before the first one equal to popUpTo are kept, and that entry
                    // and everything after it are dropped: [A, B, C, D] with popUpTo C becomes [A,
                    // B]. If popUpTo is absent, the stack is left as it was.
                    val remaining = (backStack.value as Iterable<BackStackEntry>).takeWhile {
                        it != popUpTo
                    }
                    backStack.value = remaining
                }
                Unit
            }

            25 -> {
                (receiver as Function1<LibraryEntry, *>).invoke(argument as LibraryEntry)
                Unit
            }

            26 -> {
                val postUploadCleanupContinuation = receiver as Function0<*>
                val postUploadCleanupContinuation_ =
                    argument as Function0<*>

                // The receiver runs before the argument.
                postUploadCleanupContinuation.invoke()
                postUploadCleanupContinuation_.invoke()
                Unit
            }

            27 -> {
                (receiver as Function1<String, *>).invoke(argument as String)
                Unit
            }

            28 -> {
                (receiver as Function1<JobEntry, *>).invoke(argument as JobEntry)
                Unit
            }

            else -> {
                // Same as the grid and list kinds, but builds a pager provider from the pager
                // items and state.
                val holder = receiver as ValueHolder
                val itemsState = argument as PagerItemsState

                val items = holder.value as PagerItems
                val indexMap = g_2((itemsState.position.range as RangeState).value as IndexRange, items)
                PagerItemProvider(itemsState, items, indexMap)
            }
        }
    }
}
