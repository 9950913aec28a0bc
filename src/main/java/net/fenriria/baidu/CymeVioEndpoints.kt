/*
 * Each base address is read from its system property when the object is first used; @Volatile
 * makes a later assignment visible to every thread.
 */
package net.fenriria.baidu

/**
 * Base URLs of the Baidu Pan open platform. The given addresses are the defaults; the system properties
 * `fenriria.baidu.panBaseUrl` and `fenriria.baidu.oauthBaseUrl`, or an assignment, point them elsewhere
 * (tests point them at a local replacement on loopback).
 */
object CymeVioEndpoints {
    @Volatile
    var panBaseUrl: String = System.getProperty("fenriria.baidu.panBaseUrl") ?: "https://pan.baidu.com"

    @Volatile
    var oauthBaseUrl: String = System.getProperty("fenriria.baidu.oauthBaseUrl") ?: "https://openapi.baidu.com"
}
