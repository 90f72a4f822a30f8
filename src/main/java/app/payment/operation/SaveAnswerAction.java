/*
 * Carries a server answer together with a state, an invoice status and an operation id. On invoke
 * it writes five fields read from the answer, plus those three values, onto the local record
 * through the view model's repository.
 */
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
public final class SaveAnswerAction extends Lambda implements Function0 {
    public final AnswerDto answer;
    public final String state;
    public final String invoiceStatus;
    public final String operationId;
    public final OperationCreateViewModel viewModel;

    public SaveAnswerAction(OperationCreateViewModel viewModel, AnswerDto answer, String state, String invoiceStatus, String operationId) {
        super(0);
        this.viewModel = viewModel;
        this.answer = answer;
        // state, invoiceStatus and operationId pass through unchanged, null included; only values
        // read from the answer get the empty-text default.
        this.state = state;
        this.invoiceStatus = invoiceStatus;
        this.operationId = operationId;
    }

    @Override
    public Object invoke() {
        // The repository is fetched from the view model on each invoke, not at construction.
        Repository repository = this.viewModel.getRepository();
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
        // A null answer or a null payload makes both provider and link empty.
        InvoicePayloadDto invoicePayload = answer == null ? null : answer.getInvoicePayload();
        String provider = invoicePayload == null ? null : invoicePayload.getProvider();
        if (provider == null) {
            provider = "";
        }
        String link = invoicePayload == null ? null : invoicePayload.getLink();
        if (link == null) {
            link = "";
        }
        // The argument order must match the eight parameters of updateOperation. All of them are
        // strings, so a swap still compiles and writes the wrong field.
        repository.updateOperation(permalink, this.state, uuid, kind, provider, link, this.invoiceStatus, this.operationId);
        return Unit.INSTANCE;
    }
}
