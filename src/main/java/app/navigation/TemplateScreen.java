package app.navigation;

import androidx.fragment.app.Fragment;

import app.stores.StoresFragment;

public final class TemplateScreen extends m.a.a.h.a.b {

	/**
	 * Each call returns a new StoresFragment with no arguments attached.
	 */
	@Override public Fragment a() {
		return new StoresFragment();
	}

}
