/*
 * Checks the detail screen of an agent's template against the stub server. It signs in as the
 * manager, picks the first store row, opens the templates list from the drawer and taps the first
 * template. It then compares the shown fragment's visible texts, in layout order, and reads the
 * end-side drawable of four flag rows.
 */
package app.template.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;

import org.junit.Test;

import java.util.Arrays;

public class TemplateFragmentTest extends AppTestBase {

    /** An agent's template without a price: no sum row, the supplier's data, and its flags. */
    @Test
    public void agentTemplateShowsSupplierAndFlags() {
        signIn("manager@example.com", "secret2");
        // Picks the first store row; settle then idles the main looper while the work the click
        // started comes back to it.
        this.<RecyclerView>view(R.id.storeItemsView).getChildAt(0).performClick();
        settle();
        openMenu(R.id.menu_item_templates);
        this.<RecyclerView>view(R.id.templatesListView).getChildAt(0).performClick();
        settle();

        // No "Цена" row appears between quantity and payment method, as this template has no
        // price, while three supplier rows follow the agent type.
        assertEquals(Arrays.asList("Название", "Ride", "Товар", "Taxi ride", "Количество", "1.0",
                "Способ оплаты", "Не задан", "НДС", "Без НДС", "Способ расчёта", "Полный расчёт",
                "Предмет расчёта", "Услуга", "Тип операции", "Приход", "Тип агента", "Платёжный агент",
                "Телефон поставщика", "+79990000001", "Наименование поставщика", "Driver",
                "ИНН поставщика", "500100732259", "Требовать данные клиента", "Требовать e-mail клиента",
                "Требовать телефон клиента", "Шаблон по умолчанию"), texts(shown().getView()));
        // Two rows show the outline check and two the filled check: the data and e-mail flags
        // share one drawable, the phone and default flags the other.
        assertEquals(R.drawable.ic_baseline_check_outline, flag(R.id.templateRequireClientDataView));
        assertEquals(R.drawable.ic_baseline_check_outline, flag(R.id.templateRequireClientEmailView));
        assertEquals(R.drawable.ic_baseline_check, flag(R.id.templateRequireClientPhoneView));
        assertEquals(R.drawable.ic_baseline_check, flag(R.id.templateIsDefaultView));
    }

    /**
     * Gives the resource id the end drawable was created from: index 2 of
     * getCompoundDrawablesRelative is the end slot, read back through Robolectric's drawable
     * shadow.
     */
    private int flag(int id) {
        return shadowOf(this.<TextView>view(id).getCompoundDrawablesRelative()[2]).getCreatedFromResId();
    }
}
