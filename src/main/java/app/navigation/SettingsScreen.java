package app.navigation;

import androidx.fragment.app.Fragment;

import app.settings.SettingsFragment;

public final class SettingsScreen extends m.a.a.h.a.b {

	/**
	 * Each call returns a new fragment with no arguments attached.
	 */
	@Override public Fragment a() {
		return new SettingsFragment();
	}

}
