/*
 * Wraps one template submission as a callable: each invoke sends a copy of the operation, paired
 * with the template, through the view model's repository and returns the pending answer. The held
 * operation itself keeps its original payment type.
 */
package app.payment.operation

import com.tortedor.e_kass.data.db.entity.Operation
import com.tortedor.e_kass.data.dto.AnswerDto
import com.tortedor.e_kass.data.dto.TemplateDto
import com.tortedor.e_kass.data.model.PaymentType
import kotlinx.coroutines.Deferred

class OperationTemplateAction(
    private val viewModel: OperationCreateViewModel,
    private val operation: Operation,
    private val template: TemplateDto
) : () -> Deferred<AnswerDto> {

    override fun invoke(): Deferred<AnswerDto> {
        // Tap-to-go payments are sent as card payments
        return viewModel.getRepository().sendOperation(
            operation.copy(paymentType =
            if(operation.paymentType == PaymentType.TAP_2_GO.value)
                PaymentType.CARD.value
            else operation.paymentType
            ), template)
    }
}
