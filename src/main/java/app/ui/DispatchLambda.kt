/*
 * Acts as one Function1 whose behaviour is picked by kind, with first, second and enabled carrying
 * that kind's inputs. Kinds 0 and 2 write keyed entries into the receiver passed as the argument
 * and return Unit. Kind 1 and every other kind run inside a DisposableEffectScope: they set
 * something up and return the object handed back for disposal. Each branch casts its fields
 * without checks, so a caller must pair every kind with the argument types that branch expects.
 */
package app.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.archive.ResourceReleaser
import app.archive.ShakeDetector
import app.collections.CollectionItem
import app.collections.handlers.CollectionHandler
import backhandler.DisposeHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val enabled: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Always produces kind 3, which reaches the else branch because only 0, 1 and 2 have their own
     * cases.
     */
    constructor(collection: CollectionItem, list: List<Any?>, enabled: Boolean) : this(3, collection, list, enabled)

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val label = first as String
                val owner = second as PageListOwner
                val receiver = scope as i3.z_2
                // enabled only adds the extra entry under i3.v_2.k; the label and the PageListItem
                // are written either way.
                if (enabled) {
                    receiver.a(i3.v_2.k, i3.g_2())
                }
                receiver.a(i3.v_2.d, label)
                i3.x_2.a(receiver, PageListItem(owner, 0))
                return Unit
            }
            1 -> {
                val context = first as Context
                val state = second as MutableState<Any?>
                scope as DisposableEffectScope
                val releaser: Any
                // Each outcome returns an object: ResourceReleaser(0) when disabled,
                // ResourceReleaser(1) when the device has no matching sensor, and a DisposeHandler
                // only when a listener was really registered.
                if (!enabled) {
                    releaser = ResourceReleaser(0)
                } else {
                    val systemService = context.getSystemService("sensor")
                    val manager = systemService as SensorManager
                    val defaultSensor: Sensor? = manager.getDefaultSensor(1)
                    if (defaultSensor == null) {
                        releaser = ResourceReleaser(1)
                    } else {
                        // These refs hold timestamps and the last axis readings for ShakeDetector
                        // between sensor events; they are created fresh for each effect, so no
                        // state carries over to a new registration.
                        val lastUpdate = Ref.LongRef()
                        val lastShake = Ref.LongRef()
                        val lastX = Ref.FloatRef()
                        val lastY = Ref.FloatRef()
                        val lastZ = Ref.FloatRef()
                        val listener = ShakeDetector(lastUpdate, lastShake, lastX, lastY, lastZ, state)
                        manager.registerListener(listener, defaultSensor, 2)
                        // Gets the same manager and listener instance that were just registered,
                        // with kind 3.
                        releaser = DisposeHandler(manager, listener, 3)
                    }
                }
                return releaser
            }
            2 -> {
                val pager = first as k0.c0_2
                val coroutineScope = second as CoroutineScope
                val s = scope as i3.z_2
                // enabled picks the keys y and A with k0.m_2 variants 0 and 1, otherwise z and B
                // with variants 2 and 3; each key gets its own action built over the same pager
                // and scope.
                if (enabled) {
                    val firstAction = k0.m_2(pager, coroutineScope, 0)
                    s.a(i3.m_2.y, i3.a_2(null, firstAction))
                    val secondAction = k0.m_2(pager, coroutineScope, 1)
                    s.a(i3.m_2.A, i3.a_2(null, secondAction))
                } else {
                    val firstAction = k0.m_2(pager, coroutineScope, 2)
                    s.a(i3.m_2.z, i3.a_2(null, firstAction))
                    val secondAction = k0.m_2(pager, coroutineScope, 3)
                    s.a(i3.m_2.B, i3.a_2(null, secondAction))
                }
                return Unit
            }
            else -> {
                val collection = first as CollectionItem
                val list = second as List<Any?>
                scope as DisposableEffectScope
                val handler = CollectionHandler(collection, list, enabled)
                // The handler is added during the effect, and the returned DisposeHandler (kind 7)
                // gets this same collection and handler instance.
                collection.host.dispatcher.add(handler)
                return DisposeHandler(collection, handler, 7)
            }
        }
    }
}
