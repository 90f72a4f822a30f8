package app.payment.operation;

import com.google.gson.Gson;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.dto.AnswerDto;

import app.base.BaseViewModel2;

import h.m_2;
import h.r.b.l_2;
import h.r.c.i_2;
import h.r.c.j_2;

import i.g0;

import l.h_2;
import l.o;

/**
 * Failure callback for a payment request. It records the operation as failed first, then picks how
 * to show the error from the type and the e code.
 */
public final class PaymentErrorHandler extends j_2 implements l_2 {
    public final OperationCreateViewModel viewModel;
    public final Operation operation;

    public PaymentErrorHandler(OperationCreateViewModel operationCreateViewModel, Operation operation) {
        super(1);
        this.viewModel = operationCreateViewModel;
        this.operation = operation;
    }

    @Override
    public Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        i_2.e(error, "it");
        // Runs before any branching, so the operation is stored as "fail" whichever branch below
        // handles the error.
        OperationCreateViewModel.processAnswer(this.viewModel, null, "fail", "", this.operation.getOperationId());
        this.viewModel.isLoading.l(Boolean.FALSE);
        // Code 401 only raises the error flag and sets no message text.
        if (error instanceof h_2 && ((h_2) error).e == 401) {
            this.viewModel.errorVisible.l(Boolean.TRUE);
        } else if (error instanceof h_2 && ((h_2) error).e == 400) {
            o response = ((h_2) error).f;
            BaseViewModel2 model = this.viewModel;
            // Show the error text the server sent in the response body
            try {
                String body = null;
                if (response != null) {
                    g0 errorBody = response.c;
                    if (errorBody != null) {
                        body = errorBody.k();
                    }
                }
                if (body == null) {
                    body = "";
                }
                // A missing body becomes "", which Gson parses to null, so the next line throws
                // and the catch shows the generic error. A body with no error object shows
                // nothing.
                AnswerDto answer = new Gson().fromJson(body, AnswerDto.class);
                if (answer.getError() != null) {
                    model.messageText.l(answer.getError().getText());
                }
            } catch (Exception e) {
                model.errorRes.l(R.string.error_unknown);
            }
        } else {
            this.viewModel.handleError(error);
        }
        return m_2.a;
    }
}
