package app.main;

import app.base.BaseViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStateUpdate
extends Lambda
implements Function0 {
   public final BaseViewModel2 viewModel;
   public final String state;
   public final String invoiceStatus;
   public final String uuid;

   /**
    * Writes the state and invoice status captured at construction for this uuid. Nothing is read
    * at call time beyond the repository.
    */
   @Override
   public Object invoke() {
      this.viewModel.getRepository().updateOperationState(this.state, this.invoiceStatus, this.uuid);
      return Unit.INSTANCE;
   }

   public CallStateUpdate(BaseViewModel2 viewModel, String state, String invoiceStatus, String uuid) {
      super(0);
      this.viewModel = viewModel;
      this.state = state;
      this.invoiceStatus = invoiceStatus;
      this.uuid = uuid;
   }
}
