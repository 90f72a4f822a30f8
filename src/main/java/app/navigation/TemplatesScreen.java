/*
 * Screen that yields a fresh TemplatesFragment whenever its fragment is requested.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.templates.TemplatesFragment;

public final class TemplatesScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new TemplatesFragment();
	}

}
