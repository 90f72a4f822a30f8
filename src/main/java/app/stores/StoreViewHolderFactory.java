package app.stores;

import app.ui.binding.StoreItemBinding;

import h.r.b.l_2;
import h.r.c.i_2;
import h.r.c.j_2;

/**
 * Stateless and shared through INSTANCE. It turns each inflated StoreItemBinding into a new
 * StoreViewHolder.
 */
public final class StoreViewHolderFactory extends j_2 implements l_2 {
  public static final StoreViewHolderFactory INSTANCE = new StoreViewHolderFactory();

  public StoreViewHolderFactory() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    StoreItemBinding it = (StoreItemBinding) value;
    i_2.e(it, "it");
    return new StoreViewHolder(it);
  }
}
