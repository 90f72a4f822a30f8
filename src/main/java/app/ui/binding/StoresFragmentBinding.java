/*
 * Inflates the stores fragment layout and keeps its RecyclerView of store items. If that view is
 * absent, it throws with the view's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedor.e_kass.R;

public final class StoresFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView storeItemsView;

    public static StoresFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is left to the flag
        // below. viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_stores, viewGroup, false);
        if (attachToParent) {
            // The view is added before the lookup, so it stays attached even if the lookup throws.
            viewGroup.addView(root);
        }
        int missingId = R.id.storeItemsView;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.storeItemsView);
        if (recyclerView != null) {
            return new StoresFragmentBinding((FrameLayout) root, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public StoresFragmentBinding(FrameLayout rootView, RecyclerView storeItemsView) {
        this.rootView = rootView;
        this.storeItemsView = storeItemsView;
    }
}
