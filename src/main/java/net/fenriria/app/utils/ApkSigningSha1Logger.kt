/*
 * Reads the signing certificates of the running app's own package from PackageManager and logs the
 * SHA-1 fingerprint of each one at warning level under a single tag.
 * logInstalledPackageSigningCerts drives the flow: loadSignerCertificates picks the PackageManager
 * API by SDK level and parses each signature into an X509Certificate, then sha1ColonUpper hashes
 * each certificate's encoded bytes. Any Exception on the way is caught and logged as an error
 * rather than thrown to the caller.
 */
package net.fenriria.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.security.cert.CertificateFactory

/**
 * 打印本机（运行中）安装包签名证书的 SHA-1。
 */
object ApkSigningSha1Logger {

    private const val TAG = "FenriRia"

    /**
     * reason only labels the log lines in brackets, so callers can tell which trigger produced
     * them.
     */
    fun logInstalledPackageSigningCerts(context: Context, reason: String = "apk_signing") {
        val pkg = context.packageName
        try {
            val pm = context.packageManager
            val certs = loadSignerCertificates(pm, pkg)
            // An empty list means the package info carried no signing data; this is logged and the
            // method returns.
            if (certs.isEmpty()) {
                Log.w(TAG, "[$reason] no signing certs for package=$pkg")
                return
            }
            certs.forEachIndexed { index, cert ->
                val sha1 = sha1ColonUpper(cert.encoded)
                Log.w(TAG, "[$reason] package=$pkg signer[$index] X509 SHA1=$sha1")
            }
        } catch (e: Exception) {
            Log.e(TAG, "[$reason] failed to read signing certs package=$pkg", e)
        }
    }

    private fun loadSignerCertificates(pm: PackageManager, packageName: String): List<X509Certificate> {
        val cf = CertificateFactory.getInstance("X509")
        // From Android P on, signers come from signingInfo via GET_SIGNING_CERTIFICATES; older
        // versions fall back to the deprecated signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo ?: return emptyList()
            return signingInfo.apkContentsSigners.map { sig ->
                cf.generateCertificate(ByteArrayInputStream(sig.toByteArray())) as X509Certificate
            }
        }
        @Suppress("DEPRECATION")
        val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val signatures = info.signatures ?: return emptyList()
        return signatures.map { sig ->
            cf.generateCertificate(ByteArrayInputStream(sig.toByteArray())) as X509Certificate
        }
    }

    /** 冒号分隔的大写十六进制 SHA-1 */
    internal fun sha1ColonUpper(certEncoded: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-1")
        val digest = md.digest(certEncoded)
        // Each digest byte becomes two uppercase hex digits joined by colons, so bytes 0x0A and
        // 0xFF give 0A:FF, and a 20-byte SHA-1 yields a 59-character string.
        return digest.joinToString(":") { "%02X".format(it) }
    }
}
