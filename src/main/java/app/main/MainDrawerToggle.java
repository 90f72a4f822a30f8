/*
 * Ties the activity's toolbar to its DrawerLayout so the toolbar's navigation button toggles the
 * drawer; the two string resources are the accessibility descriptions of the open and close
 * actions.
 */
package app.main;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.screens.main.MainActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * Toggle for the main navigation drawer
 */
public final class MainDrawerToggle extends ActionBarDrawerToggle {

	public MainDrawerToggle(final MainActivity activity, final DrawerLayout drawerLayout, final Toolbar toolbar) {
		super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
	}

}
