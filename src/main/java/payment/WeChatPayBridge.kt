/*
 * Relays payment responses through a shared flow with room for eight extra items. tryEmit never
 * suspends; with no collector a response is dropped, because this flow replays nothing.
 */
package payment

import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands WeChat Pay results from WXPayEntryActivity to whoever started the payment and collects [results].
 */
object WeChatPayBridge {
    private val resultFlow = MutableSharedFlow<PayResp>(extraBufferCapacity = 8)

    val results: SharedFlow<PayResp> = resultFlow.asSharedFlow()

    fun handleResponse(resp: PayResp) {
        resultFlow.tryEmit(resp)
    }
}
