/*
 * Holds the icon ImageView and the TextView of a list row under a LinearLayout root, which getRoot
 * returns.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView textView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Both image arguments share a type, and the first one is the view stored as imageView.
     */
    public ListItemBinding(LinearLayout rootView, ImageView imageView, ImageView secondImageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
