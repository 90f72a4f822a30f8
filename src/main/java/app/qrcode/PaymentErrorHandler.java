package app.qrcode;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An HttpException with code 401 raises unauthorized, which leads to the sign-in prompt. Every other
 * error goes to handleError. Loading is cleared first in both cases.
 */
public final class PaymentErrorHandler extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;

  @Override
  public Object invoke(Object arg) {
    Throwable it = (Throwable) arg;
    viewModel.inProgress.setValue(false);
    if (it instanceof HttpException) {
      int code = ((HttpException) it).code();
      if (code == 401) {
        viewModel.unauthorized.setValue(true);
      } else {
        viewModel.handleError(it);
      }
    } else {
      viewModel.handleError(it);
    }

    return Unit.INSTANCE;
  }

  public PaymentErrorHandler(QrCodeViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
