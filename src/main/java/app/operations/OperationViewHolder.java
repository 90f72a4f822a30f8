package app.operations;

import android.view.View;
import android.widget.TextView;

import com.tortedor.e_kass.data.db.entity.Operation;

import f.w.x;

import app.base.BindingViewHolder;
import app.ui.binding.ItemInfoBinding;
import app.pos.core.util.StringTools;

import h.f_2;
import h.r.b.p;
import h.r.c.i_2;

import java.util.Date;

/**
 * One operation row showing the sum, the formatted date, the status text and the status icon. A
 * click passes the item on.
 */
public final class OperationViewHolder extends BindingViewHolder {
    public final ItemInfoBinding binding;

    public OperationViewHolder(ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding);
        this.binding = itemInfoBinding;
    }

    /**
     * A row bound without a listener ignores clicks. e() is read when the click happens, not when
     * the row is bound.
     */
    public static final void onItemClick(p p1, Operation operation, OperationViewHolder operationViewHolder, View view) {
        i_2.e(operation, "$data");
        i_2.e(operationViewHolder, "this$0");
        if (p1 != null) {
            p1.H(operation, operationViewHolder.e());
        }
    }

    @Override
    public void bind(Object data, p onClickListener) {
        Operation data2 = (Operation)data;
        i_2.e(data2, "data");
        this.binding.valueView.setText(x.J0(Double.valueOf(data2.getSum())));
        TextView titleView = this.binding.titleView;
        String date = StringTools.dateFormat.format(new Date(data2.getDate()));
        i_2.d(date, "StringTools.dateFormat.format(Date(this))");
        titleView.setText(date);
        // e of the result is used as a string resource id and f as a drawable id.
        f_2 v0 = data2.commonStatus();
        TextView v3 = this.binding.subtitleView;
        v3.setText(this.binding.root.getContext().getString(((Number) v0.e).intValue()));
        this.binding.iconView.setImageResource(((Number) v0.f).intValue());
        // The listener is replaced on every bind, so a recycled row reports its current item.
        this.binding.root.setOnClickListener(view -> onItemClick(onClickListener, data2, this, view));
    }
}
