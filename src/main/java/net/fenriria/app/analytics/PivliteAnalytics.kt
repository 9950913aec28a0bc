/*
 * Routes every tracked event to one shared PivliteAnalyticsClient, created on the object's first
 * use with a fixed app id, endpoint, version and the "china" flavor.
 */
package net.fenriria.app.analytics

import android.content.Context

/** FenriRia — thin tracking facade over [PivliteAnalyticsClient]. */
object PivliteAnalytics {
    private const val APP_ID = "fenriria"

    private val client =
        PivliteAnalyticsClient(
            APP_ID,
            "https://analytics.example/",
            versionName = { "2.2.20" },
            flavor = { "china" },
        )

    fun track(context: Context, event: String, properties: Map<String, String> = emptyMap()) =
        client.track(context, event, properties)
}
