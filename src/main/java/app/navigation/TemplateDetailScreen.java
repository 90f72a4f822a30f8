package app.navigation;

import androidx.fragment.app.Fragment;

import app.template.ui.TemplateFragment;

import com.tortedor.e_kass.data.dto.TemplateDto;

import f.w.x;

public final class TemplateDetailScreen extends m.a.a.h.a.b {

	public final TemplateDto template;

	public TemplateDetailScreen(final TemplateDto template) {
		super();
		this.template = template;
	}

	/**
	 * Each call builds a new TemplateFragment whose arguments wrap the held template.
	 */
	@Override public Fragment a() {
		final TemplateDto template = this.template;
		final Fragment fragment = new TemplateFragment();
		fragment.v0(x.v(template));
		return fragment;
	}

}
