package com.tortedor.e_kass.data.db;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.dao.OperationDao_Impl;
import com.tortedor.e_kass.data.db.dao.TemplateDao;
import com.tortedor.e_kass.data.db.dao.TemplateDao_Impl;
import com.tortedor.e_kass.data.db.dao.UserDao;
import com.tortedor.e_kass.data.db.dao.UserDao_Impl;

import f.b.k.t;
import f.b0.z.h_2;
import f.r.g_2;
import f.r.o;
import f.r.q;
import f.r.r;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database that creates, checks and clears the Operation, Template and User tables, and hands out
 * one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
          // The DAO fields are volatile for the double-checked reads in the accessors below. They
          // stay null until first requested.
          public volatile OperationDao _operationDao;
          
          public volatile TemplateDao _templateDao;
          
          public volatile UserDao _userDao;
          
          @Override
          public f.t.a.c createOpenHelper(final g_2 config) {
            final r _openCallback = new r(config, new r.a(4) {
              @Override
              public void createAllTables(final f.t.a.b _db) {
                // Every column, type and NOT NULL here must match what onValidateSchema expects.
                // invoiceStatus and templateRemoteId have no NOT NULL, so they are registered as
                // nullable (false) there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Operation` (`operationId` TEXT NOT NULL, `date` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sum` REAL NOT NULL, `paymentType` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientData` TEXT NOT NULL, `clientEmail` TEXT NOT NULL, `clientPhone` TEXT NOT NULL, `state` TEXT NOT NULL, `uuid` TEXT NOT NULL, `permaLink` TEXT NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `kind` TEXT NOT NULL, `invoiceProvider` TEXT NOT NULL, `invoiceLink` TEXT NOT NULL, `invoiceStatus` TEXT, `templateRemoteId` TEXT, PRIMARY KEY(`operationId`))");
                // Index names and columns must match the sets built in onValidateSchema, or
                // validation fails.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_userId` ON `Operation` (`userId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_state` ON `Operation` (`state`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_uuid` ON `Operation` (`uuid`)");
                // requireClientPhone and tariffSum are the nullable columns of this table.
                // onValidateSchema lists them with false, so keep the two in step.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Template` (`templateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `product` TEXT NOT NULL, `count` REAL NOT NULL, `vat` INTEGER NOT NULL, `paymentMethod` TEXT NOT NULL, `paymentObject` TEXT NOT NULL, `operationType` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `requireClientEmail` INTEGER NOT NULL, `requireClientData` INTEGER NOT NULL, `requireClientPhone` INTEGER, `tariffSum` REAL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Template_userId` ON `Template` (`userId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEmail` TEXT NOT NULL, `companyEmail` TEXT NOT NULL, `companyInn` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `companySno` TEXT NOT NULL, `requirePaymentType` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, `groupCode` TEXT NOT NULL, `isAgent` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_User_userEmail` ON `User` (`userEmail`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must be the same literal as the first hash passed to the
                // open callback below. Change both together, or neither.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9c56b8065ee484fd15c81f3375f1bd')");
              }
              
              @Override
              public void dropAllTables(final f.t.a.b _db) {
                // Only the three entity tables are dropped. room_master_table and its hash row
                // stay in place.
                _db.execSQL("DROP TABLE IF EXISTS `Operation`");
                _db.execSQL("DROP TABLE IF EXISTS `Template`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                // A null entry in mCallbacks throws a NullPointerException through throw null.
                // Non-null entries get no other handling here.
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    // Registered callbacks must be non-null
                    if ((q.b) mCallbacks.get(_i) == null) {
                      throw null;
                    }
                  }
                }
              }
              
              @Override
              public void onCreate(final f.t.a.b _db) {
                // onCreate does nothing but check that no registered callback is null.
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    if ((q.b) mCallbacks.get(_i) == null) {
                      throw null;
                    }
                  }
                }
              }
              
              @Override
              public void onOpen(final f.t.a.b _db) {
                // mDatabase is set before tracker initialisation and the callbacks, so both
                // already see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    if ((h_2) (q.b) mCallbacks.get(_i) == null) {
                      throw null;
                    }
                    // Each callback runs the work database's open statement in its own transaction
                    _db.beginTransaction();
                    try {
                      _db.execSQL(WorkDatabase.e());
                      _db.setTransactionSuccessful();
                    } finally {
                      _db.endTransaction();
                    }
                  }
                }
              }
              
              @Override
              public void onPreMigrate(final f.t.a.b _db) {
                t.x(_db);
              }
              
              @Override
              public void onPostMigrate(final f.t.a.b _db) {
              }
              
              @Override
              public r.b onValidateSchema(final f.t.a.b _db) {
                // The capacity of 22 equals the Operation column count. Template uses 18 and User
                // uses 10 in the same way.
                final HashMap<String, f.r.y.c.a> _columnsOperation = new HashMap<String, f.r.y.c.a>(22);
                _columnsOperation.put("operationId", new f.r.y.c.a("operationId", "TEXT", true, 1, null, 1));
                _columnsOperation.put("date", new f.r.y.c.a("date", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("templateId", new f.r.y.c.a("templateId", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("userId", new f.r.y.c.a("userId", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("sum", new f.r.y.c.a("sum", "REAL", true, 0, null, 1));
                _columnsOperation.put("paymentType", new f.r.y.c.a("paymentType", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("clientName", new f.r.y.c.a("clientName", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientData", new f.r.y.c.a("clientData", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientEmail", new f.r.y.c.a("clientEmail", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientPhone", new f.r.y.c.a("clientPhone", "TEXT", true, 0, null, 1));
                _columnsOperation.put("state", new f.r.y.c.a("state", "TEXT", true, 0, null, 1));
                _columnsOperation.put("uuid", new f.r.y.c.a("uuid", "TEXT", true, 0, null, 1));
                _columnsOperation.put("permaLink", new f.r.y.c.a("permaLink", "TEXT", true, 0, null, 1));
                _columnsOperation.put("agentType", new f.r.y.c.a("agentType", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierPhone", new f.r.y.c.a("supplierPhone", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierName", new f.r.y.c.a("supplierName", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierInn", new f.r.y.c.a("supplierInn", "TEXT", true, 0, null, 1));
                _columnsOperation.put("kind", new f.r.y.c.a("kind", "TEXT", true, 0, null, 1));
                _columnsOperation.put("invoiceProvider", new f.r.y.c.a("invoiceProvider", "TEXT", true, 0, null, 1));
                _columnsOperation.put("invoiceLink", new f.r.y.c.a("invoiceLink", "TEXT", true, 0, null, 1));
                _columnsOperation.put("invoiceStatus", new f.r.y.c.a("invoiceStatus", "TEXT", false, 0, null, 1));
                _columnsOperation.put("templateRemoteId", new f.r.y.c.a("templateRemoteId", "TEXT", false, 0, null, 1));
                // No foreign keys exist on any table, so the create, drop and delete order between
                // tables has no constraint to respect.
                final HashSet<f.r.y.c.b> _foreignKeysOperation = new HashSet<f.r.y.c.b>(0);
                final HashSet<f.r.y.c.d> _indicesOperation = new HashSet<f.r.y.c.d>(3);
                _indicesOperation.add(new f.r.y.c.d("index_Operation_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                _indicesOperation.add(new f.r.y.c.d("index_Operation_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
                _indicesOperation.add(new f.r.y.c.d("index_Operation_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
                final f.r.y.c _infoOperation = new f.r.y.c("Operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
                final f.r.y.c _existingOperation = f.r.y.c.a(_db, "Operation");
                // Validation stops at the first table that differs, so later tables are not
                // checked. The message shows both the expected and the found shapes.
                if (! _infoOperation.equals(_existingOperation)) {
                  return new r.b(false, "Operation(com.tortedor.e_kass.data.db.entity.Operation).\n"
                          + " Expected:\n" + _infoOperation + "\n"
                          + " Found:\n" + _existingOperation);
                }
                final HashMap<String, f.r.y.c.a> _columnsTemplate = new HashMap<String, f.r.y.c.a>(18);
                _columnsTemplate.put("templateId", new f.r.y.c.a("templateId", "INTEGER", true, 1, null, 1));
                _columnsTemplate.put("userId", new f.r.y.c.a("userId", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("name", new f.r.y.c.a("name", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("product", new f.r.y.c.a("product", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("count", new f.r.y.c.a("count", "REAL", true, 0, null, 1));
                _columnsTemplate.put("vat", new f.r.y.c.a("vat", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("paymentMethod", new f.r.y.c.a("paymentMethod", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("paymentObject", new f.r.y.c.a("paymentObject", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("operationType", new f.r.y.c.a("operationType", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("isDefault", new f.r.y.c.a("isDefault", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("agentType", new f.r.y.c.a("agentType", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierPhone", new f.r.y.c.a("supplierPhone", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierName", new f.r.y.c.a("supplierName", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierInn", new f.r.y.c.a("supplierInn", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("requireClientEmail", new f.r.y.c.a("requireClientEmail", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("requireClientData", new f.r.y.c.a("requireClientData", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("requireClientPhone", new f.r.y.c.a("requireClientPhone", "INTEGER", false, 0, null, 1));
                _columnsTemplate.put("tariffSum", new f.r.y.c.a("tariffSum", "REAL", false, 0, null, 1));
                final HashSet<f.r.y.c.b> _foreignKeysTemplate = new HashSet<f.r.y.c.b>(0);
                final HashSet<f.r.y.c.d> _indicesTemplate = new HashSet<f.r.y.c.d>(1);
                _indicesTemplate.add(new f.r.y.c.d("index_Template_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                final f.r.y.c _infoTemplate = new f.r.y.c("Template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
                final f.r.y.c _existingTemplate = f.r.y.c.a(_db, "Template");
                if (! _infoTemplate.equals(_existingTemplate)) {
                  return new r.b(false, "Template(com.tortedor.e_kass.data.db.entity.Template).\n"
                          + " Expected:\n" + _infoTemplate + "\n"
                          + " Found:\n" + _existingTemplate);
                }
                final HashMap<String, f.r.y.c.a> _columnsUser = new HashMap<String, f.r.y.c.a>(10);
                _columnsUser.put("userId", new f.r.y.c.a("userId", "INTEGER", true, 1, null, 1));
                _columnsUser.put("userEmail", new f.r.y.c.a("userEmail", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyEmail", new f.r.y.c.a("companyEmail", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyInn", new f.r.y.c.a("companyInn", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyAddress", new f.r.y.c.a("companyAddress", "TEXT", true, 0, null, 1));
                _columnsUser.put("companySno", new f.r.y.c.a("companySno", "TEXT", true, 0, null, 1));
                _columnsUser.put("requirePaymentType", new f.r.y.c.a("requirePaymentType", "INTEGER", true, 0, null, 1));
                _columnsUser.put("paymentType", new f.r.y.c.a("paymentType", "INTEGER", true, 0, null, 1));
                _columnsUser.put("groupCode", new f.r.y.c.a("groupCode", "TEXT", true, 0, null, 1));
                _columnsUser.put("isAgent", new f.r.y.c.a("isAgent", "INTEGER", true, 0, null, 1));
                final HashSet<f.r.y.c.b> _foreignKeysUser = new HashSet<f.r.y.c.b>(0);
                final HashSet<f.r.y.c.d> _indicesUser = new HashSet<f.r.y.c.d>(1);
                _indicesUser.add(new f.r.y.c.d("index_User_userEmail", false, Arrays.asList("userEmail"), Arrays.asList("ASC")));
                final f.r.y.c _infoUser = new f.r.y.c("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final f.r.y.c _existingUser = f.r.y.c.a(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                  return new r.b(false, "User(com.tortedor.e_kass.data.db.entity.User).\n"
                          + " Expected:\n" + _infoUser + "\n"
                          + " Found:\n" + _existingUser);
                }
                // Reached only when all three tables matched.
                return new r.b(true, null);
              }
            }, "dd9c56b8065ee484fd15c81f3375f1bd", "e3512fb41014bcdddfb1fabb0ebe32bc");
            final Context _context = config.b;
            final String _name = config.c;
            // The context check runs before any helper is built, so a null context fails fast with
            // a clear message.
            if (_context == null) {
              throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
            final f.t.a.c.b _sqliteConfig = new f.t.a.c.b(_context, _name, _openCallback, false);
            final f.t.a.c _helper = config.a.a(_sqliteConfig);
            return _helper;
          }
          
          @Override
          public void clearAllTables() {
            // The deletes, checkpoint and VACUUM all block, so this must not be called on the main
            // thread.
            super.assertNotMainThread();
            final f.t.a.b _db = super.getOpenHelper().L();
            // The deletes share one transaction. If any of them throws, it ends without being
            // marked successful, so none of the three tables is left half cleared.
            try {
              super.beginTransaction();
              _db.execSQL("DELETE FROM `Operation`");
              _db.execSQL("DELETE FROM `Template`");
              _db.execSQL("DELETE FROM `User`");
              super.setTransactionSuccessful();
            } finally {
              super.endTransaction();
              // This runs in finally, so the checkpoint happens even when a delete failed. The
              // returned object is closed at once.
              _db.R("PRAGMA wal_checkpoint(FULL)").close();
              // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller's outer
              // transaction is still open.
              if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
              }
            }
          }
          
          @Override
          public o createInvalidationTracker() {
            final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
            final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
            // The table names listed here must match the three tables created above. No shadow
            // tables or views are registered.
            return new o(this, _shadowTablesMap, _viewTables, "Operation","Template","User");
          }
          
          @Override
          public List<f.r.x.b> getAutoMigrations(
              final Map<Class<? extends f.r.x.a>, f.r.x.a> autoMigrationSpecs) {
            // There are no auto-migrations, so the spec map is never read.
            return Arrays.asList();
          }
          
          @Override
          public Set<Class<? extends f.r.x.a>> getRequiredAutoMigrationSpecs() {
            // No auto-migration specs are required, so this set is always empty.
            final HashSet<Class<? extends f.r.x.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends f.r.x.a>>();
            return _autoMigrationSpecsSet;
          }
          
          @Override
          public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
            final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
            // Each DAO reports its own converters, keyed by its interface class.
            _typeConvertersMap.put(OperationDao.class, OperationDao_Impl.getRequiredConverters());
            _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
            _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
            return _typeConvertersMap;
          }
          
          // Double-checked lazy creation gives at most one OperationDao per database object. The
          // volatile field lets the unlocked first read see a fully built instance.
          @Override
          public OperationDao operationDao() {
            if (_operationDao != null) {
              return _operationDao;
            } else {
              synchronized(this) {
                if(_operationDao == null) {
                  _operationDao = new OperationDao_Impl(this);
                }
                return _operationDao;
              }
            }
          }
          
          // Same single-instance rule as operationDao, guarded by the same lock on this.
          @Override
          public TemplateDao templateDao() {
            if (_templateDao != null) {
              return _templateDao;
            } else {
              synchronized(this) {
                if(_templateDao == null) {
                  _templateDao = new TemplateDao_Impl(this);
                }
                return _templateDao;
              }
            }
          }
          
          // Same single-instance rule as operationDao, guarded by the same lock on this.
          @Override
          public UserDao userDao() {
            if (_userDao != null) {
              return _userDao;
            } else {
              synchronized(this) {
                if(_userDao == null) {
                  _userDao = new UserDao_Impl(this);
                }
                return _userDao;
              }
            }
          }
        }
