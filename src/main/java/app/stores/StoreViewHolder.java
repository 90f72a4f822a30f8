/*
 * Binds one Store to a list row: bind writes its name and address and sets a click listener that
 * passes the store and the current adapter position to itemClick.
 */
package app.stores;

import android.view.View;

import com.tortedor.e_kass.data.dto.Store;

import app.base.BindingViewHolder;
import app.ui.binding.StoreItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoreViewHolder extends BindingViewHolder<Store, StoreItemBinding> {
  public final StoreItemBinding itemBinding;

  public StoreViewHolder(StoreItemBinding itemViewBinding) {
    super(itemViewBinding);
    Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
    this.itemBinding = itemViewBinding;
  }

  @Override
  public void bind(Store item, Function2<? super Store, ? super Integer, Unit> itemClick) {
    Intrinsics.checkNotNullParameter(item, "data");
    StoreItemBinding binding = this.itemBinding;
    binding.nameView.setText(item.getStoreName());
    binding.addressView.setText(item.getStoreAddress());
    // The listener is replaced on every bind, so a recycled row reports its latest store. If
    // itemClick is null, a tap does nothing.
    binding.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemClick != null) {
          // The position is whatever getAdapterPosition() returns at click time, not the value it had at bind time.
          itemClick.invoke(item, StoreViewHolder.this.getAdapterPosition());
        }
      }
    });
  }
}
