/*
 * Implements UserDao on a Room database. One insert-or-replace path writes a User through a
 * prepared-statement adapter, and four queries read the User table back: three rebuild whole User
 * objects from a cursor and one collects only the email column. Every method shares the same
 * RoomDatabase. Each query acquires a pooled statement, binds its argument, runs it through
 * DBUtil, then closes the cursor and releases the statement in a finally block. Booleans travel as
 * the integers 1 and 0 in both directions, and text columns keep SQL NULL as Java null, while
 * getUser hands its statement to a LiveData that re-runs the query when Room reports a change to
 * the User table.
 */
package com.tortedor.e_kass.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.db.entity.User;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every method runs against; it supplies the transactions, the query helpers and
  // the invalidation tracker that getUser uses.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so the INSERT text and the binding
  // logic live in one place.
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing key or unique value replace that
        // row instead of failing. nullif turns a bound userId of 0 into NULL, so such a User is
        // written without an explicit id. The ten placeholders follow the column list, and bind
        // must fill them in the same order.
        return "INSERT OR REPLACE INTO `User` (`userId`,`userEmail`,`companyEmail`,`companyInn`,`companyAddress`,`companySno`,`requirePaymentType`,`paymentType`,`groupCode`,`isAgent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions are 1-based and must match the column order in createQuery. userId is always
        // bound as a long, and a 0 here becomes NULL in the SQL.
        stmt.bindLong(1, value.getUserId());
        // Each nullable text field binds SQL NULL explicitly rather than passing null to
        // bindString.
        if (value.getUserEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserEmail());
        }
        if (value.getCompanyEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyEmail());
        }
        if (value.getCompanyInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyInn());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyAddress());
        }
        if (value.getCompanySno() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanySno());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getRequirePaymentType() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // paymentType is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(8, value.getPaymentType());
        if (value.getGroupCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupCode());
        }
        final int _tmp_1;
        // isAgent uses the same 1/0 encoding as requirePaymentType at position 7.
        _tmp_1 = value.isAgent() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
  }

  @Override
  public long insert(final User user) {
    // Room's guard, which throws if this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs. An exception from the adapter
    // skips that step, so endTransaction in finally rolls the write back and the exception reaches
    // the caller.
    __db.beginTransaction();
    try {
      // Yields the row id of the written row; for example, a User carrying userId 0 gets back the
      // id that SQLite assigned.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUserByEmail(final String email) {
    // Selects every column so the index lookups below find all ten names.
    final String _sql = "select * from User where userEmail = ?";
    // acquire takes a statement from Room's shared pool, sized for one argument. The release in
    // finally hands it back; without it, pooled statements would leak.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds SQL NULL. Because userEmail = NULL is never true in SQL, that call always
    // returns null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read. getColumnIndexOrThrow throws
      // if a column is absent from the result.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfCompanyInn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInn");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
      final int _cursorIndexOfCompanySno = CursorUtil.getColumnIndexOrThrow(_cursor, "companySno");
      final int _cursorIndexOfRequirePaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "requirePaymentType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final User _result;
      // moveToFirst is false for an empty result, which yields null. When several rows share the
      // email, only the first returned row is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserEmail;
        // Each text column checks isNull first, so a stored NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpCompanyEmail;
        if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
          _tmpCompanyEmail = null;
        } else {
          _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
        }
        final String _tmpCompanyInn;
        if (_cursor.isNull(_cursorIndexOfCompanyInn)) {
          _tmpCompanyInn = null;
        } else {
          _tmpCompanyInn = _cursor.getString(_cursorIndexOfCompanyInn);
        }
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        final String _tmpCompanySno;
        if (_cursor.isNull(_cursorIndexOfCompanySno)) {
          _tmpCompanySno = null;
        } else {
          _tmpCompanySno = _cursor.getString(_cursorIndexOfCompanySno);
        }
        final boolean _tmpRequirePaymentType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequirePaymentType);
        // Any nonzero stored value reads back as true: 1 or 2 give true, and only 0 gives false.
        _tmpRequirePaymentType = _tmp != 0;
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        final String _tmpGroupCode;
        if (_cursor.isNull(_cursorIndexOfGroupCode)) {
          _tmpGroupCode = null;
        } else {
          _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
        }
        final boolean _tmpIsAgent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_1 != 0;
        // Constructor arguments follow the same column order that the insert binds.
        _result = new User(_tmpUserId,_tmpUserEmail,_tmpCompanyEmail,_tmpCompanyInn,_tmpCompanyAddress,_tmpCompanySno,_tmpRequirePaymentType,_tmpPaymentType,_tmpGroupCode,_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are freed on every exit, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User getUserById(final long id) {
    // Keyed on userId instead of email. The id is a primitive, so there is no NULL branch. The row
    // mapping below matches getUserByEmail field for field and returns null when no row has that
    // id.
    final String _sql = "select * from User where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfCompanyInn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInn");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
      final int _cursorIndexOfCompanySno = CursorUtil.getColumnIndexOrThrow(_cursor, "companySno");
      final int _cursorIndexOfRequirePaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "requirePaymentType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final User _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpCompanyEmail;
        if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
          _tmpCompanyEmail = null;
        } else {
          _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
        }
        final String _tmpCompanyInn;
        if (_cursor.isNull(_cursorIndexOfCompanyInn)) {
          _tmpCompanyInn = null;
        } else {
          _tmpCompanyInn = _cursor.getString(_cursorIndexOfCompanyInn);
        }
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        final String _tmpCompanySno;
        if (_cursor.isNull(_cursorIndexOfCompanySno)) {
          _tmpCompanySno = null;
        } else {
          _tmpCompanySno = _cursor.getString(_cursorIndexOfCompanySno);
        }
        final boolean _tmpRequirePaymentType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequirePaymentType);
        _tmpRequirePaymentType = _tmp != 0;
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        final String _tmpGroupCode;
        if (_cursor.isNull(_cursorIndexOfGroupCode)) {
          _tmpGroupCode = null;
        } else {
          _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
        }
        final boolean _tmpIsAgent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_1 != 0;
        _result = new User(_tmpUserId,_tmpUserEmail,_tmpCompanyEmail,_tmpCompanyInn,_tmpCompanyAddress,_tmpCompanySno,_tmpRequirePaymentType,_tmpPaymentType,_tmpGroupCode,_tmpIsAgent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<User> getUser(final String email) {
    // Same SQL and binding as getUserByEmail, but the statement is not released here, because it
    // stays bound for as long as the returned LiveData exists.
    final String _sql = "select * from User where userEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // createLiveData watches the User table and re-runs call() when that table changes while the
    // LiveData is observed. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // There is no assertNotSuspendingTransaction here because call() runs on Room's query
        // executor, not the caller's thread. The same bound statement serves every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
          final int _cursorIndexOfCompanyInn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInn");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
          final int _cursorIndexOfCompanySno = CursorUtil.getColumnIndexOrThrow(_cursor, "companySno");
          final int _cursorIndexOfRequirePaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "requirePaymentType");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
          final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
          final User _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpCompanyEmail;
            if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
              _tmpCompanyEmail = null;
            } else {
              _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
            }
            final String _tmpCompanyInn;
            if (_cursor.isNull(_cursorIndexOfCompanyInn)) {
              _tmpCompanyInn = null;
            } else {
              _tmpCompanyInn = _cursor.getString(_cursorIndexOfCompanyInn);
            }
            final String _tmpCompanyAddress;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompanyAddress = null;
            } else {
              _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            final String _tmpCompanySno;
            if (_cursor.isNull(_cursorIndexOfCompanySno)) {
              _tmpCompanySno = null;
            } else {
              _tmpCompanySno = _cursor.getString(_cursorIndexOfCompanySno);
            }
            final boolean _tmpRequirePaymentType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequirePaymentType);
            _tmpRequirePaymentType = _tmp != 0;
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final String _tmpGroupCode;
            if (_cursor.isNull(_cursorIndexOfGroupCode)) {
              _tmpGroupCode = null;
            } else {
              _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
            }
            final boolean _tmpIsAgent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgent);
            _tmpIsAgent = _tmp_1 != 0;
            _result = new User(_tmpUserId,_tmpUserEmail,_tmpCompanyEmail,_tmpCompanyInn,_tmpCompanyAddress,_tmpCompanySno,_tmpRequirePaymentType,_tmpPaymentType,_tmpGroupCode,_tmpIsAgent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for the next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getUsersEmail() {
    // Projects the single userEmail column, so it is read at index 0 below.
    final String _sql = "select userEmail from User";
    // There are no arguments to bind, so the statement is acquired with capacity 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count. An empty table gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row whose email is NULL adds a null entry, so the list size always equals the row
        // count and the list may hold nulls.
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
      _statement.release();
    }
  }

  // Empty because the mapping code uses only the built-in long, int, string and 1/0 boolean
  // conversions, with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
