/*
 * Holds fixed references to a scroll view root, seventeen text views and two linear layouts, for
 * code that fills in a template's fields. The references come from the constructor and, being
 * final, never change. getRoot hands back the root, as the ViewBinding contract requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTemplateBinding implements ViewBinding {
    /**
     * Declared as NestedScrollView; getRoot widens it to View.
     */
    public final NestedScrollView root;
    public final TextView templateAgentTypeView;
    public final TextView templateCountView;
    public final TextView templateIsDefaultView;
    public final TextView templateNameView;
    public final TextView templateOperationTypeView;
    public final TextView templatePaymentMethodView;
    public final TextView templatePaymentObjectView;
    public final TextView templatePaymentType;
    public final TextView templateProductView;
    public final TextView templateRequireClientDataView;
    public final TextView templateRequireClientEmailView;
    public final TextView templateRequireClientPhoneView;
    /**
     * This and templateSupplierLayout are the only LinearLayout fields; every other field except
     * root is a TextView.
     */
    public final LinearLayout templateSumLayout;
    public final TextView templateSumView;
    public final TextView templateSupplierInnView;
    public final LinearLayout templateSupplierLayout;
    public final TextView templateSupplierNameView;
    public final TextView templateSupplierPhoneView;
    public final TextView templateVatView;

    @Override
    public View getRoot() {
        // Returns the same object each time, the one passed to the constructor.
        return this.root;
    }

    /**
     * Takes twenty positional arguments, seventeen of them TextView, so the compiler cannot catch
     * two text views given in swapped order. Each argument must match the field of the same name.
     * Nulls are stored as passed, with no check.
     */
    public FragmentTemplateBinding(NestedScrollView root, TextView templateAgentTypeView,
            TextView templateCountView, TextView templateIsDefaultView, TextView templateNameView,
            TextView templateOperationTypeView, TextView templatePaymentMethodView,
            TextView templatePaymentObjectView, TextView templatePaymentType,
            TextView templateProductView, TextView templateRequireClientDataView,
            TextView templateRequireClientEmailView, TextView templateRequireClientPhoneView,
            LinearLayout templateSumLayout, TextView templateSumView,
            TextView templateSupplierInnView, LinearLayout templateSupplierLayout,
            TextView templateSupplierNameView, TextView templateSupplierPhoneView,
            TextView templateVatView) {
        this.root = root;
        this.templateAgentTypeView = templateAgentTypeView;
        this.templateCountView = templateCountView;
        this.templateIsDefaultView = templateIsDefaultView;
        this.templateNameView = templateNameView;
        this.templateOperationTypeView = templateOperationTypeView;
        this.templatePaymentMethodView = templatePaymentMethodView;
        this.templatePaymentObjectView = templatePaymentObjectView;
        this.templatePaymentType = templatePaymentType;
        this.templateProductView = templateProductView;
        this.templateRequireClientDataView = templateRequireClientDataView;
        this.templateRequireClientEmailView = templateRequireClientEmailView;
        this.templateRequireClientPhoneView = templateRequireClientPhoneView;
        this.templateSumLayout = templateSumLayout;
        this.templateSumView = templateSumView;
        this.templateSupplierInnView = templateSupplierInnView;
        this.templateSupplierLayout = templateSupplierLayout;
        this.templateSupplierNameView = templateSupplierNameView;
        this.templateSupplierPhoneView = templateSupplierPhoneView;
        this.templateVatView = templateVatView;
    }
}
