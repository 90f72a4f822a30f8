package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ImageView imageView;
    public final TextView thirdTextView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The image sits between the second and third text views in the argument order. All text
     * parameters share a type, so keep call sites in this order.
     */
    public ItemInfoBinding(LinearLayout rootView, TextView firstTextView, TextView secondTextView,
            ImageView imageView, TextView thirdTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageView = imageView;
        this.thirdTextView = thirdTextView;
    }
}
