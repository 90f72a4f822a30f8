package app.payment.operation;

import h.m_2;
import h.r.b.l_2;
import h.r.c.i_2;
import h.r.c.j_2;

/**
 * Clears loading and shows the throwable's own message, which may be null.
 */
public final class ErrorMessageHandler extends j_2 implements l_2 {
    public final OperationCreateViewModel viewModel;

    public ErrorMessageHandler(OperationCreateViewModel operationCreateViewModel) {
        super(1);
        this.viewModel = operationCreateViewModel;
    }

    @Override
    public Object invoke(Object p1) {
        Throwable p1_2 = (Throwable)p1;
        i_2.e(p1_2, "it");
        this.viewModel.isLoading.l(Boolean.FALSE);
        this.viewModel.messageText.l(p1_2.getMessage());
        return m_2.a;
    }
}
