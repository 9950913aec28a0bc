package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.fenriria.app.R

/**
 * 隐私政策弹窗的顶部标题
 */
internal val privacyConsentTitle: @Composable (() -> Unit) =  {
    Text(text = stringResource(id = R.string.privacy_consent_title))
}

/**
 * 隐私政策弹窗的同意按钮文本
 */
internal val privacyConsentAgreeText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.privacy_consent_agree))
}

/**
 * 隐私政策弹窗的退出按钮文本
 */
internal val privacyConsentDisagreeExitText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.privacy_consent_disagree_exit))
}

/**
 * 隐私政策弹窗的查看政策按钮文本
 */
internal val privacyConsentViewPolicyText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.privacy_consent_view_policy))
}

/**
 * 隐私政策弹窗的返回按钮文本
 */
internal val privacyConsentBackText: @Composable (RowScope.() -> Unit) =  {
    Text(text = stringResource(id = R.string.back))
}
