/*
 * Draws a full-screen empty-shelf placeholder: a centered column with an illustration, a gray
 * message and a rounded blue action button. The caller supplies the text and the click handler,
 * while the illustration and button icon fall back to bundled drawables.
 */
package net.fenriria.app.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.fenriria.app.R

/**
 * Both drawable parameters are resource ids, and passing null for buttonLeadingIcon leaves a
 * text-only button.
 */
@Composable
fun BookshelfEmptyScreen(
    description: String,
    buttonTitle: String,
    @DrawableRes image: Int = R.drawable.img_bookshelf_empty_cat,
    @DrawableRes buttonLeadingIcon: Int? = R.drawable.ic_empty_upload,
    onButtonClick: () -> Unit
) {
    // Filling the whole screen with Arrangement.Center keeps the image, text and button together
    // as one block in the vertical middle, on the theme background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 100 by 150 dp box sizes the illustration the same whatever drawable is passed.
        Image(
            painter = painterResource(image),
            contentDescription = "bookshelf empty",
            modifier = Modifier.size(100.dp, 150.dp)
        )
        Spacer(Modifier.height(14.dp))
        // The 44 dp side padding narrows the text so long descriptions wrap onto centered lines.
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 44.dp),
            color = Color(0xFFB7B7B7),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // A 24 dp corner radius on a 42 dp tall button exceeds half its height, so both ends
        // render fully rounded.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.width(215.dp).height(42.dp).padding(horizontal = 0.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF418DFF),
                contentColor = Color.White
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8 dp spacer sits inside this branch, so a null icon leaves no stray gap
                // before the title.
                if (buttonLeadingIcon != null) {
                    // The tint paints the icon white to match the button's content color.
                    Image(
                        painter = painterResource(buttonLeadingIcon),
                        contentDescription = "empty action",
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    text = buttonTitle,
                    fontSize = 13.sp
                )
            }
        }
    }
}
