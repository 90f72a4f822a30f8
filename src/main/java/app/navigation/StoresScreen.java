/*
 * Screen that yields a fresh StoresFragment whenever its fragment is requested.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.stores.StoresFragment;

public final class StoresScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new StoresFragment();
	}

}
