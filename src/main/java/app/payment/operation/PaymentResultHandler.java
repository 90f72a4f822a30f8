/*
 * Success callback for a payment result. It always clears progress, but it clears the form and
 * opens the payment screen only when neither the payment status nor the invoice status is "fail".
 */
package app.payment.operation;

import com.tortedor.e_kass.data.dto.AnswerDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import app.navigation.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda implements Function1 {
    public final AnswerDto answer;
    public final String paymentStatus;
    public final String invoiceStatus;
    public final OperationCreateViewModel viewModel;

    public PaymentResultHandler(OperationCreateViewModel viewModel, String paymentStatus, String invoiceStatus, AnswerDto answer) {
        super(1);
        this.viewModel = viewModel;
        this.paymentStatus = paymentStatus;
        this.invoiceStatus = invoiceStatus;
        this.answer = answer;
    }

    @Override
    public Object invoke(Object result) {
        this.viewModel.inProgress.setValue(Boolean.FALSE);
        boolean paymentFailed = Intrinsics.areEqual(this.paymentStatus, "fail");
        // For example, payment "ok" with invoice "fail" skips navigation, and the form keeps its
        // fields.
        if (!paymentFailed && !Intrinsics.areEqual(this.invoiceStatus, "fail")) {
            this.viewModel.clearFieldsEvent.setValue(Boolean.TRUE);
            AnswerDto answer = this.answer;
            // A null answer, or any null field in it, becomes an empty string before it goes to
            // PaymentScreen.
            String uuid = answer == null ? null : answer.getUuid();
            if (uuid == null) {
                uuid = "";
            }
            InvoicePayloadDto invoicePayload = answer == null ? null : answer.getInvoicePayload();
            String link = invoicePayload == null ? null : invoicePayload.getLink();
            if (link == null) {
                link = "";
            }
            String permalink = answer == null ? null : answer.getPermalink();
            if (permalink == null) {
                permalink = "";
            }
            this.viewModel.getRouter().navigateTo(new PaymentScreen(this.paymentStatus, this.invoiceStatus, uuid, link, permalink));
        }

        return Unit.INSTANCE;
    }
}
