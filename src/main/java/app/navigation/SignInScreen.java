package app.navigation;

import androidx.fragment.app.Fragment;

import app.screens.signin.SignInFragment;

public final class SignInScreen extends m.a.a.h.a.b {

	/**
	 * Each call returns a new fragment with no arguments attached.
	 */
	@Override public Fragment a() {
		return new SignInFragment();
	}

}
