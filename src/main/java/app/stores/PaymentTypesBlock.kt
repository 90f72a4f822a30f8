package app.stores

import app.base.BaseViewModel2
import kotlinx.coroutines.CoroutineScope

/** Loads the card payment types of the store just chosen, as the sign-in does for a known store. */
fun PaymentTypesBlock(viewModel: BaseViewModel2): suspend CoroutineScope.() -> Unit = {
    viewModel.getRepository().loadPaymentTypes(null)
}
