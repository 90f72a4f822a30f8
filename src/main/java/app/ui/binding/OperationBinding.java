/*
 * Holds fixed references to the views of an operation form under a scroll view root. There are
 * five text input layouts, each paired by name with a text input edit text, and three spinners,
 * each with a caption text view. Two linear layouts, a divider view and a send button complete the
 * set. The constructor takes them all positionally, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OperationBinding implements ViewBinding {
    public final NestedScrollView root;
    /**
     * Each TextInputLayout field shares a prefix with the TextInputEditText field below it. With
     * Material text fields, errors and hints go on the layout, and the typed text is read from the
     * edit text.
     */
    public final TextInputLayout operationClientDataLayout;
    public final TextInputEditText operationClientDataView;
    public final TextInputLayout operationClientEmailLayout;
    public final TextInputEditText operationClientEmailView;
    public final TextInputLayout operationClientNameLayout;
    public final TextInputEditText operationClientNameView;
    public final TextInputLayout operationClientPhoneLayout;
    public final TextInputEditText operationClientPhoneView;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View operationPaymentCardDivider;
    /**
     * This field and operationPaymentTypeLayout are LinearLayouts, unlike the other fields whose
     * names end in Layout, which are TextInputLayouts.
     */
    public final LinearLayout operationPaymentCardLayout;
    public final TextView operationPaymentCardName;
    /**
     * A spinner exposes the choice through its selection, not its text. Each of the three has a
     * TextView caption field whose name ends in Name.
     */
    public final Spinner operationPaymentCardView;
    public final LinearLayout operationPaymentTypeLayout;
    public final TextView operationPaymentTypeName;
    public final Spinner operationPaymentTypeView;
    public final MaterialButton operationSendButton;
    public final TextInputLayout operationSumLayout;
    public final TextInputEditText operationSumView;
    public final TextView operationTemplateName;
    public final Spinner operationTemplateView;

    @Override
    public View getRoot() {
        // Returns the scroll view that was passed to the constructor.
        return this.root;
    }

    /**
     * Twenty-one positional arguments come in field order. The layouts, edit texts, spinners and
     * caption text views each share a type within their group, so a swap inside a group compiles.
     * Nulls are stored as given.
     */
    public OperationBinding(NestedScrollView root, TextInputLayout operationClientDataLayout,
            TextInputEditText operationClientDataView, TextInputLayout operationClientEmailLayout,
            TextInputEditText operationClientEmailView, TextInputLayout operationClientNameLayout,
            TextInputEditText operationClientNameView, TextInputLayout operationClientPhoneLayout,
            TextInputEditText operationClientPhoneView, View operationPaymentCardDivider,
            LinearLayout operationPaymentCardLayout, TextView operationPaymentCardName,
            Spinner operationPaymentCardView, LinearLayout operationPaymentTypeLayout,
            TextView operationPaymentTypeName, Spinner operationPaymentTypeView,
            MaterialButton operationSendButton, TextInputLayout operationSumLayout,
            TextInputEditText operationSumView, TextView operationTemplateName,
            Spinner operationTemplateView) {
        this.root = root;
        this.operationClientDataLayout = operationClientDataLayout;
        this.operationClientDataView = operationClientDataView;
        this.operationClientEmailLayout = operationClientEmailLayout;
        this.operationClientEmailView = operationClientEmailView;
        this.operationClientNameLayout = operationClientNameLayout;
        this.operationClientNameView = operationClientNameView;
        this.operationClientPhoneLayout = operationClientPhoneLayout;
        this.operationClientPhoneView = operationClientPhoneView;
        this.operationPaymentCardDivider = operationPaymentCardDivider;
        this.operationPaymentCardLayout = operationPaymentCardLayout;
        this.operationPaymentCardName = operationPaymentCardName;
        this.operationPaymentCardView = operationPaymentCardView;
        this.operationPaymentTypeLayout = operationPaymentTypeLayout;
        this.operationPaymentTypeName = operationPaymentTypeName;
        this.operationPaymentTypeView = operationPaymentTypeView;
        this.operationSendButton = operationSendButton;
        this.operationSumLayout = operationSumLayout;
        this.operationSumView = operationSumView;
        this.operationTemplateName = operationTemplateName;
        this.operationTemplateView = operationTemplateView;
    }
}
