/*
 * Saves and looks up a single User row in the user table, where the User's Account and Profile are
 * stored as plain columns of the same row. insert flattens the User into twenty-four placeholders:
 * five top-level fields, fifteen Account fields and four Profile fields, in the order of the
 * INSERT column list. findUser reads one row by accountId, rebuilds the Account and Profile from
 * their columns and then wraps them in a User. Both methods suspend through a Continuation rather
 * than block the calling thread.
 */
package net.fenriria.app.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Reused by every insert call so the binding and SQL stay the same.
  private final EntityInsertAdapter<User> __insertAdapterOfUser;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      protected void bind(final SQLiteStatement statement, final User entity) {
        // Indexes follow the INSERT column list: 1 to 5 hold the User's own fields, 6 to 20 the
        // Account, and 21 to 24 the Profile.
        statement.bindLong(1, entity.getLoginType());
        statement.bindLong(2, entity.getCode());
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getCookie() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCookie());
        }
        statement.bindLong(5, entity.getAccountId());
        // The Account is dereferenced without a null check, so a User must carry a non-null
        // Account; otherwise binding throws NullPointerException.
        final Account _tmpAccount = entity.getAccount();
        statement.bindLong(6, _tmpAccount.getId());
        if (_tmpAccount.getUserName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmpAccount.getUserName());
        }
        statement.bindLong(8, _tmpAccount.getType());
        statement.bindLong(9, _tmpAccount.getStatus());
        statement.bindLong(10, _tmpAccount.getWhitelistAuthority());
        statement.bindLong(11, _tmpAccount.getCreateTime());
        if (_tmpAccount.getSalt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmpAccount.getSalt());
        }
        if (_tmpAccount.getTokenVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpAccount.getTokenVersion());
        }
        statement.bindLong(14, _tmpAccount.getBan());
        statement.bindLong(15, _tmpAccount.getBaoyueVersion());
        statement.bindLong(16, _tmpAccount.getDonateVersion());
        statement.bindLong(17, _tmpAccount.getVipType());
        statement.bindLong(18, _tmpAccount.getViptypeVersion());
        // Both Account flags are stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp = _tmpAccount.getAnonimousUser() ? 1 : 0;
        statement.bindLong(19, _tmp);
        final int _tmp_1 = _tmpAccount.getUninitialized() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        // The Profile, like the Account, must not be null, because its getters are called
        // directly.
        final Profile _tmpProfile = entity.getProfile();
        if (_tmpProfile.getAvatarImgIdStr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmpProfile.getAvatarImgIdStr());
        }
        if (_tmpProfile.getNickname() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmpProfile.getNickname());
        }
        if (_tmpProfile.getAvatarUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmpProfile.getAvatarUrl());
        }
        if (_tmpProfile.getSignature() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmpProfile.getSignature());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE overwrites an existing row that has the same key, so saving a user again
        // replaces the earlier row instead of failing. The list holds twenty-four columns,
        // matching the twenty-four placeholders.
        return "INSERT OR REPLACE INTO `user` (`loginType`,`code`,`token`,`cookie`,`accountId`,`id`,`userName`,`type`,`status`,`whitelistAuthority`,`createTime`,`salt`,`tokenVersion`,`ban`,`baoyueVersion`,`donateVersion`,`vipType`,`viptypeVersion`,`anonimousUser`,`uninitialized`,`avatarImgIdStr`,`nickname`,`avatarUrl`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final User user, final Continuation<? super Unit> $completion) {
    // A null user throws NullPointerException here, before any database work.
    user.getClass();
    // Runs as a write inside a transaction and completes with Unit once the row is written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUser.insert(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object findUser(final long accountId, final Continuation<? super User> $completion) {
    // Matches the accountId column, the table's primary key.
    final String _sql = "SELECT * FROM user WHERE accountId = (?)";
    // Runs as read-only and without a transaction, because it is a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the only placeholder; for example accountId 42 makes the query match rows whose
        // accountId is 42.
        _stmt.bindLong(_argIndex, accountId);
        // Columns are found by name, so the SELECT * column order does not matter. A missing
        // column throws before any row is read.
        final int _columnIndexOfLoginType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginType");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCookie = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cookie");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfWhitelistAuthority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "whitelistAuthority");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfSalt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "salt");
        final int _columnIndexOfTokenVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenVersion");
        final int _columnIndexOfBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ban");
        final int _columnIndexOfBaoyueVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baoyueVersion");
        final int _columnIndexOfDonateVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "donateVersion");
        final int _columnIndexOfVipType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vipType");
        final int _columnIndexOfViptypeVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viptypeVersion");
        final int _columnIndexOfAnonimousUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "anonimousUser");
        final int _columnIndexOfUninitialized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uninitialized");
        final int _columnIndexOfAvatarImgIdStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarImgIdStr");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final User _result;
        // Only the first matching row is used; any further rows are never stepped to.
        if (_stmt.step()) {
          final int _tmpLoginType;
          // Integer columns are read as long and narrowed to int, which keeps only the low 32 bits
          // of larger values.
          _tmpLoginType = (int) (_stmt.getLong(_columnIndexOfLoginType));
          final int _tmpCode;
          _tmpCode = (int) (_stmt.getLong(_columnIndexOfCode));
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          final String _tmpCookie;
          if (_stmt.isNull(_columnIndexOfCookie)) {
            _tmpCookie = null;
          } else {
            _tmpCookie = _stmt.getText(_columnIndexOfCookie);
          }
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final int _tmpWhitelistAuthority;
          _tmpWhitelistAuthority = (int) (_stmt.getLong(_columnIndexOfWhitelistAuthority));
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmpSalt;
          if (_stmt.isNull(_columnIndexOfSalt)) {
            _tmpSalt = null;
          } else {
            _tmpSalt = _stmt.getText(_columnIndexOfSalt);
          }
          final String _tmpTokenVersion;
          if (_stmt.isNull(_columnIndexOfTokenVersion)) {
            _tmpTokenVersion = null;
          } else {
            _tmpTokenVersion = _stmt.getText(_columnIndexOfTokenVersion);
          }
          final int _tmpBan;
          _tmpBan = (int) (_stmt.getLong(_columnIndexOfBan));
          final int _tmpBaoyueVersion;
          _tmpBaoyueVersion = (int) (_stmt.getLong(_columnIndexOfBaoyueVersion));
          final int _tmpDonateVersion;
          _tmpDonateVersion = (int) (_stmt.getLong(_columnIndexOfDonateVersion));
          final int _tmpVipType;
          _tmpVipType = (int) (_stmt.getLong(_columnIndexOfVipType));
          final int _tmpViptypeVersion;
          _tmpViptypeVersion = (int) (_stmt.getLong(_columnIndexOfViptypeVersion));
          final boolean _tmpAnonimousUser;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfAnonimousUser));
          _tmpAnonimousUser = _tmp != 0;
          final boolean _tmpUninitialized;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUninitialized));
          _tmpUninitialized = _tmp_1 != 0;
          final Account _tmpAccount;
          // The Account is built first from its fifteen columns, before the Profile columns are
          // read.
          _tmpAccount = new Account(_tmpId,_tmpUserName,_tmpType,_tmpStatus,_tmpWhitelistAuthority,_tmpCreateTime,_tmpSalt,_tmpTokenVersion,_tmpBan,_tmpBaoyueVersion,_tmpDonateVersion,_tmpVipType,_tmpViptypeVersion,_tmpAnonimousUser,_tmpUninitialized);
          final String _tmpAvatarImgIdStr;
          if (_stmt.isNull(_columnIndexOfAvatarImgIdStr)) {
            _tmpAvatarImgIdStr = null;
          } else {
            _tmpAvatarImgIdStr = _stmt.getText(_columnIndexOfAvatarImgIdStr);
          }
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final Profile _tmpProfile;
          _tmpProfile = new Profile(_tmpAvatarImgIdStr,_tmpNickname,_tmpAvatarUrl,_tmpSignature);
          // The User constructor takes its values in a different order from the columns:
          // loginType, code, account, profile, token, cookie, accountId.
          _result = new User(_tmpLoginType,_tmpCode,_tmpAccount,_tmpProfile,_tmpToken,_tmpCookie,_tmpAccountId);
        } else {
          // With no matching row the method completes with null, so callers must handle a missing
          // user.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, whether a row was found, none was found, or a read
        // threw.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because every column, including those of Account and Profile, maps
  // directly with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
