package net.fenriria.app.ui.hubauth

/** 验证码页 UI 状态 */
data class HubLoginCodeUiState(
    val purpose: String = HubLoginCodePurpose.LOGIN,
    val email: String = "",
    val code: String = "",
    /** 重新发送倒计时（秒） */
    val countdownSec: Int = 0,
    val sendingResend: Boolean = false,
    val loggingIn: Boolean = false,
    val error: HubLoginCodeError? = null,
    val loginSucceeded: Boolean = false,
    /** 为 true 时由 UI 跳转 onboarding */
    val navigateToOnboarding: Boolean = false,
    /** 修改邮箱完成 */
    val emailChangeSucceeded: Boolean = false,
    /** 非空表示需导航到修改密码页，参数为验证码 */
    val navigateToChangePasswordWithCode: String? = null,
)
