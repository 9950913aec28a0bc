/*
 * Measures and deletes file trees and reports the data partition's total and available bytes. The
 * suspend variants push progress values into an optional ProducerScope, which lets the flow
 * builders in DiskUtilKt stream them; with null they just return or delete.
 */
package net.fenriria.app.utils

import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope

object DiskUtil {
    fun hashKeyForDisk(key: String): String {
        return Hash.md5(key)
    }
    /**
     * Each child's size is added to sum, and the running total is sent after each child. Nested
     * calls send their own subtotals into the same collector, so values arrive interleaved rather
     * than strictly rising. An unreadable directory counts as 0.
     */
    suspend fun  getDirectorySize(f: File, collector: ProducerScope<Long>?=null): Long {
        if (f.isDirectory) {
            var sum = 0L
            for (d in f.listFiles() ?: emptyArray()) {
                sum += getDirectorySize(d,collector)
                println("file: ${d.name}, size: $sum")
                collector?.send(sum)
            }
            return sum
        } else {
            return f.length()
        }
    }
    /**
     * Depth-first: each subdirectory is emptied before its own delete. Length is read before
     * deletion, and any failure throws, leaving earlier deletions in place.
     */
    suspend fun deleteContents(dir: File, collector: ProducerScope<Long>?=null) {
        val files = dir.listFiles() ?: throw IOException("not a readable directory: $dir")
        for (file in files) {
            if (file.isDirectory) {
                deleteContents(file, collector)
            }
            val size = file.length()
            if (!file.delete()) {
                throw IOException("failed to delete file: $file")
            }
            collector?.send(size)
        }
    }
    fun getDirectorySize(f: File): Long {
        if (f.isDirectory) {
            var sum = 0L
            for (d in f.listFiles() ?: emptyArray()) {
                sum += getDirectorySize(d)
            }
            return sum
        } else {
            return f.length()
        }
    }

    fun totalInternalDiskSize(): Long {
        var stat = StatFs(Environment.getDataDirectory().path)
        return stat.blockSizeLong * stat.blockCountLong
    }

    fun availableInternalDiskSize(): Long {
        var stat = StatFs(Environment.getDataDirectory().path)

        return stat.blockSizeLong * stat.availableBlocksLong
    }

}
