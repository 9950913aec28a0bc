package net.fenriria.app.ui.subscription.model

/**
 * The envelope of the hub's api/ and auth/payment/ calls: [meta] tells success and the message,
 * [body] carries the payload.
 */
data class ApiResponse<T>(
    val meta: Meta = Meta(),
    val body: T? = null,
) {
    data class Meta(
        val success: Boolean = false,
        val message: String? = null,
    )
}
