/*
 * Routes each social login event from a flow to the matching exchange call on the view model. The
 * event's fields are passed through unchanged.
 */
package net.fenriria.app.ui.hubauth

import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.auth.social.HubSocialLoginEvent

/**
 * Forwards social login results to [HubLoginPasswordViewModel].
 */
internal class HubLoginPasswordEventCollector(
    private val vm: HubLoginPasswordViewModel,
) : FlowCollector<HubSocialLoginEvent> {
    override suspend fun emit(value: HubSocialLoginEvent) {
        // Only WeChat, QQ and Weibo SDK events reach the view model; every other event type ends
        // as Unit.
        when (value) {
            // Xiaomi codes are ignored on this screen.
            is HubSocialLoginEvent.XiaomiOAuthCode -> Unit
            is HubSocialLoginEvent.WeChatAuthCode -> vm.exchangeWeChatCode(value.code, value.state)
            is HubSocialLoginEvent.QqSuccess -> vm.exchangeQqLogin(
                value.accessToken,
                value.openId,
                value.expiresInSeconds,
            )
            is HubSocialLoginEvent.WeiboSdkSuccess -> vm.exchangeWeiboSdkTokens(value.accessToken, value.uid)
            else -> Unit
        }
    }
}
