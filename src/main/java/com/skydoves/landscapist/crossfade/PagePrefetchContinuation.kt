/*
 * Suspend helpers for a page reader built on ReaderViewModel. Page decoding reads bytes from the
 * view model's stream, or else from the local file at the page URL. It samples by powers of two so
 * the longer side is at most 4096 px, then rescales to a caller-given cap. Prefetching calls
 * getPage on the main dispatcher only for candidates that are neither present nor loading. The
 * other helpers move the pager, resize a subsample image and record failed translations.
 */
package com.skydoves.landscapist.crossfade

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import app.epub.EpubComicContentReader
import geometry.PackedPoint
import app.tasks.Curve
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto
import app.reader.PageState
import pager.PageStateData
import app.reader.PagerPosition
import app.reader3.PagerSource
import reader.ReaderViewModel
import scrolling.animateWithDensity
import snapshots.MutableList
import app.archive2.BaseArchiveSource
import source.DirectPageSource
import subsampling.ImageState
import subsampling.Loaded
import app.subsample.ScaledPoint
import app.subsample.SubsampleImage

private suspend fun removeAfterDelay(
    list: MutableList<Any?>,
    item: Any?,
    delayTime: Int,
) {
    // delay is cancellable, so cancellation while waiting leaves the item in the list.
    delay(delayTime.toLong())
    list.remove(item)
}

private suspend fun animateCurveWithDensity(
    curve: Curve,
    target: PageState,
    duration: Int,
) {
    // The cast throws unless target.holder.value is a PageStateData.
    animateWithDensity(PagerPosition(curve, target), duration, 100, (target.holder.value as PageStateData).density)
}

// Doubles the sample size until the longer side fits within 4096 px.
private fun calculateInSampleSize(width: Int, height: Int): Int {
    val max = maxOf(height, width)
    var sample = 1
    // Example: a 10000 px side is tested at 10000, 5000 and 2500, giving 4. Sizes of 0 or -1 left
    // by a failed bounds decode give 1.
    while (max / sample > 4096) sample *= 2
    return sample
}

private suspend fun decodeArchivePage(
    vm: ReaderViewModel,
    pageIndex: Int,
    maxBitmapSize: Int,
): Bitmap? {
    val pages = vm.pageList.value
    val page = pages.getOrNull(pageIndex) ?: return null
    if (vm.shouldSkipPage(pageIndex)) return null

    val source: Bitmap = vm.openPageStream(pageIndex)?.use { it.readBytes() }?.let { bytes ->
        BitmapFactory.Options().apply { inJustDecodeBounds = true }.also {
            // This bounds-only pass fills outWidth and outHeight without producing a bitmap.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it)
        }.let { opts ->
            opts.inSampleSize = calculateInSampleSize(
                opts.outWidth,
                opts.outHeight,
            )
            // The options object is reused, so this flag must be cleared for a real decode. A null
            // result falls back to the file at page.url.
            opts.inJustDecodeBounds = false
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        }
    } ?: page.url.takeIf { it.isNotEmpty() }?.let { url ->
        File(url).takeIf { it.isFile }?.let { file ->
            BitmapFactory.Options().apply { inJustDecodeBounds = true }.also {
                BitmapFactory.decodeFile(file.absolutePath, it)
            }.let { bounds ->
                val sample = calculateInSampleSize(
                    bounds.outWidth,
                    bounds.outHeight,
                )
                BitmapFactory.Options().apply {
                    inSampleSize = sample
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }.let { opts ->
                    BitmapFactory.decodeFile(file.absolutePath, opts)
                }
            }
        }
    } ?: return null

    // Scale down so the longer side fits within maxBitmapSize
    val w = source.width
    val h = source.height
    val maxDim = maxOf(w, h)
    if (maxDim <= maxBitmapSize) return source
    // Example: 4000x3000 with a cap of 2048 gives ratio 0.512 and a 2048x1536 bitmap.
    val ratio = maxBitmapSize.toFloat() / maxDim
    val scaled = Bitmap.createScaledBitmap(
        source,
        (w * ratio).toInt().coerceAtLeast(1),
        (h * ratio).toInt().coerceAtLeast(1),
        true,
    )
    // createScaledBitmap may return the same instance, so the source is recycled only when a new
    // bitmap was made.
    if (scaled != source && !source.isRecycled) source.recycle()
    return scaled
}

private suspend fun prefetchPages(vm: ReaderViewModel, anchorIndex: Int) {
    val pages = vm.prefetchCandidates(anchorIndex)
    for (p in pages) {
        // vm.pageSource is read again for each page, so a change mid-loop affects the later pages.
        val src = vm.pageSource ?: continue
        if (src is DirectPageSource) continue
        if (src is BaseArchiveSource) continue
        if (src.isReady()) continue

        val page = vm.pageList.value.getOrNull(p) as? ArchivePage ?: continue
        // Only pages that are neither available nor in flight are fetched
        if (page.isEpubDocument()) {
            when (page.status) {
                BookPageStatus.Downloaded.value -> {
                    // An EPUB page marked Downloaded counts as present only if the reader's page
                    // cache holds its index; otherwise it is fetched again.
                    val cached = (vm.pageSource as? EpubComicContentReader)?.pageCache?.get(p)
                    if (cached != null) continue
                }
                BookPageStatus.Downloading.value -> continue
                BookPageStatus.Failed.value -> Unit
                BookPageStatus.Initialized.value -> {
                    // Initialized pages at or past the current index are left to an active pending
                    // job, while earlier ones are fetched.
                    if (p >= vm.currentIndex && vm.pendingJob?.isActive == true) continue
                }
                else -> continue
            }
        } else {
            when (page.status) {
                BookPageStatus.Downloaded.value -> {
                    val url = page.url
                    if (url.isNotEmpty()) {
                        val f = File(url)
                        // A non-EPUB page marked Downloaded counts as present only when its URL
                        // names an existing non-empty file.
                        if (f.isFile && f.length() > 0L) continue
                    }
                }
                BookPageStatus.Downloading.value -> continue
                BookPageStatus.Failed.value -> Unit
                BookPageStatus.Initialized.value -> {
                    if (p >= vm.currentIndex && vm.pendingJob?.isActive == true) continue
                }
                else -> continue
            }
        }
        // Fetches run one at a time, and each getPage call runs on the main dispatcher.
        withContext(Dispatchers.Main.immediate) {
            vm.getPage(p)
        }
    }
}

private suspend fun saveFailedTranslation(vm: ReaderViewModel, pageIdx: Int, resp: ComicTranslateTaskResponseDto) {
    val path = vm.currentPath
    // Fallbacks: the translated image URL or else the stages JSON URL, the error message or else
    // the status, languages auto and zh, and the current path as the source URL.
    vm.saveTranslationRecord(pageIdx, null, "FAILED", resp.translatedImageUrl ?: resp.stagesJsonUrl,
        resp.errorMessage ?: resp.status, false, resp.sourceLang ?: "auto",
        resp.targetLang ?: "zh", resp.comicId, resp.sourcePlatform ?: "fenriria-android",
        resp.sourceId, resp.sourceUrl ?: path, resp.coverImageUrl)
}

private suspend fun updateSubsampleSize(
    img: SubsampleImage,
    state: MutableState<ImageState>,
    width: Int,
    height: Int,
) {
    if (state.value !is Loaded) return

    if (img.width() != width || img.height() != height) {
        // Width fills the high 32 bits and height the low 32; the mask keeps a negative height out
        // of the high half. 800x600 packs as (800 shl 32) or 600.
        img.sizeState.value = PackedPoint((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        img.scaledPoint = ScaledPoint(img.contentSize, img.currentOffset())
        img.updateLayout(true)
    }
}

private suspend fun scrollToPreviousPage(list: PagerSource, state: PageState, target: Int) {
    list.loadPageAt(target)
    // Scrolls to two pages before the loaded target, clamped at 0: target 5 goes to 3, and target
    // 1 goes to 0.
    state.scrollTo((target - 2).coerceAtLeast(0))
}
