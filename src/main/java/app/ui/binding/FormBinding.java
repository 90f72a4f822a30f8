package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final TextInputEditText firstEditText;
    public final TextInputEditText secondEditText;
    public final AppCompatSpinner spinner;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Both TextInputLayout wrappers are accepted but not stored. Only the edit texts are kept, so
     * state held on the wrappers cannot be reached through this binding.
     */
    public FormBinding(LinearLayout rootView, MaterialButton button, TextInputLayout firstInputLayout,
            TextInputEditText firstEditText, TextInputLayout secondInputLayout, TextInputEditText secondEditText,
            AppCompatSpinner spinner) {
        this.rootView = rootView;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.spinner = spinner;
    }
}
