/*
 * Failure callback for a payment request. It calls processAnswer with status "fail", an empty
 * invoice status and the operation id, then clears progress. After that, 401 sets unauthorized,
 * 400 shows the server's error text, and every other error goes to handleError.
 */
package app.payment.operation;

import com.google.gson.Gson;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.dto.AnswerDto;

import app.base.BaseViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Failure callback for a payment request. It records the operation as failed first, then picks how
 * to show the error from the type and the HTTP code.
 */
public final class PaymentErrorHandler extends Lambda implements Function1 {
    public final OperationCreateViewModel viewModel;
    public final Operation operation;

    public PaymentErrorHandler(OperationCreateViewModel viewModel, Operation operation) {
        super(1);
        this.viewModel = viewModel;
        this.operation = operation;
    }

    @Override
    public Object invoke(Object throwable) {
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(error, "it");
        // No answer exists on failure, so null is passed together with the "fail" status.
        OperationCreateViewModel.processAnswer(this.viewModel, null, "fail", "", this.operation.getOperationId());
        this.viewModel.inProgress.setValue(Boolean.FALSE);
        if (error instanceof HttpException && ((HttpException) error).code() == 401) {
            this.viewModel.unauthorized.setValue(Boolean.TRUE);
        } else if (error instanceof HttpException && ((HttpException) error).code() == 400) {
            Response response = ((HttpException) error).response();
            BaseViewModel2 model = this.viewModel;
            // Show the error text the server sent in the response body
            try {
                String body = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // An OkHttp response body can be read only once, so this string is the
                        // only copy of the error body.
                        body = errorBody.string();
                    }
                }
                if (body == null) {
                    body = "";
                }
                // Gson returns null for empty input. With no body, answer is null, the next line
                // throws, and the catch shows error_unknown.
                AnswerDto answer = new Gson().fromJson(body, AnswerDto.class);
                // If the body parses but has no error field, nothing is shown apart from the
                // cleared progress.
                if (answer.getError() != null) {
                    model.errorText.setValue(answer.getError().getText());
                }
            } catch (Exception e) {
                model.errorRes.setValue(R.string.error_unknown);
            }
        } else {
            // Non-HTTP failures also take this branch, such as network exceptions.
            this.viewModel.handleError(error);
        }
        return Unit.INSTANCE;
    }
}
