package app.base;

import f.n.t;

import java.util.concurrent.atomic.AtomicBoolean;

/** Live data whose value, once set, is delivered to an observer only once. */
public final class SingleEventLiveData<T> extends f.n.s<T> {
  public final AtomicBoolean pending = new AtomicBoolean(false);

  public static final void dispatchPending(
      SingleEventLiveData singleEventLiveData, t observer, Object value) {
    // Only the first observer to reach this after a set gets the value; any other observers get
    // nothing.
    if (singleEventLiveData.pending.compareAndSet(true, false)) {
      observer.a(value);
    }
  }

  @Override
  public void f(f.n.l_2 owner, t<? super T> observer) {
    super.f(owner, value -> dispatchPending(this, observer, value));
  }

  @Override
  public void l(T value) {
    // The flag is set before the value is passed on, so the wrapped observer finds it pending.
    this.pending.set(true);
    super.l(value);
  }
}
