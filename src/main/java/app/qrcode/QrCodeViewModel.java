package app.qrcode;

import kotlin.Pair;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel2;
import app.main.CallStateUpdate;
import app.base.ViewModelFactoryFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the screen args and the values the fragment observes: unauthorized, stateMessage and the
 * saved statuses.
 */
public final class QrCodeViewModel extends BaseViewModel2 {
  public static final Companion companion = new Companion(null);
  /**
   * Maps args to a view-model factory. It is built in the static block from
   * ViewModelFactory.instance.
   */
  public final static Function1<QrCodeArgs, ViewModelProvider.NewInstanceFactory> viewModelFactory;
  public final QrCodeArgs args;
  public final MutableLiveData<Boolean> unauthorized;
  public final MutableLiveData<Pair<Integer, String>> stateMessage;
  public final MutableLiveData<Pair<String, String>> statuses;

  /**
   * Saves the status pair through CallStateUpdate, then StateMessageCallback posts it and a
   * message.
   * The two take their strings in different orders: (status, invoiceStatus, uuid) and (uuid,
   * status, invoiceStatus).
   */
  public static final void saveStatus(QrCodeViewModel viewModel, final String uuid, final String status, final String invoiceStatus) {
    viewModel.asyncLaunch(new CallStateUpdate(viewModel, status, invoiceStatus, uuid), new StateMessageCallback(viewModel, uuid, status, invoiceStatus), null);
  }

  static {
    viewModelFactory = new ViewModelFactoryFunction(ViewModelFactory.instance);
  }

  public QrCodeViewModel(QrCodeArgs args) {
    super();
    this.args = args;
    this.unauthorized = new MutableLiveData<>();
    this.stateMessage = new MutableLiveData<>();
    this.statuses = new MutableLiveData<>();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
    }
  }
}
