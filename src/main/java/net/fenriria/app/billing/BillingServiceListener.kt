/*
 * Receives updated product details keyed by string whenever prices refresh.
 */
package net.fenriria.app.billing

interface BillingServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>)
}
