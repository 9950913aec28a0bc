/*
 * Reads the pixel dimensions of an already cached cover image file.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.ui.unit.IntSize
import java.io.File
import net.fenriria.app.utils.image.getImageSize

suspend fun loadRemoteCoverSize(cacheFile: File): IntSize = getImageSize(cacheFile)
