/*
 * Provides the current user's operations as LiveData from the operation DAO. The user id is read
 * once, when the view model is built, and the query is fixed for that id.
 */
package app.operations;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.db.entity.User;

import app.base.BaseViewModel2;
import app.data.repository.Repository;

import java.util.List;

public final class OperationsViewModel extends BaseViewModel2 {
    public final LiveData<List<Operation>> operations;

    public OperationsViewModel() {
        super();
        Repository repository = this.getRepository();
        OperationDao dao = repository.db.operationDao();
        User user = repository.currentUser;
        // With no current user, the query uses user id 0.
        this.operations = dao.getOperations(user == null ? 0L : user.getUserId());
    }
}
