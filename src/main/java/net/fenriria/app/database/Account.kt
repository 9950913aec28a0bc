/*
 * Holds one account's fields as an immutable data class. It has no Room annotations and is not
 * among AppDatabase's entities.
 */
package net.fenriria.app.database

data class Account(
    val id: Long,

    val userName: String,

    val type: Int,

    val status: Int,

    val whitelistAuthority: Int,

    val createTime: Long,

    val salt: String,

    val tokenVersion: String,

    val ban: Int,

    val baoyueVersion: Int,

    val donateVersion: Int,

    val vipType: Int,

    val viptypeVersion: Int,

    val anonimousUser: Boolean,

    val uninitialized: Boolean,
)
