/*
 * Starts the detail screen's first load. It reads the view model's cache directory path and passes
 * it to launchFreshDetailLoad, along with the repositories, arguments and four callbacks. The
 * callbacks either open bookUrlArg in another app or write the passed MutableState holders. When
 * each callback runs is decided by launchFreshDetailLoad.
 */
package app.workdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.home2.AppHomeState
import app.inject.ReaderViewModel
import app.filebrowser.RemoteLibraryViewModel
import app.network.NetworkConnectivityWatcher
import app.source.SourceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * These MutableState holders are passed in separately from the view model's StateFlows with
 * similar names, so writes made through the callbacks change only these holders.
 */
internal class WorkDetailInitCoroutine(
    private val viewModel: WorkDetailViewModel2,
    private val scope: CoroutineScope,
    private val context: Context,
    private val syncRepository: ReaderViewModel,
    private val feedRepository: RemoteLibraryViewModel,
    private val sourceClient: SourceClient,
    private val prefs: AppHomeState,
    private val network: NetworkConnectivityWatcher,
    private val workIdArg: String,
    private val sourceUrl: String,
    private val bookUrlArg: String,
    private val sessionToken: String,
    private val favoriteFlagState: MutableState<Boolean>,
    private val favoriteFlagFlow: MutableState<Boolean>,
    private val submittingState: MutableState<Boolean>,
    private val submittingFlow: MutableState<Boolean>,
) {
    // 先在 IO 线程取得初始数据，再启动详情加载
    suspend operator fun invoke() {
        // invoke suspends until the path has been read on the IO dispatcher, so
        // launchFreshDetailLoad is only called after that.
        val cachePath = withContext(Dispatchers.IO) { viewModel.cacheDir.absolutePath }

        launchFreshDetailLoad(
            scope,
            context,
            cachePath,
            viewModel.settings,
            syncRepository,
            feedRepository,
            sourceClient,
            prefs,
            network,
            workIdArg,
            sourceUrl,
            {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // Context. The link opens in an outside app, so sessionToken is not attached.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(bookUrlArg))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            },
            {
                // Clears both favorite holders and the submitting state together.
                favoriteFlagState.value = false
                favoriteFlagFlow.value = false
                submittingState.value = false
            },
            { submittingFlow.value = true },
            { submittingFlow.value = false },
        )
    }
}
