package app.templates

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the templates from the server. Any outcome stops the refresh spinner; a failure shows its
 * text.
 */
fun ReloadTemplatesBlock(viewModel: TemplatesViewModel): suspend CoroutineScope.() -> Unit = {
    val res = viewModel.getRepository().loadTemplates()
    if (!res.success) {
        viewModel.errorText.value = res.error
    }
    viewModel.loading.value = false
}
