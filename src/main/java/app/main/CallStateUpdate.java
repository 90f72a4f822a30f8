package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStateUpdate
extends Lambda
implements Function0 {
   public final MainViewModel viewModel;
   public final String uuid;
   public final String status;
   public final String invoiceStatus;

   /**
    * Writes the status and invoice status captured at construction for this uuid. Nothing is read
    * at call time beyond the repository.
    */
   @Override
   public Object invoke() {
      this.viewModel.getRepository().updateOperationState(this.uuid, this.status, this.invoiceStatus);
      return Unit.INSTANCE;
   }

   public CallStateUpdate(MainViewModel viewModel, String uuid, String status, String invoiceStatus) {
      super(0);
      this.viewModel = viewModel;
      this.uuid = uuid;
      this.status = status;
      this.invoiceStatus = invoiceStatus;
   }
}
