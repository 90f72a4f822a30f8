/*
 * Generic RecyclerView adapter that builds each row from a view binding. A binding factory makes
 * the binding, a holder factory wraps it in a BindingViewHolder, and on bind the holder gets its
 * item and a shared action.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public class BindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter {
    public final Function0<VB> bindingFactory;
    public final Function1<VB, BindingViewHolder<T, VB>> holderFactory;
    public final Function2<T, Integer, Unit> bindAction;
    public List<? extends T> items;

    public BindingAdapter(List<? extends T> items, Function0<? extends VB> bindingFactory, Function1<? super VB, ? extends BindingViewHolder<T, VB>> holderFactory, Function2<? super T, ? super Integer, Unit> bindAction) {
        // Unchecked casts narrow the wildcard function types to the exact generic types stored.
        this.bindingFactory = (Function0<VB>) (Function0) bindingFactory;
        this.holderFactory = (Function1<VB, BindingViewHolder<T, VB>>) (Function1) holderFactory;
        this.bindAction = (Function2<T, Integer, Unit>) bindAction;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is read on each call, so after items change the adapter must be notified for
        // RecyclerView to show it.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<T, VB> bindingViewHolder = (BindingViewHolder) holder;
        bindingViewHolder.bind(this.items.get(position), this.bindAction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row is built the same way whatever the viewType, and the binding factory gets no
        // parent view.
        return this.holderFactory.invoke(this.bindingFactory.invoke());
    }
}
