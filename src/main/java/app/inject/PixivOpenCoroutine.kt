/*
 * Turns a Pixiv-download launch intent into a pending open of an archive or an image folder, then
 * reports the outcome through the activity's view model. run() reads the intent extras on the IO
 * dispatcher and picks one route: a content or local archive, a list of granted page URIs, a
 * folder found through a SAF tree, or a local directory. Each successful route builds a
 * PendingPixivOpen holding the selected file and its sibling list, and the IO block returns an
 * ImportState. Back in the caller's context, run() acts on that state by queuing the pending open
 * or showing a success or error message. isInsideAppDataDir guards both local-file routes so paths
 * inside the app's own data directory are refused.
 */
package app.inject

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.cover.ImageEntries
import app.dispatch.DispatchFunction
import app.filebrowser.ButtonComparator
import app.open.ImportFailed
import app.open.ImportState
import app.open.IntentOpener
import app.open.NoPermission
import app.open.OpenCoroutineState
import app.open.PageEntry
import app.open.PendingPixivOpen
import app.open.Ready
import app.ui.compose2.ErrorMessage
import app.ui.compose2.SuccessMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Holds the activity, used as the context for DocumentFile lookups, strings and the view model,
 * and the launch intent. The intent may be null, and then run() ends in the parse-failure message.
 */
class PixivOpenCoroutine(
    private val activity: MainActivity,
    private val intent: Intent?
) {
    /**
     * Must be called from a coroutine. All file, SAF and intent parsing happens inside
     * withContext(Dispatchers.IO), and the when that follows then turns the resulting state into
     * UI effects.
     */
    suspend fun run() {
        val viewModel = activity.viewModel
        val state = withContext(Dispatchers.IO) {
            // OpenCoroutineState is the default and means parse failure below. It stays unchanged
            // for a null intent, a different action, or any route that leaves openedFlag null.
            var result: ImportState = OpenCoroutineState
            // Captured only for IntentOpener.openIntent in the import-to-library path.
            val settings = viewModel.appScope
            val launchIntent = intent
            if (launchIntent != null) {
                // Only this exact action is handled; any other action leaves result at the failure
                // state.
                val isPixivDownload =
                        launchIntent.action == "net.fenriria.app.action.OPEN_PIXIV_DOWNLOAD"
                val host = activity
                var opened: PendingPixivOpen? = null
                // Gates the start-page and import step after the routes. Each route that builds a
                // PendingPixivOpen sets both variables, and each failing route sets this one to
                // null.
                var openedFlag: Any? = null
                if (isPixivDownload) {
                    val filePathExtra = launchIntent.getStringExtra(
                            "net.fenriria.app.extra.FILE_PATH")
                    // A null or whitespace-only path counts as missing, and the whole intent then
                    // falls through to the failure state.
                    val filePath: String = filePathExtra?.trim() ?: ""
                    if (filePath.length == 0) {
                        app.drive.AppLog.warn("PixivOpen", "missing EXTRA_FILE_PATH")
                    } else {
                        val openKind = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.OPEN_KIND")
                        // A missing title becomes an empty string, so PendingPixivOpen always
                        // receives a non-null title.
                        var illustTitle = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.ILLUST_TITLE")
                        if (illustTitle == null) {
                            illustTitle = ""
                        }
                        val contentUriExtra = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.CONTENT_URI")
                        // The URI comes from the trimmed CONTENT_URI extra when it is non-empty
                        // and parses; otherwise it comes from the intent data. For example, a
                        // CONTENT_URI of "  " trims to empty and falls back to intent.data.
                        var uri: Uri?
                        if (contentUriExtra != null) {
                            val contentUriString = contentUriExtra.trim()
                            if (contentUriString.length > 0) {
                                // A parse that throws yields null, which then falls back to the
                                // intent data instead of failing the open.
                                uri = try {
                                    Uri.parse(contentUriString)
                                } catch (e: Throwable) {
                                    null
                                }
                                if (uri == null) {
                                    uri = launchIntent.data
                                }
                            } else {
                                uri = launchIntent.data
                            }
                        } else {
                            uri = launchIntent.data
                        }
                        var storage = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.STORAGE")
                        if (storage == null) {
                            storage = if (filePath.startsWith("content://", true)) {
                                "content"
                            } else {
                                "file"
                            }
                        }
                        // Only "archive" and "folder" are handled. Any other value, including a
                        // null OPEN_KIND, is logged and leaves openedFlag null.
                        if (openKind == "archive") {
                            if (storage == "content") {
                                // With no URI from the extras or the data, the path string itself
                                // is parsed as the content URI.
                                if (uri == null) {
                                    uri = Uri.parse(filePath)
                                }
                                val fileObject = FileObject()
                                val lastPathSegment = uri.lastPathSegment
                                // The name comes from the URI's last segment, or "archive.zip"
                                // when there is none. The size is set to 0 because the content is
                                // not queried here.
                                fileObject.name = lastPathSegment ?: "archive.zip"
                                fileObject.path = filePath
                                fileObject.uriString = uri.toString()
                                fileObject.type = FileType.CompressedFile
                                fileObject.size = 0L
                                val fileList = listOf(fileObject)
                                // The archive is both the selected object and the only list entry.
                                // The start index of 0 may be replaced later by START_PAGE_INDEX.
                                opened = PendingPixivOpen(
                                        fileObject, fileList, illustTitle, null, 0)
                                openedFlag = opened
                            } else {
                                val file = File(filePath)
                                // The local archive must be a regular non-empty file outside the
                                // app data directory; otherwise it is logged as missing.
                                if (file.isFile && file.length() > 0L
                                        && !isInsideAppDataDir(file)) {
                                    val fileObject = FileObject(file)
                                    val uriText: String = if (uri != null) {
                                        val s = uri.toString()
                                        if (s.isBlank()) {
                                            Uri.fromFile(file).toString()
                                        } else {
                                            s
                                        }
                                    } else {
                                        Uri.fromFile(file).toString()
                                    }
                                    fileObject.uriString = uriText
                                    fileObject.type = FileType.CompressedFile
                                    val fileList = listOf(fileObject)
                                    opened = PendingPixivOpen(
                                            fileObject, fileList, illustTitle, null, 0)
                                    openedFlag = opened
                                } else {
                                    app.drive.AppLog.warn(
                                            "PixivOpen", "archive missing: ".plus(filePath))
                                    openedFlag = null
                                }
                            }
                        } else if (openKind == "folder") {
                            if (storage == "content") {
                                // The tree URI is optional here. It is used only when no page URIs
                                // are sent and the path is relative.
                                val treeUriText = launchIntent.getStringExtra(
                                        "net.fenriria.app.extra.TREE_URI")
                                var treeUri: Uri? =
                                        if (treeUriText != null) Uri.parse(treeUriText)
                                        else null
                                val pageUris = launchIntent.getStringArrayListExtra(
                                        "net.fenriria.app.extra.PAGE_URIS")
                                val pageNames = launchIntent.getStringArrayListExtra(
                                        "net.fenriria.app.extra.PAGE_FILE_NAMES")
                                // Explicitly granted page URIs take precedence over the SAF folder lookup.
                                if (pageUris != null && !pageUris.isEmpty()) {
                                    // Pages are kept in sent order. A URI that fails to parse is
                                    // skipped, but pageIdx still advances, so names stay matched
                                    // to PAGE_FILE_NAMES by position. For example, URIs [a, bad,
                                    // c] with names [n0, n1, n2] give pages a→n0 and c→n2.
                                    val pages = ArrayList<PageEntry>()
                                    val total = pageUris.size
                                    var index = 0
                                    var pageIdx = 0
                                    while (index < total) {
                                        val rawText = pageUris[index]
                                        index++
                                        val nextIndex = pageIdx + 1
                                        val parsedUri: Uri? = try {
                                            Uri.parse(rawText)
                                        } catch (e: Throwable) {
                                            null
                                        }
                                        var entry: PageEntry? = null
                                        if (parsedUri != null) {
                                            // The name is resolved in this order: the sent name
                                            // trimmed, then the document's display name if it
                                            // reports as a file, then the URI's last segment, then
                                            // page_N.jpg with a 1-based N. For example, an unnamed
                                            // third entry with no segment becomes page_3.jpg.
                                            val nameRaw = pageNames?.getOrNull(pageIdx)
                                            var name: String = nameRaw?.trim() ?: ""
                                            val docDir: DocumentFile =
                                                    DocumentFile.fromSingleUri(host, parsedUri)!!
                                            if (name.length <= 0) {
                                                name = if (docDir.isFile()) {
                                                    docDir.name ?: ""
                                                } else {
                                                    parsedUri.lastPathSegment ?: ""
                                                }
                                            }
                                            if (name.isBlank()) {
                                                name = "page_${nextIndex}.jpg"
                                            }
                                            val fileDir: DocumentFile? =
                                                    if (docDir.isFile()) docDir else null
                                            // The length is read only when the document reports as
                                            // a file; otherwise the size is 0.
                                            val size: Long = fileDir?.length() ?: 0L
                                            val uriStr = parsedUri.toString()
                                            entry = PageEntry(name, uriStr, size)
                                        }
                                        if (entry != null) {
                                            pages.add(entry)
                                        }
                                        pageIdx = nextIndex
                                    }
                                    if (!pages.isEmpty()) {
                                        app.drive.AppLog.info("PixivOpen",
                                                "parsed ${pages.size} granted pages from intent")
                                        filePath.startsWith("content://", true)
                                        // The selected page is the one whose URI string equals the
                                        // resolved URI. With no URI, or no match, it is the first
                                        // page.
                                        val matchUri: String = uri?.toString()
                                                ?: pages.first().uriString
                                        val match = pages.firstOrNull {
                                            it.uriString == matchUri
                                        } ?: pages.first()
                                        // Every FileObject, the selected one and each list entry,
                                        // is built with the same filePath, so they differ only in
                                        // name, URI and size.
                                        val fileObject =
                                                IntentOpener.fromPageData(
                                                        match.size, filePath, match.name,
                                                        match.uriString)
                                        val list2 = ArrayList<FileObject>()
                                        for (page in pages) {
                                            list2.add(IntentOpener.fromPageData(
                                                    page.size, filePath, page.name,
                                                    page.uriString))
                                        }
                                        opened = PendingPixivOpen(
                                                fileObject, list2, illustTitle, null, 0)
                                        openedFlag = opened
                                    } else {
                                        // Page URIs were sent but none of them produced an entry.
                                        val countPages =
                                                "explicit page URIs not readable count=${pageUris.size}"
                                        app.drive.AppLog.warn(
                                                "PixivOpen", countPages)
                                        openedFlag = null
                                    }
                                    // The SAF tree lookup lives in the else branch below, so a
                                    // page-URI list that yields nothing ends in failure and does
                                    // not fall through to it.
                                    if (opened != null) {
                                        openedFlag = opened
                                    } else {
                                        val pageUrisSize = pageUris.size
                                        val failMessage = "explicit PAGE_URIS failed (" +
                                                pageUrisSize + " sent); skip SAF folder fallback"
                                        app.drive.AppLog.warn("PixivOpen", failMessage)
                                        openedFlag = null
                                    }
                                } else {
                                    if (filePath.startsWith("content://", true)) {
                                        treeUri = Uri.parse(filePath)
                                    } else if (treeUri != null
                                            && !filePath.startsWith("/")) {
                                        // Resolve the relative path segment by segment inside the granted tree.
                                        val segments = filePath.split('/').filter {
                                            it.length > 0
                                        }
                                        if (!segments.isEmpty()) {
                                            var walker: DocumentFile? =
                                                    DocumentFile.fromTreeUri(host, treeUri)
                                            // Descends one findFile per segment. For example,
                                            // "Pixiv/123" looks up "Pixiv" in the tree root and
                                            // then "123" inside it. A missing segment leaves
                                            // walker null, so treeUri becomes null and the open
                                            // fails.
                                            for (segment in segments) {
                                                walker = walker?.findFile(segment)
                                                if (walker == null) {
                                                    break
                                                }
                                            }
                                            treeUri = walker?.uri
                                        }
                                        if (treeUri == null) {
                                            if (uri != null) {
                                                DocumentFile.fromSingleUri(host, uri)
                                            }
                                            treeUri = null
                                        }
                                    } else {
                                        if (uri != null) {
                                            DocumentFile.fromSingleUri(host, uri)
                                        }
                                        treeUri = null
                                    }
                                    if (treeUri != null) {
                                        // A tree URI that DocumentFile rejects with
                                        // IllegalArgumentException is treated as an empty folder,
                                        // which leads to the "no SAF images" warning.
                                        val children = try {
                                            DocumentFile.fromTreeUri(host, treeUri)!!.listFiles()
                                        } catch (e: IllegalArgumentException) {
                                            emptyArray<DocumentFile>()
                                        }
                                        val images = ArrayList<DocumentFile>()
                                        // Only files are kept whose text after the last dot,
                                        // lowercased with the default locale, is in
                                        // IMAGE_EXTENSIONS. A name without a dot gives an empty
                                        // extension.
                                        for (child in children) {
                                            if (child.isFile()) {
                                                val childName = child.name
                                                val isImage = if (childName == null)
                                                    false
                                                else {
                                                    val exts = ImageEntries.IMAGE_EXTENSIONS
                                                    val ext = childName.substringAfterLast(
                                                            '.', "")
                                                    exts.contains(
                                                            ext.lowercase(Locale.getDefault()))
                                                }
                                                if (isImage) {
                                                    images.add(child)
                                                }
                                            }
                                        }
                                        // This sort order decides both the list order and, when no
                                        // URI was given, which image is selected.
                                        val sorted = images.sortedWith(
                                                ButtonComparator(11,
                                                        DispatchFunction(26)))
                                        if (!sorted.isEmpty()) {
                                            // With no URI from the intent, the first sorted image
                                            // becomes the selected document.
                                            if (uri == null) {
                                                uri = sorted.first().uri
                                            }
                                            val docDir = DocumentFile.fromSingleUri(host, uri)!!
                                            val uriText = uri.toString()
                                            // The selected object comes from the resolved URI,
                                            // which need not be among the listed images. The list
                                            // holds one object per sorted image that has a URI.
                                            val folderObject =
                                                    IntentOpener.fromDocument(
                                                            treeUri, docDir, uriText)
                                            val list2 = ArrayList<FileObject>()
                                            for (entry in sorted) {
                                                val entryUri = entry.uri
                                                val entryObject: FileObject? =
                                                        if (entryUri != null) {
                                                            IntentOpener.fromDocument(
                                                                    treeUri, entry,
                                                                    entryUri.toString())
                                                        } else {
                                                            null
                                                        }
                                                if (entryObject != null) {
                                                    list2.add(entryObject)
                                                }
                                            }
                                            opened = PendingPixivOpen(
                                                    folderObject, list2, illustTitle, null, 0)
                                            openedFlag = opened
                                        } else {
                                            val docMessage = "no SAF images under $treeUri"
                                            app.drive.AppLog.warn(
                                                    "PixivOpen", docMessage)
                                            openedFlag = null
                                        }
                                    } else {
                                        openedFlag = null
                                    }
                                }
                            } else {
                                val file = File(filePath)
                                // The folder must be an existing directory outside the app data
                                // directory; anything else is logged as missing.
                                if (!file.isDirectory || isInsideAppDataDir(file)) {
                                    app.drive.AppLog.warn(
                                            "PixivOpen", "folder missing: ".plus(filePath))
                                    openedFlag = null
                                } else {
                                    // listFiles returns null for an unreadable directory, and that
                                    // case becomes an empty candidate list and the "no images"
                                    // warning.
                                    val files = file.listFiles()
                                    val candidates: List<File> = if (files != null) {
                                        val imageFiles = ArrayList<File>()
                                        for (file1 in files) {
                                            if (file1.isFile) {
                                                val exts = ImageEntries.IMAGE_EXTENSIONS
                                                val ext = file1.extension
                                                val lower = ext.lowercase(
                                                        Locale.getDefault())
                                                if (exts.contains(lower)) {
                                                    imageFiles.add(file1)
                                                }
                                            }
                                        }
                                        imageFiles.sortedWith(ButtonComparator(12,
                                                DispatchFunction(27)))
                                    } else {
                                        emptyList()
                                    }
                                    if (!candidates.isEmpty()) {
                                        // The URI's path is used as the selection only if it names
                                        // a file directly inside this folder. For example, with
                                        // folder /x/pics and URI path /x/pics/p2.png, p2.png is
                                        // selected; otherwise the first sorted candidate is.
                                        val pathFile: File? =
                                                if (uri != null && uri.path != null) {
                                                    File(uri.path)
                                                } else null
                                        val selected: File = if (pathFile != null
                                                && pathFile.isFile
                                                && pathFile.parentFile?.absolutePath
                                                        == file.absolutePath) {
                                            pathFile
                                        } else {
                                            candidates.first()
                                        }
                                        // Only the selected object carries the intent's URI
                                        // string; the list entries are built with null for it.
                                        val fileObject = IntentOpener.fromFile(
                                                file, selected, uri?.toString())
                                        val list1 = ArrayList<FileObject>()
                                        for (file2 in candidates) {
                                            list1.add(IntentOpener.fromFile(file, file2, null))
                                        }
                                        opened = PendingPixivOpen(
                                                fileObject, list1, illustTitle, null, 0)
                                        openedFlag = opened
                                    } else {
                                        app.drive.AppLog.warn(
                                                "PixivOpen", "no images in folder: ".plus(filePath))
                                        openedFlag = null
                                    }
                                }
                            }
                        } else {
                            app.drive.AppLog.warn(
                                    "PixivOpen", "unknown open kind: $openKind")
                            openedFlag = null
                        }
                    }
                }
                if (openedFlag != null) {
                    // Defaults to 0 and clamps negative values to 0, so -3 becomes 0. No upper
                    // bound against the list size is checked here. The pending open is rebuilt
                    // only when the index differs from the route's value.
                    var intExtra = launchIntent.getIntExtra(
                            "net.fenriria.app.extra.START_PAGE_INDEX", 0)
                    if (intExtra < 0) {
                        intExtra = 0
                    }
                    if (intExtra != opened!!.startPageIndex) {
                        opened = PendingPixivOpen(
                                opened.fileObject, opened.fileList, opened.illustTitle,
                                opened.importedDisplayName, intExtra)
                    }
                    // Without IMPORT_TO_LIBRARY the pending open is returned as Ready. With it,
                    // IntentOpener.openIntent receives the pending open and an archive name and
                    // decides the resulting state.
                    if (!launchIntent.getBooleanExtra(
                                    "net.fenriria.app.extra.IMPORT_TO_LIBRARY", false)) {
                        result = Ready(opened)
                    } else {
                        val illustId = launchIntent.getIntExtra(
                                "net.fenriria.app.extra.ILLUST_ID", 0)
                        val authorExtra = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.ILLUST_AUTHOR")
                        val author = authorExtra ?: ""
                        val titleExtra = launchIntent.getStringExtra(
                                "net.fenriria.app.extra.ILLUST_TITLE")
                        val title = titleExtra ?: ""
                        // Author and title are sanitized and cut to 40 and 80 characters, and a
                        // non-positive id becomes "0". If sanitizing leaves the inputs unchanged,
                        // author "Ann", title "Sky" and id 42 give "[Ann]Sky[42].zip".
                        val shortAuthor = IntentOpener
                                .sanitizeFileName(author).take(40)
                        val shortTitle = IntentOpener
                                .sanitizeFileName(title).take(80)
                        val idText = if (illustId > 0) {
                            illustId.toString()
                        } else "0"
                        val baseName = "[$shortAuthor]$shortTitle[$idText]"
                        val zipName = if (!baseName.endsWith(".zip", true)) {
                            baseName.plus(".zip")
                        } else baseName
                        result = IntentOpener.openIntent(
                                host, settings, launchIntent, opened, zipName)
                    }
                }
            }
            result
        }
        when (state) {
            is Ready -> {
                val pending = state.pending
                val dialog = viewModel.dialogState
                // Sets the dialog only when none is pending, so an earlier pending open stays in
                // place and this one is dropped.
                dialog.compareAndSet(null, pending)
                viewModel.incrementClickCount()
                val displayName = pending.importedDisplayName
                // The shelf-success message appears only when the state carries a display name.
                // None of the routes in this file set one themselves; they all pass null.
                if (displayName != null) {
                    val text = activity.getString(
                            R.string.pixiv_import_shelf_success, displayName)
                    ReaderViewModel.refreshFileList(viewModel, SuccessMessage(text))
                }
            }
            OpenCoroutineState -> {
                // Logs the raw path, storage and page count for diagnosis. pageCount stays null
                // when no PAGE_URIS extra was sent.
                val startText = intent?.getStringExtra(
                        "net.fenriria.app.extra.FILE_PATH")
                val storageText = intent?.getStringExtra(
                        "net.fenriria.app.extra.STORAGE")
                val pageUris = intent?.getStringArrayListExtra(
                        "net.fenriria.app.extra.PAGE_URIS")
                var pageCount: Any? = null
                if (pageUris != null) {
                    pageCount = pageUris.size
                }
                val message = "Pixiv open intent parse failed path=$startText" +
                        " storage=$storageText pages=$pageCount"
                Log.w("MainActivity", message)
                val text = activity.getString(R.string.pixiv_open_failed)
                ReaderViewModel.refreshFileList(viewModel, ErrorMessage(text))
            }
            // The import-to-library path reported missing permission, so the user gets the shelf
            // no-permission error.
            NoPermission -> {
                val text = activity.getString(
                        R.string.pixiv_import_shelf_no_permission)
                ReaderViewModel.refreshFileList(viewModel, ErrorMessage(text))
            }
            is ImportFailed -> {
                // The reason goes only to the log; the user sees a generic import-failed message.
                val message = "Pixiv import failed: ".plus(state.reason)
                Log.w("MainActivity", message)
                val text = activity.getString(
                        R.string.pixiv_import_shelf_failed)
                ReaderViewModel.refreshFileList(viewModel, ErrorMessage(text))
            }
        }
    }

    /**
     * Canonicalizes both paths, which resolves symlinks and "..", then walks the file's parents
     * looking for the data directory. For example, /data/user/0/pkg/files/x.zip with data dir
     * /data/user/0/pkg returns true. A null data dir returns false. An IOException returns true,
     * so callers refuse any path that cannot be resolved.
     */
    private fun isInsideAppDataDir(file: File): Boolean {
        val dataDir = activity.applicationInfo.dataDir ?: return false
        return try {
            val base = File(dataDir).canonicalFile
            var current: File? = file.canonicalFile
            while (current != null) {
                if (current == base) {
                    return true
                }
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            true
        }
    }
}
