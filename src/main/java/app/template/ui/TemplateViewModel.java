/*
 * Holds the TemplateDto that TemplateFragment displays, exposed as a public final field. Instances
 * are built through FACTORY, which wraps a constructor reference so that one template yields one
 * factory.
 */
package app.template.ui;

import com.tortedor.e_kass.data.dto.TemplateDto;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel2;
import app.base.ViewModelFactoryFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateViewModel extends BaseViewModel2 {
    public static final TemplateViewModel.Companion Companion = new TemplateViewModel.Companion(null);
    public static final Function1<TemplateDto, ViewModelProvider.NewInstanceFactory> FACTORY;
    public final TemplateDto template;

    static {
        // The wrapped reference builds a new view model from whichever template the factory
        // receives.
        FACTORY = new ViewModelFactoryFunction(TemplateViewModelConstructor.INSTANCE);
    }

    public TemplateViewModel(TemplateDto template) {
        super();
        this.template = template;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
