package app.data.repository;

import com.tortedor.e_kass.data.dto.Res;

import e.a.c0;

import f.w.x;

import h.m_2;
import h.r.b.p;

@h.p.j.a.e_2(c = "com.tortedor.e_kass.domain.Repository$signOut$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class SignOutCoroutine extends h.p.j.a.i_2 implements p {
    public final Repository repository;

    // Creates and runs the block in a single step.
    @Override
    public Object H(Object scope, Object completion) {
        c0 coroutineScope = (c0) scope;
        h.p.d continuation = (h.p.d) completion;
        Repository repository = this.repository;
        if (continuation != null) {
            continuation.d();
        }
        x.H0(m_2.a);
        // Local state is cleared whether or not the server call throws, so a network error never
        // leaves the stored token in place.
        try {
            // The token and uuid are read before the token is cleared; clearing first would send
            // an empty token. getUuid may generate and store a new id here.
            repository.api.signOutAsync(repository.prefs.getToken(), repository.prefs.getUuid());
            repository.prefs.saveToken("");
            repository.currentUser = null;
            repository.profile = null;
            repository.store = null;
            // Both branches return an identical Res, so callers cannot tell whether the server
            // sign-out succeeded.
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        } catch (Exception e) {
            repository.prefs.saveToken("");
            repository.currentUser = null;
            repository.profile = null;
            repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        }
    }

    @Override
    public final Object f(Object obj) {
        x.H0(obj);
        try {
            this.repository.api.signOutAsync(this.repository.prefs.getToken(), this.repository.prefs.getUuid());
            this.repository.prefs.saveToken("");
            this.repository.currentUser = null;
            this.repository.profile = null;
            this.repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        } catch (Exception e) {
            this.repository.prefs.saveToken("");
            this.repository.currentUser = null;
            this.repository.profile = null;
            this.repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        }
    }

    public SignOutCoroutine(Repository repository, h.p.d<? super SignOutCoroutine> completion) {
        super(2, (h.p.d) completion);
        this.repository = repository;
    }

    @Override
    public final h.p.d<m_2> b(Object value, h.p.d<?> completion) {
        return (h.p.d<m_2>) (h.p.d) new SignOutCoroutine(repository, (h.p.d) completion);
    }
}
