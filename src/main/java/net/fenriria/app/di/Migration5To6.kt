package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 5 to 6
 *
 * Adds sync_uuid field to Server table:
 * - sync_uuid TEXT NOT NULL DEFAULT ''
 */
class Migration5To6 : Migration(5, 6) {
    /**
     * Existing servers get an empty sync_uuid. NOT NULL requires the default.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE server ADD COLUMN sync_uuid TEXT NOT NULL DEFAULT ''")
    }
}
