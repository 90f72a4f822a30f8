/*
 * Zero-argument Kotlin function that fetches the StateViewModel from a Koin scope; BaseViewModel2
 * builds one for its stateViewModel Lazy.
 */
package app.base;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.data.repository.StateViewModel;

import kotlin.jvm.functions.Function0;

/** Resolves the instance from the given Koin scope; qualifier and parameters are always null. */
public final class StateViewModelInjector extends Lambda implements Function0 {
  public final Scope scope;

  public final Qualifier qualifier;

  public final Function0 parameters;

  public StateViewModelInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.scope = scope;
    // The qualifier and parameter arguments are dropped, so the lookup is by type alone.
    this.qualifier = null;
    this.parameters = null;
  }

  @Override
  public final Object invoke() {
    // Koin throws here if the scope has no StateViewModel definition.
    return scope.get(Reflection.getOrCreateKotlinClass(StateViewModel.class), qualifier, parameters);
  }
}
