/*
 * Wraps one final value in a Binder, so any object can be passed where an IBinder is taken.
 */
package app.base;

import android.os.Binder;

public final class ValueBinder<T> extends Binder {
  public final T value;

  public ValueBinder(T obj) {
    this.value = obj;
  }
}
