/*
 * Function object that builds a QrCodeViewModel from a QrCodeArgs. Its single instance backs
 * QrCodeViewModel.viewModelFactory, which the fragment calls with its args.
 */
package app.qrcode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewModelFactory extends FunctionReferenceImpl implements Function1 {
   public final static ViewModelFactory instance;

   @Override
   public Object invoke(Object arg) {

      return new QrCodeViewModel((QrCodeArgs) arg);
   }

   static {
      instance = new ViewModelFactory();
   }

   public ViewModelFactory() {
      super(1, QrCodeViewModel.class, "<init>", "<init>(Lcom/tortedor/e_kass/screens/qr_code/QrCodeArgs;)V", 0);
   }
}
