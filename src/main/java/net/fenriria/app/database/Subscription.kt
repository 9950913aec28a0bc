/*
 * Room entity that stores one billing purchase per row, flattening the purchase and its sku
 * details into plain columns. The secondary constructor builds a row from a
 * DataWrappers.PurchaseInfo and leaves primaryKey at 0, so Room assigns a new key on each insert.
 */
package net.fenriria.app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.fenriria.app.billing.DataWrappers

/**
 * With no tableName, the table is named after the class, which is what the DAO's "subscription"
 * queries read.
 */
@Entity
data class Subscription(
        @PrimaryKey(autoGenerate = true)
        var primaryKey: Int = 0,
        var purchaseState: Int = 0,
        var developerPayload: String = "",
        var isAcknowledged: Boolean = false,
        var isAutoRenewing: Boolean = false,
        var orderId: String = "",
        var orderOriginalJson: String = "",
        var packageName: String = "",
        var purchaseTime: Long = 0,
        var purchaseToken: String = "",
        var signature: String = "",
        var sku: String = "",
        var iconUrl: String = "",
        var skuOriginalJson: String = "",
        var type: String = "",
        var isConsumable: Boolean = false,
) {
    /**
     * No key is copied from the purchase, so the REPLACE inserts never find a conflict for these
     * rows, and saving the same purchase twice stores two rows.
     */
    constructor(purchaseInfo : DataWrappers.PurchaseInfo) : this(
            sku = purchaseInfo.sku,
            purchaseState = purchaseInfo.purchaseState,
            purchaseTime = purchaseInfo.purchaseTime,
            purchaseToken = purchaseInfo.purchaseToken,
            signature = purchaseInfo.signature,
            isAcknowledged = purchaseInfo.isAcknowledged,
            isAutoRenewing = purchaseInfo.isAutoRenewing,
            orderId = purchaseInfo.orderId,
            orderOriginalJson = purchaseInfo.originalJson,
            packageName = purchaseInfo.packageName,
            skuOriginalJson = purchaseInfo.skuInfo.originalJson,
            type = purchaseInfo.skuInfo.type,
            isConsumable = purchaseInfo.skuInfo.isConsumable,
            developerPayload = purchaseInfo.developerPayload,
            iconUrl = purchaseInfo.skuInfo.iconUrl
    )
}
