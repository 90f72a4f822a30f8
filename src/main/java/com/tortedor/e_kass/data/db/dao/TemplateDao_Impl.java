/*
 * Stores and reads Template rows in the Room SQLite database. insert replaces conflicting rows,
 * delete removes a row by templateId, and getAllTemplates reads every template of one user into a
 * list. Boolean fields are stored as 1 or 0 and read back by testing for non-zero;
 * requireClientPhone and tariffSum can also hold NULL. Writes run in a transaction that is
 * committed only on success. The read runs on the calling thread and always closes its cursor and
 * statement.
 */
package com.tortedor.e_kass.data.db.dao;

import android.database.Cursor;

import com.tortedor.e_kass.data.db.entity.Template;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl implements TemplateDao {
  // Database used for every statement and transaction in this class.
  public final RoomDatabase __db;

  // Binds a Template into the INSERT OR REPLACE statement used by insert.
  public final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  // Binds only templateId into the DELETE statement used by delete.
  public final EntityDeletionOrUpdateAdapter<Template> __deletionAdapterOfTemplate;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a templateId of 0 into NULL. Example: id 0 stores NULL in that
        // column, which for an integer primary key makes SQLite choose a new row id, while id 7 is
        // stored as 7 and replaces any row that conflicts with it.
        return "INSERT OR REPLACE INTO `Template` (`templateId`,`userId`,`name`,`product`,`count`,`vat`,`paymentMethod`,`paymentObject`,`operationType`,`isDefault`,`agentType`,`supplierPhone`,`supplierName`,`supplierInn`,`requireClientEmail`,`requireClientData`,`requireClientPhone`,`tariffSum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        stmt.bindLong(1, value.getTemplateId());
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct());
        }
        stmt.bindDouble(5, value.getCount());
        stmt.bindLong(6, value.getVat());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentMethod());
        }
        if (value.getPaymentObject() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentObject());
        }
        if (value.getOperationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperationType());
        }
        final int _tmp;
        // Boolean fields become 1 for true and 0 for false, since SQLite has no separate boolean
        // type.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getAgentType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAgentType());
        }
        if (value.getSupplierPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSupplierPhone());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSupplierName());
        }
        if (value.getSupplierInn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupplierInn());
        }
        final int _tmp_1;
        _tmp_1 = value.getRequireClientEmail() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRequireClientData() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // requireClientPhone has three states. Null is stored as NULL, true as 1 and false as 0,
        // so "not set" stays distinct from false.
        final Integer _tmp_3;
        if (value.getRequireClientPhone() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getRequireClientPhone() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        // A null tariffSum is stored as NULL instead of 0.0.
        if (value.getTariffSum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getTariffSum());
        }
      }
    };
    this.__deletionAdapterOfTemplate = new EntityDeletionOrUpdateAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on templateId alone; every other field of the passed Template is
        // ignored.
        return "DELETE FROM `Template` WHERE `templateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        stmt.bindLong(1, value.getTemplateId());
      }
    };
  }

  // Empty because every field maps to an SQLite type, with booleans handled inline, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Template template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which is how a caller learns the id picked when
      // templateId was 0.
      long _result = __insertionAdapterOfTemplate.insertAndReturnId(template);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, the transaction ends without being marked successful and nothing is
      // stored.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Template template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete count returned by handle is discarded, so deleting a template with no matching
      // row completes without error.
      __deletionAdapterOfTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Template> getAllTemplates(long userId) {
    // There is no ORDER BY, so callers must not rely on the order of the returned templates.
    final String _sql = "select * from Template where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before the loop. A missing column throws.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfPaymentObject = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentObject");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "agentType");
      final int _cursorIndexOfSupplierPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierPhone");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfSupplierInn = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierInn");
      final int _cursorIndexOfRequireClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "requireClientEmail");
      final int _cursorIndexOfRequireClientData = CursorUtil.getColumnIndexOrThrow(_cursor, "requireClientData");
      final int _cursorIndexOfRequireClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "requireClientPhone");
      final int _cursorIndexOfTariffSum = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffSum");
      // An unknown userId gives an empty list, not null.
      final List<Template> _result = new ArrayList<Template>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Template _item;
        final long _tmpTemplateId;
        _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final double _tmpCount;
        _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
        final int _tmpVat;
        _tmpVat = _cursor.getInt(_cursorIndexOfVat);
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpPaymentObject;
        if (_cursor.isNull(_cursorIndexOfPaymentObject)) {
          _tmpPaymentObject = null;
        } else {
          _tmpPaymentObject = _cursor.getString(_cursorIndexOfPaymentObject);
        }
        final String _tmpOperationType;
        if (_cursor.isNull(_cursorIndexOfOperationType)) {
          _tmpOperationType = null;
        } else {
          _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any non-zero stored value reads back as true, matching the 1/0 written by insert.
        _tmpIsDefault = _tmp != 0;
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
        final boolean _tmpRequireClientEmail;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequireClientEmail);
        _tmpRequireClientEmail = _tmp_1 != 0;
        final boolean _tmpRequireClientData;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireClientData);
        _tmpRequireClientData = _tmp_2 != 0;
        final Boolean _tmpRequireClientPhone;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRequireClientPhone)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequireClientPhone);
        }
        // NULL reads back as null, 0 as false, and any other value as true, which mirrors the
        // three-state binding in insert.
        _tmpRequireClientPhone = _tmp_3 == null ? null : _tmp_3 != 0;
        final Double _tmpTariffSum;
        if (_cursor.isNull(_cursorIndexOfTariffSum)) {
          _tmpTariffSum = null;
        } else {
          _tmpTariffSum = _cursor.getDouble(_cursorIndexOfTariffSum);
        }
        // Arguments must follow the parameter order of the Template constructor, the same order as
        // the insert columns.
        _item = new Template(_tmpTemplateId,_tmpUserId,_tmpName,_tmpProduct,_tmpCount,_tmpVat,_tmpPaymentMethod,_tmpPaymentObject,_tmpOperationType,_tmpIsDefault,_tmpAgentType,_tmpSupplierPhone,_tmpSupplierName,_tmpSupplierInn,_tmpRequireClientEmail,_tmpRequireClientData,_tmpRequireClientPhone,_tmpTariffSum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are released even if reading a row throws.
      _statement.release();
    }
  }
}
