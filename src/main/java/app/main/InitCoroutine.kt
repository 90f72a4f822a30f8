package app.main

import android.util.Log
import app.data.repository.GetProfileCoroutine
import app.data.repository.UserTemplatesCoroutine
import app.navigation.OperationScreen
import app.navigation.SignInScreen
import app.navigation.TemplateScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Routes startup: sign-in when there is no API key, profile loading when no templates are stored,
 * otherwise logout.
 */
class InitCoroutine(private val shouldLoad: Boolean, private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // With shouldLoad false nothing is loaded and no screen changes.
        if (!shouldLoad) {
            return
        }

        val apiKey = viewModel.settings.apiKey()
        // An empty API key goes straight to sign-in without touching the repository.
        if (apiKey.isEmpty()) {

            viewModel._logger.c(SignInScreen())

            return
        }

        val foundRepository = viewModel._repository

        val currentList = withContext(Dispatchers.IO) { UserTemplatesCoroutine(foundRepository) }

        var sizeL = 0
        if (currentList != null) {
            sizeL = currentList.size
        }

        Log.d("TAG_APP", "MainViewModel init: templates.size=$sizeL")

        // Stored templates lead to logout; only a null or empty list starts a fresh profile load.
        if (currentList == null || currentList.isNullOrEmpty()) {

            Log.d("TAG_APP", "MainViewModel init: loadUserData()")

            // Loading runs in a separate launch, so invoke returns before it finishes.
            viewModel.launch {

                viewModel.isLoading.value = true

                val foundRepository = viewModel._repository

                val coroutineState = withContext(Dispatchers.IO) { GetProfileCoroutine(foundRepository) }

                // Each failed step clears the loading flag and returns to sign-in.
                if (coroutineState.success) {

                    val profileState = foundRepository.loadTemplates()

                    if (profileState.success) {

                        val isStoreFound: Boolean = foundRepository.store != null

                        // Without a store the user is sent to pick a template instead of the
                        // operation screen.
                        if (isStoreFound) {

                            foundRepository.loadPaymentTypes(null)

                            viewModel.asyncLaunch(
                                LoadWaitedOperations(viewModel),
                                CheckWaitedInvoices(viewModel),
                                IgnoreThrowable
                            )

                            viewModel.isLoading.value = false

                            viewModel._logger.c(OperationScreen())

                        } else {

                            viewModel.isLoading.value = false

                            viewModel._logger.c(TemplateScreen())

                        }

                    } else {

                        viewModel.isLoading.value = false

                        viewModel._logger.c(SignInScreen())

                    }

                } else {

                    viewModel.isLoading.value = false

                    viewModel._logger.c(SignInScreen())
                }
            }

        } else {

            Log.d("TAG_APP", "MainViewModel init: logout()")

            viewModel.logout()

        }
    }
}
