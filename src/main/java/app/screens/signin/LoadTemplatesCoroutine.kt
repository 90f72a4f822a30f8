package app.screens.signin

import app.navigation.OperationScreen
import app.navigation.TemplateScreen

suspend fun SignInViewModel.loadTemplatesCoroutine() {
    val res = getSession().loadTemplates()
    if (res.success) {
        // Without a store, the user picks templates first; otherwise payment types load before the
        // operation screen.
        if (getSession().store==null){
            isLoading.value = false
            logger.navigateTo(TemplateScreen())
        } else {
            getSession().loadPaymentTypes(null)
            isLoading.value = false
            logger.navigateTo(OperationScreen())
        }
    } else {
        messageText.value = res.error
    }
}
