package net.fenriria.app.ui.theme

import androidx.compose.material.Typography

val typography = Typography()
