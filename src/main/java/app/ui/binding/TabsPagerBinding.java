/*
 * Holds the views of a tabbed pager screen: a ViewPager, the TabLayout shown with it and a back
 * button. They all sit inside a RelativeLayout, which getRoot returns, so setup code can reach all
 * three through one object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MaterialButton backButton;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public TabsPagerBinding(RelativeLayout rootView, MaterialButton backButton, ViewPager viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
