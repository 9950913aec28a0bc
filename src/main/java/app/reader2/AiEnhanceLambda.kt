/*
 * Runs an HD enhancement pass over the pages that viewModel.getPageFlow returns for anchorPage, as
 * a suspend function that takes the caller's coroutine scope. Without the pro unlock it shows a
 * toast, turns hdModeEnabled off, sets busyState2 to false and returns. Otherwise busyState2 is
 * set true for the whole run and reset in the finally block, whether the run ends normally,
 * returns early, is cancelled or throws. Engine, scale option and model files are read on
 * Dispatchers.IO, and then each page is enhanced in sequence order until the scope stops being
 * active.
 */
package app.reader2

import android.util.Log
import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import net.fenriria.app.R

class AiEnhanceLambda(
    val viewModel: ReaderViewModel,
    val anchorPage: Int,
    val scale: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.busyState2
        // Checked before the busy flag is raised, so a blocked call never shows the busy state.
        if (!viewModel.isProUnlocked()) {
            val message = viewModel.appContext().getString(R.string.hub_pro_required_reader_feature)
            Log.w("ReaderViewModel", "startAiEnhanceForPage: blocked anchor=$anchorPage: $message")
            Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show()
            viewModel.hdModeEnabled.value = false
            flow.value = false
            return
        }
        flow.value = true
        try {
            val sequence = viewModel.getPageFlow(anchorPage)
            // An empty page sequence ends the run at once; the finally block still clears the busy
            // flag.
            if (sequence.isEmpty()) {
                return
            }
            // Built from the same sequence the loop walks, so pruning and enhancing work on one
            // page set.
            viewModel.pruneTranslatedImages(sequence.toSet())
            val model = withContext(Dispatchers.IO) { viewModel.readHdEngine() }
            val engine = withContext(Dispatchers.IO) { viewModel.readAiScaleOption() }
            // Only the waifu2x engine needs its model files on disk.
            val modelFile = if (model == Waifu2xOption) {
                withContext(Dispatchers.IO) { viewModel.prepareWaifu2xModels() }
            } else {
                null
            }
            // If waifu2x is chosen but prepareWaifu2xModels returned null, no page is enhanced;
            // the run only logs and ends.
            if (model == Waifu2xOption && modelFile == null) {
                Log.e(
                    "ReaderViewModel",
                    "waifu2x-ncnn HD skipped: models not installed. Expected assets under waifu2x/models-cunet/ (scale2.0x_model.param and .bin). Run scripts/fetch_waifu2x_models.sh then rebuild, or switch HD engine to Anime4KCPP in reading settings."
                )
                return
            }
            for (page in sequence) {
                // Checked before each page, so cancelling the scope stops the loop between pages.
                if (!scope.isActive) {
                    break
                }
                // Pages already enhanced are skipped, so a rerun for the same anchor only
                // processes the rest.
                if (!viewModel.isPageEnhanced(page)) {
                    viewModel.enhancePage(page, sequence.toSet(), scale, model, engine, modelFile)
                }
            }
        } catch (e: CancellationException) {
            // A cancelled run ends quietly; the busy flag is still cleared below.
        } finally {
            flow.value = false
        }
    }
}
