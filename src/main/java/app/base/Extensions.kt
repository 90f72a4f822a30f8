package app.base

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.forms.Formats

/** Shows a dialog with the title and message; OK closes it and runs [onOk]. */
fun Context.alert(title: String? = null, message: String? = null, onOk: (() -> Unit)? = null) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.invoke() }
        .show()
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.enable(enabled: Boolean?) {
    isEnabled = enabled == true
}

/** Price with grouped thousands: 3400.0 gives "3 400.00". */
fun formatPrice(value: Double?): String = Formats.PRICE_GROUPED_FORMAT.format(value ?: 0.0)

/** Plain number with two decimals and a '.' separator, so it parses back as a Double. */
fun formatNumber(value: Double): String = Formats.PRICE_FORMAT.format(value)

fun orZero(value: Double?): Double = value ?: 0.0

fun isEmail(text: CharSequence?): Boolean =
    !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

/** Fragment arguments carrying [value], read back by [argumentValue]. */
fun toArguments(value: Any): Bundle =
    Bundle().apply { putBinder("default_bundle_key", ValueBinder(value)) }

/** The value that [toArguments] put in the fragment's arguments. */
inline fun <reified T> Fragment.argumentValue(): T {
    val value = arguments?.getBinder("default_bundle_key")
    // Throws if the argument is missing, not a ValueBinder, or holds null.
    return (value as? ValueBinder<*>)?.value as T
}
