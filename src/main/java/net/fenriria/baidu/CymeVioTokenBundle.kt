package net.fenriria.baidu

/**
 * enrichServer reads only accessToken; expiresInSec holds seconds.
 */
data class CymeVioTokenBundle(
    val accessToken: String,
    val refreshToken: String,
    val expiresInSec: Int,
)
