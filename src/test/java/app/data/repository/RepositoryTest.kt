/*
 * Runs Repository's sign-in, profile, store and sign-out steps against a local stub server under
 * Robolectric. Each test instance starts its own stub server with port 0 and puts its URL into the
 * system property that HttpClient reads. It also builds an in-memory Room database and real
 * preferences. The tests check both the results Repository returns and the state it leaves in
 * prefs, currentUser, profile and store.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.api.Api
import com.tortedor.e_kass.data.api.HttpClient
import com.tortedor.e_kass.data.db.Db
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    /**
     * Field initializers run in order, so the property is set before HttpClient() below reads it
     * for the base URL.
     */
    private val server = StubServer.start(0).also { System.setProperty("ekass.api.url", it.url()) }
    private val context = RuntimeEnvironment.getApplication()
    private val repository = Repository(
        context,
        HttpClient().createService(Api::class.java),
        Room.inMemoryDatabaseBuilder(context, Db::class.java).allowMainThreadQueries().build(),
        UserPreferences(context)
    )

    @After
    fun stop() = server.stop()

    @Test
    fun signsInWithTokenProfileAndStore() = runBlocking {
        // A successful sign-in stores the token in prefs and sets currentUser; getProfile then
        // fills profile and picks store 101.
        val token = repository.getToken("cashier@example.com", "secret1")
        assertTrue(token.success)
        assertEquals(token.data, repository.prefs.getToken())
        assertEquals("cashier@example.com", repository.currentUser?.userEmail)
        assertTrue(repository.getProfile().success)
        assertEquals("F1", repository.profile?.firmId)
        assertEquals(101, repository.store?.storeId)
    }

    @Test
    fun wrongPasswordAndProfileWithoutFirmGiveTheirMessages() = runBlocking {
        val wrong = repository.getToken("cashier@example.com", "secret2")
        assertEquals(context.getString(R.string.error_wrong_login_or_password), wrong.error)
        // Sign-in succeeds, but a profile without a firm makes getProfile fail with its own
        // message and leaves profile null.
        assertTrue(repository.getToken("nofirm@example.com", "secret3").success)
        val profile = repository.getProfile()
        assertFalse(profile.success)
        assertEquals(context.getString(R.string.error_user_profile), profile.error)
        assertNull(repository.profile)
    }

    @Test
    fun savedStoreIsPickedAtTheNextProfile() = runBlocking {
        repository.getToken("manager@example.com", "secret2")
        repository.getProfile()
        assertNull(repository.store)
        // The second store is saved and the current one cleared, so the next getProfile picks the
        // saved store, id 202, instead of leaving store null.
        repository.saveStore(repository.profile!!.stores[1])
        repository.store = null
        repository.getProfile()
        assertEquals(202, repository.store?.storeId)
    }

    @Test
    fun signOutEndsTheSession() = runBlocking {
        repository.getToken("cashier@example.com", "secret1")
        assertTrue(repository.signOut().success)
        // After sign-out the stored token is empty, so the next getProfile gets the server's
        // expired-token text unchanged as its error.
        assertEquals("", repository.prefs.getToken())
        assertNull(repository.currentUser)
        val profile = repository.getProfile()
        assertFalse(profile.success)
        assertEquals("Missing or expired token", profile.error)
    }
}
