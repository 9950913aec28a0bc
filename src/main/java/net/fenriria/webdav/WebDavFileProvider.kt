/*
 * Builds one configured OkHttp client for WebDAV access. Every timeout and redirect setting is
 * fixed, and only the certificate handling depends on the flag.
 */
package net.fenriria.webdav

import com.orhanobut.logger.Logger
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/** When [allowSelfSigned] is set, any certificate and host name is accepted. */
internal fun buildClient(allowSelfSigned: Boolean): OkHttpClient {
    // Reads get twice the connect and write timeouts, 120 versus 60 seconds, and redirects are
    // followed even between HTTP and HTTPS.
    val builder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
    if (allowSelfSigned) {
        // Setup errors are only logged and the client is still returned, so a failure early in
        // this block leaves the default TLS checks in place.
        runCatching {
            val trustAll = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            })
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, trustAll, SecureRandom())
            builder.sslSocketFactory(sc.socketFactory, trustAll[0] as X509TrustManager)
            builder.hostnameVerifier { _, _ -> true }
        }.onFailure {
            Logger.e("[WebDAV] trust-all SSL setup failed: ${it.message}")
        }
    }
    return builder.build()
}
