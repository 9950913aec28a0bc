/*
 * Builds one JSON analytics event per call and posts it to the endpoint on a background IO
 * coroutine, logging failures instead of throwing them. track combines a per-install id kept in
 * shared preferences, the version and flavor suppliers, and the caller's non-blank properties into
 * EventBody, then serializes it with Gson. Each call launches its own independent upload, so track
 * returns before the network request finishes.
 */
package net.fenriria.app.analytics

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Lightweight analytics uploader. Events are posted as JSON to `<apiBaseUrl>/analytics/event`,
 * tagged with the configured `app` id.
 */
class PivliteAnalyticsClient(
    private val appId: String,
    apiBaseUrl: String,
    private val platform: String = "android",
    private val versionName: () -> String?,
    private val flavor: () -> String? = { null },
    private val prefsName: String = "pivlite_analytics_$appId",
    private val logTag: String = "PivliteAnalytics",
) {
    // Trailing slashes are stripped first, so "base/" and "base" both give "base/analytics/event".
    private val endpoint = apiBaseUrl.trimEnd('/') + "/analytics/event"
    private val gson = Gson()

    /**
     * Upload payload; Gson serializes the property names as the JSON keys.
     */
    data class EventBody(
        val app: String,
        val event: String,
        val deviceId: String,
        val platform: String,
        val appVersion: String?,
        val flavor: String?,
        val channel: String?,
        val placement: String?,
        val action: String?,
        val properties: Map<String, String>?,
        val clientTimeMs: Long,
    )

    // SupervisorJob keeps one failed upload from cancelling the scope for later calls.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val http = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .writeTimeout(8, TimeUnit.SECONDS)
        .build()

    private fun deviceId(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // A missing or blank stored id falls through and is replaced by a new random UUID, which
        // later calls then reuse.
        prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val created = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, created).apply()
        return created
    }

    fun track(context: Context, event: String, properties: Map<String, String> = emptyMap()) {
        // Dropping blank values means a property such as channel=" " is sent as a null field, not
        // as blank text.
        val cleanProps = properties.filter { it.value.isNotBlank() }
        val device = deviceId(context)
        val ver = versionName()
        // The flavor supplier wins, and the "flavor" property is used only when the supplier
        // returns null.
        val fl = flavor() ?: cleanProps["flavor"]
        val body = EventBody(
            app = appId,
            event = event,
            deviceId = device,
            platform = platform,
            appVersion = ver,
            flavor = fl,
            channel = cleanProps["channel"],
            placement = cleanProps["placement"],
            action = cleanProps["action"],
            properties = cleanProps.takeIf { it.isNotEmpty() },
            clientTimeMs = System.currentTimeMillis(),
        )
        val json = gson.toJson(body)
        Log.i(logTag, json)
        scope.launch {
            // runCatching turns network and IO exceptions into a warning, while non-2xx responses
            // are logged separately, and use closes the response either way.
            runCatching {
                http.newCall(
                    Request.Builder()
                        .url(endpoint)
                        .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .build()
                ).execute().use { response ->
                    if (!response.isSuccessful) {
                        Log.w(logTag, "upload failed http=${response.code} app=$appId event=$event")
                    }
                }
            }.onFailure { throwable ->
                Log.w(logTag, "upload failed app=$appId event=$event: ${throwable.message}")
            }
        }
    }

    companion object {
        private const val KEY_DEVICE_ID = "install_device_id"
    }
}
