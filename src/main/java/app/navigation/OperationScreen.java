/*
 * Screen whose fragment is a freshly created OperationFragment on every getFragment call.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.payment.operation.OperationFragment;

public final class OperationScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new OperationFragment();
	}

}
