/*
 * Fills a Koin Module with the app's dependency graph. For each of ten types it builds a
 * BeanDefinition keyed by that class, attaches the matching provider lambda, marks it Single and
 * declares it. Providers look each other up through scope.get by these same keys: HttpClient feeds
 * Api, Cicerone feeds NavigatorHolder and Router, and Api, Db and UserPreferences feed Repository.
 * Nothing is built here; the providers run when Koin resolves their types.
 */
package app.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.api.HttpClient;
import com.tortedor.e_kass.data.db.Db;

import app.data.repository.Repository;
import app.data.repository.StateViewModel;
import app.data.repository.UserPreferences;

import androidx.work.WorkManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Holds no state, so the one INSTANCE is shared; AppModule invokes it once with a fresh Module.
 */
public final class AppModuleDeclaration extends Lambda implements Function1 {
    public static final AppModuleDeclaration INSTANCE = new AppModuleDeclaration();

    @Override // Function1
    public Object invoke(Object o) {
        Module module = (Module) o;
        // One Kind value is reused for all ten definitions, so each type resolves to one shared
        // instance instead of a new one per request.
        Kind kind = Kind.Single;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each provider is registered as a single definition
        CiceroneProvider ciceroneProvider = CiceroneProvider.INSTANCE;
        // Other providers ask scope.get for this key: NavigatorHolderProvider and RouterProvider
        // read Cicerone.class.
        BeanDefinition ciceroneDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Cicerone.class));
        // The definition and kind are set before declareDefinition, so the module receives a
        // complete BeanDefinition.
        ciceroneDefinition.setDefinition(ciceroneProvider);
        ciceroneDefinition.setKind(kind);
        module.declareDefinition(ciceroneDefinition, new Options(false, false));
        NavigatorHolderProvider navigatorHolderProvider = NavigatorHolderProvider.INSTANCE;
        // NavigatorHolder and Router are both taken from the one Cicerone instance resolved
        // through the key above.
        BeanDefinition navigatorHolderDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NavigatorHolder.class));
        navigatorHolderDefinition.setDefinition(navigatorHolderProvider);
        navigatorHolderDefinition.setKind(kind);
        module.declareDefinition(navigatorHolderDefinition, new Options(false, false));
        RouterProvider routerProvider = RouterProvider.INSTANCE;
        BeanDefinition routerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Router.class));
        routerDefinition.setDefinition(routerProvider);
        routerDefinition.setKind(kind);
        module.declareDefinition(routerDefinition, new Options(false, false));
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        // ApiProvider resolves this key, so Api cannot be built without this definition.
        BeanDefinition httpClientDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HttpClient.class));
        httpClientDefinition.setDefinition(httpClientProvider);
        httpClientDefinition.setKind(kind);
        module.declareDefinition(httpClientDefinition, new Options(false, false));
        ApiProvider apiProvider = ApiProvider.INSTANCE;
        // Keyed by the Api interface; the value is whatever HttpClient.createService returns for
        // it.
        BeanDefinition apiDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Api.class));
        apiDefinition.setDefinition(apiProvider);
        apiDefinition.setKind(kind);
        module.declareDefinition(apiDefinition, new Options(false, false));
        UserPreferencesProvider userPreferencesProvider = UserPreferencesProvider.INSTANCE;
        BeanDefinition userPreferencesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UserPreferences.class));
        userPreferencesDefinition.setDefinition(userPreferencesProvider);
        userPreferencesDefinition.setKind(kind);
        module.declareDefinition(userPreferencesDefinition, new Options(false, false));
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        // DatabaseProvider asks the scope for a Context, and no definition in this module supplies
        // one.
        BeanDefinition dbDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Db.class));
        dbDefinition.setDefinition(databaseProvider);
        dbDefinition.setKind(kind);
        module.declareDefinition(dbDefinition, new Options(false, false));
        StateViewModelProvider stateViewModelProvider = StateViewModelProvider.INSTANCE;
        BeanDefinition stateViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StateViewModel.class));
        stateViewModelDefinition.setDefinition(stateViewModelProvider);
        stateViewModelDefinition.setKind(kind);
        module.declareDefinition(stateViewModelDefinition, new Options(false, false));
        RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
        // Repository's inputs Api, Db and UserPreferences are all declared above; its Context must
        // come from another loaded module.
        BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Repository.class));
        repositoryDefinition.setDefinition(repositoryProvider);
        repositoryDefinition.setKind(kind);
        module.declareDefinition(repositoryDefinition, new Options(false, false));
        WorkManagerProvider workManagerProvider = WorkManagerProvider.INSTANCE;
        BeanDefinition workManagerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WorkManager.class));
        workManagerDefinition.setDefinition(workManagerProvider);
        workManagerDefinition.setKind(kind);
        module.declareDefinition(workManagerDefinition, new Options(false, false));
        // Returning Unit satisfies the Function1 contract; AppModule ignores the result.
        return Unit.INSTANCE;
    }

    public AppModuleDeclaration() {
        super(1);
    }
}
