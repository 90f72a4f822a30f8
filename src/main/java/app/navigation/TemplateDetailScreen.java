/*
 * Screen that opens a new TemplateFragment, turning the template it was built with into fragment
 * arguments; each call gives a fresh fragment for the same template.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.template.ui.TemplateFragment;

import com.tortedor.e_kass.data.dto.TemplateDto;

import app.base.ExtensionsKt;

public final class TemplateDetailScreen extends AppScreen {

	public final TemplateDto template;

	public TemplateDetailScreen(final TemplateDto template) {
		super();
		this.template = template;
	}

	@Override public Fragment getFragment() {
		final Fragment fragment = new TemplateFragment();
		fragment.setArguments(ExtensionsKt.toArguments(template));
		return fragment;
	}

}
