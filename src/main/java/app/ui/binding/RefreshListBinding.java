/*
 * Pairs a RecyclerView with the SwipeRefreshLayout that wraps it, so a screen can fill the list
 * and show or stop the pull-to-refresh spinner through one object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView and swipeRefreshLayout share a type, so pass them in this order.
     */
    public RefreshListBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
