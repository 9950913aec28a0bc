/*
 * Declares the Images composition local; reading it where no value is provided raises an error.
 */
@file:JvmName("ImagesKt")

package net.fenriria.app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalImages: ProvidableCompositionLocal<Images> = staticCompositionLocalOf {
    error("No LocalImages specified")
}
