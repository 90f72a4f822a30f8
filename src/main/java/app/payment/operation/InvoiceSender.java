package app.payment.operation;

import com.tortedor.e_kass.data.dto.AnswerDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import app.data.repository.Repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the server answer onto the local operation record. Any value missing from the answer is
 * written as "", including when the whole answer or its invoice payload is null.
 */
public final class InvoiceSender extends Lambda implements Function0 {
    public final AnswerDto answer;
    public final String operationId;
    public final String merchantId;
    public final String orderId;
    public final OperationCreateViewModel viewModel;

    public InvoiceSender(OperationCreateViewModel operationCreateViewModel, AnswerDto answerDto, String str, String str2, String str3) {
        super(0);
        this.viewModel = operationCreateViewModel;
        this.answer = answerDto;
        this.operationId = str;
        this.merchantId = str2;
        this.orderId = str3;
    }

    @Override
    public Object invoke() {
        Repository session = this.viewModel.getRepository();
        AnswerDto answer = this.answer;
        String permalink = answer == null ? null : answer.getPermalink();
        if (permalink == null) {
            permalink = "";
        }
        String uuid = answer == null ? null : answer.getUuid();
        if (uuid == null) {
            uuid = "";
        }
        String kind = answer == null ? null : answer.getKind();
        if (kind == null) {
            kind = "";
        }
        InvoicePayloadDto invoicePayload = answer == null ? null : answer.getInvoicePayload();
        String provider = invoicePayload == null ? null : invoicePayload.getProvider();
        if (provider == null) {
            provider = "";
        }
        String link = invoicePayload == null ? null : invoicePayload.getLink();
        if (link == null) {
            link = "";
        }
        // Mind the argument order: permalink comes before the operation id, and the merchant and
        // order ids come last.
        session.updateOperation(permalink, this.operationId, uuid, kind, provider, link, this.merchantId, this.orderId);
        return Unit.INSTANCE;
    }
}
