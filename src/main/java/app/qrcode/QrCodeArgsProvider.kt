/*
 * Returns the fragment's QrCodeArgs, read through argumentValue, on each invocation.
 */
package app.qrcode

import androidx.fragment.app.Fragment
import app.base.argumentValue

class QrCodeArgsProvider(
    private val fragment: Fragment
) : () -> QrCodeArgs {

    override fun invoke(): QrCodeArgs = fragment.argumentValue()
}
