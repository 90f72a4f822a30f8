/*
 * Defines the Room database for three tables: Operation, Template and User. The open helper built
 * in createOpenHelper creates the tables and indices on a fresh file. It drops them on a
 * destructive migration and, on open, checks the live schema against the expected one.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 * The three DAO accessors each build their implementation lazily, once per database instance, and
 * the invalidation tracker watches the same three tables.
 */
package com.tortedor.e_kass.data.db;

import android.content.Context;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.dao.OperationDao_Impl;
import com.tortedor.e_kass.data.db.dao.TemplateDao;
import com.tortedor.e_kass.data.db.dao.TemplateDao_Impl;
import com.tortedor.e_kass.data.db.dao.UserDao;
import com.tortedor.e_kass.data.db.dao.UserDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
          // Cached DAO instance, null until the first operationDao() call; volatile so the
          // unlocked read in the accessor sees a fully built object published by another thread.
          public volatile OperationDao _operationDao;
          
          public volatile TemplateDao _templateDao;
          
          public volatile UserDao _userDao;
          
          @Override
          public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
            // Schema version 4 is passed to the delegate; the first hash given to RoomOpenHelper
            // must equal the one written into room_master_table in createAllTables, so any schema
            // change must update both together.
            final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
              @Override
              public void createAllTables(final SupportSQLiteDatabase _db) {
                // operationId is a TEXT key with no autoincrement, so callers must supply unique
                // ids; invoiceStatus and templateRemoteId are the only columns here without NOT
                // NULL, matching the nullable flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Operation` (`operationId` TEXT NOT NULL, `date` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sum` REAL NOT NULL, `paymentType` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientData` TEXT NOT NULL, `clientEmail` TEXT NOT NULL, `clientPhone` TEXT NOT NULL, `state` TEXT NOT NULL, `uuid` TEXT NOT NULL, `permaLink` TEXT NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `kind` TEXT NOT NULL, `invoiceProvider` TEXT NOT NULL, `invoiceLink` TEXT NOT NULL, `invoiceStatus` TEXT, `templateRemoteId` TEXT, PRIMARY KEY(`operationId`))");
                // These three indices are non-unique, so for example two rows may share the same
                // uuid.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_userId` ON `Operation` (`userId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_state` ON `Operation` (`state`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Operation_uuid` ON `Operation` (`uuid`)");
                // Template gets an autoincrementing integer key; requireClientPhone and tariffSum
                // are its only nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Template` (`templateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `product` TEXT NOT NULL, `count` REAL NOT NULL, `vat` INTEGER NOT NULL, `paymentMethod` TEXT NOT NULL, `paymentObject` TEXT NOT NULL, `operationType` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `requireClientEmail` INTEGER NOT NULL, `requireClientData` INTEGER NOT NULL, `requireClientPhone` INTEGER, `tariffSum` REAL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Template_userId` ON `Template` (`userId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEmail` TEXT NOT NULL, `companyEmail` TEXT NOT NULL, `companyInn` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `companySno` TEXT NOT NULL, `requirePaymentType` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, `groupCode` TEXT NOT NULL, `isAgent` INTEGER NOT NULL)");
                // Non-unique index, so more than one User row can hold the same userEmail.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_User_userEmail` ON `User` (`userEmail`)");
                // The master table records the schema hash so later opens can compare it; INSERT
                // OR REPLACE on a fixed id keeps it to a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9c56b8065ee484fd15c81f3375f1bd')");
              }
              
              @Override
              public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Indices on these tables go with them; room_master_table is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `Operation`");
                _db.execSQL("DROP TABLE IF EXISTS `Template`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped.
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    mCallbacks.get(_i).onDestructiveMigration(_db);
                  }
                }
              }
              
              @Override
              public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    mCallbacks.get(_i).onCreate(_db);
                  }
                }
              }
              
              @Override
              public void onOpen(final SupportSQLiteDatabase _db) {
                // The database is stored and the tracker initialized before callbacks run, so a
                // callback that queries sees a tracked, usable database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                  for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                    mCallbacks.get(_i).onOpen(_db);
                  }
                }
              }
              
              @Override
              public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers before migrations run; this schema declares no FTS
                // tables, so it only matters if such triggers already exist in the file.
                DBUtil.dropFtsSyncTriggers(_db);
              }
              
              @Override
              public void onPostMigrate(final SupportSQLiteDatabase _db) {
              }
              
              @Override
              public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsOperation = new HashMap<String, TableInfo.Column>(22);
                // Arguments are column name, type affinity, not-null flag, primary-key position (1
                // only for operationId, 0 elsewhere), no default, and the created-from marker; the
                // map's 22 entries mirror the 22 columns in the CREATE statement.
                _columnsOperation.put("operationId", new TableInfo.Column("operationId", "TEXT", true, 1, null, 1));
                _columnsOperation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("sum", new TableInfo.Column("sum", "REAL", true, 0, null, 1));
                _columnsOperation.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, 1));
                _columnsOperation.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientData", new TableInfo.Column("clientData", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientEmail", new TableInfo.Column("clientEmail", "TEXT", true, 0, null, 1));
                _columnsOperation.put("clientPhone", new TableInfo.Column("clientPhone", "TEXT", true, 0, null, 1));
                _columnsOperation.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsOperation.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columnsOperation.put("permaLink", new TableInfo.Column("permaLink", "TEXT", true, 0, null, 1));
                _columnsOperation.put("agentType", new TableInfo.Column("agentType", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierPhone", new TableInfo.Column("supplierPhone", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierName", new TableInfo.Column("supplierName", "TEXT", true, 0, null, 1));
                _columnsOperation.put("supplierInn", new TableInfo.Column("supplierInn", "TEXT", true, 0, null, 1));
                _columnsOperation.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
                _columnsOperation.put("invoiceProvider", new TableInfo.Column("invoiceProvider", "TEXT", true, 0, null, 1));
                _columnsOperation.put("invoiceLink", new TableInfo.Column("invoiceLink", "TEXT", true, 0, null, 1));
                // false marks the column nullable; if this flag and the DDL disagree, validation
                // fails on every open.
                _columnsOperation.put("invoiceStatus", new TableInfo.Column("invoiceStatus", "TEXT", false, 0, null, 1));
                _columnsOperation.put("templateRemoteId", new TableInfo.Column("templateRemoteId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOperation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOperation = new HashSet<TableInfo.Index>(3);
                // false means non-unique, with one ASC order entry per indexed column, matching
                // the CREATE INDEX statements above.
                _indicesOperation.add(new TableInfo.Index("index_Operation_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                _indicesOperation.add(new TableInfo.Index("index_Operation_state", false, Arrays.asList("state"), Arrays.asList("ASC")));
                _indicesOperation.add(new TableInfo.Index("index_Operation_uuid", false, Arrays.asList("uuid"), Arrays.asList("ASC")));
                final TableInfo _infoOperation = new TableInfo("Operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
                final TableInfo _existingOperation = TableInfo.read(_db, "Operation");
                if (! _infoOperation.equals(_existingOperation)) {
                  return new RoomOpenHelper.ValidationResult(false, "Operation(com.tortedor.e_kass.data.db.entity.Operation).\n"
                          + " Expected:\n" + _infoOperation + "\n"
                          + " Found:\n" + _existingOperation);
                }
                // 18 entries, one per Template column, with templateId at primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(18);
                _columnsTemplate.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, 1));
                _columnsTemplate.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("count", new TableInfo.Column("count", "REAL", true, 0, null, 1));
                _columnsTemplate.put("vat", new TableInfo.Column("vat", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("paymentObject", new TableInfo.Column("paymentObject", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("operationType", new TableInfo.Column("operationType", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("agentType", new TableInfo.Column("agentType", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierPhone", new TableInfo.Column("supplierPhone", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierName", new TableInfo.Column("supplierName", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("supplierInn", new TableInfo.Column("supplierInn", "TEXT", true, 0, null, 1));
                _columnsTemplate.put("requireClientEmail", new TableInfo.Column("requireClientEmail", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("requireClientData", new TableInfo.Column("requireClientData", "INTEGER", true, 0, null, 1));
                _columnsTemplate.put("requireClientPhone", new TableInfo.Column("requireClientPhone", "INTEGER", false, 0, null, 1));
                _columnsTemplate.put("tariffSum", new TableInfo.Column("tariffSum", "REAL", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(1);
                _indicesTemplate.add(new TableInfo.Index("index_Template_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                final TableInfo _infoTemplate = new TableInfo("Template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
                final TableInfo _existingTemplate = TableInfo.read(_db, "Template");
                if (! _infoTemplate.equals(_existingTemplate)) {
                  return new RoomOpenHelper.ValidationResult(false, "Template(com.tortedor.e_kass.data.db.entity.Template).\n"
                          + " Expected:\n" + _infoTemplate + "\n"
                          + " Found:\n" + _existingTemplate);
                }
                // 10 entries, one per User column, with userId at primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
                _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsUser.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyEmail", new TableInfo.Column("companyEmail", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyInn", new TableInfo.Column("companyInn", "TEXT", true, 0, null, 1));
                _columnsUser.put("companyAddress", new TableInfo.Column("companyAddress", "TEXT", true, 0, null, 1));
                _columnsUser.put("companySno", new TableInfo.Column("companySno", "TEXT", true, 0, null, 1));
                _columnsUser.put("requirePaymentType", new TableInfo.Column("requirePaymentType", "INTEGER", true, 0, null, 1));
                _columnsUser.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, 1));
                _columnsUser.put("groupCode", new TableInfo.Column("groupCode", "TEXT", true, 0, null, 1));
                _columnsUser.put("isAgent", new TableInfo.Column("isAgent", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
                _indicesUser.add(new TableInfo.Index("index_User_userEmail", false, Arrays.asList("userEmail"), Arrays.asList("ASC")));
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                  return new RoomOpenHelper.ValidationResult(false, "User(com.tortedor.e_kass.data.db.entity.User).\n"
                          + " Expected:\n" + _infoUser + "\n"
                          + " Found:\n" + _existingUser);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
              }
            }, "dd9c56b8065ee484fd15c81f3375f1bd", "e3512fb41014bcdddfb1fabb0ebe32bc");
            // The context and file name come from the Room configuration. The RoomOpenHelper is
            // installed as the SQLite callback, so create, open and upgrade events reach the
            // delegate above.
            final Context _context = config.context;
            final String _name = config.name;
            final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_openCallback)
                .build();
            // The configured factory decides the concrete helper; this method only wires it up.
            final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
            return _helper;
          }
          
          @Override
          public void clearAllTables() {
            super.assertNotMainThread();
            final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
            try {
              super.beginTransaction();
              _db.execSQL("DELETE FROM `Operation`");
              _db.execSQL("DELETE FROM `Template`");
              _db.execSQL("DELETE FROM `User`");
              super.setTransactionSuccessful();
            } finally {
              // The transaction is ended even when a DELETE throws; without
              // setTransactionSuccessful having run, the deletes are rolled back.
              super.endTransaction();
              // Only the checkpoint's side effect is wanted, so the cursor is closed at once.
              _db.query("PRAGMA wal_checkpoint(FULL)").close();
              // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller
              // wrapped this call in an outer transaction.
              if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
              }
            }
          }
          
          @Override
          public InvalidationTracker createInvalidationTracker() {
            // No FTS shadow tables or views exist, so both maps are empty and only the three named
            // tables are observed.
            final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
            final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
            return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Operation","Template","User");
          }
          
          @Override
          public List<Migration> getAutoMigrations(
              final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
            // No auto-migrations are declared; schema changes rely on manual migrations or
            // destructive fallback configured elsewhere.
            return Arrays.asList();
          }
          
          @Override
          public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
            // Empty because there are no auto-migrations needing specs.
            final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
            return _autoMigrationSpecsSet;
          }
          
          @Override
          public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
            // Maps each DAO interface to the converter classes its implementation reports, so Room
            // can check that those converters were supplied when building the database.
            final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
            _typeConvertersMap.put(OperationDao.class, OperationDao_Impl.getRequiredConverters());
            _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
            _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
            return _typeConvertersMap;
          }
          
          @Override
          public OperationDao operationDao() {
            // Double-checked locking: fast path without the lock, then a recheck under the lock so
            // racing threads end up with one shared instance.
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
          
          @Override
          public TemplateDao templateDao() {
            // Same lazy, once-per-instance creation as operationDao().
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
          
          @Override
          public UserDao userDao() {
            // Same lazy, once-per-instance creation as operationDao().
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
