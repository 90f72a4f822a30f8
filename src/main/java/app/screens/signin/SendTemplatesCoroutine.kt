package app.screens.signin

import com.tortedor.e_kass.data.db.entity.Template
import com.tortedor.e_kass.data.dto.TemplateDto
import com.tortedor.e_kass.data.model.createVat
import java.util.Locale

/**
 * Uploads the locally stored templates one at a time, in list order, to the given firm.
 */
suspend fun SignInViewModel.sendTemplatesCoroutine(templates: List<Template>, firmId: String) {
    var count = 0
    for (it in templates) {
        val vat = createVat(it.vat).name.lowercase(Locale.getDefault())
        // The tariff sum is sent in hundredths
        val bPrice = if(it.tariffSum == null) null
            else (it.tariffSum * 100).toInt()

        // A tariffSum of 12.5 is sent as 1250; the price field carries the template's count.
        val template = TemplateDto(
            product = it.product,
            price = it.count,
            vat = vat,
            paymentMethod = it.paymentMethod,
            paymentObject = it.paymentObject,
            operationType = it.operationType,
            default = it.isDefault,
            agentType = it.agentType,
            supplierPhone = it.supplierPhone,
            supplierName = it.supplierName,
            supplierINN = it.supplierInn,
            requireClientEmail = it.requireClientEmail,
            requireClientPhone = it.requireClientPhone,
            requireClientData = it.requireClientData,
            tariffSum = bPrice,
            name = it.name
        )
        val res = getSession().sendTemplate(firmId, template)
        if (res.success) {
            count += 1
            // A sent template is removed from the local store
            getSession().deleteTemplate(it)
            // Templates are reloaded only if every send succeeded; a failed template stays stored
            // and no reload happens.
            if (count==templates.size)
                loadTemplates()
        }
    }
}
