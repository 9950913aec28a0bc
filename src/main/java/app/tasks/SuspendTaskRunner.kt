/*
 * Suspends until the given PendingTask finishes; every variant value awaits that same task.
 */
package app.tasks

class SuspendTaskRunner(
    private val target: PendingTask,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> waitForTask(target)
            else -> waitForTask(target)
        }
    }

    private suspend fun waitForTask(task: PendingTask) {
        task.await()
    }
}
