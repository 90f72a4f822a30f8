/*
 * Keeps a RecyclerView and its RelativeLayout root, which getRoot returns, so a screen can reach
 * its list through one object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public RecyclerScreenBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
}
