/*
 * Koin factory for the Repository: it pulls Context, Api, Db and UserPreferences from the scope
 * and passes them to the Repository constructor. Resolving Api or Db may first run ApiProvider or
 * DatabaseProvider, which in turn resolve HttpClient or Context.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.data.repository.Repository;
import app.data.repository.UserPreferences;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.db.Db;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class RepositoryProvider extends Lambda implements Function2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override // Function2
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Resolution throws if any of the four types, Context included, has no definition in the
        // loaded modules, and the Repository is then not built.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Asks scope.get for Context, Api, Db and UserPreferences in that order.
        // AppModuleDeclaration has no definition keyed by Context.class.
        return new Repository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Api) scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null),
                (Db) scope.get(Reflection.getOrCreateKotlinClass(Db.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }

    public RepositoryProvider() {
        super(2);
    }
}
