package app.base;

import androidx.recyclerview.widget.RecyclerView;

import f.z.a;

public abstract class BindingViewHolder<T, VB extends a> extends RecyclerView.ViewHolder {
  /**
   * The binding's a() view becomes the holder's item view.
   */
  public BindingViewHolder(VB itemViewBinding) {
    super(itemViewBinding.a());
  }

  public abstract void bind(T item, h.r.b.p<? super T, ? super Integer, h.m_2> action);
}
