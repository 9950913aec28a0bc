/*
 * Runs one of a fixed set of reader operations, chosen by caseId, on behalf of ReaderViewModel.
 * Each case either reads a setting from the view model's bookmarkStore, changes view-model state,
 * or replaces the translation overlay of the page at pageIndex through updateOverlay. The class
 * holds only its three constructor values, so calling invokeCase again repeats the same case.
 */
package app.reader2

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.store.SaveProgressLambda
import app.translate.CachingState
import app.translate.ReaderTranslatePageState
import app.translate.RunningState
import com.facebook.imagepipeline.nativecode.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.fenriria.app.R

/**
 * ReaderViewModel 的协程体集合，按 caseId 分派到对应逻辑。
 *
 * 说明：
 * - pageIndex 只在按页处理的 case 中使用，其余 case 取默认值 0。
 */
internal class ReaderCoroutine(
    private val caseId: Int,
    private val viewModel: ReaderViewModel,
    private val pageIndex: Int = 0,
) {
    /**
     * The result type depends on the case: getter cases return the store's value, and the other
     * cases return Unit. Callers must know which type each caseId yields.
     */
    internal suspend fun invokeCase(): Any = when (caseId) {
            0 -> updateOverlay(CachingState(progress = 5))
            1 -> updateOverlay(RunningState(progress = 85, detail = "端上 AOT + 叠字"))
            2 -> {
                // Clears three pieces of state in this order: the password dialog is hidden, then
                // the book is emptied, then the archive password is dropped.
                viewModel.passwordDialogState.emit(false)
                viewModel.bookState.emit(null)
                viewModel.archivePassword = null
                Unit
            }
          3 -> viewModel.loadPageAt(pageIndex, false)
            4 -> viewModel.bookmarkStore.isContinuousTranslateOnPageTurn()
            5 -> viewModel.bookmarkStore.isTranslatePreferTranslated()
            6 -> { viewModel.refreshPageBookmarks(); Unit }
            7 -> updateOverlay(RunningState(progress = 90, detail = "应用字体样式"))
            8 -> viewModel.bookmarkStore.getReadingDirection()
            9 -> viewModel.bookmarkStore.isDualPageEnabled()
            10 -> viewModel.bookmarkStore.getReadingMode()
            11 -> viewModel.bookmarkStore.isDualSpreadShifted()
            // 12: 把 progress 写入 bookmarkStore 的 DataStore。
          12 -> {
              c_2.s(
                  viewModel.bookmarkStore.dataStore,
                  SaveProgressLambda(viewModel.progress)
              )
              Unit
          }
            13 -> viewModel.bookmarkStore.getAiHdEngine()
            14 -> viewModel.bookmarkStore.getAiHdUpscale()
            15 -> viewModel.reportPageError(pageIndex, viewModel.getAppContext().getString(R.string.reader_translate_error_decode))
            16 -> {
                // 解码/渲染超时：先清掉该页的缓存记录，再报告超时错误。
                viewModel.cachedPages.remove(pageIndex)
                viewModel.cacheJobs.remove(pageIndex)
                viewModel.reportPageError(pageIndex, viewModel.getAppContext().getString(R.string.reader_translate_error_timeout))
            }
            // Reads the same setting as case 14, but unwraps its value and widens it to Double.
            17 -> viewModel.bookmarkStore.getAiHdUpscale().value.toDouble()
            18 -> {
                // AI 自动增强模式：
                //   已开启 → 关闭：设 autoEnhance=false + cancel renderJob + clearTranslations + releaseFile + busy=false
                //   未开启 → 开启：拉 AiHd upscale 设置 + autoEnhance=true + renderJob = viewModelScope.launch { AutoEnhanceCoroutine }
                // Gate: AI 自动增强是 Pro-only 功能，未订阅直接返回。
              val v18autoEnhance = viewModel.chapterState
              // chapterState acts as the on/off flag for automatic enhancement, so each call flips
              // it.
              if (v18autoEnhance.value) {
                  v18autoEnhance.value = false
                  viewModel.renderJob?.cancel()
                  viewModel.clearTranslations()
                  viewModel.releaseFile()
                  viewModel.busyState2.value = false
            } else if (!viewModel.isSubscribed()) {
                      val msg = viewModel.getAppContext().getString(R.string.hub_pro_required_reader_feature)
                      Log.w("ReaderViewModel", "toggleAiHdAutoMode: blocked: $msg")
                      Toast.makeText(viewModel.context, msg, Toast.LENGTH_SHORT).show()
            } else {
                  val dispatcher18inner = Dispatchers.IO
                  // The upscale value is read on Dispatchers.IO before the flag is set, so the
                  // enhance job starts with that value.
                  val doubleValue = kotlinx.coroutines.withContext(dispatcher18inner) {
                      viewModel.bookmarkStore.getAiHdUpscale().value.toDouble()
                  }
                  v18autoEnhance.value = true
                  val v18book = viewModel.currentBook
                  // Falls back to index 0 when no book is loaded.
                  val i1 = v18book?.readingIndex ?: 0
                  // Any earlier job is cancelled first, so renderJob refers to one job at a time.
                  viewModel.renderJob?.cancel()
                  viewModel.renderJob = viewModel.viewModelScope.launch(block = AiEnhanceLambda(viewModel, i1, doubleValue))
              }
              Unit
            }
            else -> {
                // Every other caseId, including negative ones, starts translation of pageIndex and
                // returns at once without waiting for it.
                viewModel.viewModelScope.launch(block = ReaderTranslateCoroutine(pageIndex, viewModel))
                Unit
            }
        }

    private suspend fun updateOverlay(overlay: ReaderTranslatePageState) {
        // update recomputes the map until its write succeeds. If pageIndex has no entry, the map
        // is returned unchanged, so no overlay is created. For example, with pageIndex 3, the map
        // {3: s} becomes {3: s with the new overlay}, while {1: s} stays as it is.
        viewModel.bookmarkFlow.update { map ->
            val current = map[pageIndex]
            if (current == null) map else map + (pageIndex to current.copy(overlay = overlay))
        }
    }

}
