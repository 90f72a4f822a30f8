/*
 * Backs the main screen. It looks up working park drivers when created, signs out, and follows
 * background status checks. Creating the view model sends one driver request through safeLaunch.
 * If the first returned profile has an id, a second safeLaunch loads that driver's orders.
 * checkStatus watches the WorkManager work for a uuid. Only when that work succeeds does it pass
 * the state strings to CallStateUpdate and PostStateMessage through asyncLaunch.
 */
package app.main

import android.util.Log
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.BaseViewModel2
import app.base.SingleEventLiveData
import app.navigation.SignInScreen
import com.tortedor.e_kass.data.dto.DriverFieldsReqDto
import com.tortedor.e_kass.data.dto.DriverParkReqDto
import com.tortedor.e_kass.data.dto.DriverProfileReqDto
import com.tortedor.e_kass.data.dto.DriverReqDto
import com.tortedor.e_kass.data.dto.DriversReqDto
import com.tortedor.e_kass.data.worker.CheckStatusWorkerKt.checkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel2() {

    /**
     * Single-event LiveData of Int/String pairs exposed to observers.
     */
    val statusData = SingleEventLiveData<Pair<Int, String>>()

    init {

        // запрашиваем работающих водителей парка
        safeLaunch({
            val repository = getRepository()
            // Client id, api key and park id come from the repository; the park id appears both in
            // the path and in the request body.
            return@safeLaunch repository.api.getYaDriversAsync(
                repository.yaClientId,
                "taxi/park/${repository.yaParkId}",
                repository.yaApiKey,
                DriversReqDto(
                    DriverReqDto(
                        DriverParkReqDto(repository.yaParkId, DriverProfileReqDto(listOf("working"), null)),
                        "XH78777"
                    ),
                    DriverFieldsReqDto()
                )
            )
        }, { drivers ->
            if (drivers != null) {
                // Only index 0 is used: with two working drivers only the first one's orders load,
                // and a null or empty list stops here.
                val driver = drivers.driverProfiles?.getOrNull(0)?.driverProfile
                val driverId = driver?.id
                if (driverId != null) {
                    // только если водитель найден
                    safeLaunch(LoadDriverOrders(this@MainViewModel, driverId), IgnoreResult.INSTANCE, IgnoreFailure.INSTANCE)
                }
            }
        }, { })

    }

    fun back() {
        getRouter().exit()
    }

    /**
     * Runs in the view model's scope and returns its Job; inProgress stays true while signOut
     * runs.
     */
    fun logout(): Job = launch {

        inProgress.value = true

        val repository = getRepository()

        // Sign-in becomes the root only after signOut finishes on IO.
        withContext(Dispatchers.IO) { repository.signOut() }

        inProgress.value = false

        getRouter().newRootScreen(SignInScreen())
    }

    /**
     * Resolved from the Koin root scope on first use, i.e. the first checkStatus call.
     */
    private val workManager: WorkManager by lazy {
        getKoin().rootScope.get<WorkManager>()
    }

    fun checkStatus(uuid: String) {

        // observeForever needs no lifecycle owner, so each checkStatus call adds another observer.
        checkStatus(workManager, uuid).observeForever { workInfo ->

            if (workInfo != null) {
                // Only SUCCEEDED acts; every other state just logs its name.
                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        Log.d("TAG_APP", "MainViewModel onCheckStatus SUCCEEDED observe uuid=$uuid")
                        // Inside this branch the uuid comes from the output data, not the
                        // argument; missing keys become "".
                        val uuid = workInfo.outputData.getString("extras_uuid") ?: ""
                        val state = workInfo.outputData.getString("extras_state") ?: ""

                        val invoiceState = workInfo.outputData.getString("extras_invoice_state") ?: ""
                        val failure = workInfo.outputData.getString("extras_failure")
                        // Any failure value replaces the worker's states with "fail" and an empty
                        // invoice state, e.g. state "paid" is passed on as "fail".
                        if (failure == null) {

                            asyncLaunch(CallStateUpdate(this, state, invoiceState, uuid), PostStateMessage(this, uuid, state, invoiceState))

                        } else {

                            asyncLaunch(CallStateUpdate(this, "fail", "", uuid), PostStateMessage(this, uuid, "fail", ""))

                        }
                    }
                    else -> Log.d("TAG_APP", "MainViewModel onCheckStatus ${workInfo.state.name} observe uuid=$uuid")
                }

            }
            return@observeForever
        }
    }

}
