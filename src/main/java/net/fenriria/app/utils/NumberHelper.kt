/*
 * Formats counts compactly with the Chinese units 万 and 亿.
 */
package net.fenriria.app.utils

import java.text.DecimalFormat

fun Long.simpleNumText(): String {
    // 10000 falls in the first range and prints as is, while 123456 gives "12.35万".
    return if (this in 0..10000) {
        this.toString()
    } else if (this in 10000..100000000) {
        DecimalFormat("0.##").format(this.toDouble() / 10000f) + "万"
    } else {
        DecimalFormat("0.##").format(this / 100000000f) + "亿"
    }
}
