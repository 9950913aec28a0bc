/*
 * Walks a file tree to delete or measure it, passing byte counts to scope, which must be an r_2
 * when non-null or the cast throws. deleteContents deletes files at every depth but never deletes
 * a directory, dir included; a plain file passed as dir is deleted itself. calculateSize returns
 * the total bytes and reports running totals as it goes.
 */
package app.biometric

import android.util.Log
import java.io.File
import wj.r_2
import wj.s

object DiskUtil {
   suspend fun deleteContents(dir: File, scope: s?) {
        if (!dir.exists()) {
            Log.w("DiskUtil", "deleteContents skip, not exists: $dir")
            return
        }

        if (!dir.isDirectory) {
            // The length is read before deleting, since a deleted file reports 0.
            val len = dir.length()
            if (dir.delete()) {
                scope?.let {
                    (it as r_2).d.d(len)
                }
                return
            } else {
                Log.w("DiskUtil", "deleteContents failed to delete file: $dir")
                return
            }
        }
        // listFiles returns null for an unreadable directory, which is skipped with a warning.
        val fileList = dir.listFiles() ?: run {
            Log.w("DiskUtil", "deleteContents not readable, skip: $dir")
            return
        }
        for (file in fileList) {
            if (file.isDirectory) {
                // The same scope is passed down, so nested deletions report through the same d.
                deleteContents(file, scope)
            } else {
                val len = file.length()
                if (file.delete()) {
                    scope?.let {
                        (it as r_2).d.d(len)
                    }
                } else {
                    Log.w("DiskUtil", "deleteContents failed to delete file: $file")
                }
            }
        }
    }
    
    suspend fun calculateSize(dir: File, scope: s?): Long {
        var totalSize = 0L
        if (!dir.exists()) {
            // A missing path counts as 0.
            return totalSize
        }
        if (dir.isDirectory) {
            // An unreadable directory contributes 0.
            val files = dir.listFiles() ?: emptyArray()
            for (file in files) {
                // Nested calls report their own running totals, so d.d receives per-level sums.
                // Example: top holds sub (files of 10 and 20) and a 5-byte file. The reports are
                // 10 and 30 from sub, then 30 and 35 from top.
                totalSize += calculateSize(file, scope)
                // Report the running total after each entry.
                scope?.let {
                    (it as r_2).d.d(totalSize)
                }
            }
        } else {
            totalSize += dir.length()
        }
        return totalSize
    }
}
