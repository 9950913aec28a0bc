/*
 * Checks that tracking one event sends a single JSON POST to the analytics endpoint. The receiver
 * is a JDK HttpServer on the loopback interface, whose handler puts each request's path and body
 * on a queue. The test then blocks on that queue, so the client may send from any thread. The
 * assertions fix the body's shape: app, event and flavor at the top level, non-blank properties
 * lifted to the top level and also kept under properties, and a non-blank device id.
 */
package net.fenriria.app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PivliteAnalyticsClientTest {
    @Test
    fun eventIsPostedAsJsonWithLiftedFieldsAndBlankValuesDropped() {
        val posted = LinkedBlockingQueue<Pair<String, String>>()
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        // A backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            posted += ex.requestURI.path to ex.requestBody.readBytes().decodeToString()
            // Status 204 with length -1 sends headers only, with no response body.
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        server.start()
        try {
            val client = PivliteAnalyticsClient(
                "fenriria",
                "http://127.0.0.1:${server.address.port}/",
                versionName = { "2.2.20" },
                flavor = { "china" },
            )
            client.track(
                ApplicationProvider.getApplicationContext(),
                "membership_pay_click",
                mapOf("channel" to "wechat", "placement" to "", "flavor" to "other"),
            )
            // Waits up to ten seconds for a request. If nothing was posted, poll returns null and
            // the !! operator fails the test.
            val (path, body) = posted.poll(10, TimeUnit.SECONDS)!!
            assertEquals("/analytics/event", path)
            val json = JsonParser.parseString(body).asJsonObject
            assertEquals("fenriria", json["app"].asString)
            assertEquals("membership_pay_click", json["event"].asString)
            // The flavor lambda's value, china, wins at the top level over the flavor=other entry
            // passed in the properties map.
            assertEquals("china", json["flavor"].asString)
            assertEquals("wechat", json["channel"].asString)
            assertFalse(json.has("placement"))
            // Properties keep flavor but lose the blank placement, so a blank value is dropped
            // both here and from the top level.
            assertEquals(setOf("channel", "flavor"), json["properties"].asJsonObject.keySet())
            assertNotNull(json["deviceId"].asString.ifBlank { null })
        } finally {
            server.stop(0)
        }
    }
}
