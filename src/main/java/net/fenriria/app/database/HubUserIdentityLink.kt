package net.fenriria.app.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a HubAccount cascades to its links. The unique provider plus providerSubject index ties
 * each provider subject to one account.
 */
@Entity(
    tableName = "hub_user_identity_links",
    foreignKeys = [
        ForeignKey(
            entity = HubAccount::class,
            parentColumns = ["localId"],
            childColumns = ["hubLocalId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["hubLocalId"]),
        Index(value = ["provider", "providerSubject"], unique = true),
        Index(value = ["unionKey"]),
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
