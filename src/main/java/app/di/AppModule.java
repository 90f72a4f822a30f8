/*
 * Builds the app's Koin Module once, when the class is initialised. It runs AppModuleDeclaration
 * on an empty Module and publishes the filled one as MODULE.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;

public final class AppModule {
    public static final Module MODULE;

    static {
        Function1 appModuleDeclaration = AppModuleDeclaration.INSTANCE;
        Intrinsics.checkParameterIsNotNull(appModuleDeclaration, "moduleDeclaration");
        Module module = new Module(false, false);
        appModuleDeclaration.invoke(module);
        MODULE = module;
    }
}
