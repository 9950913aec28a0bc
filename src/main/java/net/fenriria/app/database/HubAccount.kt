package net.fenriria.app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * hubUserId and email are indexed for look-ups; neither index is unique.
 */
@Entity(
    tableName = "hub_account",
    indices = [
        Index(value = ["hubUserId"]),
        Index(value = ["email"]),
    ],
)
/**
 * updatedAt is stored under the column updatedAtEpochMs, which is the name raw queries must use.
 */
data class HubAccount(
    @PrimaryKey(autoGenerate = true)
    val localId: Long = 0,
    val hubUserId: Long,
    val email: String?,
    val nickname: String?,
    val avatar: String?,
    val isActive: Boolean,
    @ColumnInfo(name = "updatedAtEpochMs")
    val updatedAt: Long,
)
