package app.screens.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortedor.e_kass.data.api.NetworkStatusReceiverKt;

import f.n.s;
import f.w.x;

import app.base.BaseFragment;
import app.base.BaseViewModel2;
import app.base.NavigationType;
import app.ui.binding.FormBinding;
import app.ui.forms.SpinnerSelectListener;
import app.ui.forms.TextWatcherAdapter;

import h.m_2;
import h.o.a;
import h.r.b.l_2;
import h.r.c.i_2;

import java.util.List;
import java.util.Set;

/**
 * Sign-in screen. It copies the email and password fields into SignInViewModel. The submit button
 * is enabled only when the view model allows it and the network is available. A saved-email picker
 * is shown when there are two or more saved emails.
 */
public final class SignInFragment extends BaseFragment {
  public final NavigationType backPolicy = NavigationType.NONE;
  public FormBinding binding;
  public final TextWatcherAdapter emailWatcher;
  public final TextWatcherAdapter passwordWatcher;

  public SignInFragment() {
    // Each edit writes the field into the view model and recomputes enablement, so the button
    // follows every keystroke. Watchers are held as fields so that a0 removes the same instances
    // that f0 added.
    this.emailWatcher = new TextWatcherAdapter(new l_2() {
      @Override
      public Object invoke(Object value) {
        String it = (String) value;
        i_2.e(it, "it");
        SignInViewModel viewModel = getSignInViewModel(SignInFragment.this);
        i_2.e(it, "value");
        viewModel.email = it;
        viewModel.updateSignInEnabled();
        return m_2.a;
      }
    });
    this.passwordWatcher = new TextWatcherAdapter(new l_2() {
      @Override
      public Object invoke(Object value) {
        String it = (String) value;
        i_2.e(it, "it");
        SignInViewModel viewModel = getSignInViewModel(SignInFragment.this);
        i_2.e(it, "value");
        viewModel.password = it;
        viewModel.updateSignInEnabled();
        return m_2.a;
      }
    });
  }

  public static final SignInViewModel getSignInViewModel(SignInFragment fragment) {
    return (SignInViewModel) fragment.getViewModel();
  }

  public static final void onSignInClick(SignInFragment fragment, View view) {
    i_2.e(fragment, "this$0");
    SignInViewModel viewModel = (SignInViewModel) fragment.getViewModel();
    x.X(viewModel, null, null, new SignInClickCoroutine(viewModel, null), 3, null);
  }

  public static final void onSignInEnabledChanged(SignInFragment fragment, Boolean enabled) {
    i_2.e(fragment, "this$0");
    FormBinding vb = fragment.binding;
    i_2.c(vb);
    // A null value counts as disabled, because only Boolean.TRUE passes. Network availability is
    // read only when this runs, not on its own change.
    vb.submitButton.setEnabled(i_2.a(enabled, Boolean.TRUE) && NetworkStatusReceiverKt.isNetworkAvailable(fragment.n()));
  }

  public static final void onUserEmailsChanged(SignInFragment fragment, List<String> emails) {
    i_2.e(fragment, "this$0");
    // the user picker is only shown when there is more than one saved email
    if (emails != null && !emails.isEmpty() && emails.size() != 1) {
      Context context = fragment.n();
      // With no context, nothing changes: the spinner keeps its previous visibility and adapter.
      if (context != null) {
        FormBinding vb = fragment.binding;
        i_2.c(vb);
        vb.roleSpinner.setVisibility(0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, com.tortedor.e_kass.R.layout.item_spinner_empty,
            com.tortedor.e_kass.R.id.spinnerTextView, emails);
        adapter.setDropDownViewResource(com.tortedor.e_kass.R.layout.item_spinner);
        vb = fragment.binding;
        i_2.c(vb);
        vb.roleSpinner.setAdapter(adapter);
        vb = fragment.binding;
        i_2.c(vb);
        // The listener captures this emails list. Every non-empty update installs a fresh
        // listener, so positions always index the list being shown.
        vb.roleSpinner.setOnItemSelectedListener(new SpinnerSelectListener(new l_2() {
          @Override
          public Object invoke(Object value) {
            int position = ((Number) value).intValue();
            FormBinding itemBinding = fragment.binding;
            i_2.c(itemBinding);
            // Setting the text goes through emailWatcher when it is attached, which also updates
            // the view model's email.
            itemBinding.emailInput.setText(emails.get(position));
            return m_2.a;
          }
        }));
      }
    } else {
      // Null, empty and single-email lists all land here and hide the picker.
      FormBinding vb = fragment.binding;
      i_2.c(vb);
      vb.roleSpinner.setVisibility(8);
    }
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    i_2.e(view, "view");
    FormBinding vb = this.binding;
    i_2.c(vb);
    // Restores the fields from the view model, so typed values survive recreation of the view.
    vb.emailInput.setText(((SignInViewModel) this.getViewModel()).email);
    vb = this.binding;
    i_2.c(vb);
    vb.passwordInput.setText(((SignInViewModel) this.getViewModel()).password);
    vb = this.binding;
    i_2.c(vb);
    vb.submitButton.setOnClickListener(it -> onSignInClick(this, it));
  }

  @Override
  public BaseViewModel2 initViewModel() {
    return (SignInViewModel) this.createViewModel(SignInViewModel.class);
  }

  @Override
  public boolean isDrawerEnabled() {
    return false;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public NavigationType getToolbarIconType() {
    return this.backPolicy;
  }

  @Override
  public void onSetupDone() {
    ((SignInViewModel) this.getViewModel()).updateSignInEnabled();
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    ((SignInViewModel) this.getViewModel()).signInEnabled.f(this.A(), enabled -> onSignInEnabledChanged(this, enabled));
    ((SignInViewModel) this.getViewModel()).userEmails.f(this.A(), emails -> onUserEmailsChanged(this, emails));
    // Seeds the picker from the "user_emails" preference set. A missing or null set falls back to
    // h.o.e_2.e. A Set has no defined order, so picker order is not guaranteed.
    SignInViewModel viewModel = (SignInViewModel) this.getViewModel();
    s userEmails = viewModel.userEmails;
    Set<String> stringSet = viewModel.getSettings().preferences.getStringSet("user_emails", h.o.e_2.e);
    userEmails.l(a.f(stringSet == null ? h.o.e_2.e : stringSet));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    i_2.e(inflater, "inflater");
    View rootView = inflater.inflate(com.tortedor.e_kass.R.layout.fragment_sign_in, container, false);
    // missingId always holds the id being looked up, so the exception names the first view absent
    // from the layout.
    int missingId = com.tortedor.e_kass.R.id.signInActionButton;
    MaterialButton submitButton = (MaterialButton) rootView.findViewById(com.tortedor.e_kass.R.id.signInActionButton);
    if (submitButton != null) {
      missingId = com.tortedor.e_kass.R.id.signInEmailLayout;
      TextInputLayout emailLayout = (TextInputLayout) rootView.findViewById(com.tortedor.e_kass.R.id.signInEmailLayout);
      if (emailLayout != null) {
        missingId = com.tortedor.e_kass.R.id.signInEmailView;
        TextInputEditText emailInput = (TextInputEditText) rootView.findViewById(com.tortedor.e_kass.R.id.signInEmailView);
        if (emailInput != null) {
          missingId = com.tortedor.e_kass.R.id.signInPasswordLayout;
          TextInputLayout passwordLayout = (TextInputLayout) rootView.findViewById(com.tortedor.e_kass.R.id.signInPasswordLayout);
          if (passwordLayout != null) {
            missingId = com.tortedor.e_kass.R.id.signInPasswordView;
            TextInputEditText passwordInput = (TextInputEditText) rootView.findViewById(com.tortedor.e_kass.R.id.signInPasswordView);
            if (passwordInput != null) {
              missingId = com.tortedor.e_kass.R.id.signInUsersView;
              AppCompatSpinner roleSpinner = (AppCompatSpinner) rootView.findViewById(com.tortedor.e_kass.R.id.signInUsersView);
              if (roleSpinner != null) {
                // The layout root must be a LinearLayout, or this cast fails.
                FormBinding vb = new FormBinding((LinearLayout) rootView, submitButton, emailLayout, emailInput,
                    passwordLayout, passwordInput, roleSpinner);
                this.binding = vb;
                i_2.c(vb);
                LinearLayout root = vb.root;
                i_2.d(root, "vb.root");
                return root;
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void a0() {
    super.a0();
    FormBinding vb = this.binding;
    i_2.c(vb);
    // Requires binding to still be set. Removing here keeps repeated f0 calls from stacking
    // duplicate watchers.
    vb.emailInput.removeTextChangedListener(this.emailWatcher);
    vb = this.binding;
    i_2.c(vb);
    vb.passwordInput.removeTextChangedListener(this.passwordWatcher);
  }

  @Override
  public void f0() {
    // marks the lifecycle callback as handled, as the base implementation does
    I = true;
    // binding is assigned in onCreateView and must exist before the watchers can attach.
    FormBinding vb = this.binding;
    i_2.c(vb);
    vb.emailInput.addTextChangedListener(this.emailWatcher);
    vb = this.binding;
    i_2.c(vb);
    vb.passwordInput.addTextChangedListener(this.passwordWatcher);
  }
}
