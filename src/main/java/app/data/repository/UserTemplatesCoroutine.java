package app.data.repository;

import com.tortedor.e_kass.data.db.entity.User;

import e.a.c0;

import f.w.x;

import h.m_2;
import h.r.b.p;

@h.p.j.a.e_2(c = "com.tortedor.e_kass.domain.Repository$userTemplates$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class UserTemplatesCoroutine extends h.p.j.a.i_2 implements p {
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
        User userByEmail = repository.db.userDao().getUserByEmail(repository.prefs.getUserEmail());
        // Yields null when no user matches the stored email, so callers must treat a missing user
        // apart from a user with no templates.
        return userByEmail != null ? repository.db.templateDao().getAllTemplates(userByEmail.getUserId()) : null;
    }

    @Override
    public final Object f(Object obj) {
        x.H0(obj);
        User userByEmail = this.repository.db.userDao().getUserByEmail(this.repository.prefs.getUserEmail());
        if (userByEmail == null) {
            return null;
        }
        // Same lookup as the direct path. Templates are fetched by the matched user's id, not by
        // email.
        return this.repository.db.templateDao().getAllTemplates(userByEmail.getUserId());
    }

    public UserTemplatesCoroutine(Repository repository, h.p.d<? super UserTemplatesCoroutine> completion) {
        super(2, (h.p.d) completion);
        this.repository = repository;
    }

    @Override
    public final h.p.d<m_2> b(Object value, h.p.d<?> completion) {
        // A fresh instance bound to the same repository. Each start repeats the lookup against
        // current preferences.
        return (h.p.d<m_2>) (h.p.d) new UserTemplatesCoroutine(repository, (h.p.d) completion);
    }
}
