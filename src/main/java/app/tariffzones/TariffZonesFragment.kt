package app.tariffzones

import androidx.fragment.app.Fragment

/** The tariff zones report that ReportScreen opens; it shows nothing yet. */
class TariffZonesFragment : Fragment()
