/*
 * Describes one payment order sent by the server, with status and pay method as integer codes
 * beside their display names.
 */
package net.fenriria.app.ui.subscription.model

/**
 * Times stay as unparsed strings, and zero or null is kept for any field the JSON omits.
 */
data class HubAuthPaymentOrderDto(
    val id: Long = 0L,
    val price: Int = 0,
    val giftAmount: Int = 0,
    val commodityId: Int = 0,
    val commodityName: String? = null,
    val commodityType: Int = 0,
    val paymentStatus: Int = 0,
    val paymentStatusName: String? = null,
    val payMethod: Int = 0,
    val payMethodName: String? = null,
    val payPlatformOrderId: String? = null,
    val payTime: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val message: String? = null,
)
