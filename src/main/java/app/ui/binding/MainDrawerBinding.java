/*
 * Gathers the views of a main screen with a navigation drawer: the app bar, the toolbar, a title
 * text, the NavigationView and the DrawerLayout. A DrawerLayout is also the root returned by
 * getRoot, so setup code can reach every view from this one object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final TextView titleView;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView and drawerLayout are both DrawerLayout arguments, so their positions must not be
     * swapped.
     */
    public MainDrawerBinding(DrawerLayout rootView, AppBarLayout appBarLayout, FrameLayout frameLayout,
            DrawerLayout drawerLayout, TextView titleView, NavigationView navigationView, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.titleView = titleView;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
