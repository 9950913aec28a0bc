package app.filebrowser

import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchange

/**
 * Browser authorization-code exchange for Baidu Pan login.
 */
class BaiduAuthCodeExchange(
    private val exchange: CymeVioOAuthCodeExchange,
) {
    /** Exchanges [code] together with the OAuth [redirectUri]. */
    suspend operator fun invoke(code: String, redirectUri: String) =
        exchange.exchangeAuthorizationCode(code, redirectUri)
}
