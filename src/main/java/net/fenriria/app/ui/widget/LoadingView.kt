/*
 * Fills all available space and draws one endless spinner in the middle, tinted with the theme's
 * information color.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information

@Composable
fun LoadingView() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The child's own Center alignment overrides the Box's TopStart default, so the spinner
        // stays in the middle.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center),
            color = FenriRiaTheme.colors.information
        )
    }
}
