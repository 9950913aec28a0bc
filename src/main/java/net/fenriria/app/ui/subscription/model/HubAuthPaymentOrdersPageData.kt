/*
 * Holds one page of payment orders with paging counters and flags; every field has a default, so
 * an unset instance is an empty page.
 */
package net.fenriria.app.ui.subscription.model

data class HubAuthPaymentOrdersPageData(
    val content: List<HubAuthPaymentOrderDto> = emptyList(),
    val totalElements: Long = 0,
    val totalPages: Int = 0,
    val currentPage: Int = 0,
    val pageSize: Int = 0,
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false
)
