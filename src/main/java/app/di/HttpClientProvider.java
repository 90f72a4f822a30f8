package app.di;

import com.tortedor.e_kass.data.api.HttpClient;

import h.r.b.p;

public final class HttpClientProvider extends h.r.c.j_2 implements p {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override // h.r.b.p
    public Object H(Object o, Object o1) {
        k.a.b.o.a scope = (k.a.b.o.a) o;
        k.a.b.l.a parameters = (k.a.b.l.a) o1;
        h.r.c.i_2.e(scope, "$this$single");
        h.r.c.i_2.e(parameters, "it");
        // ApiProvider asks scope.b for HttpClient.class and calls createService on the result.
        return new HttpClient();
    }

    public HttpClientProvider() {
        super(2);
    }
}
