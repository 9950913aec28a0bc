package net.fenriria.app.ui.reader.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.fenriria.app.R

// Label of the choose button on the navigation guide page.
internal val chooseButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reader_view_choose_button),
        color = MaterialTheme.colors.onPrimary,
        style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold),
    )
}
