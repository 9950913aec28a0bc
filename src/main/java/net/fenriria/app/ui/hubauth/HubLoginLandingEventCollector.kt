/*
 * Takes social login events from a flow and passes each platform's code or tokens to the matching
 * exchange call on vm. Xiaomi codes and any unlisted event type are dropped, so emit does nothing
 * for them.
 */
package net.fenriria.app.ui.hubauth

import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.auth.social.HubSocialLoginEvent

internal class HubLoginLandingEventCollector(
    private val vm: HubLoginLandingViewModel,
) : FlowCollector<HubSocialLoginEvent> {
    override suspend fun emit(event: HubSocialLoginEvent) {
        // Event types not named here reach else and are silently ignored.
        when (event) {
            // Xiaomi codes are not exchanged by this collector.
            is HubSocialLoginEvent.XiaomiOAuthCode -> Unit
            is HubSocialLoginEvent.WeChatAuthCode ->
                vm.exchangeWeChatCode(event.code, event.state)
            is HubSocialLoginEvent.QqSuccess ->
                vm.exchangeQqLogin(event.accessToken, event.openId, event.expiresInSeconds)
            is HubSocialLoginEvent.WeiboSdkSuccess ->
                vm.exchangeWeiboSdkTokens(event.accessToken, event.uid)
            else -> Unit
        }
    }
}
