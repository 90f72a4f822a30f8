/*
 * Non-cancelable dialog that shows the progress layout on a transparent window.
 */
package app.base;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.tortedor.e_kass.R;

public final class ProgressDialog extends AppCompatDialog {
  public ProgressDialog(Context context) {
    // Theme 0 makes AppCompatDialog take its dialog theme from the context.
    super(context, 0);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.dialog_progress);
    // Back presses and outside touches do not close it, so code must call dismiss.
    setCancelable(false);
    Window window = getWindow();
    if (window != null) {
      // A transparent window background, so only the layout draws.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
}
