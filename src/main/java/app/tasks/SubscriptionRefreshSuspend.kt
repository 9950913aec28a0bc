/*
 * Holds two small suspend wrappers. SubscriptionRefreshSuspend uses its Long either as the id to
 * refresh a subscription summary or as a bookmark id to delete; failures are logged, not rethrown.
 * PositionCallbackSuspend passes a fixed offset to its owner's onPosition together with the
 * caller's coroutine scope.
 */
package app.tasks

import android.util.Log
import androidx.compose.ui.geometry.Offset
import app.bookmark.PageBookmarkViewModel
import app.coroutines.SubscriptionRechargeViewModel
import kotlinx.coroutines.CoroutineScope

class SubscriptionRefreshSuspend(
    private val owner: SubscriptionRechargeViewModel,
    private val scope: Long,
) {
    suspend fun refreshSummary(): Unit {
        // Zero or negative ids skip the refresh entirely.
        if (scope <= 0L) return
        try {
            owner.authSubscriptionRepository.refresh(scope)
        } catch (e: Throwable) {
            Log.w(
                "SubscriptionRecharge",
                "refresh auth subscription summary from recharge: ${e.message}",
                e,
            )
        }
    }

    suspend fun deleteBookmark(viewModel: PageBookmarkViewModel) {
        try {
            viewModel.pageBookmarkStore.deleteById(scope)
        } catch (e: Throwable) {
            Log.e(
                "PageBookmarkListVM",
                "delete page bookmark failed id=$scope: ${e.message}",
                e,
            )
        }
        // The list is refreshed whether the delete succeeded or failed.
        viewModel.refresh()
    }
}

class PositionCallbackSuspend(
    private val owner: PositionCallbackOwner,
    private val position: Offset,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.onPosition(scope, position)
    }
}
