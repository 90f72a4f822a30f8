package app.main

import android.app.job.JobScheduler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.qrcode.PaymentSteps
import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.worker.CheckStatusWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

class CheckStatusTest : PaymentSteps() {

    /** Runs the work that WorkManager left to the JobScheduler, as the system does once the network is there. */
    private fun runPendingWork() {
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManagerImpl.getInstance(app)
        for (job in app.getSystemService(JobScheduler::class.java).allPendingJobs) {
            val done = CountDownLatch(1)
            workManager.processor.addExecutionListener { _, _ -> done.countDown() }
            workManager.startWork(job.extras.getString("EXTRA_WORK_SPEC_ID"))
            for (i in 0 until 400) if (done.count > 0) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(25) }
        }
        settle()
    }

    private fun states() = openMenu(R.id.menu_item_operations).let {
        view<RecyclerView>(R.id.operationsListView).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it))[1] } }
    }

    private fun work() = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosByTag(CheckStatusWorker::class.java.name).get().sortedBy { it.runAttemptCount }

    @Test
    fun waitingPaymentTurnsDoneInHistoryAndItsMessageShows() {
        pay("250")
        val uuid = title().removePrefix(text(R.string.fragment_qr_code_title, ""))
        // The first check finds the payment waiting: the work is retried later, nothing shows
        runPendingWork()
        assertNull(alert())
        assertEquals(listOf(WorkInfo.State.ENQUEUED to 1), work().map { it.state to it.runAttemptCount })
        assertEquals(listOf(text(R.string.state_invoice_wait)), states())

        // A waiting operation the server does not know ends the work with a failure: it stays waiting
        store("lost", "wait", "", 70.0, System.currentTimeMillis() - 600_000)
        // The app starts again: the operations still waiting are checked; the server completes the payment
        launch()
        runPendingWork()
        assertEquals(text(R.string.state_message_done, uuid), alertText())
        assertEquals(listOf(text(R.string.state_done), text(R.string.state_wait)), states())
    }
}
