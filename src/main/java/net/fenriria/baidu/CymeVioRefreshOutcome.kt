/*
 * Sealed result of a token refresh, letting callers branch exhaustively on success, a transient
 * failure worth retrying later, or a fatal OAuth error that rules out reusing the refresh token.
 */
package net.fenriria.baidu

/**
 * 百度盘令牌刷新的结果。
 */
sealed class CymeVioRefreshOutcome {
    /**
     * OAuth 返回业务错误（如 `invalid_grant`）：refresh 已无效，
     * **不可**再对同一条 refresh 反复 POST。
     */
    data class FatalOAuthFailure(
        val httpCode: Int,
        val error: String,
        val errorDescription: String,
    ) : CymeVioRefreshOutcome()

    data class Success(val bundle: CymeVioTokenBundle) : CymeVioRefreshOutcome()

    /**
     * 临时失败，**调用方可稍后重试**。
     */
    data class TransientFailure(
        val httpCode: Int,
        val detail: String,
    ) : CymeVioRefreshOutcome()
}
