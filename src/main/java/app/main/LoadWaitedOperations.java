/*
 * Reads from the local database the strings the operation DAO lists for the current user's
 * operations in the wait state, and returns them as a list that is never null.
 */
package app.main;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.entity.User;

import app.data.repository.Repository;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadWaitedOperations extends Lambda implements Function0 {
	public final MainViewModel viewModel;
	public LoadWaitedOperations(final MainViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}
	@Override public Object invoke() {
		final Repository repository = viewModel.getRepository();
		final OperationDao dao = repository.db.operationDao();
		final User user = repository.currentUser;
		// With no current user, user id 0 is queried.
		final List<String> result = dao.getWaitedOperations("wait", user == null ? 0L : user.getUserId());
		return result == null ? EmptyList.INSTANCE : result;
	}
}
