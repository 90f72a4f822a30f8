/*
 * Maps Operation rows in the Room SQLite database to objects and back. It offers an insert that
 * replaces conflicting rows, two in-place updates (one keyed by operationId, one by uuid), a live
 * per-user list ordered newest first, and a query for recent uuids in a given state. Each write
 * binds its values and then runs inside a transaction that is committed only if no exception is
 * thrown. The two update statements are compiled once and shared, so each call must acquire one
 * and release it after use. The live list runs its query again whenever the operation table
 * changes while it is observed.
 */
package com.tortedor.e_kass.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.db.entity.Operation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationDao_Impl implements OperationDao {
  // Database that every statement runs against. It also supplies the transactions used by the
  // writes and the invalidation tracker used by getOperations.
  public final RoomDatabase __db;

  // Turns one Operation into the bound INSERT OR REPLACE statement used by insert.
  public final EntityInsertionAdapter<Operation> __insertionAdapterOfOperation;

  // Shared compiled statement for update, reused across calls between acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Shared compiled statement for updateState, used in the same way as the update statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public OperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperation = new EntityInsertionAdapter<Operation>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that breaks a uniqueness constraint deletes the
        // conflicting row and takes its place, so inserting an operation that already exists
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Operation` (`operationId`,`date`,`templateId`,`userId`,`sum`,`paymentType`,`clientName`,`clientData`,`clientEmail`,`clientPhone`,`state`,`uuid`,`permaLink`,`agentType`,`supplierPhone`,`supplierName`,`supplierInn`,`kind`,`invoiceProvider`,`invoiceLink`,`invoiceStatus`,`templateRemoteId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Operation value) {
        // A nullable string is bound with bindNull because bindString does not accept null. Every
        // String column below follows the same pattern.
        if (value.getOperationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperationId());
        }
        // The primitive fields cannot be null and are bound directly: date and the ids as long,
        // sum as double, and paymentType widened to long.
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getTemplateId());
        stmt.bindLong(4, value.getUserId());
        stmt.bindDouble(5, value.getSum());
        stmt.bindLong(6, value.getPaymentType());
        if (value.getClientName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientName());
        }
        if (value.getClientData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClientData());
        }
        if (value.getClientEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClientEmail());
        }
        if (value.getClientPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientPhone());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUuid());
        }
        if (value.getPermaLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermaLink());
        }
        if (value.getAgentType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgentType());
        }
        if (value.getSupplierPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSupplierPhone());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSupplierName());
        }
        if (value.getSupplierInn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSupplierInn());
        }
        if (value.getKind() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKind());
        }
        if (value.getInvoiceProvider() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoiceProvider());
        }
        if (value.getInvoiceLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInvoiceLink());
        }
        if (value.getInvoiceStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInvoiceStatus());
        }
        if (value.getTemplateRemoteId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTemplateRemoteId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites all seven columns of the row whose operationId matches. A null argument is
        // stored as NULL, so passing null clears that column; it does not leave the column
        // unchanged.
        final String _query = "\n"
                + "        update Operation \n"
                + "        set permaLink = ?, \n"
                + "            state = ?, \n"
                + "            uuid = ?, \n"
                + "            kind = ?, \n"
                + "            invoiceProvider = ?,\n"
                + "            invoiceLink = ?,\n"
                + "            invoiceStatus = ?\n"
                + "        where operationId = ?    \n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes state and invoiceStatus of every row carrying the given uuid. If several rows
        // share one uuid, all of them change.
        final String _query = "\n"
                + "        update Operation \n"
                + "        set state = ?,\n"
                + "            invoiceStatus = ? \n"
                + "        where uuid = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Empty because every Operation field maps directly to an SQLite type, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Operation operation) {
    // Room's check that this blocking call is not made inside a suspending, coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfOperation.insertAndReturnId(operation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without setTransactionSuccessful having run rolls the insert back,
      // so a failed bind or insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String permaLink, final String state, final String uuid,
      final String kind, final String invoiceProvider, final String invoiceLink,
      final String invoiceStatus, final String operationId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which is unavailable to other callers until it is released in
    // the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Arguments are bound before the transaction starts, in placeholder order. A null operationId
    // binds NULL, and because "operationId = NULL" is never true, no row is updated in that case.
    int _argIndex = 1;
    if (permaLink == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, permaLink);
    }
    _argIndex = 2;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 4;
    if (kind == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kind);
    }
    _argIndex = 5;
    if (invoiceProvider == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceProvider);
    }
    _argIndex = 6;
    if (invoiceLink == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceLink);
    }
    _argIndex = 7;
    if (invoiceStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceStatus);
    }
    _argIndex = 8;
    if (operationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operationId);
    }
    // The update runs in its own transaction and is committed only when executeUpdateDelete
    // returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // reused by the next call.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updateState(final String state, final String invoiceStatus, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release cycle as update, with three placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    if (invoiceStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, invoiceStatus);
    }
    _argIndex = 3;
    // A null uuid binds NULL, which matches no row, so the call then changes nothing.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Operation>> getOperations(long userId) {
    // Only this user's operations, newest date first.
    final String _sql = "select * from operation where userId = ? order by date desc";
    // Acquires a pooled query with room for one argument. It is bound once here and reused on
    // every rerun of the live query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The LiveData watches the operation table. Each change to that table while the LiveData is
    // observed runs the callable again and delivers a fresh list. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"operation"}, false, new Callable<List<Operation>>() {
      @Override
      public List<Operation> call() {
        // Runs on the thread that Room chooses for LiveData queries, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws instead of being read as a default.
          final int _cursorIndexOfOperationId = CursorUtil.getColumnIndexOrThrow(_cursor, "operationId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "clientData");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPhone");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPermaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
          final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
          final int _cursorIndexOfSupplierPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierPhone");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
          final int _cursorIndexOfSupplierInn = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierInn");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfInvoiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceProvider");
          final int _cursorIndexOfInvoiceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceLink");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceStatus");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          // The list is sized to the row count, which is zero for a user with no operations,
          // giving an empty list rather than null.
          final List<Operation> _result = new ArrayList<Operation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Operation _item;
            final String _tmpOperationId;
            // Each nullable string column is checked with isNull first, so SQL NULL comes back as
            // Java null.
            if (_cursor.isNull(_cursorIndexOfOperationId)) {
              _tmpOperationId = null;
            } else {
              _tmpOperationId = _cursor.getString(_cursorIndexOfOperationId);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpTemplateId;
            _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final double _tmpSum;
            _tmpSum = _cursor.getDouble(_cursorIndexOfSum);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpClientData;
            if (_cursor.isNull(_cursorIndexOfClientData)) {
              _tmpClientData = null;
            } else {
              _tmpClientData = _cursor.getString(_cursorIndexOfClientData);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientPhone;
            if (_cursor.isNull(_cursorIndexOfClientPhone)) {
              _tmpClientPhone = null;
            } else {
              _tmpClientPhone = _cursor.getString(_cursorIndexOfClientPhone);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPermaLink;
            if (_cursor.isNull(_cursorIndexOfPermaLink)) {
              _tmpPermaLink = null;
            } else {
              _tmpPermaLink = _cursor.getString(_cursorIndexOfPermaLink);
            }
            final String _tmpAgentType;
            if (_cursor.isNull(_cursorIndexOfAgentType)) {
              _tmpAgentType = null;
            } else {
              _tmpAgentType = _cursor.getString(_cursorIndexOfAgentType);
            }
            final String _tmpSupplierPhone;
            if (_cursor.isNull(_cursorIndexOfSupplierPhone)) {
              _tmpSupplierPhone = null;
            } else {
              _tmpSupplierPhone = _cursor.getString(_cursorIndexOfSupplierPhone);
            }
            final String _tmpSupplierName;
            if (_cursor.isNull(_cursorIndexOfSupplierName)) {
              _tmpSupplierName = null;
            } else {
              _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            }
            final String _tmpSupplierInn;
            if (_cursor.isNull(_cursorIndexOfSupplierInn)) {
              _tmpSupplierInn = null;
            } else {
              _tmpSupplierInn = _cursor.getString(_cursorIndexOfSupplierInn);
            }
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            final String _tmpInvoiceProvider;
            if (_cursor.isNull(_cursorIndexOfInvoiceProvider)) {
              _tmpInvoiceProvider = null;
            } else {
              _tmpInvoiceProvider = _cursor.getString(_cursorIndexOfInvoiceProvider);
            }
            final String _tmpInvoiceLink;
            if (_cursor.isNull(_cursorIndexOfInvoiceLink)) {
              _tmpInvoiceLink = null;
            } else {
              _tmpInvoiceLink = _cursor.getString(_cursorIndexOfInvoiceLink);
            }
            final String _tmpInvoiceStatus;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoiceStatus = null;
            } else {
              _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            final String _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getString(_cursorIndexOfTemplateRemoteId);
            }
            // Arguments must follow the parameter order of the Operation constructor: the same 22
            // fields in the same order as the insert columns.
            _item = new Operation(_tmpOperationId,_tmpDate,_tmpTemplateId,_tmpUserId,_tmpSum,_tmpPaymentType,_tmpClientName,_tmpClientData,_tmpClientEmail,_tmpClientPhone,_tmpState,_tmpUuid,_tmpPermaLink,_tmpAgentType,_tmpSupplierPhone,_tmpSupplierName,_tmpSupplierInn,_tmpKind,_tmpInvoiceProvider,_tmpInvoiceLink,_tmpInvoiceStatus,_tmpTemplateRemoteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay usable for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is returned to the pool only when the callable is finalized, because
        // every rerun of the live data needs the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getWaitedOperations(String state, long userId) {
    // Both status placeholders receive the same state, so a row matches when either state or
    // invoiceStatus equals it. date is divided by 1000 to compare it with the seconds from
    // strftime('%s','now'). Example: now = 2000 s and date = 1200000 gives 2000 - 1200 = 800,
    // which is under 900, so the row is returned. date = 1100000 gives 900, which is not under
    // 900, so the row is excluded.
    final String _sql = "\n"
            + "        select uuid \n"
            + "        from Operation \n"
            + "        where (state = ? or invoiceStatus = ?)  \n"
            + "          and userId = ?\n"
            + "          and strftime('%s','now') - date/1000 < 60 * 15\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null state binds NULL to both placeholders, and since comparisons with NULL are never
    // true, the result is then always empty.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 3;
    // Restricts the result to the given user.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Unlike getOperations, this runs synchronously on the calling thread and returns a plain
    // list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A matching row whose uuid is NULL adds a null entry to the list; it is not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, since the query is used only once.
      _statement.release();
    }
  }
}
