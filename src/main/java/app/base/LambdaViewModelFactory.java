package app.base;

import f.n.b0;
import f.n.c0;

/**
 * Ignores modelClass; whatever the factory returns is cast unchecked to the requested type.
 */
public final class LambdaViewModelFactory extends c0.d {
  public final h.r.b.l_2 factory;
  public final Object modelArgument;

  public LambdaViewModelFactory(h.r.b.l_2 factory, Object modelArgument) {
    this.factory = factory;
    this.modelArgument = modelArgument;
  }

  @Override
  public <V extends b0> V a(Class<V> modelClass) {
    return (V) this.factory.invoke(this.modelArgument);
  }
}
