/*
 * Deferred request that asks the repository's API to check one invoice link. CheckStatusCallback
 * launches it through safeLaunch together with InvoiceCheckCallback and HideLoadingOnError.
 */
package app.qrcode;

import app.data.repository.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckInvoiceLinkAction extends Lambda implements Function0 {
  public final QrCodeViewModel viewModel;
  public final String invoiceLink;

  @Override
  public Object invoke() {

    Repository repository = this.viewModel.getRepository();
    String link = invoiceLink;

    return repository.api.checkInvoiceLinkAsync(link);
  }

  public CheckInvoiceLinkAction(QrCodeViewModel viewModel, String invoiceLink) {
    super(0);
    this.viewModel = viewModel;
    this.invoiceLink = invoiceLink;
  }
}
