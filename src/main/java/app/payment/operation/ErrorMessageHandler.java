package app.payment.operation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears loading and shows the throwable's own message, which may be null.
 */
public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final OperationCreateViewModel viewModel;

    public ErrorMessageHandler(OperationCreateViewModel operationCreateViewModel) {
        super(1);
        this.viewModel = operationCreateViewModel;
    }

    @Override
    public Object invoke(Object p1) {
        Throwable p1_2 = (Throwable)p1;
        Intrinsics.checkNotNullParameter(p1_2, "it");
        this.viewModel.inProgress.setValue(Boolean.FALSE);
        this.viewModel.errorText.setValue(p1_2.getMessage());
        return Unit.INSTANCE;
    }
}
