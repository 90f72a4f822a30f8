/*
 * One-method callback that receives a string and a Bundle.
 */
package app.base;

import android.os.Bundle;

public interface ResultCallback {
  void deliver(String str, Bundle bundle);
}
