/*
 * A singleton Function1 that turns an ItemInfoBinding into an OperationViewHolder.
 * OperationsFragment passes INSTANCE to BindingAdapter as the factory for its row holders.
 */
package app.operations;

import app.ui.binding.ItemInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OperationViewHolderFactory extends Lambda implements Function1 {
    public static final OperationViewHolderFactory INSTANCE = new OperationViewHolderFactory();

    public OperationViewHolderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object binding) {
        ItemInfoBinding itemInfoBinding = (ItemInfoBinding) binding;
        // The cast comes before the null check, so an argument of the wrong type fails with
        // ClassCastException instead.
        Intrinsics.checkNotNullParameter(itemInfoBinding, "it");
        return new OperationViewHolder(itemInfoBinding);
    }
}
