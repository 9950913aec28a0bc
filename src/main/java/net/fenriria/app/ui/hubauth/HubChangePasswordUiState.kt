package net.fenriria.app.ui.hubauth

/** 修改密码页 UI 状态；[error] 为要显示的说明，[passwordChanged] 为 true 时完成。 */
data class HubChangePasswordUiState(
    val newPassword: String = "",
    val confirmPassword: String = "",
    val submitting: Boolean = false,
    val error: String? = null,
    val passwordChanged: Boolean = false,
)
