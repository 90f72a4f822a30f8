package app.screens.signin;

import e.a.a1;

import f.n.s;
import f.w.x;

import app.base.BaseViewModel2;

import java.util.List;

public final class SignInViewModel extends BaseViewModel2 {
  /**
   * Email starts from the saved email, while the password always starts empty.
   */
  public String email = this.getSettings().getSavedEmail();
  public String password = "";
  public final s<Boolean> signInEnabled = new s<>();
  public final s<List<String>> userEmails = new s<>();

  public static final a1 signIn(SignInViewModel viewModel) {
    if (viewModel == null) {
      throw null;
    }
    return x.X(viewModel, null, null, new SignInCoroutine(viewModel, null), 3, null);
  }

  public SignInViewModel() {
    this.updateSignInEnabled();
  }

  public final void updateSignInEnabled() {
    // Enabled only when x.U accepts the email and the password has at least one character.
    // Whitespace counts as a character.
    this.signInEnabled.l(x.U(this.email) && this.password.length() > 0);
  }
}
