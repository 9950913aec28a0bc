/*
 * Accepts only IPv4 addresses; null and everything else yield false.
 */
package net.fenriria.app.ui.upload

import java.net.Inet4Address

object Inet4AddressFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is Inet4Address
    }
}
