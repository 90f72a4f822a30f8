/*
 * Drives the main activity through the drawer, the toolbar and back, and checks which fleet
 * requests reach the stub server. Each test writes the fleet keys into preferences before the app
 * starts. It then settles until the expected number of fleet calls is recorded. assertScreen
 * checks the shown fragment, the checked drawer item and the toolbar title together, so a screen
 * that updates only some of them fails. navigationButton takes the toolbar's first ImageButton
 * child as its navigation button.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.operations.OperationsFragment;
import app.payment.operation.OperationFragment;
import app.screens.signin.SignInFragment;
import app.settings.SettingsFragment;
import app.template.ui.TemplateFragment;
import app.templates.TemplatesFragment;

public class NavigationTest extends AppTestBase {

    /**
     * At start the app asks the settings' park for its working drivers, then for the found driver's
     * orders. The drawer opens each screen and checks its item; the toolbar shows the menu or the
     * back icon as the screen asks, and back returns to the previous screen.
     */
    @Test
    public void drawerBackAndFleetRequests() {
        fleetSettings("key1");
        signIn("cashier@example.com", "secret1");
        waitForFleet(2);
        // The orders call comes after the drivers call, and both carry the same keys from
        // preferences.
        assertEquals(Arrays.asList("driver_profiles client1 taxi/park/park1 key1 park1",
                "orders client1 taxi/park/park1 key1 park1"), server.fleetCalls);
        assertEquals(OperationFragment.class, shown().getClass());
        // A root screen shows the drawer toggle icon, not the back arrow.
        assertTrue(navigationIcon() instanceof DrawerArrowDrawable);
        navigationButton().performClick();
        // The drawer slides in frame by frame; each computeScroll stands for a drawn frame.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.vb.drawerLayout.computeScroll();
        }
        assertTrue(activity.vb.drawerLayout.isDrawerOpen(GravityCompat.START));

        openMenu(R.id.menu_item_operations);
        assertScreen(OperationsFragment.class, R.id.menu_item_operations, "Операции");
        openMenu(R.id.menu_item_settings);
        assertScreen(SettingsFragment.class, R.id.menu_item_settings, "Настройки");
        openMenu(R.id.menu_item_templates);
        assertScreen(TemplatesFragment.class, R.id.menu_item_templates, "Шаблоны");

        // Opens the second template in the list; its name becomes the title while the templates
        // item stays checked.
        this.<RecyclerView>view(R.id.templatesListView).getChildAt(1).performClick();
        settle();
        assertScreen(TemplateFragment.class, R.id.menu_item_templates, "Free price");
        // A nested screen shows the back arrow, and pressing it returns to the list instead of
        // opening the drawer.
        assertEquals(R.drawable.ic_arrow_back, shadowOf(navigationIcon()).getCreatedFromResId());
        navigationButton().performClick();
        settle();
        assertScreen(TemplatesFragment.class, R.id.menu_item_templates, "Шаблоны");
        assertTrue(navigationIcon() instanceof DrawerArrowDrawable);
        openMenu(R.id.menu_item_operation);
        assertScreen(OperationFragment.class, R.id.menu_item_operation, "Новая операция");
        // Back on a root screen finishes the activity rather than returning to an earlier root
        // screen.
        activity.onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
    }

    /** A park that denies the keys gives no driver: no orders are asked and nothing is shown. */
    @Test
    public void deniedFleetRequestIsIgnored() {
        fleetSettings("wrong");
        launch();
        waitForFleet(1);
        settle();
        // With the key refused, orders are never asked for, so exactly one fleet call is recorded.
        assertEquals(Collections.singletonList("driver_profiles client1 taxi/park/park1 wrong park1"), server.fleetCalls);
        // Launching without signing in leaves the sign-in screen shown.
        assertEquals(SignInFragment.class, shown().getClass());
        // No dialog is showing, so the refusal raised no alert.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void fleetSettings(String apiKey) {
        // commit writes synchronously, so the values are stored before the app starts and reads
        // them.
        prefs().edit()
                .putString("ya_client_id", "client1").putString("ya_park_id", "park1").putString("ya_api_key", apiKey).commit();
    }

    private void waitForFleet(int calls) {
        // Stops after 20 settles, so a missing call fails in the assertion that follows instead of
        // hanging the test.
        for (int i = 0; i < 20 && server.fleetCalls.size() < calls; i++) {
            settle();
        }
    }

    private void assertScreen(Class<? extends Fragment> screen, int checkedItemId, String title) {
        assertEquals(screen, shown().getClass());
        assertEquals(checkedItemId, activity.vb.navigationView.getCheckedItem().getItemId());
        assertEquals(title, activity.vb.toolbar.getTitle().toString());
    }

    private Drawable navigationIcon() {
        return activity.vb.toolbar.getNavigationIcon();
    }

    private View navigationButton() {
        Toolbar toolbar = activity.vb.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // Fails the test when the toolbar has no ImageButton child.
        throw new AssertionError("no navigation button");
    }
}
