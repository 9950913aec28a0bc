/*
 * Writes one of eleven entity types into its SQLite table as a single row. createQuery returns the
 * INSERT text for the table that kind selects, and bind fills that statement's numbered
 * placeholders from one entity, in the same column order. Both methods switch on the same final
 * kind field, so an instance always pairs its SQL with the matching binder. Values 0 to 9 each
 * select a specific table, and any other value falls to the work lookup selection event branch.
 * Nullable object fields become SQL NULL, booleans become 1 or 0, and boxed numbers are unboxed to
 * longs; some tables replace a conflicting row while others abort.
 */
package app.bookmark2;

import statements.AppLog;
import sqldriver.SqlCursor;
import net.fenriria.app.database.Book;
import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.database.HubAccount;
import net.fenriria.app.database.HubComicEntity;
import net.fenriria.app.database.HubMixedTaskEntity;
import net.fenriria.app.database.HubUserIdentityLink;
import net.fenriria.app.database.PageBookmarkEntity;
import net.fenriria.app.database.ReadingDailyStatEntity;
import net.fenriria.app.database.Server;
import net.fenriria.app.database.WorkCatalogFavoriteEntity;
import net.fenriria.app.database.WorkLookupSelectionEventEntity;

/**
 * Holds no state besides kind, and bind never changes it, so one instance can serve repeated
 * inserts for its table.
 */
public final class EntityInsertAdapter extends AppLog {
    /**
     * Picks both the entity type that bind casts to and the SQL that createQuery returns. Because
     * it is final, the pairing cannot change after construction. Any value outside 0 to 9,
     * negative ones included, selects the event table.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind is not rejected; it reaches the default
     * branch of both switches.
     */
    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Reads obj as the entity type for kind and binds its fields to placeholders 1 to n of a
     * statement built from this instance's createQuery text. A mismatched type throws
     * ClassCastException at the cast, and a null obj throws NullPointerException at its first
     * field read; both happen before any value is bound. Positions are 1-based and must line up
     * with the column list in createQuery, so adding a column means adding it at the same position
     * in both methods.
     */
    @Override
    public final void bind(SqlCursor sqlCursor, Object obj) {
        switch (this.kind) {
            case 0:
                // Book rows have sixteen columns. id fills the nullif(?, 0) slot: a book with id 0
                // is inserted with a NULL id, while a book with id 7 is written as 7 and, under
                // INSERT OR REPLACE, replaces any row it conflicts with.
                Book book = (Book) obj;
                sqlCursor.bindLong(1, book.id);
                String bookTitle = book.title;
                // Every nullable String column follows this pattern: a null reference goes to
                // bindNull, and any other value is bound as text.
                if (bookTitle == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, bookTitle);
                }
                String bookUrl = book.url;
                if (bookUrl == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, bookUrl);
                }
                // Primitive int and long fields need no null branch and are always bound with
                // whatever value they hold.
                sqlCursor.bindLong(4, book.pageCount);
                sqlCursor.bindLong(5, book.readingIndex);
                String bookAuthor = book.author;
                if (bookAuthor == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, bookAuthor);
                }
                // The boolean is stored as an integer: true binds 1L and false binds 0L, so
                // readers must compare against those numbers.
                sqlCursor.bindLong(7, book.bookmark ? 1L : 0L);
                sqlCursor.bindLong(8, book.width);
                sqlCursor.bindLong(9, book.height);
                String bookStatus = book.status;
                if (bookStatus == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, bookStatus);
                }
                String bookCatalogWorkId = book.catalogWorkId;
                if (bookCatalogWorkId == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(11, bookCatalogWorkId);
                }
                // catalogBoundAt is a boxed Long. Null means no binding time and stores NULL; a
                // value of 5000 is unboxed and stored as 5000.
                Long bookCatalogBoundAt = book.catalogBoundAt;
                if (bookCatalogBoundAt == null) {
                    sqlCursor.bindNull(12);
                } else {
                    sqlCursor.bindLong(12, bookCatalogBoundAt.longValue());
                }
                // These three timing fields are primitive longs, so they are always written,
                // unlike catalogBoundAt just above.
                sqlCursor.bindLong(13, book.lastReadAtEpochMs);
                sqlCursor.bindLong(14, book.totalReadSeconds);
                sqlCursor.bindLong(15, book.progressUpdatedAtEpochMs);
                String bookContentFingerprint = book.contentFingerprint;
                if (bookContentFingerprint == null) {
                    sqlCursor.bindNull(16);
                } else {
                    sqlCursor.bindText(16, bookContentFingerprint);
                }
                break;
            case 1:
                // Translation pages use eighteen plain placeholders and no nullif, so every
                // column, keys included, comes straight from the record. With INSERT OR REPLACE, a
                // record that conflicts with an existing row replaces that row whole rather than
                // merging with it.
                ComicTranslationPageRecord comicTranslationPageRecord = (ComicTranslationPageRecord) obj;
                String pageComicKey = comicTranslationPageRecord.comicKey;
                if (pageComicKey == null) {
                    sqlCursor.bindNull(1);
                } else {
                    sqlCursor.bindText(1, pageComicKey);
                }
                String pageComicTitle = comicTranslationPageRecord.comicTitle;
                if (pageComicTitle == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, pageComicTitle);
                }
                String pageBookCoverKey = comicTranslationPageRecord.bookCoverKey;
                if (pageBookCoverKey == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, pageBookCoverKey);
                }
                String pageComicId = comicTranslationPageRecord.comicId;
                if (pageComicId == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, pageComicId);
                }
                String pageSourcePlatform = comicTranslationPageRecord.sourcePlatform;
                if (pageSourcePlatform == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, pageSourcePlatform);
                }
                String pageSourceId = comicTranslationPageRecord.sourceId;
                if (pageSourceId == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, pageSourceId);
                }
                String pageSourceUrl = comicTranslationPageRecord.sourceUrl;
                if (pageSourceUrl == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, pageSourceUrl);
                }
                String pageSourceLang = comicTranslationPageRecord.sourceLang;
                if (pageSourceLang == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindText(8, pageSourceLang);
                }
                String pageTargetLang = comicTranslationPageRecord.targetLang;
                if (pageTargetLang == null) {
                    sqlCursor.bindNull(9);
                } else {
                    sqlCursor.bindText(9, pageTargetLang);
                }
                String pageCoverImageUrl = comicTranslationPageRecord.coverImageUrl;
                if (pageCoverImageUrl == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, pageCoverImageUrl);
                }
                String pageCoverCacheFilename = comicTranslationPageRecord.coverCacheFilename;
                if (pageCoverCacheFilename == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(11, pageCoverCacheFilename);
                }
                sqlCursor.bindLong(12, comicTranslationPageRecord.pageIndex);
                // taskId is a boxed Long, so a page with no task keeps a NULL task_id. That is
                // distinct from a task id of 0, which would be stored as 0.
                Long pageTaskId = comicTranslationPageRecord.taskId;
                if (pageTaskId == null) {
                    sqlCursor.bindNull(13);
                } else {
                    sqlCursor.bindLong(13, pageTaskId.longValue());
                }
                String pageStatus = comicTranslationPageRecord.status;
                if (pageStatus == null) {
                    sqlCursor.bindNull(14);
                } else {
                    sqlCursor.bindText(14, pageStatus);
                }
                String pageTranslatedImageUrl = comicTranslationPageRecord.translatedImageUrl;
                if (pageTranslatedImageUrl == null) {
                    sqlCursor.bindNull(15);
                } else {
                    sqlCursor.bindText(15, pageTranslatedImageUrl);
                }
                String pageErrorMessage = comicTranslationPageRecord.errorMessage;
                if (pageErrorMessage == null) {
                    sqlCursor.bindNull(16);
                } else {
                    sqlCursor.bindText(16, pageErrorMessage);
                }
                // preferShowTranslated is stored as 1 or 0, like every other boolean in this
                // binder.
                sqlCursor.bindLong(17, comicTranslationPageRecord.preferShowTranslated ? 1L : 0L);
                sqlCursor.bindLong(18, comicTranslationPageRecord.updatedAt);
                break;
            case 2:
                // Hub accounts use nullif on localId under INSERT OR ABORT. A localId of 0 is
                // inserted as NULL, while a constraint clash on a given non-zero localId makes the
                // statement fail instead of overwriting the stored account.
                HubAccount hubAccount = (HubAccount) obj;
                sqlCursor.bindLong(1, hubAccount.localId);
                sqlCursor.bindLong(2, hubAccount.hubUserId);
                String accountEmail = hubAccount.email;
                if (accountEmail == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, accountEmail);
                }
                String accountNickname = hubAccount.nickname;
                if (accountNickname == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, accountNickname);
                }
                String accountAvatar = hubAccount.avatar;
                if (accountAvatar == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, accountAvatar);
                }
                // isActive becomes 1L for an active account and 0L otherwise.
                sqlCursor.bindLong(6, hubAccount.isActive ? 1L : 0L);
                sqlCursor.bindLong(7, hubAccount.updatedAtEpochMs);
                break;
            case 3:
                // Hub comics are keyed by text, so comic_id is bound as a string with no nullif.
                // The statement uses INSERT OR REPLACE, so a conflicting comic row is replaced.
                HubComicEntity hubComicEntity = (HubComicEntity) obj;
                String comicId = hubComicEntity.comicId;
                if (comicId == null) {
                    sqlCursor.bindNull(1);
                } else {
                    sqlCursor.bindText(1, comicId);
                }
                // localBookId is a boxed Integer. Null leaves the comic unlinked with NULL; 42 is
                // unboxed through intValue and widened to 42L for bindLong.
                Integer comicLocalBookId = hubComicEntity.localBookId;
                if (comicLocalBookId == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindLong(2, comicLocalBookId.intValue());
                }
                String comicTitle = hubComicEntity.title;
                if (comicTitle == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, comicTitle);
                }
                String comicSourcePlatform = hubComicEntity.sourcePlatform;
                if (comicSourcePlatform == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, comicSourcePlatform);
                }
                String comicSourceId = hubComicEntity.sourceId;
                if (comicSourceId == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, comicSourceId);
                }
                String comicSourceUrl = hubComicEntity.sourceUrl;
                if (comicSourceUrl == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, comicSourceUrl);
                }
                String comicSourceLang = hubComicEntity.sourceLang;
                if (comicSourceLang == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, comicSourceLang);
                }
                sqlCursor.bindLong(8, hubComicEntity.pageCount);
                String comicCoverImageUrl = hubComicEntity.coverImageUrl;
                if (comicCoverImageUrl == null) {
                    sqlCursor.bindNull(9);
                } else {
                    sqlCursor.bindText(9, comicCoverImageUrl);
                }
                sqlCursor.bindLong(10, hubComicEntity.updatedAt);
                break;
            case 4:
                // Mixed tasks have thirty columns, the widest binder here. They go through INSERT
                // OR ABORT with no nullif placeholder, so every value, including any key column,
                // comes from the entity.
                HubMixedTaskEntity hubMixedTaskEntity = (HubMixedTaskEntity) obj;
                // This is the entity's own kind text, a different field from this adapter's int
                // kind selector, and it fills column 1.
                sqlCursor.bindText(1, hubMixedTaskEntity.kind);
                sqlCursor.bindLong(2, hubMixedTaskEntity.serverId);
                // userId is a boxed Long, so a task without a user stores NULL rather than 0.
                Long taskUserId = hubMixedTaskEntity.userId;
                if (taskUserId == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindLong(3, taskUserId.longValue());
                }
                String taskDisplayComicKey = hubMixedTaskEntity.displayComicKey;
                if (taskDisplayComicKey == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, taskDisplayComicKey);
                }
                String taskListTitle = hubMixedTaskEntity.listTitle;
                if (taskListTitle == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, taskListTitle);
                }
                String taskComicIdRef = hubMixedTaskEntity.comicIdRef;
                if (taskComicIdRef == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, taskComicIdRef);
                }
                String taskSourcePlatform = hubMixedTaskEntity.sourcePlatform;
                if (taskSourcePlatform == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, taskSourcePlatform);
                }
                String taskSourceId = hubMixedTaskEntity.sourceId;
                if (taskSourceId == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindText(8, taskSourceId);
                }
                String taskSourceUrl = hubMixedTaskEntity.sourceUrl;
                if (taskSourceUrl == null) {
                    sqlCursor.bindNull(9);
                } else {
                    sqlCursor.bindText(9, taskSourceUrl);
                }
                String taskSourceLang = hubMixedTaskEntity.sourceLang;
                if (taskSourceLang == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, taskSourceLang);
                }
                String taskTargetLang = hubMixedTaskEntity.targetLang;
                if (taskTargetLang == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(11, taskTargetLang);
                }
                String taskCoverImageUrl = hubMixedTaskEntity.coverImageUrl;
                if (taskCoverImageUrl == null) {
                    sqlCursor.bindNull(12);
                } else {
                    sqlCursor.bindText(12, taskCoverImageUrl);
                }
                String taskBatchType = hubMixedTaskEntity.batchType;
                if (taskBatchType == null) {
                    sqlCursor.bindNull(13);
                } else {
                    sqlCursor.bindText(13, taskBatchType);
                }
                String taskBatchOriginalFilename = hubMixedTaskEntity.batchOriginalFilename;
                if (taskBatchOriginalFilename == null) {
                    sqlCursor.bindNull(14);
                } else {
                    sqlCursor.bindText(14, taskBatchOriginalFilename);
                }
                // The four task counters are boxed Integers. NULL records an unknown count, while
                // 0 records a known zero; for example, totalTasks 10 and completedTasks 3 bind as
                // 10L and 3L.
                Integer taskTotalTasks = hubMixedTaskEntity.totalTasks;
                if (taskTotalTasks == null) {
                    sqlCursor.bindNull(15);
                } else {
                    sqlCursor.bindLong(15, taskTotalTasks.intValue());
                }
                Integer taskCompletedTasks = hubMixedTaskEntity.completedTasks;
                if (taskCompletedTasks == null) {
                    sqlCursor.bindNull(16);
                } else {
                    sqlCursor.bindLong(16, taskCompletedTasks.intValue());
                }
                Integer taskFailedTasks = hubMixedTaskEntity.failedTasks;
                if (taskFailedTasks == null) {
                    sqlCursor.bindNull(17);
                } else {
                    sqlCursor.bindLong(17, taskFailedTasks.intValue());
                }
                Integer taskProcessingTasks = hubMixedTaskEntity.processingTasks;
                if (taskProcessingTasks == null) {
                    sqlCursor.bindNull(18);
                } else {
                    sqlCursor.bindLong(18, taskProcessingTasks.intValue());
                }
                String taskBatchStatus = hubMixedTaskEntity.batchStatus;
                if (taskBatchStatus == null) {
                    sqlCursor.bindNull(19);
                } else {
                    sqlCursor.bindText(19, taskBatchStatus);
                }
                String taskBatchCurrentStage = hubMixedTaskEntity.batchCurrentStage;
                if (taskBatchCurrentStage == null) {
                    sqlCursor.bindNull(20);
                } else {
                    sqlCursor.bindText(20, taskBatchCurrentStage);
                }
                // overallProgress and, further down, singleProgress and pageIndex follow the same
                // boxed pattern: null becomes NULL, and any number is widened to long.
                Integer taskOverallProgress = hubMixedTaskEntity.overallProgress;
                if (taskOverallProgress == null) {
                    sqlCursor.bindNull(21);
                } else {
                    sqlCursor.bindLong(21, taskOverallProgress.intValue());
                }
                String taskBatchErrorMessage = hubMixedTaskEntity.batchErrorMessage;
                if (taskBatchErrorMessage == null) {
                    sqlCursor.bindNull(22);
                } else {
                    sqlCursor.bindText(22, taskBatchErrorMessage);
                }
                String taskCompressedUrl = hubMixedTaskEntity.compressedUrl;
                if (taskCompressedUrl == null) {
                    sqlCursor.bindNull(23);
                } else {
                    sqlCursor.bindText(23, taskCompressedUrl);
                }
                String taskSingleStatus = hubMixedTaskEntity.singleStatus;
                if (taskSingleStatus == null) {
                    sqlCursor.bindNull(24);
                } else {
                    sqlCursor.bindText(24, taskSingleStatus);
                }
                Integer taskSingleProgress = hubMixedTaskEntity.singleProgress;
                if (taskSingleProgress == null) {
                    sqlCursor.bindNull(25);
                } else {
                    sqlCursor.bindLong(25, taskSingleProgress.intValue());
                }
                String taskSingleErrorMessage = hubMixedTaskEntity.singleErrorMessage;
                if (taskSingleErrorMessage == null) {
                    sqlCursor.bindNull(26);
                } else {
                    sqlCursor.bindText(26, taskSingleErrorMessage);
                }
                String taskTranslatedImageUrl = hubMixedTaskEntity.translatedImageUrl;
                if (taskTranslatedImageUrl == null) {
                    sqlCursor.bindNull(27);
                } else {
                    sqlCursor.bindText(27, taskTranslatedImageUrl);
                }
                String taskSourceImageUrl = hubMixedTaskEntity.sourceImageUrl;
                if (taskSourceImageUrl == null) {
                    sqlCursor.bindNull(28);
                } else {
                    sqlCursor.bindText(28, taskSourceImageUrl);
                }
                Integer taskPageIndex = hubMixedTaskEntity.pageIndex;
                if (taskPageIndex == null) {
                    sqlCursor.bindNull(29);
                } else {
                    sqlCursor.bindLong(29, taskPageIndex.intValue());
                }
                // updatedAt is the only primitive besides serverId in this row, so it is always
                // written and closes the thirty positions.
                sqlCursor.bindLong(30, hubMixedTaskEntity.updatedAt);
                break;
            case 5:
                // Identity links route localId through nullif under INSERT OR ABORT. An id of 0
                // yields NULL, and a clash on a given id fails the statement.
                HubUserIdentityLink hubUserIdentityLink = (HubUserIdentityLink) obj;
                sqlCursor.bindLong(1, hubUserIdentityLink.localId);
                // hubLocalId is a primitive long bound as-is, with no nullif, so 0 is stored as a
                // real 0 here.
                sqlCursor.bindLong(2, hubUserIdentityLink.hubLocalId);
                String linkProvider = hubUserIdentityLink.provider;
                if (linkProvider == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, linkProvider);
                }
                String linkProviderSubject = hubUserIdentityLink.providerSubject;
                if (linkProviderSubject == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, linkProviderSubject);
                }
                String linkUnionKey = hubUserIdentityLink.unionKey;
                if (linkUnionKey == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, linkUnionKey);
                }
                String linkStatus = hubUserIdentityLink.status;
                if (linkStatus == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, linkStatus);
                }
                // Both epoch-millisecond timestamps are primitives and are always written.
                sqlCursor.bindLong(7, hubUserIdentityLink.linkedAtEpochMs);
                sqlCursor.bindLong(8, hubUserIdentityLink.updatedAtEpochMs);
                break;
            case 6:
                // Page bookmarks use nullif on id under INSERT OR ABORT. A new bookmark built with
                // id 0 is inserted with a NULL id, and re-inserting a stored non-zero id that
                // clashes aborts instead of replacing.
                PageBookmarkEntity pageBookmarkEntity = (PageBookmarkEntity) obj;
                sqlCursor.bindLong(1, pageBookmarkEntity.id);
                String bookmarkBookKey = pageBookmarkEntity.bookKey;
                if (bookmarkBookKey == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, bookmarkBookKey);
                }
                // pageIndex is a primitive int, so every bookmark stores a page number even when
                // the field was never set.
                sqlCursor.bindLong(3, pageBookmarkEntity.pageIndex);
                String bookmarkTitle = pageBookmarkEntity.title;
                if (bookmarkTitle == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, bookmarkTitle);
                }
                sqlCursor.bindLong(5, pageBookmarkEntity.createdAt);
                sqlCursor.bindLong(6, pageBookmarkEntity.updatedAt);
                break;
            case 7:
                // Daily stats have three columns and start with the day text. Under INSERT OR
                // REPLACE, if day_key is a key, a second write for the same day replaces the
                // earlier row rather than adding to it: writing 600 and then 900 seconds leaves
                // 900.
                ReadingDailyStatEntity readingDailyStatEntity = (ReadingDailyStatEntity) obj;
                String statDayKey = readingDailyStatEntity.dayKey;
                if (statDayKey == null) {
                    sqlCursor.bindNull(1);
                } else {
                    sqlCursor.bindText(1, statDayKey);
                }
                sqlCursor.bindLong(2, readingDailyStatEntity.totalSeconds);
                sqlCursor.bindLong(3, readingDailyStatEntity.updatedAtEpochMs);
                break;
            case 8:
                Server server = (Server) obj;
                // Server rows have twenty-six columns under INSERT OR REPLACE, with id through
                // nullif. An id of 0 is inserted as NULL, and a non-zero id replaces any row it
                // conflicts with.
                sqlCursor.bindLong(1, server.id);
                String serverName = server.name;
                if (serverName == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, serverName);
                }
                String serverIp = server.ip;
                if (serverIp == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, serverIp);
                }
                String serverPort = server.port;
                if (serverPort == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, serverPort);
                }
                String serverAccount = server.account;
                if (serverAccount == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, serverAccount);
                }
                String serverPassword = server.password;
                if (serverPassword == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindText(6, serverPassword);
                }
                String serverVersion = server.version;
                if (serverVersion == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, serverVersion);
                }
                String serverSecurityPassword = server.securityPassword;
                if (serverSecurityPassword == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindText(8, serverSecurityPassword);
                }
                // securityTouchId is stored as 1 or 0, and the ssl, utf8 and
                // allowSelfSignedCertificate flags below follow the same rule.
                sqlCursor.bindLong(9, server.securityTouchId ? 1L : 0L);
                String serverProtocolType = server.protocolType;
                if (serverProtocolType == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, serverProtocolType);
                }
                sqlCursor.bindLong(11, server.lastUpdate);
                sqlCursor.bindLong(12, server.dateAdded);
                String serverMac = server.mac;
                if (serverMac == null) {
                    sqlCursor.bindNull(13);
                } else {
                    sqlCursor.bindText(13, serverMac);
                }
                String serverEncoding = server.encoding;
                if (serverEncoding == null) {
                    sqlCursor.bindNull(14);
                } else {
                    sqlCursor.bindText(14, serverEncoding);
                }
                String serverTransportMode = server.transportMode;
                if (serverTransportMode == null) {
                    sqlCursor.bindNull(15);
                } else {
                    sqlCursor.bindText(15, serverTransportMode);
                }
                sqlCursor.bindLong(16, server.ssl ? 1L : 0L);
                sqlCursor.bindLong(17, server.utf8 ? 1L : 0L);
                String serverIdentifyMethod = server.identifyMethod;
                if (serverIdentifyMethod == null) {
                    sqlCursor.bindNull(18);
                } else {
                    sqlCursor.bindText(18, serverIdentifyMethod);
                }
                String serverKey = server.key;
                if (serverKey == null) {
                    sqlCursor.bindNull(19);
                } else {
                    sqlCursor.bindText(19, serverKey);
                }
                sqlCursor.bindLong(20, server.allowSelfSignedCertificate ? 1L : 0L);
                // The three space figures are primitives and are bound without checks, in the
                // order total, used, free.
                sqlCursor.bindLong(21, server.totalSpace);
                sqlCursor.bindLong(22, server.usedSpace);
                sqlCursor.bindLong(23, server.freeSpace);
                String serverAvatarUrl = server.avatarUrl;
                if (serverAvatarUrl == null) {
                    sqlCursor.bindNull(24);
                } else {
                    sqlCursor.bindText(24, serverAvatarUrl);
                }
                String serverNickname = server.nickname;
                if (serverNickname == null) {
                    sqlCursor.bindNull(25);
                } else {
                    sqlCursor.bindText(25, serverNickname);
                }
                // syncUuid is the twenty-sixth and last placeholder in the server query.
                String serverSyncUuid = server.syncUuid;
                if (serverSyncUuid == null) {
                    sqlCursor.bindNull(26);
                } else {
                    sqlCursor.bindText(26, serverSyncUuid);
                }
                break;
            case 9:
                // Catalog favorites are keyed by work_id text, with eleven plain placeholders
                // under INSERT OR REPLACE, so a repeat that conflicts overwrites the stored
                // favorite.
                WorkCatalogFavoriteEntity workCatalogFavoriteEntity = (WorkCatalogFavoriteEntity) obj;
                String favoriteWorkId = workCatalogFavoriteEntity.workId;
                if (favoriteWorkId == null) {
                    sqlCursor.bindNull(1);
                } else {
                    sqlCursor.bindText(1, favoriteWorkId);
                }
                String favoriteTitle = workCatalogFavoriteEntity.title;
                if (favoriteTitle == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, favoriteTitle);
                }
                String favoriteTitleCn = workCatalogFavoriteEntity.titleCn;
                if (favoriteTitleCn == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, favoriteTitleCn);
                }
                String favoriteCoverUrl = workCatalogFavoriteEntity.coverUrl;
                if (favoriteCoverUrl == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, favoriteCoverUrl);
                }
                String favoriteAuthor = workCatalogFavoriteEntity.author;
                if (favoriteAuthor == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, favoriteAuthor);
                }
                // readingIndex and pageCount are primitives and are written even for a work that
                // has never been read.
                sqlCursor.bindLong(6, workCatalogFavoriteEntity.readingIndex);
                sqlCursor.bindLong(7, workCatalogFavoriteEntity.pageCount);
                String favoriteLastBookUrl = workCatalogFavoriteEntity.lastBookUrl;
                if (favoriteLastBookUrl == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindText(8, favoriteLastBookUrl);
                }
                sqlCursor.bindLong(9, workCatalogFavoriteEntity.favoritedAt);
                sqlCursor.bindLong(10, workCatalogFavoriteEntity.updatedAt);
                // Here the entity's own syncedToHub flag decides the stored 1 or 0, unlike the
                // event table, which always writes 0.
                sqlCursor.bindLong(11, workCatalogFavoriteEntity.syncedToHub ? 1L : 0L);
                break;
            default:
                // Reached for every kind outside 0 to 9. A mismatched obj type therefore shows up
                // as a ClassCastException here.
                WorkLookupSelectionEventEntity workLookupSelectionEventEntity = (WorkLookupSelectionEventEntity) obj;
                // The result is discarded. The call throws NullPointerException when obj is null,
                // so a null event fails before any binding.
                workLookupSelectionEventEntity.getClass();
                // id 0 lets nullif() hand out a new row id
                sqlCursor.bindLong(1, 0L);
                // Columns 2 to 8 follow the shared pattern: nullable strings become NULL or text,
                // and hitRank is bound directly.
                String eventQueryTitle = workLookupSelectionEventEntity.queryTitle;
                if (eventQueryTitle == null) {
                    sqlCursor.bindNull(2);
                } else {
                    sqlCursor.bindText(2, eventQueryTitle);
                }
                String eventQueryAuthor = workLookupSelectionEventEntity.queryAuthor;
                if (eventQueryAuthor == null) {
                    sqlCursor.bindNull(3);
                } else {
                    sqlCursor.bindText(3, eventQueryAuthor);
                }
                String eventBookUrl = workLookupSelectionEventEntity.bookUrl;
                if (eventBookUrl == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindText(4, eventBookUrl);
                }
                String eventSelectedWorkId = workLookupSelectionEventEntity.selectedWorkId;
                if (eventSelectedWorkId == null) {
                    sqlCursor.bindNull(5);
                } else {
                    sqlCursor.bindText(5, eventSelectedWorkId);
                }
                // hitRank is a primitive int and is always written.
                sqlCursor.bindLong(6, workLookupSelectionEventEntity.hitRank);
                String eventCandidateWorkIds = workLookupSelectionEventEntity.candidateWorkIds;
                if (eventCandidateWorkIds == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, eventCandidateWorkIds);
                }
                String eventPreviousWorkId = workLookupSelectionEventEntity.previousWorkId;
                if (eventPreviousWorkId == null) {
                    sqlCursor.bindNull(8);
                } else {
                    sqlCursor.bindText(8, eventPreviousWorkId);
                }
                sqlCursor.bindLong(9, workLookupSelectionEventEntity.createdAt);
                // Column 10 is synced_to_hub in the query, and every event inserted through this
                // binder stores 0 there.
                sqlCursor.bindLong(10, 0);
                break;
        }
    }

    /**
     * Returns one fixed INSERT string per kind. The column list in each string fixes the order
     * that bind's positions must follow, and the placeholder count equals the number of binds in
     * the matching case: 16, 18, 7, 10, 30, 8, 6, 3, 26, 11 and 10.
     */
    @Override
    public final String createQuery() {
        // The case values must mirror bind's switch one for one. A kind handled in only one of the
        // two switches would pair the wrong SQL with the wrong binder.
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE makes SQLite delete any existing rows that would violate a
                // uniqueness constraint and then insert the new row, so a conflicting write
                // succeeds by overwriting.
                return "INSERT OR REPLACE INTO `book` (`id`,`title`,`url`,`page_count`,`reading_index`,`author`,`bookmark`,`width`,`height`,`status`,`catalog_work_id`,`catalog_bound_at`,`last_read_at_epoch_ms`,`total_read_seconds`,`progress_updated_at_epoch_ms`,`content_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `comic_translation_page` (`comic_key`,`comic_title`,`book_cover_key`,`comic_id`,`source_platform`,`source_id`,`source_url`,`source_lang`,`target_lang`,`cover_image_url`,`cover_cache_filename`,`page_index`,`task_id`,`status`,`translated_image_url`,`error_message`,`prefer_show_translated`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // INSERT OR ABORT makes SQLite stop the statement on a constraint violation, undo
                // that statement's changes and report an error, so a conflicting write fails and
                // the stored row stays.
                return "INSERT OR ABORT INTO `hub_account` (`localId`,`hubUserId`,`email`,`nickname`,`avatar`,`isActive`,`updatedAtEpochMs`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `hub_comic` (`comic_id`,`local_book_id`,`title`,`source_platform`,`source_id`,`source_url`,`source_lang`,`page_count`,`cover_image_url`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // This is the only ABORT table with no nullif slot, so every column value comes
                // directly from the entity.
                return "INSERT OR ABORT INTO `hub_mixed_task` (`kind`,`server_id`,`user_id`,`display_comic_key`,`list_title`,`comic_id_ref`,`source_platform`,`source_id`,`source_url`,`source_lang`,`target_lang`,`cover_image_url`,`batch_type`,`batch_original_filename`,`total_tasks`,`completed_tasks`,`failed_tasks`,`processing_tasks`,`batch_status`,`batch_current_stage`,`overall_progress`,`batch_error_message`,`compressed_url`,`single_status`,`single_progress`,`single_error_message`,`translated_image_url`,`source_image_url`,`page_index`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `hub_user_identity_link` (`localId`,`hubLocalId`,`provider`,`providerSubject`,`unionKey`,`status`,`linkedAtEpochMs`,`updatedAtEpochMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `page_bookmark` (`id`,`book_key`,`page_index`,`title`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 7:
                // This is the only three-column statement. Its plain placeholders map to day_key,
                // total_seconds and updated_at_epoch_ms in that order.
                return "INSERT OR REPLACE INTO `reading_daily_stat` (`day_key`,`total_seconds`,`updated_at_epoch_ms`) VALUES (?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `server` (`id`,`name`,`ip`,`port`,`account`,`password`,`version`,`security_password`,`security_touch_id`,`protocol_type`,`last_update`,`date_added`,`mac`,`encoding`,`transport_mode`,`ssl`,`utf8`,`identify_method`,`key`,`allow_self_signed_certificate`,`total_space`,`used_space`,`free_space`,`avatar_url`,`nickname`,`sync_uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `work_catalog_favorite` (`work_id`,`title`,`title_cn`,`cover_url`,`author`,`reading_index`,`page_count`,`last_book_url`,`favorited_at`,`updated_at`,`synced_to_hub`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // The default branch covers every kind outside 0 to 9, matching bind's default.
                // nullif on id pairs with bind's constant 0 at position 1, so each event is
                // inserted with a NULL id.
                return "INSERT OR ABORT INTO `work_lookup_selection_event` (`id`,`query_title`,`query_author`,`book_url`,`selected_work_id`,`hit_rank`,`candidate_work_ids`,`previous_work_id`,`created_at`,`synced_to_hub`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }
}
