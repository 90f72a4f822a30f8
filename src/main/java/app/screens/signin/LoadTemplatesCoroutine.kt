package app.screens.signin

import app.navigation.OperationScreen
import app.navigation.StoresScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun SignInViewModel.loadTemplatesCoroutine() {
    val res = getRepository().loadTemplates()
    if (res.success) {
        // Without a store, the user picks a store first; otherwise payment types load before the
        // operation screen.
        if (getRepository().store==null){
            inProgress.value = false
            getRouter().navigateTo(StoresScreen())
        } else {
            getRepository().loadPaymentTypes(null)
            inProgress.value = false
            getRouter().navigateTo(OperationScreen())
        }
    } else {
        inProgress.value = false
        errorText.value = res.error
    }
}

fun SignInViewModel.loadTemplates(): Job = launch { loadTemplatesCoroutine() }
