package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 8 to 9
 *
 * Adds Weibo uid field to HubAccount table:
 * - weiboUid INTEGER
 */
class Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Nullable, so existing accounts get NULL. The 9-to-10 backfill treats 0 as unset.
        db.execSQL("ALTER TABLE hub_account ADD COLUMN weiboUid INTEGER")
    }
}
