/*
 * Turns a one-argument callback into ReaderViewModel updates; the argument is cast without checks
 * to what each kind expects (a Float, a Pair of index and page, or an Int), so a value of the
 * wrong type throws ClassCastException.
 */
package app.reader2

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.model.ArchivePage as ArchivePageModel

/**
 * Callback for reader state changes: [kind] 0 applies a value clamped to 14..28 to the novel state,
 * 1 and 2 replace a page in the page list, any other value selects a page.
 */
class ReaderStateAction(
    private val kind: Int,
    private val viewModel: ReaderViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Progress is stored first because the rebuilt novel state below reads
                // viewModel.progress.
                viewModel.progress = g_2.d((p1 as Float), 14.0f, 28.0f)
                val state = viewModel.enabledFlow.value
                // With no novel state loaded, only progress is stored, and the job below is still
                // launched.
                if (state != null) {
                    viewModel.enabledFlow.value =
                        EpubNovelUiState(
                            state.title, state.chapterIndex, state.chapterCount,
                            state.chapterTitle, state.blocks, state.toc,
                            viewModel.progress,
                        )
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FetchHubStagesJob(12, viewModel, null).run()
                }
            }
            1, 2 -> {
                val pair = p1 as Pair<*, *>
                // Retries until compareAndSet succeeds, so a concurrent change to the page list
                // between the read and the write is not lost; an index outside the list leaves its
                // contents unchanged.
                while (true) {
                    val flow = viewModel.pageList
                    val current = flow.value
                    val mutable = current.toMutableList()
                    val idx = (pair.first as Number).toInt()
                    if (idx in mutable.indices) {
                        mutable[idx] = pair.second as ArchivePageModel
                    }
                    if (flow.compareAndSet(current, mutable)) break
                }
            }
            else -> {
                viewModel.setSelectedPage((p1 as Int))
            }
        }
    }
}
