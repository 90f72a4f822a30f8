/*
 * Screen that builds a new TariffZonesFragment each time its fragment is requested.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.tariffzones.TariffZonesFragment;

public final class ReportScreen extends AppScreen {

	@Override public Fragment getFragment() {
		return new TariffZonesFragment();
	}

}
