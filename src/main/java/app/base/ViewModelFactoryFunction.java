package app.base;

/**
 * Each call wraps factory and its argument in a new LambdaViewModelFactory.
 */
public final class ViewModelFactoryFunction extends h.r.c.j_2 implements h.r.b.l_2 {
  public final h.r.b.l_2 factory;

  @Override
  public Object invoke(Object obj) {
    return new LambdaViewModelFactory(factory, obj);
  }

  public ViewModelFactoryFunction(h.r.b.l_2 factory) {
    super(1);
    this.factory = factory;
  }
}
