package app.qrcode;

import com.tortedor.e_kass.data.model.State;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The launched result is ignored. The statuses and the message are built only from the uuid and
 * statuses given to the constructor.
 */
public final class StateMessageCallback extends Lambda implements Function1 {
  public final QrCodeViewModel viewModel;
  public final String uuid;
  public final String status;
  public final String invoiceStatus;

  @Override
  public Object invoke(Object result) {
    this.viewModel.statuses.setValue(new Pair<>(this.status, this.invoiceStatus));
    this.viewModel.stateMessage.setValue(State.INSTANCE.getStateMessage(this.uuid, this.status, this.invoiceStatus));
    return Unit.INSTANCE;
  }

  public StateMessageCallback(QrCodeViewModel viewModel, String uuid, String status, String invoiceStatus) {
    super(1);
    this.viewModel = viewModel;
    this.uuid = uuid;
    this.status = status;
    this.invoiceStatus = invoiceStatus;
  }
}
