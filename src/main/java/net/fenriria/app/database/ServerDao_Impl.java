/*
 * Stores, reads and deletes Server records in the `server` table of a Room database, and offers
 * each operation as a suspending call or, for the full list, as a Flow. Three statement adapters,
 * built once in the constructor, turn a Server into bound SQL parameters for insert, delete and
 * update. The query methods do the reverse: they find column indexes by name and copy each row
 * field by field into a new Server. Every operation goes through the one RoomDatabase held in
 * __db, which supplies the connection each lambda receives. Nullable text fields are bound or read
 * as SQL NULL, and the four boolean flags are stored as 1 or 0.
 */
package net.fenriria.app.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the ServerDao contract on top of RoomDatabase. It holds no state beyond the database
 * and three adapters, so one instance can serve every caller of that database.
 */
public final class ServerDao_Impl implements ServerDao {
  /**
   * Database whose connections run every statement below; each method hands its work, with this
   * instance, to DBUtil or FlowUtil.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; only insert uses it.
   */
  private final EntityInsertAdapter<Server> __insertAdapterOfServer;

  /**
   * Binds only the id, so deletion matches rows by key and ignores every other field of the Server
   * passed in.
   */
  private final EntityDeleteOrUpdateAdapter<Server> __deleteAdapterOfServer;

  /**
   * Rewrites all 25 columns of the row whose id matches the entity's current id.
   */
  private final EntityDeleteOrUpdateAdapter<Server> __updateAdapterOfServer;

  /**
   * All three adapters are created here, before any call, and every call reuses them, so each
   * statement text and its binding order stay fixed for the life of the object.
   */
  public ServerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfServer = new EntityInsertAdapter<Server>() {
      @Override
      protected String createQuery() {
        // The column list fixes the bind positions used below: position 1 is id and 25 is
        // sync_uuid. nullif(?, 0) turns an id of 0 into NULL, so for a new Server with id 0 SQLite
        // picks the key and insertAndReturnId reports it; a nonzero id is kept. OR REPLACE means a
        // row that clashes with an existing key or unique value is deleted and replaced, so the
        // insert does not fail.
        return "INSERT OR REPLACE INTO `server` (`id`,`name`,`ip`,`port`,`account`,`password`,`version`,`security_password`,`security_touch_id`,`protocol_type`,`last_update`,`date_added`,`mac`,`encoding`,`transport_mode`,`ssl`,`utf8`,`identify_method`,`key`,`allow_self_signed_certificate`,`total_space`,`used_space`,`free_space`,`avatar_url`,`sync_uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Server entity) {
        // The id is bound as a plain number. A 0 here reaches nullif in the SQL above; the Java
        // side does not treat it specially.
        statement.bindLong(1, entity.getId());
        // Each nullable string field binds SQL NULL when absent, so bindText is only given a
        // present value. The same pattern repeats for every text column up to position 25.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getIp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIp());
        }
        if (entity.getPort() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPort());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccount());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPassword());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getVersion());
        }
        if (entity.getSecurityPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSecurityPassword());
        }
        // Booleans are stored as integers, true as 1 and false as 0, the encoding the readers
        // below decode with a nonzero test.
        final int _tmp = entity.getSecurityTouchId() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getProtocolType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getProtocolType());
        }
        // last_update and date_added are bound with bindLong and no null check, so these columns
        // always receive a number from this adapter.
        statement.bindLong(11, entity.getLastUpdate());
        statement.bindLong(12, entity.getDateAdded());
        if (entity.getMac() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMac());
        }
        if (entity.getEncoding() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getEncoding());
        }
        if (entity.getTransportMode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTransportMode());
        }
        // ssl and utf8 use the same 1/0 encoding as security_touch_id, at positions 16 and 17.
        final int _tmp_1 = entity.getSsl() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2 = entity.getUtf8() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (entity.getIdentifyMethod() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getIdentifyMethod());
        }
        if (entity.getKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getKey());
        }
        // allow_self_signed_certificate follows the same 1/0 encoding at position 20.
        final int _tmp_3 = entity.getAllowSelfSignedCertificate() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        // The three space values take positions 21, 22 and 23, matching total_space, used_space
        // and free_space in the column list, again without a null check.
        statement.bindLong(21, entity.getTotalSpace());
        statement.bindLong(22, entity.getUsedSpace());
        statement.bindLong(23, entity.getFreeSpace());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getAvatarUrl());
        }
        // sync_uuid is the last insert parameter; getBySyncUuid and deleteBySyncUuid later match
        // rows on this column.
        if (entity.getSyncUuid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getSyncUuid());
        }
      }
    };
    // handleMultiple runs this statement once for each Server in the array and adds up the rows
    // each run affected.
    this.__deleteAdapterOfServer = new EntityDeleteOrUpdateAdapter<Server>() {
      @Override
      protected String createQuery() {
        // A Server whose id is not in the table deletes nothing and adds 0 to the count.
        return "DELETE FROM `server` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Server entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: one statement both sets every column and finds the row by id.
    this.__updateAdapterOfServer = new EntityDeleteOrUpdateAdapter<Server>() {
      @Override
      protected String createQuery() {
        // Parameters 1 to 25 follow the SET list and parameter 26 is the WHERE id. The statement
        // writes the id column with the same value it selects by, so the key cannot change through
        // this path. OR ABORT makes a constraint violation undo this statement and raise an error,
        // so no row is replaced.
        return "UPDATE OR ABORT `server` SET `id` = ?,`name` = ?,`ip` = ?,`port` = ?,`account` = ?,`password` = ?,`version` = ?,`security_password` = ?,`security_touch_id` = ?,`protocol_type` = ?,`last_update` = ?,`date_added` = ?,`mac` = ?,`encoding` = ?,`transport_mode` = ?,`ssl` = ?,`utf8` = ?,`identify_method` = ?,`key` = ?,`allow_self_signed_certificate` = ?,`total_space` = ?,`used_space` = ?,`free_space` = ?,`avatar_url` = ?,`sync_uuid` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Server entity) {
        // Bindings 1 to 25 mirror the insert adapter, except that an id of 0 is written as 0 here,
        // with no nullif.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getIp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getIp());
        }
        if (entity.getPort() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPort());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccount());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPassword());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getVersion());
        }
        if (entity.getSecurityPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSecurityPassword());
        }
        final int _tmp = entity.getSecurityTouchId() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getProtocolType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getProtocolType());
        }
        statement.bindLong(11, entity.getLastUpdate());
        statement.bindLong(12, entity.getDateAdded());
        if (entity.getMac() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMac());
        }
        if (entity.getEncoding() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getEncoding());
        }
        if (entity.getTransportMode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTransportMode());
        }
        final int _tmp_1 = entity.getSsl() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        final int _tmp_2 = entity.getUtf8() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        if (entity.getIdentifyMethod() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getIdentifyMethod());
        }
        if (entity.getKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getKey());
        }
        final int _tmp_3 = entity.getAllowSelfSignedCertificate() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        statement.bindLong(21, entity.getTotalSpace());
        statement.bindLong(22, entity.getUsedSpace());
        statement.bindLong(23, entity.getFreeSpace());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getAvatarUrl());
        }
        if (entity.getSyncUuid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getSyncUuid());
        }
        // The same id is bound a second time for the WHERE clause. Without this line, parameter 26
        // would not carry this entity's id and the statement would not find the intended row.
        statement.bindLong(26, entity.getId());
      }
    };
  }

  /**
   * Inserts one Server and resumes with the row id SQLite assigned or kept, as a Long.
   */
  @Override
  public Object insert(final Server server, final Continuation<? super Long> $completion) {
    // The flags mark the work as a write (not read-only) that runs inside a transaction.
    // performSuspending runs the lambda on a connection from __db and resumes $completion with its
    // result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfServer.insertAndReturnId(_connection, server);
    }, $completion);
  }

  /**
   * Deletes each given Server by id in one transaction and resumes with the total number of rows
   * removed; an empty array yields 0.
   */
  @Override
  public Object delete(final Server[] server, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      int _result = 0;
      // _result starts at 0 and receives the adapter's summed count. Deleting two existing servers
      // and one unknown id gives 0 + (1 + 1 + 0) = 2.
      _result += __deleteAdapterOfServer.handleMultiple(_connection, server);
      return _result;
    }, $completion);
  }

  /**
   * Updates each given Server by id within one transaction. The number of rows matched is not
   * reported, so a Server with no matching row leaves the table as it was without any signal.
   */
  @Override
  public Object update(final Server[] server, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple returns the number of rows changed, which is dropped here; the call resumes
      // with Unit.
      __updateAdapterOfServer.handleMultiple(_connection, server);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Reads every row of server once and resumes with them as a list, which is empty when the table
   * has no rows.
   */
  @Override
  public Object getAll(final Continuation<? super List<Server>> $completion) {
    final String _sql = "SELECT * FROM server";
    // The flags mark this as a read-only call with no explicit transaction around the query.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared on the connection passed in. The finally block closes it whether
      // the mapping succeeds or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, so the mapping does not
        // depend on the table's column order. A name missing from the result makes
        // getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSecurityPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_password");
        final int _columnIndexOfSecurityTouchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_touch_id");
        final int _columnIndexOfProtocolType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "protocol_type");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _columnIndexOfTransportMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_mode");
        final int _columnIndexOfSsl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssl");
        final int _columnIndexOfUtf8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "utf8");
        final int _columnIndexOfIdentifyMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identify_method");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfAllowSelfSignedCertificate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_self_signed_certificate");
        final int _columnIndexOfTotalSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_space");
        final int _columnIndexOfUsedSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used_space");
        final int _columnIndexOfFreeSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_space");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfSyncUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_uuid");
        // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
        // callers should not rely on a particular order.
        final List<Server> _result = new ArrayList<Server>();
        // step() moves to the next row and returns false after the last one, which ends the loop;
        // on an empty table the loop body never runs.
        while (_stmt.step()) {
          final Server _item;
          final int _tmpId;
          // Server keeps the id as an int, so the long read from the column is narrowed with a
          // cast.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          // isNull is checked before getText so an absent value becomes a Java null rather than
          // text; each string column below follows this pattern.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpIp;
          if (_stmt.isNull(_columnIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _stmt.getText(_columnIndexOfIp);
          }
          final String _tmpPort;
          if (_stmt.isNull(_columnIndexOfPort)) {
            _tmpPort = null;
          } else {
            _tmpPort = _stmt.getText(_columnIndexOfPort);
          }
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          final String _tmpSecurityPassword;
          if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
            _tmpSecurityPassword = null;
          } else {
            _tmpSecurityPassword = _stmt.getText(_columnIndexOfSecurityPassword);
          }
          final boolean _tmpSecurityTouchId;
          final int _tmp;
          // Reads the 1/0 flag back: any nonzero value counts as true, so a stored 1 gives true
          // and a stored 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfSecurityTouchId));
          _tmpSecurityTouchId = _tmp != 0;
          final String _tmpProtocolType;
          if (_stmt.isNull(_columnIndexOfProtocolType)) {
            _tmpProtocolType = null;
          } else {
            _tmpProtocolType = _stmt.getText(_columnIndexOfProtocolType);
          }
          final long _tmpLastUpdate;
          // last_update and date_added, like the three space columns, are read with getLong and no
          // null check, matching how the adapters bind them.
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final long _tmpDateAdded;
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_columnIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_columnIndexOfEncoding);
          }
          final String _tmpTransportMode;
          if (_stmt.isNull(_columnIndexOfTransportMode)) {
            _tmpTransportMode = null;
          } else {
            _tmpTransportMode = _stmt.getText(_columnIndexOfTransportMode);
          }
          final boolean _tmpSsl;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSsl));
          _tmpSsl = _tmp_1 != 0;
          final boolean _tmpUtf8;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUtf8));
          _tmpUtf8 = _tmp_2 != 0;
          final String _tmpIdentifyMethod;
          if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
            _tmpIdentifyMethod = null;
          } else {
            _tmpIdentifyMethod = _stmt.getText(_columnIndexOfIdentifyMethod);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final boolean _tmpAllowSelfSignedCertificate;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowSelfSignedCertificate));
          _tmpAllowSelfSignedCertificate = _tmp_3 != 0;
          final long _tmpTotalSpace;
          _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace);
          final long _tmpUsedSpace;
          _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace);
          final long _tmpFreeSpace;
          _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpSyncUuid;
          if (_stmt.isNull(_columnIndexOfSyncUuid)) {
            _tmpSyncUuid = null;
          } else {
            _tmpSyncUuid = _stmt.getText(_columnIndexOfSyncUuid);
          }
          // Arguments go to the constructor in column-list order, the same 25-value order the
          // insert adapter binds.
          _item = new Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,_tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,_tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpSyncUuid);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing releases the prepared statement even if a column lookup or a read throws part
        // way through.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Unlike getAll, this returns a Flow at once, without suspending. Each collection runs the
   * query, then runs it again whenever the server table changes.
   */
  @Override
  public Flow<List<Server>> getAllWithFlow() {
    final String _sql = "SELECT * FROM server";
    // The table-name array tells Room which table's changes trigger a new query, so a write
    // through insert, update, delete or deleteBySyncUuid leads to a fresh list being emitted.
    // false means no transaction wraps each query.
    return FlowUtil.createFlow(__db, false, new String[] {"server"}, (_connection) -> {
      // The lambda runs once per emission, so each run prepares a fresh statement and closes it;
      // no statement is kept between emissions.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSecurityPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_password");
        final int _columnIndexOfSecurityTouchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_touch_id");
        final int _columnIndexOfProtocolType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "protocol_type");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _columnIndexOfTransportMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_mode");
        final int _columnIndexOfSsl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssl");
        final int _columnIndexOfUtf8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "utf8");
        final int _columnIndexOfIdentifyMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identify_method");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfAllowSelfSignedCertificate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_self_signed_certificate");
        final int _columnIndexOfTotalSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_space");
        final int _columnIndexOfUsedSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used_space");
        final int _columnIndexOfFreeSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_space");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfSyncUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_uuid");
        final List<Server> _result = new ArrayList<Server>();
        // Every emission builds a new ArrayList, so a list already handed to a collector is not
        // changed by later emissions.
        while (_stmt.step()) {
          final Server _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpIp;
          if (_stmt.isNull(_columnIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _stmt.getText(_columnIndexOfIp);
          }
          final String _tmpPort;
          if (_stmt.isNull(_columnIndexOfPort)) {
            _tmpPort = null;
          } else {
            _tmpPort = _stmt.getText(_columnIndexOfPort);
          }
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          final String _tmpSecurityPassword;
          if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
            _tmpSecurityPassword = null;
          } else {
            _tmpSecurityPassword = _stmt.getText(_columnIndexOfSecurityPassword);
          }
          final boolean _tmpSecurityTouchId;
          final int _tmp;
          // Same nonzero test as in getAll: a stored 0 reads as false and any other value as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfSecurityTouchId));
          _tmpSecurityTouchId = _tmp != 0;
          final String _tmpProtocolType;
          if (_stmt.isNull(_columnIndexOfProtocolType)) {
            _tmpProtocolType = null;
          } else {
            _tmpProtocolType = _stmt.getText(_columnIndexOfProtocolType);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final long _tmpDateAdded;
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_columnIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_columnIndexOfEncoding);
          }
          final String _tmpTransportMode;
          if (_stmt.isNull(_columnIndexOfTransportMode)) {
            _tmpTransportMode = null;
          } else {
            _tmpTransportMode = _stmt.getText(_columnIndexOfTransportMode);
          }
          final boolean _tmpSsl;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSsl));
          _tmpSsl = _tmp_1 != 0;
          final boolean _tmpUtf8;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUtf8));
          _tmpUtf8 = _tmp_2 != 0;
          final String _tmpIdentifyMethod;
          if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
            _tmpIdentifyMethod = null;
          } else {
            _tmpIdentifyMethod = _stmt.getText(_columnIndexOfIdentifyMethod);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final boolean _tmpAllowSelfSignedCertificate;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowSelfSignedCertificate));
          _tmpAllowSelfSignedCertificate = _tmp_3 != 0;
          final long _tmpTotalSpace;
          _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace);
          final long _tmpUsedSpace;
          _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace);
          final long _tmpFreeSpace;
          _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpSyncUuid;
          if (_stmt.isNull(_columnIndexOfSyncUuid)) {
            _tmpSyncUuid = null;
          } else {
            _tmpSyncUuid = _stmt.getText(_columnIndexOfSyncUuid);
          }
          // Same constructor order as getAll. A change to Server's fields must be matched in all
          // four readers and in the insert and update adapters.
          _item = new Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,_tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,_tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpSyncUuid);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Looks up a Server by id and resumes with it, or with null when no row has that id.
   */
  @Override
  public Object get(final long id, final Continuation<? super Server> $completion) {
    final String _sql = "SELECT * FROM server WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // As in the other readers, the statement lives only inside this lambda and is closed in
      // finally.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // id is a long here while Server stores an int. The single parameter is bound at position
        // 1, before the column lookups.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSecurityPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_password");
        final int _columnIndexOfSecurityTouchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_touch_id");
        final int _columnIndexOfProtocolType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "protocol_type");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _columnIndexOfTransportMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_mode");
        final int _columnIndexOfSsl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssl");
        final int _columnIndexOfUtf8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "utf8");
        final int _columnIndexOfIdentifyMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identify_method");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfAllowSelfSignedCertificate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_self_signed_certificate");
        final int _columnIndexOfTotalSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_space");
        final int _columnIndexOfUsedSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used_space");
        final int _columnIndexOfFreeSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_space");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfSyncUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_uuid");
        final Server _result;
        // step() is called once, so only the first matching row is read. A false result leaves
        // _result null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpIp;
          if (_stmt.isNull(_columnIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _stmt.getText(_columnIndexOfIp);
          }
          final String _tmpPort;
          if (_stmt.isNull(_columnIndexOfPort)) {
            _tmpPort = null;
          } else {
            _tmpPort = _stmt.getText(_columnIndexOfPort);
          }
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          final String _tmpSecurityPassword;
          if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
            _tmpSecurityPassword = null;
          } else {
            _tmpSecurityPassword = _stmt.getText(_columnIndexOfSecurityPassword);
          }
          final boolean _tmpSecurityTouchId;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSecurityTouchId));
          _tmpSecurityTouchId = _tmp != 0;
          final String _tmpProtocolType;
          if (_stmt.isNull(_columnIndexOfProtocolType)) {
            _tmpProtocolType = null;
          } else {
            _tmpProtocolType = _stmt.getText(_columnIndexOfProtocolType);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final long _tmpDateAdded;
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_columnIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_columnIndexOfEncoding);
          }
          final String _tmpTransportMode;
          if (_stmt.isNull(_columnIndexOfTransportMode)) {
            _tmpTransportMode = null;
          } else {
            _tmpTransportMode = _stmt.getText(_columnIndexOfTransportMode);
          }
          final boolean _tmpSsl;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSsl));
          _tmpSsl = _tmp_1 != 0;
          final boolean _tmpUtf8;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUtf8));
          _tmpUtf8 = _tmp_2 != 0;
          final String _tmpIdentifyMethod;
          if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
            _tmpIdentifyMethod = null;
          } else {
            _tmpIdentifyMethod = _stmt.getText(_columnIndexOfIdentifyMethod);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final boolean _tmpAllowSelfSignedCertificate;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowSelfSignedCertificate));
          _tmpAllowSelfSignedCertificate = _tmp_3 != 0;
          final long _tmpTotalSpace;
          _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace);
          final long _tmpUsedSpace;
          _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace);
          final long _tmpFreeSpace;
          _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpSyncUuid;
          if (_stmt.isNull(_columnIndexOfSyncUuid)) {
            _tmpSyncUuid = null;
          } else {
            _tmpSyncUuid = _stmt.getText(_columnIndexOfSyncUuid);
          }
          _result = new Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,_tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,_tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpSyncUuid);
        } else {
          // When no row has the id, the caller receives null and no exception is thrown.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Finds a Server by sync_uuid and resumes with it, or with null when none matches.
   */
  @Override
  public Object getBySyncUuid(final String uuid, final Continuation<? super Server> $completion) {
    // LIMIT 1 caps the result at one row. With no ORDER BY, SQLite decides which row is returned
    // when several share the same sync_uuid.
    final String _sql = "SELECT * FROM server WHERE sync_uuid = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null uuid binds SQL NULL. Because `sync_uuid = NULL` is never true in SQL, a null
        // argument always yields a null result, even when some rows have a NULL sync_uuid.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSecurityPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_password");
        final int _columnIndexOfSecurityTouchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "security_touch_id");
        final int _columnIndexOfProtocolType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "protocol_type");
        final int _columnIndexOfLastUpdate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_update");
        final int _columnIndexOfDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _columnIndexOfTransportMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_mode");
        final int _columnIndexOfSsl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssl");
        final int _columnIndexOfUtf8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "utf8");
        final int _columnIndexOfIdentifyMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "identify_method");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfAllowSelfSignedCertificate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_self_signed_certificate");
        final int _columnIndexOfTotalSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_space");
        final int _columnIndexOfUsedSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used_space");
        final int _columnIndexOfFreeSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "free_space");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfSyncUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_uuid");
        final Server _result;
        // Only the first row is read; when step() returns false, _result is set to null below.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpIp;
          if (_stmt.isNull(_columnIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _stmt.getText(_columnIndexOfIp);
          }
          final String _tmpPort;
          if (_stmt.isNull(_columnIndexOfPort)) {
            _tmpPort = null;
          } else {
            _tmpPort = _stmt.getText(_columnIndexOfPort);
          }
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          final String _tmpSecurityPassword;
          if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
            _tmpSecurityPassword = null;
          } else {
            _tmpSecurityPassword = _stmt.getText(_columnIndexOfSecurityPassword);
          }
          final boolean _tmpSecurityTouchId;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSecurityTouchId));
          _tmpSecurityTouchId = _tmp != 0;
          final String _tmpProtocolType;
          if (_stmt.isNull(_columnIndexOfProtocolType)) {
            _tmpProtocolType = null;
          } else {
            _tmpProtocolType = _stmt.getText(_columnIndexOfProtocolType);
          }
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          final long _tmpDateAdded;
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_columnIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_columnIndexOfEncoding);
          }
          final String _tmpTransportMode;
          if (_stmt.isNull(_columnIndexOfTransportMode)) {
            _tmpTransportMode = null;
          } else {
            _tmpTransportMode = _stmt.getText(_columnIndexOfTransportMode);
          }
          final boolean _tmpSsl;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSsl));
          _tmpSsl = _tmp_1 != 0;
          final boolean _tmpUtf8;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUtf8));
          _tmpUtf8 = _tmp_2 != 0;
          final String _tmpIdentifyMethod;
          if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
            _tmpIdentifyMethod = null;
          } else {
            _tmpIdentifyMethod = _stmt.getText(_columnIndexOfIdentifyMethod);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          final boolean _tmpAllowSelfSignedCertificate;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowSelfSignedCertificate));
          _tmpAllowSelfSignedCertificate = _tmp_3 != 0;
          final long _tmpTotalSpace;
          _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace);
          final long _tmpUsedSpace;
          _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace);
          final long _tmpFreeSpace;
          _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpSyncUuid;
          if (_stmt.isNull(_columnIndexOfSyncUuid)) {
            _tmpSyncUuid = null;
          } else {
            _tmpSyncUuid = _stmt.getText(_columnIndexOfSyncUuid);
          }
          _result = new Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,_tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,_tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpSyncUuid);
        } else {
          // Reached when no row has the given sync_uuid, which includes every call made with a
          // null uuid.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes every row whose sync_uuid equals the argument, inside a write transaction, and resumes
   * with Unit. The number of rows removed is not returned.
   */
  @Override
  public Object deleteBySyncUuid(final String uuid, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM server WHERE sync_uuid = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in getBySyncUuid, a null uuid binds NULL, which matches no row, so nothing is
        // deleted.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        // A DELETE produces no result rows, so a single step() carries it out in full; its return
        // value is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column maps to a String, long, int or boolean
   * field handled directly above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
