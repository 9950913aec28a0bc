package app.pool

import androidx.core.util.Pools

/**
 * A [Pools.Pool] that maintain a maximum number of instance in the cache
 */
class BoundedPool(maxSize: Int) : Pools.Pool<Any> {
    private val items: Array<Any?>
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    constructor() : this(POOL_SIZE)

    override fun acquire(): Any? =
        if (size > 0) {
            val pos = --size
            // Items come back in LIFO order. The slot is nulled so the pool keeps no reference to
            // an instance it has handed out.
            items[pos].also {items[pos] = null}
        } else {
            null
        }

    override fun release(instance: Any): Boolean {
        // Identity check over every slot, including empty ones. Releasing an instance the pool
        // already holds throws IllegalStateException.
        items.forEachIndexed { index, poolInstance ->
            check(instance !== poolInstance) { "Already in the pool!" }
        }

        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }

    /**
     *  This is a faster version which skips the duplicate check,
     *  but makes an assumption that the item is not already in the pool.
     */
    fun releaseUnchecked(item: Any) {
        // When the pool is full the item is silently dropped, and the caller gets no signal.
        if (size < items.size) {
            items[size++] = item
        }
    }

    private companion object {
        val POOL_SIZE = 256
    }
}
