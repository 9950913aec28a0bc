/*
 * Runs one payment attempt: unless the UI state records a passed check, it awaits the
 * confirmation, stops if it is declined, and marks the check passed. It then launches the payment
 * task in the view model's scope.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.core.p_2
import kotlinx.coroutines.launch
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod

class PaymentFlowCoroutine(
    private val payMethodIndex: Int,
    private val uiState: CommodityListState,
    private val paymentCheck: PendingConfirmation,
    private val viewModel: SubscriptionRechargeViewModel,
    private val activity: p_2,
) {
    suspend fun run() {
        if (!uiState.isPaymentChecked) {
            if (!paymentCheck.awaitResult()) return
            viewModel.setPaying(true)
        }
        // Index 0 selects Alipay; every other index, including negatives, selects WeChat Pay.
        val payMethod =
            if (payMethodIndex == 0) SubscriptionPayMethod.Alipay else SubscriptionPayMethod.WechatPay
        viewModel.viewModelScope.launch { StartPaymentTask(viewModel, payMethod, activity).run() }
    }
}
