/*
 * Suspend helpers for several screens: breadcrumb navigation in the remote library, running a
 * history task on the IO dispatcher, pointer-gesture tracking, pager and scroller page moves,
 * logging background page-cache failures, saving reader settings behind membership checks, and
 * collecting one flow of a group against a shared countdown. Each function works only through its
 * receiver and arguments, and they share no state with each other.
 */
package app.filebrowser

import app.ui.i4_2
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cache.DispersedPage
import app.history.ui.ComicTranslationHistoryViewModel
import app.inject.AppViewModel
import app.bookmark2.CymeVioProtocol
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.Protocol115
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.reader2.ContinuousTranslateOn
import app.reader2.ReaderViewModel
import app.reader2.ReadingMode
import app.reader2.ReadingSettingsState
import app.translate.LanguagePins
import app.ui.compose2.ErrorMessage
import app.ui.compose2.GestureState
import app.ui.compose2.trackGesture
import app.viewport.PageScroller
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Navigates to breadcrumb position `index`. Segments come from the `path` query parameter for the
 * cloud protocols and from FileSource for the rest. The target folder is built from the first
 * `index` segments. With segments ["a","b","c"] and index 2 under SMB, the target is a Directory
 * named "b" with parent path "/a". Index 1 gives a SharedName "a". Index 3 or more does nothing.
 * Nothing happens while busy or without a cache directory.
 */
internal suspend fun RemoteLibraryViewModel.collectSelectedFiles(index: Int) {
    if (cacheDir == null || isBusy.value) return

    // Falls back to the first listed file when nothing is selected; an empty list aborts.
    val protocolType = selectedFile.value?.protocolType
        ?: (fileList.value.firstOrNull() ?: return).protocolType
    val parts = when (protocolType) {
        CymeVioProtocol,
        WebDavProtocol,
        DropboxProtocol,
        OneDriveProtocol,
        GoogleDriveProtocol,
        Protocol115 -> queryPathSegments(selectedFile.value)
        else -> FileSource.pathSegments(selectedFile.value)
    }

    // Index 0 (or below) navigates back to the root of the current source.
    if (index <= 0) {
        openProvider.emit(true)
        // The root is built from an empty segment list. A missing hostname or a null factory
        // result aborts before the emit. Protocols outside the listed ones get a null root, and
        // that null is emitted.
        val root = when (protocolType) {
            CymeVioProtocol -> createBaiduFileObject(rootHostname() ?: return, emptyList()) ?: return
            WebDavProtocol -> createWebDavFileObject(rootHostname() ?: return, emptyList()) ?: return
            DropboxProtocol,
            OneDriveProtocol,
            GoogleDriveProtocol,
            Protocol115 -> createCloudFileObject(protocolType, rootHostname() ?: return, emptyList()) ?: return
            else -> null
        }
        selectedServer.emit(root)
        resetPageViewModelsForSelection()
        return
    }

    if (index >= parts.size) return

    // Resolved separately from rootHostname, so the current server's id is never used here.
    val hostname = selectedFile.value?.hostname ?: (fileList.value.firstOrNull() ?: return).hostname
    val selectedParts = parts.take(index)
    val target = when (protocolType) {
        CymeVioProtocol -> createBaiduFileObject(hostname, selectedParts)
        WebDavProtocol -> createWebDavFileObject(hostname, selectedParts)
        DropboxProtocol,
        OneDriveProtocol,
        GoogleDriveProtocol,
        Protocol115 -> createCloudFileObject(protocolType, hostname, selectedParts)
        else -> when {
            selectedParts.isEmpty() -> null
            selectedParts.size == 1 -> {
                val name = selectedParts[0]
                FileObject(name, name, name, FileType.SharedName, protocolType = SmbProtocol, hostname = hostname)
            }
            else -> {
                val parentPath = "/" + selectedParts.dropLast(1).joinToString("/")
                val name = selectedParts.last()
                FileObject(name, name, parentPath, FileType.Directory, protocolType = SmbProtocol, hostname = hostname)
            }
        }
    } ?: return

    // Only this path catches failures, reporting them and then recovering; exceptions in the root
    // branch propagate to the caller.
    try {
        openProvider.emit(true)
        selectedServer.emit(target)
        resetPageViewModelsForSelection()
    } catch (e: Throwable) {
        reportError(e)
        recoverFromError()
    }
}

/** Splits the `path` query parameter of a remote file's URI into its non-empty segments. */
private fun queryPathSegments(file: FileObject?): List<String> {
    // A null file, a missing or blank parameter, or "/" all give an empty list. "/a//b/" gives
    // ["a","b"], because empty pieces from repeated slashes are dropped.
    if (file == null) return emptyList()
    val uri = Uri.parse(file.uri())
    var path = uri.getQueryParameter("path")?.trim() ?: ""
    if (path.isBlank()) path = "/"
    if (path == "/" || path.isBlank()) return emptyList()
    return path.trimStart('/').split('/').filter { it.isNotEmpty() }
}

/**
 * Prefers the selected file's hostname, then the current server's id as text, then the first
 * listed file's hostname.
 */
private fun RemoteLibraryViewModel.rootHostname(): String? =
    selectedFile.value?.hostname
        ?: currentServer.value?.let { it.id.toString() }
        ?: fileList.value.firstOrNull()?.hostname

/**
 * Runs RemoteCoroutineTask as the withContext block on Dispatchers.IO and returns its result.
 */
internal suspend fun ComicTranslationHistoryViewModel.resolveOnIo(
    offset: Int,
    source: String,
    tag: String,
) = withContext(Dispatchers.IO, RemoteCoroutineTask(offset, this, source, tag))

internal suspend fun PointerInputScope.awaitPointerGesture(
    state: GestureState,
    key: Int,
    outerScope: PointerInputScope,
) {
    // Gesture tracking runs inside a single pointer-event scope, which suspends until that block
    // finishes.
    awaitPointerEventScope { trackGesture(state, key, outerScope) }
}

internal suspend fun PagerState.openPage(sheetState: i4_2, page: Int, pages: List<*>) {
    // Called before the bounds check, so it runs even when `page` is out of range.
    sheetState.c()
    if (page < 0 || page >= pages.size) return
    animateScrollToPage(page)
}

/**
 * Scrolls back to the saved page and then clears regionEviction. A null saved page or a
 * non-positive count skips both steps.
 */
internal suspend fun PageScroller.clearPageError(
    count: Int,
    readerViewModel: ReaderViewModel,
    savedPage: State<Int?>,
) {
    val page = savedPage.value ?: return
    if (count <= 0) return
    scrollToPage(page)
    readerViewModel.regionEviction.value = null
}

internal suspend fun ReaderViewModel.reportBackgroundFailure(index: Int, page: DispersedPage) {
    // runCatching also catches cancellation, so cancellation is rethrown below to keep coroutine
    // cancellation working; any other failure is only logged and does not propagate.
    val error = runCatching { cacheDispersedPage(index, page) }.exceptionOrNull()
    if (error != null) {
        if (error is CancellationException) throw error
        Log.w("ReaderViewModel", "background cacheDispersedPage failed index=$index: ${error.message}", error)
    }
}

/**
 * Persists and publishes reader settings, unless the membership checks block the change. Non-Hub
 * members may neither change HD mode or quality nor newly turn on continuous translation. Hub
 * members without Pro may not newly turn on continuous translation. Turning it off, or leaving it
 * on, is always allowed. A blocked change shows a message and returns before anything is saved or
 * emitted.
 */
internal suspend fun AppViewModel.applySettings(settings: ReadingSettingsState) {
    val previous = readingSettings.value
    if (!isHubMember()) {
        // Any HD difference counts, including switching HD off.
        val hdChanged = !(settings.hdMode == previous.hdMode && settings.hdQuality == previous.hdQuality)
        val enablesContinuousTranslate = settings.continuousTranslate is ContinuousTranslateOn &&
            previous.continuousTranslate !is ContinuousTranslateOn
        if (hdChanged) {
            val message = context.getString(R.string.hub_pro_required_reader_feature)
            Log.w(
                "AppViewModel",
                "updateReadingSettings: blocked for non-Hub member hdChanged=$hdChanged userMessage=$message",
            )
            showMessage(ErrorMessage(message))
            return
        }
        if (enablesContinuousTranslate) {
            val message = context.getString(R.string.hub_pro_translation_required)
            Log.w(
                "AppViewModel",
                "updateReadingSettings: blocked for non-Pro member translate continuous userMessage=$message",
            )
            showMessage(ErrorMessage(message))
            return
        }
    } else if (!isProMember()) {
        if (settings.continuousTranslate is ContinuousTranslateOn &&
            previous.continuousTranslate !is ContinuousTranslateOn
        ) {
            val message = context.getString(R.string.hub_pro_translation_required)
            Log.w(
                "AppViewModel",
                "updateReadingSettings: blocked for basic member translate continuous userMessage=$message",
            )
            showMessage(ErrorMessage(message))
            return
        }
    }

    settingsStore.saveReaderTheme(settings.readerTheme)
    settingsStore.savePageAnimation(settings.pageAnimation)
    settingsStore.savePageFit(settings.pageFit)
    settingsStore.saveFontSettings(settings.fontSettings)
    settingsStore.saveLayoutDirection(settings.layoutDirection)
    settingsStore.saveHdMode(settings.hdMode)
    settingsStore.saveHdQuality(settings.hdQuality)
    // The reading mode is stored only as a flag telling whether it is Alternate.
    settingsStore.saveAlternateReadingMode(settings.readingMode == ReadingMode.Alternate)
    settingsStore.saveTargetLanguage(settings.targetLanguage.value)
    settingsStore.saveLanguagePins(LanguagePins.encode(settings.pins))
    settingsStore.saveContinuousTranslate(settings.continuousTranslate is ContinuousTranslateOn)
    settingsStore.saveTranslationEngine(settings.translationEngine.value)
    settingsStore.saveOcrEngine(settings.ocrEngine.value)
    settingsStore.saveTranslationModel(settings.translationModel.value)
    settingsStore.saveShowOriginalText(settings.showOriginalText)
    settingsStore.saveKeepScreenOn(settings.keepScreenOn)
    settingsStore.saveShowPageNumber(settings.showPageNumber)
    settingsStore.saveVolumeKeyPaging(settings.volumeKeyPaging)
    settingsStore.saveAutoScrollInterval(settings.autoScrollInterval)
    settingsStore.savePageGap(settings.pageGap)
    settingsStore.saveFullScreen(settings.fullScreen)

    // Only engine, OCR engine and model count here; a change of target language or pins does not
    // bump the version.
    val translationChanged = !(previous.translationEngine == settings.translationEngine &&
        previous.ocrEngine == settings.ocrEngine &&
        previous.translationModel == settings.translationModel)
    readingSettings.emit(settings)
    // Bumped so translation consumers reload when any translation option changed.
    if (translationChanged) {
        // Read-modify-write on the version value, so two concurrent calls could both read the same
        // old number.
        translationSettingsVersion.value = translationSettingsVersion.value + 1
    }
}

/**
 * Collects `flows[index]` into `channel` through the collector built for this index. The finally
 * block runs on normal completion, failure or cancellation, so every collector that starts
 * decrements the shared counter once.
 */
internal suspend fun flushCounter(
    flows: Array<Flow<*>>,
    index: Int,
    remaining: AtomicInteger,
    channel: wj.e_2,
) {
    try {
        flows[index].collect(yj.m_2(channel, index))
    } finally {
        // Only the collector whose decrement brings the shared count to zero calls `j(null)` on
        // the channel. With three collectors sharing a counter that starts at 3, that is whichever
        // finishes last.
        if (remaining.decrementAndGet() == 0) {
            channel.j(null)
        }
    }
}
