/*
 * Runs one of several coroutine bodies, picked by taskIndex, as a resumable state machine. The
 * label field records where to resume, and receiver and argument hold the inputs plus any value
 * that must survive a suspension. invoke asks create for a fresh instance, copying the fields the
 * chosen task needs and sometimes placing invoke's first parameter into receiver or argument, then
 * calls invokeSuspend on it. Each suspending step sets label before the call, returns the
 * suspension marker if the callee suspended, and on resume re-enters the same branch with that
 * label so finished steps are skipped. Indexes 0 to 28 have their own branch, and any other index
 * runs the archive-gallery page code after the switch.
 */
package app.archive

import app.tasks.g4_2
import app.tasks.y3_2
import app.ui.e3_2
import app.ui.j6_2
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import archive.ArchiveDocument
import archive.ArchiveGallery
import archive.ArchiveLock
import app.task.k2_2
import app.bookmark.PageBookmarkListUiState
import bookmark.PageBookmarkListViewModel
import app.work.WorkCatalogRepository
import app.ui2.e2_2
import common.FileSelection
import app.addserver.ServerViewModel
import app.text.StringUtils
import dao.InteractionHelper
import dao.SearchRepository
import dao.TranslationEntry
import events.HistoryUpdate
import history.HistoryItem
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import k1.i1_2
import k1.n2_2
import k1.o1_2
import net.fenriria.app.R
import net.fenriria.app.database.AppDatabase_Impl
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope
import net.fenriria.app.ui.workcatalog.WorkCatalogApi
import app.database.query.l1_2
import reader.ReaderViewModel
import settings.TranslationSettingsViewModel
import sync.ServerWatcher
import util.moveTo
import web.WebCommandBus
import works.AuthorWorks
import works.AuthorWorksError
import works.AuthorWorksLoading
import works.AuthorWorksSuccess
import works.SeriesFormatter
import works.SeriesWorksLoading
import works.SeriesWorksMessage
import works.SeriesWorksSuccess
import works.WorkAuthorWorksViewModel
import app.workdetail.WorkDetail
import app.workdetail.WorkDetailViewModel
import works.WorkDetails
import works.WorkSeriesWorksViewModel

/**
 * Coroutine body shared by several screens; [taskIndex] selects which one runs.
 */
class SuspendTask : aj.i_2, ij.e_2 {

    /**
     * Fixed at construction. It selects the branch in invokeSuspend and decides which fields
     * create copies into the next instance.
     */
    @JvmField
    val taskIndex: Int

    /**
     * First input of the task. Tasks 20 and 22 replace it with a value they need after resuming.
     * Tasks 11, 15 and 16 set it to null before suspending.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second input of the task. Task 1 parks selectedState here across its first suspension and
     * clears it afterwards. Task 22 moves its value into receiver.
     */
    @JvmField
    var argument: Any? = null

    // Resume point; tasks 6, 9, 21, 28 and 29 never suspend and use it as an int parameter.
    @JvmField
    var label: Int = 0

    /**
     * Used by create for tasks 6, 9 and 28 and for the fallback index 29, so the int carried in
     * label reaches the new instance. The arity passed to super is fixed at 2.
     */
    constructor(label: Int, taskIndex: Int, receiver: Any?, argument: Any?, completion: yi.c_2?) : super(2, completion) {
        this.taskIndex = taskIndex
        this.receiver = receiver
        this.argument = argument
        this.label = label
    }

    /**
     * Builds only task 22. create fills argument afterwards from invoke's first parameter.
     */
    constructor(arity: Int, completion: yi.c_2?) : super(arity, completion) {
        taskIndex = 22
    }

    /**
     * Builds only task 1, which needs just the view model.
     */
    constructor(store: LocalLibraryViewModel, completion: yi.c_2?) : super(2, completion) {
        taskIndex = 1
        receiver = store
    }

    /**
     * General form used by create for most indexes. It keeps label at 0, so the body starts from
     * its first step.
     */
    constructor(receiver: Any?, argument: Any?, completion: yi.c_2?, taskIndex: Int) : super(2, completion) {
        this.taskIndex = taskIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null. create then sets it from invoke's value for tasks 3, 11, 15 and 16,
     * and leaves it null for task 20.
     */
    constructor(argument: Any?, completion: yi.c_2?, taskIndex: Int) : super(2, completion) {
        this.taskIndex = taskIndex
        this.argument = argument
    }

    /**
     * Builds task 21. label carries the request key to remove, and argument carries the failure to
     * report.
     */
    constructor(viewModel: ReaderViewModel, label: Int, error: Throwable, completion: yi.c_2?) : super(2, completion) {
        taskIndex = 21
        receiver = viewModel
        this.label = label
        argument = error
    }

    /**
     * Dispatches on taskIndex and returns from inside the chosen branch. The result is either the
     * task's value or the suspension marker. result is the value the coroutine is resumed with;
     * each branch reassigns it into outcome when a step produces a new value.
     */
    override fun invokeSuspend(result: Any?): Any? {

        var outcome = result

        // Callee results are compared with this marker by identity (===) to detect a real
        // suspension.
        val suspended = zi.a_2.COROUTINE_SUSPENDED

        when (taskIndex) {
            0 -> {
                // Task 0 checks that the repository exists and has the target, imports it, reads a
                // Uri from storage, then rescans with that Uri. It returns false when any
                // precondition fails and true after the rescan.
                val target = argument as FileObject

                val store = receiver as LocalLibraryViewModel

                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.C(outcome)

                        val source = store.repository

                        // With no repository the task returns false before any suspension, leaving
                        // label at 0.
                        if (source == null) return false

                        if (!source.exists(target)) return false


                        label = 1

                        // label is set before the call so that, if importFile suspends, the resume
                        // lands in the 1, 2 branch and continues with readUri.
                        if (LocalLibraryViewModel.importFile(store, target, this) === suspended) return suspended
                    }

                    // Labels 1 and 2 fall through to the steps below. At label 1 readUri still has
                    // to run; at label 2 outcome already holds its result.
                    1, 2 -> com.bumptech.glide.e_2.C(outcome)

                    3 -> {
                        com.bumptech.glide.e_2.C(outcome)
                        return true
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Skipped on a label 2 resume, because outcome then already holds the Uri
                // delivered by the resumed readUri.
                if (label == 1) {
                    val storage = store.storage

                    label = 2

                    outcome = storage.readUri(this)

                    if (outcome === suspended) return suspended
                }


                // For example, resuming with label 2 and a null outcome returns false without
                // rescanning.
                val uri = outcome as Uri?

                if (uri == null) return false


                label = 3

                // Label 3 is set first, so a resume after rescan suspends only returns true.
                if (LocalLibraryViewModel.rescan(store, uri, this) === suspended) return suspended


                return true

            }

            // Task 1 loads the stored selection and emits it into selectedState.
            1 -> {
                val selectedState: xj.u0_2

                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.C(outcome)

                        val store = receiver as LocalLibraryViewModel

                        selectedState = store.selectedState

                        val storage = store.storage

                        // Locals are lost across a suspension, so selectedState is parked in
                        // argument for the label 1 resume to read back.
                        argument = selectedState

                        label = 1

                        outcome = storage.loadSelection(this)

                        if (outcome === suspended) return suspended
                    }

                    1 -> {
                        selectedState = argument as xj.u0_2
                        com.bumptech.glide.e_2.C(outcome)
                    }

                    2 -> {
                        com.bumptech.glide.e_2.C(outcome)
                        return ui.q.a
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Cleared before the emit so the instance stops holding the state object.
                argument = null

                label = 2

                // Label 2 is set before the emit, so a resume from it goes straight to the return
                // in the label 2 branch.
                selectedState.emit(outcome, this)

                return ui.q.a

            }

            // Task 2 emits the selection into selectedState, runs a block built from it on
            // storage.dispatcher, then re-sorts the current file list if the UI shows one.
            2 -> {
                val selection = argument as FileSelection

                val store = receiver as LocalLibraryViewModel

                val uiState = store.uiState

                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.C(outcome)

                        label = 1

                        // label is already 1 here, so the dispatcher step below runs in this same
                        // pass as well as on a resume from the emit.
                        store.selectedState.emit(selection, this)
                    }

                    1, 2 -> com.bumptech.glide.e_2.C(outcome)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Label 2 is set before handing the block to storage.dispatcher, so a resume skips
                // straight to the re-sort.
                if (label == 1) {
                    val storage = store.storage

                    label = 2

                    if (com.facebook.imagepipeline.nativecode.c_2.s(
                            storage.dispatcher,
                            androidx.lifecycle.r_2(selection, null, 25),
                            this
                        ) === suspended
                    )
                        return suspended
                }

                // Only a Success state with a non-empty file list is refreshed. Loading states,
                // other states and empty lists are left untouched.
                if (uiState.value is LocalLibraryViewModelState.Success) {

                    val success = uiState.value as LocalLibraryViewModelState.Success

                    val files = success.files

                    if (!files.isEmpty()) {

                        store.refreshFiles(success.folder, store.sortFiles(files), false)

                    }

                }

                return ui.q.a

            }

            // Task 3 starts collecting owner.o.a into an e2_2 collector (mode 2) bound to the
            // scope that create placed in receiver. It returns the suspension marker whatever the
            // collect call returned.
            3 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val scope = receiver as uj.y_2

                    val owner = argument as g1.a_2

                    val flow = owner.o.a

                    val collector = e2_2(owner, scope, 2)

                    label = 1

                    xj.k0_2.j(flow, collector, this)

                    return suspended

                }

                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                com.bumptech.glide.e_2.C(outcome)

                return ui.q.a

            }

            // Task 4 drives the animatable held in the receiver's c field toward 0f using the spec
            // in argument, then finishes.
            4 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val animatable = (receiver as g1.h_2).c as w.c_2

                    val spec = argument as w.j

                    label = 1

                    if (w.c_2.d(animatable, 0.0f, spec, null, this, 12) === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 5 runs a task 7 instance for the entry's id on bk.d_2.c through uj.b0_2.G, and
            // completes once that finishes.
            5 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val viewModel = receiver as TranslationSettingsViewModel

                    val id = (argument as TranslationEntry).id

                    label = 1

                    // The nested task is built with a null completion and the entry id as its
                    // argument, which task 7 reads as a String.
                    if (uj.b0_2.G(
                            bk.d_2.c,
                            SuspendTask(viewModel, id, null, 7),
                            this
                        ) === suspended
                    )
                        return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 6 never suspends. label is the number formatted into the sync-success message.
            6 -> {
                com.bumptech.glide.e_2.C(outcome)

                // When this value is non-null it is appended to the message after a "\nJSON: "
                // separator. For example, with label 3 the toast shows the success string for 3
                // followed by that text on a new line.
                val msg = vi.m_2.g0((receiver as TranslationSettingsViewModel).syncResponses) as String?

                val ctx = argument as Context

                var text: String = ctx.getString(

                    R.string.setting_translation_history_sync_success,

                    label

                )

                if (msg != null) {

                    text = StringUtils.concat(text, "\nJSON: ", msg)

                }

                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(ctx, text, 0).show()

                return ui.q.a

            }

            // Task 7 runs two database blocks for the same name in order: e3_2 mode 12 against
            // cacheDb, then e3_2 mode 8 against historyDb.
            7 -> {
                val name = argument as String

                val viewModel = receiver as TranslationSettingsViewModel

                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.C(outcome)

                        val cacheDao = viewModel.cacheDao

                        // Label 1 marks that the cache block is done, so a resume continues with
                        // the history block only.
                        label = 1

                        if (ai.d_2.K(

                                e3_2(name, 12),

                                cacheDao.cacheDb as AppDatabase_Impl,

                                this,

                                false,

                                true

                            ) === suspended
                        )

                            return suspended
                    }

                    1 -> com.bumptech.glide.e_2.C(outcome)

                    2 -> {
                        com.bumptech.glide.e_2.C(outcome)
                        return ui.q.a
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val historyDao = viewModel.historyDao

                // Label 2 is set before the second run, so a resume from it returns through the
                // label 2 branch without repeating either block.
                label = 2

                if (ai.d_2.K(

                        e3_2(name, 8),

                        historyDao.historyDb as AppDatabase_Impl,

                        this,

                        false,

                        true

                    ) === suspended
                )

                    return suspended

                return ui.q.a

            }

            // Task 8 moves offset by the negative of its current b value, then sets the i1_2 flag
            // in holder.c.b to false, then runs the Runnable in argument.
            8 -> {
                val holder = receiver as h3.d_2

                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val offset = holder.f

                    label = 1

                    // The flag reset and the Runnable below run only after this call completes,
                    // whether it returned at once or the coroutine was resumed at label 1.
                    if (offset.b(0.0f - offset.b, this) === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }


                (holder.c.b as i1_2).setValue(false)

                (argument as Runnable).run()

                return ui.q.a

            }

            // Task 9 never suspends and upserts a HistoryItem by id, using label as the item's
            // first constructor value.
            9 -> {
                com.bumptech.glide.e_2.C(outcome)

                val list = receiver as y1.o_2

                val update = argument as HistoryUpdate

                // Stays -1 when no item in the list matches update.id. Only the first match is
                // used.
                var index = -1

                for (position in list.indices) {

                    if ((list[position] as HistoryItem).id == update.id) {

                        index = position

                        break

                    }

                }

                if (index >= 0) {

                    val old = list[index] as HistoryItem

                    // A null title in the update keeps the old title. For example, with ids [4, 7]
                    // and an update for 7 with no title, index 1 is replaced with the old title
                    // and the new timestamp.
                    val title = update.title ?: old.title

                    list[index] = HistoryItem(label, old.id, update.timestamp, title)

                } else {

                    // A new id is appended at the end with a null title.
                    list.add(HistoryItem(label, update.id, update.timestamp, null))

                }

                return ui.q.a

            }

            // Task 10 runs a y3_2 block for the server and view model on bk.d_2.c and waits for it
            // to finish.
            10 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val viewModel = receiver as ServerViewModel

                    val server = (argument as jj.y_2).a as Server

                    label = 1

                    if (uj.b0_2.G(

                            bk.d_2.c,

                            y3_2(server, viewModel, null, null, 4),

                            this

                        ) === suspended
                    )

                        return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 11 collects a flow built over the "server" table of the server DAO's database
            // into an e2_2 collector (mode 4).
            11 -> {
                val watcher = argument as ServerWatcher

                val scope = receiver as uj.y_2

                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val flow = vh.c_2.g(

                        watcher.database.serverDao().serverDb as s6.r_2,

                        arrayOf("server"),

                        l1_2(16)

                    )

                    val collector = e2_2(watcher, scope, 4)

                    // The scope has already been captured by the collector, so receiver is cleared
                    // before the long-running collect suspends.
                    receiver = null

                    label = 1

                    if (flow.collect(collector, this) === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 12 binds the current WebView, if there is one, to the command bus. If the view
            // is null it returns at once.
            12 -> {
                if (label != 0) {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                    // Binding never completes, so a resume cannot carry on.
                    throw androidx.fragment.app.b0_2()

                }

                com.bumptech.glide.e_2.C(outcome)

                val bus = receiver as WebCommandBus

                val view = (argument as k1.y0_2).getValue() as WebView?

                if (view != null) {

                    label = 1

                    bus.bind(view, this)

                    // Returns the suspension marker whatever bind returned.
                    return suspended

                }

                return ui.q.a

            }

            // Task 13 starts collecting bus commands into a k2_2 collector (mode 7) bound to the
            // WebView. It returns the suspension marker, and invoke returns the marker too for
            // this index.
            13 -> {
                if (label != 0) {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                    throw androidx.fragment.app.b0_2()

                }

                com.bumptech.glide.e_2.C(outcome)

                val commands = (receiver as WebCommandBus).commands

                val collector = k2_2(

                    7, argument as WebView

                )

                label = 1

                xj.k0_2.j(commands, collector, this)

                return suspended

            }

            // Task 14 lets the block in argument configure a jg.b_2 builder, then builds a block
            // from the builder's a and b fields and awaits it through uj.b0_2.h.
            14 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val holder = receiver as jg.i_2


                    // The builder has to be configured before bg.q reads builder.a and builder.b.
                    val builder = jg.b_2(holder)

                    (argument as am.u_2).invoke(builder)


                    label = 1

                    val block = bg.q(

                        holder,

                        builder.a,

                        builder.b,

                        null,

                        3

                    )

                    if (uj.b0_2.h(block, this) === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 15 marks the bookmark list as loading, fetches the bookmarks on bk.d_2.c, then
            // stores them with isLoading false. On failure it logs and stores an empty list
            // instead.
            15 -> {
                val viewModel = argument as PageBookmarkListViewModel

                val mutableUiState = viewModel.mutableUiState

                val loaded: Any?

                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    // Repeats until h(oldState, newState) returns true, reading value again on
                    // each pass, so a concurrent update is not overwritten with a stale copy.
                    do {
                        val oldState = mutableUiState.value

                        val newState = (oldState as PageBookmarkListUiState).copy(isLoading = true)

                    } while (!mutableUiState.h(oldState, newState))

                    // A throwable from the fetch becomes the loaded value through e_2.k(t), so the
                    // error branch below handles it instead of the caller.
                    loaded = try {
                        receiver = null
                        label = 1
                        outcome = uj.b0_2.G(
                            bk.d_2.c,
                            dm.v_2(viewModel, null, 10),
                            this
                        )
                        if (outcome === suspended) return suspended
                        outcome as List<*>
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    // On a resume the same capture applies to a failure delivered with the result.
                    loaded = try {
                        com.bumptech.glide.e_2.C(outcome)
                        outcome as List<*>
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }

                }


                // Anything that is not a ui.k is treated as the fetched list.
                if (loaded !is ui.k) {

                    @Suppress("UNCHECKED_CAST")
                    val bookmarks = loaded as List<Nothing>

                    do {

                        val previous = mutableUiState.value

                        val next = (previous as PageBookmarkListUiState).copy(

                            isLoading = false,

                            bookmarks = bookmarks

                        )

                    } while (!mutableUiState.h(previous, next))

                }

                // When ui.l_2.a yields an error, the list is reset to empty and isLoading to
                // false, using the same retry loop.
                val error = ui.l_2.a(loaded)
                if (error != null) {
                    val msg = "refresh page bookmarks failed: " + error.message
                    Log.e("PageBookmarkListVM", msg, error)

                    do {

                        val previous = mutableUiState.value

                        val next = (previous as PageBookmarkListUiState).copy(

                            isLoading = false,

                            bookmarks = emptyList()

                        )

                    } while (!mutableUiState.h(previous, next))

                }

                return ui.q.a

            }

            // Task 16 requests the favorites list and turns every non-suspending outcome into a
            // caught throwable. That throwable is wrapped through e_2.k and returned as
            // ui.l_2(failed), with the failure logged first.
            16 -> {
                var repository: WorkCatalogRepository? = null

                // On a resume (label 1) repository stays null, so the try block takes the else
                // branch and reads the response from outcome instead of calling the API again.
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    repository = argument as WorkCatalogRepository

                } else if (label != 1) {

                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                }

                val failure: Throwable = try {

                    if (repository != null) {

                        val api: WorkCatalogApi = repository.api

                        receiver = null

                        label = 1

                        outcome = api.listFavorites(this)

                        if (outcome === suspended) return suspended

                    } else {

                        com.bumptech.glide.e_2.C(outcome)

                    }

                    val response = outcome as io.o0_2

                    val raw = response.a

                    val envelope = response.b as HubTranslateApiEnvelope<*>?

                    // A successful body with data is rejected as a ClassCastException.
                    if (raw.q && envelope != null && envelope.success && envelope.data != null) {

                        if (envelope.data == null) throw NullPointerException()

                        throw ClassCastException()

                    }

                    // The message comes from the envelope's errorMessage unless it is null or
                    // sj.l_2.p0 holds for it, then from raw.c, and finally from the fixed text.
                    // For example, a null errorMessage with raw.c "Not Found" gives "Not Found".
                    var message: String? = null

                    val errorMessage = envelope?.errorMessage

                    if (errorMessage != null && !sj.l_2.p0(errorMessage)) message = errorMessage

                    if (message == null) {

                        message = raw.c

                        if (sj.l_2.p0(message)) message = "favorite list failed"

                    }

                    Log.w("WorkCatalogRepository", "favorite list failed code=" + raw.d + " message=" + message)

                    throw IllegalStateException(message.toString())

                } catch (t: Throwable) {
                    t
                }

                val failed = com.bumptech.glide.e_2.k(failure)

                val error = ui.l_2.a(failed)

                if (error != null) {

                    Log.e("WorkCatalogRepository", "favorite list failed", error)

                }

                return ui.l_2(failed)

            }

            // Task 17 calls k0.c0_2.r(listState, 0) to move the list to index 0, but only when the
            // item list is non-empty and the value read from the list state is at least the list
            // size. For example, 5 items and a value of 5 move it to index 0.
            17 -> {
                val listState = argument as k0.c0_2
                val items = receiver as List<*>
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    if (!items.isEmpty() && (listState.d.c as k1.f1_2).g() >= items.size) {

                        label = 1

                        if (k0.c0_2.r(listState, 0, this) === suspended) return suspended

                    }

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 18 passes the receiver and a bg.u_2 block built over the list state to g4_2.e,
            // and waits for it.
            18 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    label = 1

                    if (g4_2.e(
                            receiver as u2.x_2,

                            bg.u_2(

                                argument as k0.c0_2,

                                null,

                                1

                            ), this

                        ) === suspended
                    )

                        return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 19 collects the receiver flow into an n2_2 collector (mode 1) wrapping the o1_2
            // in argument.
            19 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    label = 1

                    if ((receiver as xj.i_2).collect(n2_2(argument as o1_2, 1), this) === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 20 reads a Uri from the reader's storage and passes it to uriState through i.
            20 -> {
                val flow: xj.u0_2

                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val viewModel = argument as ReaderViewModel

                    flow = viewModel.uriState

                    val storage = viewModel.storage

                    // The flow is kept in receiver so the label 1 resume can still deliver the
                    // value to it.
                    receiver = flow

                    label = 1

                    outcome = storage.readUri(this)

                    if (outcome === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    flow = receiver as xj.u0_2

                    com.bumptech.glide.e_2.C(outcome)

                }

                flow.i(outcome)

                return ui.q.a

            }

            // Task 21 never suspends. It drops the request key held in label from both the request
            // map and the job map, then shows an error for that key.
            21 -> {
                com.bumptech.glide.e_2.C(outcome)
                val vm = receiver as ReaderViewModel
                vm.translationRequests.remove(label)
                vm.translationJobs.remove(label)

                // A throwable without a message falls back to the reader's network-error string.
                var errorMsg = (argument as Throwable).message
                if (errorMsg == null)
                    errorMsg = vm.appContext().getString(R.string.reader_translate_error_network)

                vm.showTranslationError(

                    label, errorMsg

                )

                return ui.q.a

            }

            // Task 22 runs a j6_2 block (mode 2) on bk.d_2.c and stores its result into the o1_2
            // passed in through create.
            22 -> {
                val flow: o1_2

                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    flow = argument as o1_2

                    // The o1_2 moves from argument to receiver so the resume can still reach it.
                    argument = null

                    receiver = flow

                    label = 1

                    outcome = uj.b0_2.G(bk.d_2.c, j6_2(2, 2, null), this)

                    if (outcome === suspended) return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    flow = receiver as o1_2

                    com.bumptech.glide.e_2.C(outcome)

                }

                flow.setValue(outcome)

                return ui.q.a

            }

            // Task 23 sets the author-works state to Loading, looks up the work, then loads the
            // author's works. It ends in Success or Error. Label 1 means the lookup is done, and
            // label 2 means the load is done.
            23 -> {
                val workId = argument as String

                val vm = receiver as WorkAuthorWorksViewModel

                val repo = vm.repository

                val mutableUiState = vm.mutableUiState

                val loaded: Any?

                if (label == 2) {

                    com.bumptech.glide.e_2.C(outcome)

                    // A label 2 resume takes the load result from the a field of the ui.l_2 it was
                    // resumed with.
                    loaded = (outcome as ui.l_2).a

                } else {

                    if (label == 0) {

                        com.bumptech.glide.e_2.C(outcome)

                        mutableUiState.j(null, AuthorWorksLoading)

                        label = 1

                        outcome = repo.findWork(workId, this)

                        if (outcome === suspended) return suspended

                    } else if (label == 1) {

                        com.bumptech.glide.e_2.C(outcome)

                    } else {

                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    }

                    // A null work gives hasAuthorInfo false, and the author works are still
                    // loaded.
                    val work = outcome as WorkDetail?

                    val hasAuthorInfo = work != null && WorkDetails.hasAuthorInfo(work)

                    label = 2

                    loaded = repo.loadAuthorWorks(workId, hasAuthorInfo, this)

                    if (loaded === suspended) return suspended

                }

                val error = ui.l_2.a(loaded)

                if (error == null) {

                    mutableUiState.j(null, AuthorWorksSuccess(loaded as AuthorWorks))

                } else {

                    // Used when the throwable carries no message.
                    val message = error.message ?: "\u52a0\u8f7d\u4f5c\u8005\u5176\u4ed6\u4f5c\u54c1\u5931\u8d25"

                    val logMessage = "load author works failed workId=" + workId

                    Log.e("WorkAuthorWorksViewModel", logMessage, error)

                    mutableUiState.j(null, AuthorWorksError(message))

                }

                return ui.q.a

            }

            // Task 24 builds a query from argument through sj.l_2.L0. It returns null for an empty
            // query without searching; otherwise it returns the search result directly, which may
            // be the suspension marker.
            24 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val repository = receiver as SearchRepository

                    label = 1

                    val query = sj.l_2.L0(
                        (argument as String)
                    ).toString()

                    if (query.length == 0) return null

                    return repository.search(query, this)

                }

                // A resume from the search (label 1) returns the value the coroutine was resumed
                // with.
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                com.bumptech.glide.e_2.C(outcome)

                return outcome

            }

            // Task 25 returns whatever ai.d_2.K gives for an e3_2 block (mode 23) on the work
            // database. A suspension is resumed at label 1, which returns outcome.
            25 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    val workDao = (receiver as WorkDetailViewModel).workDao

                    val workId = argument as String

                    label = 1

                    val db = workDao.workDb as AppDatabase_Impl

                    return ai.d_2.K(

                        e3_2(workId, 23), db, this, true, false

                    )

                }

                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                com.bumptech.glide.e_2.C(outcome)

                return outcome

            }

            // Task 26 sets Loading, loads the work with false as the second argument, then shows
            // its series works or a message. The message is a fixed text for an empty list, or the
            // error message on failure.
            26 -> {
                val workId = argument as String

                val vm = receiver as WorkSeriesWorksViewModel

                val mutableUiState = vm.mutableUiState

                val loaded: Any?

                if (label != 0) {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                    loaded = (outcome as ui.l_2).a

                } else {

                    com.bumptech.glide.e_2.C(outcome)

                    mutableUiState.j(null, SeriesWorksLoading)

                    val repo = vm.repository

                    label = 1

                    loaded = repo.loadWork(workId, false, this)

                    if (loaded === suspended) return suspended

                }

                val error = ui.l_2.a(loaded)

                if (error == null) {

                    val work = loaded as WorkDetail

                    val list = WorkDetails.seriesWorks(work)

                    // An empty series list shows the fixed message instead of a Success state.
                    if (list.isEmpty()) {

                        mutableUiState.j(null, SeriesWorksMessage("\u6682\u65e0\u7cfb\u5217\u4f5c\u54c1"))

                    } else {

                        val title = SeriesFormatter.title(work)

                        mutableUiState.j(null, SeriesWorksSuccess(title, list))

                    }

                } else {

                    val message = error.message ?: "\u52a0\u8f7d\u7cfb\u5217\u4f5c\u54c1\u5931\u8d25"

                    val logMessage = "load series works failed workId=" + workId

                    Log.e("WorkSeriesWorksViewModel", logMessage, error)

                    mutableUiState.j(null, SeriesWorksMessage(message))

                }

                return ui.q.a

            }

            // Task 27 passes the receiver and the a0.j in argument to
            // InteractionHelper.collectInteractions, and waits for it.
            27 -> {
                if (label == 0) {

                    com.bumptech.glide.e_2.C(outcome)

                    label = 1

                    if (InteractionHelper.collectInteractions(
                            receiver as l0.g_2,

                            argument as a0.j, this
                        ) === suspended
                    )

                        return suspended

                } else {

                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

                    com.bumptech.glide.e_2.C(outcome)

                }

                return ui.q.a

            }

            // Task 28 never suspends. It writes the archive entry numbered by label into a temp
            // file inside the directory in argument, then moves that temp file onto the cache
            // file.
            28 -> {
                com.bumptech.glide.e_2.C(outcome)

                val cache = receiver as ArchiveDocument

                val file = argument as File

                val baseFile = cache.cacheFile(file)

                val provider = cache.reader()

                if (provider != null) {

                    // Output goes to a temp file first, and only a completed one is moved to
                    // baseFile, so a failed extract leaves the existing cache file untouched.
                    val tmpFile = File.createTempFile("cov_upd_", ".tmp", file)

                    try {

                        // A false return from extract counts as no update: the temp file is
                        // deleted and the task ends quietly.
                        if (!provider.extract(tmpFile, label)) {

                            tmpFile.delete()

                            return ui.q.a

                        }

                        tmpFile.moveTo(baseFile)

                    } catch (t: Throwable) {

                        // Any failure removes the temp file before rethrowing, so temp files do
                        // not pile up in the directory.
                        tmpFile.delete()

                        throw t

                    }

                } else {

                    // With neither a reader nor an archive, nothing is written.
                    val archive = cache.archive

                    if (archive == null) return ui.q.a


                    val tmpFile = File.createTempFile("cov_upd_", ".tmp", file)

                    try {

                        val stream: OutputStream = FileOutputStream(tmpFile)

                        val sink = rb.a_2(19, stream)

                        // extractSlow runs while holding the shared ArchiveLock monitor, so it
                        // never overlaps other code synchronized on the same lock.
                        synchronized(ArchiveLock) {

                            archive.extractSlow(label, sink)
                        }


                        // The stream is closed before the move, so the file is no longer open for
                        // writing when it is renamed.
                        stream.close()

                        tmpFile.moveTo(baseFile)

                    } catch (t: Throwable) {

                        tmpFile.delete()

                        throw t

                    }

                }

                return ui.q.a

            }

        }


        // Index 29, or any index without its own branch, stores one gallery page in its cache. It
        // runs only when a handle is set and the entry list is non-empty.
        com.bumptech.glide.e_2.C(outcome)

        val cache = receiver as ArchiveGallery

        if (cache.handle != null && cache.entries().isNotEmpty()) {

            val archiveFile = cache.pageFile(
                argument as File
            )

            // The page index comes from g_2.e applied to label, 0 and uh.g_2.t of the entries.
            val pageIndex = com.bumptech.glide.g_2.e(

                label, 0, uh.g_2.t(
                    cache.entries()
                )

            )


            cache.cachePage(archiveFile, pageIndex)

        }

        return ui.q.a

    }

    /**
     * Builds the instance that actually runs. Tasks 3, 11, 15 and 16 take value as receiver, and
     * task 22 takes it as argument. Tasks 6, 9, 21, 28 and the fallback copy label. Task 20 copies
     * only argument. Every other index shown copies receiver and argument with label 0.
     */
    override fun create(value: Any?, completion: yi.c_2): yi.c_2 {

        when (taskIndex) {
            1 -> return SuspendTask(receiver as LocalLibraryViewModel, completion)

            3, 11, 15, 16 -> {
                val task = SuspendTask(argument, completion, taskIndex)
                task.receiver = value
                return task
            }

            6, 9, 28 -> return SuspendTask(label, taskIndex, receiver, argument, completion)

            20 -> return SuspendTask(argument, completion, 20)

            21 -> return SuspendTask(receiver as ReaderViewModel, label, argument as Throwable, completion)

            22 -> {
                val task = SuspendTask(2, completion)
                task.argument = value
                return task
            }

            0, 2, 4, 5, 7, 8, 10, 12, 13, 14, 17, 18, 19, 23, 24, 25, 26, 27 ->
                return SuspendTask(receiver, argument, completion, taskIndex)
        }

        // Any index not listed above becomes task 29, with label, receiver and argument copied.
        return SuspendTask(

            label,

            29,

            receiver,

            argument,

            completion

        )

    }

    /**
     * Creates a fresh instance from the two parameters and runs its first step. Tasks 6, 9 and 21
     * always return ui.q.a, task 13 always returns the suspension marker, and every other task
     * returns what invokeSuspend produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        val task = create(

            p1, p2 as yi.c_2

        ) as SuspendTask

        when (taskIndex) {
            6, 9, 21 -> {
                task.invokeSuspend(ui.q.a)
                return ui.q.a
            }

            13 -> {
                task.invokeSuspend(ui.q.a)
                return zi.a_2.COROUTINE_SUSPENDED
            }
        }

        return task.invokeSuspend(ui.q.a)

    }

}
