/*
 * Runs the sign-in screen: onCreateView binds the layout by hand, initView fills the email and
 * password boxes from SignInViewModel, and observeViewModel wires its signInEnabled and userEmails
 * LiveData to the button and the saved-user picker. Text watchers are added in onResume and
 * removed in onPause, and they push every edit back into the view model, which recomputes
 * signInEnabled. The button then follows that value and the current network availability. Picking
 * a saved email in the spinner writes it into the email box, and a tap on the button starts
 * SignInViewModel.signIn.
 */
package app.screens.signin;

import kotlin.collections.EmptySet;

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

import app.base.BaseFragment;
import app.base.NavigationType;
import app.ui.binding.FormBinding;
import app.ui.forms.SpinnerSelectListener;
import app.ui.forms.TextWatcherAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class SignInFragment extends BaseFragment<SignInViewModel> {
  /**
   * No toolbar navigation icon is shown; getToolbarIconType returns this value unchanged.
   */
  public final NavigationType toolbarIconType = NavigationType.NONE;
  /**
   * Null until onCreateView succeeds. Every other method reads it through checkNotNull, so they
   * must run only while the view exists.
   */
  public FormBinding binding;
  public final TextWatcherAdapter emailWatcher;
  public final TextWatcherAdapter passwordWatcher;

  public SignInFragment() {
    // Each edit writes the field into the view model and recomputes enablement, so the button
    // follows every keystroke. Watchers are held as fields so that onPause removes the same instances
    // that onResume added.
    this.emailWatcher = new TextWatcherAdapter(new Function1() {
      @Override
      public Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        SignInViewModel viewModel = SignInFragment.this.getViewModel();
        Intrinsics.checkNotNullParameter(it, "value");
        viewModel.email = it;
        viewModel.updateSignInEnabled();
        return Unit.INSTANCE;
      }
    });
    this.passwordWatcher = new TextWatcherAdapter(new Function1() {
      @Override
      public Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        SignInViewModel viewModel = SignInFragment.this.getViewModel();
        Intrinsics.checkNotNullParameter(it, "value");
        viewModel.password = it;
        viewModel.updateSignInEnabled();
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Set as the button's click handler in initView. It starts the sign-in coroutine without
   * checking signInEnabled itself.
   */
  public static final void onSignInClick(SignInFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    SignInViewModel viewModel = fragment.getViewModel();
    SignInViewModel.signIn(viewModel);
  }

  public static final void onSignInEnabledChanged(SignInFragment fragment, Boolean enabled) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    FormBinding vb = fragment.binding;
    Intrinsics.checkNotNull(vb);
    // A null or false value disables the button, and so does a missing network even when the form
    // is valid. Network state is read at each emission, so onSetupDone's recompute refreshes it.
    vb.signInButton.setEnabled(Intrinsics.areEqual(enabled, Boolean.TRUE) && NetworkStatusReceiverKt.isNetworkAvailable(fragment.getContext()));
  }

  public static final void onUserEmailsChanged(SignInFragment fragment, List<String> emails) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // the user picker is only shown when there is more than one saved email
    if (emails != null && !emails.isEmpty() && emails.size() != 1) {
      Context context = fragment.getContext();
      // With no context, because the fragment is not attached, nothing changes and the picker
      // keeps its current state.
      if (context != null) {
        FormBinding vb = fragment.binding;
        Intrinsics.checkNotNull(vb);
        vb.usersView.setVisibility(View.VISIBLE);
        // The closed spinner uses one layout and the dropdown rows use another, and both show the
        // text in spinnerTextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, com.tortedor.e_kass.R.layout.item_spinner_empty,
            com.tortedor.e_kass.R.id.spinnerTextView, emails);
        adapter.setDropDownViewResource(com.tortedor.e_kass.R.layout.item_spinner);
        vb.usersView.setAdapter(adapter);
        vb.usersView.setOnItemSelectedListener(new SpinnerSelectListener(new Function1() {
          @Override
          public Object invoke(Object value) {
            int position = ((Number) value).intValue();
            FormBinding itemBinding = fragment.binding;
            Intrinsics.checkNotNull(itemBinding);
            // The position indexes the same emails list that the adapter holds. While the email
            // watcher is attached, setText fires it, which stores the pick in the view model and
            // rechecks enablement.
            itemBinding.emailView.setText(emails.get(position));
            return Unit.INSTANCE;
          }
        }));
      }
    } else {
      FormBinding vb = fragment.binding;
      Intrinsics.checkNotNull(vb);
      vb.usersView.setVisibility(View.GONE);
    }
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    FormBinding vb = this.binding;
    Intrinsics.checkNotNull(vb);
    // Restoring the text from the view model keeps typed values when the view is recreated,
    // because the watchers store each edit there.
    vb.emailView.setText(this.getViewModel().email);
    vb.passwordView.setText(this.getViewModel().password);
    vb.signInButton.setOnClickListener(it -> onSignInClick(this, it));
  }

  @Override
  public SignInViewModel initViewModel() {
    return this.createViewModel(SignInViewModel.class);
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
    return this.toolbarIconType;
  }

  @Override
  public void onSetupDone() {
    // Re-emits signInEnabled from the current email and password, which re-runs
    // onSignInEnabledChanged and its network check.
    this.getViewModel().updateSignInEnabled();
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    // Both observers are bound to the view lifecycle owner, so they are removed when the view is
    // destroyed and are not stacked on the fragment's longer lifecycle.
    this.getViewModel().signInEnabled.observe(this.getViewLifecycleOwner(), enabled -> onSignInEnabledChanged(this, enabled));
    this.getViewModel().userEmails.observe(this.getViewLifecycleOwner(), emails -> onUserEmailsChanged(this, emails));
    // Seeds the picker from the "user_emails" preference set. A missing or null set falls back to
    // EmptySet.INSTANCE. A Set has no defined order, so picker order is not guaranteed.
    SignInViewModel viewModel = this.getViewModel();
    Set<String> savedEmails = viewModel.getPreferences().prefs.getStringSet("user_emails", EmptySet.INSTANCE);
    viewModel.userEmails.setValue(CollectionsKt.toList(savedEmails == null ? EmptySet.INSTANCE : savedEmails));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The layout root must be a LinearLayout, because the FormBinding constructor below casts it
    // to one.
    View rootView = inflater.inflate(com.tortedor.e_kass.R.layout.fragment_sign_in, container, false);
    // missingId always holds the id of the view about to be looked up, so the exception below
    // names the first view that is absent. For example, if signInEmailLayout is not found,
    // missingId still equals signInEmailLayout when the checks fall through.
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
              AppCompatSpinner usersSpinner = (AppCompatSpinner) rootView.findViewById(com.tortedor.e_kass.R.id.signInUsersView);
              if (usersSpinner != null) {
                FormBinding vb = new FormBinding((LinearLayout) rootView, submitButton, emailLayout, emailInput,
                    passwordLayout, passwordInput, usersSpinner);
                this.binding = vb;
                Intrinsics.checkNotNull(vb);
                LinearLayout root = vb.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "vb.root");
                return root;
              }
            }
          }
        }
      }
    }
    // Reached only when one of the findViewById calls returned null.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onPause() {
    super.onPause();
    FormBinding vb = this.binding;
    Intrinsics.checkNotNull(vb);
    // Requires binding to still be set. Removing here keeps repeated onResume calls from stacking
    // duplicate watchers.
    vb.emailView.removeTextChangedListener(this.emailWatcher);
    vb.passwordView.removeTextChangedListener(this.passwordWatcher);
  }

  @Override
  public void onResume() {
    super.onResume();
    FormBinding vb = this.binding;
    Intrinsics.checkNotNull(vb);
    // Paired with the removal in onPause. The same watcher instances built in the constructor are
    // added each time.
    vb.emailView.addTextChangedListener(this.emailWatcher);
    vb.passwordView.addTextChangedListener(this.passwordWatcher);
  }
}
