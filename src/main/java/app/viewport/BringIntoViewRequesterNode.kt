/*
 * Links this node to an optional BringIntoViewRequesters. O0 calls k and then b on that holder's
 * requests with this node, and P0 calls k alone.
 */
package app.viewport

import a2.o_2

class BringIntoViewRequesterNode : o_2() {
    @JvmField
    var requester: BringIntoViewRequesters? = null

    override fun L0(): Boolean = false

    override fun O0() {
        val requester = this.requester

        requester?.requests?.k(this)

        if (requester != null) {
            requester.requests.b(this)
        }

        this.requester = requester
    }

    override fun P0() {
        val requester = this.requester
        if (requester != null) {
            requester.requests.k(this)
        }
    }
}
