/*
 * Handles the answer to a sent operation. It reads the answer status and the invoice payload
 * status, then hands both, together with the operation id, to processAnswer. If either status is
 * wait, it then sets the answer's uuid as the StateViewModel message. A null answer, or any
 * missing field, reaches processAnswer as an empty string and posts no message.
 */
package app.payment.operation;

import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.dto.AnswerDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import app.data.repository.StateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OperationAnswerHandler extends Lambda implements Function1 {
    public final OperationCreateViewModel viewModel;
    public final Operation operation;

    @Override
    public Object invoke(Object input) {
        final AnswerDto answer = (AnswerDto) input;
        final OperationCreateViewModel viewModel = this.viewModel;
        String invoiceStatus = "";
        String status;
        if (answer == null || (status = answer.getStatus()) == null) {
            status = "";
        }
        if (answer != null) {
            final InvoicePayloadDto invoicePayload = answer.getInvoicePayload();
            if (invoicePayload != null) {
                final String payloadStatus = invoicePayload.getStatus();
                if (payloadStatus != null) {
                    invoiceStatus = payloadStatus;
                }
            }
        }

        // processAnswer gets the empty-string defaults, never nulls; for example, an answer
        // without an invoice payload gives an empty invoice status.
        OperationCreateViewModel.processAnswer(viewModel, answer, status, invoiceStatus, this.operation.getOperationId());

        // A waiting answer or invoice is handed over for later status checks
        String payloadStatus = null;
        // Calling answer.getUuid() without a null check holds because a wait status can only come
        // from a non-null answer. Example: status ok with payload status wait still posts the
        // uuid, while status ok with payload ok posts nothing.
        if (!Intrinsics.areEqual(answer == null ? null : answer.getStatus(), "wait")) {
            if (answer != null) {
                final InvoicePayloadDto invoicePayload = answer.getInvoicePayload();
                if (invoicePayload != null) {
                    payloadStatus = invoicePayload.getStatus();
                }
            }
            if (Intrinsics.areEqual(payloadStatus, "wait")) {
                ((StateViewModel) this.viewModel.stateViewModel.getValue()).message.setValue(answer.getUuid());
            }
        } else {
            ((StateViewModel) this.viewModel.stateViewModel.getValue()).message.setValue(answer.getUuid());
        }
        return Unit.INSTANCE;
    }

    public OperationAnswerHandler(OperationCreateViewModel viewModel, Operation operation) {
        super(1);
        this.viewModel = viewModel;
        this.operation = operation;
    }
}
