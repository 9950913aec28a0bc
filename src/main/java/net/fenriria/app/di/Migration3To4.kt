package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 3 to 4
 *
 * Adds avatar_url field to Server table:
 * - avatar_url TEXT NOT NULL DEFAULT ''
 */
class Migration3To4 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing servers get an empty avatar_url. NOT NULL needs the default.
        db.execSQL("ALTER TABLE server ADD COLUMN avatar_url TEXT NOT NULL DEFAULT ''")
    }
}
