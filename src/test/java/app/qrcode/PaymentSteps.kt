package app.qrcode

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.repository.Repository
import com.tortedor.e_kass.AppTestBase
import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.db.entity.Operation
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** The cashier's steps that the QR screen, history and status follow-up tests share. */
abstract class PaymentSteps : AppTestBase() {
    val repository: Repository get() = koin(Repository::class.java)

    /** Signs in as the cashier and pays [sum] in cash with the free-price template: its QR screen opens. */
    fun pay(sum: String) {
        signIn("cashier@example.com", "secret1")
        type(R.id.operationSumView, sum)
        click(R.id.operationSendButton)
    }

    fun renew() {
        shadowOf(activity).clickMenuItem(R.id.menu_item_renew)
        settle()
    }

    fun title() = activity.supportActionBar!!.title.toString()

    fun text(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** The alert shown last, if one shows. */
    fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    fun alertText() = alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Stores an operation as the payment screen does, for the signed-in user. */
    fun store(uuid: String, state: String, invoiceStatus: String, sum: Double, date: Long) = thread {
        repository.db.operationDao().insert(Operation(uuid, date, 0, repository.currentUser!!.userId, sum, 0, "", "", "", "", state,
            uuid, server.url() + "receipt/" + uuid, "none", "", "", "", "sell", "stub", server.url() + "pay/" + uuid, invoiceStatus))
    }.join()
}
