/*
 * Checks the operations history. Each row shows a date, a state text, a formatted amount and a
 * state icon. Rows follow changes to the stored operation, and a click opens the operation's QR
 * screen. rows() turns each list child into its texts plus the resource id its state icon was
 * created from, so icons compare as numbers.
 */
package app.operations

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.qrcode.PaymentSteps
import app.ui.forms.Formats
import com.tortedor.e_kass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlin.concurrent.thread

class OperationsTest : PaymentSteps() {

    private fun rows() = view<RecyclerView>(R.id.operationsListView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            texts(it) + shadowOf(it.findViewById<ImageView>(R.id.operationStateView).drawable).createdFromResId.toString()
        }
    }

    @Test
    fun historyShowsOperationsWithStatusesFollowsChangesAndOpensTheirQrScreen() {
        pay("250")
        val uuid = title().removePrefix(text(R.string.fragment_qr_code_title, ""))
        // An operation stored an hour earlier is listed below the new payment, with 1000.0 shown
        // as "1 000.00".
        val earlier = System.currentTimeMillis() - 3_600_000
        store("earlier", "done", "", 1000.0, earlier)
        openMenu(R.id.menu_item_operations)
        val date = rows()[0][0]
        assertEquals(listOf(
            listOf(date, text(R.string.state_invoice_wait), "250.00", "${R.drawable.ic_qr_wait}"),
            listOf(Formats.DATE_TIME_FORMAT.format(Date(earlier)), text(R.string.state_done), "1 000.00", "${R.drawable.ic_check_on}")), rows())

        // The list follows the stored operation
        thread { repository.updateOperationState("done", "done", uuid) }.join()
        // The update runs on another thread; settle lets the list receive the new state before the
        // first row is read again.
        settle()
        assertEquals(listOf(date, text(R.string.state_done), "250.00", "${R.drawable.ic_check_on}"), rows()[0])

        view<RecyclerView>(R.id.operationsListView).getChildAt(0).performClick()
        settle()
        assertEquals(text(R.string.fragment_qr_code_title, uuid), title())
        // The third text of each pager page, sorted, shows the completed statuses.
        assertEquals(listOf("Выполнено", "Счёт оплачен"), view<ViewPager>(R.id.qrCodePager).let { pager ->
            (0 until pager.childCount).map { texts(pager.getChildAt(it))[2] }.sorted() })
        // A completed operation hides the renew action.
        assertFalse(view<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_renew).isVisible)
    }
}
