package app.di;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.api.HttpClient;
import com.tortedor.e_kass.data.db.Db;

import app.data.repository.Repository;
import app.data.repository.StateViewModel;
import app.data.repository.UserPreferences;

import f.b0.w;

import h.m_2;
import h.r.b.l_2;
import h.r.c.q;

public final class AppModuleDeclaration extends h.r.c.j_2 implements l_2 {
    public static final AppModuleDeclaration INSTANCE = new AppModuleDeclaration();

    @Override // h.r.b.l_2
    public Object invoke(Object o) {
        // Registers nine definitions, each keyed by one class, built by one provider INSTANCE and
        // given kind Single.
        k.a.b.k.a module = (k.a.b.k.a) o;
        k.a.b.g.b kind = k.a.b.g.b.Single;
        h.r.c.i_2.e(module, "$this$module");
        // Each provider is registered as a single definition
        RouterFactory routerFactory = RouterFactory.INSTANCE;
        // Other providers ask scope.b for this key: NavigatorHolderProvider and RouterProvider
        // read m.a.a.b.class.
        k.a.b.g.a ciceroneDefinition = new k.a.b.g.a<>(null, null, q.a(m.a.a.b.class));
        ciceroneDefinition.b(routerFactory);
        ciceroneDefinition.c(kind);
        module.a(ciceroneDefinition, new k.a.b.g.c(false, false));
        NavigatorHolderProvider navigatorHolderProvider = NavigatorHolderProvider.INSTANCE;
        k.a.b.g.a navigatorHolderDefinition = new k.a.b.g.a<>(null, null, q.a(m.a.a.e_2.class));
        navigatorHolderDefinition.b(navigatorHolderProvider);
        navigatorHolderDefinition.c(kind);
        module.a(navigatorHolderDefinition, new k.a.b.g.c(false, false));
        RouterProvider routerProvider = RouterProvider.INSTANCE;
        k.a.b.g.a routerDefinition = new k.a.b.g.a<>(null, null, q.a(m.a.a.f_2.class));
        routerDefinition.b(routerProvider);
        routerDefinition.c(kind);
        module.a(routerDefinition, new k.a.b.g.c(false, false));
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        k.a.b.g.a httpClientDefinition = new k.a.b.g.a<>(null, null, q.a(HttpClient.class));
        httpClientDefinition.b(httpClientProvider);
        httpClientDefinition.c(kind);
        module.a(httpClientDefinition, new k.a.b.g.c(false, false));
        ApiProvider apiProvider = ApiProvider.INSTANCE;
        k.a.b.g.a apiDefinition = new k.a.b.g.a<>(null, null, q.a(Api.class));
        apiDefinition.b(apiProvider);
        apiDefinition.c(kind);
        module.a(apiDefinition, new k.a.b.g.c(false, false));
        RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
        // UserPreferences comes from RepositoryProvider and StateViewModel from CacheProvider, so
        // the provider names do not match their types.
        k.a.b.g.a userPreferencesDefinition = new k.a.b.g.a<>(null, null, q.a(UserPreferences.class));
        userPreferencesDefinition.b(repositoryProvider);
        userPreferencesDefinition.c(kind);
        module.a(userPreferencesDefinition, new k.a.b.g.c(false, false));
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        k.a.b.g.a dbDefinition = new k.a.b.g.a<>(null, null, q.a(Db.class));
        dbDefinition.b(databaseProvider);
        dbDefinition.c(kind);
        module.a(dbDefinition, new k.a.b.g.c(false, false));
        CacheProvider cacheProvider = CacheProvider.INSTANCE;
        k.a.b.g.a stateViewModelDefinition = new k.a.b.g.a<>(null, null, q.a(StateViewModel.class));
        stateViewModelDefinition.b(cacheProvider);
        stateViewModelDefinition.c(kind);
        module.a(stateViewModelDefinition, new k.a.b.g.c(false, false));
        InteractorProvider interactorProvider = InteractorProvider.INSTANCE;
        // Repository needs the Api, Db and UserPreferences definitions above under the same key
        // classes.
        k.a.b.g.a repositoryDefinition = new k.a.b.g.a<>(null, null, q.a(Repository.class));
        repositoryDefinition.b(interactorProvider);
        repositoryDefinition.c(kind);
        module.a(repositoryDefinition, new k.a.b.g.c(false, false));
        ContextProvider contextProvider = ContextProvider.INSTANCE;
        // ContextProvider is keyed by w.class, not Context.class.
        k.a.b.g.a contextProviderDefinition = new k.a.b.g.a<>(null, null, q.a(w.class));
        contextProviderDefinition.b(contextProvider);
        contextProviderDefinition.c(kind);
        module.a(contextProviderDefinition, new k.a.b.g.c(false, false));
        return m_2.a;
    }

    public AppModuleDeclaration() {
        super(1);
    }
}
