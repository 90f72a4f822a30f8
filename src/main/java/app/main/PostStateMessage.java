/*
 * Callback that ignores its argument and sets the view model's status data to the state message
 * built from the uuid, status and invoice status captured at construction. Calling it again sets
 * the same message again.
 */
package app.main;

import com.tortedor.e_kass.data.model.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostStateMessage
extends Lambda<Unit>
implements Function1<Object, Unit> {
   public final MainViewModel viewModel;
   public final String uuid;
   public final String status;
   public final String invoiceStatus;

   @Override
   public Unit invoke(Object input) {
      viewModel.getStatusData().setValue(State.INSTANCE.getStateMessage(this.uuid, this.status, this.invoiceStatus));
      return Unit.INSTANCE;
   }

   public PostStateMessage(MainViewModel viewModel, String uuid, String status, String invoiceStatus) {
      super(1);
      this.viewModel = viewModel;
      this.uuid = uuid;
      this.status = status;
      this.invoiceStatus = invoiceStatus;
   }
}
