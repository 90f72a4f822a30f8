/*
 * Holds the views of a screen that has a toolbar over a WebView inside a CoordinatorLayout. A
 * screen can set up the toolbar and load content into the web view through this one object, and
 * getRoot returns the coordinator layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorWebBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public CoordinatorWebBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar,
            WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
