package app.stores;

import android.view.View;

import com.tortedor.e_kass.data.dto.Store;

import app.base.BindingViewHolder;
import app.ui.binding.StoreItemBinding;

import h.r.b.p;
import h.r.c.i_2;

public final class StoreViewHolder extends BindingViewHolder {
  public final StoreItemBinding itemBinding;

  public StoreViewHolder(StoreItemBinding itemViewBinding) {
    super(itemViewBinding);
    i_2.e(itemViewBinding, "itemViewBinding");
    this.itemBinding = itemViewBinding;
  }

  @Override
  public void bind(Object data, p itemClick) {
    final Store item = (Store) data;
    i_2.e(item, "data");
    StoreItemBinding binding = this.itemBinding;
    binding.nameView.setText(item.getStoreName());
    binding.addressView.setText(item.getStoreAddress());
    binding.root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no itemClick, row taps do nothing.
        if (itemClick != null) {
          // The position is whatever e() returns at click time, not the value it had at bind time.
          itemClick.H(item, StoreViewHolder.this.e());
        }
      }
    });
  }
}
