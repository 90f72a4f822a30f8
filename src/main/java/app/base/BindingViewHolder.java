/*
 * Base view holder that takes a view binding and makes its root the item view; binding an item and
 * its action is left to subclasses.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {
  /**
   * The binding's root view becomes the holder's item view.
   */
  public BindingViewHolder(VB itemViewBinding) {
    super(itemViewBinding.getRoot());
  }

  public abstract void bind(T item, Function2<? super T, ? super Integer, Unit> action);
}
