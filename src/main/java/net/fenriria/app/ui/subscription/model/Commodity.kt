/*
 * Holds one purchasable item's catalogue data; image defaults to an empty string and the three
 * store-related identifiers default to null.
 */
package net.fenriria.app.ui.subscription.model

data class Commodity(
    val id: Int,
    val name: String,
    val shortDescription: String,
    val description: String,
    val price: Int,
    val discount: Int,
    val type: Int,
    val image: String = "",
    val appleProductId: String? = null,
    val storeProductId: String? = null,
    val store: String? = null
)
