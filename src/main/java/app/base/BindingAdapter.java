package app.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import f.z.a;

import java.util.List;

/**
 * Every row gets a new binding from bindingFactory, wrapped by holderFactory and bound to the item
 * at its position together with bindAction.
 */
public class BindingAdapter<T, VB extends a> extends RecyclerView.Adapter {
    public final h.r.b.a<VB> bindingFactory;
    public final h.r.b.l_2<VB, BindingViewHolder<T, VB>> holderFactory;
    public final h.r.b.p<T, Integer, h.m_2> bindAction;
    public List<? extends T> items;

    public BindingAdapter(List<? extends T> items, h.r.b.a<? extends VB> bindingFactory, h.r.b.l_2<? super VB, ? extends BindingViewHolder<T, VB>> holderFactory, h.r.b.p<? super T, ? super Integer, h.m_2> bindAction) {
        this.bindingFactory = (h.r.b.a<VB>) (h.r.b.a) bindingFactory;
        this.holderFactory = (h.r.b.l_2<VB, BindingViewHolder<T, VB>>) (h.r.b.l_2) holderFactory;
        this.bindAction = (h.r.b.p<T, Integer, h.m_2>) bindAction;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: every holder must come from onCreateViewHolder below.
        BindingViewHolder<T, VB> bindingViewHolder = (BindingViewHolder) holder;
        bindingViewHolder.bind(this.items.get(position), this.bindAction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewGroup and viewType are ignored, so all rows share one layout.
        return this.holderFactory.invoke(this.bindingFactory.invoke());
    }
}
