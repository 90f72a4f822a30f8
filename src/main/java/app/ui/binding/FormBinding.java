/*
 * Groups the views of a sign-in form: email and password input fields, a spinner of users and a
 * sign-in button. They all sit under a LinearLayout, which getRoot returns, so callers can reach
 * each view without further lookups.
 */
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
    public final MaterialButton signInButton;
    public final TextInputEditText emailView;
    public final TextInputEditText passwordView;
    public final AppCompatSpinner usersView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each text input layout comes directly before its edit text in the argument list.
     */
    public FormBinding(LinearLayout rootView, MaterialButton signInButton, TextInputLayout emailLayout,
            TextInputEditText emailView, TextInputLayout passwordLayout, TextInputEditText passwordView,
            AppCompatSpinner usersView) {
        this.rootView = rootView;
        this.signInButton = signInButton;
        this.emailView = emailView;
        this.passwordView = passwordView;
        this.usersView = usersView;
    }
}
