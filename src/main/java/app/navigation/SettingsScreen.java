/*
 * Screen that returns a new SettingsFragment from every getFragment call.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.settings.SettingsFragment;

public final class SettingsScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new SettingsFragment();
	}

}
