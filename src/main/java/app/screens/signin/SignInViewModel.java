/*
 * Holds the sign-in form state and decides whether sign-in is allowed. The email starts from the
 * stored user email and the password starts empty, and updateSignInEnabled publishes the result to
 * signInEnabled. userEmails carries the saved-email list for the picker. signIn launches the
 * sign-in coroutine in this view model's scope.
 */
package app.screens.signin;

import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;
import app.base.ExtensionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseViewModel2;

import java.util.List;

public final class SignInViewModel extends BaseViewModel2 {
  public String email = this.getPreferences().getUserEmail();
  public String password = "";
  public final MutableLiveData<Boolean> signInEnabled = new MutableLiveData<>();
  public final MutableLiveData<List<String>> userEmails = new MutableLiveData<>();

  public static final Job signIn(SignInViewModel viewModel) {
    if (viewModel == null) {
      throw null;
    }
    return BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SignInCoroutineKt.SignInCoroutine(viewModel));
  }

  public SignInViewModel() {
    // Field initializers run first, so signInEnabled holds a value from construction onward; for
    // example, the empty password makes it false.
    this.updateSignInEnabled();
  }

  public final void updateSignInEnabled() {
    // Enabled only when isEmail accepts the email and the password has at least one character.
    // Whitespace counts as a character.
    this.signInEnabled.setValue(ExtensionsKt.isEmail(this.email) && this.password.length() > 0);
  }
}
