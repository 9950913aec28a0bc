/*
 * Reads a cached cover image's dimensions by delegating to getImageSize.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.ui.unit.IntSize
import java.io.File
import net.fenriria.app.utils.image.getImageSize

suspend fun localCoverSize(cacheFile: File): IntSize = getImageSize(cacheFile)
