/*
 * Holds fixed references to a view tree: a scroll view root, a save button, an image button and
 * five text views. All of them are passed to the constructor and returned unchanged.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class SettingsFragmentBinding implements ViewBinding {
    /**
     * Named rootView here, while the other bindings use root; getRoot returns it.
     */
    public final NestedScrollView rootView;
    public final MaterialButton saveButton;
    /**
     * An ImageButton, unlike saveButton, which is a MaterialButton.
     */
    public final ImageButton storeButton;
    public final TextView addressView;
    public final TextView companyView;
    public final TextView emailView;
    public final TextView innView;
    public final TextView snoView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The five text views share a type, so swapping two of them at a call site would put text in
     * the wrong view.
     */
    public SettingsFragmentBinding(NestedScrollView rootView, MaterialButton saveButton, ImageButton storeButton,
            TextView addressView, TextView companyView, TextView emailView, TextView innView,
            TextView snoView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.storeButton = storeButton;
        this.addressView = addressView;
        this.companyView = companyView;
        this.emailView = emailView;
        this.innView = innView;
        this.snoView = snoView;
    }
}
