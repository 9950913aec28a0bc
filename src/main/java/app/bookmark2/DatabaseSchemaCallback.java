/*
 * Creates, removes and checks an SQLite schema of thirteen tables. Each table is declared twice:
 * once as CREATE TABLE and CREATE INDEX text in a, and once as expected column, foreign-key and
 * index descriptions in v, which compares them by equals against what x6.j.a returns for the live
 * connection. Method c drops those same thirteen tables. room_master_table, created last in a,
 * holds one row carrying the same hash string that the constructor passes on. Method s turns on
 * foreign-key enforcement and, unless the connection is query-only, prepares
 * room_table_modification_log and sets a flag in shared state under a lock. Method u drops
 * triggers chosen by name.
 */
package app.bookmark2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import net.fenriria.app.database.AppDatabase_Impl;

/**
 * All seven overrides take a c7.a_2 connection as their only argument, and none of them keeps it.
 * The class's only state is the database reference below.
 */
public final class DatabaseSchemaCallback
extends r6.v_2 {
    /**
     * Only s reads this field. It uses it to reach the object whose b field and g monitor s works
     * with.
     */
    public final AppDatabase_Impl database;

    public DatabaseSchemaCallback(AppDatabase_Impl appDatabase_Impl) {
        // The first string is the same text that a writes as identity_hash into room_master_table,
        // so the two copies stay identical. The number and the second string do not appear
        // anywhere else in this class.
        super(23, "6bce2c8928f295485ea8135e66d3ffa6", "4f4f21956746c82adced03c96b699479");
        this.database = appDatabase_Impl;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running a again, or against a database that already
     * has some of these objects, skips those statements instead of failing. A table that already
     * exists is not altered, so a changed column list only reaches newly created tables. Tables
     * are created in the same order that v checks them, and any change here needs the matching
     * change in v's descriptions.
     */
    @Override
    public final void a(c7.a_2 sqLiteConnection) {
        // All 26 columns are NOT NULL and none has a DEFAULT, so an insert must supply every
        // column except the AUTOINCREMENT id. Otherwise SQLite rejects the row.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `ip` TEXT NOT NULL, `port` TEXT NOT NULL, `account` TEXT NOT NULL, `password` TEXT NOT NULL, `version` TEXT NOT NULL, `security_password` TEXT NOT NULL, `security_touch_id` INTEGER NOT NULL, `protocol_type` TEXT NOT NULL, `last_update` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `mac` TEXT NOT NULL, `encoding` TEXT NOT NULL, `transport_mode` TEXT NOT NULL, `ssl` INTEGER NOT NULL, `utf8` INTEGER NOT NULL, `identify_method` TEXT NOT NULL, `key` TEXT NOT NULL, `allow_self_signed_certificate` INTEGER NOT NULL, `total_space` INTEGER NOT NULL, `used_space` INTEGER NOT NULL, `free_space` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `nickname` TEXT NOT NULL, `sync_uuid` TEXT NOT NULL)");
        // The primary key is accountId, not id, but the unique index created next still keeps id
        // distinct. For example, two rows with accountId 1 and 2 that both have id 5 cannot
        // coexist. token, cookie and signature are the only nullable columns.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `user` (`loginType` INTEGER NOT NULL, `code` INTEGER NOT NULL, `token` TEXT, `cookie` TEXT, `accountId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `userName` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `whitelistAuthority` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `salt` TEXT NOT NULL, `tokenVersion` TEXT NOT NULL, `ban` INTEGER NOT NULL, `baoyueVersion` INTEGER NOT NULL, `donateVersion` INTEGER NOT NULL, `vipType` INTEGER NOT NULL, `viptypeVersion` INTEGER NOT NULL, `anonimousUser` INTEGER NOT NULL, `uninitialized` INTEGER NOT NULL, `avatarImgIdStr` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountId`))");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)");
        // The last four columns have DEFAULT clauses (0, 0, 0 and the literal ''), so an insert
        // that omits them still satisfies NOT NULL. v repeats these defaults as the strings "0"
        // and "''". author, catalog_work_id and catalog_bound_at may be NULL.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `page_count` INTEGER NOT NULL, `reading_index` INTEGER NOT NULL, `author` TEXT, `bookmark` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `status` TEXT NOT NULL, `catalog_work_id` TEXT, `catalog_bound_at` INTEGER, `last_read_at_epoch_ms` INTEGER NOT NULL DEFAULT 0, `total_read_seconds` INTEGER NOT NULL DEFAULT 0, `progress_updated_at_epoch_ms` INTEGER NOT NULL DEFAULT 0, `content_fingerprint` TEXT NOT NULL DEFAULT '')");
        // Every column is NOT NULL and there are no indexes or defaults. primaryKey is the
        // AUTOINCREMENT row key.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `subscription` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchaseState` INTEGER NOT NULL, `developerPayload` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `isAutoRenewing` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `orderOriginalJson` TEXT NOT NULL, `packageName` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `signature` TEXT NOT NULL, `sku` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `skuOriginalJson` TEXT NOT NULL, `type` TEXT NOT NULL, `isConsumable` INTEGER NOT NULL)");
        // email, nickname and avatar are nullable. The two indexes that follow are not UNIQUE, so
        // several rows may share a hubUserId or an email.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `hub_account` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hubUserId` INTEGER NOT NULL, `email` TEXT, `nickname` TEXT, `avatar` TEXT, `isActive` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_hub_account_hubUserId` ON `hub_account` (`hubUserId`)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_hub_account_email` ON `hub_account` (`email`)");
        // The two unique indexes below allow at most one row per (hubLocalId, provider) pair and
        // at most one row per (provider, providerSubject) pair. Inserting a second row with the
        // same provider and providerSubject fails even if its hubLocalId differs.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `hub_user_identity_link` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hubLocalId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `providerSubject` TEXT NOT NULL, `unionKey` TEXT, `status` TEXT NOT NULL, `linkedAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_hub_user_identity_link_hubLocalId_provider` ON `hub_user_identity_link` (`hubLocalId`, `provider`)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_hub_user_identity_link_provider_providerSubject` ON `hub_user_identity_link` (`provider`, `providerSubject`)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_hub_user_identity_link_hubLocalId` ON `hub_user_identity_link` (`hubLocalId`)");
        // The composite primary key (comic_key, page_index) lets each page index appear once per
        // comic_key. The extra index covers lookups on comic_key alone.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `comic_translation_page` (`comic_key` TEXT NOT NULL, `comic_title` TEXT NOT NULL, `book_cover_key` TEXT, `comic_id` TEXT, `source_platform` TEXT, `source_id` TEXT, `source_url` TEXT, `source_lang` TEXT, `target_lang` TEXT, `cover_image_url` TEXT, `cover_cache_filename` TEXT, `page_index` INTEGER NOT NULL, `task_id` INTEGER, `status` TEXT NOT NULL, `translated_image_url` TEXT, `error_message` TEXT, `prefer_show_translated` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`comic_key`, `page_index`))");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_comic_translation_page_comic_key` ON `comic_translation_page` (`comic_key`)");
        // local_book_id refers to book.id with ON DELETE SET NULL. With foreign_keys on, as s sets
        // it, deleting book 7 changes local_book_id from 7 to NULL in the matching hub_comic rows
        // instead of deleting those rows.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `hub_comic` (`comic_id` TEXT NOT NULL, `local_book_id` INTEGER, `title` TEXT NOT NULL, `source_platform` TEXT, `source_id` TEXT, `source_url` TEXT, `source_lang` TEXT, `page_count` INTEGER NOT NULL, `cover_image_url` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`comic_id`), FOREIGN KEY(`local_book_id`) REFERENCES `book`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_hub_comic_local_book_id` ON `hub_comic` (`local_book_id`)");
        // The primary key is (kind, server_id), and display_comic_key is also kept unique by an
        // index below. comic_id_ref refers to hub_comic.comic_id with ON DELETE SET NULL. Deleting
        // a hub_comic row therefore nulls comic_id_ref here, while deleting a book only nulls
        // hub_comic.local_book_id and leaves these rows' references alone.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `hub_mixed_task` (`kind` TEXT NOT NULL, `server_id` INTEGER NOT NULL, `user_id` INTEGER, `display_comic_key` TEXT NOT NULL, `list_title` TEXT NOT NULL, `comic_id_ref` TEXT, `source_platform` TEXT, `source_id` TEXT, `source_url` TEXT, `source_lang` TEXT, `target_lang` TEXT, `cover_image_url` TEXT, `batch_type` TEXT, `batch_original_filename` TEXT, `total_tasks` INTEGER, `completed_tasks` INTEGER, `failed_tasks` INTEGER, `processing_tasks` INTEGER, `batch_status` TEXT, `batch_current_stage` TEXT, `overall_progress` INTEGER, `batch_error_message` TEXT, `compressed_url` TEXT, `single_status` TEXT, `single_progress` INTEGER, `single_error_message` TEXT, `translated_image_url` TEXT, `source_image_url` TEXT, `page_index` INTEGER, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`kind`, `server_id`), FOREIGN KEY(`comic_id_ref`) REFERENCES `hub_comic`(`comic_id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_hub_mixed_task_comic_id_ref` ON `hub_mixed_task` (`comic_id_ref`)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_hub_mixed_task_display_comic_key` ON `hub_mixed_task` (`display_comic_key`)");
        // This table has no indexes. synced_to_hub is NOT NULL without a DEFAULT here, unlike the
        // same column in work_catalog_favorite, so inserts into this table must set it.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `work_lookup_selection_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query_title` TEXT NOT NULL, `query_author` TEXT, `book_url` TEXT, `selected_work_id` TEXT NOT NULL, `hit_rank` INTEGER NOT NULL, `candidate_work_ids` TEXT NOT NULL, `previous_work_id` TEXT, `created_at` INTEGER NOT NULL, `synced_to_hub` INTEGER NOT NULL)");
        // work_id is a text primary key, so each work has at most one row. synced_to_hub defaults
        // to 0 when an insert leaves it out.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `work_catalog_favorite` (`work_id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_cn` TEXT, `cover_url` TEXT, `author` TEXT, `reading_index` INTEGER NOT NULL, `page_count` INTEGER NOT NULL, `last_book_url` TEXT, `favorited_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `synced_to_hub` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`work_id`))");
        // day_key is the primary key, so there is one row per key. updated_at_epoch_ms defaults to
        // 0.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `reading_daily_stat` (`day_key` TEXT NOT NULL, `total_seconds` INTEGER NOT NULL, `updated_at_epoch_ms` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`day_key`))");
        // The unique index on (book_key, page_index) created next allows one row per page of a
        // given book_key, even though id is a separate AUTOINCREMENT key. A plain second insert
        // for the same pair fails.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `page_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_key` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `title` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_page_bookmark_book_key_page_index` ON `page_bookmark` (`book_key`, `page_index`)");
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_page_bookmark_book_key` ON `page_bookmark` (`book_key`)");
        // This table is not among those dropped in c or checked in v.
        com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on primary key 42 overwrites the existing row instead of adding
        // another, so repeated runs leave a single row whose identity_hash is the constructor's
        // first string.
        com.bumptech.glide.g_2.m(sqLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bce2c8928f295485ea8135e66d3ffa6')");
    }

    /**
     * Drops exactly the thirteen tables that a creates, in the same order. IF EXISTS keeps an
     * absent table from raising an error. SQLite removes each table's indexes along with it, and
     * room_master_table is left in place.
     */
    @Override
    public final void c(c7.a_2 sqLiteConnection) {
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `server`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `user`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `book`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `subscription`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `hub_account`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `hub_user_identity_link`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `comic_translation_page`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `hub_comic`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `hub_mixed_task`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `work_lookup_selection_event`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `work_catalog_favorite`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `reading_daily_stat`");
        com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS `page_bookmark`");
    }

    /**
     * Does nothing. No statements run on the connection at this point.
     */
    @Override
    public final void r(c7.a_2 sqLiteConnection) {
    }

    /**
     * Runs in this order: foreign keys first, then the query_only check, then the write setup, and
     * last the g monitor.
     */
    @Override
    public final void s(c7.a_2 sqLiteConnection) {
        // SQLite foreign-key enforcement is per connection and off unless turned on, so it is set
        // here each time. Without it, the ON DELETE SET NULL clauses of hub_comic and
        // hub_mixed_task would not take effect.
        com.bumptech.glide.g_2.m(sqLiteConnection, "PRAGMA foreign_keys = ON");
        // invalidationTracker is read here but used only inside the write branch below, for its d
        // flag and its h state.
        s6.g_2 roomDatabase = this.database.d();
        s6.i0_2 invalidationTracker = roomDatabase.b;
        c7.c_2 sqLiteStatement = sqLiteConnection.j0("PRAGMA query_only");
        boolean queryOnly;
        // On failure, the statement is passed to kc.a_2.n together with the throwable, which is
        // then rethrown. On success it is passed with null. queryOnly is read only after a normal
        // exit, so it is always assigned when used.
        try {
            sqLiteStatement.e0();
            queryOnly = sqLiteStatement.D();
        }
        catch (Throwable throwable) {
            kc.a_2.n(sqLiteStatement, throwable);
            throw throwable;
        }
        kc.a_2.n(sqLiteStatement, null);
        if (!queryOnly) {
            // SQLite then keeps temporary tables, such as the log table below, in memory rather
            // than in a file.
            com.bumptech.glide.g_2.m(sqLiteConnection, "PRAGMA temp_store = MEMORY");
            // With this set, writes made by a trigger can fire triggers again.
            com.bumptech.glide.g_2.m(sqLiteConnection, "PRAGMA recursive_triggers = 1");
            // Dropping first means the IF NOT EXISTS create below always builds a fresh, empty
            // table instead of reusing an older one.
            com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TABLE IF EXISTS room_table_modification_log");
            // The d flag picks the statement. When true, the table is a TEMP table, visible only
            // to this connection. Otherwise the text is first passed to sj.s.Y with "TEMP" and "".
            if (invalidationTracker.d) {
                // table_id is the primary key, so there is at most one row per id, and invalidated
                // starts at 0 for rows that do not set it.
                com.bumptech.glide.g_2.m(sqLiteConnection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                com.bumptech.glide.g_2.m(sqLiteConnection, sj.s.Y("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // The flag is written while holding state.a. The finally block releases that
            // ReentrantLock even if the assignment throws.
            s6.k state = invalidationTracker.h;
            ReentrantLock lock = state.a;
            lock.lock();
            try {
                state.d = true;
            }
            finally {
                lock.unlock();
            }
        }
        // Takes and releases the tracker's lock without doing any work under it.
        synchronized (roomDatabase.g) {
        }
    }

    @Override
    public final void t(c7.a_2 sqLiteConnection) {
    }

    /**
     * Works in two passes: it first collects every trigger name, then decides which ones to drop.
     */
    @Override
    public final void u(c7.a_2 sqLiteConnection) {
        // Collects names first, so no DROP runs while the SELECT below is still being stepped.
        wi.b_2 nameList = uh.g_2.l();
        // sqlite_master lists each trigger in the main database as a row with type 'trigger'.
        c7.c_2 sqLiteStatement = sqLiteConnection.j0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // Reads column 0, the name, from each row until e0 returns false. An empty result
            // leaves nameList empty, and nothing is dropped.
            while (sqLiteStatement.e0()) {
                nameList.add(sqLiteStatement.S(0));
            }
        }
        catch (Throwable throwable) {
            // The same pattern as in s: on failure the statement and the throwable go to kc.a_2.n
            // and the throwable is rethrown, and on success it goes there with null.
            kc.a_2.n(sqLiteStatement, throwable);
            throw throwable;
        }
        kc.a_2.n(sqLiteStatement, null);
        // Iteration starts only after the statement has been handed to kc.a_2.n, so each DROP runs
        // after the query has finished.
        ListIterator iterator = uh.g_2.i(nameList).listIterator(0);
        while (iterator.hasNext()) {
            String string = (String)iterator.next();
            // Names for which sj.s.a0 with this literal and false returns false are skipped and
            // left in place.
            if (!sj.s.a0(string, "room_fts_content_sync_", false)) continue;
            // IF EXISTS keeps a name that is already gone from failing. The name is appended
            // unquoted.
            com.bumptech.glide.g_2.m(sqLiteConnection, "DROP TRIGGER IF EXISTS ".concat(string));
        }
    }

    /**
     * Checks the thirteen tables in the same order that a creates them. For each one it builds the
     * expected description, reads the actual one with x6.j.a, and returns dh.c_2(false, message)
     * on the first inequality. Later tables are then not checked, so a result holds at most one
     * mismatch, with the table name, an entity class name, and Expected and Found text.
     */
    @Override
    public final dh.c_2 v(c7.a_2 sqLiteConnection) {
        // The capacity 26 equals server's column count. In each x6.g_2, the boolean is true
        // exactly where a declares NOT NULL, and the integer is 1 for the primary-key column and 0
        // for every other column.
        HashMap map = new HashMap(26);
        map.put("id", new x6.g_2(true, 1, "id", "INTEGER", 1, null));
        map.put("name", new x6.g_2(true, 0, "name", "TEXT", 1, null));
        map.put("ip", new x6.g_2(true, 0, "ip", "TEXT", 1, null));
        map.put("port", new x6.g_2(true, 0, "port", "TEXT", 1, null));
        map.put("account", new x6.g_2(true, 0, "account", "TEXT", 1, null));
        map.put("password", new x6.g_2(true, 0, "password", "TEXT", 1, null));
        map.put("version", new x6.g_2(true, 0, "version", "TEXT", 1, null));
        map.put("security_password", new x6.g_2(true, 0, "security_password", "TEXT", 1, null));
        map.put("security_touch_id", new x6.g_2(true, 0, "security_touch_id", "INTEGER", 1, null));
        map.put("protocol_type", new x6.g_2(true, 0, "protocol_type", "TEXT", 1, null));
        map.put("last_update", new x6.g_2(true, 0, "last_update", "INTEGER", 1, null));
        map.put("date_added", new x6.g_2(true, 0, "date_added", "INTEGER", 1, null));
        map.put("mac", new x6.g_2(true, 0, "mac", "TEXT", 1, null));
        map.put("encoding", new x6.g_2(true, 0, "encoding", "TEXT", 1, null));
        map.put("transport_mode", new x6.g_2(true, 0, "transport_mode", "TEXT", 1, null));
        map.put("ssl", new x6.g_2(true, 0, "ssl", "INTEGER", 1, null));
        map.put("utf8", new x6.g_2(true, 0, "utf8", "INTEGER", 1, null));
        map.put("identify_method", new x6.g_2(true, 0, "identify_method", "TEXT", 1, null));
        map.put("key", new x6.g_2(true, 0, "key", "TEXT", 1, null));
        map.put("allow_self_signed_certificate", new x6.g_2(true, 0, "allow_self_signed_certificate", "INTEGER", 1, null));
        map.put("total_space", new x6.g_2(true, 0, "total_space", "INTEGER", 1, null));
        map.put("used_space", new x6.g_2(true, 0, "used_space", "INTEGER", 1, null));
        map.put("free_space", new x6.g_2(true, 0, "free_space", "INTEGER", 1, null));
        map.put("avatar_url", new x6.g_2(true, 0, "avatar_url", "TEXT", 1, null));
        map.put("nickname", new x6.g_2(true, 0, "nickname", "TEXT", 1, null));
        map.put("sync_uuid", new x6.g_2(true, 0, "sync_uuid", "TEXT", 1, null));
        // server has no FOREIGN KEY clause and no index in a, so both sets are empty.
        x6.j tableInfo = new x6.j("server", map, new HashSet(0), new HashSet(0));
        x6.j tableInfo2 = x6.j.a(sqLiteConnection, "server");
        // If the two differ, the message shows the expected description first and the found one
        // second, each on its own line.
        if (!tableInfo.equals(tableInfo2)) {
            return new dh.c_2(false, "server(net.fenriria.app.database.Server).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
        // accountId carries 1 as the primary key, while id carries 0 even though a unique index
        // covers it. Uniqueness is described in the index set instead.
        HashMap map2 = new HashMap(24);
        map2.put("loginType", new x6.g_2(true, 0, "loginType", "INTEGER", 1, null));
        map2.put("code", new x6.g_2(true, 0, "code", "INTEGER", 1, null));
        // token, cookie and signature carry false, matching the three nullable columns in a.
        map2.put("token", new x6.g_2(false, 0, "token", "TEXT", 1, null));
        map2.put("cookie", new x6.g_2(false, 0, "cookie", "TEXT", 1, null));
        map2.put("accountId", new x6.g_2(true, 1, "accountId", "INTEGER", 1, null));
        map2.put("id", new x6.g_2(true, 0, "id", "INTEGER", 1, null));
        map2.put("userName", new x6.g_2(true, 0, "userName", "TEXT", 1, null));
        map2.put("type", new x6.g_2(true, 0, "type", "INTEGER", 1, null));
        map2.put("status", new x6.g_2(true, 0, "status", "INTEGER", 1, null));
        map2.put("whitelistAuthority", new x6.g_2(true, 0, "whitelistAuthority", "INTEGER", 1, null));
        map2.put("createTime", new x6.g_2(true, 0, "createTime", "INTEGER", 1, null));
        map2.put("salt", new x6.g_2(true, 0, "salt", "TEXT", 1, null));
        map2.put("tokenVersion", new x6.g_2(true, 0, "tokenVersion", "TEXT", 1, null));
        map2.put("ban", new x6.g_2(true, 0, "ban", "INTEGER", 1, null));
        map2.put("baoyueVersion", new x6.g_2(true, 0, "baoyueVersion", "INTEGER", 1, null));
        map2.put("donateVersion", new x6.g_2(true, 0, "donateVersion", "INTEGER", 1, null));
        map2.put("vipType", new x6.g_2(true, 0, "vipType", "INTEGER", 1, null));
        map2.put("viptypeVersion", new x6.g_2(true, 0, "viptypeVersion", "INTEGER", 1, null));
        map2.put("anonimousUser", new x6.g_2(true, 0, "anonimousUser", "INTEGER", 1, null));
        map2.put("uninitialized", new x6.g_2(true, 0, "uninitialized", "INTEGER", 1, null));
        map2.put("avatarImgIdStr", new x6.g_2(true, 0, "avatarImgIdStr", "TEXT", 1, null));
        map2.put("nickname", new x6.g_2(true, 0, "nickname", "TEXT", 1, null));
        map2.put("avatarUrl", new x6.g_2(true, 0, "avatarUrl", "TEXT", 1, null));
        map2.put("signature", new x6.g_2(false, 0, "signature", "TEXT", 1, null));
        HashSet set = new HashSet(0);
        HashSet set2 = new HashSet(1);
        // Describes the CREATE UNIQUE INDEX on id from a: the name, true for UNIQUE, one column
        // and one ASC order.
        set2.add(new x6.i_2("index_user_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        x6.j tableInfo3 = new x6.j("user", map2, set, set2);
        x6.j tableInfo4 = x6.j.a(sqLiteConnection, "user");
        if (!tableInfo3.equals(tableInfo4)) {
            return new dh.c_2(false, "user(net.fenriria.app.database.User).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
        }
        // book's primary key is id, with 1. The last four entries carry "0" or "''" as their final
        // argument, matching the DEFAULT clauses in a. All other entries carry null because those
        // columns have no DEFAULT.
        HashMap map3 = new HashMap(16);
        map3.put("id", new x6.g_2(true, 1, "id", "INTEGER", 1, null));
        map3.put("title", new x6.g_2(true, 0, "title", "TEXT", 1, null));
        map3.put("url", new x6.g_2(true, 0, "url", "TEXT", 1, null));
        map3.put("page_count", new x6.g_2(true, 0, "page_count", "INTEGER", 1, null));
        map3.put("reading_index", new x6.g_2(true, 0, "reading_index", "INTEGER", 1, null));
        // author, catalog_work_id and catalog_bound_at carry false, matching their nullable
        // declarations.
        map3.put("author", new x6.g_2(false, 0, "author", "TEXT", 1, null));
        map3.put("bookmark", new x6.g_2(true, 0, "bookmark", "INTEGER", 1, null));
        map3.put("width", new x6.g_2(true, 0, "width", "INTEGER", 1, null));
        map3.put("height", new x6.g_2(true, 0, "height", "INTEGER", 1, null));
        map3.put("status", new x6.g_2(true, 0, "status", "TEXT", 1, null));
        map3.put("catalog_work_id", new x6.g_2(false, 0, "catalog_work_id", "TEXT", 1, null));
        map3.put("catalog_bound_at", new x6.g_2(false, 0, "catalog_bound_at", "INTEGER", 1, null));
        map3.put("last_read_at_epoch_ms", new x6.g_2(true, 0, "last_read_at_epoch_ms", "INTEGER", 1, "0"));
        map3.put("total_read_seconds", new x6.g_2(true, 0, "total_read_seconds", "INTEGER", 1, "0"));
        map3.put("progress_updated_at_epoch_ms", new x6.g_2(true, 0, "progress_updated_at_epoch_ms", "INTEGER", 1, "0"));
        map3.put("content_fingerprint", new x6.g_2(true, 0, "content_fingerprint", "TEXT", 1, "''"));
        x6.j tableInfo5 = new x6.j("book", map3, new HashSet(0), new HashSet(0));
        x6.j tableInfo6 = x6.j.a(sqLiteConnection, "book");
        if (!tableInfo5.equals(tableInfo6)) {
            return new dh.c_2(false, "book(net.fenriria.app.database.Book).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
        }
        // All sixteen entries carry true because every subscription column is NOT NULL. Only
        // primaryKey carries 1.
        HashMap map4 = new HashMap(16);
        map4.put("primaryKey", new x6.g_2(true, 1, "primaryKey", "INTEGER", 1, null));
        map4.put("purchaseState", new x6.g_2(true, 0, "purchaseState", "INTEGER", 1, null));
        map4.put("developerPayload", new x6.g_2(true, 0, "developerPayload", "TEXT", 1, null));
        map4.put("isAcknowledged", new x6.g_2(true, 0, "isAcknowledged", "INTEGER", 1, null));
        map4.put("isAutoRenewing", new x6.g_2(true, 0, "isAutoRenewing", "INTEGER", 1, null));
        map4.put("orderId", new x6.g_2(true, 0, "orderId", "TEXT", 1, null));
        map4.put("orderOriginalJson", new x6.g_2(true, 0, "orderOriginalJson", "TEXT", 1, null));
        map4.put("packageName", new x6.g_2(true, 0, "packageName", "TEXT", 1, null));
        map4.put("purchaseTime", new x6.g_2(true, 0, "purchaseTime", "INTEGER", 1, null));
        map4.put("purchaseToken", new x6.g_2(true, 0, "purchaseToken", "TEXT", 1, null));
        map4.put("signature", new x6.g_2(true, 0, "signature", "TEXT", 1, null));
        map4.put("sku", new x6.g_2(true, 0, "sku", "TEXT", 1, null));
        map4.put("iconUrl", new x6.g_2(true, 0, "iconUrl", "TEXT", 1, null));
        map4.put("skuOriginalJson", new x6.g_2(true, 0, "skuOriginalJson", "TEXT", 1, null));
        map4.put("type", new x6.g_2(true, 0, "type", "TEXT", 1, null));
        map4.put("isConsumable", new x6.g_2(true, 0, "isConsumable", "INTEGER", 1, null));
        x6.j tableInfo7 = new x6.j("subscription", map4, new HashSet(0), new HashSet(0));
        x6.j tableInfo8 = x6.j.a(sqLiteConnection, "subscription");
        if (!tableInfo7.equals(tableInfo8)) {
            return new dh.c_2(false, "subscription(net.fenriria.app.database.Subscription).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
        }
        HashMap map5 = new HashMap(7);
        map5.put("localId", new x6.g_2(true, 1, "localId", "INTEGER", 1, null));
        map5.put("hubUserId", new x6.g_2(true, 0, "hubUserId", "INTEGER", 1, null));
        map5.put("email", new x6.g_2(false, 0, "email", "TEXT", 1, null));
        map5.put("nickname", new x6.g_2(false, 0, "nickname", "TEXT", 1, null));
        map5.put("avatar", new x6.g_2(false, 0, "avatar", "TEXT", 1, null));
        map5.put("isActive", new x6.g_2(true, 0, "isActive", "INTEGER", 1, null));
        map5.put("updatedAtEpochMs", new x6.g_2(true, 0, "updatedAtEpochMs", "INTEGER", 1, null));
        HashSet set3 = new HashSet(0);
        HashSet set4 = new HashSet(2);
        // Both hub_account indexes carry false, matching CREATE INDEX without UNIQUE in a.
        set4.add(new x6.i_2("index_hub_account_hubUserId", false, Arrays.asList("hubUserId"), Arrays.asList("ASC")));
        set4.add(new x6.i_2("index_hub_account_email", false, Arrays.asList("email"), Arrays.asList("ASC")));
        x6.j tableInfo9 = new x6.j("hub_account", map5, set3, set4);
        x6.j tableInfo10 = x6.j.a(sqLiteConnection, "hub_account");
        if (!tableInfo9.equals(tableInfo10)) {
            return new dh.c_2(false, "hub_account(net.fenriria.app.database.HubAccount).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
        }
        HashMap map6 = new HashMap(8);
        map6.put("localId", new x6.g_2(true, 1, "localId", "INTEGER", 1, null));
        map6.put("hubLocalId", new x6.g_2(true, 0, "hubLocalId", "INTEGER", 1, null));
        map6.put("provider", new x6.g_2(true, 0, "provider", "TEXT", 1, null));
        map6.put("providerSubject", new x6.g_2(true, 0, "providerSubject", "TEXT", 1, null));
        map6.put("unionKey", new x6.g_2(false, 0, "unionKey", "TEXT", 1, null));
        map6.put("status", new x6.g_2(true, 0, "status", "TEXT", 1, null));
        map6.put("linkedAtEpochMs", new x6.g_2(true, 0, "linkedAtEpochMs", "INTEGER", 1, null));
        map6.put("updatedAtEpochMs", new x6.g_2(true, 0, "updatedAtEpochMs", "INTEGER", 1, null));
        HashSet set5 = new HashSet(0);
        // Three indexes: the two column-pair indexes carry true, matching their UNIQUE
        // declarations, and the single-column hubLocalId index carries false.
        HashSet set6 = new HashSet(3);
        set6.add(new x6.i_2("index_hub_user_identity_link_hubLocalId_provider", true, Arrays.asList("hubLocalId", "provider"), Arrays.asList("ASC", "ASC")));
        set6.add(new x6.i_2("index_hub_user_identity_link_provider_providerSubject", true, Arrays.asList("provider", "providerSubject"), Arrays.asList("ASC", "ASC")));
        set6.add(new x6.i_2("index_hub_user_identity_link_hubLocalId", false, Arrays.asList("hubLocalId"), Arrays.asList("ASC")));
        x6.j tableInfo11 = new x6.j("hub_user_identity_link", map6, set5, set6);
        x6.j tableInfo12 = x6.j.a(sqLiteConnection, "hub_user_identity_link");
        if (!tableInfo11.equals(tableInfo12)) {
            return new dh.c_2(false, "hub_user_identity_link(net.fenriria.app.database.HubUserIdentityLink).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12);
        }
        HashMap map7 = new HashMap(18);
        // comic_key carries 1 and page_index carries 2, following their positions in PRIMARY
        // KEY(comic_key, page_index). A composite key is described by numbering its columns in
        // that order.
        map7.put("comic_key", new x6.g_2(true, 1, "comic_key", "TEXT", 1, null));
        map7.put("comic_title", new x6.g_2(true, 0, "comic_title", "TEXT", 1, null));
        map7.put("book_cover_key", new x6.g_2(false, 0, "book_cover_key", "TEXT", 1, null));
        map7.put("comic_id", new x6.g_2(false, 0, "comic_id", "TEXT", 1, null));
        map7.put("source_platform", new x6.g_2(false, 0, "source_platform", "TEXT", 1, null));
        map7.put("source_id", new x6.g_2(false, 0, "source_id", "TEXT", 1, null));
        map7.put("source_url", new x6.g_2(false, 0, "source_url", "TEXT", 1, null));
        map7.put("source_lang", new x6.g_2(false, 0, "source_lang", "TEXT", 1, null));
        map7.put("target_lang", new x6.g_2(false, 0, "target_lang", "TEXT", 1, null));
        map7.put("cover_image_url", new x6.g_2(false, 0, "cover_image_url", "TEXT", 1, null));
        map7.put("cover_cache_filename", new x6.g_2(false, 0, "cover_cache_filename", "TEXT", 1, null));
        map7.put("page_index", new x6.g_2(true, 2, "page_index", "INTEGER", 1, null));
        map7.put("task_id", new x6.g_2(false, 0, "task_id", "INTEGER", 1, null));
        map7.put("status", new x6.g_2(true, 0, "status", "TEXT", 1, null));
        map7.put("translated_image_url", new x6.g_2(false, 0, "translated_image_url", "TEXT", 1, null));
        map7.put("error_message", new x6.g_2(false, 0, "error_message", "TEXT", 1, null));
        map7.put("prefer_show_translated", new x6.g_2(true, 0, "prefer_show_translated", "INTEGER", 1, null));
        map7.put("updated_at", new x6.g_2(true, 0, "updated_at", "INTEGER", 1, null));
        HashSet set7 = new HashSet(0);
        HashSet set8 = new HashSet(1);
        set8.add(new x6.i_2("index_comic_translation_page_comic_key", false, Arrays.asList("comic_key"), Arrays.asList("ASC")));
        x6.j tableInfo13 = new x6.j("comic_translation_page", map7, set7, set8);
        x6.j tableInfo14 = x6.j.a(sqLiteConnection, "comic_translation_page");
        if (!tableInfo13.equals(tableInfo14)) {
            return new dh.c_2(false, "comic_translation_page(net.fenriria.app.database.ComicTranslationPageRecord).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14);
        }
        HashMap map8 = new HashMap(10);
        map8.put("comic_id", new x6.g_2(true, 1, "comic_id", "TEXT", 1, null));
        map8.put("local_book_id", new x6.g_2(false, 0, "local_book_id", "INTEGER", 1, null));
        map8.put("title", new x6.g_2(true, 0, "title", "TEXT", 1, null));
        map8.put("source_platform", new x6.g_2(false, 0, "source_platform", "TEXT", 1, null));
        map8.put("source_id", new x6.g_2(false, 0, "source_id", "TEXT", 1, null));
        map8.put("source_url", new x6.g_2(false, 0, "source_url", "TEXT", 1, null));
        map8.put("source_lang", new x6.g_2(false, 0, "source_lang", "TEXT", 1, null));
        map8.put("page_count", new x6.g_2(true, 0, "page_count", "INTEGER", 1, null));
        map8.put("cover_image_url", new x6.g_2(false, 0, "cover_image_url", "TEXT", 1, null));
        map8.put("updated_at", new x6.g_2(true, 0, "updated_at", "INTEGER", 1, null));
        HashSet set9 = new HashSet(1);
        // Describes hub_comic's FOREIGN KEY clause: the referenced table book, the actions SET
        // NULL and NO ACTION, the local column local_book_id and the referenced column id.
        set9.add(new x6.h_2("book", "SET NULL", "NO ACTION", Arrays.asList("local_book_id"), Arrays.asList("id")));
        HashSet set10 = new HashSet(1);
        set10.add(new x6.i_2("index_hub_comic_local_book_id", false, Arrays.asList("local_book_id"), Arrays.asList("ASC")));
        x6.j tableInfo15 = new x6.j("hub_comic", map8, set9, set10);
        x6.j tableInfo16 = x6.j.a(sqLiteConnection, "hub_comic");
        if (!tableInfo15.equals(tableInfo16)) {
            return new dh.c_2(false, "hub_comic(net.fenriria.app.database.HubComicEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16);
        }
        HashMap map9 = new HashMap(30);
        // kind carries 1 and server_id carries 2, following PRIMARY KEY(kind, server_id).
        // page_index here is nullable with 0, unlike its NOT NULL key role in
        // comic_translation_page.
        map9.put("kind", new x6.g_2(true, 1, "kind", "TEXT", 1, null));
        map9.put("server_id", new x6.g_2(true, 2, "server_id", "INTEGER", 1, null));
        map9.put("user_id", new x6.g_2(false, 0, "user_id", "INTEGER", 1, null));
        map9.put("display_comic_key", new x6.g_2(true, 0, "display_comic_key", "TEXT", 1, null));
        map9.put("list_title", new x6.g_2(true, 0, "list_title", "TEXT", 1, null));
        map9.put("comic_id_ref", new x6.g_2(false, 0, "comic_id_ref", "TEXT", 1, null));
        map9.put("source_platform", new x6.g_2(false, 0, "source_platform", "TEXT", 1, null));
        map9.put("source_id", new x6.g_2(false, 0, "source_id", "TEXT", 1, null));
        map9.put("source_url", new x6.g_2(false, 0, "source_url", "TEXT", 1, null));
        map9.put("source_lang", new x6.g_2(false, 0, "source_lang", "TEXT", 1, null));
        map9.put("target_lang", new x6.g_2(false, 0, "target_lang", "TEXT", 1, null));
        map9.put("cover_image_url", new x6.g_2(false, 0, "cover_image_url", "TEXT", 1, null));
        map9.put("batch_type", new x6.g_2(false, 0, "batch_type", "TEXT", 1, null));
        map9.put("batch_original_filename", new x6.g_2(false, 0, "batch_original_filename", "TEXT", 1, null));
        map9.put("total_tasks", new x6.g_2(false, 0, "total_tasks", "INTEGER", 1, null));
        map9.put("completed_tasks", new x6.g_2(false, 0, "completed_tasks", "INTEGER", 1, null));
        map9.put("failed_tasks", new x6.g_2(false, 0, "failed_tasks", "INTEGER", 1, null));
        map9.put("processing_tasks", new x6.g_2(false, 0, "processing_tasks", "INTEGER", 1, null));
        map9.put("batch_status", new x6.g_2(false, 0, "batch_status", "TEXT", 1, null));
        map9.put("batch_current_stage", new x6.g_2(false, 0, "batch_current_stage", "TEXT", 1, null));
        map9.put("overall_progress", new x6.g_2(false, 0, "overall_progress", "INTEGER", 1, null));
        map9.put("batch_error_message", new x6.g_2(false, 0, "batch_error_message", "TEXT", 1, null));
        map9.put("compressed_url", new x6.g_2(false, 0, "compressed_url", "TEXT", 1, null));
        map9.put("single_status", new x6.g_2(false, 0, "single_status", "TEXT", 1, null));
        map9.put("single_progress", new x6.g_2(false, 0, "single_progress", "INTEGER", 1, null));
        map9.put("single_error_message", new x6.g_2(false, 0, "single_error_message", "TEXT", 1, null));
        map9.put("translated_image_url", new x6.g_2(false, 0, "translated_image_url", "TEXT", 1, null));
        map9.put("source_image_url", new x6.g_2(false, 0, "source_image_url", "TEXT", 1, null));
        map9.put("page_index", new x6.g_2(false, 0, "page_index", "INTEGER", 1, null));
        map9.put("updated_at", new x6.g_2(true, 0, "updated_at", "INTEGER", 1, null));
        HashSet set11 = new HashSet(1);
        // The same shape as hub_comic's foreign key: comic_id_ref refers to hub_comic.comic_id
        // with SET NULL and NO ACTION.
        set11.add(new x6.h_2("hub_comic", "SET NULL", "NO ACTION", Arrays.asList("comic_id_ref"), Arrays.asList("comic_id")));
        HashSet set12 = new HashSet(2);
        set12.add(new x6.i_2("index_hub_mixed_task_comic_id_ref", false, Arrays.asList("comic_id_ref"), Arrays.asList("ASC")));
        // display_comic_key carries true here, matching the UNIQUE index in a. This keeps one row
        // per display key across all (kind, server_id) pairs.
        set12.add(new x6.i_2("index_hub_mixed_task_display_comic_key", true, Arrays.asList("display_comic_key"), Arrays.asList("ASC")));
        x6.j tableInfo17 = new x6.j("hub_mixed_task", map9, set11, set12);
        x6.j tableInfo18 = x6.j.a(sqLiteConnection, "hub_mixed_task");
        if (!tableInfo17.equals(tableInfo18)) {
            return new dh.c_2(false, "hub_mixed_task(net.fenriria.app.database.HubMixedTaskEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfo18);
        }
        HashMap map10 = new HashMap(10);
        map10.put("id", new x6.g_2(true, 1, "id", "INTEGER", 1, null));
        map10.put("query_title", new x6.g_2(true, 0, "query_title", "TEXT", 1, null));
        map10.put("query_author", new x6.g_2(false, 0, "query_author", "TEXT", 1, null));
        map10.put("book_url", new x6.g_2(false, 0, "book_url", "TEXT", 1, null));
        map10.put("selected_work_id", new x6.g_2(true, 0, "selected_work_id", "TEXT", 1, null));
        map10.put("hit_rank", new x6.g_2(true, 0, "hit_rank", "INTEGER", 1, null));
        map10.put("candidate_work_ids", new x6.g_2(true, 0, "candidate_work_ids", "TEXT", 1, null));
        map10.put("previous_work_id", new x6.g_2(false, 0, "previous_work_id", "TEXT", 1, null));
        map10.put("created_at", new x6.g_2(true, 0, "created_at", "INTEGER", 1, null));
        // synced_to_hub carries null as its default, matching its declaration in a without a
        // DEFAULT.
        map10.put("synced_to_hub", new x6.g_2(true, 0, "synced_to_hub", "INTEGER", 1, null));
        x6.j tableInfo19 = new x6.j("work_lookup_selection_event", map10, new HashSet(0), new HashSet(0));
        x6.j tableInfo20 = x6.j.a(sqLiteConnection, "work_lookup_selection_event");
        if (!tableInfo19.equals(tableInfo20)) {
            return new dh.c_2(false, "work_lookup_selection_event(net.fenriria.app.database.WorkLookupSelectionEventEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfo20);
        }
        HashMap map11 = new HashMap(11);
        map11.put("work_id", new x6.g_2(true, 1, "work_id", "TEXT", 1, null));
        map11.put("title", new x6.g_2(true, 0, "title", "TEXT", 1, null));
        map11.put("title_cn", new x6.g_2(false, 0, "title_cn", "TEXT", 1, null));
        map11.put("cover_url", new x6.g_2(false, 0, "cover_url", "TEXT", 1, null));
        map11.put("author", new x6.g_2(false, 0, "author", "TEXT", 1, null));
        map11.put("reading_index", new x6.g_2(true, 0, "reading_index", "INTEGER", 1, null));
        map11.put("page_count", new x6.g_2(true, 0, "page_count", "INTEGER", 1, null));
        map11.put("last_book_url", new x6.g_2(false, 0, "last_book_url", "TEXT", 1, null));
        map11.put("favorited_at", new x6.g_2(true, 0, "favorited_at", "INTEGER", 1, null));
        map11.put("updated_at", new x6.g_2(true, 0, "updated_at", "INTEGER", 1, null));
        // Here synced_to_hub carries "0", matching DEFAULT 0 in work_catalog_favorite's CREATE
        // statement.
        map11.put("synced_to_hub", new x6.g_2(true, 0, "synced_to_hub", "INTEGER", 1, "0"));
        x6.j tableInfo21 = new x6.j("work_catalog_favorite", map11, new HashSet(0), new HashSet(0));
        x6.j tableInfo22 = x6.j.a(sqLiteConnection, "work_catalog_favorite");
        if (!tableInfo21.equals(tableInfo22)) {
            return new dh.c_2(false, "work_catalog_favorite(net.fenriria.app.database.WorkCatalogFavoriteEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + tableInfo22);
        }
        HashMap map12 = new HashMap(3);
        map12.put("day_key", new x6.g_2(true, 1, "day_key", "TEXT", 1, null));
        map12.put("total_seconds", new x6.g_2(true, 0, "total_seconds", "INTEGER", 1, null));
        // updated_at_epoch_ms carries "0" to match its DEFAULT 0. day_key is the primary key, with
        // 1.
        map12.put("updated_at_epoch_ms", new x6.g_2(true, 0, "updated_at_epoch_ms", "INTEGER", 1, "0"));
        x6.j tableInfo23 = new x6.j("reading_daily_stat", map12, new HashSet(0), new HashSet(0));
        x6.j tableInfo24 = x6.j.a(sqLiteConnection, "reading_daily_stat");
        if (!tableInfo23.equals(tableInfo24)) {
            return new dh.c_2(false, "reading_daily_stat(net.fenriria.app.database.ReadingDailyStatEntity).\n Expected:\n" + tableInfo23 + "\n Found:\n" + tableInfo24);
        }
        HashMap map13 = new HashMap(6);
        map13.put("id", new x6.g_2(true, 1, "id", "INTEGER", 1, null));
        map13.put("book_key", new x6.g_2(true, 0, "book_key", "TEXT", 1, null));
        map13.put("page_index", new x6.g_2(true, 0, "page_index", "INTEGER", 1, null));
        map13.put("title", new x6.g_2(true, 0, "title", "TEXT", 1, null));
        map13.put("created_at", new x6.g_2(true, 0, "created_at", "INTEGER", 1, null));
        map13.put("updated_at", new x6.g_2(true, 0, "updated_at", "INTEGER", 1, null));
        HashSet set13 = new HashSet(0);
        HashSet set14 = new HashSet(2);
        // Two indexes: the unique one on (book_key, page_index), with both columns ASC, and the
        // plain one on book_key.
        set14.add(new x6.i_2("index_page_bookmark_book_key_page_index", true, Arrays.asList("book_key", "page_index"), Arrays.asList("ASC", "ASC")));
        set14.add(new x6.i_2("index_page_bookmark_book_key", false, Arrays.asList("book_key"), Arrays.asList("ASC")));
        x6.j tableInfo25 = new x6.j("page_bookmark", map13, set13, set14);
        x6.j tableInfo26 = x6.j.a(sqLiteConnection, "page_bookmark");
        if (!tableInfo25.equals(tableInfo26)) {
            return new dh.c_2(false, "page_bookmark(net.fenriria.app.database.PageBookmarkEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + tableInfo26);
        }
        // Reached only when all thirteen tables compared equal. The message is null because there
        // is nothing to report.
        return new dh.c_2(true, null);
    }
}
