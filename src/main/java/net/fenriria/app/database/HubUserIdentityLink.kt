package net.fenriria.app.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One link per account and provider; the unique provider plus providerSubject index ties each
 * provider subject to one account.
 */
@Entity(
    tableName = "hub_user_identity_link",
    indices = [
        Index(value = ["hubLocalId", "provider"], unique = true),
        Index(value = ["provider", "providerSubject"], unique = true),
        Index(value = ["hubLocalId"]),
    ],
)
data class HubUserIdentityLink(
    @PrimaryKey(autoGenerate = true)
    val localId: Long = 0,
    val hubLocalId: Long,
    val provider: String,
    val providerSubject: String,
    val unionKey: String? = null,
    val status: String,
    val linkedAtEpochMs: Long,
    val updatedAtEpochMs: Long,
)
