/*
 * Takes a list of uuid strings and, for each one in list order, logs it and asks the bound
 * MainViewModel to check its status.
 */
package app.main;

import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckWaitedInvoices extends Lambda<Unit> implements Function1<Object, Unit> {
	public final MainViewModel viewModel;
	public CheckWaitedInvoices(final MainViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
	@Override public Unit invoke(Object input) {
		// A null list does nothing; each element is cast to String, so any other element type
		// throws ClassCastException partway through the loop.
		final List uuids = (List) input;
		if (uuids != null) {
			final MainViewModel boundViewModel = this.viewModel;
			for (final Object element : (Iterable) uuids) {
				final String uuid = (String) element;
				Log.d("TAG_APP", Intrinsics.stringPlus("MainViewModel checkStateWaitedInvoices uuid=", uuid));
				boundViewModel.checkStatus(uuid);
			}
		}
		return Unit.INSTANCE;
	}
}
