package app.main

import android.util.Log
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.BaseViewModel2
import app.base.SingleEventLiveData
import app.data.repository.SignOutCoroutine
import app.navigation.SignInScreen
import com.tortedor.e_kass.data.dto.DriverFieldsReqDto
import com.tortedor.e_kass.data.dto.DriverParkReqDto
import com.tortedor.e_kass.data.dto.DriverProfileReqDto
import com.tortedor.e_kass.data.dto.DriverReqDto
import com.tortedor.e_kass.data.dto.DriversReqDto
import com.tortedor.e_kass.data.worker.checkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * On construction, fetches the park's working drivers and, when one is found, loads that driver's
 * orders.
 */
class MainViewModel : BaseViewModel2() {

    val statusData = SingleEventLiveData<Pair<Int, String>>()

    init {

        // запрашиваем работающих водителей парка
        safeLaunch({
            val repository = _repository
            val drvs = repository.api.getYaDriversAsync(
                repository.yaClientId,
                "taxi/park/${repository.yaParkId}",
                repository.yaApiKey,
                DriversReqDto(
                    DriverReqDto(
                        DriverParkReqDto(repository.yaParkId, DriverProfileReqDto(listOf("working"))),
                        "XH78777"
                    ),
                    DriverFieldsReqDto()
                )
            )
            return@safeLaunch drvs
        }, { drivers ->
            if (drivers != null) {
                // Only the first profile is used; a null or empty list leaves the driver id null,
                // so no orders are loaded.
                val drv = drivers.driverProfiles?.getOrNull(0)?.driverProfile
                val dId = drv?.id
                if (dId != null) {
                    // только если водитель найден
                    safeLaunch(LoadDriverOrders(viewModel = this@MainViewModel, dId = dId), IgnoreResult, IgnoreFailure)
                }
            }
        }, { })

    }

    fun back() {
        _logger.a(m.a.a.i.a())
    }

    fun logout(): Job = launch {

        isLoading.value = true

        val foundRepository = _repository

        // Sign-out runs on the IO dispatcher; the sign-in screen opens only after it returns.
        withContext(Dispatchers.IO) { SignOutCoroutine(foundRepository) }

        isLoading.value = false

        _logger.c(SignInScreen())
    }

    /**
     * Resolved on the first checkStatus call rather than when the view model is built.
     */
    private val workManager: WorkManager by lazy {
        getKoin().b.get<WorkManager>()
    }

    fun checkStatus(uuid: String) {

        // The callback can run on each work state change; only SUCCEEDED is handled, every other
        // state is just logged.
        workManager.checkStatus(uuid).g { wInfo ->

            if (wInfo != null) {
                when (wInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        Log.d("TAG_APP", "MainViewModel onCheckStatus SUCCEEDED observe uuid=$uuid")
                        // This shadows the uuid parameter with the worker's output; missing keys
                        // become empty strings.
                        val uuid = wInfo.outputData.getString("extras_uuid") ?: ""
                        val state = wInfo.outputData.getString("extras_state") ?: ""

                        val invoice_state = wInfo.outputData.getString("extras_invoice_state") ?: ""
                        val failure = wInfo.outputData.getString("extras_failure")
                        // Any value under the failure key turns the result into state "fail" with
                        // an empty invoice state.
                        if (failure == null) {

                            asyncLaunch(StatusSuccess(this, state, invoice_state, uuid), StatusFailure(this, uuid, state, invoice_state))

                        } else {

                            asyncLaunch(StatusSuccess(this, "fail", "", uuid), StatusFailure(this, uuid, "fail", ""))

                        }
                    }
                    else -> Log.d("TAG_APP", "MainViewModel onCheckStatus ${wInfo.state.name} observe uuid=$uuid")
                }

            }
            return@g
        }
    }

}
