package app.navigation;

import androidx.fragment.app.Fragment;

import app.tariffzones.TariffZonesFragment;

public final class ReportScreen extends m.a.a.h.a.b {

	/**
	 * Each call returns a new TariffZonesFragment with no arguments attached.
	 */
	@Override public Fragment a() {
		return new TariffZonesFragment();
	}

}
