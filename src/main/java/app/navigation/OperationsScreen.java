/*
 * Screen that supplies a new OperationsFragment each time its fragment is requested.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.operations.OperationsFragment;

public final class OperationsScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new OperationsFragment();
	}

}
