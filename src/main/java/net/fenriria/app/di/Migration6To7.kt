package net.fenriria.app.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database Migration 6 to 7
 *
 * Adds third‑party openid fields to HubAccount table:
 * - wechatOpenid TEXT
 * - xiaomiOpenid TEXT
 */
class Migration6To7 : Migration(6, 7) {
    /**
     * Nullable with no default, so existing accounts get NULL. Migration9To10 moves these values
     * out and drops the columns.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE hub_account ADD COLUMN wechatOpenid TEXT")
        db.execSQL("ALTER TABLE hub_account ADD COLUMN xiaomiOpenid TEXT")
    }
}
