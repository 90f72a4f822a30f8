package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView dateView;
    public final TextView stateNameView;
    public final ImageView stateView;
    public final TextView sumView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The image sits between the state name and the sum in the argument order. All text
     * parameters share a type, so keep call sites in this order.
     */
    public ItemInfoBinding(LinearLayout rootView, TextView dateView, TextView stateNameView,
            ImageView stateView, TextView sumView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.stateNameView = stateNameView;
        this.stateView = stateView;
        this.sumView = sumView;
    }
}
