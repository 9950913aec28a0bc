/*
 * Runs one of several suspending jobs picked by an integer kind, using up to three captured values
 * held in mutable fields plus a per-call parameter passed to invoke. Some kinds hold a state flag
 * true around a block and clear it in a finally, some collect channels or snapshot flows, and
 * others do app work: syncing and saving servers, sizing cached pages, connecting remote
 * libraries, and hub send-code and login requests that update view-model state. Several kinds
 * build further CoroutineTask or other task objects and run them through withContext, launch or
 * coroutineScope. Each branch casts its fields to the types it expects, so pairing a kind with the
 * wrong values fails with ClassCastException.
 */
package app.tasks

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthUserDto
import net.fenriria.app.auth.hub.HubEnvelopeSendCode
import net.fenriria.app.auth.hub.HubEnvelopeToken
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import app.account.AccountBindingViewModel
import app.account.ValueCollector
import app.actions.ScreenTask
import app.common.ProtocolTypes
import app.files.FileNames
import app.hub.HubAuthViewModel
import app.hub.HubLoginPasswordViewModel
import app.hub.HubRequestTask
import app.hub.HubSendCodeViewModel
import app.hub.LoginErrorGeneric
import app.hub.LoginErrorText
import app.hub.SendCodeErrorGeneric
import app.hub.SendCodeErrorText
import app.protocol.CalibreProtocol
import app.protocol.FtpProtocol
import app.protocol.KavitaProtocol
import app.protocol.KomgaProtocol
import app.protocol.OpdsProtocol
import app.protocol.ProtocolType
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.reader.ItemCallback
import app.remote.RemoteFileTask
import app.remote.RemoteItemState
import app.remote.RemoteLibraryTask
import app.filebrowser.RemoteLibraryViewModel
import app.screens.ServerScreenState
import app.addserver.ServerViewModel
import app.sync.ServerSyncer
import app.ui.compose2.ErrorMessage
import app.ui.ScreenState
import app.ui.compose2.SuccessMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.File

/**
 * One of several suspending tasks, chosen by [kind]. Captured values are kept in [arg1], [arg2] and [arg3].
 */
class CoroutineTask(
    val kind: Int,
    var arg1: Any?,
    var arg2: Any?,
    var arg3: Any? = null,
) {

    /** Runs the task; [param] is the value the task is invoked with. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(param: Any?): Any? =
        when (kind) {
            // The finally resets the flag even when the block throws or the coroutine is
            // cancelled; the block's own result is dropped and Unit is returned.
            0 -> {
                // Marks the state as scrolling while the block runs
                val scrollState = arg2 as a0.s
                scrollState.d.value = true
                try {
                    (arg3 as suspend (a0.t2_2) -> Any?).invoke(param as a0.t2_2)
                } finally {
                    scrollState.d.value = false
                }
                Unit
            }
            // Wraps arg3 in a kind-0 task so the flag on scrollState surrounds the block, then
            // runs that wrapper through the object built from arg1 and the state's c and b fields.
            1 -> {
                val scrollState = arg2 as a0.s
                val block = arg3 as suspend (a0.t2_2) -> Any?
                val scrollBlock: suspend (a0.t2_2) -> Any? = { scope ->
                    CoroutineTask(0, null, scrollState, block).invoke(scope)
                }
                // coroutineScope suspends until the body and every child it starts finish, and
                // rethrows the first failure.
                coroutineScope(
                    jm.d0_2(arg1 as y.f1_2, scrollState.c, scrollBlock, scrollState.b, null)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            2 -> {
                (arg2 as a0.t0_2).invoke(a0.a_2(param as a1.z_2, arg3 as a0.z0_2, 1))
                Unit
            }
            // The factor passed to y3.q.f is -1 when node.O is true and 1 otherwise; the Vertical
            // orientation selects y3.q.c and any other selects y3.q.b, and param must be a
            // CoroutineScope.
            3 -> {
                val node = arg2 as a0.z0_2
                val velocity = y3.q.f((arg3 as a0.b0_2).a, if (node.O) -1.0f else 1.0f)
                val delta = if (node.K == a0.i2_2.Vertical) y3.q.c(velocity) else y3.q.b(velocity)
                node.N.invoke(param as CoroutineScope, delta)
                Unit
            }
            4 -> {
                (arg2 as a0.t0_2).invoke(a0.a_2(param as a0.q3_2, arg3 as a0.s3_2, 2))
                Unit
            }
            // param is stored in state.k before the block runs, so code reading k during the block
            // sees this call's value.
            5 -> {
                val state = arg2 as a0.s3_2
                state.k = param as a0.t2_2
                (arg3 as suspend (a0.q3_2) -> Any?).invoke(state.l)
                Unit
            }
            // Unlike most kinds, the block comes from arg1; arg2 is its first argument and the c
            // field of arg3 its Long.
            6 -> {
                (arg1 as suspend (a0.m2_2, Long) -> Any?).invoke(arg2 as a0.m2_2, (arg3 as u2.u_2).c)
                Unit
            }
            // join suspends until the job in arg2 completes and returns normally even if that job
            // failed or was cancelled; only then does arg3 run with param as its scope.
            7 -> {
                (arg2 as Job).join()
                (arg3 as suspend (CoroutineScope) -> Any?).invoke(param as CoroutineScope)
                Unit
            }
            // arg3 runs with arg1 first, and the scope in arg2 is cancelled only after it returns;
            // if the block throws, the cancel is not reached.
            8 -> {
                (arg3 as suspend (Any?) -> Any?).invoke(arg1)
                (arg2 as CoroutineScope).cancel(a1.l_2())
                Unit
            }
            // snapshotFlow re-reads arg2 whenever snapshot state it read changes, and collect only
            // returns when the flow ends or the coroutine is cancelled.
            9 -> {
                val collector = a1.r_2(jj.y_2(0), param as CoroutineScope, arg3 as suspend (Any?) -> Any?, 0)
                snapshotFlow(arg2 as () -> Any?).collect(collector)
                Unit
            }
            10 -> {
                (arg2 as suspend (a1.x_2, a1.m3_2) -> Any?).invoke((arg3 as a1.a0_2).n, param as a1.m3_2)
                Unit
            }
            // param must be a Pair; its first element becomes the second argument of d and its
            // second element the third.
            11 -> {
                val pair = param as Pair<*, *>
                (arg2 as ij.g_2).d((arg3 as a1.a0_2).n, pair.first as a1.m3_2, pair.second)
                Unit
            }
            // Same pattern as kind 1, but the state comes from arg1 and its flag b is held true
            // across the whole coroutineScope call.
            12 -> {
                val state = arg1 as a1.s5_2
                state.b.value = true
                try {
                    coroutineScope(
                        jm.d0_2(arg2 as y.f1_2, state.d, arg3 as suspend (Any?) -> Any?, state.c, null)
                            as suspend CoroutineScope.() -> Any?,
                    )
                } finally {
                    state.b.value = false
                }
                Unit
            }
            // One of the few kinds that returns a value: a Pair of the result of c on the map in
            // arg3 and of d(20).
            13 -> {
                val source = (arg2 as am.s).a
                val first = source.c(arg3 as Map<*, *>)
                val second = source.d(20)
                Pair(first, second)
            }
            // Main.immediate runs the body at once when the caller is already on the main thread
            // and dispatches to it otherwise.
            14 -> {
                withContext(
                    Dispatchers.Main.immediate,
                    a0.y3_2(arg2 as androidx.lifecycle.q, param as CoroutineScope, arg3 as androidx.lifecycle.r_2, null)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            // consumeEach handles each Unit signal until the channel is closed, and cancels the
            // channel if the loop ends with an exception.
            15 -> {
                (arg3 as ReceiveChannel<Unit>).consumeEach {
                    b3.y1_2.b.set(false)
                    // Only advance the global snapshot when it has pending changes
                    val hasChanges = synchronized(y1.l_2.c) { y1.l_2.j_2.h?.h() == true }
                    // A null h and a false result both leave hasChanges false, so a() runs only
                    // when h reports true.
                    if (hasChanges) {
                        y1.l_2.a()
                    }
                }
                Unit
            }
            16 -> {
                (arg1 as bg.y_2).a(arg2 as jg.a_2, arg3 as jg.a_2)
                Unit
            }
            // syncServers returns a Result; getOrThrow below runs only after exceptionOrNull
            // returned null.
            17 -> {
                val result = (arg1 as ServerSyncer).syncServers()
                val viewModel = arg2 as ServerViewModel
                val context = arg3 as Context
                val error = result.exceptionOrNull()
                if (error == null) {
                    val string = context.getString(R.string.server_sync_success, result.getOrThrow())
                    ServerViewModel.showMessage(viewModel, SuccessMessage(string))
                } else {
                    val message = error.message
                    // With no message the exception's simple class name is shown instead, so an
                    // IOException without text appears as "IOException".
                    val string =
                        context.getString(R.string.server_sync_failed, message ?: error.javaClass.simpleName)
                    ServerViewModel.showMessage(viewModel, ErrorMessage(string))
                }
                Unit
            }
            // Builds a new Server from the string in arg3 and the numeric value of the
            // ProtocolType in arg2, then saves it.
            18 -> {
                (arg1 as ServerViewModel).saveServer(Server(arg3 as String, (arg2 as ProtocolType).value, 67108283))
                Unit
            }
            // The navigation call with "add_server" runs only after saveServer returns.
            19 -> {
                (arg1 as ServerViewModel).saveServer(arg2 as Server)
                j6.a0_2.c((arg3 as ServerScreenState).controller, "add_server")
                Unit
            }
            // Returns early for files that are not paged book files and when no cached copy exists
            // under the view model's cacheDir, keyed by the file's URI.
            20 -> {
                val file = arg1 as FileObject
                if (!file.type.isPagedBookFile()) {
                    return Unit
                }
                val key = FileNames.keyFor(Uri.parse(file.uri()))
                val cached = File((arg2 as ServerViewModel).cacheDir, FileNames.fileNameFor(key))
                if (!cached.exists()) {
                    return Unit
                }
                // The cached file is read on Dispatchers.IO by a RemoteFileTask of kind 0, which
                // returns the packed size.
                val size =
                    withContext(Dispatchers.IO, RemoteFileTask(0, cached, null) as suspend CoroutineScope.() -> y3.l_2)
                // The packed size keeps the width in the high 32 bits and the height in the low 32 bits
                val width = (size.a shr 32).toInt()
                // Either dimension at zero or below skips the update; for example 600 by 900 gives
                // about 0.667 and is passed unchanged, while 2000 by 1000 gives 2.0 and is clamped
                // to 1.4.
                if (width > 0) {
                    val height = (size.a and 0xffffffffL).toInt()
                    if (height > 0) {
                        (arg3 as k1.e1_2).h((width.toFloat() / height).coerceIn(0.4f, 1.4f))
                    }
                }
                Unit
            }
            // The check runs on Dispatchers.IO; only a true result launches a kind-5 ScreenTask in
            // the scope from arg2, and launch does not wait for it.
            21 -> {
                val available =
                    withContext(
                        Dispatchers.IO,
                        RemoteLibraryTask(0, arg1 as RemoteLibraryViewModel, null) as suspend CoroutineScope.() -> Boolean,
                    )
                if (available) {
                    (arg2 as CoroutineScope).launch(
                        block = ScreenTask(arg3 as ServerScreenState, null, 5) as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }
            22 -> {
                (arg1 as RemoteLibraryViewModel).openItem((arg2 as RemoteItemState).item.id, arg3 as ItemCallback)
                Unit
            }
            // Returns a Boolean: true when no connection is needed or the current client already
            // matches the file, false when no server is found, and otherwise whether a client
            // exists after connecting.
            23 -> {
                val viewModel = arg3 as RemoteLibraryViewModel
                val file = arg2 as FileObject
                val protocolType = file.protocolType
                // Files outside these seven remote protocols need no connection and return true at
                // once.
                if (protocolType != SmbProtocol && protocolType != OpdsProtocol && protocolType != WebDavProtocol &&
                    protocolType != KomgaProtocol && protocolType != KavitaProtocol &&
                    protocolType != CalibreProtocol && protocolType != FtpProtocol
                ) {
                    return true
                }
                val current = viewModel.selectedServer.value
                if (current != null) {
                    val protocol = current.protocol
                    // The match checks run only when a client exists; without one the code falls
                    // through to the lookup and connect below.
                    if (viewModel.client != null) {
                        val fileProtocol = file.protocolType
                        // This branch is taken for a file using none of the six id-addressed
                        // protocols; it reuses the client when the file is not SMB, or when the
                        // host names match and the current server is SMB.
                        if (fileProtocol != OpdsProtocol && fileProtocol != WebDavProtocol &&
                            fileProtocol != KomgaProtocol && fileProtocol != KavitaProtocol &&
                            fileProtocol != CalibreProtocol && fileProtocol != FtpProtocol
                        ) {
                            // Host-addressed servers match on the host name
                            if (fileProtocol != SmbProtocol ||
                                current.host == file.hostname && ProtocolTypes.fromValue(protocol) == SmbProtocol
                            ) {
                                return true
                            }
                        } else {
                            // The other servers keep the server id in the host name
                            val serverId = file.hostname.toIntOrNull()
                            if (serverId != null) {
                                if (current.id == serverId && ProtocolTypes.fromValue(protocol) == file.protocolType) {
                                    return true
                                }
                            }
                        }
                    }
                }
                // When no saved server matches the file, a warning is logged and false returned
                // without trying to connect.
                val server = RemoteLibraryViewModel.findServer(viewModel, file)
                if (server == null) {
                    val proto = file.protocolType
                    val hostname = file.hostname
                    Log.w(
                        "RemoteLibraryViewModel",
                        "ensureConnectedForFile: server not found proto=" + proto + " host=" + hostname,
                    )
                    return false
                }
                // The connection is made on Dispatchers.IO, and success is judged afterwards from
                // viewModel.client, not from the task's return value.
                withContext(
                    Dispatchers.IO,
                    a0.y3_2(server, viewModel, null, null, 4) as suspend CoroutineScope.() -> Any?,
                )
                val connected = viewModel.client != null
                if (!connected) {
                    Log.w(
                        "RemoteLibraryViewModel",
                        "ensureConnectedForFile: connect failed serverId=" + server.id + " proto=" + file.protocolType,
                    )
                }
                connected
            }
            // Kinds 24 and 26 differ only in the view-model type and return whatever
            // applyAuthSuccess returns.
            24 ->
                (arg1 as HubAuthViewModel).sessionRepository.applyAuthSuccess(
                    arg2 as String,
                    arg3 as HubAuthUserDto,
                )
            // sendingCode is set and any old error or sent address cleared before the request;
            // every outcome below sets sendingCode back to false.
            25 -> {
                val viewModel = arg1 as HubSendCodeViewModel
                val state = viewModel._state
                state.update { it.copy(sendingCode = true, error = null, codeSentTo = null) }
                val response =
                    withContext(
                        Dispatchers.IO,
                        HubRequestTask(viewModel, arg2 as String, arg3 as String, null, 1)
                            as suspend CoroutineScope.() -> Response<HubEnvelopeSendCode>?,
                    )
                if (response == null) {
                    state.update { it.copy(sendingCode = false, error = SendCodeErrorGeneric) }
                } else if (!response.isSuccessful) {
                    // use closes the error body after reading; text like "  Too many requests \n"
                    // becomes "Too many requests", while a missing or blank body falls back to the
                    // generic error.
                    val errMsg = response.errorBody()?.use { it.string() }?.trim() ?: ""
                    val error = if (errMsg.length > 0) SendCodeErrorText(errMsg) else SendCodeErrorGeneric
                    state.update { it.copy(sendingCode = false, error = error) }
                } else {
                    val parsed: HubEnvelopeSendCode? = response.body()
                    if (parsed == null) {
                        state.update { it.copy(sendingCode = false, error = SendCodeErrorGeneric) }
                    } else if (!parsed.success) {
                        state.update { state2 ->
                            val message = parsed.errorMessage?.takeIf { !it.isBlank() }
                            state2.copy(
                                sendingCode = false,
                                error = if (message != null) SendCodeErrorText(message) else SendCodeErrorGeneric,
                            )
                        }
                    } else {
                        // On success the address shown as sent is the one in arg2, not one read
                        // from the response.
                        val email = arg2 as String
                        state.update { it.copy(sendingCode = false, codeSentTo = email) }
                    }
                }
                Unit
            }
            26 ->
                (arg1 as HubLoginPasswordViewModel).sessionRepository.applyAuthSuccess(
                    arg2 as String,
                    arg3 as HubAuthUserDto,
                )
            // Reads all three fields itself: the view model from arg1, the email from arg2 and the
            // second request string from arg3.
            27 -> applyTokenResponse()
            // The binding flag is true only while the bind call runs; the callback in arg3
            // receives its String result, which may be null, after the flag is reset.
            28 -> {
                val viewModel = arg1 as AccountBindingViewModel
                viewModel.binding.value = true
                val result = viewModel.sessionRepository.bindWeChatFenriRiaAppToCurrentAccount(arg2 as String)
                viewModel.binding.value = false
                (arg3 as (String?) -> Unit).invoke(result)
                Unit
            }
            else -> {
                // Any kind not matched above collects a snapshot flow built from the ScreenState
                // in arg1 into a ValueCollector until the flow ends or the coroutine is cancelled.
                snapshotFlow(a1.c2_2(8, arg1 as ScreenState) as () -> Any?)
                    .collect(ValueCollector(arg2 as String, arg3 as k1.y0_2, 0))
                Unit
            }
        }

    /**
     * Sends the login request of kind 2 and maps each outcome to view-model state; every path sets
     * loggingIn back to false.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun applyTokenResponse(): Any? {
        val viewModel = arg1 as HubLoginPasswordViewModel
        val emailSnapshot = arg2 as String
        viewModel._state.update { it.copy(loggingIn = true, error = null) }
        val response =
            withContext(
                Dispatchers.IO,
                HubRequestTask(viewModel, emailSnapshot, arg3 as String, null, 2)
                    as suspend CoroutineScope.() -> Response<HubEnvelopeToken>?,
            )
        if (response == null) {
            viewModel._state.update { it.copy(loggingIn = false, error = LoginErrorGeneric) }
            return Unit
        }

        // A failed HTTP status shows the trimmed error body text, or the generic error when it is
        // missing or empty.
        if (!response.isSuccessful) {
            val errMsg = response.errorBody()?.use { it.string() }?.trim() ?: ""
            viewModel._state.update {
                it.copy(
                    loggingIn = false,
                    error =
                        if (errMsg.length > 0) {
                            LoginErrorText(errMsg)
                        } else {
                            LoginErrorGeneric
                        },
                )
            }
            return Unit
        }

        val parsed: HubEnvelopeToken? = response.body()

        when {
            parsed == null -> {
                viewModel._state.update { it.copy(loggingIn = false, error = LoginErrorGeneric) }
            }
            !parsed.success -> {
                viewModel._state.update { state2 ->
                    val message = parsed.errorMessage?.takeIf { !it.isBlank() }
                    state2.copy(
                        loggingIn = false,
                        error = if (message != null) LoginErrorText(message) else LoginErrorGeneric,
                    )
                }
            }
            // A successful envelope flagged for email verification navigates instead of logging
            // in, using the trimmed server email when it is non-empty and the typed email
            // otherwise, so a server email of only spaces falls back to the typed one.
            parsed.data?.needsEmailVerification == true -> {
                val serverEmail = parsed.data?.email?.trim()
                val destination =
                    if (!serverEmail.isNullOrEmpty()) {
                        serverEmail
                    } else {
                        emailSnapshot
                    }
                viewModel._state.update { it.copy(loggingIn = false, navigateToVerifyEmail = destination) }
            }
            else -> {
                val data = parsed.data
                val tokenStr = data?.token
                val user = data?.user
                // A missing or blank token or a missing user is treated as a generic error rather
                // than a login.
                if (tokenStr == null || tokenStr.isBlank() || user == null) {
                    viewModel._state.update { it.copy(loggingIn = false, error = LoginErrorGeneric) }
                } else {
                    // The session is applied through a kind-26 task on Dispatchers.IO, and the
                    // state is cleared only after that call returns.
                    withContext(Dispatchers.IO) {
                        CoroutineTask(26, viewModel, tokenStr, user).invoke(this)
                    }
                    viewModel._state.update { it.copy(loggingIn = false, navigateToVerifyEmail = null) }
                }
            }
        }
        return Unit
    }
}
