/*
 * Receives the Retrofit response of the invoice link check. When it is a successful 200 whose
 * final URL contains "fail", it saves "fail" and "overdue" for the uuid. Loading is cleared in
 * every case.
 */
package app.qrcode;

import kotlin.text.StringsKt;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvoiceCheckCallback extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;
  public final String uuid;

  @Override
  public Object invoke(Object arg) {
    Response response = (Response) arg;
    boolean isSuccessful = false;
    if (response != null) {
      if (response.isSuccessful()) {
        isSuccessful = true;
      }
    }
    if (isSuccessful) {
      // raw() is the OkHttp response, and its request is the last one sent after any redirects, so
      // its URL shows where the link ended.
      okhttp3.Response raw = response.raw();
          int statusCode = raw.code();
          if (statusCode == 200) {
            String url = raw.request().url().toString();
            // The request ending on a "fail" URL means the invoice was not paid in time.
            if (StringsKt.contains(url, "fail", false)) {
              QrCodeViewModel.saveStatus(viewModel, uuid, "fail", "overdue");
            }
          }
    }

    viewModel.inProgress.setValue(false);
    return Unit.INSTANCE;
  }

  public InvoiceCheckCallback(QrCodeViewModel viewModel, String uuid) {
    super(1);
    this.viewModel = viewModel;
    this.uuid = uuid;
  }
}
