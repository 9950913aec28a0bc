package app.tasks

import app.tasks.b3_2
import app.tasks.k3_2

internal suspend fun k3_2.pointerUpdate(
    x: Float,
    y: Float,
) {
    // x goes into the high 32 bits, y into the low 32 bits.
    val packed =
        (x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xFFFFFFFFL)
    // The mask stops a negative y bit pattern sign-extending over x.
    b3_2.a(N, packed)
}
