/*
 * Holds a composable lambda, run inside a Row, that draws the biometric button label in the
 * theme's onPrimary colour.
 */
package net.fenriria.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import net.fenriria.app.R

object BiometricActivitySingletons {
    val buttonTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.biometric_button_title),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.button.copy(
                fontWeight = FontWeight.Bold,
            )
        )
    }
}
