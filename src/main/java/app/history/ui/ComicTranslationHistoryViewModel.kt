/*
 * Merges hub task rows with all translated pages into one shared list of history items for the UI.
 * It also links hub comics to bookshelf books whose url equals the comic's trimmed source path,
 * and writes the current list as a pretty-printed JSON dump into the user-authorised storage tree.
 * collectOnIo runs the linking and then the dump on the IO dispatcher, and reports failures
 * through a Result. resolveTranslationFile turns a page's image path into a cached translation
 * path when the cache has one.
 */
package app.history.ui

import android.content.Context
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark2.BookDao
import app.bookmark2.CallbackHolder
import app.bookmark2.TaskHolder
import app.reader.share.SettingsReader
import app.translate.ImageCache
import app.translate.TranslateRepository
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class ComicTranslationHistoryViewModel(
    private val callbackHolder: CallbackHolder,
    private val taskHolder: TaskHolder,
    private val bookDao: BookDao,
    private val comicTranslateRepository: TranslateRepository,
    private val translateManager: ImageCache,
    private val settingsReader: SettingsReader,
    private val context: Context,
) : ViewModel() {

    /**
     * Supplies the empty starting value of translationFlow, seen before both upstream flows have
     * emitted.
     */
    @Volatile
    private var items: List<ComicTranslationHistoryItem> = emptyList()

    /**
     * combine emits only after each source has emitted once; with no collector for 2000 ms the
     * upstreams stop, but value keeps the last list, which the sync dump reads.
     */
    val translationFlow: StateFlow<List<ComicTranslationHistoryItem>> = combine(
        taskHolder.observeMixedWithComic().map { rows -> rows.map { it.toHistoryItem() } },
        callbackHolder.observeAllTranslations(),
    ) { tasks, pages -> tasks.withTranslatedPages(pages) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2000L),
            items
        )

    // Links hub comics to their books, then writes the sync dump to the bookshelf directory.
    suspend fun collectOnIo(): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            // Catches failures from linkComicsToBooks; writeSyncDump handles its own write errors
            // and returns an empty list instead of throwing.
            runCatching {
                linkComicsToBooks()
                writeSyncDump(translationFlow.value)
            }
        }
    }

    suspend fun linkComicsToBooks() {
        // For duplicate urls associateBy keeps the last book, so a comic links to only one of
        // them.
        val bookMap = bookDao.getAllBooks().associateBy { it.url }
        val hubComics = taskHolder.getAllComics()
        hubComics.forEach { comic ->
            val source = comic.sourcePath?.trim()?.takeIf { it.isNotEmpty() } ?: return@forEach
            val book = bookMap[source] ?: return@forEach
            taskHolder.updateComicPageDetail(
                bookId = book.id,
                comicId = comic.id
            )
        }
    }

    /**
     * Returns the uris actually written, so the list holds at most one entry and is empty when the
     * write failed.
     */
    private suspend fun writeSyncDump(items: List<Any>): List<String> {
        val payload = mapOf(
            "generatedAtEpochMs" to System.currentTimeMillis(),
            "itemCount" to items.size,
            "items" to items
        )
        // With HTML escaping off, characters such as < and = appear literally in the JSON.
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val json = gson.toJson(payload)
        val outputs = mutableListOf<String>()

        runCatching {
            val dir = settingsReader.getStoragePermissionUri()
                ?: error("Storage permission URI is null; please authorize bookshelf directory first")
            val root = DocumentFile.fromTreeUri(context, dir)!!
            val fileName = "translation_tasks_sync_dump.json"
            // An existing dump is reused, so repeated runs replace one file instead of adding
            // copies.
            val file = root.findFile(fileName) ?: root.createFile("application/json", fileName)
            if (file != null) {
                // Mode "wt" truncates the file, so a shorter new dump leaves no bytes from an
                // older, longer one.
                context.contentResolver.openOutputStream(file.getUri(), "wt")
                    ?.use { output ->
                        output.write(json.toByteArray(Charsets.UTF_8))
                    } ?: error("Cannot open output stream for ${file.uri}")
                outputs += file.uri.toString()
            } else {
                error("Failed to create $fileName in bookshelf directory")
            }
        }.onFailure { error ->
            Log.e(
                "ComicTranslationHistoryViewModel",
                "Failed to write translation sync dump to SAF bookshelf directory",
                error,
            )
        }

        // An empty list here means the single write attempt failed and was already logged above.
        if (outputs.isEmpty()) {
            Log.e("ComicTranslationHistoryViewModel", "All translation sync dump paths failed")
        }
        return outputs
    }

    /**
     * A null or blank path gives null; otherwise the trimmed path is returned when the cache has
     * no match, so " p1.png " yields "p1.png".
     */
    fun resolveTranslationFile(pageIndex: Int, comicKey: String, imagePath: String?): Any? {
        val mediaPath = imagePath?.trim().orEmpty()
        if (mediaPath.isEmpty()) {
            return null
        }
        return translateManager.resolveImagePath(pageIndex, comicKey, mediaPath)
            ?: mediaPath
    }
}
