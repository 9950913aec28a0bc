package net.fenriria.baidu

/**
 * enrichServer keeps refreshToken as the server's new one; expiresInSec holds seconds.
 */
data class CymeVioTokenBundle(
    val accessToken: String,
    val refreshToken: String,
    val expiresInSec: Int,
)
