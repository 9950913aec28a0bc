/*
 * A lifecycle owner that a page switches between RESUMED and CREATED through sync.
 */
package net.fenriria.app.ui.reader.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A page's own lifecycle for its image request: resumed while the page plays, stopped otherwise. */
class PageImageLifecycleOwner : LifecycleOwner {
    /**
     * createUnsafe skips LifecycleRegistry's main-thread check.
     */
    private val registry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = registry

    fun sync(active: Boolean) {
        registry.currentState = if (active) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
    }
}
