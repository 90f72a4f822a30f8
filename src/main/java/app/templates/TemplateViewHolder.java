/*
 * Shows one template row: a check icon when the template is the default, its name, and a click
 * that passes the template and its adapter position to the caller's callback.
 */
package app.templates;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.dto.TemplateDto;

import app.base.BindingViewHolder;
import app.ui.binding.ListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateViewHolder extends BindingViewHolder<TemplateDto, ListItemBinding> {

    public final ListItemBinding binding;

    public TemplateViewHolder(@NonNull ListItemBinding itemViewBinding) {
        super(itemViewBinding);
        this.binding = itemViewBinding;
    }

    @Override
    public void bind(TemplateDto data, @Nullable Function2<? super TemplateDto, ? super Integer, Unit> itemClick) {

        ListItemBinding binding = this.binding;

        ImageView imageView = binding.imageView;

        // isDefault() may be null, and Boolean.TRUE.equals treats null as not default instead of
        // failing on unboxing.
        if (Boolean.TRUE.equals(data.isDefault())) {

            imageView.setImageResource(R.drawable.ic_done);

        } else {
            // Resource 0 clears the icon, so a recycled row that showed a check keeps none for a
            // non-default template.
            imageView.setImageResource(0);
        }

        binding.textView.setText(data.getName());

        binding.rootView.setOnClickListener(view -> {

            if (itemClick != null) {
                itemClick.invoke(data, getAdapterPosition());
            }
        });
    }
}
