package app.qrcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the status pair for uuid through updateOperationState. The constructor order is (status,
 * invoiceStatus, uuid).
 */
public final class SaveStatusAction extends Lambda implements Function0 {
  public final QrCodeViewModel viewModel;
  public final String status;
  public final String invoiceStatus;
  public final String uuid;

  @Override
  public Object invoke() {
    this.viewModel.getRepository().updateOperationState(status, invoiceStatus, uuid);
    return Unit.INSTANCE;
  }

  public SaveStatusAction(QrCodeViewModel viewModel, String status, String invoiceStatus, String uuid) {
    super(0);
    this.viewModel = viewModel;
    this.status = status;
    this.invoiceStatus = invoiceStatus;
    this.uuid = uuid;
  }
}
