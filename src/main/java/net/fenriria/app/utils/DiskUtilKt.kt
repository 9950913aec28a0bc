/*
 * Wraps DiskUtil's suspend walks in cold channelFlows; each collection reruns the measurement or
 * deletion.
 */
@file:JvmName("DiskUtilKt")

package net.fenriria.app.utils

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

fun getDirectoryFlow(file: File): Flow<Long> = channelFlow {
    DiskUtil.getDirectorySize(file, this)
}
fun deleteContentsFlow(dir: File): Flow<Long> = channelFlow {
    DiskUtil.deleteContents(dir, this)
}
