package app.qrcode;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An HttpException with code 401 raises unauthorized, which leads to the sign-in prompt. Every other
 * error goes to handleError. Loading is cleared first in both cases.
 */
public final class StatusCheckErrorHandler extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;

  @Override
  public Object invoke(Object arg) {
    Throwable error = (Throwable) arg;
    viewModel.inProgress.setValue(false);
    if (error instanceof HttpException) {
      int code = ((HttpException) error).code();
      if (code == 401) {
        viewModel.unauthorized.setValue(true);
      } else {
        viewModel.handleError(error);
      }
    } else {
      viewModel.handleError(error);
    }

    return Unit.INSTANCE;
  }

  public StatusCheckErrorHandler(QrCodeViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
