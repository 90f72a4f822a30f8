/*
 * Maps an argument to a new LambdaViewModelFactory that calls the stored factory with that
 * argument; super(1) marks it as a one-argument function.
 */
package app.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFunction extends Lambda implements Function1 {
  public final Function1 factory;

  @Override
  public Object invoke(Object obj) {
    return new LambdaViewModelFactory(factory, obj);
  }

  public ViewModelFactoryFunction(Function1 factory) {
    super(1);
    this.factory = factory;
  }
}
