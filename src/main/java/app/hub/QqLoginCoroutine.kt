/*
 * Logs in with QQ credentials through the session repository of one of two view models, chosen by
 * kind (0 for the third-party login view model, any other for the second login one), and returns
 * that repository's result.
 */
package app.hub

import androidx.lifecycle.ViewModel

class QqLoginCoroutine(
    private val owner: ViewModel,
    private val openId: String,
    private val accessToken: String,
    private val expiresIn: Long,
    private val kind: Int,
) {
    suspend fun run(): Any? {
        val sessionRepository = when (kind) {
            0 -> (owner as HubThirdPartyLoginViewModel).sessionRepository
            else -> (owner as HubLoginViewModel2).sessionRepository
        }
        return sessionRepository.hubLoginWithQqFenriRiaApp(openId, accessToken, expiresIn)
    }
}
