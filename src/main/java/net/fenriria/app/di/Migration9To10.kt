/*
 * Moves the login identities of hub accounts from per-provider columns into rows of
 * hub_user_identity_link for the version 9 to 10 upgrade. Order matters: the link table and its
 * indexes are made first, then filled from the old columns, and only then is hub_account rebuilt
 * without them, since the copy needs those columns still present.
 */
package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 9 to 10
 *
 * Creates the hub_user_identity_link table and backfills it from the per-provider columns of
 * `hub_account`. Then rebuilds `hub_account` without `wechatOpenid`, `xiaomiOpenid`, `qqOpenid` and `weiboUid`.
 */
class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // hubLocalId holds hub_account.localId, not hubUserId; no foreign key is declared, so the
        // link relies on the rebuild below keeping localId values.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `hub_user_identity_link` (
              `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
              `hubLocalId` INTEGER NOT NULL,
              `provider` TEXT NOT NULL,
              `providerSubject` TEXT NOT NULL,
              `unionKey` TEXT,
              `status` TEXT NOT NULL,
              `linkedAtEpochMs` INTEGER NOT NULL,
              `updatedAtEpochMs` INTEGER NOT NULL
            )
        """.trimIndent()
        )
        // One link per account and provider; a second insert for the same pair fails.
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_hub_user_identity_link_hub_provider` " +
                "ON `hub_user_identity_link` (`hubLocalId`, `provider`)"
        )
        // A provider subject can belong to only one account, so two accounts holding the same
        // trimmed openid for one provider would make a backfill insert fail and stop the
        // migration.
        db.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_hub_user_identity_link_provider_subject` " +
                "ON `hub_user_identity_link` (`provider`, `providerSubject`)"
        )
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_hub_user_identity_link_hubLocalId` " +
                "ON `hub_user_identity_link` (`hubLocalId`)"
        )

        // Backfill identity links from the legacy per-provider columns.
        db.execSQL(
            """
            INSERT INTO hub_user_identity_link (hubLocalId, provider, providerSubject, unionKey, status, linkedAtEpochMs, updatedAtEpochMs)
            SELECT localId, 'wechat_open_app_fenriria', TRIM(wechatOpenid), NULL, 'ACTIVE', updatedAtEpochMs, updatedAtEpochMs
            FROM hub_account
            WHERE wechatOpenid IS NOT NULL AND LENGTH(TRIM(wechatOpenid)) > 0
            """.trimIndent()
        )
        // Each text backfill trims the subject and skips null or blank values, e.g. ' abc '
        // becomes 'abc' while '  ' is skipped; linkedAtEpochMs and updatedAtEpochMs both take the
        // account's updatedAtEpochMs.
        db.execSQL(
            """
            INSERT INTO hub_user_identity_link (hubLocalId, provider, providerSubject, unionKey, status, linkedAtEpochMs, updatedAtEpochMs)
            SELECT localId, 'xiaomi', TRIM(xiaomiOpenid), NULL, 'ACTIVE', updatedAtEpochMs, updatedAtEpochMs
            FROM hub_account
            WHERE xiaomiOpenid IS NOT NULL AND LENGTH(TRIM(xiaomiOpenid)) > 0
            """.trimIndent()
        )
        db.execSQL(
            """
            INSERT INTO hub_user_identity_link (hubLocalId, provider, providerSubject, unionKey, status, linkedAtEpochMs, updatedAtEpochMs)
            SELECT localId, 'qq', TRIM(qqOpenid), NULL, 'ACTIVE', updatedAtEpochMs, updatedAtEpochMs
            FROM hub_account
            WHERE qqOpenid IS NOT NULL AND LENGTH(TRIM(qqOpenid)) > 0
            """.trimIndent()
        )
        // weiboUid is numeric, so 0 counts as unset and the value is stored as text, e.g. 12345
        // becomes '12345', with no trimming.
        db.execSQL(
            """
            INSERT INTO hub_user_identity_link (hubLocalId, provider, providerSubject, unionKey, status, linkedAtEpochMs, updatedAtEpochMs)
            SELECT localId, 'weibo', CAST(weiboUid AS TEXT), NULL, 'ACTIVE', updatedAtEpochMs, updatedAtEpochMs
            FROM hub_account
            WHERE weiboUid IS NOT NULL AND weiboUid != 0
            """.trimIndent()
        )

        // The table is rebuilt by copy, drop and rename because SQLite before 3.35 cannot drop
        // columns.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `hub_account_new` (
              `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
              `hubUserId` INTEGER NOT NULL,
              `email` TEXT,
              `nickname` TEXT,
              `avatar` TEXT,
              `isActive` INTEGER NOT NULL,
              `updatedAtEpochMs` INTEGER NOT NULL
            )
            """.trimIndent()
        )
        // localId is copied explicitly so the links written above still point at the same
        // accounts.
        db.execSQL(
            """
            INSERT INTO hub_account_new (localId, hubUserId, email, nickname, avatar, isActive, updatedAtEpochMs)
            SELECT localId, hubUserId, email, nickname, avatar, isActive, updatedAtEpochMs FROM hub_account
            """.trimIndent()
        )
        db.execSQL("DROP TABLE hub_account")
        db.execSQL("ALTER TABLE hub_account_new RENAME TO hub_account")
        // Dropping hub_account removed its indexes, so they are recreated under the names
        // Migration4To5 used.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_account_hubUserId` ON `hub_account` (`hubUserId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_account_email` ON `hub_account` (`email`)")
    }
}
