/*
 * Runs one of several suspend jobs for a subscription recharge screen, picked by the caseId given
 * at construction. Cases 0 and 1 suspend while collecting a flow and hand each value to a
 * collector bound to the view model. Case 2 checks the latest payment and, on success, records
 * analytics and refreshes the user's data. Case 3 reads from the database inside a transaction,
 * and any other id loads commodities and picks a selection. Every branch shares state only through
 * viewModel.uiStateFlow, which it changes with atomic update calls.
 */
package app.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.database.query.DatabaseQueries
import app.flows.SubscriptionFlows
import app.messaging.AppUtils
import app.task.RechargeCollector
import com.tencent.bugly.crashreport.crash.jni.b_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.analytics.BuglyAnalytics
import net.fenriria.app.database.AppDatabase_Impl
import net.fenriria.app.ui.subscription.model.Commodity
import net.fenriria.app.ui.subscription.model.PaymentStatus

/**
 * Keeps no mutable state of its own, so each call to invoke just runs the chosen branch once
 * against the view model.
 */
class RechargeCoroutine(
    private val caseId: Int,
    private val viewModel: SubscriptionRechargeViewModel,
) {
    // Case 3 yields whether the query returned any rows; the other cases yield Unit.
    suspend operator fun invoke(): Any {
        when (caseId) {
            0 -> {
                SubscriptionFlows.membershipFlow.collect(RechargeCollector(5, viewModel))
            }

            1 -> {
                viewModel.sessionRepository.sessionState.collect(SessionStateCollector(viewModel))
            }

            2 -> {
                val context = viewModel.context
                // The progress flag is raised before the null check, and the null, success and
                // failure paths below each clear it again.
                viewModel.uiStateFlow.update { it.copy(isCheckingPayment = true) }
                val paymentId = viewModel.latestPaymentId
                // With no payment to check, both flags are cleared and purchaseService is never
                // called.
                if (paymentId == null) {
                    viewModel.uiStateFlow.update { it.copy(isAwaitingPayment = false, isCheckingPayment = false) }
                    return Unit
                }

                // At most one of the two let blocks below runs, because a Result holds either a
                // value or a failure.
                val result = viewModel.purchaseService.checkPaymentStatus(paymentId)
                result.getOrNull()?.let { status ->
                    viewModel.uiStateFlow.update {
                        it.copy(paymentStatus = status, isAwaitingPayment = false, isCheckingPayment = false)
                    }
                    // Only Successful leads to analytics and reloads; any other status is just
                    // stored in the UI state.
                    if (status == PaymentStatus.Successful) {
                        val currentState = viewModel.uiStateFlow.value
                        val commodity = currentState.selectedCommodity
                        // A missing pay method is reported as "unknown", and the analytics call is
                        // skipped when no commodity is selected.
                        val payMethod = currentState.payMethod?.wireValue ?: "unknown"
                        commodity?.let {
                            val productId =
                                SubscriptionRechargeViewModel.resolveStoreProductId(it)
                            BuglyAnalytics.trackMembershipPaySuccess(
                                context,
                                productId,
                                payMethod
                            )
                        }
                        val userId = viewModel.uiStateFlow.value.userProfile?.id
                        // A null or non-positive id skips the refresh. The tracking coroutine runs
                        // in viewModelScope, so this call does not wait for it.
                        if (userId != null && userId > 0L) {
                            viewModel.loadSubscriptionAsync(userId)
                            viewModel.loadCommodityAsync(userId)
                            viewModel.viewModelScope.launch {
                                MembershipTrackingCoroutine(viewModel, userId, null)()
                            }
                        }
                    }
                }
                // When the error has no message, an empty string is put into the formatted text.
                result.exceptionOrNull()?.let { error ->
                    val message = context.getString(
                        R.string.subscription_error_payment_status_check_failed,
                        error.message.orEmpty(),
                    )
                    Log.w("SubscriptionRecharge", message, error)
                    viewModel.uiStateFlow.update {
                        it.copy(
                            errorMessage = message,
                            isCheckingPayment = false
                        )
                    }
                }
            }

            3 -> {
                // The result is cast to a Collection, so true means the query returned at least
                // one row.
                return !(AppUtils.runInTransaction(
                    DatabaseQueries(17),
                    viewModel.paymentClient.target as AppDatabase_Impl,
                    true,
                    false
                ) as Collection<*>).isEmpty()
            }

            else -> {
                viewModel.uiStateFlow.update { it.copy(isLoading = true) }
                val result = viewModel.purchaseService.loadCommodities(null)
                result.getOrNull()?.let { loadedCommodities ->
                    val sortedList = loadedCommodities.sortedWith(b_2(1))
                    val currentSelected = viewModel.uiStateFlow.value.selectedCommodity

                    val preferredId = viewModel.pendingRequestCode
                    // Example with the sorted ids [3, 7, 9]: a pending id of 7 picks 7. With [3,
                    // 9], a pending id of 7 and a current id of 9, it picks 9; with no current, it
                    // picks 3. With no pending id, the current item is swapped for its copy from
                    // the new list, or kept as is if that list lacks it.
                    val resolvedSelected: Commodity? = if (preferredId == null) {
                        if (currentSelected == null) {
                            sortedList.firstOrNull()
                        } else {
                            sortedList.firstOrNull { it.id == currentSelected.id } ?: currentSelected
                        }
                    } else {
                        // The pending id is used once and cleared whether or not it matches, so
                        // later reloads fall back to the current selection.
                        viewModel.pendingRequestCode = null
                        sortedList.firstOrNull { it.id == preferredId }
                            ?: currentSelected?.let { previous ->
                                sortedList.firstOrNull { it.id == previous.id }
                            }
                            ?: sortedList.firstOrNull()
                    }

                    viewModel.uiStateFlow.update {
                        it.copy(
                            commodityItems = sortedList,
                            isLoading = false,
                            errorMessage = null,
                            selectedCommodity = resolvedSelected,
                        )
                    }

                    // A warning is logged only when a requested id was not the one selected,
                    // including when the list is empty.
                    if (preferredId != null && (resolvedSelected == null || resolvedSelected.id != preferredId)) {
                        val selectedId = resolvedSelected?.id
                        val message =
                            "preferred commodityId=${preferredId} not in list; selected=${selectedId}"
                        Log.w("SubscriptionRecharge", message)
                    }
                }
                // On failure the earlier list and selection stay in place, and a null message
                // becomes "Unknown error".
                result.exceptionOrNull()?.let { error ->
                    val message = error.message ?: "Unknown error"
                    val logMessage = "loadCommodities failed: $message"
                    Log.w("SubscriptionRecharge", logMessage, error)
                    viewModel.uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = message
                        )
                    }
                }
            }
        }
        // Every branch except case 3 and the early exit in case 2 ends here and returns Unit.
        return Unit
    }
}
