/*
 * Coroutine base view model whose scope runs on the main dispatcher under a single job.
 * asyncLaunch and safeLaunch move work to the default dispatcher and deliver the result or the
 * caught exception on the main thread. onCleared cancels every coroutine started from this scope.
 */
package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {
    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        coroutineContext[Job]?.let { cancelJob ->
            cancelJob.children.forEach { it.cancel() }
        }
    }

    fun <T> asyncLaunch(
        runBlock: () -> T,
        onExecute: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ): Job = launch {
        try {
            // runBlock runs off the main thread; onExecute is switched back to Main, so UI updates
            // in it are allowed.
            withContext(Dispatchers.Default) {
                val result = runBlock()
                withContext(Dispatchers.Main) {
                    onExecute(result)
                }
            }
        } catch (e: Exception) {
            // With no onError, failures are swallowed silently.
            onError?.invoke(e)
        }
    }

    fun <T> safeLaunch(
        runBlock: () -> Deferred<T>,
        onExecute: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Job =
        launch {
            try {
                val result = withContext(Dispatchers.Default) {
                    // The Deferred is created and awaited on Default; onExecute then runs on Main,
                    // the launch dispatcher.
                    runBlock().await()
                }
                onExecute(result)
            } catch (e: Exception) {
                onError(e)
            }
        }
}
