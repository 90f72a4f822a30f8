/*
 * Singleton function that wraps a StoreItemBinding in a new StoreViewHolder; StoresFragment passes
 * INSTANCE to BindingAdapter as its holder factory.
 */
package app.stores;

import app.ui.binding.StoreItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreViewHolderFactory extends Lambda implements Function1 {
  public static final StoreViewHolderFactory INSTANCE = new StoreViewHolderFactory();

  public StoreViewHolderFactory() {
    // Arity 1, matching the single binding argument.
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    StoreItemBinding it = (StoreItemBinding) value;
    Intrinsics.checkNotNullParameter(it, "it");
    return new StoreViewHolder(it);
  }
}
