/*
 * Binds one Operation to a list row. bind writes the formatted sum, the date, the status text and
 * the status icon into the ItemInfoBinding views, then sets a click listener on the row root. That
 * listener goes through onItemClick, which passes the operation and the row's current adapter
 * position to the callback the adapter supplied.
 */
package app.operations;

import android.view.View;
import android.widget.TextView;

import com.tortedor.e_kass.data.db.entity.Operation;

import app.base.ExtensionsKt;

import app.base.BindingViewHolder;
import app.ui.binding.ItemInfoBinding;
import app.ui.forms.Formats;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class OperationViewHolder extends BindingViewHolder<Operation, ItemInfoBinding> {
    public final ItemInfoBinding binding;

    public OperationViewHolder(ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding);
        this.binding = itemInfoBinding;
    }

    /**
     * A row bound without a listener ignores clicks. getAdapterPosition() is read when the click happens, not when
     * the row is bound.
     */
    public static final void onItemClick(Function2 onClickListener, Operation operation, OperationViewHolder operationViewHolder, View view) {
        Intrinsics.checkNotNullParameter(operation, "$data");
        Intrinsics.checkNotNullParameter(operationViewHolder, "this$0");
        if (onClickListener != null) {
            onClickListener.invoke(operation, operationViewHolder.getAdapterPosition());
        }
    }

    @Override
    public void bind(Operation operation, Function2<? super Operation, ? super Integer, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(operation, "data");
        this.binding.sumView.setText(ExtensionsKt.formatPrice(Double.valueOf(operation.getSum())));
        TextView titleView = this.binding.dateView;
        // The value from getDate is given to new Date(long), so it is read as milliseconds since
        // the epoch.
        String date = Formats.DATE_TIME_FORMAT.format(new Date(operation.getDate()));
        Intrinsics.checkNotNullExpressionValue(date, "StringTools.dateFormat.format(Date(this))");
        titleView.setText(date);
        // first of the result is used as a string resource id and second as a drawable id.
        Pair status = operation.commonStatus();
        // getString fails with a resource-not-found error if the first value of commonStatus is
        // not a valid string id.
        this.binding.stateNameView.setText(this.binding.rootView.getContext().getString(((Number) status.getFirst()).intValue()));
        this.binding.stateView.setImageResource(((Number) status.getSecond()).intValue());
        // The listener is set again on each bind, so a recycled row reports the operation it shows
        // now, not the one it showed before.
        this.binding.rootView.setOnClickListener(view -> onItemClick(onClickListener, operation, this, view));
    }
}
