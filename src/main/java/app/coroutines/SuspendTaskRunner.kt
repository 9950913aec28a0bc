/*
 * Implements one suspend lambda type whose work is picked by the integer kind given to the private
 * constructor. Each public constructor fixes a kind, or takes one, and places its arguments into
 * the first, second and third slots and index. invoke then casts those slots back to the types
 * that kind expects, so slots that do not match their kind fail at the cast. The kinds cover
 * subscription payment, local folder browsing, translation history, bookmarks, work detail
 * loading, reader indexing, scroll-into-view requests and a data-store message and flow path. Most
 * kinds return Unit; others return a count, list, book, lookup result, Result or the awaited
 * value.
 */
package app.coroutines

import app.ui.FlowStep
import app.ui.MessageDuration
import app.ui.MessageHostState
import a3.BoundsSource
import a3.ChildLayout
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import app.ui2.StorageUsageCollector
import com.alipay.sdk.app.PayTask
import app.archive.SuspendTask
import app.ui.compose2.ErrorMessage
import app.ui.compose2.MessageBase
import app.ui.compose2.PopupPositionProvider
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import app.work.SearchingState
import app.work.WorkLookupViewModel
import app.reader2.ReaderViewModel
import app.workdetail.DetailSuccess
import app.workdetail.WorkDetailViewModel2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.analytics.BuglyAnalytics
import net.fenriria.app.auth.hub.ReadingProgressBookKey
import net.fenriria.app.database.AppDatabase_Impl
import net.fenriria.app.database.ComicTranslationPageRecord
import net.fenriria.app.database.PageBookmarkEntity
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod
import app.database.query.DatabaseQueries
import app.bookmark2.LocalContentProtocol

/**
 * Runs one of several small suspend tasks, chosen by [kind], with up to three captured values.
 */
class SuspendTaskRunner private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 19: the reader view model goes in first, bookId in second and pageKey in third,
     * and index is kept for the translation cache lookup.
     */
    constructor(index: Int, bookId: String, pageKey: String, viewModel: ReaderViewModel) :
        this(19, viewModel, bookId, pageKey, index)

    /**
     * Builds kind 1: the activity starts the pay task, the order string goes in second and the
     * view model in third.
     */
    constructor(activity: Activity, viewModel: SubscriptionRechargeViewModel, orderInfo: String) :
        this(1, activity, orderInfo, viewModel, 0)

    /**
     * Builds kind 2: the selected pay method goes in first and the activity in second, where the
     * payment start reads it.
     */
    constructor(viewModel: SubscriptionRechargeViewModel, method: SubscriptionPayMethod, activity: Activity) :
        this(2, method, activity, viewModel, 0)

    /**
     * General form for kinds whose three slots are all used; the index stays 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third, 0)

    /**
     * Leaves first null; only kinds that never read first should be built this way.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third, 0)

    /**
     * Leaves first and second null, so only third is available to the chosen kind.
     */
    constructor(third: Any?, kind: Int) : this(kind, null, null, third, 0)

    /**
     * Builds kind 20; the order is swapped, so sourceKey lands in first and workId in second.
     */
    constructor(workId: String, sourceKey: String, viewModel: WorkDetailViewModel2) :
        this(20, sourceKey, workId, viewModel, 0)

    /**
     * Used for kinds that read the work id from second and the view model from third, such as 21
     * and 22.
     */
    constructor(viewModel: WorkDetailViewModel2, workId: String, kind: Int) :
        this(kind, null, workId, viewModel, 0)

    /**
     * Builds kind 24: the file goes in first and the view model in third.
     */
    constructor(file: FileObject, viewModel: app.inject.AppViewModel) : this(24, file, null, viewModel, 0)

    /**
     * Builds kind 29, which has no branch of its own and runs in the else branch with the store in
     * second and the transform in third.
     */
    constructor(store: p5.a0_2, transform: suspend (Any?) -> Any?) : this(29, null, store, transform, 0)

    /**
     * Only kinds 14, 15, 28 and the else branch read receiver, each casting it to the type it
     * needs; every other kind ignores it.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // The message is cleared from the UI state only after showMessage returns, so the
            // clear waits for however long the host suspends.
            0 -> {
                (first as MessageHostState).showMessage(second as String, MessageDuration.Short)
                (third as SubscriptionRechargeViewModel).mutableUiState.update { it.copy(message = null) }
                Unit
            }

            1 -> {
                val task = PayTask(first as Activity)
                // The pay call runs on Dispatchers.IO, and its result is read as a map of string
                // keys to nullable strings.
                val payResult = withContext(
                    Dispatchers.IO,
                    androidx.lifecycle.r_2(task, second as String, null, 5)
                ) as Map<String, String?>
                val viewModel = third as SubscriptionRechargeViewModel
                val appContext = viewModel.appContext
                // Each listed resultStatus returns early with its own failure text or with
                // success; any other status, including a missing key, falls through to the generic
                // message below.
                when (payResult["resultStatus"]) {
                    "4000" -> {
                        val message = appContext.getString(R.string.subscription_error_payment_general_failure)
                        Log.w("SubscriptionRecharge", message)
                        viewModel.onPaymentFailed(message)
                        return Unit
                    }

                    "6001" -> {
                        val message = appContext.getString(R.string.subscription_error_payment_canceled)
                        Log.w("SubscriptionRecharge", message)
                        viewModel.onPaymentFailed(message)
                        return Unit
                    }

                    "6002" -> {
                        val message = appContext.getString(R.string.subscription_error_network_failure)
                        Log.w("SubscriptionRecharge", message)
                        viewModel.onPaymentFailed(message)
                        return Unit
                    }

                    "9000" -> {
                        viewModel.onPaymentSucceeded()
                        return Unit
                    }
                }
                // A null memo is formatted as an empty string, so the unknown-error text is still
                // produced.
                val memo = payResult["memo"]
                val message = appContext.getString(R.string.subscription_error_unknown, memo ?: "")
                Log.w("SubscriptionRecharge", message)
                viewModel.onPaymentFailed(message)
                Unit
            }

            2 -> {
                val viewModel = third as SubscriptionRechargeViewModel
                val appContext = viewModel.appContext
                val selectedMethod = first as SubscriptionPayMethod
                // isPaying and the method are set before any validation, so every failure path
                // below reports through onPaymentFailed after the flag is already on.
                viewModel.mutableUiState.update { it.copy(isPaying = true, payMethod = selectedMethod) }
                val snapshot = viewModel.uiState.value
                val user = snapshot.user
                val commodity = snapshot.selectedCommodity
                val email = snapshot.email
                // Checks run in a fixed order: signed-in user with a positive id, then a selected
                // commodity, then a non-blank email. A user with id 0 gets the not-authenticated
                // message even when no commodity is chosen.
                if (user != null && user.id > 0L) {
                    if (commodity == null) {
                        val message = appContext.getString(R.string.subscription_error_commodity_not_selected)
                        Log.w("SubscriptionRecharge", message)
                        viewModel.onPaymentFailed(message)
                    } else if (email != null && !email.isBlank()) {
                        BuglyAnalytics.trackMembershipPayClick(
                            appContext,
                            SubscriptionRechargeViewModel.commodityLabel(commodity),
                            selectedMethod.wireValue
                        )
                        // Settings.Secure may return null for the android id, so "unknown" is sent
                        // as the device id instead.
                        val androidId = Settings.Secure.getString(viewModel.appContext.contentResolver, "android_id")
                        val deviceId = androidId ?: "unknown"
                        viewModel.startPayment(second as Activity, user, commodity, email, deviceId, selectedMethod)
                    } else {
                        val message = appContext.getString(R.string.subscription_error_email_required)
                        Log.w("SubscriptionRecharge", message)
                        viewModel.onPaymentFailed(message)
                    }
                } else {
                    val message = appContext.getString(R.string.subscription_error_user_not_authenticated)
                    Log.w("SubscriptionRecharge", message)
                    viewModel.onPaymentFailed(message)
                }
                Unit
            }

            3 -> {
                val scrollPosition = first as app.reader.ScrollPosition
                // The probe is re-read on each snapshot change, and distinctUntilChanged passes
                // only changed values on to the collector. A snapshotFlow does not complete by
                // itself, so collection runs until the caller is cancelled.
                snapshotFlow(app.orderhistory.ScrollProbe(scrollPosition, 0))
                    .distinctUntilChanged()
                    .collect(StorageUsageCollector(second as app.orderhistory.ScrollTarget, third as k1.ObservedState, 1))
                Unit
            }

            4 -> {
                val viewModel = third as app.archive.StorageViewModel
                val state = viewModel.uiState
                val settings = viewModel.settings
                // Excluded paths are loaded before the root URI, so they are in place when a
                // FolderReady state is published.
                viewModel.excludedPaths.value = settings.loadExcludedPaths()
                val uri = settings.loadRootUri()
                if (uri != null) {
                    viewModel.rootUri = uri
                    state.value = app.archive.FolderReady(uri)
                } else {
                    state.value = app.archive.NoFolder
                }
                Unit
            }

            5 -> {
                val viewModel = third as app.archive.StorageViewModel
                val selected = viewModel.selectedPaths
                // Returns 0 without work when the folder is not currently shown or nothing is
                // selected.
                val shown = viewModel.uiState.value as? app.archive.FolderShown ?: return 0
                val selection = selected.value as Set<Any?>
                if (selection.isEmpty()) return 0
                // With three selected paths, all three go to the batch task on the settings
                // database and into excludedPaths, the entries are re-listed and 3 is returned.
                val paths = selection.toSet()
                com.facebook.imagepipeline.nativecode.c_2.s(
                    viewModel.settings.database,
                    app.reader.share.PathBatchTask(paths as Collection<Any?>, null, 0)
                )
                val excluded = viewModel.excludedPaths
                excluded.value = (excluded.value as Set<Any?>) + paths
                // Without a browser the count is returned early: the list is not re-shown, counts
                // are not refreshed and the selection is kept.
                val browser = viewModel.browser ?: return paths.size
                // A null current folder means the root entries are shown; otherwise the current
                // folder's children are shown.
                val current = viewModel.currentFolder.value as FileObject?
                viewModel.showEntries(
                    shown.uri,
                    viewModel.toEntries(if (current != null) browser.childrenOf(current) else browser.rootEntries()),
                    true
                )
                viewModel.refreshCounts()
                selected.value = emptySet<Any?>()
                paths.size
            }

            // Moves one level up: the siblings of the current folder are shown and the breadcrumb
            // is set to its parent. Nothing changes when the browser, root URI or current folder
            // is missing.
            6 -> {
                val viewModel = third as app.archive.StorageViewModel
                try {
                    val browser = viewModel.browser
                    if (browser != null) {
                        val uri = viewModel.settings.loadRootUri()
                        if (uri != null) {
                            val current = viewModel.currentFolder.value as FileObject?
                            if (current != null) {
                                viewModel.showEntries(uri, viewModel.toEntries(browser.siblingsOf(current)), true)
                                viewModel.breadcrumb.value = browser.parentOf(current)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable is logged and turned into a FolderError state instead of
                    // propagating.
                    Log.e("LocalLibraryViewModel", e.message ?: "localBackToPrev failed", e)
                    viewModel.uiState.value = app.archive.FolderError(e)
                } finally {
                    // Counts are refreshed in finally, so they update after success, after an
                    // early skip and after an error.
                    viewModel.refreshCounts()
                }
                Unit
            }

            7 -> {
                val history = first as app.history.ui.ComicTranslationHistoryViewModel
                // The history task with the given id runs on IO first; the paged list is refreshed
                // only after it returns.
                withContext(Dispatchers.IO, SuspendTask(history, second as String, null, 7))
                (third as app.home2.HistoryListState).items.refresh()
                Unit
            }

            8 -> {
                val history = first as app.history.ui.ComicTranslationHistoryViewModel
                // The page is picked by the id in second and the record's page index.
                val pageIndex = (third as ComicTranslationPageRecord).pageIndex
                // Runs the page delete statement inside a write transaction.
                ai.d_2.K(
                    app.bookmark2.DeletePageStatement(second as String, pageIndex, 0),
                    history.dao.database as AppDatabase_Impl,
                    false,
                    true
                )
                Unit
            }

            // Hands the list and target straight to the handler and returns Unit.
            9 -> {
                (first as jg.BatchHandler).handle(second as List<Any?>, third as reader.cache.BatchTarget)
                Unit
            }

            // Builds one list item for each stored bookmark by matching it to a known book and
            // deciding its title, URL and whether it is local.
            10 -> {
                val pageBookmarkViewModel = third as app.bookmark.PageBookmarkViewModel
                val database = pageBookmarkViewModel.database
                // Runs the bookmark query through the same database helper as kind 8, but with the
                // two flags reversed.
                val bookmarks = ai.d_2.K(
                    DatabaseQueries(13),
                    pageBookmarkViewModel.bookmarkRepository.dao.database as AppDatabase_Impl,
                    true,
                    false
                ) as List<PageBookmarkEntity>
                val books = database.bookDao().getAllBooks()
                val servers = database.serverDao().getAll()
                // Each bookmark takes the first book whose key set contains the bookmark's key, so
                // when several books match, list order decides.
                bookmarks.map { entity ->
                    val bookKey = entity.bookKey
                    val book = books.firstOrNull { candidate ->
                        val legacyKey = candidate.legacyKey.trim()
                        // A book's key set holds its book key, its URL-based key and its trimmed
                        // legacy key when that key is not empty.
                        buildSet {
                            add(ReadingProgressBookKey.forBook(candidate, servers))
                            add(ReadingProgressBookKey.forUrl(candidate.url, servers))
                            if (legacyKey.isNotEmpty()) {
                                add(legacyKey)
                            }
                        }.contains(bookKey)
                    }
                    // A blank URL counts as no URL.
                    val url = book?.url?.takeIf { !it.isBlank() }
                    // Without a usable title, the text after the last '/' in the key is used:
                    // "a/b/c" gives "c". "abc/" gives an empty tail, so the whole key is used.
                    val title = book?.title?.takeIf { !it.isBlank() }
                        ?: bookKey.substringAfterLast('/', bookKey).let { if (it.isBlank()) bookKey else it }
                    // With a URL, a scheme in localSchemes means local; otherwise the item is
                    // local when its protocol type is unknown or the local content protocol. A URL
                    // without "://" yields an empty scheme.
                    val isLocal = run {
                        val trimmedUrl = url?.trim()?.takeIf { it.isNotEmpty() }
                        if (trimmedUrl != null) {
                            val scheme = trimmedUrl.substringBefore("://", "").lowercase(Locale.ROOT)
                            if (app.bookmark.PageBookmarkViewModel.localSchemes.contains(scheme)) {
                                return@run true
                            }
                            val protocol = ReadingProgressBookKey.protocolTypeOf(trimmedUrl)
                            return@run protocol == null || protocol == LocalContentProtocol.value
                        }
                        bookKey.startsWith("local:") ||
                            bookKey.startsWith("content:v1:") ||
                            !bookKey.contains(':') ||
                            bookKey.startsWith("content:")
                    }
                    app.bookmark.PageBookmarkListItem(entity, title, url, isLocal)
                }
            }

            // Resolves a book link; a blank id skips the DAO lookup and passes a null book.
            11 -> {
                val bookId = second as String
                val trimmed = bookId.trim()
                val book = if (trimmed.isEmpty()) null else (first as app.bookmark2.BookDao).findByUri(trimmed)
                // The resolver gets the original, untrimmed id even though the lookup used the
                // trimmed one.
                app.workdetail.BookLinkResolver.resolve(third as Context, bookId, book)
            }

            // Returns the Result itself, not its value, so the caller must check success or
            // failure.
            12 -> {
                val repository = second as app.work.WorkCatalogRepository
                val result = runCatching {
                    val response = repository.api.syncFavorites(app.work.FavoriteSyncRequest(third as List<Any?>))
                    val envelope = response.body as HubTranslateApiEnvelope<*>?
                    val raw = response.raw
                    // Success needs all four: an HTTP success, an envelope, its success flag and
                    // non-null data.
                    if (raw.isSuccessful && envelope != null && envelope.success && envelope.data != null) {
                        return@runCatching envelope.data!!
                    }
                    // The error text comes from the envelope's message, then the HTTP message,
                    // then a fixed fallback, taking the first that is not blank.
                    val errText = envelope?.errorMessage?.takeIf { !it.isBlank() }
                        ?: raw.message.let { if (it.isBlank()) "favorite sync failed" else it }
                    Log.w("WorkCatalogRepository", "favorite sync failed code=" + raw.code + " message=" + errText)
                    // Throwing inside runCatching makes the text the Result's failure, and the log
                    // line below then records it a second time with its stack trace.
                    throw IllegalStateException(errText)
                }
                result.exceptionOrNull()?.let { Log.e("WorkCatalogRepository", "favorite sync failed", it) }
                result
            }

            // Starts a lookup with the key and query from the searching state, both flags false.
            13 -> {
                val lookup = second as SearchingState
                (first as WorkLookupViewModel).lookupWork(
                    lookup.key,
                    lookup.query,
                    third as app.work.WorkCatalogEntry,
                    false,
                    false
                )
                Unit
            }

            // Runs the scoped block with the receiver as its coroutine scope and returns whatever
            // the block returns.
            14 -> (second as k1.ScopedBlock).invoke(receiver as CoroutineScope, third as app.task.EffectTarget)

            // Feeds each flow value into the producer scope through a state setter.
            15 -> {
                val flow = third as Flow<Any?>
                val context = second as CoroutineContext
                val scope = receiver as k1.StateProducerScope
                // An empty context collects directly in the caller's context; any other context
                // collects through a task run with withContext.
                if (context == EmptyCoroutineContext) {
                    flow.collect(k1.StateSetter(scope, 0))
                } else {
                    withContext(context, SuspendTask(flow, scope, null, 19))
                }
                Unit
            }

            // Seeks the back transition toward the entry below the top, and only when at least two
            // entries exist. A stack of 3 uses index 1.
            16 -> {
                val backStack = second as k1.ObservedState
                if ((backStack.value as List<*>).size > 1) {
                    val entries = backStack.value as List<*>
                    val previous = entries[(backStack.value as List<*>).size - 2] as j6.BackStackEntry
                    (first as app.state3.BackTransition).seekTo((third as k1.FloatValue).floatValue, previous)
                }
                Unit
            }

            // Fully indexes the folder reader, then publishes its pages and the index of the given
            // file to the reader view model.
            17 -> {
                val readerViewModel = second as ReaderViewModel
                val reader = first as app.pages.PixivFolderReader
                val pages = reader.pages
                try {
                    reader.indexAll()
                    // If another reader became active during indexing, the result is dropped so it
                    // does not replace the newer reader's pages.
                    if (readerViewModel.activeReader !== reader) return Unit
                    readerViewModel.pages.value = pages.toList()
                    readerViewModel.pageIndex.value =
                        com.facebook.imagepipeline.nativecode.c_2.u(pages, third as FileObject)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    app.drive.AppLog.log(
                        "[Reader] Pixiv folder full index failed (keeping quick-open pages): ${e.javaClass.simpleName} msg=${e.message}"
                    )
                }
                Unit
            }

            18 -> buildFolderIndex()

            19 -> (first as ReaderViewModel).translationCache.lookup(index, second as String, third as String)

            // Resolves the work's linked book key from the work id and source key before loading
            // progress.
            20 -> {
                val viewModel = third as WorkDetailViewModel2
                val workId = second as String
                val bookKey = app.work.WorkBookLinks.resolveBookKey(
                    workId,
                    first as String,
                    viewModel.bookDao,
                    viewModel.progressProperty
                )
                // Only a non-blank key replaces linkedBookKey and triggers a sync; otherwise the
                // earlier key is left as it was.
                if (bookKey != null && !bookKey.isBlank()) {
                    viewModel.linkedBookKey = bookKey
                    viewModel.syncLinkedBook(workId, bookKey)
                }
                // Progress loads after the optional sync with whatever key is now stored, which
                // may be null.
                viewModel.loadReadingProgress(workId, viewModel.linkedBookKey)
                Unit
            }

            21 -> prefetchAuthorWorkCovers()
            22 -> refreshWorkDetail()
            23 -> bringIntoView()
            24 -> findBookForFile()
            25 -> copyFileToLibrary()
            26 -> emitSelectionState()
            27 -> showMessage()
            // Kind 28 requires the receiver to be a FlowCollector, which receives the data-store
            // values.
            28 -> collectDataStoreFlow(receiver as FlowCollector<Any?>)

            else -> {
                // Handles kind 29 and any kind without a branch: it queues the transform as a
                // message to the store's actor and suspends until that message is acknowledged.
                val store = second as p5.a0_2
                val scope = receiver as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                val current = store.g.A()
                val lastState = if (current is p5.c_2) p5.m0_2(current.a) else current
                // The message carries the transform, the ack deferred, the last state read above
                // and the caller's coroutine context.
                val message = p5.l0_2(third as suspend (Any?) -> Any?, ack, lastState, scope.coroutineContext)
                val actor = store.k
                // trySend does not suspend. A closed channel rethrows its close cause, or a
                // ClosedSendChannelException when it closed normally; any other failure trips the
                // check below.
                val sendResult = (actor.channel as SendChannel<Any?>).trySend(message)
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult.isSuccess)
                // Only the first pending message starts the consumer.
                if (((actor.counter as rb.a_2).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.scope as CoroutineScope).launch(block = app.epub.BackgroundTask(actor, null, 10))
                }
                // Returns the value the ack completes with; if the ack completes exceptionally,
                // await rethrows that exception here.
                ack.await()
            }
        }
    }

    /**
     * Kind 18 does the same work as kind 17 for a URI descriptor reader: it drops stale results,
     * rethrows cancellation and logs other failures while keeping the quick-open pages.
     */
    private suspend fun buildFolderIndex(): Any? {
        val readerViewModel = second as ReaderViewModel
        val reader = first as app.pages.UriDescriptorPageReader
        val pages = reader.pages
        try {
            reader.indexAll()
            if (readerViewModel.activeReader !== reader) return Unit
            readerViewModel.pages.value = pages.toList()
            readerViewModel.pageIndex.value =
                com.facebook.imagepipeline.nativecode.c_2.u(pages, third as FileObject)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            app.drive.AppLog.log(
                "[Reader] readLocalImageFile full folder index failed (keeping quick-open pages): ${e.javaClass.simpleName} msg=${e.message}"
            )
        }
        return Unit
    }

    /**
     * Kind 21: on a failed author-works fetch it logs and stops. Otherwise it re-reads the cached
     * detail and publishes it only when one exists.
     */
    private suspend fun prefetchAuthorWorkCovers(): Any? {
        val workId = second as String
        val viewModel = third as WorkDetailViewModel2
        val repository = viewModel.repository
        val result = repository.fetchAuthorWorks(workId, false)
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.w(
                "WorkDetailViewModel",
                "prefetch author works covers failed workId=" + workId + ": " + error.message,
                error
            )
            return Unit
        }
        val detail = repository.loadCachedDetail(workId)
        if (detail != null) {
            viewModel.uiState.value = DetailSuccess(detail)
        }
        return Unit
    }

    /**
     * Kind 22 loads the work, then replaces the state with the cached detail only when the state
     * is already a success, so loading and error states are not overwritten.
     */
    private suspend fun refreshWorkDetail(): Any? {
        val workId = second as String
        val viewModel = third as WorkDetailViewModel2
        val state = viewModel.uiState
        viewModel.loadWork(workId)
        val detail = viewModel.repository.loadCachedDetail(workId)
        if (detail != null && state.value is DetailSuccess) {
            state.value = DetailSuccess(detail)
        }
        // Progress loads whether or not a cached detail was found; related works refresh only when
        // one was.
        viewModel.loadReadingProgress(workId, viewModel.linkedBookKey)
        if (detail != null) {
            viewModel.refreshRelated(workId, false)
        }
        return Unit
    }

    /**
     * Kind 23 returns at once when the child has no bounds or is already fully visible. Otherwise
     * it suspends until its queued request is resumed or cancelled.
     */
    private suspend fun bringIntoView(): Any? {
        val node = first as app.viewport.ResponderNode
        val scrollNode = node.scrollNode
        val childBounds = app.viewport.ChildBoundsProvider(node, second as ChildLayout, third as BoundsSource)
        val bounds = childBounds.invoke()
        if (bounds != null && !scrollNode.isFullyVisible(bounds)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = app.tasks.PendingRequest(childBounds, continuation)
                val queue = scrollNode.requestQueue
                val requests = queue.requests
                // Bounds are read again inside the suspension; if they are gone, it resumes at
                // once without queuing.
                val currentBounds = childBounds.invoke()
                if (currentBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // A cancelled caller's request is taken out of the queue, so the queue keeps
                    // no requests for callers that are no longer waiting.
                    continuation.invokeOnCancellation(app.tasks.RequestRemoval(queue, request, 0))
                    // Keep the queue ordered from outermost to innermost bounds.
                    var inserted = false
                    // Walks from the newest request back, skipping any whose bounds are now null,
                    // and places the new request just after the first one whose bounds fully
                    // contain it.
                    for (i in requests.size - 1 downTo 0) {
                        val other = (requests.content[i] as app.tasks.PendingRequest).bounds.invoke() ?: continue
                        val intersection = currentBounds.intersect(other)
                        if (intersection == currentBounds) {
                            requests.add(i + 1, request)
                            inserted = true
                            break
                        }
                        if (intersection != other) {
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call"
                            )
                            for (j in requests.size - 1..i) {
                                (requests.content[i] as app.tasks.PendingRequest).continuation.cancel(cause)
                            }
                        }
                    }
                    // A request with no containing entry goes to the front of the queue.
                    if (!inserted) {
                        requests.add(0, request)
                    }
                    // Starts the scroll animation only when none is running.
                    if (!scrollNode.isAnimating) {
                        scrollNode.launchAnimation(0L)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Kind 24: files using the local content protocol are looked up by their stable storage URI
     * first, then by their plain URI when it differs; other files use only their URI.
     */
    private suspend fun findBookForFile(): Any? {
        val database = (third as app.inject.AppViewModel).database
        val file = first as FileObject
        val persistKey = if (file.protocolType == LocalContentProtocol) {
            file.stableStorageUri()
        } else {
            file.uri()
        }
        val attachedFallbackKey = if (file.protocolType == LocalContentProtocol && file.uri() != persistKey) {
            file.uri()
        } else {
            null
        }
        val byPrimary = database.bookDao().findByUri(persistKey)
        if (byPrimary != null) return byPrimary
        // A null result means neither key matched, or only the single key was tried and missed.
        if (attachedFallbackKey == null) return null
        return database.bookDao().findByUri(attachedFallbackKey)
    }

    /**
     * Kind 25 runs the copy on Dispatchers.IO with the third file placed before the catalog and
     * the second file after it, and returns the copy task's result.
     */
    private suspend fun copyFileToLibrary(): Any? {
        val viewModel = first as app.inject.AppViewModel
        return withContext(
            Dispatchers.IO,
            app.cover2.CopyTask(
                viewModel.application,
                viewModel.libraryDir,
                third as FileObject,
                viewModel.fileCatalog,
                second as FileObject,
                null
            )
        )
    }

    /**
     * Kind 26 emits the query string before the path string, so the path is sent only after the
     * query emission returns.
     */
    private suspend fun emitSelectionState(): Any? {
        val viewModel = first as app.inject.AppViewModel
        viewModel.queryEvents.emit(second as String)
        viewModel.pathEvents.emit(third as String)
        return Unit
    }

    /**
     * Kind 27 logs error messages, stores the message, marks it visible and then starts the
     * follow-up task.
     */
    private suspend fun showMessage(): Any? {
        val message = first as MessageBase
        val viewModel = second as app.inject.AppViewModel
        if (message is ErrorMessage) {
            val text = "showMessage(Error): " + message.text
            Log.w("AppViewModel", text)
        }
        // The message is stored before visibility is emitted, so observers that react to
        // visibility find the new message already set.
        viewModel.currentMessage.value = message
        viewModel.messageVisible.emit(true)
        // The task runs in a new scope on Dispatchers.Default and is not a child of the caller, so
        // cancelling this call does not cancel it.
        CoroutineScope(Dispatchers.Default).launch(
            block = app.epub.BackgroundTask(third as PopupPositionProvider, viewModel, null, 2)
        )
        return Unit
    }

    /**
     * Kind 28 reads the start state in the store's context and continues only for one state type;
     * the others rethrow their held error, end without emitting, or throw.
     */
    private suspend fun collectDataStoreFlow(collector: FlowCollector<Any?>): Any? {
        val store = third as p5.a0_2
        val startState = withContext(store.b.coroutineContext, p5.m_2(store, null, 2))
        if (startState !is p5.c_2) {
            if (startState is p5.t0_2) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (startState is p5.n0_2) {
                throw startState.b
            }
            // This state ends collection quietly, with nothing emitted.
            if (startState is p5.k0_2) {
                return Unit
            }
            if (startState is p5.m0_2) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            throw androidx.fragment.app.b0_2()
        }
        // The start value is emitted first, before any value from the chain built below.
        collector.emit(startState.b)
        // Later values come from a chain built on the store's cache flow and the start state, and
        // every value it yields is passed on to the collector.
        val cacheFlow = store.g.b as MutableStateFlow<Any?>
        val started = xj.p_2(p5.m_2(store, null, 0), cacheFlow)
        val limited = xj.p_2(started, FlowStep(2, 4, null))
        val newer = xj.p_2(limited, androidx.lifecycle.r_2(startState, null, 23))
        val values = p5.p_2(newer)
        val completed = xj.n_2(values, p5.n_2(store, null))
        collector.emitAll(completed)
        return Unit
    }
}
