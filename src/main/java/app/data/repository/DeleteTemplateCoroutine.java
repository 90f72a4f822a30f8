/*
 * Deletes one template row through the database's template DAO, as a coroutine body that captures
 * the repository and the template to remove. The Kotlin coroutine runtime calls create to bind a
 * fresh copy to a new continuation and then calls invokeSuspend to run it, while invoke performs
 * the same delete directly. Both paths return Unit, so callers get no count of removed rows.
 */
package app.data.repository;

import com.tortedor.e_kass.data.db.entity.Template;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tortedor.e_kass.domain.Repository$deleteTemplate$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class DeleteTemplateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Repository repository;
    public final Template template;

    // Creates and runs the block in a single step.
    @Override
    public Object invoke(Object scope, Object completion) {
        repository.db.templateDao().delete(template);
        return Unit.INSTANCE;
    }

    // This is the body the coroutine machinery runs. throwOnFailure rethrows a failed resume, so
    // no delete happens in that case. Keep this body in step with invoke.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.repository.db.templateDao().delete(this.template);
        return Unit.INSTANCE;
    }

    public DeleteTemplateCoroutine(Repository repository, Template template, Continuation<? super DeleteTemplateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.template = template;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteTemplateCoroutine(repository, template, (Continuation) completion);
    }
}
