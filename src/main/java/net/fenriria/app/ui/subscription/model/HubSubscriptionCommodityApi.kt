/*
 * Retrofit endpoint for listing commodities; by default it asks for page 0 of size 20 for platform
 * fenriria-android, and the null store is left out of the query.
 */
package net.fenriria.app.ui.subscription.model


import retrofit2.http.GET
import retrofit2.http.Query

interface HubSubscriptionCommodityApi {
    @GET("api/commodities")
    suspend fun getCommodities(
        @Query("platform") platform: String = "fenriria-android",
        @Query("store") store: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): ApiResponse<List<Commodity>>
}
