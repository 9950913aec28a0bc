package net.fenriria.app.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique hubUserId index makes a second row for the same hub user fail on insert.
 */
@Entity(
    tableName = "hub_accounts",
    indices = [
        Index(value = ["hubUserId"], unique = true),
        Index(value = ["email"]),
        Index(value = ["isActive"]),
    ],
)
data class HubAccount(
    @PrimaryKey(autoGenerate = true)
    val localId: Long = 0,
    val hubUserId: Long,
    val email: String?,
    val nickname: String?,
    val avatar: String?,
    val isActive: Boolean,
    val updatedAtEpochMs: Long,
)
