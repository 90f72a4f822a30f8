/*
 * Checks the QR screen that opens after a cash payment made through PaymentSteps.pay. The screen
 * is a pager with an invoice page and a receipt page, each holding texts and a QR image whose link
 * is read back with ZXing. renew() fires the menu's renew item, and the tests follow the resulting
 * status into the page texts, the alert and the operations list. One test sets
 * stub.invoice.seconds to 0 so the invoice is overdue at the first check. Another opens a locally
 * stored operation the server does not know, then swaps in a bad token.
 */
package app.qrcode

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.screens.signin.SignInFragment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tortedor.e_kass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QrCodeTest : PaymentSteps() {

    /** The link that a page's QR image encodes. */
    private fun decode(image: ImageView): String {
        // The drawable must be a BitmapDrawable. Its pixels are copied into an ARGB int array for
        // RGBLuminanceSource, and decode throws when no QR code is found, which fails the test.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** Each page by its title: its texts and the link its QR image encodes. */
    private fun pages(): Map<String, Pair<List<String>, String>> {
        val pager = view<ViewPager>(R.id.qrCodePager)
        // Each page laid out in the pager is keyed by its first text, the title, so two pages with
        // the same title would collapse into one map entry.
        return (0 until pager.childCount).map { pager.getChildAt(it) }
            .associate { texts(it)[0] to (texts(it) to decode(it.findViewById(R.id.qrCodeImageView))) }
    }

    @Test
    fun waitingPaymentShowsBothCodesAndRenewMovesItToDone() {
        pay("250")
        // Formatting the title string with an empty argument gives its fixed prefix, and removing
        // that prefix leaves the operation's uuid.
        val uuid = title().removePrefix(text(R.string.fragment_qr_code_title, ""))
        val tabs = view<TabLayout>(R.id.qrCodeTabLayout)
        assertEquals(listOf("Счёт", "Чек"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = pages()
        assertEquals(listOf("Счёт", "Покажите QR-код покупателю для оплаты счёта", "Ожидает оплаты"), pages["Счёт"]!!.first)
        assertTrue(pages["Счёт"]!!.second.startsWith(server.url() + "pay/"))
        assertEquals(listOf("Чек", "Отсканируйте QR-код, чтобы получить чек", "Ожидает обработки"), pages["Чек"]!!.first)
        // The receipt link must equal the server URL plus receipt/ and the uuid exactly, while the
        // invoice link only has to start with the pay/ path.
        assertEquals(server.url() + "receipt/" + uuid, pages["Чек"]!!.second)
        assertTrue(view<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_renew).isVisible)

        // The server still waits: nothing changes; at its second check it is done
        renew()
        assertNull(alert())
        renew()
        // The first renew leaves no alert, and the second one shows the done message for this
        // uuid.
        assertEquals(text(R.string.state_message_done, uuid), alertText())
        // Index 2 of a page's texts is its status line, after the title and the instruction.
        assertEquals(mapOf("Счёт" to "Счёт оплачен", "Чек" to "Выполнено"), pages().mapValues { it.value.first[2] })
        openMenu(R.id.menu_item_operations)
        assertEquals(text(R.string.state_done), texts(view<RecyclerView>(R.id.operationsListView))[1])
    }

    @Test
    fun renewFollowsTheLinkOfAnInvoicePastItsTimeAndMarksItOverdue() {
        // Zero seconds makes the invoice due at once. The finally block clears the property so
        // later tests get the server's default.
        System.setProperty("stub.invoice.seconds", "0")
        try {
            pay("64")
            val uuid = title().removePrefix(text(R.string.fragment_qr_code_title, ""))
            renew()
            // the check is marked failed with the invoice overdue, and a failed check's message ranks first
            assertEquals(text(R.string.state_message_fail, uuid), alertText())
            assertEquals(mapOf("Счёт" to "Счёт просрочен", "Чек" to "Ошибка"), pages().mapValues { it.value.first[2] })
            openMenu(R.id.menu_item_operations)
            assertEquals(text(R.string.state_error), texts(view<RecyclerView>(R.id.operationsListView))[1])
        } finally {
            System.clearProperty("stub.invoice.seconds")
        }
    }

    @Test
    fun renewShowsTheServersErrorAndAsksToSignInAgainOn401() {
        pay("100")
        // an operation that the server does not know
        store("lost", "wait", "wait", 70.0, System.currentTimeMillis() + 1000)
        openMenu(R.id.menu_item_operations)
        view<RecyclerView>(R.id.operationsListView).getChildAt(0).performClick()
        settle()
        assertEquals(text(R.string.fragment_qr_code_title, "lost"), title())
        renew()
        // The alert shows the server's own message under the generic error title.
        assertEquals(listOf(text(R.string.error_title), "No such operation"),
            listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message).map { alert()!!.findViewById<TextView>(it)!!.text.toString() })
        alert()!!.dismiss()

        // With a token the server does not accept, the status check gets a 401. The unauthorized
        // alert's positive button then leads back to SignInFragment.
        repository.prefs.saveToken("expired")
        renew()
        assertEquals(text(R.string.error_unauthorized), alertText())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(shown() is SignInFragment)
    }
}
