/*
 * Builds and runs the screen where a payment operation is entered: the sum, the payment type, an
 * optional card, a template and the client contact fields. onCreateView binds the views and
 * initView fills the spinners and masks from the view model. onResume and onPause attach and
 * detach the listeners that copy each edit into OperationCreateViewModel and call
 * updateSubmitEnabled. observeViewModel turns the view model's LiveData into visibility, enabled
 * state and one-shot events. Sending either hands a TAP_2_GO payment to an external app through an
 * intent or calls submitOperation directly, and deliver also calls submitOperation.
 */
package app.payment.operation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.api.NetworkStatusReceiverKt;
import com.tortedor.e_kass.data.dto.PaymentTypeDto;
import com.tortedor.e_kass.data.dto.TemplateDto;
import com.tortedor.e_kass.data.model.PaymentType;
import com.tortedor.e_kass.screens.main.MainActivity;

import app.base.ExtensionsKt;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.base.BaseFragment;
import app.base.NavigationType;
import app.base.ResultCallback;
import app.ui.binding.OperationBinding;
import app.ui.forms.SpinnerSelectListener;
import app.ui.forms.TextChangeListener;
import app.ui.forms.TextWatcherAdapter;
import app.ui.mask.MaskFormatter;
import app.ui.forms.mask.slot.MaskSlot;
import app.ui.forms.mask.slot.MaskSlotFactory;
import app.ui.forms.mask.watch.InputMaskWatcher;
import app.navigation.SignInScreen;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class OperationFragment extends BaseFragment<OperationCreateViewModel> implements ResultCallback {
    /**
     * The plain text watchers are built once in the constructor, so onResume and onPause add and
     * remove the very same instances.
     */
    public final TextWatcherAdapter sumWatcher;
    public final TextWatcherAdapter clientNameWatcher;
    public final TextWatcherAdapter clientEmailWatcher;
    /**
     * The mask watchers are created and attached once in initView, after which onResume and
     * onPause only swap their valueListener.
     */
    public InputMaskWatcher clientDataWatcher;
    public InputMaskWatcher phoneWatcher;
    /**
     * Set in onCreateView. Every other method here reads views through it, so none of them may run
     * before the view exists.
     */
    public OperationBinding binding;

    /**
     * Reported to the base class through isDrawerEnabled and getToolbarIconType.
     */
    public final boolean drawerEnabled = true;
    public final NavigationType toolbarIconType = NavigationType.MENU;

    public OperationFragment() {
        super();

        LazyKt.lazy(new StateViewModelInjector(this, null, null));
        // Parses the sum field. For "12.5" the price becomes 12.5. An empty field or text such as
        // "12,5" makes parseDouble throw, so the price falls back to 0.0 before the submit state
        // is recomputed.
        sumWatcher = new TextWatcherAdapter(value -> {
            String text = (String) value;
            OperationCreateViewModel viewModel = getViewModel();
            double sum = 0.0;
            try {
                sum = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                // input that is not a number counts as zero
            }
            viewModel.price = sum;
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        });
        // Name and email are copied exactly as typed. Deciding whether they are acceptable is left
        // to updateSubmitEnabled.
        clientNameWatcher = new TextWatcherAdapter(value -> {
            String text = (String) value;
            OperationCreateViewModel viewModel = getViewModel();
            viewModel.clientName = text;
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        });
        clientEmailWatcher = new TextWatcherAdapter(value -> {
            String text = (String) value;
            OperationCreateViewModel viewModel = getViewModel();
            viewModel.clientEmail = text;
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Labels are built in enum order, so a spinner position equals the PaymentType ordinal.
        // Both setSelection and the listener below rely on this.
        PaymentType[] types = PaymentType.values();
        List<String> typeNames = new ArrayList<>(types.length);
        for (PaymentType type : types) {
            typeNames.add(getString(type.getNameResId()));
        }
        binding.operationPaymentTypeView.setAdapter(new ArrayAdapter<>(
                binding.operationPaymentTypeView.getContext(),
                R.layout.item_spinner,
                R.id.spinnerTextView,
                typeNames)
        );
        // Restores the saved payment type by its ordinal. With none saved, position -1 is passed.
        binding.operationPaymentTypeView.setSelection(getViewModel().paymentType == null ? -1 : getViewModel().paymentType.ordinal());
        binding.operationPaymentTypeView.setOnItemSelectedListener(new SpinnerSelectListener(position -> {
            int index = ((Number) position).intValue();
            OperationCreateViewModel viewModel = getViewModel();
            PaymentType[] values = PaymentType.values();
            // Maps the position back to the enum. A position outside 0..length-1 yields no type.
            PaymentType type = index >= 0 && index <= values.length - 1 ? values[index] : null;
            viewModel.paymentType = type;
            // A card picked for the previous type is dropped whenever the type changes.
            viewModel.paymentTypeDto = null;
            List<PaymentTypeDto> cards = null;
            // Only CARD has a card list, taken from the stored preferences. Every other type posts
            // null, which the paymentTypes observer turns into a hidden card row.
            if (type == PaymentType.CARD) {
                cards = viewModel.getPreferences().cardTypes;
            }
            viewModel.paymentTypes.setValue(cards);
            // Validation runs only after both the type and the card have been updated.
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        }));

        // Until the view model is ready, the type spinner is disabled and drawn at half opacity.
        binding.operationPaymentTypeView.setEnabled(getViewModel().ready);
        binding.operationPaymentTypeView.setAlpha(getViewModel().ready ? 1.0f : 0.5f);
        // Shows the current card list at once rather than waiting for the observer, for example
        // when the view is recreated with CARD already selected.
        showPaymentTypes(getViewModel().paymentTypes.getValue());

        // '_' marks a digit slot, any other character is a fixed one
        String clientMask = "____ ______";
        if (TextUtils.isEmpty(clientMask)) {
            throw new IllegalArgumentException("String representation of the mask's slots is empty");
        }
        // Each mask character becomes one slot. For "____ ______" that gives 11 slots: four
        // digits, a fixed space and six digits, so ten digits fill the field.
        MaskSlot[] clientSlots = new MaskSlot[clientMask.length()];
        for (int i = 0; i < clientMask.length(); i++) {
            char symbol = clientMask.charAt(i);
            clientSlots[i] = symbol == '_' ? MaskSlotFactory.digit() : MaskSlotFactory.hardcoded(symbol);
        }
        MaskFormatter clientMaskFormatter = new MaskFormatter(clientSlots, true);
        clientMaskFormatter.setHideMask(false);
        clientDataWatcher = new InputMaskWatcher(clientMaskFormatter);
        // From here on the field is formatted as it is edited. Its value reaches the view model
        // only through the valueListener set in onResume.
        clientDataWatcher.attachTo(binding.operationClientDataView, false);

        // This mask has 16 slots: a fixed '+', one digit, then groups of three, three, two and two
        // digits, with fixed spaces between them. That makes 11 digits in all.
        String phoneMask = "+_ ___ ___ __ __";
        if (TextUtils.isEmpty(phoneMask)) {
            throw new IllegalArgumentException("String representation of the mask's slots is empty");
        }
        MaskSlot[] phoneSlots = new MaskSlot[phoneMask.length()];
        for (int i = 0; i < phoneMask.length(); i++) {
            char symbol = phoneMask.charAt(i);
            phoneSlots[i] = symbol == '_' ? MaskSlotFactory.digit() : MaskSlotFactory.hardcoded(symbol);
        }
        MaskFormatter phoneMaskFormatter = new MaskFormatter(phoneSlots, true);
        phoneMaskFormatter.setHideMask(false);
        phoneWatcher = new InputMaskWatcher(phoneMaskFormatter);
        phoneWatcher.attachTo(binding.operationClientPhoneView, false);

        // The name and client data fields follow the same requireClientData flag, and email
        // follows requireClientEmail. With no template all three are hidden. The phone field is
        // left to the clientPhoneRequired observer.
        ExtensionsKt.visible(binding.operationClientNameLayout, (getViewModel().template == null) ? false : Boolean.TRUE.equals(getViewModel().template.getRequireClientData()));
        // Field texts are restored from the view model's copies of the values.
        binding.operationClientNameView.setText(getViewModel().clientName);
        ExtensionsKt.visible(binding.operationClientDataLayout, (getViewModel().template == null) ? false : Boolean.TRUE.equals(getViewModel().template.getRequireClientData()));
        binding.operationClientDataView.setText(getViewModel().clientData);
        ExtensionsKt.visible(binding.operationClientEmailLayout, (getViewModel().template == null) ? false : Boolean.TRUE.equals(getViewModel().template.getRequireClientEmail()));
        binding.operationClientEmailView.setText(getViewModel().clientEmail);

        // The send button is wired once here. Its enabled state comes only from the submitEnabled
        // observer.
        binding.operationSendButton.setOnClickListener((clicked) -> onSendClicked());

        // Names follow freeTemplates order, so a spinner position is an index into that list.
        List<String> templateNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(getViewModel().freeTemplates, 10));
        for (TemplateDto candidate : getViewModel().freeTemplates) {
            templateNames.add(candidate.getName());
        }

        binding.operationTemplateView.setAdapter(new ArrayAdapter<>(
                binding.operationTemplateView.getContext(),
                R.layout.item_spinner,
                R.id.spinnerTextView,
                templateNames)
        );
        // The first template flagged as default wins. With templates A, B (default) and C, indexOf
        // gives 1 and the spinner opens on B. With no default, -1 is passed.
        TemplateDto defaultTemplate = null;
        for (TemplateDto candidate : getViewModel().freeTemplates) {
            if (Boolean.TRUE.equals(candidate.isDefault())) {
                defaultTemplate = candidate;
                break;
            }
        }
        int defaultTemplatePosition = defaultTemplate == null ? -1 : getViewModel().freeTemplates.indexOf(defaultTemplate);
        binding.operationTemplateView.setSelection(defaultTemplatePosition);
        binding.operationTemplateView.setOnItemSelectedListener(new SpinnerSelectListener(position -> {
            int index = ((Number) position).intValue();
            OperationCreateViewModel viewModel = getViewModel();
            // Selecting a template stores it and publishes which client fields it requires. The
            // observers then show or hide those fields.
            TemplateDto template = getViewModel().freeTemplates.get(index);
            viewModel.template = template;
            viewModel.clientEmailRequired.setValue(template == null ? false : Boolean.TRUE.equals(template.getRequireClientEmail()));
            viewModel.clientPhoneRequired.setValue(template == null ? false : Boolean.TRUE.equals(template.getRequireClientPhone()));
            viewModel.clientDataRequired.setValue(template == null ? false : Boolean.TRUE.equals(template.getRequireClientData()));
            // The payment type spinner stays enabled only while the template names no payment type
            // of its own.
            viewModel.paymentTypeEnabledMutable.setValue((template == null ? null : template.paymentType()) == null);
            // Validation runs before the spinner moves. If the position changes, the payment type
            // listener above then clears paymentTypeDto, replaces the card list and validates again.
            viewModel.updateSubmitEnabled();
            // a template with its own payment type selects it in the payment type spinner
            if (getViewModel().freeTemplates.get(index).paymentType() != null) {
                PaymentType type = getViewModel().freeTemplates.get(index).paymentType();
                binding.operationPaymentTypeView.setSelection(type == null ? -1 : type.ordinal());
            }
            return Unit.INSTANCE;
        }));
    }

    private void onSendClicked() {
        // The keyboard is closed first on both paths.
        ExtensionsKt.hideKeyboard(binding.operationSumView);
        if (getViewModel().paymentType == PaymentType.TAP_2_GO) {
            // If the host is not a MainActivity, the TAP_2_GO path does nothing.
            MainActivity activity = getActivity() instanceof MainActivity ? (MainActivity)getActivity() : null;

            if (activity != null) {
                // Each send creates a new id and stores it as the pending operation, replacing any
                // earlier one. The same id is passed as the external id and inside the
                // description.
                getViewModel().pendingOperationId = UUID.randomUUID().toString();
                String externalId = getViewModel().pendingOperationId != null ? getViewModel().pendingOperationId : "";
                String clientEmail = getViewModel().clientEmail;
                String clientPhone = getViewModel().clientPhone;
                double sum = getViewModel().price;
                String message;
                String title;
                // the payment is handed over to the external SoftPOS application
                try {
                    Intent intent = new Intent("com.tap2go.softpos.acceptpayment");
                    intent.putExtra("ExtID", externalId);
                    // Receipt email and phone are added only when non-empty, so an empty field
                    // sends no extra at all.
                    if (clientEmail.length() > 0)
                        intent.putExtra("ReceiptEmail", clientEmail);
                    if (clientPhone.length() > 0)
                        intent.putExtra("ReceiptPhone", clientPhone);
                    // The amount is sent as the double price, for example 150.0. The currency
                    // code, card timeout and request code are fixed values.
                    intent.putExtra("Amount", sum);
                    intent.putExtra("Currency", 643);
                    intent.putExtra("Description", "Чек " + externalId);
                    intent.putExtra("CardWaitingTimeout", 30);
                    intent.putExtra("SuppressResubmitWaiting", true);
                    // Because the activity starts the intent, the result goes to the activity
                    // under request code 6001 and not to this fragment.
                    activity.startActivityForResult(intent, 6001);
                } catch (ActivityNotFoundException e) {
                    title = activity.getString(R.string.error_title);
                    message = activity.getString(R.string.error_2_can_not_found);
                    ExtensionsKt.alert(activity, title, message, null);
                } catch (Throwable e) {
                    title = activity.getString(R.string.error_title);
                    message = e.getMessage() != null ? e.getMessage() : "";
                    ExtensionsKt.alert(activity, title, message, null);
                }
            }
        } else {
            // Every other payment type is submitted at once by the view model.
            getViewModel().submitOperation();
        }
    }

    @Override
    public OperationCreateViewModel initViewModel() {
        return createViewModel(OperationCreateViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // The observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and added again with a new view. LiveData then redelivers the latest value to
        // each one.
        super.observeViewModel();
        getViewModel().submitEnabled.observe(this.getViewLifecycleOwner(), this::updateSendButton);
        getViewModel().clearFieldsEvent.observe(this.getViewLifecycleOwner(), this::clearFields);
        getViewModel().unauthorized.observe(this.getViewLifecycleOwner(), this::showUnauthorizedError);
        getViewModel().clientEmailRequired.observe(this.getViewLifecycleOwner(), this::updateClientEmailRequired);
        getViewModel().clientPhoneRequired.observe(this.getViewLifecycleOwner(), this::updateClientPhoneRequired);
        // clientDataRequired drives both the name field and the client data field; see
        // updateClientNameRequired.
        getViewModel().clientDataRequired.observe(this.getViewLifecycleOwner(), this::updateClientNameRequired);
        getViewModel().paymentTypes.observe(this.getViewLifecycleOwner(), this::updatePaymentCards);
        getViewModel().paymentTypeEnabled.observe(this.getViewLifecycleOwner(), this::setPaymentTypeEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to false, attaching the view is left to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_operation, container, false);

        // Each required view is looked up in turn, and id always holds the one being checked. When
        // a view is missing, control falls through with that ID. For example, a layout without
        // operationClientEmailView leaves id set to it, and the exception names
        // ":id/operationClientEmailView".
        int id = R.id.operationClientDataLayout;
        TextInputLayout operationClientDataLayout = (TextInputLayout)view.findViewById(id);

        if (operationClientDataLayout != null) {
            id = R.id.operationClientDataView;
            TextInputEditText operationClientDataView = (TextInputEditText)view.findViewById(id);

            if (operationClientDataView != null) {
                id = R.id.operationClientEmailLayout;
                TextInputLayout operationClientEmailLayout = (TextInputLayout)view.findViewById(id);

                if (operationClientEmailLayout != null) {
                    id = R.id.operationClientEmailView;
                    TextInputEditText operationClientEmailView = (TextInputEditText)view.findViewById(id);

                    if (operationClientEmailView != null) {
                        id = R.id.operationClientNameLayout;
                        TextInputLayout operationClientNameLayout = (TextInputLayout)view.findViewById(id);

                        if (operationClientNameLayout != null) {
                            id = R.id.operationClientNameView;
                            TextInputEditText operationClientNameView = (TextInputEditText)view.findViewById(id);

                            if (operationClientNameView != null) {
                                id = R.id.operationClientPhoneLayout;
                                TextInputLayout operationClientPhoneLayout = (TextInputLayout)view.findViewById(id);

                                if (operationClientPhoneLayout != null) {
                                    id = R.id.operationClientPhoneView;
                                    TextInputEditText operationClientPhoneView = (TextInputEditText)view.findViewById(id);

                                    if (operationClientPhoneView != null) {
                                        id = R.id.operationPaymentCardDivider;
                                        View operationPaymentCardDivider = view.findViewById(id);

                                        if (operationPaymentCardDivider != null) {
                                            id = R.id.operationPaymentCardLayout;
                                            LinearLayout operationPaymentCardLayout = (LinearLayout)view.findViewById(id);

                                            if (operationPaymentCardLayout != null) {
                                                id = R.id.operationPaymentCardName;
                                                TextView operationPaymentCardName = (TextView)view.findViewById(id);

                                                if (operationPaymentCardName != null) {
                                                    id = R.id.operationPaymentCardView;
                                                    Spinner operationPaymentCardView = (Spinner)view.findViewById(id);

                                                    if (operationPaymentCardView != null) {
                                                        id = R.id.operationPaymentTypeLayout;
                                                        LinearLayout operationPaymentTypeLayout = (LinearLayout)view.findViewById(id);

                                                        if (operationPaymentTypeLayout != null) {
                                                            id = R.id.operationPaymentTypeName;
                                                            TextView operationPaymentTypeName = (TextView)view.findViewById(id);

                                                            if (operationPaymentTypeName != null) {
                                                                id = R.id.operationPaymentTypeView;
                                                                Spinner operationPaymentTypeView = (Spinner)view.findViewById(id);

                                                                if (operationPaymentTypeView != null) {
                                                                    id = R.id.operationSendButton;
                                                                    MaterialButton operationSendButton = (MaterialButton)view.findViewById(id);

                                                                    if (operationSendButton != null) {
                                                                        id = R.id.operationSumLayout;
                                                                        TextInputLayout operationSumLayout = (TextInputLayout)view.findViewById(id);

                                                                        if (operationSumLayout != null) {
                                                                            id = R.id.operationSumView;
                                                                            TextInputEditText operationSumView = (TextInputEditText)view.findViewById(id);

                                                                            if (operationSumView != null) {
                                                                                id = R.id.operationTemplateName;
                                                                                TextView operationTemplateName = (TextView)view.findViewById(id);

                                                                                if (operationTemplateName != null) {
                                                                                    id = R.id.operationTemplateView;
                                                                                    Spinner operationTemplateView = (Spinner)view.findViewById(id);

                                                                                    if (operationTemplateView != null) {
                                                                                        // The layout root must be a NestedScrollView, or
                                                                                        // this cast throws ClassCastException.
                                                                                        binding = new OperationBinding((NestedScrollView)view, operationClientDataLayout, operationClientDataView, operationClientEmailLayout, operationClientEmailView, operationClientNameLayout, operationClientNameView, operationClientPhoneLayout, operationClientPhoneView, operationPaymentCardDivider, operationPaymentCardLayout, operationPaymentCardName, operationPaymentCardView, operationPaymentTypeLayout, operationPaymentTypeName, operationPaymentTypeView, operationSendButton, operationSumLayout, operationSumView, operationTemplateName, operationTemplateView);

                                                                                        return (View)binding.root;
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
        }

        // getResourceName returns package:type/entry, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * This undoes onResume and must stay in step with it. Any listener that onResume adds but is not
     * removed here would be added a second time on the next onResume call.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.operationClientNameView.removeTextChangedListener(this.clientNameWatcher);
        binding.operationClientEmailView.removeTextChangedListener(this.clientEmailWatcher);
        binding.operationSumView.removeTextChangedListener(this.sumWatcher);

        // Clearing valueListener stops masked phone and client data edits from reaching the view
        // model while paused. The mask watchers themselves stay attached.
        clientDataWatcher.valueListener = null;
        phoneWatcher.valueListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The watchers are added again on each resume, matching the removals in onPause.
        binding.operationSumView.addTextChangedListener(this.sumWatcher);
        binding.operationClientNameView.addTextChangedListener(this.clientNameWatcher);
        binding.operationClientEmailView.addTextChangedListener(this.clientEmailWatcher);

        // New listeners are built on each resume. The mask watchers keep formatting all along, but
        // report values only through these.
        this.phoneWatcher.valueListener = new TextChangeListener(value -> {
            String text = (String) value;
            OperationCreateViewModel viewModel = getViewModel();
            viewModel.clientPhone = text;
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        });
        this.clientDataWatcher.valueListener = new TextChangeListener(value -> {
            String text = (String) value;
            OperationCreateViewModel viewModel = getViewModel();
            viewModel.clientData = text;
            viewModel.updateSubmitEnabled();
            return Unit.INSTANCE;
        });

        // Focus returns to the sum field each time the screen resumes.
        binding.operationSumView.requestFocus();
    }

    private final void clearFields(Boolean clear) {
        // Only a TRUE event clears the fields; null and FALSE do nothing.
        if (Boolean.TRUE.equals(clear)) {
            binding.operationSumView.setText("");
            binding.operationClientNameView.setText("");
            binding.operationClientDataView.setText("");
            binding.operationClientEmailView.setText("");
            // The phone field is reset to "+", the mask's first fixed character, rather than left
            // empty.
            binding.operationClientPhoneView.setText("+");

            // Resetting the event to null stops a recreated view from clearing the fields again
            // when LiveData redelivers the last value.
            getViewModel().clearFieldsEvent.setValue((Boolean)null);
        }

    }

    private final void showUnauthorizedError(Boolean unauthorized) {
        if (Boolean.TRUE.equals(unauthorized)) {
            Context context = this.getContext();
            String title = this.getString(R.string.error_title);
            String message = this.getString(R.string.error_unauthorized);

            // The user goes to sign in only after closing the alert, and SignInScreen opens as the
            // new root screen.
            ExtensionsKt.alert(context, title, message, () -> {
                getViewModel().getRouter().newRootScreen(new SignInScreen());
                return Unit.INSTANCE;
            });
            // Reset to null for the same reason as clearFieldsEvent, so the alert is not shown
            // again after the view is recreated.
            getViewModel().unauthorized.setValue((Boolean)null);
        }

    }

    private final void updateClientNameRequired(Boolean required) {
        // Both fields share one flag, the same pairing that initView uses.
        ExtensionsKt.visible(binding.operationClientNameLayout, Boolean.TRUE.equals(required));
        ExtensionsKt.visible(binding.operationClientDataLayout, Boolean.TRUE.equals(required));
    }

    private final void updateClientEmailRequired(Boolean required) {
        ExtensionsKt.visible(binding.operationClientEmailLayout, Boolean.TRUE.equals(required));
    }

    private final void updateClientPhoneRequired(Boolean required) {
        ExtensionsKt.visible(binding.operationClientPhoneLayout, Boolean.TRUE.equals(required));
    }

    private final void updatePaymentCards(List<PaymentTypeDto> cards) {
        this.showPaymentTypes(cards);
    }

    private final void setPaymentTypeEnabled(Boolean enabled) {
        ExtensionsKt.enable(binding.operationPaymentTypeView, enabled);
    }

    private final void updateSendButton(Boolean enabled) {
        MaterialButton sendButton = binding.operationSendButton;
        // The button needs both the view model's flag and a network connection. Since this is
        // reached only through the submitEnabled observer, the network is checked only when that
        // value is emitted.
        sendButton.setEnabled(Boolean.TRUE.equals(enabled) && NetworkStatusReceiverKt.isNetworkAvailable(getContext()));
    }

    public final void showPaymentTypes(List<PaymentTypeDto> cards) {
        // A null list and an empty list both hide the card row and its divider. The spinner
        // adapter and its listener are replaced only when there are cards.
        if (cards != null && !cards.isEmpty() ? true : false) {
            ExtensionsKt.visible(binding.operationPaymentCardLayout, true);
            ExtensionsKt.visible(binding.operationPaymentCardDivider, true);
            // Descriptions follow card order, so a spinner position indexes the paymentTypes list.
            List<String> descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
            for (PaymentTypeDto card : cards) {
                descriptions.add(card.getDescription());
            }
            binding.operationPaymentCardView.setAdapter(new ArrayAdapter<>(binding.operationPaymentCardView.getContext(), R.layout.item_spinner, R.id.spinnerTextView, descriptions));
            // The listener is replaced every time cards are shown. It looks up the position in the
            // view model's current paymentTypes list.
            binding.operationPaymentCardView.setOnItemSelectedListener(new SpinnerSelectListener(position -> {
                int index = ((Number) position).intValue();
                OperationCreateViewModel viewModel = getViewModel();
                List<PaymentTypeDto> selectableCards = viewModel.paymentTypes.getValue();
                // When no list has been posted, the selected card stays unset.
                viewModel.paymentTypeDto = selectableCards == null ? null : selectableCards.get(index);
                viewModel.updateSubmitEnabled();
                return Unit.INSTANCE;
            }));
        } else {
            ExtensionsKt.visible(binding.operationPaymentCardLayout, false);
            ExtensionsKt.visible(binding.operationPaymentCardDivider, false);
        }

    }

    @Override
    public NavigationType getToolbarIconType() {
        return toolbarIconType;
    }

    @Override
    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    @Override
    public String getTitle() {
        // The title comes from a string resource, so it follows the device language.
        return getString(R.string.fragment_operation_title);
    }

    public void onRefresh() {
        // Recomputes whether sending is allowed without any field having changed.
        getViewModel().updateSubmitEnabled();
    }

    @Override
    public void deliver(String requestKey, Bundle result) {
        OperationCreateViewModel viewModel = getViewModel();
        viewModel.submitOperation();
    }
}
