package app.screens.signin

import android.util.Log
import com.tortedor.e_kass.data.dto.ProfileData
import kotlinx.coroutines.launch

suspend fun SignInViewModel.signInCoroutine() {
    // Each failure branch below sets isLoading back to false.
    isLoading.value = true
    val res = getSession().getToken(email, password)
    if (res.success) {
        val resProfile = getSession().getProfile()
        if (resProfile.success) {
            val templates = getSession().userTemplates()

            Log.d("TAG_APP", "SignInViewModel signIn: templates.size=${templates?.size ?: 0}")

            // With no local templates, nothing needs uploading, so the templates are loaded at
            // once.
            if (templates == null || templates.isEmpty()) {
                Log.d("TAG_APP", "SignInViewModel signIn: loadTemplates()")
                loadTemplates()
            } else {
                Log.d("TAG_APP", "SignInViewModel signIn: sendTemplatesToApi()")
                val firmId = (resProfile.data as ProfileData?)?.firmId ?: ""
                // Locally stored templates are uploaded before the templates are loaded
                launch {
                    sendTemplatesCoroutine(templates, firmId)
                }
            }
        } else {
            isLoading.value = false
            messageText.value = resProfile.error
        }
    } else {
        isLoading.value = false
        messageText.value = res.error
    }
}
