/*
 * Each observer is wrapped, and setValue raises the pending flag. The first wrapper to see the
 * value clears the flag and forwards the value, and the rest skip it.
 */
package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** Live data whose value, once set, is delivered to an observer only once. */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  public static final void dispatchPending(
      SingleEventLiveData singleEventLiveData, Observer observer, Object value) {
    // An observer attached after delivery finds the flag cleared, so the stored value is not
    // replayed to it.
    if (singleEventLiveData.pending.compareAndSet(true, false)) {
      observer.onChanged(value);
    }
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    super.observe(owner, value -> dispatchPending(this, observer, value));
  }

  @Override
  public void setValue(T value) {
    this.pending.set(true);
    super.setValue(value);
  }
}
