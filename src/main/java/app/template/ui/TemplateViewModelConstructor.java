/*
 * Exposes the TemplateViewModel constructor as a one-argument Kotlin function so that
 * TemplateViewModel.FACTORY can wrap it. invoke casts its argument to TemplateDto and creates a
 * new view model on each call.
 */
package app.template.ui;

import com.tortedor.e_kass.data.dto.TemplateDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the TemplateViewModel constructor
public final class TemplateViewModelConstructor extends FunctionReferenceImpl implements Function1 {
    public static final TemplateViewModelConstructor INSTANCE = new TemplateViewModelConstructor();

    @Override
    public Object invoke(Object o) {
        return new TemplateViewModel((TemplateDto) o);
    }

    public TemplateViewModelConstructor() {
        super(1, TemplateViewModel.class, "<init>", "<init>(Lcom/tortedor/e_kass/data/dto/TemplateDto;)V", 0);
    }
}
