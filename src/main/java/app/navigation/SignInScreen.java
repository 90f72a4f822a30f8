/*
 * Screen that returns a new SignInFragment from every getFragment call.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.screens.signin.SignInFragment;

public final class SignInScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new SignInFragment();
	}

}
