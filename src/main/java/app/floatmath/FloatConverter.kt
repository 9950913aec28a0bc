/*
 * Implements t2.a_2 over packed float offsets and acts on the y half only. M and A0 respond only
 * when axis is 1, M for a negative y and A0 for a positive y, and return x as zero with y mapped
 * through convert; every other input gives 0L. e0 passes q.c(offset) through the suspend
 * transform.
 */
package app.floatmath

import y3.q

class FloatConverter(
    private val convert: (Float) -> Float,
    private val transform: suspend (Float) -> Float,
) : t2.a_2 {
    // Offsets are packed with x in the high 32 bits and y in the low 32 bits.
    override fun M(axis: Int, packed: Long): Long =
        if (axis.toFloat() != 1.0f || !(Float.fromBits((packed and 0xFFFFFFFFL).toInt()) < 0.0f)) 0L
        else {
            // Example: axis 1 with y bits of -5f gives zero high bits and low bits of
            // convert(-5f); the incoming x is dropped.
            val f = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(convert(f)).toLong() and 0xFFFFFFFFL)
        }

    override fun A0(offset: Long, packed: Long, axis: Int): Long =
        if (axis.toFloat() != 1.0f || !(Float.fromBits((packed and 0xFFFFFFFFL).toInt()) > 0.0f)) 0L
        else {
            val f = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            (java.lang.Float.floatToRawIntBits(convert(f)).toLong() and 0xFFFFFFFFL) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32)
        }

    override suspend fun e0(offset: Long): q {
        val transformed = transform(q.c(offset))
        val offset2 = yh.a_2.c(0.0f, transformed)
        return q(offset2)
    }
}
