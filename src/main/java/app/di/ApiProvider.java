package app.di;

import com.tortedor.e_kass.data.api.Api;
import com.tortedor.e_kass.data.api.HttpClient;

import h.r.b.p;
import h.r.c.q;

public final class ApiProvider extends h.r.c.j_2 implements p {
    public static final ApiProvider INSTANCE = new ApiProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // Needs a definition for HttpClient.class; the Api instance comes from
        // createService(Api.class).
        return (Api) ((HttpClient) scope.b(q.a(HttpClient.class), null, null)).createService(Api.class);
    }

    public ApiProvider() {
        super(2);
    }
}
