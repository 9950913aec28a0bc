/*
 * Supplies the SQL text and parameter bindings for single-row deletes and updates on the book,
 * hub_account and server tables, with the statement chosen by kind. createQuery returns the
 * statement with ? placeholders, and bind fills those placeholders from an entity object in the
 * same order, so the two switches must agree case by case. The caller must pass an object of the
 * class that matches kind, since bind casts without a check. The delete cases bind only the id;
 * the update cases bind every column and then the key again for the WHERE clause.
 */
package app.bookmark2;

import c7.SqlCursor;
import gc.VelocityTrackerKt;
import net.fenriria.app.database.Book;
import net.fenriria.app.database.HubAccount;
import net.fenriria.app.database.Server;

/**
 * Overrides createQuery and bind from VelocityTrackerKt; its only state is the final kind, so one
 * instance can serve any number of rows of its entity type.
 */
public final class EntityBinder extends VelocityTrackerKt {

    // 0: delete book, 1: update book, 2: update hub account, 3: delete server, other: update server
    public final int kind;

    /**
     * kind is not range-checked: 0 to 3 select their own cases, and every other int, negatives
     * included, selects the server update.
     */
    public EntityBinder(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Placeholder counts per case are 1, 17, 8, 1 and 27 for the default case; bind must set
        // exactly these indices.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `book` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite abort just this statement on a constraint conflict
                // and undo its partial changes. The id appears in both SET and WHERE, and bind
                // sends the same id to both, so the key is rewritten to its own value.
                return "UPDATE OR ABORT `book` SET `id` = ?,`title` = ?,`url` = ?,`page_count` = ?,`reading_index` = ?,`author` = ?,`bookmark` = ?,`width` = ?,`height` = ?,`status` = ?,`catalog_work_id` = ?,`catalog_bound_at` = ?,`last_read_at_epoch_ms` = ?,`total_read_seconds` = ?,`progress_updated_at_epoch_ms` = ?,`content_fingerprint` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `hub_account` SET `localId` = ?,`hubUserId` = ?,`email` = ?,`nickname` = ?,`avatar` = ?,`isActive` = ?,`updatedAtEpochMs` = ? WHERE `localId` = ?";
            case 3:
                return "DELETE FROM `server` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `server` SET `id` = ?,`name` = ?,`ip` = ?,`port` = ?,`account` = ?,`password` = ?,`version` = ?,`security_password` = ?,`security_touch_id` = ?,`protocol_type` = ?,`last_update` = ?,`date_added` = ?,`mac` = ?,`encoding` = ?,`transport_mode` = ?,`ssl` = ?,`utf8` = ?,`identify_method` = ?,`key` = ?,`allow_self_signed_certificate` = ?,`total_space` = ?,`used_space` = ?,`free_space` = ?,`avatar_url` = ?,`nickname` = ?,`sync_uuid` = ? WHERE `id` = ?";
        }
    }

    /**
     * Indices start at 1 and must line up with the column order of the string createQuery returns
     * for the same kind; each case returns as soon as its bindings are done.
     */
    @Override
    public final void bind(SqlCursor sqlCursor, Object obj) {
        switch (this.kind) {
            case 0: {
                // The unchecked cast means a non-Book object with kind 0 throws ClassCastException
                // before anything is bound.
                sqlCursor.bindLong(1, ((Book) obj).id);
                return;
            }
            case 1: {
                Book book = (Book) obj;
                sqlCursor.bindLong(1, book.id);
                String title = book.title;
                // Nullable text fields go through bindNull instead of bindString; the same pattern
                // repeats for every nullable String below.
                if (title == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindString(2, title);
                }
                String url = book.url;
                if (url == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindString(3, url);
                }
                sqlCursor.bindLong(4, book.pageCount);
                sqlCursor.bindLong(5, book.readingIndex);
                String author = book.author;
                if (author == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindString(6, author);
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                sqlCursor.bindLong(7, book.bookmark ? 1 : 0);
                sqlCursor.bindLong(8, book.width);
                sqlCursor.bindLong(9, book.height);
                String status = book.status;
                if (status == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindString(10, status);
                }
                String catalogWorkId = book.catalogWorkId;
                if (catalogWorkId == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindString(11, catalogWorkId);
                }
                // catalogBoundAt is a boxed Long, so it is null-checked before being unboxed for
                // bindLong, which would otherwise throw NullPointerException.
                Long catalogBoundAt = book.catalogBoundAt;
                if (catalogBoundAt == null) {
                    sqlCursor.bindNull(12);
                } else {
                    sqlCursor.bindLong(12, catalogBoundAt);
                }
                sqlCursor.bindLong(13, book.lastReadAtEpochMs);
                sqlCursor.bindLong(14, book.totalReadSeconds);
                sqlCursor.bindLong(15, book.progressUpdatedAtEpochMs);
                String contentFingerprint = book.contentFingerprint;
                if (contentFingerprint == null) {
                    sqlCursor.bindNull(16);
                } else {
                    sqlCursor.bindString(16, contentFingerprint);
                }
                // Parameter 17 is the WHERE key; book.id gives the same value as at index 1, so
                // the row with that id is updated in place.
                sqlCursor.bindLong(17, book.id);
                return;
            }
            case 2: {
                HubAccount hubAccount = (HubAccount) obj;
                // localId is read once and bound at both 1 and 8, so SET and WHERE use the same
                // key.
                long localId = hubAccount.localId;
                sqlCursor.bindLong(1, localId);
                sqlCursor.bindLong(2, hubAccount.hubUserId);
                String email = hubAccount.email;
                if (email == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindString(3, email);
                }
                String nickname = hubAccount.nickname;
                if (nickname == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindString(4, nickname);
                }
                String avatar = hubAccount.avatar;
                if (avatar == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindString(5, avatar);
                }
                sqlCursor.bindLong(6, hubAccount.isActive ? 1 : 0);
                sqlCursor.bindLong(7, hubAccount.updatedAtEpochMs);
                sqlCursor.bindLong(8, localId);
                return;
            }
            case 3: {
                // Delete by id only; every other Server field is ignored.
                sqlCursor.bindLong(1, ((Server) obj).id);
                return;
            }
            default: {
                Server server = (Server) obj;
                // The int id is widened to long for bindLong and reused at 27 as the WHERE key;
                // for example, id 5 binds 5 at index 1 and again at 27.
                int id = server.id;
                sqlCursor.bindLong(1, id);
                String name = server.name;
                if (name == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindString(2, name);
                }
                String ip = server.ip;
                if (ip == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindString(3, ip);
                }
                String port = server.port;
                if (port == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindString(4, port);
                }
                String account = server.account;
                if (account == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindString(5, account);
                }
                String password = server.password;
                if (password == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindString(6, password);
                }
                String version = server.version;
                if (version == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindString(7, version);
                }
                String securityPassword = server.securityPassword;
                if (securityPassword == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindString(8, securityPassword);
                }
                // securityTouchId, ssl, utf8 and allowSelfSignedCertificate are booleans, bound as
                // 1 or 0 at indices 9, 16, 17 and 20.
                sqlCursor.bindLong(9, server.securityTouchId ? 1 : 0);
                String protocolType = server.protocolType;
                if (protocolType == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindString(10, protocolType);
                }
                sqlCursor.bindLong(11, server.lastUpdate);
                sqlCursor.bindLong(12, server.dateAdded);
                String mac = server.mac;
                if (mac == null) {
                    sqlCursor.bindNull(13);
                } else {
                    sqlCursor.bindString(13, mac);
                }
                String encoding = server.encoding;
                if (encoding == null) {
                    sqlCursor.bindNull(14);
                } else {
                    sqlCursor.bindString(14, encoding);
                }
                String transportMode = server.transportMode;
                if (transportMode == null) {
                    sqlCursor.bindNull(15);
                } else {
                    sqlCursor.bindString(15, transportMode);
                }
                sqlCursor.bindLong(16, server.ssl ? 1 : 0);
                sqlCursor.bindLong(17, server.utf8 ? 1 : 0);
                String identifyMethod = server.identifyMethod;
                if (identifyMethod == null) {
                    sqlCursor.bindNull(18);
                } else {
                    sqlCursor.bindString(18, identifyMethod);
                }
                String key = server.key;
                if (key == null) {
                    sqlCursor.bindNull(19);
                } else {
                    sqlCursor.bindString(19, key);
                }
                sqlCursor.bindLong(20, server.allowSelfSignedCertificate ? 1 : 0);
                // The space figures at 21 to 23 are bound as longs with no null handling.
                sqlCursor.bindLong(21, server.totalSpace);
                sqlCursor.bindLong(22, server.usedSpace);
                sqlCursor.bindLong(23, server.freeSpace);
                String avatarUrl = server.avatarUrl;
                if (avatarUrl == null) {
                    sqlCursor.bindNull(24);
                } else {
                    sqlCursor.bindString(24, avatarUrl);
                }
                String nickname = server.nickname;
                if (nickname == null) {
                    sqlCursor.bindNull(25);
                } else {
                    sqlCursor.bindString(25, nickname);
                }
                String syncUuid = server.syncUuid;
                if (syncUuid == null) {
                    sqlCursor.bindNull(26);
                } else {
                    sqlCursor.bindString(26, syncUuid);
                }
                // Index 27 is the WHERE id, the final placeholder after the 26 SET columns.
                sqlCursor.bindLong(27, id);
                return;
            }
        }
    }
}
