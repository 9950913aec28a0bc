/*
 * Creates the hub_account table and its two lookup indexes for the version 4 to 5 upgrade.
 */
package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 4 to 5
 *
 * Creates hub_account table.
 */
class Migration4To5 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the step pass when the table is already there; localId is the
        // auto-increment key, while hubUserId is indexed but not unique, so repeats are allowed.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `hub_account` (" +
                "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`hubUserId` INTEGER NOT NULL, " +
                "`email` TEXT, " +
                "`nickname` TEXT, " +
                "`avatar` TEXT, " +
                "`isActive` INTEGER NOT NULL, " +
                "`updatedAtEpochMs` INTEGER NOT NULL" +
                ")"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_account_hubUserId` ON `hub_account` (`hubUserId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_account_email` ON `hub_account` (`email`)")
    }
}
