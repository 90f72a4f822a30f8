/*
 * Covers the sign-in screen and the app's start with a saved token, against the StubServer in
 * `server`. Helpers call the server directly over HttpURLConnection to get tokens, create
 * operations and read reports. io() runs Room calls off the main thread, so preferences and the
 * database can be prepared before launch(). The token-at-start test installs a WorkManager built
 * from App's configuration, starts the queued status-check job by its id, and polls its WorkInfo.
 */
package app.screens.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.base.ProgressDialog;
import app.payment.operation.OperationFragment;
import app.stores.StoresFragment;

import com.tortedor.e_kass.App;
import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.db.Db;
import com.tortedor.e_kass.data.db.DbTestKt;
import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.db.entity.User;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public class SignInTest extends AppTestBase {

    @Test
    public void signInOpensTheOperationScreen() {
        launch();
        assertTrue(shown() instanceof SignInFragment);
        signIn("cashier@example.com", "secret1");
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        // A successful sign-in adds the email to the user_emails set, which is what the
        // saved-emails picker reads.
        assertTrue(prefs().getStringSet("user_emails", null).contains("cashier@example.com"));
    }

    @Test
    public void buttonAndErrors() {
        launch();
        // An email without a domain ending keeps the button off even with a password. Completing
        // the email turns it on, and clearing the password turns it off again.
        type(R.id.signInEmailView, "cashier@example");
        type(R.id.signInPasswordView, "x");
        assertFalse(view(R.id.signInActionButton).isEnabled());
        type(R.id.signInEmailView, "cashier@example.com");
        assertTrue(view(R.id.signInActionButton).isEnabled());
        type(R.id.signInPasswordView, "");
        assertFalse(view(R.id.signInActionButton).isEnabled());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the button stays off even for a complete form. The saved
        // NetworkInfo is restored so the sign-ins below can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(R.id.signInPasswordView, "bad");
        assertFalse(view(R.id.signInActionButton).isEnabled());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        signIn("manager@example.com", "bad");
        // A wrong password and a user without a firm each show their own alert, and the app stays
        // on the sign-in screen.
        assertError("Неверный логин или пароль");
        signIn("nofirm@example.com", "secret3");
        assertError("Не удалось получить профиль пользователя");
        assertTrue(shown() instanceof SignInFragment);
    }

    @Test
    public void savedEmailsPicker() {
        // commit() writes synchronously before launch, so the picker is built from these two
        // emails.
        prefs().edit().putStringSet("user_emails", new HashSet<>(Arrays.asList("a@example.com", "b@example.com"))).commit();
        launch();
        Spinner picker = view(R.id.signInUsersView);
        assertTrue(picker.isShown());
        // Item 1 is read from the adapter before selecting it, so the check does not depend on the
        // order of the stored set.
        String second = (String) picker.getAdapter().getItem(1);
        picker.setSelection(1);
        settle();
        assertEquals(second, this.<TextView>view(R.id.signInEmailView).getText().toString());
    }

    @Test
    public void tokenAtStartOpensTheOperationScreenAndRechecksWaitedOperations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = ((App) app).getWorkManagerConfiguration();
        // setDelegate makes WorkManager.getInstance return this instance, built with App's own
        // configuration, so work queued at start appears as a JobScheduler job the test can read.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        String token = token("cashier@example.com", "secret1");
        String answer = http("POST", "stores/101/sell", token, "{\"receipt\":{\"total\":150.0}}");
        // The uuid is cut out of the raw JSON with a regex. If the answer has no uuid field,
        // replaceAll returns the whole answer unchanged.
        String uuid = answer.replaceAll(".*\"uuid\":\"([^\"]+)\".*", "$1");
        prefs().edit().putString("token", token).putString("user_email", "cashier@example.com").commit();
        // The insert returns the new row id, which becomes the operation's user id so it belongs
        // to this user.
        long userId = io(() -> db().userDao().insert(new User(0, "cashier@example.com", "", "", "", "", false, 0, "", false)));
        // The operation waits with the server's uuid, so it is the one the check queued at start
        // should pick up.
        io(() -> db().operationDao().insert(new Operation("op1", System.currentTimeMillis(), 0, userId, 150.0, 0, "", "", "", "",
                "wait", uuid, "", "none", "", "", "", "sell", "", "", "wait", null)));
        try {
            launch();
            assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
            JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            assertTrue(settleUntil(() -> !jobs.getAllPendingJobs().isEmpty()));
            // The job's extras carry the work spec id under EXTRA_WORK_SPEC_ID, and startWork runs
            // that work directly.
            String work = jobs.getAllPendingJobs().get(0).getExtras().getString("EXTRA_WORK_SPEC_ID");
            WorkManagerImpl.getInstance(app).startWork(work);
            assertTrue(settleUntil(() -> checked(app, work)));
            // The stand-in answers "done" from an operation's second status check on
            assertTrue(http("GET", "stores/101/report/" + uuid, token, null).contains("\"status\":\"done\""));
        } finally {
            // Clearing the delegate keeps this WorkManager instance from carrying over into later
            // tests.
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void tokenAtStartWithoutAStoreOpensTheStorePicker() {
        // A valid token for the manager, with no store saved yet for that email, lands on the
        // store list rather than the payment form.
        prefs().edit().putString("token", token("manager@example.com", "secret2")).putString("user_email", "manager@example.com").commit();
        launch();
        assertTrue(settleUntil(() -> shown() instanceof StoresFragment));
    }

    @Test
    public void oldDatabaseAtStartIsTakenInSignsOutAndTheNextSignInUploadsItsTemplate() throws Exception {
        // The database is written by DbTestKt.oldAppDb before any app code opens it.
        DbTestKt.oldAppDb(RuntimeEnvironment.getApplication(), true);
        String token = token("cashier@example.com", "secret1");
        prefs().edit().putString("token", token).putString("user_email", "cashier@example.com").commit();
        launch();
        // the old template, now the user's stored template, signs the session out
        assertTrue(settleUntil(() -> shown() instanceof SignInFragment && "".equals(prefs().getString("token", null))));
        // The old token stops working on the server: its profile answer carries code 10, which
        // settleUntil waits for.
        assertTrue(settleUntil(() -> http("GET", "profile", token, null).contains("\"code\":10")));
        signIn("cashier@example.com", "secret1");
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        // After the next sign-in, the local template table is empty, and the server lists template
        // T with price 115 for the firm.
        assertEquals(0, (int) io(() -> db().templateDao().getAllTemplates(4).size()));
        String templates = http("GET", "firms/F1/templates", token("cashier@example.com", "secret1"), null);
        assertTrue(templates, templates.contains("\"name\":\"T\"") && templates.contains("\"price\":115,"));
    }

    private void assertError(String message) {
        // Waits for a showing dialog that is not the progress dialog, which is the error alert,
        // before reading its texts.
        assertTrue(settleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains(message));
        alert.dismiss();
        // Once the alert is dismissed, no progress dialog may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** The status check has run once: the work waits for its retry or has finished. */
    private static boolean checked(Application app, String work) {
        try {
            // get() blocks on the future. Any failure is rethrown as an AssertionError, so the
            // lambdas passed to settleUntil need no checked exceptions.
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(UUID.fromString(work)).get();
            return info.getRunAttemptCount() > 0 && info.getState() != WorkInfo.State.RUNNING;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Db db() {
        return koin(Db.class);
    }

    /** Room refuses the main thread. */
    private static <T> T io(Callable<T> call) throws Exception {
        // Each call uses a new single-thread executor and blocks on its result. A failure inside
        // the call surfaces as an ExecutionException in the test.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** A token from an earlier session, as the stand-in gives it. */
    private String token(String login, String password) {
        // The JSON is built by string concatenation with no escaping, so logins and passwords
        // passed here must not contain quotes.
        String answer = http("POST", "auth/token", null, "{\"login\":\"" + login + "\",\"pass\":\"" + password + "\",\"deviceId\":\"d\"}");
        // Same extraction as for the uuid: the answer is returned whole if it has no token field.
        return answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    private String http(String method, String path, String token, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Token", token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // For codes of 400 and up the body comes from the error stream, so a failed call
            // returns its text instead of throwing.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped unchecked so the helper can be called inside settleUntil lambdas.
            throw new UncheckedIOException(e);
        }
    }
}
