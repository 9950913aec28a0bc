/*
 * Stores and reads Subscription rows in the subscription table through a RoomDatabase. Every write
 * goes through one shared EntityInsertAdapter. Its bind method fills sixteen placeholders in the
 * same order as the column list of its INSERT OR REPLACE statement, so a column change must touch
 * both. insert, insertAll and deleteAll block the calling thread and run as writes inside a
 * transaction. getAll runs the SELECT once as a suspending read, while getAllWithFlow returns a
 * Flow that runs the same SELECT again each time Room reports the subscription table as changed.
 * Both readers look up columns by name and build each Subscription with the same argument order.
 */
package net.fenriria.app.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SubscriptionDao_Impl implements SubscriptionDao {
  // Database that every method here runs against; DBUtil and FlowUtil take their connections from
  // it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll, so both write rows with the
  // same SQL and binding.
  private final EntityInsertAdapter<Subscription> __insertAdapterOfSubscription;

  public SubscriptionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder indexes are 1-based and follow the column list in createQuery: index 1 is
    // primaryKey and index 16 is isConsumable. Reordering one side without the other writes values
    // into the wrong columns.
    this.__insertAdapterOfSubscription = new EntityInsertAdapter<Subscription>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final Subscription entity) {
        // The key is bound as a plain number, but the SQL wraps this slot in nullif(?, 0). A key
        // of 0 is therefore written as NULL, while 7 stays 7, so SQLite can choose the key for an
        // unsaved entity.
        statement.bindLong(1, entity.getPrimaryKey());
        statement.bindLong(2, entity.getPurchaseState());
        // Each nullable String column binds SQL NULL when the getter returns null; otherwise it
        // binds the text. The readers below reverse this with isNull, so a null field comes back
        // as null.
        if (entity.getDeveloperPayload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDeveloperPayload());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true.
        final int _tmp = entity.isAcknowledged() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isAutoRenewing() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getOrderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getOrderId());
        }
        if (entity.getOrderOriginalJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOrderOriginalJson());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPackageName());
        }
        // purchaseTime is bound as a full long and read back with getLong without a cast, so no
        // bits are lost.
        statement.bindLong(9, entity.getPurchaseTime());
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPurchaseToken());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSignature());
        }
        if (entity.getSku() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSku());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getIconUrl());
        }
        if (entity.getSkuOriginalJson() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSkuOriginalJson());
        }
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getType());
        }
        // The last flag fills placeholder 16, the final column in the INSERT list.
        final int _tmp_2 = entity.isConsumable() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row whose primary or unique key already exists delete and replace the
        // old row rather than fail. Saving the same subscription twice leaves one row.
        return "INSERT OR REPLACE INTO `subscription` (`primaryKey`,`purchaseState`,`developerPayload`,`isAcknowledged`,`isAutoRenewing`,`orderId`,`orderOriginalJson`,`packageName`,`purchaseTime`,`purchaseToken`,`signature`,`sku`,`iconUrl`,`skuOriginalJson`,`type`,`isConsumable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertAll(final List<Subscription> subscriptions) {
    // Calling getClass throws NullPointerException on a null list before any database work starts.
    subscriptions.getClass();
    // The arguments mean not read-only and inside a transaction. The list is inserted row by row
    // in one transaction, so a failure partway leaves none of the rows written. An empty list
    // writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubscription.insert(_connection, subscriptions);
      return null;
    });
  }

  @Override
  public void insert(final Subscription subscription) {
    // Same null check and write transaction as insertAll, for a single row.
    subscription.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubscription.insert(_connection, subscription);
      return null;
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<Subscription>> $completion) {
    final String _sql = "SELECT * FROM subscription";
    // Runs as read-only and outside a transaction, because a single SELECT needs neither.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looking up indexes by name makes the mapping independent of column order in SELECT *. A
        // column missing from the table makes getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
        final int _columnIndexOfPurchaseState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseState");
        final int _columnIndexOfDeveloperPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developerPayload");
        final int _columnIndexOfIsAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAcknowledged");
        final int _columnIndexOfIsAutoRenewing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAutoRenewing");
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfOrderOriginalJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderOriginalJson");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseTime");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
        final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
        final int _columnIndexOfSkuOriginalJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skuOriginalJson");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfIsConsumable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumable");
        final List<Subscription> _result = new ArrayList<Subscription>();
        // step returns true while a row is available, so an empty table gives an empty list.
        while (_stmt.step()) {
          final Subscription _item;
          final int _tmpPrimaryKey;
          // Integer columns are read as long and cast to int, which keeps only the low 32 bits if
          // a stored value exceeds the int range.
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          final int _tmpPurchaseState;
          _tmpPurchaseState = (int) (_stmt.getLong(_columnIndexOfPurchaseState));
          final String _tmpDeveloperPayload;
          if (_stmt.isNull(_columnIndexOfDeveloperPayload)) {
            _tmpDeveloperPayload = null;
          } else {
            _tmpDeveloperPayload = _stmt.getText(_columnIndexOfDeveloperPayload);
          }
          final boolean _tmpIsAcknowledged;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsAcknowledged));
          // Turns the stored 0 or 1 back into a boolean; for example 1 gives true and 0 gives
          // false.
          _tmpIsAcknowledged = _tmp != 0;
          final boolean _tmpIsAutoRenewing;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsAutoRenewing));
          _tmpIsAutoRenewing = _tmp_1 != 0;
          final String _tmpOrderId;
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          }
          final String _tmpOrderOriginalJson;
          if (_stmt.isNull(_columnIndexOfOrderOriginalJson)) {
            _tmpOrderOriginalJson = null;
          } else {
            _tmpOrderOriginalJson = _stmt.getText(_columnIndexOfOrderOriginalJson);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final long _tmpPurchaseTime;
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime);
          final String _tmpPurchaseToken;
          if (_stmt.isNull(_columnIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          }
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final String _tmpSku;
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku);
          }
          final String _tmpIconUrl;
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
          }
          final String _tmpSkuOriginalJson;
          if (_stmt.isNull(_columnIndexOfSkuOriginalJson)) {
            _tmpSkuOriginalJson = null;
          } else {
            _tmpSkuOriginalJson = _stmt.getText(_columnIndexOfSkuOriginalJson);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final boolean _tmpIsConsumable;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsConsumable));
          _tmpIsConsumable = _tmp_2 != 0;
          // The constructor takes the sixteen values in column order. Adding a field means
          // changing this call, the same call in getAllWithFlow, and the adapter.
          _item = new Subscription(_tmpPrimaryKey,_tmpPurchaseState,_tmpDeveloperPayload,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpOrderId,_tmpOrderOriginalJson,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseToken,_tmpSignature,_tmpSku,_tmpIconUrl,_tmpSkuOriginalJson,_tmpType,_tmpIsConsumable);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even if a column lookup or read
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<Subscription>> getAllWithFlow() {
    final String _sql = "SELECT * FROM subscription";
    // The false argument means no transaction for each query run. The table-name array tells Room
    // which table's changes trigger a new query run, so any other table must be added here for its
    // changes to refresh the Flow.
    return FlowUtil.createFlow(__db, false, new String[] {"subscription"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
        final int _columnIndexOfPurchaseState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseState");
        final int _columnIndexOfDeveloperPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "developerPayload");
        final int _columnIndexOfIsAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAcknowledged");
        final int _columnIndexOfIsAutoRenewing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAutoRenewing");
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfOrderOriginalJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderOriginalJson");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseTime");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
        final int _columnIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconUrl");
        final int _columnIndexOfSkuOriginalJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skuOriginalJson");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfIsConsumable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumable");
        final List<Subscription> _result = new ArrayList<Subscription>();
        // Each emission builds a fresh list with the same row mapping as getAll. Collectors
        // receive a new list on every change and never a mutated earlier one.
        while (_stmt.step()) {
          final Subscription _item;
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          final int _tmpPurchaseState;
          _tmpPurchaseState = (int) (_stmt.getLong(_columnIndexOfPurchaseState));
          final String _tmpDeveloperPayload;
          if (_stmt.isNull(_columnIndexOfDeveloperPayload)) {
            _tmpDeveloperPayload = null;
          } else {
            _tmpDeveloperPayload = _stmt.getText(_columnIndexOfDeveloperPayload);
          }
          final boolean _tmpIsAcknowledged;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsAcknowledged));
          _tmpIsAcknowledged = _tmp != 0;
          final boolean _tmpIsAutoRenewing;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsAutoRenewing));
          _tmpIsAutoRenewing = _tmp_1 != 0;
          final String _tmpOrderId;
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          }
          final String _tmpOrderOriginalJson;
          if (_stmt.isNull(_columnIndexOfOrderOriginalJson)) {
            _tmpOrderOriginalJson = null;
          } else {
            _tmpOrderOriginalJson = _stmt.getText(_columnIndexOfOrderOriginalJson);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final long _tmpPurchaseTime;
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime);
          final String _tmpPurchaseToken;
          if (_stmt.isNull(_columnIndexOfPurchaseToken)) {
            _tmpPurchaseToken = null;
          } else {
            _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          }
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final String _tmpSku;
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku);
          }
          final String _tmpIconUrl;
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl);
          }
          final String _tmpSkuOriginalJson;
          if (_stmt.isNull(_columnIndexOfSkuOriginalJson)) {
            _tmpSkuOriginalJson = null;
          } else {
            _tmpSkuOriginalJson = _stmt.getText(_columnIndexOfSkuOriginalJson);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final boolean _tmpIsConsumable;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsConsumable));
          _tmpIsConsumable = _tmp_2 != 0;
          _item = new Subscription(_tmpPrimaryKey,_tmpPurchaseState,_tmpDeveloperPayload,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpOrderId,_tmpOrderOriginalJson,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseToken,_tmpSignature,_tmpSku,_tmpIconUrl,_tmpSkuOriginalJson,_tmpType,_tmpIsConsumable);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM subscription";
    // Like the inserts, this blocks the caller and runs as a write inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step runs it. An empty table is not an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because every column here maps directly to a long, String or boolean
  // with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
