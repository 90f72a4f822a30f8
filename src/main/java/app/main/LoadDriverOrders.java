/*
 * Builds and starts an orders request for one driver through the repository's api and returns the
 * pending Deferred without waiting for it. The client id, api key and park id are read from the
 * repository on each invoke, not at construction.
 */
package app.main;

import com.tortedor.e_kass.data.dto.DriverProfileReqDto;
import com.tortedor.e_kass.data.dto.OrderParkReqDto;
import com.tortedor.e_kass.data.dto.OrderReqDto;
import com.tortedor.e_kass.data.dto.OrdersReqDto;

import app.data.repository.Repository;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadDriverOrders extends Lambda<Deferred<Object>> implements Function0<Deferred<Object>> {
	public final MainViewModel viewModel;
	public final String driverId;
	public LoadDriverOrders(final MainViewModel viewModel, final String driverId) {
		super(0);
		this.viewModel = viewModel;
		this.driverId = driverId;
	}
	@Override public Deferred<Object> invoke() {
		final Repository repository = this.viewModel.getRepository();
		final String driverId = this.driverId;
		// The path is taxi/park/ followed by the park id, so park id p1 gives taxi/park/p1; the
		// body names the same park and a one-element driver list.
		return repository.api.getYaOrdersAsync(repository.yaClientId,
				Intrinsics.stringPlus("taxi/park/", repository.yaParkId), repository.yaApiKey,
				new OrdersReqDto(new OrderReqDto(new OrderParkReqDto(repository.yaParkId,
						new DriverProfileReqDto(null, CollectionsKt.listOf(driverId), 1, null)))));
	}
}
