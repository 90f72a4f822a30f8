/*
 * Returns the TemplateDto that toArguments stored in the fragment's arguments, read again on each
 * call.
 */
package app.template.ui

import androidx.fragment.app.Fragment
import app.base.argumentValue
import com.tortedor.e_kass.data.dto.TemplateDto

class TemplateFromArguments(
    private val fragment: Fragment
) : () -> TemplateDto {

    override fun invoke(): TemplateDto = fragment.argumentValue()
}
