package app.screens.signin

import com.tortedor.e_kass.data.db.entity.Template
import com.tortedor.e_kass.data.dto.TemplateDto
import com.tortedor.e_kass.data.model.VatKt.createVat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Uploads the locally stored templates one at a time, in list order, to the given firm.
 */
suspend fun SignInViewModel.sendTemplatesCoroutine(templates: List<Template>, firmId: String) {
    var count = 0
    for (it in templates) {
        val vat = createVat(it.vat).name.lowercase(Locale.getDefault())
        // The tariff sum is sent in hundredths, rounded
        val price = if(it.tariffSum == null) null
            else (it.tariffSum!! * 100).roundToInt()

        // A tariffSum of 12.5 is sent as 1250 in price; count carries the template's count.
        val template = TemplateDto(
            null,
            it.name,
            it.product,
            it.count,
            vat,
            it.paymentMethod,
            it.paymentObject,
            it.operationType,
            it.isDefault,
            it.agentType,
            it.supplierPhone,
            it.supplierName,
            it.supplierInn,
            it.requireClientEmail,
            it.requireClientPhone,
            it.requireClientData,
            price,
            null
        )
        val res = getRepository().sendTemplate(firmId, template)
        if (res.success) {
            count += 1
            // A sent template is removed from the local store
            getRepository().deleteTemplate(it)
            // Templates are reloaded only if every send succeeded; a failed template stays stored
            // and no reload happens.
            if (count==templates.size)
                loadTemplates()
        }
    }
}
