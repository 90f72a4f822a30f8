/*
 * Signs the user in by fetching a token, then the profile, then checking for locally stored
 * templates. With none, loadTemplates runs directly. Otherwise they are uploaded with the
 * profile's firm id, and sendTemplatesCoroutine calls loadTemplates only once every template has
 * been sent. A failed token or profile request stops the chain and shows the repository's error.
 */
package app.screens.signin

import android.util.Log
import com.tortedor.e_kass.data.dto.ProfileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SignInViewModel.signInCoroutine() {
    // Each failure branch below sets inProgress back to false.
    inProgress.value = true
    val res = getRepository().getToken(email, password)
    if (res.success) {
        val resProfile = getRepository().getProfile()
        if (resProfile.success) {
            val templates = getRepository().userTemplates()

            // A null list is logged as size 0.
            Log.d("TAG_APP", "SignInViewModel signIn: templates.size=${templates?.size ?: 0}")

            if (templates == null || templates.isEmpty()) {
                Log.d("TAG_APP", "SignInViewModel signIn: loadTemplates()")
                // This returns once the job is launched, and loadTemplatesCoroutine clears
                // inProgress later.
                loadTemplates()
            } else {
                Log.d("TAG_APP", "SignInViewModel signIn: sendTemplatesToApi()")
                // When the profile data or its firmId is null, an empty firm id is sent.
                val firmId = (resProfile.data as ProfileData?)?.firmId ?: ""
                // Locally stored templates are uploaded before the templates are loaded
                launch {
                    sendTemplatesCoroutine(templates, firmId)
                }
            }
        } else {
            inProgress.value = false
            errorText.value = resProfile.error
        }
    } else {
        inProgress.value = false
        errorText.value = res.error
    }
}

/** The sign-in as a coroutine block, launched by SignInViewModel.signIn. */
fun SignInCoroutine(viewModel: SignInViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.signInCoroutine()
}
