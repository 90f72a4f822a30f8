package app.qrcode;

import i.e0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the invoice overdue when following its link ends on a "fail" URL. Otherwise it changes
 * nothing.
 */
public final class InvoiceCheckCallback extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;
  public final String uuid;

  @Override
  public Object invoke(Object arg) {
    l.o response = (l.o) arg;
    // A null or unsuccessful response leaves the state unchanged.
    boolean isSuccessful = false;
    if (response != null) {
      if (response.a()) {
        isSuccessful = true;
      }
    }
    if (isSuccessful) {
      e0 raw = response.a;
          int statusCode = raw.g_4;
          if (statusCode == 200) {
            String url = raw.e.a_3.i_4;
            // The request ending on a "fail" URL means the invoice was not paid in time.
            if (h.w.d.b(url, "fail", false, 2)) {
              QrCodeViewModel.checkPaymentStatus(viewModel, uuid, "fail", "overdue");
            }
          }
    }

    // Loading is cleared on every path through this callback.
    viewModel.isLoading.l(false);
    return Unit.INSTANCE;
  }

  public InvoiceCheckCallback(QrCodeViewModel viewModel, String uuid) {
    super(1);
    this.viewModel = viewModel;
    this.uuid = uuid;
  }
}
