/*
 * Handles the payload status result of a renew request. When the invoice payload status is "wait",
 * it launches a check of the invoice link and leaves loading on, for InvoiceCheckCallback or
 * HideLoadingOnError to clear. Otherwise it saves the new check and invoice statuses if they
 * differ from the screen args, then clears loading. A null result or null payload reads as null
 * statuses.
 */
package app.qrcode;

import com.tortedor.e_kass.data.dto.CheckStatusDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckStatusCallback extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;

  @Override
  public Object invoke(Object arg) {
    CheckStatusDto result = (CheckStatusDto) arg;
    InvoicePayloadDto payload;
    String payloadStatus;

    if (result != null) {
      payload = result.getInvoicePayload();
      if (payload != null) {
        payloadStatus = payload.getStatus();
      } else {
        payloadStatus = null;
      }
    } else {
      payloadStatus = null;
    }

    if (Intrinsics.areEqual(payloadStatus, "wait")) {
      String uuid = viewModel.args.uuid;
      // This line is reached only when the payload status equals "wait", so the result and its
      // payload are non-null here.
      String link = result.getInvoicePayload().getLink();
      boolean hasLink = false;
      if (link.length() > 0) {
        hasLink = true;
      }

      // An empty link means there is nothing to follow, so loading is cleared here.
      if (!hasLink) {
        viewModel.inProgress.setValue(false);
        return Unit.INSTANCE;
      }

      CheckInvoiceLinkAction checkAction = new CheckInvoiceLinkAction(viewModel, link);
      InvoiceCheckCallback checkCallback = new InvoiceCheckCallback(viewModel, uuid);
      HideLoadingOnError errorCallback = new HideLoadingOnError(viewModel);
      viewModel.safeLaunch(checkAction, checkCallback, errorCallback);
    } else {
      boolean unchanged = false;
      String status;
      if (result == null) {
        status = null;
      } else {
        status = result.getStatus();
      }

      // The pair counts as unchanged only when both statuses equal the args. For example, args
      // ("wait", "wait") and a result of ("done", "wait") differ, so the new pair is saved.
      if (Intrinsics.areEqual(status, viewModel.args.status)) {
        InvoicePayloadDto currentPayload = result.getInvoicePayload();
        String currentInvoiceStatus;
        if (currentPayload == null) {
          currentInvoiceStatus = null;
        } else {
          currentInvoiceStatus = currentPayload.getStatus();
        }

        if (Intrinsics.areEqual(currentInvoiceStatus, viewModel.args.invoiceStatus)) {
          unchanged = true;
        }
      }

      if (!unchanged) {
        String uuid = viewModel.args.uuid;
        String newStatus;
        if (result == null) {
          newStatus = null;
        } else {
          newStatus = result.getStatus();
        }

        // A missing status is saved as an empty string, which the fragment's status switch turns
        // into an empty label.
        if (newStatus == null) {
          newStatus = "";
        }

        String newInvoiceStatus = null;
        if (result != null) {
          payload = result.getInvoicePayload();
          if (payload != null) {
            newInvoiceStatus = payload.getStatus();
          }
        }

        if (newInvoiceStatus == null) {
          newInvoiceStatus = "";
        }

        QrCodeViewModel.saveStatus(viewModel, uuid, newStatus, newInvoiceStatus);
      }

      // Loading is cleared whether or not a new pair was saved.
      viewModel.inProgress.setValue(false);
    }

    return Unit.INSTANCE;
  }

  public CheckStatusCallback(QrCodeViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
