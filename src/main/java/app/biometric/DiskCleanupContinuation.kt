/*
 * Deletes (i = 0) or measures (otherwise) file through DiskUtil, then calls d1.g with scope and
 * f0_2(12).
 */
package app.biometric

import app.tasks.f0_2
import app.bookmark2.d1
import java.io.File
import wj.s

suspend fun diskCleanup(i: Int, file: File, scope: s) {
    when(i) {
        0 -> DiskUtil.deleteContents(file, scope)
        else -> DiskUtil.calculateSize(file, scope)
    }
    d1.g(scope, f0_2(12))
}
