/*
 * Display profile values; only signature is optional, defaulting to null.
 */
package net.fenriria.app.database

data class Profile(
    val avatarImgIdStr: String,
    val nickname: String,
    val avatarUrl: String,
    val signature: String? = null
)
