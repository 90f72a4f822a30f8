/*
 * Failure callback that ends the progress state of OperationCreateViewModel and shows the
 * throwable's message as its error text.
 */
package app.payment.operation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final OperationCreateViewModel viewModel;

    public ErrorMessageHandler(OperationCreateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(throwable, "it");
        this.viewModel.inProgress.setValue(Boolean.FALSE);
        // getMessage can return null, and that null is posted to errorText unchanged.
        this.viewModel.errorText.setValue(throwable.getMessage());
        return Unit.INSTANCE;
    }
}
