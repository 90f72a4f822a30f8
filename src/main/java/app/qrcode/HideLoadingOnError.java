/*
 * Error callback for the invoice link check that ignores the error itself and only switches the
 * view model's loading flag off.
 */
package app.qrcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingOnError extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;

  @Override
  public Object invoke(Object error) {

    viewModel.inProgress.setValue(false);
    return Unit.INSTANCE;
  }

  public HideLoadingOnError(QrCodeViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
