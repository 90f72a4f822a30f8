/*
 * Tests the Room database Db under Robolectric. One test round-trips users, templates and
 * operations in memory, including the observed operations list. Another upgrades hand-built files
 * at Room versions 1 to 3 through the three migrations. Two tests get the app's own Db from Koin
 * over an old e_kass.db of version 6, which the top-level oldAppDb builds with or without a user
 * table. Koin is started from AppModule before each test and stopped after, and DAO calls on the
 * Koin-built Db go through one worker thread.
 */
package com.tortedor.e_kass.data.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.repository.UserPreferences
import app.di.AppModule
import com.tortedor.e_kass.data.db.entity.Operation
import com.tortedor.e_kass.data.db.entity.Template
import com.tortedor.e_kass.data.db.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbTest {
    /**
     * The Robolectric application, used as the context for Room, Koin and the old database file.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One thread, reused by every offMain call and shut down in stop.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun koin() {
        // Koin's context is global, so each test starts it here and stop ends it; the DAO and
        // migration tests build Room directly instead.
        startKoin {
            androidContext(context)
            modules(AppModule.MODULE)
        }
    }

    @After
    fun stop() {
        stopKoin()
        worker.shutdown()
    }

    // Room forbids queries on the main thread unless allowed, and DatabaseProvider does not allow them
    private fun <T> offMain(block: () -> T): T = worker.submit(Callable { block() }).get()

    @Test
    fun daosRoundTripEveryColumnAndOperationsListFollowsWrites() {
        // allowMainThreadQueries, plus executors that run each task on the calling thread, make
        // every DAO call finish before the next line.
        val db = Room.inMemoryDatabaseBuilder(context, Db::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        // userId 0 leaves the autoincrement key to the database; insert returns it, so the stored
        // row equals the input copied with that id.
        val user = User(0, "u@x.ru", "c@x.ru", "1234567894", "Addr", "osn", true, 201, "12", false)
        val userId = db.userDao().insert(user)
        assertEquals(user.copy(userId = userId), db.userDao().getUserById(userId))
        assertEquals(user.copy(userId = userId), db.userDao().getUserByEmail("u@x.ru"))
        assertEquals(listOf("u@x.ru"), db.userDao().getUsersEmail())

        // Fields are positional: the null is requireClientPhone and 3.5 is tariffSum, the two
        // columns that came with version 3.
        val template = Template(0, userId, "T", "P", 2.5, 20, "full_payment", "service", "sell", true,
            "none", "+7900", "Sup", "7700", true, false, null, 3.5)
        val templateId = db.templateDao().insert(template)
        // A second template under another user id shows that getAllTemplates returns only the
        // given user's rows.
        db.templateDao().insert(template.copy(userId = userId + 1, requireClientPhone = true))
        assertEquals(listOf(template.copy(templateId = templateId)), db.templateDao().getAllTemplates(userId))
        // Delete matches by primary key alone: even with a changed name the stored row is removed.
        db.templateDao().delete(template.copy(templateId = templateId, name = "other"))
        assertEquals(emptyList<Template>(), db.templateDao().getAllTemplates(userId))

        val now = System.currentTimeMillis()
        // Twenty minutes old, so outside the 15-minute window of getWaitedOperations.
        val old = Operation("op1", now - 20 * 60_000, 7, userId, 150.0, 1, "Name", "Data", "m@x.ru", "+7901",
            "done", "u1", "link", "agent", "sp", "sn", "si", "kind", "prov", "ilink", null, "remote")
        // Five minutes old, inside that window; its uuid u2 is the key of updateState below.
        val recent = old.copy(operationId = "op2", date = now - 5 * 60_000, state = "wait", uuid = "u2")
        val operations = db.operationDao().getOperations(userId)
        // Room's LiveData runs its query only while observed, hence the empty observer attached
        // before the inserts.
        operations.observeForever { }
        db.operationDao().insert(old)
        db.operationDao().insert(recent)
        db.operationDao().insert(old.copy(operationId = "op3", userId = userId + 1))
        // The refreshed list reaches the LiveData through the main looper, so the looper is idled
        // before value is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Newest first, and only this user's rows: op2 before op1, with op3 left out.
        assertEquals(listOf(recent, old), operations.value)

        // The arguments go in the order permaLink, state, uuid, kind, invoiceProvider,
        // invoiceLink, invoiceStatus, and the last one is the operationId that picks op1.
        db.operationDao().update("p", "wait", "u3", "k", "ip", "il", "is", "op1")
        // Sets state to fail and invoiceStatus to overdue on the row whose uuid is u2.
        db.operationDao().updateState("fail", "overdue", "u2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(recent.copy(state = "fail", invoiceStatus = "overdue"),
            old.copy(permaLink = "p", state = "wait", uuid = "u3", kind = "k", invoiceProvider = "ip",
                invoiceLink = "il", invoiceStatus = "is")), operations.value)
        // state or invoiceStatus, this user, last 15 minutes
        assertEquals(listOf("u2"), db.operationDao().getWaitedOperations("overdue", userId))
        // op1 has state wait but is 20 minutes old, and op2 now has state fail, so no row matches.
        assertEquals(emptyList<String>(), db.operationDao().getWaitedOperations("wait", userId))
        db.close()
    }

    // Room's schema as of each version: invoiceStatus came with 2, requireClientPhone and tariffSum with 3,
    // templateRemoteId with 4
    private fun schema(version: Int) = listOf(
        "CREATE TABLE `Operation` (`operationId` TEXT NOT NULL, `date` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sum` REAL NOT NULL, `paymentType` INTEGER NOT NULL, `clientName` TEXT NOT NULL, `clientData` TEXT NOT NULL, `clientEmail` TEXT NOT NULL, `clientPhone` TEXT NOT NULL, `state` TEXT NOT NULL, `uuid` TEXT NOT NULL, `permaLink` TEXT NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `kind` TEXT NOT NULL, `invoiceProvider` TEXT NOT NULL, `invoiceLink` TEXT NOT NULL"
                + (if (version >= 2) ", `invoiceStatus` TEXT" else "") + ", PRIMARY KEY(`operationId`))",
        "CREATE INDEX `index_Operation_userId` ON `Operation` (`userId`)",
        "CREATE INDEX `index_Operation_state` ON `Operation` (`state`)",
        "CREATE INDEX `index_Operation_uuid` ON `Operation` (`uuid`)",
        "CREATE TABLE `Template` (`templateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `product` TEXT NOT NULL, `count` REAL NOT NULL, `vat` INTEGER NOT NULL, `paymentMethod` TEXT NOT NULL, `paymentObject` TEXT NOT NULL, `operationType` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `agentType` TEXT NOT NULL, `supplierPhone` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `supplierInn` TEXT NOT NULL, `requireClientEmail` INTEGER NOT NULL, `requireClientData` INTEGER NOT NULL"
                + (if (version >= 3) ", `requireClientPhone` INTEGER, `tariffSum` REAL" else "") + ")",
        "CREATE INDEX `index_Template_userId` ON `Template` (`userId`)",
        "CREATE TABLE `User` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEmail` TEXT NOT NULL, `companyEmail` TEXT NOT NULL, `companyInn` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `companySno` TEXT NOT NULL, `requirePaymentType` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, `groupCode` TEXT NOT NULL, `isAgent` INTEGER NOT NULL)",
        "CREATE INDEX `index_User_userEmail` ON `User` (`userEmail`)")

    /**
     * Inserts one row by position, with one ? per value and the values as bind arguments; their
     * count must equal the table's column count.
     */
    private fun SupportSQLiteDatabase.insert(table: String, vararg values: Any?) =
        execSQL("insert into $table values (${values.joinToString { "?" }})", values)

    private fun oldRoomDb(name: String, version: Int): SupportSQLiteDatabase {
        // Creates the file through the plain framework helper, without Room, stamped with the
        // given version; onCreate runs that version's schema.
        val db = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name).callback(object : SupportSQLiteOpenHelper.Callback(version) {
                override fun onCreate(db: SupportSQLiteDatabase) = schema(version).forEach(db::execSQL)
                // Each file name is opened here only once in a test, so no upgrade path is needed.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).writableDatabase
        // The same data in every version: user 1, template 5 owned by user 1, and operation op1 on
        // template 5.
        db.insert("User", 1, "u@x.ru", "c@x.ru", "1234567894", "Addr", "osn", 1, 201, "12", 0)
        // Version 3 and later also fill requireClientPhone with 1 and tariffSum with 3.5.
        db.insert("Template", 5, 1, "T", "P", 2.5, 20, "full_payment", "service", "sell", 1, "none", "+7900",
            "Sup", "7700", 1, 0, *(if (version >= 3) arrayOf(1, 3.5) else arrayOf()))
        // Version 2 and later also fill invoiceStatus with "wait".
        db.insert("Operation", "op1", 1000, 5, 1, 150.0, 1, "Name", "Data", "m@x.ru", "+7901", "wait", "u1", "link",
            "agent", "sp", "sn", "si", "kind", "prov", "ilink", *(if (version >= 2) arrayOf("wait") else arrayOf()))
        return db
    }

    @Test
    fun migrationsUpgradeEachOlderVersionToTheCurrentSchema() {
        // For each start version, Room runs the offered migrations from that version onward when
        // it opens the file.
        for (version in 1..3) {
            // The helper is closed before Room opens the same file, so Room reads the old version
            // and migrates.
            oldRoomDb("room$version.db", version).close()
            val db = Room.databaseBuilder(context, Db::class.java, "room$version.db").allowMainThreadQueries()
                .addMigrations(DbKt.MIGRATION_1_2, DbKt.MIGRATION_2_3, DbKt.MIGRATION_3_4).build()
            // opening runs the migrations and validates all three tables
            assertEquals(User(1, "u@x.ru", "c@x.ru", "1234567894", "Addr", "osn", true, 201, "12", false),
                db.userDao().getUserById(1))
            // templates from before 3 get 0 (not NULL) in the two new columns
            assertEquals(listOf(Template(5, 1, "T", "P", 2.5, 20, "full_payment", "service", "sell", true, "none",
                "+7900", "Sup", "7700", true, false, version >= 3, if (version >= 3) 3.5 else 0.0)),
                db.templateDao().getAllTemplates(1))
            // The table is empty from every start version, and version 3 runs only MIGRATION_3_4,
            // so that step is one that empties Operation.
            db.query("select count(*) from Operation", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
            db.close()
        }
        // 1 -> 2 alone keeps the operations, with a NULL invoiceStatus
        val db = oldRoomDb("room1only.db", 1)
        // Runs the first migration by hand on the raw file, without Room's schema check, to see
        // its effect alone.
        DbKt.MIGRATION_1_2.migrate(db)
        db.query("select state, invoiceStatus from Operation where operationId = 'op1'").use {
            it.moveToFirst()
            assertEquals("wait", it.getString(0))
            assertNull(it.getString(1))
        }
        db.close()
    }

    /**
     * The template oldAppDb writes, as Room reads it back: id 10, e-mail flag false, data flag
     * true, requireClientPhone false and tariffSum 0.0.
     */
    private fun template(userId: Long) = Template(10, userId, "T", "P", 2.5, 20, "full_payment", "service", "sell",
        true, "none", "+7900", "Sup", "7700", false, true, false, 0.0)

    // on the main thread, as the app's start asks for it
    private fun openAsTheAppDoes(): Db = GlobalContext.get().koin.get()

    /**
     * After the move the old file reports version 7 and has none of its three lowercase tables
     * left.
     */
    private fun assertOldTablesDropped() = context.openOrCreateDatabase("e_kass.db", 0, null).use { old ->
        assertEquals(7, old.version)
        old.rawQuery("select name from sqlite_master where type = 'table' and name in ('user', 'template', 'operation')", null)
            .use { assertEquals(0, it.count) }
    }

    @Test
    fun databaseHelperMovesOldUsersAndTemplatesIntoRoom() {
        // The old file holds users 3 and 4, and template 10, owned by user 4, with tariffSum 1.15.
        oldAppDb(context, withUsers = true)
        // Takes Db from Koin on the main thread; the checks that follow find the old rows in Room.
        val db = openAsTheAppDoes()
        offMain {
            // Old integers map to Room's types: 1 and 0 become true and false, group_code 12
            // becomes the string "12", and ids are kept.
            assertEquals(User(3, "a@x.ru", "ca@x.ru", "1234567894", "A st", "osn", true, 1, "12", false), db.userDao().getUserById(3))
            assertEquals(User(4, "cashier@example.com", "cb@x.ru", "7707083893", "B st", "patent", false, 0, "7", true), db.userDao().getUserById(4))
            // Only user 4 has a template, carrying the old tariffSum 1.15.
            assertEquals(listOf(template(4).copy(tariffSum = 1.15)), db.templateDao().getAllTemplates(4))
        }
        assertOldTablesDropped()
    }

    @Test
    fun databaseHelperMakesTheUserFromPreferencesWhenTheOldDbHasNone() {
        // With no old user table, the user is built from these preferences, so they are committed
        // before Db is opened.
        GlobalContext.get().koin.get<UserPreferences>().prefs.edit().putString("user_email", "p@x.ru")
            .putString("company_email", "cp@x.ru").putString("company_inn", "1234567894")
            .putString("company_address", "P st").putString("company_sno", "esn").putBoolean("require_payment_type", true)
            .putInt("payment_type", 201).putInt("group_code", 5).putBoolean("is_agent", true).commit()
        oldAppDb(context, withUsers = false)
        val db = openAsTheAppDoes()
        offMain {
            val user = db.userDao().getUserByEmail("p@x.ru")
            // Room assigns the new user's id, and the int group_code 5 comes back as the string
            // "5".
            assertEquals(User(user.userId, "p@x.ru", "cp@x.ru", "1234567894", "P st", "esn", true, 201, "5", true), user)
            // The old template had no user_id column and is given that new user's id.
            assertEquals(listOf(template(user.userId)), db.templateDao().getAllTemplates(user.userId))
        }
        assertOldTablesDropped()
    }
}

/** The old app's database, version 6, where the app's start finds it: user 4 is the stand-in's cashier and has the one template, which the newer variant gives a tariff sum. */
fun oldAppDb(context: Context, withUsers: Boolean) = context.openOrCreateDatabase("e_kass.db", 0, null).apply {
    if (withUsers) {
        execSQL("create table user (id INTEGER PRIMARY KEY, user_email TEXT, company_email TEXT, company_inn TEXT, company_address TEXT, company_sno TEXT, require_payment_type INTEGER, payment_type INTEGER, group_code INTEGER, is_agent INTEGER)")
        execSQL("insert into user values (?,?,?,?,?,?,?,?,?,?)", arrayOf(3, "a@x.ru", "ca@x.ru", "1234567894", "A st", "osn", 1, 1, 12, 0))
        execSQL("insert into user values (?,?,?,?,?,?,?,?,?,?)", arrayOf(4, "cashier@example.com", "cb@x.ru", "7707083893", "B st", "patent", 0, 0, 7, 1))
    }
    // Without users, the template table also lacks the user_id and tariffSum columns.
    execSQL("create table template (template_id INTEGER PRIMARY KEY, " + (if (withUsers) "user_id INTEGER, " else "")
            + "name TEXT, product TEXT, count REAL, vat INTEGER, payment_method TEXT, payment_object TEXT, operation_type TEXT, is_default INTEGER, agent_type TEXT, supplier_phone TEXT, supplier_name TEXT, supplier_inn TEXT, require_client_email INTEGER, require_client_data INTEGER"
            + (if (withUsers) ", tariffSum REAL)" else ")"))
    // The row follows the columns chosen above: user_id 4 and tariffSum 1.15 appear only in the
    // variant with users.
    val row = arrayOf<Any>(10, *(if (withUsers) arrayOf(4) else arrayOf()), "T", "P", 2.5, 20, "full_payment",
        "service", "sell", 1, "none", "+7900", "Sup", "7700", 0, 1, *(if (withUsers) arrayOf(1.15) else arrayOf()))
    execSQL("insert into template values (${row.joinToString { "?" }})", row)
    // An empty operation table; assertOldTablesDropped checks that it is gone after the app's
    // start.
    execSQL("create table operation (id TEXT)")
    // Sets SQLite's user version to 6; after the app's start, assertOldTablesDropped expects 7.
    version = 6
    close()
}
