/*
 * Groups two immutable holders; as data classes they compare by value and support copy, and
 * PURCHASED decides when a purchase counts as expired.
 */
package net.fenriria.app.billing

/**
 * Plain holders for what the store's billing client reports: a product's details and one purchase.
 */
object DataWrappers {

    /**
     * Every field defaults to empty or false, so SkuDetails() with no arguments is a valid
     * placeholder.
     */
    data class SkuDetails(
        val sku: String = "",
        val title: String = "",
        val description: String = "",
        val price: String = "",
        val type: String = "",
        val iconUrl: String = "",
        val isConsumable: Boolean = false,
        val originalJson: String = "",
    )

    /**
     * isExpired is computed on each read: state 1 is not expired, any other value, such as 0 or 2,
     * is.
     */
    data class PurchaseInfo(
        val skuInfo: SkuDetails,
        val purchaseState: Int,
        val developerPayload: String,
        val isAcknowledged: Boolean,
        val isAutoRenewing: Boolean,
        val orderId: String,
        val originalJson: String,
        val packageName: String,
        val purchaseTime: Long,
        val purchaseToken: String,
        val signature: String,
        val sku: String,
    ) {
        /** Only a purchase in the purchased state counts; pending or unspecified ones are expired. */
        val isExpired: Boolean
            get() = purchaseState != PURCHASED
    }

    /** The store's purchase state for a completed purchase. */
    const val PURCHASED = 1
}
