/*
 * Koin definition body that looks up the Context registered in the same scope and returns
 * WorkManager.getInstance for it. Koin throws when no Context definition exists, so one must be
 * declared in a loaded module.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import androidx.work.WorkManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WorkManagerProvider extends Lambda implements Function2 {
    public static final WorkManagerProvider INSTANCE = new WorkManagerProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Returns the WorkManager of the Context that scope.get gives for Context.class; parameters is
        // not used further.
        return WorkManager.getInstance((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public WorkManagerProvider() {
        // Arity 2 matches the scope and parameters that Koin passes.
        super(2);
    }
}
