package com.tortedor.e_kass;

import static org.koin.core.context.GlobalContextKt.stopKoin;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;

import app.data.repository.UserPreferences;

import com.tortedor.e_kass.screens.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Starts the stand-in server, points the app at it and launches the app as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ekass.api.url", server.url());
        // WorkManager keeps its instance in statics across tests: drop it, so that this test's App
        // starts its own on demand
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("ekass.api.url");
        // The App started Koin, whose context is global: other tests start their own
        stopKoin();
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper while background work (network, database) comes back to it. */
    protected void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Settles until the condition holds, for up to about 20 s; tells whether it holds. */
    protected boolean settleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            settle();
        }
        return condition.getAsBoolean();
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        return (V) activity.findViewById(id);
    }

    protected void type(int id, String text) {
        this.<TextView>view(id).setText(text);
        settle();
    }

    protected void click(int id) {
        view(id).performClick();
        settle();
    }

    protected void signIn(String email, String password) {
        if (activity == null) {
            launch();
        }
        type(R.id.signInEmailView, email);
        type(R.id.signInPasswordView, password);
        click(R.id.signInActionButton);
    }

    /** Opens a screen from the drawer menu, as a tap on its item does. */
    protected void openMenu(int itemId) {
        activity.vb.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** The texts of the dialog shown last, or none when it is closed. */
    protected List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** The app's preferences file, where UserPreferences keeps the session. */
    protected static SharedPreferences prefs() {
        return new UserPreferences(RuntimeEnvironment.getApplication()).prefs;
    }

    /** An object of the running app's Koin. */
    @SuppressWarnings("unchecked")
    protected static <T> T koin(Class<T> type) {
        return (T) GlobalContext.get().getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** The texts (or hints of empty fields) of the shown views, in layout order. */
    protected List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
