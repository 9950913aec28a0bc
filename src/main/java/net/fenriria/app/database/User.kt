/*
 * Room row for a signed-in user, with Account and Profile fields stored as columns of the same
 * user table and keyed by accountId, which defaults to account.id.
 */
package net.fenriria.app.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "user", indices = [Index(value = ["id"], unique = true)])
data class User(
    val loginType: Int,
    val code: Int,
    @Embedded
    val account: Account,
    @Embedded
    val profile: Profile,
    val token: String? = null,
    val cookie: String? = null,
    @PrimaryKey
    var accountId: Long = account.id
) {
    /**
     * Valid when code is below 299: for example, 200 passes and 301 fails.
     */
    fun isValid(): Boolean {
        return code < 299
    }
}
