/*
 * Tears down reader state in order, and because each step has its own runCatching, a failing step
 * never stops the later ones.
 */
package net.fenriria.app.ui.reader

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import net.fenriria.app.ui.reader.contentreader.ContentReader

/** 依次取消并等待两个任务，然后关闭 Reader，各步异常均被忽略 */
internal suspend fun disposeJobs(
    o: Job?,
    load: Job?,
    reader: ContentReader?,
) {
    runCatching { o?.cancelAndJoin() }
    runCatching { load?.cancelAndJoin() }
    runCatching { reader?.close() }
}
