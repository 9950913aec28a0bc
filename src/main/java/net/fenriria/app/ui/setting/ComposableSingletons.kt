/*
 * Keeps each piece of button and dialog text as a composable lambda in a val of a singleton
 * object, so every caller gets the same lambda instance instead of a new one per composition. The
 * lambdas are created once, when the object is first accessed. Each one looks up its string with
 * stringResource only when it runs inside a composition, so the text follows the current resource
 * configuration. Logout, account deletion and each of the four unbind flows have their own
 * confirm, cancel, title and body entries.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.fenriria.app.R

/**
 * Shared composable contents for the buttons and confirmation dialogs of the hub account settings screen.
 */
object ComposableSingletons {
    /**
     * Uses the Material 3 Text with an explicit 12 sp semibold style, while the dialog entries
     * below use the imported Material Text and set neither size nor weight.
     */
    internal val logoutButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.hub_account_logout),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    internal val deleteAccountButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.hub_account_delete_account),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Has the same text and style as deleteAccountButtonContent but is a separate instance, so a
     * change to one is not carried over to the other.
     */
    internal val deleteAccountOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.hub_account_delete_account),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Because no font size or weight is given, the Material Text here takes its look from the
     * LocalTextStyle in effect where it is composed.
     */
    internal val logoutConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.hub_account_logout_confirm))
    }

    /**
     * Every cancel entry in this object uses R.string.cancel, so editing that one resource changes
     * the label in all dialogs.
     */
    internal val logoutCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * Title and body lambdas take no receiver, so they fit slots that do not provide a RowScope,
     * unlike the button contents typed RowScope.() -> Unit.
     */
    internal val logoutConfirmTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_logout_confirm_title))
    }

    internal val logoutConfirmBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_logout_confirm_body))
    }

    internal val deleteConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.hub_account_delete_confirm_action))
    }

    internal val deleteCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val deleteConfirmTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_delete_confirm_title))
    }

    internal val deleteConfirmBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_delete_confirm_body))
    }

    /**
     * The unbind dialogs confirm with the generic R.string.confirm, while logout and delete use
     * their own action strings. The four unbind groups differ only in their title and body
     * resources.
     */
    internal val unbindWechatConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm))
    }

    internal val unbindWechatCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val unbindWechatTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_wechat_title))
    }

    internal val unbindWechatBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_wechat_body))
    }

    internal val unbindQqConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm))
    }

    internal val unbindQqCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val unbindQqTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_qq_title))
    }

    internal val unbindQqBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_qq_body))
    }

    internal val unbindXiaomiConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm))
    }

    internal val unbindXiaomiCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val unbindXiaomiTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_xiaomi_title))
    }

    internal val unbindXiaomiBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_xiaomi_body))
    }

    internal val unbindWeiboConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm))
    }

    internal val unbindWeiboCancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val unbindWeiboTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_weibo_title))
    }

    internal val unbindWeiboBody: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hub_account_unbind_weibo_body))
    }
}
