package app.template.ui

import androidx.fragment.app.Fragment
import app.base.ValueBinder
import com.tortedor.e_kass.data.dto.TemplateDto

class TemplateFromArguments(
    private val fragment: Fragment
) : () -> TemplateDto {

    override fun invoke(): TemplateDto {
        val value = fragment.arguments?.getBinder("default_bundle_key")
        // Throws if the argument is missing, not a ValueBinder, or holds null.
        return (value as? ValueBinder<*>)?.value as TemplateDto
    }
}
