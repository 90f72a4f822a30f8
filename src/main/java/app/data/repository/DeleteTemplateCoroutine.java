package app.data.repository;

import com.tortedor.e_kass.data.db.entity.Template;

import e.a.c0;

import f.w.x;

import h.m_2;
import h.r.b.p;

@h.p.j.a.e_2(c = "com.tortedor.e_kass.domain.Repository$deleteTemplate$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class DeleteTemplateCoroutine extends h.p.j.a.i_2 implements p {
    public final Repository repository;
    public final Template template;

    // Creates and runs the block in a single step.
    @Override
    public Object H(Object scope, Object completion) {
        c0 coroutineScope = (c0) scope;
        h.p.d continuation = (h.p.d) completion;
        Repository repository = this.repository;
        Template template = this.template;
        if (continuation != null) {
            continuation.d();
        }
        x.H0(m_2.a);
        repository.db.templateDao().delete(template);
        return m_2.a;
    }

    // Runs the DAO delete synchronously, so the template is removed before the unit result is
    // returned.
    @Override
    public final Object f(Object obj) {
        x.H0(obj);
        this.repository.db.templateDao().delete(this.template);
        return m_2.a;
    }

    public DeleteTemplateCoroutine(Repository repository, Template template, h.p.d<? super DeleteTemplateCoroutine> completion) {
        super(2, (h.p.d) completion);
        this.repository = repository;
        this.template = template;
    }

    @Override
    public final h.p.d<m_2> b(Object value, h.p.d<?> completion) {
        // Builds a fresh instance bound to the same repository and template. Each start deletes
        // that same template.
        return (h.p.d<m_2>) (h.p.d) new DeleteTemplateCoroutine(repository, template, (h.p.d) completion);
    }
}
