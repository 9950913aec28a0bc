/*
 * Reports whether the billing client connected, along with its response code.
 */
package net.fenriria.app.billing

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
