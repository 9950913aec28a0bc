package net.fenriria.app.ui.theme

import androidx.compose.ui.graphics.Color

/** Material orange 500; bold markdown text uses it. */
val Orange500 = Color(0xFFFF9800)
