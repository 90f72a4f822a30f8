package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class SettingsFragmentBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton button;
    public final ImageButton imageButton;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The five text views are stored in parameter order, so each field name reflects argument
     * position only. Swapping two same-typed arguments at a call site would put text in the wrong
     * view.
     */
    public SettingsFragmentBinding(NestedScrollView rootView, MaterialButton button, ImageButton imageButton,
            TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
            TextView fifthTextView) {
        this.rootView = rootView;
        this.button = button;
        this.imageButton = imageButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }
}
