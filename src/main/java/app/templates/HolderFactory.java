/*
 * Stateless one-argument function, shared through INSTANCE, that wraps each list-item binding it
 * receives in a new TemplateViewHolder for the templates list adapter.
 */
package app.templates;

import app.ui.binding.ListItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HolderFactory extends Lambda<TemplateViewHolder> implements Function1<ListItemBinding, TemplateViewHolder> {

    public static final HolderFactory INSTANCE = new HolderFactory();

    public HolderFactory() {
        super(1);
    }

    @Override
    public TemplateViewHolder invoke(ListItemBinding it) {
        return new TemplateViewHolder(it);
    }
}
