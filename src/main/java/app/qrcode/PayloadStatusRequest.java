/*
 * Deferred request for the payload status of the screen's uuid, sent with the saved token and the
 * current store id. The fragment's renew item launches it with CheckStatusCallback and
 * StatusCheckErrorHandler.
 */
package app.qrcode;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.dto.Store;

import app.data.repository.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayloadStatusRequest extends Lambda implements Function0 {
  public final QrCodeViewModel viewModel;

  @Override
  public Object invoke() {
    Repository repository = this.viewModel.getRepository();
    String uuid = viewModel.args.uuid;
    Api api = repository.api;
    String token = repository.prefs.getToken();
    Store store = repository.store;
    String storeId = null;

    if (store != null) {
      storeId = store.storeId();
    }

    // With no store, or a store without an id, the request is still sent, with an empty id.
    if (storeId == null) {
      storeId = "";
    }

    return api.getPayloadStatusAsync(token, storeId, uuid);
  }

  public PayloadStatusRequest(QrCodeViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }
}
