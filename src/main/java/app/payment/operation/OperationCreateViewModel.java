/*
 * View model behind the operation form. Its public fields hold the entered price, template,
 * payment type and client details, and updateSubmitEnabled turns them into the submitEnabled flag.
 * submitOperation checks the unit price, builds an Operation and asks asyncLaunch to insert it.
 * From the callback for the insert's result, it launches the send with OperationAnswerHandler and
 * PaymentErrorHandler, and processAnswer is the step that handler calls to save the answer. The
 * fields are plain, so after any of them changes, updateSubmitEnabled must run again for
 * submitEnabled to match.
 */
package app.payment.operation;

import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.db.entity.Operation;
import com.tortedor.e_kass.data.db.entity.User;
import com.tortedor.e_kass.data.dto.AnswerDto;
import com.tortedor.e_kass.data.dto.PaymentTypeDto;
import com.tortedor.e_kass.data.dto.TemplateDto;
import com.tortedor.e_kass.data.model.AgentType;
import com.tortedor.e_kass.data.model.PaymentType;

import app.base.BaseViewModel2;
import app.data.repository.Repository;

import androidx.lifecycle.MutableLiveData;
import app.base.ExtensionsKt;
import com.tortedor.e_kass.data.model.AgentTypeKt;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OperationCreateViewModel extends BaseViewModel2 {

	public final MutableLiveData<Boolean> paymentTypeEnabledMutable;
	/**
	 * Read-only view of paymentTypeEnabledMutable; both names refer to the same object.
	 */
	public final LiveData<Boolean> paymentTypeEnabled;
	/**
	 * Total sum of the operation; submitOperation divides it by the template count for the unit
	 * price check and stores it as the payment sum.
	 */
	public double price;

	public final MutableLiveData<Boolean> submitEnabled;
	public final MutableLiveData<Boolean> clientEmailRequired;
	public final MutableLiveData<Boolean> unauthorized;
	public final MutableLiveData<Boolean> clearFieldsEvent;
	public final MutableLiveData<Boolean> clientPhoneRequired;
	public final MutableLiveData<Boolean> clientDataRequired;
	public final MutableLiveData<List<PaymentTypeDto>> paymentTypes;
	/**
	 * Templates priced exactly 0.0, picked once in the constructor from the repository's value at
	 * that moment; later template changes do not refresh it.
	 */
	public final List<TemplateDto> freeTemplates;
	public String clientData;
	public String clientName;
	public String clientEmail;
	public String clientPhone;
	public PaymentType paymentType;
	public PaymentTypeDto paymentTypeDto;
	/**
	 * When set, submitOperation reuses it as the operation id instead of a new UUID; onInserted
	 * and onError both clear it.
	 */
	public String pendingOperationId;
	public boolean ready;
	public TemplateDto template;

	public OperationCreateViewModel() {
		super();
		// The repository's template list may be unset; a null value is treated as no templates.
		Iterable templates = (List<TemplateDto>) this.getRepository().templates.getValue();
		if (templates == null) {
			templates = EmptyList.INSTANCE;
		}

		final List<TemplateDto> collection = new ArrayList<>();
		final Iterator iterator = templates.iterator();

		while (iterator.hasNext()) {
			final TemplateDto next = (TemplateDto) iterator.next();
			if (next.price() == 0.0D) {
				collection.add(next);
			}
		}

		this.freeTemplates = collection;
		this.paymentTypeEnabledMutable = new MutableLiveData<>();
		this.paymentTypeEnabled = this.paymentTypeEnabledMutable;
		this.clientData = "";
		this.clientName = "";
		this.clientEmail = "";
		// A lone + counts as no phone: submitOperation sends an empty phone, and
		// updateSubmitEnabled treats it as empty and valid.
		this.clientPhone = "+";
		this.submitEnabled = new MutableLiveData<>();
		this.clientEmailRequired = new MutableLiveData<>();
		this.unauthorized = new MutableLiveData<>();
		this.clearFieldsEvent = new MutableLiveData<>();
		this.clientPhoneRequired = new MutableLiveData<>();
		this.clientDataRequired = new MutableLiveData<>();
		this.paymentTypes = new MutableLiveData<>();
		this.ready = true;
		// Sets the first submitEnabled value; with no payment type chosen yet and a price of 0, it
		// is false.
		this.updateSubmitEnabled();
	}

	/**
	 * OperationAnswerHandler calls this to launch SaveAnswerAction for the answer and operation
	 * id, with PaymentResultHandler for the result and ErrorMessageHandler for failures.
	 */
	public static final void processAnswer(final OperationCreateViewModel vm, final AnswerDto answer,
										   final String status, final String invoiceStatus, final String operationId) {
		vm.asyncLaunch(new SaveAnswerAction(vm, answer, status, invoiceStatus, operationId),
				new PaymentResultHandler(vm, status, invoiceStatus, answer), new ErrorMessageHandler(vm));
	}

	public final void submitOperation() {
		try {
			final double price = this.price;
			final TemplateDto template = this.template;
			double count = 0.0;
			if (template != null) {
				final Double templateCount = template.getCount();
				if (templateCount != null) {
					count = templateCount;
				}
			}

			// Rejects a unit price that parses below 0.001, such as a zero price over a positive
			// count; any exception from formatting or parsing shows the same warning.
			if (Double.parseDouble(ExtensionsKt.formatNumber(price / count)) < 0.001D) {
				this.errorRes.setValue(R.string.fragment_operation_price_zero_warning);
				return;
			}
		} catch (Exception exception) {
			this.errorRes.setValue(R.string.fragment_operation_price_zero_warning);
			return;
		}
		this.inProgress.setValue(Boolean.TRUE);
		final TemplateDto currentTemplate = this.template;
		if (currentTemplate != null) {
			final String pendingId = this.pendingOperationId;
			final String operationId;
			if (pendingId == null) {
				operationId = UUID.randomUUID().toString();
			} else {
				operationId = pendingId;
			}

			final long timeInserted = System.currentTimeMillis();

			final double paymentSum = this.price;

			// Payment type code: the dto id if present, CARD's value when the dto has no id,
			// otherwise the enum's value, or 0 when neither is set.
			final int pType;
			final PaymentTypeDto typeDto = this.paymentTypeDto;
			if (typeDto != null) {
				final Integer typeId = typeDto.getId();
				if (typeId != null) {
					pType = typeId;
				} else {
					pType = PaymentType.CARD.getValue();
				}
			} else {
				final PaymentType type = this.paymentType;
				if (type == null) {
					pType = 0;
				} else {
					pType = type.getValue();
				}
			}

			final String name;
			// Client name and data are sent only when the template requires client data. The
			// email is always sent.
			if (Intrinsics.areEqual(currentTemplate.getRequireClientData(), Boolean.TRUE)) {
				name = this.clientName;
			} else {
				name = "";
			}

			final String clientData;
			if (Intrinsics.areEqual(currentTemplate.getRequireClientData(), Boolean.TRUE)) {
				clientData = this.clientData;
			} else {
				clientData = "";
			}

			final String email = this.clientEmail;

			final String phone;
			// Spaces are stripped before sending, so +1 555 0100 becomes +15550100.
			if (Intrinsics.areEqual(this.clientPhone, "+")) {
				phone = "";
			} else {
				final String clientPhone = this.clientPhone;
				if (clientPhone != null) {
					phone = StringsKt.replace(clientPhone, " ", "", false);
				} else {
					phone = "";
				}
			}

			final String agentType;
			final String templateAgentType = currentTemplate.getAgentType();
			if (templateAgentType != null) {
				agentType = templateAgentType;
			} else {
				agentType = "";
			}

			final String agentPhone;
			// The supplier phone, name and inn are sent only for an agent type other than NONE;
			// the raw agent type string is sent either way, empty if null.
			if (AgentTypeKt.createAgentType(currentTemplate.getAgentType()) == AgentType.NONE) {
				agentPhone = "";
			} else {
				final String supplierPhone = currentTemplate.getSupplierPhone();
				if (supplierPhone != null) {
					agentPhone = StringsKt.replace(supplierPhone, " ", "", false);
				} else {
					agentPhone = "";
				}
			}

			String agentName;
			if (AgentTypeKt.createAgentType(currentTemplate.getAgentType()) == AgentType.NONE
					|| (agentName = currentTemplate.getSupplierName()) == null) {
				agentName = "";
			}

			String inn;
			if (AgentTypeKt.createAgentType(currentTemplate.getAgentType()) == AgentType.NONE
					|| (inn = currentTemplate.getSupplierInn()) == null) {
				inn = "";
			}

			final User user = this.getRepository().currentUser;
			final long userId = user == null ? 0L : user.getUserId();

			final String templateIdValue = currentTemplate.getTemplateId();
			final String templateId;
			if (templateIdValue != null) {
				templateId = templateIdValue;
			} else {
				templateId = "";
			}

			// Positional arguments must follow Operation's constructor order; many are Strings, so
			// a misplaced one compiles and silently lands in the wrong field. The state starts as
			// in_work.
			final Operation newOperation =
					new Operation(operationId, timeInserted, 0L, userId, paymentSum,
							pType, name, clientData, email, phone,
							"in_work", "", "",
							agentType, agentPhone, agentName, inn,
							"", "", "", null,
							templateId);

			// Store the operation first, then wait for the answer to it
			final Function0<Unit> insertOperation = new Function0<Unit>() {
				@Override public Unit invoke() {
					final Repository repository = OperationCreateViewModel.this.getRepository();
					repository.db.operationDao().insert(newOperation);
					return Unit.INSTANCE;
				}
			};

			final Function1<Unit, Unit> onInserted = new Function1<Unit, Unit>() {
				@Override public Unit invoke(final Unit unit) {
					final OperationCreateViewModel vm = OperationCreateViewModel.this;
					// The same Operation object goes to the template action and to both handlers,
					// so answers and errors are matched to this operation's id.
					vm.safeLaunch(new OperationTemplateAction(vm, newOperation, currentTemplate),
							new OperationAnswerHandler(vm, newOperation),
							new PaymentErrorHandler(vm, newOperation));
					// Clearing the id here means the next submit gets a fresh UUID.
					vm.pendingOperationId = null;
					return Unit.INSTANCE;
				}
			};

			final Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
				@Override public Unit invoke(final Throwable throwable) {
					// The throwable's message may be null, and it is then set as the error text.
					OperationCreateViewModel.this.errorText.setValue(throwable.getMessage());
					OperationCreateViewModel.this.pendingOperationId = null;
					return Unit.INSTANCE;
				}
			};

			asyncLaunch(insertOperation, onInserted, onError);
		}
	}

	/**
	 * Sets submitEnabled to true only when all of these hold: price and payment type are set; the
	 * template has a product, a positive count, a payment method, a payment object and an
	 * operation type; and the client data, email, phone and payment type checks all pass. Every
	 * other path sets false.
	 */
	public final void updateSubmitEnabled() {
		// Submit is enabled only when emailValid holds, that is, when the email is empty or
		// isEmail returns true for it.
		final boolean emailValid = this.clientEmail.length() == 0 || ExtensionsKt.isEmail(this.clientEmail);

		final String phoneRaw = this.clientPhone;
		final String phoneDigits;
		if (phoneRaw != null) {
			// Strips + and spaces only to test for emptiness, so + alone or followed by spaces
			// counts as no phone and passes; validation below uses the unstripped text.
			phoneDigits = StringsKt.replace(StringsKt.replace(phoneRaw, "+", "", false), " ", "", false);
		} else {
			phoneDigits = "";
		}
		final boolean phoneEmpty = phoneDigits.length() == 0;

		final boolean phoneValid;
		if (!phoneEmpty) {
			final String phone = this.clientPhone;
			final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			boolean valid = false;
			if (phone != null) {
				// Only digits, '+', brackets, dashes and spaces may be typed
				boolean allowedChars = true;
				for (int index = 0; index < phone.length(); index++) {
					// Any other character, such as a letter, makes the phone invalid without
					// parsing.
					if (!StringsKt.contains("+0123456789()- ", phone.charAt(index), false)) {
						allowedChars = false;
						break;
					}
				}
				if (allowedChars) {
					try {
						// Parsing with no default region needs a leading +, so 555 0100 throws
						// NumberParseException and is invalid.
						valid = phoneUtil.isValidNumber(phoneUtil.parse(phone, null));
					} catch (NumberParseException exception) {
						valid = false;
					}
				}
			}
			phoneValid = valid;
		} else {
			phoneValid = true;
		}

		final TemplateDto requiredTemplate = this.template;
		final boolean clientDataOk;
		// When the template requires client data, both client data and name must be non-empty. When it
		// does not, or there is no template, this check passes.
		if ((requiredTemplate == null || !Intrinsics.areEqual(requiredTemplate.getRequireClientData(), Boolean.TRUE))
				|| this.clientData.length() == 0 || this.clientName.length() == 0) {
			final TemplateDto checkedTemplate = this.template;
			// Reaching here with a template that requires client data means a field is empty, so
			// the check fails; for example, a filled name with empty client data gives false.
			clientDataOk = !(checkedTemplate != null
					&& Intrinsics.areEqual(checkedTemplate.getRequireClientData(), Boolean.TRUE));
		} else {
			clientDataOk = true;
		}

		// Fails only when CARD is chosen before a payment type dto is picked.
		final boolean paymentTypeOk = !(this.paymentType == PaymentType.CARD && this.paymentTypeDto == null);

		final MutableLiveData<Boolean> submit = this.submitEnabled;
		if (this.paymentType != null && this.price > 0.0D) {
			final TemplateDto template = this.template;
			if (template != null) {
				final CharSequence product = template.getProduct();
				if (product != null && product.length() > 0) {
					double result = 0.0D;
					final Double count = template.getCount();
					if (count != null) {
						// A missing count counts as 0 and blocks submit.
						result = count;
					}
					if (result > 0.0D
							&& template.getPaymentMethod() != null
							&& template.getPaymentObject() != null
							&& template.getOperationType() != null
							&& clientDataOk && emailValid && phoneValid && paymentTypeOk) {
						submit.setValue(true);
						return;
					}
				}
			}
		}
		submit.setValue(false);
	}
}
