package net.fenriria.app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

val typography = Typography(h3 = TextStyle(fontSize = 17.sp))
