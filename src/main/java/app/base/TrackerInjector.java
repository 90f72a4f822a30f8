package app.base;

import h.r.b.a;

import m.a.a.f_2;

/** Resolves the instance from the given Koin scope; qualifier and parameters are always null. */
public final class TrackerInjector extends h.r.c.j_2 implements a {
  public final k.a.b.o.a scope;

  public final k.a.b.m.a qualifier;

  public final a parameters;

  /**
   * The last two arguments are discarded.
   */
  public TrackerInjector(k.a.b.o.a scope, k.a.b.m.a qualifier, a parameters) {
    super(0);
    this.scope = scope;
    this.qualifier = null;
    this.parameters = null;
  }

  @Override
  public final Object invoke() {
    k.a.b.o.a scope = this.scope;
    k.a.b.m.a qualifier = this.qualifier;
    a parameters = this.parameters;
    // The lookup is by the Kotlin class of f_2 at call time, so its definition must be registered
    // before first use.
    return scope.b(h.r.c.q.a(f_2.class), qualifier, parameters);
  }
}
