package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 7 to 8
 *
 * Adds QQ openid field to HubAccount table:
 * - qqOpenid TEXT
 */
class Migration7To8 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Nullable, so existing accounts get NULL.
        db.execSQL("ALTER TABLE hub_account ADD COLUMN qqOpenid TEXT")
    }
}
