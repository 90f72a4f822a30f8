/*
 * Inflates a store row layout and keeps its name and address text views, failing fast when the
 * layout lacks a required view. inflate looks up each view in turn and builds the binding only
 * when all of them are present.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortedor.e_kass.R;

public final class StoreItemBinding implements ViewBinding {
    public final TextView addressView;
    public final TextView nameView;
    public final ConstraintLayout rootView;

    public static StoreItemBinding inflate(LayoutInflater layoutInflater) {
        // The row is inflated with no parent, so layout params on the root element are not
        // applied, and the caller must add the row itself.
        View root = layoutInflater.inflate(R.layout.item_store, null, false);
        // missingId always names the view being looked up, so the error reports the first one that
        // is absent. For example, if the address view is found but the name view is not, missingId
        // holds R.id.storeNameView.
        int missingId = R.id.storeAddressView;
        TextView addressView = (TextView) root.findViewById(R.id.storeAddressView);
        if (addressView != null) {
            missingId = R.id.storeNameView;
            TextView nameView = (TextView) root.findViewById(R.id.storeNameView);
            if (nameView != null) {
                missingId = R.id.view1;
                ImageButton imageButton = (ImageButton) root.findViewById(R.id.view1);
                if (imageButton != null) {
                    return new StoreItemBinding((ConstraintLayout) root, addressView, nameView, imageButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public StoreItemBinding(ConstraintLayout rootView, TextView addressView, TextView nameView,
            ImageButton imageButton) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.nameView = nameView;
    }
}
