package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 2 to 3
 *
 * Adds space usage fields to Server table:
 * - total_space: INTEGER NOT NULL DEFAULT 0
 * - used_space: INTEGER NOT NULL DEFAULT 0
 * - free_space: INTEGER NOT NULL DEFAULT 0
 */
class Migration2To3 : Migration(2, 3) {
    /**
     * SQLite allows ADD COLUMN with NOT NULL only when there is a non-null default. Existing
     * servers get 0 in all three columns.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE server ADD COLUMN total_space INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE server ADD COLUMN used_space INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE server ADD COLUMN free_space INTEGER NOT NULL DEFAULT 0")
    }
}
