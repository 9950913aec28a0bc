/*
 * Holds requester nodes in an e_2 built over a 16-slot array. bringIntoView passes each of the
 * first c entries of requests.a to CommonUtils.visitAncestors, with a PrefetchStep carrying the
 * dropped rectangle.
 */
package app.viewport

import app.bookmark2.CommonUtils
import app.ui.PrefetchStep
import g2.c_2
import l1.e_2

class BringIntoViewRequesters {
    val requests: e_2<BringIntoViewRequesterNode> = e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(droppedRect: c_2) {
        val items = requests.a
        val itemsSize = requests.c
        for (i in 0 until itemsSize) {
            val requester = items[i] as BringIntoViewRequesterNode
            CommonUtils.visitAncestors(
                requester,
                PrefetchStep(19, droppedRect),
            )
        }
    }
}
