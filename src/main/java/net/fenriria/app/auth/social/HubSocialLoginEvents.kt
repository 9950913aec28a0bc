/*
 * Events passed to emit go through a main-thread coroutine into a shared flow with no replay, so
 * only collectors already subscribed to events receive them.
 */
package net.fenriria.app.auth.social

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 三方 SDK 登录回调的事件通道（仅内存，不持久化）。
 */
object HubSocialLoginEvents {

    /**
     * With SupervisorJob, one failed launch does not cancel the scope for later emits.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // 8 档缓冲：溢出时 DROP_OLDEST 丢弃最旧事件，保证新事件不阻塞在 emitter 上。
    internal val mutable = MutableSharedFlow<HubSocialLoginEvent>(
        replay = 0,
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** 订阅此 shared flow 消化三方 SDK 回调事件。 */
    val events: SharedFlow<HubSocialLoginEvent> = mutable.asSharedFlow()

    fun emit(event: HubSocialLoginEvent) {
        // Launching lets non-suspending callers post events.
        scope.launch { mutable.emit(event) }
    }
}
