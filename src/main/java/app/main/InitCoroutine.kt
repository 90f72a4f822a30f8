/*
 * Chooses the first screen at startup from the stored token and the locally stored templates. The
 * token and the template query are awaited inside invoke. The profile and template loading runs in
 * a coroutine launched in the view model, so invoke returns without waiting for it. That coroutine
 * turns inProgress on before loading and off again on every branch just before the router gets its
 * new root screen.
 */
package app.main

import android.util.Log
import app.navigation.OperationScreen
import app.navigation.SignInScreen
import app.navigation.StoresScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Routes startup: sign-in when there is no token, profile loading when no templates are stored,
 * otherwise logout.
 */
class InitCoroutine(private val shouldLoad: Boolean, private val viewModel: MainViewModel) {

    /**
     * Nothing is read or navigated when shouldLoad is false, so the router keeps its current
     * screen.
     */
    suspend operator fun invoke() {
        if (!shouldLoad) {
            return
        }

        val token = viewModel.getPreferences().getToken()
        // An empty token goes straight to sign-in without touching the repository.
        if (token.isEmpty()) {

            viewModel.getRouter().newRootScreen(SignInScreen())

            return
        }

        val repository = viewModel.getRepository()

        // userTemplates runs on Dispatchers.IO and may return null.
        val currentList = withContext(Dispatchers.IO) { repository.userTemplates() }

        // Only used for the log line; a null list logs size 0.
        var templatesSize = 0
        if (currentList != null) {
            templatesSize = currentList.size
        }

        Log.d("TAG_APP", "MainViewModel init: templates.size=$templatesSize")

        // Null and empty lists both take the load path, e.g. an empty list logs size 0 and then
        // starts loading.
        if (currentList == null || currentList.isNullOrEmpty()) {

            Log.d("TAG_APP", "MainViewModel init: loadUserData()")

            viewModel.launch {

                viewModel.inProgress.value = true

                // The earlier session's user, whose waited operations are re-checked below
                repository.currentUser = withContext(Dispatchers.IO) { repository.db.userDao().getUserByEmail(viewModel.getPreferences().getUserEmail()) }

                // The profile must succeed before templates are requested; any failure ends on
                // sign-in.
                val profileState = withContext(Dispatchers.IO) { repository.getProfile() }

                if (profileState.success) {

                    val templatesState = repository.loadTemplates()

                    if (templatesState.success) {

                        val isStoreFound: Boolean = repository.store != null

                        // Without a store the user is sent to pick a store instead of the
                        // operation screen.
                        if (isStoreFound) {

                            // Payment types are requested before the waited operations are
                            // checked.
                            repository.loadPaymentTypes(null)

                            // Navigation below follows as soon as asyncLaunch returns.
                            viewModel.asyncLaunch(
                                LoadWaitedOperations(viewModel),
                                CheckWaitedInvoices(viewModel),
                                IgnoreThrowable.INSTANCE
                            )

                            viewModel.inProgress.value = false

                            viewModel.getRouter().newRootScreen(OperationScreen())

                        } else {

                            viewModel.inProgress.value = false

                            viewModel.getRouter().newRootScreen(StoresScreen())

                        }

                    } else {

                        viewModel.inProgress.value = false

                        // A failed template load also falls back to sign-in.
                        viewModel.getRouter().newRootScreen(SignInScreen())

                    }

                } else {

                    viewModel.inProgress.value = false

                    viewModel.getRouter().newRootScreen(SignInScreen())
                }
            }

        } else {

            Log.d("TAG_APP", "MainViewModel init: logout()")

            // logout returns a Job that is not awaited here, so invoke returns at once.
            viewModel.logout()

        }
    }
}
