package app.qrcode

import androidx.fragment.app.Fragment
import app.base.ValueBinder

class QrCodeArgsProvider(
    private val fragment: Fragment
) : () -> QrCodeArgs {

    override fun invoke(): QrCodeArgs {
        val value = fragment.arguments?.getBinder("default_bundle_key")
        // Throws if the argument is missing, not a ValueBinder, or holds null.
        return (value as? ValueBinder<*>)?.value as QrCodeArgs
    }
}
