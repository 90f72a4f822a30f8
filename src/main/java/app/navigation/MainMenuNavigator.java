/*
 * Navigator that lets each replace command swap in the new fragment first, then checks the drawer
 * menu item that matches the new screen. The screen class is mapped to a ScreenTag, and the tag to
 * a menu item id. Screens without an item, such as sign-in, payment or template detail, leave the
 * current check unchanged. Only replace is overridden, so other commands never touch the drawer.
 */
package app.navigation;

import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import android.view.MenuItem;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.screens.main.MainActivity;

import app.ui.binding.MainDrawerBinding;

import androidx.fragment.app.FragmentActivity;

public final class MainMenuNavigator extends AppNavigator {

	public final FragmentActivity activity;

	@Override public void replace(final Replace command) {
		super.replace(command);
		// Every screen passed to replace must be an AppScreen, or this cast throws.
		final AppScreen screen = (AppScreen) command.getScreen();
		final ScreenTag tag = screen instanceof SignInScreen ? ScreenTag.SIGN_IN :
				screen instanceof OperationScreen ? ScreenTag.OPERATION :
						screen instanceof OperationsScreen ? ScreenTag.OPERATIONS :
								screen instanceof TemplatesScreen ? ScreenTag.TEMPLATES :
										screen instanceof SettingsScreen ? ScreenTag.SETTINGS :
												ScreenTag.NONE;
		if (this.activity instanceof MainActivity) {
			final MainActivity mainActivity = (MainActivity) this.activity;
			// Check the drawer menu item that belongs to the shown screen
			final int itemId;
			switch (tag) {
				case OPERATION:
					itemId = R.id.menu_item_operation;
					break;
				case OPERATIONS:
					itemId = R.id.menu_item_operations;
					break;
				case TEMPLATES:
					itemId = R.id.menu_item_templates;
					break;
				case SETTINGS:
					itemId = R.id.menu_item_settings;
					break;
				default:
					itemId = 0;
					break;
			}
			// 0 marks no item; generated resource ids are never 0.
			if (itemId != 0) {
				final MainDrawerBinding binding = mainActivity.vb;
				final MenuItem item = binding.navigationView.getMenu().findItem(itemId);
				if (item != null) {
					item.setChecked(true);
				}
			}
		}
	}

	public MainMenuNavigator(final FragmentActivity activity, final int frameLayoutId) {
		super(activity, frameLayoutId);
		this.activity = activity;
	}

}
