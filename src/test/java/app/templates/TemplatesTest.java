/*
 * Checks the templates list opened from the drawer: its row names, the default marker, opening a
 * row into TemplateFragment, and pull-to-refresh. The refresh test changes what the server holds
 * behind the app's back, with a direct HTTP POST carrying the token the app saved at sign-in. It
 * then fires the SwipeRefreshLayout listener by reflection and settles until the spinner stops.
 * Signing out through the same direct call makes the next reload fail, which must leave the list
 * as it was and open an error dialog.
 */
package app.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.template.ui.TemplateFragment;

public class TemplatesTest extends AppTestBase {

    /** The cashier opens the templates from the drawer, sees the default one marked and opens it. */
    @Test
    public void cashierOpensTemplateFromList() {
        signIn("cashier@example.com", "secret1");
        RecyclerView list = openTemplates();
        assertEquals(Arrays.asList("Coffee", "Free price"), texts(list));
        // Only the default template's row has a drawable in its marker ImageView, created from
        // ic_done; the second row's marker stays null.
        assertEquals(R.drawable.ic_done, shadowOf(mark(list, 0).getDrawable()).getCreatedFromResId());
        assertNull(mark(list, 1).getDrawable());

        list.getChildAt(0).performClick();
        settle();
        assertEquals(TemplateFragment.class, shown().getClass());
        // Unlike the agent template, this one has a price row and agent type "Нет", and no
        // supplier rows follow it.
        assertEquals(Arrays.asList("Название", "Coffee", "Товар", "Cappuccino", "Количество", "1.0", "Цена", "150.00",
                "Способ оплаты", "Банковская карта", "НДС", "Без НДС", "Способ расчёта", "Полный расчёт",
                "Предмет расчёта", "Товар", "Тип операции", "Приход", "Тип агента", "Нет",
                "Требовать данные клиента", "Требовать e-mail клиента", "Требовать телефон клиента",
                "Шаблон по умолчанию"), texts(shown().getView()));
    }

    /** Pulling reloads what the server holds and stops the spinner; a failed reload shows its error. */
    @Test
    public void pullReloadsTemplatesOrShowsError() throws Exception {
        signIn("cashier@example.com", "secret1");
        RecyclerView list = openTemplates();
        // The template exists only on the server, so the list can show Tea only after a reload; it
        // appears after the two rows already there.
        post("firms/F1/templates", "{\"name\": \"Tea\", \"isDefault\": false}");
        pull(list);
        assertEquals(Arrays.asList("Coffee", "Free price", "Tea"), texts(list));

        // Ends the session on the server, so the token the app still holds is refused on the next
        // reload.
        post("auth/signout", "{}");
        pull(list);
        // The failed reload keeps the three rows already shown instead of clearing the list.
        assertEquals(Arrays.asList("Coffee", "Free price", "Tea"), texts(list));
        assertEquals(Arrays.asList("Ошибка", "Missing or expired token", "OK"), dialogTexts());
    }

    private RecyclerView openTemplates() {
        openMenu(R.id.menu_item_templates);
        return view(R.id.templatesListView);
    }

    private static ImageView mark(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.itemTemplateIsDefaultView);
    }

    /** The swipe's end: the layout shows its spinner and calls its listener, which it keeps private. */
    private void pull(RecyclerView list) throws Exception {
        // The RecyclerView sits directly inside the SwipeRefreshLayout, so its parent is the
        // layout.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        // mListener is the layout's private field holding the OnRefreshListener the screen
        // registered; setAccessible lets the test call it as a finished swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turns the spinner on first, as the swipe does, so only the listener's own work can turn
        // it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Up to 20 settle rounds, each about one second of idling and sleeping; the assert below
        // fails if the spinner is still on.
        for (int i = 0; i < 20 && layout.isRefreshing(); i++) {
            settle();
        }
        assertFalse(layout.isRefreshing());
    }

    /** A call to the server with the app's token, as another device of the same user would make. */
    private void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Sends the token sign-in stored under "token" in the app's preferences, or an empty
        // string when none is stored.
        connection.setRequestProperty("Token",
                prefs().getString("token", ""));
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the body and waits for the reply; any code but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }
}
