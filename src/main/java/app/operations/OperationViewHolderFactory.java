package app.operations;

import app.ui.binding.ItemInfoBinding;

import h.r.b.l_2;
import h.r.c.i_2;
import h.r.c.j_2;

/**
 * A single shared instance with no state. It wraps each inflated row binding in an
 * OperationViewHolder for BindingAdapter.
 */
public final class OperationViewHolderFactory extends j_2 implements l_2 {
    public static final OperationViewHolderFactory INSTANCE = new OperationViewHolderFactory();

    public OperationViewHolderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ItemInfoBinding itemInfoBinding = (ItemInfoBinding) p1;
        i_2.e(itemInfoBinding, "it");
        return new OperationViewHolder(itemInfoBinding);
    }
}
