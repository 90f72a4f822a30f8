package app.di;

import h.r.b.l_2;

public final class AppModule {
    public static final k.a.b.k.a MODULE;

    static {
        l_2 appModuleDeclaration = AppModuleDeclaration.INSTANCE;
        h.r.c.i_2.f(appModuleDeclaration, "moduleDeclaration");
        // Filled once in the static initializer, when AppModule is first loaded.
        k.a.b.k.a module = new k.a.b.k.a(false, false);
        appModuleDeclaration.invoke(module);
        MODULE = module;
    }
}
