/*
 * View model factory that builds every model by calling a stored function with a stored argument.
 */
package app.base;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LambdaViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final Function1 factory;
  public final Object modelArgument;

  public LambdaViewModelFactory(Function1 factory, Object modelArgument) {
    this.factory = factory;
    this.modelArgument = modelArgument;
  }

  @Override
  public <V extends ViewModel> V create(Class<V> modelClass) {
    // The requested class is not checked; the result is cast unchecked to V.
    return (V) this.factory.invoke(this.modelArgument);
  }
}
