/*
 * Checks that a manager's store choice is saved per email in preferences. It also checks that the
 * settings screen shows the firm's details and lets another store be chosen through a dialog
 * listing the same stores. pick() taps a RecyclerView row by adapter position and settles.
 * storeOf() reads the firm_store_ preference for an email and returns 0 when none is saved.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.operation.OperationFragment;
import app.stores.StoresFragment;

import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SettingsTest extends AppTestBase {

    @Test
    public void pickedStoreIsKeptForTheUser() {
        signIn("manager@example.com", "secret2");
        assertTrue(settleUntil(() -> shown() instanceof StoresFragment));
        // The store list shows a heading and then each store's name and address. Position 1 is the
        // second store, which the test expects saved as 202.
        assertEquals(Arrays.asList("Выберите магазин", "North depot", "5 North road", "South depot", "9 South road"),
                texts(activity.getWindow().getDecorView()));
        pick(view(R.id.storeItemsView), 1);
        assertTrue(shown() instanceof OperationFragment);
        assertEquals(202, storeOf("manager@example.com"));

        // A fresh launch goes straight to the operation screen because the store choice is already
        // stored, and settings then show that second store.
        launch();
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        openSettings();
        assertTrue(texts(shown().getView()).containsAll(Arrays.asList("South depot", "9 South road")));
    }

    @Test
    public void settingsShowTheFirmAndSaveAnotherStore() {
        signIn("manager@example.com", "secret2");
        assertTrue(settleUntil(() -> shown() instanceof StoresFragment));
        pick(view(R.id.storeItemsView), 1);
        openSettings();
        assertEquals(Arrays.asList("E-mail", "park@example.com", "ИНН", "500100732259", "Система налогообложения", "ОСН",
                "Магазин", "South depot", "9 South road", "Сохранить"), texts(shown().getView()));
        // Save stays off until a different store is chosen. Picking the current store again keeps
        // it off, and switching to position 0 turns it on.
        assertFalse(view(R.id.settingActionButton).isEnabled());

        pickInDialog(1);
        assertFalse(view(R.id.settingActionButton).isEnabled());
        pickInDialog(0);
        assertTrue(texts(shown().getView()).containsAll(Arrays.asList("North depot", "5 North road")));
        assertTrue(view(R.id.settingActionButton).isEnabled());
        click(R.id.settingActionButton);
        assertEquals("Настройки сохранены", ShadowToast.getTextOfLatestToast());
        // Saving replaces the stored value with 201 under the manager's key.
        assertEquals(201, storeOf("manager@example.com"));
    }

    private void openSettings() {
        openMenu(R.id.menu_item_settings);
        assertTrue(shown() instanceof SettingsFragment);
    }

    private void pickInDialog(int position) {
        click(R.id.settingStoreButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("North depot", "5 North road", "South depot", "9 South road"),
                texts(dialog.getWindow().getDecorView()));
        pick(dialog.findViewById(R.id.storeItemsView), position);
        // Picking a row also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private void pick(View list, int position) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static int storeOf(String email) {
        return prefs().getInt("firm_store_" + email, 0);
    }
}
