/*
 * Shows one saved template as a read-only detail screen. initViewModel builds a TemplateViewModel
 * that holds the TemplateDto. onCreateView inflates the layout and stores its binding in vb.
 * initView then copies each template field into the bound views: stored string codes become enum
 * name resources, and boolean flags become check icons. getTitle and initView both read the
 * template through getViewModel, so the view model must exist before either runs. The constructor
 * fixes the drawer as enabled and the toolbar icon as BACK, and the two overriding getters only
 * report those values.
 */
package app.template.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tortedor.e_kass.data.dto.TemplateDto;
import com.tortedor.e_kass.data.model.AgentType;
import com.tortedor.e_kass.data.model.OperationType;
import com.tortedor.e_kass.data.model.PaymentMethod;
import com.tortedor.e_kass.data.model.PaymentObject;
import com.tortedor.e_kass.data.model.Vat;

import app.base.ExtensionsKt;
import com.tortedor.e_kass.data.model.AgentTypeKt;
import kotlin.LazyKt;

import app.base.BaseFragment;
import app.base.NavigationType;
import app.ui.binding.FragmentTemplateBinding;

import kotlin.LazyThreadSafetyMode;

public final class TemplateFragment extends BaseFragment<TemplateViewModel> {
    /**
     * Null until onCreateView has found every required view. initView dereferences it without a
     * check, so it must only be called after a successful onCreateView.
     */
    public FragmentTemplateBinding vb;
    /**
     * Fixed to true in the constructor and returned unchanged by isDrawerEnabled.
     */
    public final boolean drawerEnabled;
    /**
     * Fixed to BACK in the constructor and returned unchanged by getToolbarIconType.
     */
    public final NavigationType toolbarIconType;

    /**
     * The title is the template's name, and a template without a name gives an empty title instead
     * of null.
     */
    @Override
    public String getTitle() {
        String name = getViewModel().template.getName();
        return name == null ? "" : name;
    }

    /**
     * Fills every bound view from the view model's template in one pass. Plain text fields fall
     * back to an empty string when null. Coded fields are matched by exact, case-sensitive string
     * comparison before their label resource is looked up.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        TemplateDto template = getViewModel().template;
        String name = template.getName();
        vb.templateNameView.setText(name == null ? "" : name);
        String product = template.getProduct();
        vb.templateProductView.setText(product == null ? "" : product);
        // The count goes through orZero before String.valueOf, so the view shows the decimal text
        // of whatever orZero returns for the stored count.
        vb.templateCountView.setText(String.valueOf(ExtensionsKt.orZero(template.getCount())));
        // The sum row is shown only for a non-zero price
        ExtensionsKt.visible(vb.templateSumLayout, template.price() != 0.0);
        // The formatted price is written even when the row is hidden. For example, a price of 0.0
        // hides the sum row, but the sum view still receives the formatted zero.
        vb.templateSumView.setText(ExtensionsKt.formatPrice(Double.valueOf(template.price())));

        // Only the exact codes "cash" and "card" select a payment type label. A null code, an
        // empty string or any other spelling, such as "Cash", falls through both equals checks to
        // the none label.
        String preferredPaymentType = template.getPreferredPaymentType();
        vb.templatePaymentType.setText(getString("cash".equals(preferredPaymentType)
                ? com.tortedor.e_kass.R.string.payment_type_cash
                : "card".equals(preferredPaymentType)
                ? com.tortedor.e_kass.R.string.payment_type_card
                : com.tortedor.e_kass.R.string.fragment_template_preferred_payment_type_none));

        // The vat code is matched exactly against seven known codes. Any other non-null code, such
        // as "VAT20", lands in the default branch as Vat.NONE and shows NONE's name. Only a null
        // code leaves the resource id at 0.
        String vatName = template.getVat();
        int vatResId;
        if (vatName != null) {
            Vat vat;
            switch (vatName) {
                case "vat110":
                    vat = Vat.VAT110;
                    break;
                case "vat118":
                    vat = Vat.VAT118;
                    break;
                case "vat120":
                    vat = Vat.VAT120;
                    break;
                case "vat0":
                    vat = Vat.VAT0;
                    break;
                case "vat10":
                    vat = Vat.VAT10;
                    break;
                case "vat18":
                    vat = Vat.VAT18;
                    break;
                case "vat20":
                    vat = Vat.VAT20;
                    break;
                default:
                    vat = Vat.NONE;
                    break;
            }
            if (vat != null) {
                // Every switch branch assigns a non-null constant, so for a non-null code the
                // label always comes from the chosen Vat's name resource.
                vatResId = vat.getNameResId();
            } else {
                vatResId = 0;
            }
        } else {
            vatResId = 0;
        }
        vb.templateVatView.setText(getString(vatResId));

        // Unlike the vat mapping, an unrecognised payment method code becomes null here. The
        // resource id then ends at 0, the same as when the code is missing.
        String paymentMethodName = template.getPaymentMethod();
        int paymentMethodResId;
        if (paymentMethodName != null) {
            PaymentMethod paymentMethod;
            switch (paymentMethodName) {
                case "credit_payment":
                    paymentMethod = PaymentMethod.CREDIT_PAYMENT;
                    break;
                case "credit":
                    paymentMethod = PaymentMethod.CREDIT;
                    break;
                case "prepayment":
                    paymentMethod = PaymentMethod.PREPAYMENT;
                    break;
                case "advance":
                    paymentMethod = PaymentMethod.ADVANCE;
                    break;
                case "full_prepayment":
                    paymentMethod = PaymentMethod.FULL_PREPAYMENT;
                    break;
                case "full_payment":
                    paymentMethod = PaymentMethod.FULL_PAYMENT;
                    break;
                case "partial_payment":
                    paymentMethod = PaymentMethod.PARTIAL_PAYMENT;
                    break;
                default:
                    paymentMethod = null;
                    break;
            }
            // Seven payment method codes are recognised. The id comes from the matched constant's
            // getNameResId and otherwise stays 0.
            if (paymentMethod != null) {
                paymentMethodResId = paymentMethod.getNameResId();
            } else {
                paymentMethodResId = 0;
            }
        } else {
            paymentMethodResId = 0;
        }
        vb.templatePaymentMethodView.setText(getString(paymentMethodResId));

        // Thirteen payment object codes are recognised. As with the payment method, both an
        // unknown code and a null code end with resource id 0.
        String paymentObjectName = template.getPaymentObject();
        int paymentObjectResId;
        if (paymentObjectName != null) {
            PaymentObject paymentObject;
            switch (paymentObjectName) {
                case "lottery_prize":
                    paymentObject = PaymentObject.LOTTERY_PRIZE;
                    break;
                case "gambling_bet":
                    paymentObject = PaymentObject.GAMBLING_BET;
                    break;
                case "commodity":
                    paymentObject = PaymentObject.COMMODITY;
                    break;
                case "composite":
                    paymentObject = PaymentObject.COMPOSITE;
                    break;
                case "excise":
                    paymentObject = PaymentObject.EXCISE;
                    break;
                case "another":
                    paymentObject = PaymentObject.ANOTHER;
                    break;
                case "payment":
                    paymentObject = PaymentObject.PAYMENT;
                    break;
                case "gambling_prize":
                    paymentObject = PaymentObject.GAMBLING_PRIZE;
                    break;
                case "job":
                    paymentObject = PaymentObject.JOB;
                    break;
                case "lottery":
                    paymentObject = PaymentObject.LOTTERY;
                    break;
                case "intellectual_activity":
                    paymentObject = PaymentObject.INTELLECTUAL_ACTIVITY;
                    break;
                case "agent_commission":
                    paymentObject = PaymentObject.AGENT_COMMISSION;
                    break;
                case "service":
                    paymentObject = PaymentObject.SERVICE;
                    break;
                default:
                    paymentObject = null;
                    break;
            }
            if (paymentObject != null) {
                paymentObjectResId = paymentObject.getNameResId();
            } else {
                paymentObjectResId = 0;
            }
        } else {
            paymentObjectResId = 0;
        }
        vb.templatePaymentObjectView.setText(getString(paymentObjectResId));

        // Four operation codes are recognised: buy and sell, each with its refund variant. Any
        // other code, or null, gives resource id 0.
        String operationTypeName = template.getOperationType();
        int operationTypeResId;
        if (operationTypeName != null) {
            OperationType operationType;
            switch (operationTypeName) {
                case "buy_refund":
                    operationType = OperationType.BUY_REFUND;
                    break;
                case "buy":
                    operationType = OperationType.BUY;
                    break;
                case "sell":
                    operationType = OperationType.SELL;
                    break;
                case "sell_refund":
                    operationType = OperationType.SELL_REFUND;
                    break;
                default:
                    operationType = null;
                    break;
            }
            if (operationType != null) {
                operationTypeResId = operationType.getNameResId();
            } else {
                operationTypeResId = 0;
            }
        } else {
            operationTypeResId = 0;
        }
        vb.templateOperationTypeView.setText(getString(operationTypeResId));

        // The agent code is converted by createAgentType rather than by a local switch. Only a
        // null code skips that call, so the label id is 0 either then or when createAgentType
        // returns null.
        String agentTypeName = template.getAgentType();
        AgentType agentType;
        if (agentTypeName == null) {
            agentType = null;
        } else {
            agentType = AgentTypeKt.createAgentType(agentTypeName);
        }
        vb.templateAgentTypeView.setText(getString(agentType == null ? 0 : agentType.getNameResId()));
        // Supplier data is shown only for an agent sale
        ExtensionsKt.visible(vb.templateSupplierLayout, agentType != null && agentType != AgentType.NONE);
        // The supplier phone, name and inn texts are written whatever the agent type, so they are
        // filled even while their layout is hidden.
        vb.templateSupplierPhoneView.setText(template.getSupplierPhone());
        vb.templateSupplierNameView.setText(template.getSupplierName());
        vb.templateSupplierInnView.setText(template.getSupplierInn());

        // A flag shows the filled check only when it is exactly Boolean.TRUE; false and null both
        // show the outlined check. The icon goes in the third of the four relative drawable slots,
        // the end side of the text, and the other slots are cleared with 0.
        vb.templateRequireClientDataView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Boolean.TRUE.equals(template.getRequireClientData())
                ? com.tortedor.e_kass.R.drawable.ic_baseline_check
                : com.tortedor.e_kass.R.drawable.ic_baseline_check_outline, 0);
        vb.templateRequireClientEmailView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Boolean.TRUE.equals(template.getRequireClientEmail())
                ? com.tortedor.e_kass.R.drawable.ic_baseline_check
                : com.tortedor.e_kass.R.drawable.ic_baseline_check_outline, 0);
        vb.templateRequireClientPhoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Boolean.TRUE.equals(template.getRequireClientPhone())
                ? com.tortedor.e_kass.R.drawable.ic_baseline_check
                : com.tortedor.e_kass.R.drawable.ic_baseline_check_outline, 0);
        // isDefault follows the same true-only rule as the three client-data flags above.
        vb.templateIsDefaultView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Boolean.TRUE.equals(template.isDefault())
                ? com.tortedor.e_kass.R.drawable.ic_baseline_check
                : com.tortedor.e_kass.R.drawable.ic_baseline_check_outline, 0);
    }

    /**
     * The template is read before the view model is built, because FACTORY takes it as its only
     * argument. The view model then keeps it for getTitle and initView.
     */
    @Override
    public TemplateViewModel initViewModel() {
        // The lazy wrapper without synchronisation is read immediately, so TemplateFromArguments
        // runs once per call to initViewModel. The cast requires its value to be a TemplateDto.
        TemplateDto template = (TemplateDto) LazyKt.lazy(LazyThreadSafetyMode.NONE, new TemplateFromArguments(this)).getValue();
        // FACTORY turns the template into a NewInstanceFactory, and createViewModelWithFactory
        // uses it together with the TemplateViewModel class to supply the instance.
        return createViewModelWithFactory(TemplateViewModel.FACTORY.invoke(template), TemplateViewModel.class);
    }

    // Binds the views of fragment_template, failing on the first missing id
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View view = inflater.inflate(com.tortedor.e_kass.R.layout.fragment_template, container, false);
        // id is always set to the view about to be looked up. When a lookup returns null, control
        // drops out of the nested ifs with id still naming that view. For example, if
        // templateSumView is absent, id holds templateSumView and the exception message ends with
        // its resource name.
        int id = com.tortedor.e_kass.R.id.templateAgentTypeView;
        TextView agentTypeView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateAgentTypeView);
        if (agentTypeView != null) {
            id = com.tortedor.e_kass.R.id.templateCountView;
            TextView countView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateCountView);
            if (countView != null) {
                id = com.tortedor.e_kass.R.id.templateIsDefaultView;
                TextView isDefaultView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateIsDefaultView);
                if (isDefaultView != null) {
                    id = com.tortedor.e_kass.R.id.templateNameView;
                    TextView nameView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateNameView);
                    if (nameView != null) {
                        id = com.tortedor.e_kass.R.id.templateOperationTypeView;
                        TextView operationTypeView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateOperationTypeView);
                        if (operationTypeView != null) {
                            id = com.tortedor.e_kass.R.id.templatePaymentMethodView;
                            TextView paymentMethodView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templatePaymentMethodView);
                            if (paymentMethodView != null) {
                                id = com.tortedor.e_kass.R.id.templatePaymentObjectView;
                                TextView paymentObjectView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templatePaymentObjectView);
                                if (paymentObjectView != null) {
                                    id = com.tortedor.e_kass.R.id.templatePaymentType;
                                    TextView paymentTypeView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templatePaymentType);
                                    if (paymentTypeView != null) {
                                        id = com.tortedor.e_kass.R.id.templateProductView;
                                        TextView productView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateProductView);
                                        if (productView != null) {
                                            id = com.tortedor.e_kass.R.id.templateRequireClientDataView;
                                            TextView requireClientDataView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateRequireClientDataView);
                                            if (requireClientDataView != null) {
                                                id = com.tortedor.e_kass.R.id.templateRequireClientEmailView;
                                                TextView requireClientEmailView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateRequireClientEmailView);
                                                if (requireClientEmailView != null) {
                                                    id = com.tortedor.e_kass.R.id.templateRequireClientPhoneView;
                                                    TextView requireClientPhoneView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateRequireClientPhoneView);
                                                    if (requireClientPhoneView != null) {
                                                        id = com.tortedor.e_kass.R.id.templateSumLayout;
                                                        // The two layouts are cast to LinearLayout and every
                                                        // other view to TextView. An element of a different
                                                        // class under one of these ids fails with a
                                                        // ClassCastException here, not with the missing-view
                                                        // message.
                                                        LinearLayout sumLayout = (LinearLayout) view.findViewById(com.tortedor.e_kass.R.id.templateSumLayout);
                                                        if (sumLayout != null) {
                                                            id = com.tortedor.e_kass.R.id.templateSumView;
                                                            TextView sumView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateSumView);
                                                            if (sumView != null) {
                                                                id = com.tortedor.e_kass.R.id.templateSupplierInnView;
                                                                TextView supplierInnView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateSupplierInnView);
                                                                if (supplierInnView != null) {
                                                                    id = com.tortedor.e_kass.R.id.templateSupplierLayout;
                                                                    LinearLayout supplierLayout = (LinearLayout) view.findViewById(com.tortedor.e_kass.R.id.templateSupplierLayout);
                                                                    if (supplierLayout != null) {
                                                                        id = com.tortedor.e_kass.R.id.templateSupplierNameView;
                                                                        TextView supplierNameView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateSupplierNameView);
                                                                        if (supplierNameView != null) {
                                                                            id = com.tortedor.e_kass.R.id.templateSupplierPhoneView;
                                                                            TextView supplierPhoneView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateSupplierPhoneView);
                                                                            if (supplierPhoneView != null) {
                                                                                id = com.tortedor.e_kass.R.id.templateVatView;
                                                                                TextView vatView = (TextView) view.findViewById(com.tortedor.e_kass.R.id.templateVatView);
                                                                                if (vatView != null) {
                                                                                    // The root is cast to NestedScrollView, so the
                                                                                    // layout's top element must be one. The nineteen
                                                                                    // found views are passed in the order the binding
                                                                                    // constructor expects.
                                                                                    FragmentTemplateBinding binding = new FragmentTemplateBinding((NestedScrollView) view, agentTypeView,
                                                                                            countView, isDefaultView, nameView, operationTypeView, paymentMethodView,
                                                                                            paymentObjectView, paymentTypeView, productView, requireClientDataView, requireClientEmailView,
                                                                                            requireClientPhoneView, sumLayout, sumView, supplierInnView, supplierLayout,
                                                                                            supplierNameView, supplierPhoneView, vatView);
                                                                                    // vb is assigned only once every view has been
                                                                                    // found. initView reads it, so it must run after
                                                                                    // this returns.
                                                                                    vb = binding;
                                                                                    // Returning the binding's root hands the inflated
                                                                                    // layout back to the fragment framework as this
                                                                                    // fragment's view.
                                                                                    return binding.getRoot();
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName gives the
        // package-qualified name of that id for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both fields are final, so the drawer setting and the toolbar icon chosen here stay fixed for
     * the fragment's lifetime.
     */
    public TemplateFragment() {
        drawerEnabled = true;
        toolbarIconType = NavigationType.BACK;
    }

    /**
     * Returns the value fixed in the constructor; it is never changed afterwards.
     */
    @Override
    public NavigationType getToolbarIconType() {
        return toolbarIconType;
    }

    /**
     * Returns the value fixed in the constructor; it is never changed afterwards.
     */
    @Override
    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }
}
