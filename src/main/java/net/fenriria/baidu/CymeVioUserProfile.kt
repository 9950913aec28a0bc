/*
 * Carries profile fields; uk is empty when not supplied.
 */
package net.fenriria.baidu

data class CymeVioUserProfile(
    val displayName: String,
    val avatarUrl: String,
    val uk: String = "",
)
